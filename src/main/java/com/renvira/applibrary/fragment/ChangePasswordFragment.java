/*
 * Runs a password change in two modes. When the need_phone argument is true, the user enters a
 * phone number and requests a code for it. Otherwise the code goes to the account's bound phone
 * and the phone field is reused for the code. Either send-code request sets timeLeft to 60 on
 * success, and a background thread started in onCreate counts it down once a second, posting to a
 * main-thread Handler that rewrites the send-button label. Pressing OK checks the code and the two
 * passwords, then submits them with phoneNumber. Success stores the new password locally and then
 * either finishes the activity or, after a short delay, posts TokenInvalid on EventBus.
 */
package com.renvira.applibrary.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.R;
import com.renvira.applibrary.databinding.FragmentChangeTelephoneBinding;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.TokenInvalid;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.SharePreferencesUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ChangePasswordFragment extends BaseFrag implements Runnable {

    private FragmentChangeTelephoneBinding mBinding;
    public static final String NEED_PHONE = "need_phone";
    public static final String PHONE_NUMBER = "phone_number";


    /**
     * Read once from the arguments in onCreate: they choose the mode and the starting phone
     * number, which setPhoneFirst may overwrite with the typed number.
     */
    private boolean needPhone = false;
    private String phoneNumber = "";

    private ProgressDialog mProgressDialog;
    /**
     * -1 means idle and lets the send button work, while 0 to 60 means a countdown is running; it
     * is volatile because the countdown thread and the main thread both read and write it.
     */
    private volatile int timeLeft = -1;
    private Handler handler;
    private Thread countdownThread;
    private Toast mToast;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate on the main thread, so its messages are handled there and may touch
        // views.
        handler = new ChangePasswordFragment.Handler();
        Bundle bundle = getArguments();
        if (bundle != null) {
            needPhone = bundle.getBoolean(NEED_PHONE, false);
            phoneNumber = bundle.getString(PHONE_NUMBER, "");
        }
        // The thread runs for the fragment's whole life, not only during a countdown, and idles
        // while timeLeft is negative.
        countdownThread = new Thread(this);
        countdownThread.start();
    }

    @Override
    public void onDestroy() {
        if (countdownThread != null) {
            // Interrupting ends run, either through the sleep's InterruptedException or through
            // the loop condition.
            countdownThread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        return super.OnMenuItemClickListener(item);
    }

    @Override
    public void OnNavigationClickListener(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_telephone, container, false);
        View root = mBinding.getRoot();
        // true shows the back icon, whose tap finishes the hosting activity through
        // OnNavigationClickListener.
        initToolbar(root, true);
        if (needPhone) {
            setTitle("找回密码");
            mBinding.okBtn.setText("确认");
        } else {
            setTitle(getResources().getString(R.string.setting_update_password));
            // In this mode telephoneEt holds the SMS code instead of a phone number and yzmEt is
            // hidden; commit reads the code from whichever field fits the mode.
            mBinding.telephoneEt.setInputType(InputType.TYPE_CLASS_TEXT);
            mBinding.telephoneEt.setHint("请输入短信发送的验证码");
            mBinding.yzmEt.setVisibility(View.GONE);
            mBinding.okBtn.setText("确认");
        }
        // throttleFirst passes only the first tap in any two-second window, and taps during a
        // countdown are ignored because timeLeft is not negative then.
        RxView.clicks(mBinding.sendYzmTv).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (timeLeft < 0) {
                    if (needPhone) {
                        setPhoneFirst();
                    } else {
                        getYzm();
                    }
                }
            }
        });

        RxView.clicks(mBinding.okBtn).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                commit();
            }
        });
        createProgressDialog();

        return mBinding.getRoot();
    }

    private Observer<String> setPhoneFirstObserver = new Observer<String>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(String s) {
            if (s != null && !s.isEmpty()) {
                // Only a non-empty echoed number starts the 60-second countdown; an empty reply
                // leaves the button usable.
                timeLeft = 60;
                showToast("已发送短信验证码至" + s);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null && e.getMessage() != null && !e.getMessage().isEmpty() && isAdded()) {
                // One specific server message is replaced by a different prompt and all others are
                // shown as received; nothing is shown once the fragment is detached.
                if (e.getMessage().equals("请检查账号，该账号还未注册.")) {
                    showToast("当前账号并未绑定手机");
                } else {
                    showToast(e.getMessage());
                }
            }
        }


        @Override
        public void onComplete() {
        }


    };

    /***
     * 第一种流程 第一步设置验证码
     */
    private void setPhoneFirst() {
        if (!TextUtils.isEmpty(mBinding.telephoneEt.getText())) {
            // The typed number is kept in phoneNumber, so commit later submits the same number the
            // code was sent to.
            phoneNumber = mBinding.telephoneEt.getText().toString();
            if (NetworkUtils.isConnected(getContext())) {

                HttpMethods.getInstance().getYzm(setPhoneFirstObserver, phoneNumber);
            } else {
                showToast(getResources().getString(R.string.error_net2));
            }
        } else {
            showToast("请先输入正确的手机号");
        }
    }

    private Observer<Boolean> getYzmObserver = new Observer<Boolean>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Boolean bool) {

            if (bool != null) {
                // Any non-null reply starts the countdown, but the confirmation toast appears only
                // for true.
                timeLeft = 60;

                if (bool) {
                    showToast("已发送短信验证码至绑定的手机");
                }
            }

        }

        @Override
        public void onError(Throwable e) {
            if (e != null && e.getMessage() != null && !e.getMessage().isEmpty() && isAdded()) {
                if (e.getMessage().equals("请检查账号，该账号还未注册.")) {
                    showToast("当前账号并未绑定手机");
                } else {
                    showToast(e.getMessage());
                }
            }
        }

        @Override
        public void onComplete() {

        }
    };

    /***
     * 第二种流程 第一步获取验证码
     */
    private void getYzm() {

        if (NetworkUtils.isConnected(getContext())) {
            // No phone number is sent here; the request carries only the signed parameters from
            // getNewSignParams.
            HttpMethods.getInstance().setPhoneSecond(getYzmObserver, HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }


    private void createProgressDialog() {
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage(getResources().getString(R.string.prompt_submission));
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    private void showProgressDialog() {
        if (mProgressDialog != null) {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    private void hideProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }


    /**
     * 校验验证码和新密码，并提交修改
     */
    public void commit() {
        final String password = mBinding.passwordEt.getText().toString().trim();
        String passwordTwo = mBinding.password2Et.getText().toString().trim();
        // Despite its name, this holds the verification code: from yzmEt when a phone was entered,
        // otherwise from telephoneEt.
        String telephone = needPhone ? mBinding.yzmEt.getText().toString() : mBinding.telephoneEt.getText().toString();

        // Checks run in the order code, new password, confirmation, match, and each stops at the
        // first failure with its own toast.
        if (TextUtils.isEmpty(telephone)) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getResources().getString(R.string.prompt_password_new));
            return;
        }
        if (TextUtils.isEmpty(passwordTwo)) {
            showToast(getResources().getString(R.string.prompt_password_again));
            return;
        }
        if (!password.equals(passwordTwo)) {
            showToast(getResources().getString(R.string.prompt_two_password_not_same));
            return;
        }
        // With no context the submit is skipped silently, since both the network check and the
        // signing need it.
        if (getContext() != null) {
            if (NetworkUtils.isConnected(getContext())) {
                showProgressDialog();
                HttpMethods.getInstance().modifyPasswordByPhone(mUpdatePasswordObserver, phoneNumber, password, telephone, HttpMethods.getNewSignParams(getContext()));
            } else {
                showToast(getResources().getString(R.string.error_net2));
            }
        }
    }

    private Observer<BaseResponse> mUpdatePasswordObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    showToast(getResources().getString(R.string.prompt_success_change_password_and_login_again));
                    // The stored password is read again from the field at this point, not taken
                    // from the value that was submitted.
                    String password = mBinding.passwordEt.getText().toString().trim();
                    SharePreferencesUtil.saveLocalUserPwd(getContext(), password);

                    // Phone-recovery mode closes the screen at once; the other mode keeps the
                    // progress dialog up for 800 ms, then hides it and posts TokenInvalid.INSTANCE
                    // on the main thread for EventBus subscribers.
                    if (needPhone) {
                        hideProgressDialog();
                        OnNavigationClickListener(null);
                    } else {
                        Observable.timer(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                hideProgressDialog();
                                EventBus.getDefault().post(TokenInvalid.INSTANCE);
                            }
                        });
                    }
                } else {
                    showToast(response.getErrMsg());
                    hideProgressDialog();
                }
            } else {
                // A null response only hides the progress dialog, with no message.
                hideProgressDialog();
            }
        }

        @Override
        public void onError(Throwable e) {
            hideProgressDialog();
            if (e != null && e.getMessage() != null && !e.getMessage().isEmpty() && isAdded()) {
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

    private void showToast(String msg) {
        // One Toast is reused, so a new message replaces the shown text instead of queueing behind
        // it; empty messages, and calls while the fragment is removing, detached or without a
        // context, are dropped.
        if (!isRemoving() && !isDetached() && getContext() != null) {
            if (!TextUtils.isEmpty(msg)) {
                if (mToast == null) {
                    mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
                }
                mToast.setText(msg);
                mToast.show();
            }
        }
    }

    @Override
    public void run() {
        // Worked example: once timeLeft becomes 60, ticks show 59s down to 0s, and the 61st tick
        // takes it to -1, so the handler restores the send label; about 61 seconds in all.
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Thread.sleep(1000);
                // Messages are sent only while counting, so the label is not rewritten every
                // second while idle.
                if (timeLeft >= 0) {
                    timeLeft--;
                    if (handler != null) {
                        handler.sendEmptyMessage(0);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * This inner class is not static and reads timeLeft and mBinding from the fragment, so it
     * depends on the view having been created.
     */
    class Handler extends android.os.Handler {
        @Override
        public void handleMessage(Message msg) {
            if (timeLeft >= 0) {
                mBinding.sendYzmTv.setText(String.valueOf(timeLeft) + "s后获取");
                mBinding.sendYzmTv.setTextColor(Color.GRAY);
            } else {
                mBinding.sendYzmTv.setText("发送验证码");
                mBinding.sendYzmTv.setTextColor(Color.parseColor("#0177d7"));
            }
            super.handleMessage(msg);
        }

    }
}
