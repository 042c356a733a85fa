/*
 * Runs a screen that binds a phone number to the account, or changes the bound one, by verifying
 * an SMS code. In bind mode (newPhone true) the send button submits the typed number through
 * setPhoneFirst, and the ok button checks the code in yzmEt. In change mode the send button asks
 * for a code to the phone already bound, and telephoneEt is reused as the code field. A thread
 * started in onCreate counts timeLeft down once a second and posts to the Handler, which redraws
 * the send button, so a successful send starts a 60-second lockout. A successful check either
 * finishes the activity or opens the bind screen and finishes when the user comes back.
 */
package com.renvira.learn.fragment;

import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.databinding.FragmentChangeTelephoneBinding;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * The fragment is itself the Runnable that the ticker thread runs, so run() reads and writes this
 * instance's timeLeft and handler.
 */
public class ChangeTelephoneFragment extends BaseFrag implements Runnable {
    public static final String NEW_PHONE = "new_phone";
    public static final String PHONE_NUMBER = "phone_number";
    private FragmentChangeTelephoneBinding mBinding;
    private ProgressDialog mProgressDialog;
    private String phoneNumber = "";
    private boolean newPhone = true;
    /**
     * A value of -1 means no countdown is running, and any value of 0 or more blocks the send
     * button. It is volatile because the ticker thread changes it while the main thread reads it.
     * After it is set to 60, ticks show 59 down to 0, and the 61st tick makes it -1, which
     * restores the send label.
     */
    private volatile int timeLeft = -1;
    /**
     * Set only after a change-mode verification opens the bind screen, so that returning from that
     * screen finishes this activity.
     */
    private boolean closeAfterResume = false;
    private Toast mToast;

    /**
     * This is the inner Handler class below, not android.os.Handler, so messages land in its
     * handleMessage.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler;
    private Thread ticker;

    // Countdown ticker for the "send code" button, one tick per second
    @Override
    public void run() {
        // The loop has no exit condition; only an interrupt, sent from onDestroy, ends the thread
        // through the catch.
        while (true) {
            try {
                Thread.sleep(1000);
                // The thread only posts messages while a countdown runs, so there are none before
                // a send succeeds and the view exists.
                if (timeLeft >= 0) {
                    timeLeft--;
                    if (handler != null)
                        handler.sendEmptyMessage(0);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Returning here is what lets the thread die; without the interrupt in onDestroy
                // it would keep sleeping forever.
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This finishes the activity after a change-mode verification has launched the bind
        // screen.
        if (closeAfterResume)
            OnNavigationClickListener(null);
    }

    @Override
    public void onDestroy() {
        if (ticker != null)
            ticker.interrupt();
        super.onDestroy();
    }

    class Handler extends android.os.Handler {
        @Override
        public void handleMessage(Message msg) {
            if (timeLeft >= 0) {
                // The text uses timeLeft as read when the message is handled, so a late message
                // shows the current count.
                mBinding.sendYzmTv.setText(String.valueOf(timeLeft) + "s后获取");
                mBinding.sendYzmTv.setTextColor(Color.GRAY);
            } else {
                mBinding.sendYzmTv.setText("发送验证码");
                mBinding.sendYzmTv.setTextColor(Color.parseColor("#0177d7"));
            }
            super.handleMessage(msg);
        }

    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem menuItem) {
        return false;
    }

    @Override
    public void OnNavigationClickListener(View view) {
        if (getActivity() != null)
            getActivity().finish();
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Handler built with no arguments attaches to the calling thread's Looper, which here is
        // the main thread, so its UI updates are legal.
        handler = new Handler();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments the screen defaults to bind mode with an empty number.
            newPhone = bundle.getBoolean(NEW_PHONE, true);
            phoneNumber = bundle.getString(PHONE_NUMBER, "");
        }
        ticker = new Thread(this);
        ticker.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_telephone, container, false);
        View toolbar = mBinding.getRoot();
        initToolbar(toolbar, true);
        if (newPhone) {
            setTitle("绑定手机");
            mBinding.okBtn.setText("绑定手机");
        } else {
            setTitle("更换绑定手机");
            // In change mode the phone field becomes a plain-text field for the SMS code, and
            // yzmEt is hidden; the ok button reads telephoneEt to match this.
            mBinding.telephoneEt.setInputType(InputType.TYPE_CLASS_TEXT);
            mBinding.telephoneEt.setHint("请输入短信发送的验证码");
            mBinding.yzmEt.setVisibility(View.GONE);
            mBinding.okBtn.setText("更换绑定手机");
        }
        mBinding.passwordEt.setVisibility(View.GONE);
        mBinding.password2Et.setVisibility(View.GONE);
        createProgressDialog();
        // throttleFirst drops repeat clicks for 2 seconds, and the timeLeft check ignores clicks
        // during a countdown.
        RxView.clicks(mBinding.sendYzmTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (timeLeft < 0) {
                        if (newPhone)
                            setPhoneFirst();
                        else
                            getYzm();
                    }
                });
        RxView.clicks(mBinding.okBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (newPhone)
                        verifyYzm(mBinding.yzmEt);
                    else
                        verifyYzm(mBinding.telephoneEt);
                });
        return mBinding.getRoot();
    }

    /**
     * This stores the typed number in phoneNumber, which verifyYzm later sends; in change mode
     * phoneNumber is whatever the arguments gave.
     */
    private void setPhoneFirst() {
        if (!TextUtils.isEmpty(mBinding.telephoneEt.getText())) {
            phoneNumber = mBinding.telephoneEt.getText().toString();
            if(NetworkUtils.isConnected(getContext()))
                HttpMethods.getInstance().setPhoneFirst(setPhoneFirstObserver, phoneNumber, HttpMethods.getNewSignParams(getContext()));
            else
                showToast(getResources().getString(R.string.error_net2));
        } else
            showToast("请先输入正确的手机号");
    }

    private Observer<String> setPhoneFirstObserver = new Observer<String>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(String s) {
            // Any non-empty reply counts as sent and is shown as where the code went; null or
            // empty starts no countdown.
            if (s != null && !s.isEmpty()) {
                timeLeft = 60;
                showToast("已发送短信验证码至" + s);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null && e.getMessage() != null && !e.getMessage().isEmpty() && isAdded())
                showToast(e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    };

    private void getYzm() {
        if(NetworkUtils.isConnected(getContext()))
            HttpMethods.getInstance().setPhoneSecond(getYzmObserver, HttpMethods.getNewSignParams(getContext()));
        else
            showToast(getResources().getString(R.string.error_net2));
    }

    private Observer<Boolean> getYzmObserver = new Observer<Boolean>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Boolean aBoolean) {
            // Any non-null reply starts the countdown, even false; only true also shows the toast.
            if (aBoolean != null) {
                timeLeft = 60;
                if (aBoolean) {
                    showToast("已发送短信验证码至绑定的手机");
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null && e.getMessage() != null && !e.getMessage().isEmpty() && isAdded())
                showToast(e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * This posts phoneNumber together with the code from whichever field the current mode uses.
     */
    private void verifyYzm(EditText editText) {
        if (!TextUtils.isEmpty(editText.getText())) {
            if(NetworkUtils.isConnected(getContext()))
                HttpMethods.getInstance().verifyYzm(verifyYzmObserver, phoneNumber, editText.getText().toString(), HttpMethods.getNewSignParams(getContext()));
            else
                showToast(getResources().getString(R.string.error_net2));
        } else
            showToast("请先输入验证码");
    }

    private Observer<String> verifyYzmObserver = new Observer<String>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(String aBoolean) {
            if (aBoolean != null && !aBoolean.isEmpty()) {
                if (newPhone) {
                    showToast("成功绑定手机");
                    OnNavigationClickListener(null);
                } else {
                    // The flag is set before the bind screen opens, so the onResume that runs on
                    // return finishes this activity.
                    closeAfterResume = true;
                    SwitchFragmentActivity.createBindPhone(getContext(), true, "");
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null && e.getMessage() != null && !e.getMessage().isEmpty() && isAdded())
                showToast(e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    };

    private void createProgressDialog() {
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage(getResources().getString(R.string.prompt_submission));
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    private void showProgressDialog() {
        if (mProgressDialog != null && !mProgressDialog.isShowing())
            mProgressDialog.show();
    }

    private void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    private void showToast(String msg) {
        // One Toast is reused, so a new message replaces the one showing instead of queueing
        // behind it.
        if (!this.isRemoving() && !this.isDetached() && getContext() != null && !TextUtils.isEmpty(msg)) {
            if (mToast == null)
                mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            mToast.setText(msg);
            mToast.show();
        }
    }
}
