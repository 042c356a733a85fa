/*
 * Signs a teacher in, either with phone and password or through WeChat authorization, and then
 * opens MainActivity. onCreate jumps straight to MainActivity when a stored token exists and the
 * first-run flag is cleared. Otherwise it inflates the data-bound layout, prefills saved
 * credentials and wires RxBinding streams for the buttons and input fields. Password login goes
 * through commit, which keeps the generated sign and timestamp in fields before HttpMethods.login
 * reports to mLoginInfoObserver. WeChat login goes through authorize and execteThirdLogin to
 * mLoginInfoMaybeObserver. Both observers end in hanldeLoginInfo, which rejects non-teacher roles,
 * stores the LoginInfo in Realm and the session values in preferences.
 */
package com.renvira.learn.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.renvira.applibrary.bean.RoleTypeEnum;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.LoginInfo;
import com.renvira.applibrary.utils.DataBindingUtils;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.SharePreferencesUtil;
import com.renvira.learn.BR;
import com.renvira.learn.R;
import com.renvira.learn.databinding.ActivityLoginTeaBinding;

import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends AppCompatActivity {


    private ActivityLoginTeaBinding mBinding;
    /**
     * Opened in onCreate and closed in onDestroy; saveToLocal writes through it.
     */
    private Realm mRealm;
    /**
     * Set only by commit; hanldeLoginInfo saves this pair with the returned token, so it must hold
     * the values used for the request.
     */
    private String mTempSign;
    private String mTempTimeStamp;
    /**
     * Shown by commit and dismissed through hideProgress by both observers and by onDestroy.
     */
    private ProgressDialog mProgressDialog;
    /**
     * One Toast is reused so that a new message replaces the one on screen instead of queueing
     * behind it.
     */
    private Toast mToast;

    /**
     * The WeChat openid from the last successful authorization, passed on as the token extra when
     * the account still has to be bound.
     */
    String mOpenId;
    /**
     * Captured on WeChat success; skipToRegisterThirdActivity reads the user name and icon from
     * it.
     */
    PlatformDb mPlatDB;//获取平台数据DB

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A non-empty stored token plus a cleared first-run flag, which hanldeLoginInfo clears on
        // success, counts as already signed in.
        if (!TextUtils.isEmpty(SharePreferencesUtil.getLocalToken(this)) && !SharePreferencesUtil.isFirst(this)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        // The theme is applied before super.onCreate and before the layout is inflated, so the
        // views pick it up.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        mRealm = Realm.getDefaultInstance();
        // createBinding must run before initInputData, which writes into mBinding.
        createBinding();
        initInputData();

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(R.string.action_sign_in_ing));
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down, so its window is not left
        // attached to a destroyed activity.
        hideProgress();
        super.onDestroy();
        if (mRealm != null)
            mRealm.close();
    }

    private void initInputData() {
        String userName = SharePreferencesUtil.getLocalUserName(this);
        String userPsd = SharePreferencesUtil.getLocalUserPwd(this);
        String userPhoto = SharePreferencesUtil.getLocalUserPhoto(this);
        // Prefills only when name, password and photo are all stored; if any one is empty, all
        // fields stay blank. These values come from the saves in hanldeLoginInfo.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPsd) && !TextUtils.isEmpty(userPhoto)) {
            mBinding.setVariable(BR.name, userName);
            mBinding.setVariable(BR.password, userPsd);
            DataBindingUtils.loadUserHead(mBinding.imageView, userPhoto);
        }
    }

    private void createBinding() {
        // Inflates the layout and sets it as the content view in one step; every view access below
        // goes through this binding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_tea);
        mBinding.toolbarTitle.setText(getString(R.string.app_name));
        // timeTv serves as the register link, so it gets the register label.
        mBinding.timeTv.setText(getString(R.string.action_register));
        //这里将订阅显示密码按钮
        RxCompoundButton.checkedChanges(mBinding.pasdShowCb)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The password field takes focus first; a checked box shows the plain text
                        // and an unchecked box masks it.
                        mBinding.loginEdPwd.requestFocus();
                        if (aBoolean)
                            mBinding.loginEdPwd
                                    .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        else
                            mBinding.loginEdPwd
                                    .setTransformationMethod(PasswordTransformationMethod.getInstance());

                        //将焦点移到最后一位
                        Editable et = mBinding.loginEdPwd.getText();
                        Selection.setSelection(et, et.length());
                    }
                });

        //这里为注册事件绑定
        RxView.clicks(mBinding.timeTv)
                .throttleFirst(2, TimeUnit.SECONDS)//这里按钮策略为2秒最多可生效一次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        LoginActivity.this.startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                    }
                });

        //这里订阅文本变化事件
        RxTextView.afterTextChangeEvents(mBinding.loginEdPhone)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        initSignBtn();
                    }
                });
        // Both fields re-run initSignBtn after every edit, so the button state always reflects the
        // current pair of values.
        RxTextView.afterTextChangeEvents(mBinding.loginEdPwd)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        initSignBtn();
                    }
                });

        //这里为登录事件绑定
        RxView.clicks(mBinding.signInBtn)
                .throttleFirst(2, TimeUnit.SECONDS)//这里按钮策略为2秒最多可生效一次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        LoginActivity.this.commit();
                    }
                });

        //这里为忘记密码事件绑定
        RxView.clicks(mBinding.loginProblemTv)
                .throttleFirst(2, TimeUnit.SECONDS)//这里按钮策略为2秒最多可生效一次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SwitchFragmentActivity.createChangePasswordFragment(getBaseContext(), true, "");
                    }
                });

        //微信登录
        RxView.clicks(mBinding.wechatLoginBtn)
                .throttleFirst(2, TimeUnit.SECONDS)//这里按钮策略为2秒最多可生效一次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        LoginActivity.this.authorize();
                    }
                });

        // The phone field starts with focus.
        mBinding.loginEdPhone.requestFocus();
    }

    /**
     * 输入框根据所有输入框的输入状态，确定是否可点击
     */
    private void initSignBtn() {
        String nickName = mBinding.loginEdPhone.getText().toString();
        String password = mBinding.loginEdPwd.getText().toString();

        // TextUtils.isEmpty only tests for null or zero length, so whitespace counts as input: " "
        // as the phone and "a" as the password enables the button.
        if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(password))
            mBinding.signInBtn.setEnabled(false);
        else
            mBinding.signInBtn.setEnabled(true);
    }

    /**
     * Handles the password-login response: it dismisses the progress dialog on a result or an
     * error, passes a non-null LoginInfo to hanldeLoginInfo and shows an error's message as a
     * toast.
     */
    private Observer<LoginInfo> mLoginInfoObserver = new Observer<LoginInfo>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(LoginInfo loginInfo) {
            hideProgress();
            if (loginInfo != null) {
                hanldeLoginInfo(loginInfo);
            }
        }

        @Override
        public void onError(Throwable e) {
            hideProgress();
            if (e != null)
                showToast(e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    };


    /**
     * Handles the WeChat-login response. An error whose message equals
     * HttpMethods.UNREGISTER_ACCOUNT_CODE is routed to registration instead of being shown; any
     * other error is shown as a toast.
     */
    private MaybeObserver<LoginInfo> mLoginInfoMaybeObserver = new MaybeObserver<LoginInfo>() {
        @Override
        public void onSubscribe(Disposable d) {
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
            // 8201: 第三方账号尚未绑定用户
            if (HttpMethods.UNREGISTER_ACCOUNT_CODE.equals(e.getMessage())) {
                // No toast of the raw code is shown here; skipToRegisterThirdActivity shows its
                // own prompt.
                skipToRegisterThirdActivity();
            } else {
                hideProgress();
                if (e != null)
                    showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };


    private void commit() throws Exception {
        // Moves focus from the text fields onto the sign-in button before their values are read.
        mBinding.signInBtn.setFocusableInTouchMode(true);
        mBinding.signInBtn.setFocusable(true);
        mBinding.signInBtn.requestFocus();
        String phone = mBinding.loginEdPhone.getText().toString();
        String psd = mBinding.loginEdPwd.getText().toString();

        // Checked before a sign is generated, so when offline no sign is produced and no dialog
        // appears.
        if (!NetworkUtils.isConnected(this)) {
            showToast(getResources().getString(R.string.error_net2));
            return;
        }
        Date nowDate = new Date();
        // generateSign produces the values that getLastSign and getLastTimestamp return. They are
        // copied into fields so hanldeLoginInfo can later save the same pair that went with this
        // request.
        HttpMethods.generateSign();
        mTempSign = HttpMethods.getLastSign();
        mTempTimeStamp = HttpMethods.getLastTimestamp();
        // An empty sign ends the attempt silently, before the dialog is shown.
        if (TextUtils.isEmpty(mTempSign)) {
            return;
        }
        mProgressDialog.show();
        HttpMethods.getInstance()
                .login(mLoginInfoObserver, phone, psd, mTempSign, mTempTimeStamp);

    }



    /**
     * Starts WeChat authorization through ShareSDK. Each listener callback hands its work to the
     * main thread with scheduleDirect.
     */
    private void authorize() throws Exception {
        Platform wechatPlat = ShareSDK.getPlatform(Wechat.NAME);

        ShareSDK.setActivity(LoginActivity.this);

        wechatPlat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Both values are stored before execteThirdLogin runs, because
                // skipToRegisterThirdActivity reads them if the account turns out to be unbound.
                mPlatDB = platform.getDb();//获取平台数据DB
                final String openid = (String) hashMap.get("openid");
                mOpenId = openid;


                AndroidSchedulers.mainThread()
                        .scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                execteThirdLogin(openid);
                            }
                        });
            }

            @Override
            public void onError(Platform platform, int i, final Throwable throwable) {
                AndroidSchedulers.mainThread()
                        .scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                showToast(throwable.toString());
                            }
                        });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                AndroidSchedulers.mainThread()
                        .scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                showToast("您已取消了微信登录");
                            }
                        });
            }
        });
        // Starts the flow; the result arrives through the listener set above.
        wechatPlat.showUser(null);
    }

    /**
     * Unlike commit, this path shows no progress dialog; when offline it shows a toast and
     * returns.
     */
    private void execteThirdLogin(String openId) {
        if (!NetworkUtils.isConnected(this)) {
            showToast(getResources().getString(R.string.error_net2));
            return;
        }
        HttpMethods.getInstance()
                .thirdlogin(mLoginInfoMaybeObserver, openId, "T");
    }

    private void skipToRegisterThirdActivity() {
        showToast("请先绑定用户信息");

        Intent intent = new Intent(this, RegisterThirdPartyAvtivity.class);
        // Passes the WeChat name, avatar URL and openid to the binding screen. The openid goes in
        // as the token extra.
        intent.putExtra(RegisterThirdPartyAvtivity.THIRD_LOGIN_INFO_NAME, mPlatDB.getUserName());
        intent.putExtra(RegisterThirdPartyAvtivity.THIRD_LOGIN_INFO_HEAD_URL, mPlatDB.getUserIcon());
        intent.putExtra(RegisterThirdPartyAvtivity.THIRD_LOGIN_INFO_TOKEN, mOpenId);
        startActivity(intent);
    }

    private void hanldeLoginInfo(LoginInfo loginInfo) {
        // A non-teacher role shows a toast and returns before anything is saved, so the user stays
        // on this screen.
        if (RoleTypeEnum.getRoleType(loginInfo.getRoleType()) != RoleTypeEnum.TEACHER) {
            showToast("教师端只能使用教师账号登录");
            return;
        }
        saveToLocal(loginInfo);
        // The password is read from the field as it stands at response time.
        String psd = mBinding.loginEdPwd.getText().toString();
        // Clearing the first-run flag, together with the token saved below, makes the shortcut in
        // onCreate apply on the next launch.
        SharePreferencesUtil.saveFirstState(LoginActivity.this, false);
        SharePreferencesUtil.saveLocalUserName(LoginActivity.this, loginInfo.getUsername());
        SharePreferencesUtil.saveLocalUserPhoto(LoginActivity.this, loginInfo.getOtherInfo().getAvatar());
        SharePreferencesUtil.saveLocalUserPwd(LoginActivity.this, psd);
        SharePreferencesUtil.saveLocalUserId(LoginActivity.this, loginInfo.getUserId());
        SharePreferencesUtil.saveLocalRoleType(LoginActivity.this, loginInfo.getRoleType());
        // The sign and timestamp are the ones kept by the last commit.
        SharePreferencesUtil.saveLocalSignParams(LoginActivity.this, mTempSign, mTempTimeStamp, loginInfo.getToken());
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    private void hideProgress() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    private void showToast(String msg) {
        // The first call creates the toast; every later call reuses it and only swaps the text.
        if (mToast == null)
            mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        mToast.setText(msg);
        mToast.show();
    }


    private void saveToLocal(final LoginInfo loginInfo) {
        // Nothing is written without a non-empty token. copyToRealmOrUpdate replaces the stored
        // object that has the same primary key, or inserts it if there is none.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getToken())) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(loginInfo);
                }
            });
        }
    }
}
