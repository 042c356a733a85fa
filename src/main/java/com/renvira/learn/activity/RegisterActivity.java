/*
 * Collects a phone number, an SMS code and a password for sign-up, then hands them to the next
 * registration screen. Watchers on the three fields recompute which indicators and buttons are
 * enabled. The code button sends a request, and success starts a 60-second countdown on a Timer.
 * While that countdown runs, only the countdown may re-enable the code button. The sign-up button
 * checks the number and code with the server, and only a true answer opens FillInfoActivity with
 * the inputs as extras. One progress dialog is shared by both requests and is dismissed in each
 * observer.
 */
package com.renvira.learn.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.renvira.applibrary.activity.SchemeActivity;
import com.renvira.applibrary.databinding.ActivityRegisterBinding;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.learn.R;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class RegisterActivity extends AppCompatActivity {

    /**
     * 目标用户手机号
     */
    private static final String REGEX = "^(1[0-9]{2})\\d{8}$";

    /**
     * 用于验证手机号格式
     */
    private final Pattern pattern = Pattern.compile(REGEX);

    private ActivityRegisterBinding binding;
    private ProgressDialog mProgressDialog;

    private Toast mToast;
    /**
     * Format string filled with the remaining seconds on each countdown tick.
     */
    private String codeTemplate;

    /**
     * mTimer and mTimerTask are non-null only while a countdown runs; adjustRequireTvStatus checks
     * them to keep the code button disabled during that time.
     */
    private Timer mTimer;
    private MyTimerTask mTimerTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        binding.registerSchemeTv.setText(Html.fromHtml(getResources().getString(R.string.prompt_register_scheme)));
        codeTemplate = getString(R.string.prompt_register_require_code_string);
        // This view is labelled for sign-in, and a click on it goes back to the previous screen.
        binding.timeTv.setText(getString(R.string.action_sign_in));
        binding.toolbarTitle.setText(getString(R.string.prompt_register_title));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                // Calls finish after onBackPressed, so the screen closes even if the back handling
                // did not close it.
                finish();
            }
        });
        // 绑定输入框的输入监听事件
        RxTextView.afterTextChangeEvents(binding.registerUsernameInputEt)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        // Username edits update both the code button and the other indicators; the
                        // other two fields only need the latter.
                        adjustRequireTvStatus();
                        adjustViewStatus();
                    }
                });
        // 绑定输入框的输入监听事件
        RxTextView.afterTextChangeEvents(binding.registerVerificationCodeEt)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        adjustViewStatus();
                    }
                });
        // 绑定输入框的输入监听事件
        RxTextView.afterTextChangeEvents(binding.registerPasswordInputEt)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        adjustViewStatus();
                    }
                });
        // 绑定发送验证码点击事件
        RxView.clicks(binding.registerClickRequireTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        requireCode();
                    }
                });
        // 绑定注册信息点击事件
        RxView.clicks(binding.registerSignUpBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        beforeGoToFillInfoVerify();
                    }
                });
        RxView.clicks(binding.registerSchemeTv).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(new Intent(RegisterActivity.this, SchemeActivity.class));
                    }
                });
        RxView.clicks(binding.timeTv).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onBackPressed();
                    }
                });
        // One dialog is shared by the verify and code requests; each observer dismisses it on
        // success and on error.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(R.string.prompt_right_now_request));
    }

    private void beforeGoToFillInfoVerify() {
        String username = binding.registerUsernameInputEt.getText().toString();
        String verificationCode = binding.registerVerificationCodeEt.getText().toString();
        // Checks run in order: empty fields, then network, and only then the server call.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(verificationCode)) {
            showToast(getString(R.string.prompt_please_fill_phone_or_code_tips));
        } else if (!NetworkUtils.isConnected(this)) {
            showToast(getString(R.string.error_net2));
        } else {
            mProgressDialog.show();
            // The server answer goes to verifyObserver, which decides whether to move on.
            HttpMethods.getInstance().verityRegisterCode(verifyObserver, username, verificationCode, null);
        }
    }

    private void adjustRequireTvStatus() {
        String username = binding.registerUsernameInputEt.getText().toString();
        boolean match = !TextUtils.isEmpty(username) && pattern.matcher(username).matches();
        // During a countdown the timer task owns the button's enabled state, so typing cannot
        // re-enable it early.
        if (mTimer == null || mTimerTask == null) {
            binding.registerClickRequireTv.setEnabled(match);
        }
        binding.registerCurrentPosition1V.setEnabled(match);
        binding.registerUsernameCheckIv.setVisibility(match ? View.VISIBLE : View.GONE);
    }

    private void goToFillInfoActivity() {
        String username = binding.registerUsernameInputEt.getText().toString();
        String password = binding.registerPasswordInputEt.getText().toString();
        String verificationCode = binding.registerVerificationCodeEt.getText().toString();
        Intent intent = new Intent(this, FillInfoActivity.class);
        // The account type sent to FillInfoActivity is fixed here, whatever the user entered.
        intent.putExtra("extra_type", "teacher");
        intent.putExtra("extra_input_username", username);
        intent.putExtra("extra_input_password", password);
        intent.putExtra("extra_input_code", verificationCode);
        startActivity(intent);
    }


    private SingleObserver<Boolean> verifyObserver = new SingleObserver<Boolean>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(Boolean verified) {
            mProgressDialog.dismiss();
            // Moves on only when the server returns true; false shows a failure toast and keeps
            // the user here.
            if (verified) {
                goToFillInfoActivity();
            } else {
                showToast("手机号与验证码验证失败");
            }
        }

        @Override
        public void onError(Throwable e) {
            mProgressDialog.dismiss();
            // An error without a message dismisses the dialog silently.
            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                showToast(e.getMessage());
            }
        }
    };

    private SingleObserver<String> requireObserver = new SingleObserver<String>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(String s) {
            mProgressDialog.dismiss();
            showToast("已成功向" + s + "发送短信验证码，请注意查收");
            // The button is disabled before the countdown starts, and it stays disabled until the
            // last tick.
            binding.registerClickRequireTv.setEnabled(false);
            mTimer = new Timer();
            mTimerTask = new MyTimerTask(60);
            // No delay and a 1000 ms period. Ticks at 0 to 59 seconds show 60 down to 1, and the
            // tick at 60 seconds finds a count of 0 and resets the button.
            mTimer.schedule(mTimerTask, 0, 1000);
        }

        @Override
        public void onError(Throwable e) {
            mProgressDialog.dismiss();
            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                e.printStackTrace();
                showToast(e.getMessage());
            }
        }
    };

    private class MyTimerTask extends TimerTask {
        /**
         * The constructor overwrites this default; the request observer passes 60.
         */
        private int count = 60;

        public MyTimerTask(int count) {
            this.count = count;
        }

        @Override
        public void run() {
            // TimerTask runs on the Timer's own thread, so the view changes are posted to the main
            // thread.
            RegisterActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count > 0) {
                        // The post-decrement shows the current value and then lowers it, so the
                        // first tick shows the starting count.
                        binding.registerClickRequireTv.setText(String.format(codeTemplate, count--));
                    } else {
                        binding.registerClickRequireTv.setEnabled(true);
                        binding.registerClickRequireTv.setText(getString(R.string.prompt_require_verification_code));
                        // Clearing the timer fields here lets adjustRequireTvStatus control the
                        // button again.
                        stopTimer();
                    }
                }
            });

        }
    }


    private void requireCode() {
        String username = binding.registerUsernameInputEt.getText().toString();
        // The same phone check as adjustRequireTvStatus: the number must be non-empty and match
        // the pattern. A failing number gets a toast, with no request.
        if (TextUtils.isEmpty(username) || !pattern.matcher(username).matches()) {
            showToast(getString(R.string.prompt_telephone_verity_error));
        } else if (!NetworkUtils.isConnected(this)) {
            showToast(getString(R.string.error_net2));
        } else {
            mProgressDialog.show();
            // On success requireObserver receives a string, which is shown in the toast and starts
            // the countdown.
            HttpMethods.getInstance().requireRegisterCode(requireObserver, username, null);
        }
    }

    /**
     * 验证信息是否通过，进改变一些功能键的状态
     */
    private void adjustViewStatus() {
        String username = binding.registerUsernameInputEt.getText().toString();
        String password = binding.registerPasswordInputEt.getText().toString();
        String verificationCode = binding.registerVerificationCodeEt.getText().toString();
        boolean phoneValid = !TextUtils.isEmpty(username) && pattern.matcher(username).matches();
        boolean passwordValid = !TextUtils.isEmpty(password);
        boolean verificationCodeValid = !TextUtils.isEmpty(verificationCode);
        binding.registerCurrentPosition2V.setEnabled(verificationCodeValid);
        binding.registerCurrentPosition3V.setEnabled(passwordValid);
        // Sign-up needs a valid phone number and a non-empty password. The code is not checked
        // here, but beforeGoToFillInfoVerify rejects an empty code when clicked.
        binding.registerSignUpBtn.setEnabled(phoneValid && passwordValid);
    }

    /**
     * 显示短消息
     *
     * @param message 消息内容
     */
    private void showToast(String message) {
        // A single Toast is reused, so each new message replaces the previous text.
        if (mToast == null) {
            mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        }
        mToast.setText(message);
        mToast.show();
    }

    private void stopTimer() {
        // Cancels both the task and its Timer thread, and then nulls the fields; calling it again
        // with both fields null does nothing.
        if (mTimerTask != null) mTimerTask.cancel();

        if (mTimer != null) mTimer.cancel();

        mTimerTask = null;

        mTimer = null;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that no tick posts view updates after the activity is destroyed.
        stopTimer();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

}
