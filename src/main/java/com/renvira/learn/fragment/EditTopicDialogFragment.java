/*
 * Edits the settings of one existing question group in a chapter, namely its question count, total
 * score and whitelist flag, starting from the QuestionInfo passed in the arguments. setupDialog
 * binds the layout, fills the rows from that info, wires throttled row clicks that open
 * NumberDialogFragment or WhiteListDialogFragment, and requests the chapter's question types to
 * learn each type's maximum count. Both child dialogs report back through mItemClickListener,
 * which writes into mQuestionInfo and the bound labels. The toolbar commit builds a new
 * QuestionInfo from those values, recomputes the scores, passes it to the caller's listener with
 * EDIT_POSITION and dismisses. The question type itself cannot be changed here.
 */
package com.renvira.learn.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.bean.QuestionInfo;
import com.renvira.applibrary.bean.QuestionTypeEnum;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.QuestionType;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.SharePreferencesUtil;
import com.renvira.applibrary.utils.ToastUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.databinding.FragmentEditQuestionTypeBinding;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class EditTopicDialogFragment extends AppCompatDialogFragment implements androidx.appcompat.widget.Toolbar.OnMenuItemClickListener {

	/* ========================================变量定义====================================== */
	public static final String CHAPTER_ID = "chapterId";
	/**
	 * Passed as the position of the commit callback; being negative, it cannot be confused with a
	 * real list index.
	 */
	public static final int EDIT_POSITION = -99;
	private TextView mToolbarTitle;
	private androidx.appcompat.widget.Toolbar mToolbar;
	private int mChapterId; // 章节ID
	private QuestionInfo mQuestionInfo; // 页面数据
	private OnItemClickListener mCallBackListener; // 回调函数
	/**
	 * Stays null until a non-empty list arrives; until then the count picker falls back to a
	 * maximum of 10.
	 */
	private java.util.List<QuestionType> mQuestionTypes; // 题型列表
	private FragmentEditQuestionTypeBinding mBinding;
	/* ==============================监听事件函数定义===================================== */
	private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
		@Override
		public void OnItemClick(View view, final int position) {
			if (view != null) {
				android.widget.TextView tv = (TextView) view;
				// The label takes the clicked view's text before the switch, so it changes even
				// for a view whose ID matches neither case.
				mBinding.fromTheWhiteListTv.setText(tv.getText());
				switch (view.getId()) {
					case R.id.no_tv:{
						mQuestionInfo.setUseWhite(0);
					}break;
					case R.id.yes_tv:{
						mQuestionInfo.setUseWhite(1);
						// Choosing yes also opens the whitelist page in a WebViewActivity, built
						// from the chapter ID, the question type and the locally stored token
						// appended to the base URL.
						String url = "question/record/view?chapterId="+mChapterId+"&type=" + mQuestionInfo.getQuestionType()+
								"&token=" + SharePreferencesUtil.getLocalToken(getContext());
						android.content.Intent intent = new android.content.Intent(getContext(), com.renvira.learn.activity.WebViewActivity.class);
						intent.putExtra("url", HttpMethods.getBaseUrl() + url);
						intent.putExtra("title", "白名单");
						startActivity(intent);
					}break;
				}
			}
		}

		@Override
		public void OnItemClick(View view, final Object o, int position) {
			if (o instanceof java.lang.Integer) {
				java.lang.Integer number = (java.lang.Integer) o;
				if (view != null) {
					String type = (String) view.getTag();
					// The tag is compared with the same string resources used as picker titles
					// when the count and total-score dialogs are opened.
					if (getResources().getString(R.string.the_title_number).equals(type)) {
						// Changing the count does not recompute the per-item score here;
						// commitQuestionInfo does that from the stored total.
						mQuestionInfo.setQuestionNum(number);
						mBinding.titleNumberTv.setText(String.valueOf(number));
					} else if (getString(R.string.item_all_score).equals(type)) {
						int num = mQuestionInfo.getQuestionNum();
						if (num > 0) {
							// Example: a total of 100 over 8 questions gives 12.5 per item. With a
							// count of 0 nothing is stored and a toast asks for the count first,
							// which also avoids dividing by zero.
							double allScore = number * 1.0 / num;
							mQuestionInfo.setQuestionTScore(number);
							mQuestionInfo.setQuestionScore(allScore);
							mBinding.itemScoreTv.setText(String.valueOf(mQuestionInfo.getQuestionScore()));
							mBinding.itemAllScoreTv.setText(String.valueOf(number));
						} else {
							ToastUtils.show(getContext(), "请先编辑题目数量");
						}

					}
				}
			}
		}
	};
	private Observer<List<QuestionType>> mQuestionTypeListObserver = new Observer<List<QuestionType>>() {
		@Override
		public void onSubscribe(Disposable d) {
		}

		@Override
		public void onNext(List<QuestionType> questionTypes) {
			// A null or empty response is ignored, keeping the previous list or the default
			// maximum.
			if (questionTypes != null && questionTypes.size() > 0) {
				mQuestionTypes = questionTypes;
			}
		}

		// A failed request leaves mQuestionTypes unchanged, so the count picker keeps its fallback
		// maximum.
		@Override
		public void onError(Throwable e) {

		}

		@Override
		public void onComplete() {

		}
	};

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mCallBackListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(AppCompatDialogFragment.STYLE_NORMAL, R.style.AppTheme);
		Bundle arguments = getArguments();
		if (arguments != null) {
			// Without an "info" parcelable, mQuestionInfo stays null; initViewData, the count and
			// whitelist handlers and commit then do nothing.
			mChapterId = arguments.getInt(CHAPTER_ID);
			mQuestionInfo = arguments.getParcelable("info");
		}
	}

	@Override
	public void setupDialog(Dialog dialog, int style) {
		super.setupDialog(dialog, style);
		/************绑定数据*******************/
		mBinding = DataBindingUtil.inflate(LayoutInflater.from(dialog.getContext()), R.layout.fragment_edit_question_type, null, false);
		View contentView = mBinding.getRoot();
		// Must run before setTitle, which does nothing while mToolbarTitle is still null.
		initToolbar(contentView);
		// 配置数据
		setTitle(getResources().getString(R.string.title_edit_topic));
		initViewData();
		initListener();

		/***********动画效果******************/
		if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimRightInAndOut;
		}

		/*********请求题型列表数据***********/
		getQuestTypes();

		dialog.setContentView(contentView);
	}

	private void initViewData() {
		if (mQuestionInfo != null) {
			// The per-item score label is not filled here; it is first set when a total score is
			// picked.
			mBinding.chooseTopicTv.setText(QuestionTypeEnum.getValueByType(mQuestionInfo.getQuestionType())); // 题型
			mBinding.titleNumberTv.setText(String.valueOf(mQuestionInfo.getQuestionNum())); // 题目数量
			mBinding.itemAllScoreTv.setText(String.valueOf(mQuestionInfo.getQuestionTScore())); // 总分
			// Any nonzero flag is shown as yes, matching the 0/1 values the whitelist handler
			// stores.
			mBinding.fromTheWhiteListTv.setText(mQuestionInfo.getUseWhite() == 0 ? "否" : "是"); // 是否支持白名单

		}
	}

	private void initListener() {
		RxView.clicks(mBinding.layoutChooseTopic)
				.throttleFirst(2, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						ToastUtils.show(getContext(), "编辑模式下不可编辑题型");
					}
				});
		RxView.clicks(mBinding.layoutItemAllScore)
				.throttleFirst(2, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						goToSelectItemAllScore();
					}
				});
		RxView.clicks(mBinding.layoutTitleNumber)
				.throttleFirst(2, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						if (mQuestionInfo != null) {
							// Entry-problem types refuse both count and whitelist edits with a
							// toast.
							if (QuestionTypeEnum.isEntryProblem(mQuestionInfo.getQuestionType())) {
								ToastUtils.show(getContext(), "业务题在编辑模式下,不可修改题目数量");
							} else {
								goToSelectTitleNumber();
							}
						}
					}
				});
		RxView.clicks(mBinding.layoutFromTheWhiteList)
				.throttleFirst(2, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						if (mQuestionInfo != null) {
							if (QuestionTypeEnum.isEntryProblem(mQuestionInfo.getQuestionType())) {
								ToastUtils.show(getContext(), getResources().getString(R.string.no_need_to_set_white_list));
							} else {
								goToSelectWhiteList();
							}
						}
					}
				});
	}

	private void goToSelectTitleNumber() {
		NumberDialogFragment dialog = new NumberDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("title", getResources().getString(R.string.the_title_number));
		// Example: if the fetched list has an entry whose type equals this one, with a count of
		// 20, the picker is opened with 20; if nothing matches or the list has not arrived, 10 is
		// used.
		int nums = 10; // 未找到对应题型时默认最大值为10
		if (mQuestionTypes != null) {
			for (QuestionType type : mQuestionTypes) {
				if (type.getQuestionType().equals(mQuestionInfo.getQuestionType())) {
					nums = type.getQuestionNum(); // 题型对应的最大题目数量
					break;
				}
			}
		}
		bundle.putInt("number", nums);
		dialog.setArguments(bundle);
		dialog.setOnItemClickListener(mItemClickListener);
		dialog.show(getFragmentManager(), "NumberDialogFragment");
	}

	private void goToSelectItemScore() {
		NumberDialogFragment dialog = new NumberDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("title", getResources().getString(R.string.item_score));
		bundle.putInt("number", 100);
		dialog.setArguments(bundle);
		dialog.setOnItemClickListener(mItemClickListener);
		dialog.show(getFragmentManager(), "NumberDialogFragment");
	}

	private void goToSelectItemAllScore() {
		NumberDialogFragment dialogFragment = new NumberDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("title", getResources().getString(R.string.item_all_score));
		bundle.putInt("number", 100);
		dialogFragment.setArguments(bundle);
		dialogFragment.setOnItemClickListener(mItemClickListener);
		dialogFragment.show(getFragmentManager(), "NumberDialogFragment");
	}

	private void goToSelectWhiteList() {
		WhiteListDialogFragment dialogFragment = new WhiteListDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("title", getResources().getString(R.string.from_the_white_list));
		dialogFragment.setArguments(bundle);
		dialogFragment.setOnItemClickListener(mItemClickListener);
		dialogFragment.show(getFragmentManager(), "whiteList");
	}

	/**
	 * Navigation taps dismiss without committing, so edits are dropped unless the commit menu item
	 * is pressed.
	 */
	public void initToolbar(View view) {
		mToolbar = view.findViewById(R.id.toolbar);
		mToolbarTitle = view.findViewById(R.id.toolbar_title);
		if (mToolbar != null) {
			mToolbar.setSubtitle(getResources().getString(R.string.back));
			mToolbar.inflateMenu(R.menu.commit);
			mToolbar.setOnMenuItemClickListener(this);
			mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}

	public void setTitle(String title) {
		if (mToolbarTitle != null) {
			mToolbarTitle.setText(title);
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		if (item.getItemId() == R.id.action_commit) {
			commitQuestionInfo();
		}
		// Returns false even after committing, so the click is reported as unhandled.
		return false;
	}

	private void commitQuestionInfo() {
		if (mQuestionInfo != null) {
			// The caller receives a new instance built from the edited values rather than
			// mQuestionInfo itself.
			QuestionInfo questionInfo = new QuestionInfo();
			questionInfo.setUuid(mQuestionInfo.getUuid());
			questionInfo.setQuestionType(mQuestionInfo.getQuestionType());
			questionInfo.setQuestionNum(mQuestionInfo.getQuestionNum());
			// When no positive total exists, it is rebuilt as the count times the per-item score
			// truncated to int. Example: 5 questions at 2.5 gives 5 × 2 = 10.
			if (mQuestionInfo.getQuestionTScore() <= 0) {
				questionInfo.setQuestionTScore(mQuestionInfo.getQuestionNum() * (int) mQuestionInfo.getQuestionScore());
			} else {
				questionInfo.setQuestionTScore(mQuestionInfo.getQuestionTScore());
			}
			// The per-item score is then always derived from the final total (10 / 5 = 2.0 in the
			// example above); with a count of 0 the old per-item score is kept.
			questionInfo.setQuestionScore(mQuestionInfo.getQuestionNum() > 0 ? questionInfo.getQuestionTScore() * 1.0 / mQuestionInfo.getQuestionNum() : mQuestionInfo.getQuestionScore());
			questionInfo.setUseWhite(mQuestionInfo.getUseWhite());
			questionInfo.setList(mQuestionInfo.getList());
			if (mCallBackListener != null) {
				mCallBackListener.OnItemClick(null, questionInfo, EDIT_POSITION);
			}
			dismiss();
		}
	}

	/* =============================请求接口数据=========================== */
	private void getQuestTypes() {
		// Skips the request entirely when the fragment has no context, so no toast or call is
		// attempted while detached.
		if (getContext() != null) {
			if (NetworkUtils.isConnected(getContext())) {
				HttpMethods.getInstance().questionType(mQuestionTypeListObserver, mChapterId, HttpMethods.getNewSignParams(getContext()));
			} else {
				ToastUtils.show(getContext(), getResources().getString(R.string.error_net2));
			}
		}
	}
}
