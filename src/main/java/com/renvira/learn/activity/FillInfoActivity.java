/*
 * Second registration step: it collects student number, real name and invitation code. It sends
 * them to HttpMethods.register together with the account details read from the starting Intent's
 * extras. initBaseData must run right after the binding is created, because it both reads the
 * extras and sets the binding's type variable. A progress dialog is shown while the request runs
 * and dismissed by registerObserver on either outcome. Success opens LoginActivity; failure toasts
 * the error message.
 */
package com.renvira.learn.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.activity.SchemeActivity;
import com.renvira.applibrary.databinding.ActivityFillInfoBinding;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.ToastUtils;
import com.renvira.learn.BR;
import com.renvira.learn.R;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class FillInfoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Intent extra keys read by initBaseData to recover the first step's username, password,
     * verification code and account type.
     */
    public static final String EXTRA_INPUT_USERNAME = "extra_input_username";
    public static final String EXTRA_INPUT_PASSWORD = "extra_input_password";
    public static final String EXTRA_INPUT_CODE = "extra_input_code";
    public static final String EXTRA_TYPE = "extra_type";
    /**
     * EXTRA_TYPE values; only TEACHER_TYPE is tested, and anything else counts as student.
     */
    public static final String STUDENT_TYPE = "student";
    public static final String TEACHER_TYPE = "teacher";
    private ActivityFillInfoBinding binding;
    private String username;
    private String password;
    private String verificationCode;
    private String requestType;
    private ProgressDialog mProgressDialog;
    /**
     * 2 for teacher and 1 otherwise; bound to the layout as BR.type.
     */
    private Integer type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_fill_info);
        initBaseData();
        binding.toolbarTitle.setText(getString(R.string.prompt_fill_info));
        // This listener is replaced at the end of onCreate by setNavigationOnClickListener(this),
        // whose onClick does the same back-and-finish.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        // Parses the string resource as HTML, so its markup is shown formatted rather than as raw
        // tags.
        binding.fillInfoSchemeTv.setText(Html.fromHtml(getResources().getString(R.string.prompt_register_scheme)));
        // throttleFirst passes the first tap and drops further taps for 2 seconds, so a quick
        // double tap opens only one SchemeActivity.
        RxView.clicks(binding.fillInfoSchemeTv).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(new Intent(FillInfoActivity.this, SchemeActivity.class));
                    }
                });
        // The same throttle keeps a double tap from sending the registration twice.
        RxView.clicks(binding.fillInfoSignUpBtn).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onRegisterClick();
                    }
                });
        binding.toolbar.setNavigationOnClickListener(this);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.prompt_right_now_request));
    }
    private void onRegisterClick(){
        String studentId = binding.fillInfoNoEt.getText().toString();
        String realName = binding.fillInfoRealnameEt.getText().toString();
        String invitationCode = binding.fillInfoTokenEt.getText().toString();
        // All three fields are required; TextUtils.isEmpty only rejects null or zero length, so a
        // field of spaces passes.
        if(TextUtils.isEmpty(studentId)||TextUtils.isEmpty(invitationCode)||TextUtils.isEmpty(realName)){
            ToastUtils.show(this, getString(R.string.prompt_please_fill_info_tips));
        }else{
            if(NetworkUtils.isConnected(this)){
                // Shown before the request; registerObserver dismisses it on success and on error.
                mProgressDialog.show();
                // Sends the stored intent extras plus the three typed fields; the outcome arrives
                // in registerObserver.
                HttpMethods.getInstance().register(registerObserver, requestType, username, verificationCode, password,realName, studentId,0,0,invitationCode,null);
            }else{
                ToastUtils.show(this,getString(R.string.error_net2));
            }
        }
    }

    private void initBaseData() {
        Intent fromIntent = this.getIntent();
        this.requestType = fromIntent.getStringExtra(FillInfoActivity.EXTRA_TYPE);
        this.username = fromIntent.getStringExtra(FillInfoActivity.EXTRA_INPUT_USERNAME);
        this.password = fromIntent.getStringExtra(FillInfoActivity.EXTRA_INPUT_PASSWORD);
        this.verificationCode = fromIntent.getStringExtra(FillInfoActivity.EXTRA_INPUT_CODE);

        // Example: EXTRA_TYPE "teacher" gives 2, while "student", any other value or a missing
        // extra (null) gives 1.
        type = TEACHER_TYPE.equals(this.requestType)?2:1;
        // setVariable needs binding already assigned, so initBaseData must be called after
        // setContentView.
        binding.setVariable(BR.type,type);
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a still-visible dialog from outliving the activity window.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The field initializer runs at construction, before onCreate, but its callbacks run only
     * after onRegisterClick starts a request, when mProgressDialog already exists.
     */
    private SingleObserver<Boolean> registerObserver = new SingleObserver<Boolean>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(Boolean value) {
            // The Boolean value is ignored; any success opens LoginActivity.
            mProgressDialog.dismiss();
            FillInfoActivity.this.startActivity(new Intent(FillInfoActivity.this, LoginActivity.class));
        }

        @Override
        public void onError(Throwable e) {
            mProgressDialog.dismiss();
            // A null error, or one without a message, just closes the dialog without a toast.
            if(e != null && !TextUtils.isEmpty(e.getMessage()))
                ToastUtils.show(FillInfoActivity.this, e.getMessage());
        }
    };
}
