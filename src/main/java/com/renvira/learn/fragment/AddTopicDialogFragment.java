/*
 * A full-screen dialog for adding one question type to an assignment. It loads the chapter's
 * question types from the server into a list, and tapping one flips a ViewSwitcher to a settings
 * page. On that page the user sets the question count, the total score and whether to use a
 * whitelist, either through child dialogs that report back via the shared mItemClickListener or,
 * for entry-problem types, through a business-group dialog whose result arrives as an EventBus
 * event. The commit menu item checks these fields, posts a QuestionInfo on the EventBus and closes
 * the dialog. onCreate reads the arguments and registers on the bus before setupDialog builds the
 * views.
 */
package com.renvira.learn.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.bean.QuestionInfo;
import com.renvira.applibrary.bean.QuestionTypeEnum;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BusinessGroup;
import com.renvira.applibrary.http.bean.QuestionType;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.SharePreferencesUtil;
import com.renvira.applibrary.utils.ToastUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.WebViewActivity;
import com.renvira.learn.databinding.FragmentAssignHomeworkQuestionTypeBinding;
import com.renvira.learn.provider.QuestionTypeViewProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc 新增作业题型弹框fragment
 */

public class AddTopicDialogFragment extends AppCompatDialogFragment
        implements Toolbar.OnMenuItemClickListener, DialogInterface.OnKeyListener {
    /**
     * Set in setupDialog; view-writing code such as the listeners and the bus handler expects it
     * to be non-null.
     */
    private FragmentAssignHomeworkQuestionTypeBinding mBinding;
    private Toolbar mToolbar;
    /**
     * Hidden while the type list is showing and made visible once a type is picked.
     */
    private MenuItem mCommitMenuItem;
    private TextView mToolbarTitle;
    public final static String CHAPTER_ID = "chapterId";
    /**
     * Argument key for the types already present; onCreate copies that list into
     * mHasQuestionTypes.
     */
    public final static String HAS_QUESTION_TYPE_ARRAY = "questionTypeArray";
    private int mChapterId;
    public ArrayList<String> mHasQuestionTypes = new ArrayList<>();
    /**
     * Null until a row in the type list is tapped; the row, whitelist and commit actions all check
     * it first.
     */
    private QuestionType mSelectQuestionType;
    /**
     * Filled only by updataEntryProblem; once it is non-empty, the count row refuses to open
     * again.
     */
    private List<BusinessGroup> mSelectEntryGroup = new ArrayList<>();
    /**
     * Question count; zero means not set yet, and commit checks for that.
     */
    private int mTitleNumber = 0;
    /**
     * Derived as total divided by count, never entered directly; e.g. total 10 and count 4 give
     * 2.5.
     */
    private double mItemScore = 0;
    private int mItemAllScore = 0;
    //是否使用白名单 0 否 1 是
    private int mUseWhiteValue = 0;

    /**
     * Keeps the last non-empty list the server returned.
     */
    private List<QuestionType> mQuestionTypes;
    private MultiTypeAdapter mTypeMultiTypeAdapter;
    /**
     * The same instance is handed to the adapter, so clearing and refilling it and then calling
     * notifyDataSetChanged redraws the list.
     */
    private Items mTypeItems = new Items();

    /**
     * One listener is shared by the type rows and by the number and whitelist dialogs; the
     * overload that gets called tells the sources apart.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View view, int position) {
            // The view-only overload handles the whitelist dialog's yes/no choice, picked by the
            // tapped view's id.
            if (view != null) {
                // Assumes the tapped view is a TextView; its label is copied into the whitelist
                // row.
                TextView tv = (TextView) view;
                mBinding.fromTheWhiteListTv.setText(tv.getText());
                switch (view.getId()) {
                    case R.id.no_tv://否
                        mUseWhiteValue = 0;
                        break;
                    case R.id.yes_tv://是
                        mUseWhiteValue = 1;
                        StringBuilder stringBuilder = new StringBuilder();
                        // For "yes", builds a page address from the base URL with the chapter id,
                        // the selected type and the local token as query parameters, then opens it
                        // in WebViewActivity. mSelectQuestionType is set here, because the
                        // whitelist dialog only opens after a type is chosen.
                        stringBuilder.append(HttpMethods.getBaseUrl())
                                .append("question/record/view")
                                .append("?chapterId=")
                                .append(mChapterId)
                                .append("&type=")
                                .append(mSelectQuestionType.getQuestionType())
                                .append("&token=")
                                .append(SharePreferencesUtil.getLocalToken(AddTopicDialogFragment.this.getContext()));
                        Intent intent = new Intent(AddTopicDialogFragment.this.getContext(), WebViewActivity.class);
                        intent.putExtra("url", stringBuilder.toString());
                        intent.putExtra("title", "白名单");
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void OnItemClick(View view, Object object, int position) {
            // A QuestionType comes from a list row; an Integer comes from a NumberDialogFragment.
            if (object instanceof QuestionType) {
                mSelectQuestionType = (QuestionType) object;
                mToolbarTitle.setText(QuestionTypeEnum.getValueByType(mSelectQuestionType.getQuestionType()));
                // Moves from the type list to the settings page; onKey moves back.
                mBinding.viewSwitcher.showNext();
                showCommitMenu(true);
            } else if (object instanceof Integer) {
                int integer = (int) object;
                if (view != null) {
                    // The view's tag is compared with the same string resources the number dialogs
                    // receive as their title, to tell which value was picked.
                    String flg = (String) view.getTag();
                    if (getResources().getString(R.string.the_title_number).equals(flg)) {
//题目数量
                        mTitleNumber = integer;
                        mBinding.titleNumberTv.setText(String.valueOf(integer));
                        // The per-item score is recomputed only when both values are positive, so
                        // the division never uses a zero count; e.g. total 20 and count 8 give
                        // 2.5.
                        if (mItemAllScore > 0 && mTitleNumber > 0) {
                            mItemScore = (double) mItemAllScore / mTitleNumber;
                            mBinding.itemScoreTv.setText(String.valueOf(mItemScore));
                        }
                    } else if (getString(R.string.item_all_score).equals(flg)) {
//分值总分
                        if (mTitleNumber > 0) {
                            mItemAllScore = integer;
                            mItemScore = (double) integer / mTitleNumber;
                            mBinding.itemScoreTv.setText(String.valueOf(mItemScore));
                            mBinding.itemAllScoreTv.setText(String.valueOf(integer));
                        } else {
                            ToastUtils.show(getContext(), "请先编辑题目数量");
                        }
                    }
                }
            }
        }
    };

    /**
     * Only onNext does anything; errors and completion are ignored, so a failed request leaves the
     * current list as it is.
     */
    private Observer<List<QuestionType>> mQuestionTypeListObserver = new Observer<List<QuestionType>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(List<QuestionType> questionTypes) {
            // Null or empty results are skipped, so a refresh that returns nothing keeps the old
            // rows.
            if (questionTypes != null && questionTypes.size() > 0) {
                mQuestionTypes = questionTypes;
                mTypeItems.clear();
                mTypeItems.addAll(mQuestionTypes);
                // The first request is made in onCreate, before setupDialog creates the adapter,
                // so the adapter may still be null here.
                if (mTypeMultiTypeAdapter != null) {
                    mTypeMultiTypeAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers so that updataEntryProblem receives events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setStyle(STYLE_NORMAL, R.style.AppTheme);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mChapterId = bundle.getInt(CHAPTER_ID);
            ArrayList<String> haveQuestionTypes = bundle.getStringArrayList(HAS_QUESTION_TYPE_ARRAY);
            // The stored list is replaced only when the argument holds at least one entry.
            if (haveQuestionTypes != null && haveQuestionTypes.size() > 0) {
                mHasQuestionTypes.clear();
                mHasQuestionTypes.addAll(haveQuestionTypes);
            }
        }
        // Starts loading types early; setupDialog asks again once the views exist.
        getQuestTypes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it writes to a view. A non-empty group selection fixes the
     * count at 1 and replaces any earlier selection; an empty or null list is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataEntryProblem(List<BusinessGroup> selectEntryGroup) {
        if (selectEntryGroup != null && selectEntryGroup.size() > 0) {
            mSelectEntryGroup.clear();
            mSelectEntryGroup.addAll(selectEntryGroup);
            mTitleNumber = 1;
            mBinding.titleNumberTv.setText(String.valueOf(mTitleNumber));
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with no parent and later set as the dialog's whole content view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(dialog.getContext()),
                R.layout.fragment_assign_homework_question_type, null, false);
        View inflate = mBinding.getRoot();
        initToolbar(inflate);
        setTitle(getResources().getString(R.string.choice_question_type));
        initListener();
        // Must run after inflation, because it wires the RecyclerView inside mBinding.
        initTypeData();
        getQuestTypes();
        //设置动画
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimRightInAndOut;
        }
        dialog.setContentView(mBinding.getRoot());
        // Routes the back key through onKey so that it can leave the settings page first.
        dialog.setOnKeyListener(this);
    }

    private void initTypeData() {
        mBinding.xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTypeMultiTypeAdapter = new MultiTypeAdapter();
        // Only QuestionType rows have a provider, and each row reports taps to mItemClickListener.
        mTypeMultiTypeAdapter.register(QuestionType.class, new QuestionTypeViewProvider(mItemClickListener));
        mBinding.xRecyclerView.setAdapter(mTypeMultiTypeAdapter);
        mTypeMultiTypeAdapter.setItems(mTypeItems);
        mTypeMultiTypeAdapter.notifyDataSetChanged();
        mBinding.xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh sends a new request and ends the spinner at once; the list
                // updates later, when the observer receives the result.
                getQuestTypes();
                mBinding.xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // There is no paging, so load-more ends straight away.
                mBinding.xRecyclerView.loadMoreComplete();
            }
        });
    }

    private void initListener() {
        mBinding.layoutChooseTopic.setVisibility(View.GONE);
        // throttleFirst drops further taps for 2 seconds after one is handled, so a quick double
        // tap cannot open two dialogs.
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
                        // Entry-problem types pick business groups instead of a number, and after
                        // groups are chosen the count stays locked; other types open the number
                        // picker.
                        if (mSelectQuestionType != null) {
                            if (QuestionTypeEnum.isEntryProblem(mSelectQuestionType.getQuestionType())) {
                                if (mSelectEntryGroup.size() > 0) {
                                    ToastUtils.show(getContext(), getResources().getString(R.string.number_of_topic_selected));
                                } else {
                                    goToSelectBusinessGroup();
                                }
                            } else {
                                goToSelectTitleNumber();
                            }
                        } else {
                            ToastUtils.show(getContext(), getResources().getString(R.string.hint_choose_topic));
                        }
                    }
                });
        RxView.clicks(mBinding.layoutFromTheWhiteList)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mSelectQuestionType != null) {
                            // Entry-problem types need no whitelist, so only a toast is shown.
                            if (QuestionTypeEnum.isEntryProblem(mSelectQuestionType.getQuestionType())) {
                                ToastUtils.show(getContext(), getResources().getString(R.string.no_need_to_set_white_list));
                            } else {
                                goToSelectWhiteList();
                            }
                        } else {
                            ToastUtils.show(getContext(), getResources().getString(R.string.hint_choose_topic));
                        }
                    }
                });
    }

    private void goToSelectTitleNumber() {
        NumberDialogFragment numberDialogFragment = new NumberDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.the_title_number));
        // Passes the selected type's question count under "number", alongside the title that later
        // comes back as the tag.
        bundle.putInt("number", mSelectQuestionType.getQuestionNum());
        numberDialogFragment.setArguments(bundle);
        numberDialogFragment.setOnItemClickListener(mItemClickListener);
        // All the number dialogs use the same tag, and their results come back through
        // mItemClickListener.
        numberDialogFragment.show(getFragmentManager(), "NumberDialogFragment");
    }

    private void goToSelectItemScore() {
        NumberDialogFragment numberDialogFragment = new NumberDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.item_score));
        // Uses a fixed 100 as its "number", as the total-score picker also does.
        bundle.putInt("number", 100);
        numberDialogFragment.setArguments(bundle);
        numberDialogFragment.setOnItemClickListener(mItemClickListener);
        numberDialogFragment.show(getFragmentManager(), "NumberDialogFragment");
    }

    private void goToSelectItemAllScore() {
        NumberDialogFragment numberDialogFragment = new NumberDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.item_all_score));
        bundle.putInt("number", 100);
        numberDialogFragment.setArguments(bundle);
        numberDialogFragment.setOnItemClickListener(mItemClickListener);
        numberDialogFragment.show(getFragmentManager(), "NumberDialogFragment");
    }

    private void goToSelectWhiteList() {
        WhiteListDialogFragment whiteListDialogFragment = new WhiteListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.from_the_white_list));
        whiteListDialogFragment.setArguments(bundle);
        whiteListDialogFragment.setOnItemClickListener(mItemClickListener);
        whiteListDialogFragment.show(getFragmentManager(), "whiteList");
    }

    private void goToSelectBusinessGroup() {
        // The group dialog gets only the chapter id; the selection returns through the EventBus to
        // updataEntryProblem, not through a listener.
        ToastUtils.show(getContext(), getResources().getString(R.string.add_entry_problem));
        QuestionBusinessDialogFragment fragment = new QuestionBusinessDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CHAPTER_ID, mChapterId);
        fragment.setArguments(bundle);
        fragment.show(getFragmentManager(), "QuestionBusinessDialogFragment");
    }

    /**
     * Looks up the toolbar inside the inflated view, starts with the commit item hidden, and makes
     * navigation close the whole dialog.
     */
    public void initToolbar(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mToolbarTitle = view.findViewById(R.id.toolbar_title);
        if (mToolbar != null) {
            mToolbar.setSubtitle(getResources().getString(R.string.back));
            mToolbar.inflateMenu(R.menu.commit);
            mCommitMenuItem = mToolbar.getMenu().findItem(R.id.action_commit);
            showCommitMenu(false);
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
        if (mToolbarTitle != null) mToolbarTitle.setText(title);
    }

    private void showCommitMenu(boolean b) {
        if (mCommitMenuItem != null) mCommitMenuItem.setVisible(b);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_commit) {//完成
            commitQuestionInfo();
        }
        // Returns false even after handling commit, so the click is not reported as consumed.
        return false;
    }

    private void commitQuestionInfo() {
        // Checks run in a fixed order: type, then count or groups, then scores. The first one that
        // fails shows a hint, opens the matching picker and returns without posting.
        if (mSelectQuestionType == null) {
            ToastUtils.show(getContext(), getResources().getString(R.string.hint_choose_topic));
        } else {
            if (QuestionTypeEnum.isEntryProblem(mSelectQuestionType.getQuestionType())) {
                if (mSelectEntryGroup.size() == 0) {
                    goToSelectBusinessGroup();
                    return;
                }
            } else {
                if (mTitleNumber == 0) {
                    ToastUtils.show(getContext(), getResources().getString(R.string.hint_title_number));
                    goToSelectTitleNumber();
                    return;
                }
            }
            // Both scores must be set; e.g. count 5 with total 0 opens the total picker.
            if (mItemScore == 0 || mItemAllScore == 0) {
                ToastUtils.show(getContext(), getResources().getString(R.string.hint_item_all_score));
                goToSelectItemAllScore();
                return;
            }
            QuestionInfo questionInfo = new QuestionInfo();
            // Every commit gets a new random id with a "learn" prefix.
            questionInfo.setUuid("learn" + UUID.randomUUID());
            questionInfo.setQuestionType(mSelectQuestionType.getQuestionType());
            questionInfo.setQuestionNum(mTitleNumber);
            questionInfo.setQuestionScore(mItemScore);
            // A positive total is used as is; otherwise the total is rebuilt as count times
            // per-item score, truncated toward zero, so 3 × 2.5 gives 7.
            if (mItemAllScore > 0) {
                questionInfo.setQuestionTScore(mItemAllScore);
            } else {
                questionInfo.setQuestionTScore((int) (((double) mTitleNumber) * mItemScore));
            }
            questionInfo.setUseWhite(mUseWhiteValue);
            questionInfo.setList(mSelectEntryGroup);
            // Any subscriber for QuestionInfo receives the result, after which the dialog closes.
            EventBus.getDefault().post(questionInfo);
            dismiss();
        }
    }

    private void getQuestTypes() {
        // Does nothing when the fragment is detached and has no context.
        if (AddTopicDialogFragment.this.getContext() != null) {
            if (NetworkUtils.isConnected(AddTopicDialogFragment.this.getContext())) {
                // The signed request is keyed by chapter id, and the reply goes to
                // mQuestionTypeListObserver.
                HttpMethods.getInstance().questionType(mQuestionTypeListObserver,
                        mChapterId, HttpMethods.getNewSignParams(AddTopicDialogFragment.this.getContext()));
            } else {
                ToastUtils.show(AddTopicDialogFragment.this.getContext(), getResources().getString(R.string.error_net2));
            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 返回键：在二级界面时返回题型列表，否则关闭弹框
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            // Acting only on ACTION_UP makes one press act once. Returning true consumes the
            // event, so the dialog stays open when going back from the settings page.
            if (mBinding.viewSwitcher.getDisplayedChild() >= 1) {
                mBinding.viewSwitcher.showPrevious();
                showCommitMenu(false);
                mToolbarTitle.setText(R.string.choice_question_type);
                return true;
            } else {
                dismiss();
            }
        }
        return false;
    }
}
