/*
 * Builds a full-screen dialog that collects a school, an authorization code and a start and end
 * day for a new class, then submits them to the server. setupDialog inflates the layout and wires
 * throttled clicks to createClass, to showTimePicker for each day, and to dismiss. Each picked day
 * is kept twice: as a Date field used only for the ordering checks, and as formatted label text,
 * which is what createClass reads and sends. The shared observer closes the progress dialog; on
 * success it opens the course info screen with the returned integer and dismisses.
 */
package com.renvira.learn.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.PickerDialogCreator;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.fragment.utils.FormatUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CreateClassDialogFragment extends AppCompatDialogFragment implements
		DialogInterface.OnKeyListener {

	private ProgressDialog mProgressDialog;
	private TextView timeTv;
	private android.widget.ImageView toolBarBack;
	private androidx.appcompat.widget.AppCompatEditText createClassSchoolEt;
	private androidx.appcompat.widget.AppCompatEditText createClassAuthCodeEt;
	private android.widget.LinearLayout createClassOpenDayll;
	private android.widget.LinearLayout createClassEndDayll;
	private android.widget.TextView createClassOpenDayTv;
	private android.widget.TextView createClassEndDayTv;
	private OnItemClickListener mItemClickListener;
	private PickerDialogCreator creator;
	/**
	 * Shared by both pickers. The first pick that puts the start after the end is accepted and
	 * clears this flag, unless it is an end day picked once a start day is shown. Every other
	 * out-of-order pick is rejected with a toast.
	 */
	private boolean isFirst = true;
	private Date openDay; //开课时间
	private Date endDay; //结课时间
	private Toast mToast;

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mItemClickListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(AppCompatDialogFragment.STYLE_NORMAL, com.renvira.learn.R.style.AppTheme);
	}

	@Override
	public void setupDialog(Dialog dialog, int style) {
		super.setupDialog(dialog, style);
		View contentView = LayoutInflater.from(dialog.getContext()).inflate(com.renvira.learn.R.layout.fragment_create_class, null);
		Toolbar toolbar = contentView.findViewById(com.renvira.learn.R.id.toolbar);
		createClassSchoolEt = contentView.findViewById(com.renvira.learn.R.id.create_class_school_et);
		createClassAuthCodeEt = contentView.findViewById(com.renvira.learn.R.id.create_class_authCode_et);
		createClassOpenDayll = contentView.findViewById(com.renvira.learn.R.id.create_class_open_day_ll);
		createClassEndDayll = contentView.findViewById(com.renvira.learn.R.id.create_class_end_day_ll);
		createClassOpenDayTv = contentView.findViewById(com.renvira.learn.R.id.create_class_open_day_tv);
		createClassEndDayTv = contentView.findViewById(com.renvira.learn.R.id.create_class_end_day_tv);
		timeTv = contentView.findViewById(com.renvira.learn.R.id.time_tv);
		toolBarBack = contentView.findViewById(com.renvira.learn.R.id.toolbar_left);

		creator = new PickerDialogCreator(getContext());
		// Both days start at the current moment, so until the other side is picked, each ordering
		// check compares against the time the dialog was set up.
		openDay = new Date();
		endDay = new Date();

		// throttleFirst passes the first click and drops any others within the next two seconds,
		// so a double tap cannot send two create requests or stack two pickers.
		RxView.clicks(timeTv)
				.throttleFirst(2, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						createClass();
					}
				});

		RxView.clicks(createClassOpenDayll)
				.throttleFirst(2, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						showTimePicker(true);
					}
				});

		RxView.clicks(createClassEndDayll)
				.throttleFirst(2, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						showTimePicker(false);
					}
				});

		RxView.clicks(toolBarBack)
				.throttleFirst(2, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						onBackClick();
					}
				});

		// Shown just before the request and dismissed in both observer callbacks, so it stays up
		// exactly while a create call is pending.
		mProgressDialog = new ProgressDialog(getContext());
		mProgressDialog.setMessage("正在请求");

		if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
			dialog.getWindow().getAttributes().windowAnimations = com.renvira.learn.R.style.dialogAnimRightInAndOut;
		}

		dialog.setContentView(contentView);
		// Without this listener onKey never runs, and the hardware back key would not reach the
		// dismiss logic below.
		dialog.setOnKeyListener(this);
	}

	private void onBackClick() {
		dismiss();
	}

	private void showTimePicker(final boolean isOpenDay) {
		creator.createTimePickerDialog(isOpenDay ? "开课日期" : "结课日期",
				isOpenDay ? openDay : endDay,
				new boolean[]{true, true, true, false, false, false},
				new OnItemClickListenerAdapter() {
					@Override
					public void onTimeSelect(Date date) {
						if (isOpenDay) {
							// Example: the start picker runs first and the user picks a day after
							// today while endDay still holds the setup time; isFirst is true, so
							// the pick is accepted and isFirst is cleared. Any later start pick
							// after the end is refused.
							if (endDay.getTime() < date.getTime()) { //首次选择时不校验日期先后
								if (!isFirst) {
									showToast("开课日期不能晚于结课日期");
									return;
								}
								isFirst = false;
							}
							openDay = date;
							// The label must be updated together with openDay, because createClass
							// submits the label text, not the Date field.
							createClassOpenDayTv.setText(FormatUtils.format("yyyy-MM-dd", openDay));
						} else {
							if (openDay.getTime() > date.getTime()) { //首次选择时不校验日期先后
								// An early end day is accepted only while isFirst is set and the
								// start label is still empty, that is, when no start day has been
								// chosen yet.
								if (!isFirst || !TextUtils.isEmpty(createClassOpenDayTv.getText())) {
									showToast("结课日期不能早于开课日期");
									return;
								}
								isFirst = false;
							}
							endDay = date;
							createClassEndDayTv.setText(FormatUtils.format("yyyy-MM-dd", endDay));
						}
					}
				});
	}

	/**
	 * One observer instance serves every create request; it ignores the Disposable, so a request
	 * cannot be cancelled from here.
	 */
	private SingleObserver<Integer> observer = new SingleObserver<Integer>() {
		@Override
		public void onSubscribe(Disposable d) {
		}

		@Override
		public void onSuccess(Integer c) {
			mProgressDialog.dismiss();
			showToast("创建班级成功");
			SwitchFragmentActivity.createCourseInfo(getContext(), c, "创建成功");
			dismiss();
		}

		@Override
		public void onError(Throwable e) {
			mProgressDialog.dismiss();
			// A failure with a null or empty message only closes the progress dialog and shows
			// nothing.
			if (e != null && !TextUtils.isEmpty(e.getMessage())) {
				showToast(e.getMessage());
			}
		}
	};

	/**
	 * Connectivity is checked first; then the fields are checked in screen order, and only the
	 * first empty one is reported before returning.
	 */
	private void createClass() {
		if (NetworkUtils.isConnected(getContext())) {
			String school = createClassSchoolEt.getText().toString();
			String authCode = createClassAuthCodeEt.getText().toString();
			// These locals hide the Date fields of the same names and hold the yyyy-MM-dd label
			// text.
			String openDay = createClassOpenDayTv.getText().toString();
			String endDay = createClassEndDayTv.getText().toString();
			if (TextUtils.isEmpty(school)) {
				showToast("学校信息不能为空");
				return;
			}
			if (TextUtils.isEmpty(authCode)) {
				showToast("授权码不能为空");
				return;
			}
			if (TextUtils.isEmpty(openDay)) {
				showToast("开课日期不能为空");
				return;
			}
			if (TextUtils.isEmpty(endDay)) {
				showToast("结课日期不能为空");
				return;
			}
			// A label of the form yyyy-MM-dd becomes "yyyy-MM-dd 00:00:00", so both days are sent
			// as midnight.
			String openDayStr = openDay + " 00:00:00";
			String endDayStr = endDay + " 00:00:00";
			mProgressDialog.show();
			HttpMethods.getInstance().createClasses(observer, school, authCode, openDayStr, endDayStr);
		} else {
			showToast(getString(com.renvira.learn.R.string.error_net2));
		}
	}


	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Acting only on ACTION_UP dismisses once per press rather than on both the down and up
		// events; returning false leaves the key unconsumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			dismiss();
		}
		return false;
	}

	private void showToast(String msg) {
		// Returns early when the fragment is leaving or has no context, so no Toast is created
		// against a missing context.
		if (isRemoving() || isDetached() || getContext() == null)
			return;

		if (TextUtils.isEmpty(msg)) {
			return;
		}

		// A single Toast is reused and its text replaced, so quick successive messages overwrite
		// each other instead of queueing.
		if (mToast == null) {
			mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
		}
		mToast.setText(msg);
		mToast.show();
	}

}
