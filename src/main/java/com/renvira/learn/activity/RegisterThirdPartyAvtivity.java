/*
 * Lets a user who arrived through a third-party sign-in bind that identity to a school account and
 * then log in as a teacher. The intent supplies a display name, an avatar URL and a token. A
 * school picked in another screen comes back as a SchoolBean event. The user also fills in two
 * text fields. Pressing sign-in validates the input, generates a request sign, and calls
 * bind-then-login. On a teacher-role result, the LoginInfo is stored in Realm and shared
 * preferences and MainActivity is opened. The Realm instance, progress dialog and EventBus
 * registration live from onCreate to onDestroy.
 */
package com.renvira.learn.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.renvira.applibrary.bean.RoleTypeEnum;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.LoginInfo;
import com.renvira.applibrary.http.bean.SchoolBean;
import com.renvira.applibrary.utils.DataBindingUtils;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.SharePreferencesUtil;
import com.renvira.learn.R;
import com.renvira.learn.databinding.ActivityRegisterThirdPartyBinding;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterThirdPartyAvtivity extends AppCompatActivity {
    /**
     * Intent extra keys read by getIntentInfo; the caller puts the display name, avatar URL and
     * third-party token under them.
     */
    public static String THIRD_LOGIN_INFO_NAME = "THIRD_LOGIN_INFO_NAME";
    public static String THIRD_LOGIN_INFO_HEAD_URL = "THIRD_LOGIN_INFO_HEAD_URL";
    public static String THIRD_LOGIN_INFO_TOKEN = "THIRD_LOGIN_INFO_TOKEN";

    private ActivityRegisterThirdPartyBinding mBinding;
    /**
     * Set only by receiveSchoolItem and null until a school is picked; verifyThirdLoginInfo
     * rejects that case before bindThirdInfoThenLogin dereferences it.
     */
    private SchoolBean mSchoolBean;
    private Toast mToast;
    /**
     * The sign and timestamp generated for the bind request, kept so hanldeLoginInfo can save them
     * next to the token the server returns.
     */
    private String mTempTimeStamp;
    private String mTempSign;

    private Realm mRealm;
    private ProgressDialog mProgressDialog;
    /**
     * Captured in loginInfoMaybeObserver.onSubscribe and disposed in onDestroy, so a late response
     * is not delivered to a finished activity.
     */
    private Disposable mLoginDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and the layout inflation for it to apply to
        // the inflated views.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register_third_party);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(R.string.action_bind_ing));
        mRealm = Realm.getDefaultInstance();

        // createBinding writes a placeholder user name first, and getIntentInfo then replaces it
        // with the extra, so this order matters.
        createBinding();
        getIntentInfo();

        // Registered only after mBinding exists, because receiveSchoolItem writes into the binding
        // as soon as an event arrives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mLoginDisposable != null) {
            mLoginDisposable.dispose();
        }
        mRealm.close();
        hideProgress();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取第三方登录信息
     */
    private String token;

    private void getIntentInfo() {
        String userName = getIntent().getStringExtra(THIRD_LOGIN_INFO_NAME);
        mBinding.loginUsernameTv.setText(userName);
        String headUrl = getIntent().getStringExtra(THIRD_LOGIN_INFO_HEAD_URL);
        DataBindingUtils.loadUserHead(mBinding.imageView, headUrl);

        token = getIntent().getStringExtra(THIRD_LOGIN_INFO_TOKEN);
    }

    private void createBinding() {
        mBinding.loginUsernameTv.setText("用户");

        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With throttleFirst, only the first click in each two-second window opens the school
        // chooser; a double tap within two seconds opens it once.
        RxView.clicks(mBinding.chooseSchoolBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SwitchFragmentActivity.createChooseSchool(getBaseContext());
                    }
                });

        // Tapping the loginEdPhone field also opens the school chooser, because that field
        // displays the chosen school's name (see receiveSchoolItem).
        RxView.clicks(mBinding.loginEdPhone).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SwitchFragmentActivity.createChooseSchool(getBaseContext());
                    }
                });
        // Both text watchers recompute the sign-in button state, so it tracks every edit of either
        // field.
        RxTextView.afterTextChangeEvents(mBinding.loginEdPhone)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        initSignBtn();
                    }
                });

        RxTextView.afterTextChangeEvents(mBinding.loginEdPwd).subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
            @Override
            public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                initSignBtn();
            }
        });

        // Throttled like the other buttons, so a burst of taps starts at most one bind request per
        // two seconds.
        RxView.clicks(mBinding.signInBtn).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        verifyThirdLoginInfo();
                    }
                });
    }

    /**
     * The button is enabled only when loginEdPhone (school name) and loginEdPwd are both
     * non-empty; loginEdName is checked later, in verifyThirdLoginInfo.
     */
    private void initSignBtn() {
        String phone = mBinding.loginEdPhone.getText().toString();
        String pwd = mBinding.loginEdPwd.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
            mBinding.signInBtn.setEnabled(false);
        } else {
            mBinding.signInBtn.setEnabled(true);
        }
    }

    /**
     * Checks run in order (connectivity, loginEdPwd, school, name), and only the first failure is
     * shown. For example, an empty loginEdPwd with no school selected yields only the first
     * message.
     */
    private void verifyThirdLoginInfo() {
        if (NetworkUtils.isConnected(this)) {
            String pwd = mBinding.loginEdPwd.getText().toString();
            // Mapping a missing school to "" lets one isEmpty test cover both no selection and a
            // school with an empty id.
            String schoolId = mSchoolBean == null ? "" : mSchoolBean.getId();
            String name = mBinding.loginEdName.getText().toString();
            if (pwd.isEmpty()) {
                showToast("请先输入学号");
            } else if (schoolId.isEmpty()) {
                showToast("请先选择学校");
            }
            else if(name.isEmpty())
            {
                showToast("请先输入姓名");
            } else {
                try {
                    bindThirdInfoThenLogin();
                } catch (Exception e) {
                }
            }
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    private void bindThirdInfoThenLogin() throws Exception {
        if (NetworkUtils.isConnected(this)) {
            // The dialog stays up until one of the observer callbacks or onDestroy calls
            // hideProgress.
            mProgressDialog.show();
            // generateSign must run first; getLastSign and getLastTimestamp then return the pair
            // from this generation, which is later saved with the token.
            HttpMethods.generateSign();
            mTempSign = HttpMethods.getLastSign();
            mTempTimeStamp = HttpMethods.getLastTimestamp();

            String token = this.token;
            String type = "T"; // 教师
            String schoolCode = mSchoolBean.getThreeParty();
            // The user name sent is the loginEdPwd text, the field verifyThirdLoginInfo validates
            // with the student-number message.
            String userName = mBinding.loginEdPwd.getText().toString();
            String name=mBinding.loginEdName.getText().toString();
            HttpMethods.getInstance().bindThirdLoginInfoThenLogin(loginInfoMaybeObserver, token, type, schoolCode, userName,name);
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    private MaybeObserver<BaseResponse> mVerifyThirdLoginInfoObserver = new MaybeObserver<BaseResponse>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(BaseResponse baseResponse) {
            hideProgress();
            try {
                bindThirdInfoThenLogin();
            } catch (Exception e) {

            }
        }

        @Override
        public void onError(Throwable e) {
            hideProgress();
            if (e != null) {
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Receives the bind-then-login result. The progress dialog is hidden on both success and
     * error, a non-null LoginInfo goes to hanldeLoginInfo, and an error shows its message.
     */
    private MaybeObserver<LoginInfo> loginInfoMaybeObserver = new MaybeObserver<LoginInfo>() {
        @Override
        public void onSubscribe(Disposable d) {
            mLoginDisposable = d;
        }

        @Override
        public void onSuccess(LoginInfo loginInfo) {
            hideProgress();
            if (loginInfo != null) {
                hanldeLoginInfo(loginInfo);
            }
        }

        @Override
        public void onError(Throwable e) {
            hideProgress();
            if (e != null) {
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Only the TEACHER role proceeds; any other role gets a toast and stays on this screen. On
     * success the LoginInfo goes to Realm and its fields to preferences, then MainActivity starts
     * and this activity finishes.
     */
    private void hanldeLoginInfo(final LoginInfo loginInfo) {
        RoleTypeEnum roleTypeEnum = RoleTypeEnum.getRoleType(loginInfo.getRoleType());
        if (roleTypeEnum != RoleTypeEnum.TEACHER) {
            showToast("教师端只能使用教师账号登录");
        } else {
            showToast("登录成功");

            saveToLocal(loginInfo);

            String password = mBinding.loginEdPwd.getText().toString();
            // Clearing the first-state flag records that a login has completed on this device.
            SharePreferencesUtil.saveFirstState(this, false);
            SharePreferencesUtil.saveLocalUserName(this, loginInfo.getUsername());
            SharePreferencesUtil.saveLocalUserPhoto(this, loginInfo.getOtherInfo().getAvatar());
            SharePreferencesUtil.saveLocalUserId(this, loginInfo.getUserId());
            SharePreferencesUtil.saveLocalRoleType(this, loginInfo.getRoleType());
            // Stores the sign and timestamp captured in bindThirdInfoThenLogin together with the
            // token from this response.
            SharePreferencesUtil.saveLocalSignParams(this, mTempSign, mTempTimeStamp, loginInfo.getToken());

            Intent intent = new Intent(RegisterThirdPartyAvtivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Skipped when the token is empty. copyToRealmOrUpdate replaces any stored object with the
     * same primary key, and the transaction runs synchronously on the calling thread.
     */
    private void saveToLocal(final LoginInfo loginInfo) {
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getToken())) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(loginInfo);
                }
            });
        }
    }

    private void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Runs on the main thread because it updates views; the school chooser is expected to post the
     * chosen SchoolBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSchoolItem(SchoolBean schoolBean) {
        mSchoolBean = schoolBean;
        mBinding.loginEdPhone.setText(mSchoolBean.getName());
    }

    /**
     * A single Toast is reused, so a new message replaces the text of the one on screen instead of
     * queueing behind it.
     */
    private void showToast(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        }
        mToast.setText(message);
        mToast.show();
    }

}
