/*
 * Runs the settings screen: it shows the cache size and app version, loads the user's phone
 * binding and the server's push setting, and turns taps into navigation, cache clearing, an
 * upgrade check, a store link or logout. Requests go through HttpMethods with fresh sign params
 * and report back to one of three observers that update the binding's views. The push switch and
 * pushAllOn work as a pair: pushAllOn holds the last value the server confirmed, and setSettings
 * sends a request only while the switch differs from it. Click subscriptions live in mDisposables;
 * they are created in onCreateView and cleared in onDestroyView.
 */
package com.renvira.learn.fragment;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.activity.PrivacyAgreementActivity;
import com.renvira.applibrary.activity.SchemeActivity;
import com.renvira.applibrary.databinding.FragmentSettingBinding;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.ErrCode;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.TokenInvalid;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.SettingsBean;
import com.renvira.applibrary.http.bean.UserInfo;
import com.renvira.applibrary.utils.CommonUtil;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.SharePreferencesUtil;
import com.renvira.learn.AppTeacher;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.tencent.bugly.beta.Beta;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SettingFragment extends BaseFrag {

    /**
     * One Toast reused by showToast, so a new message replaces the text of the current toast
     * instead of queueing another one.
     */
    private Toast mToast;
    private FragmentSettingBinding mBinding;
    /**
     * The cache size format from resources, kept so the clear-cache handler can reuse it after
     * initViewData.
     */
    private String formatCacheSize;
    private ProgressDialog mProgressDialog;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Last push setting the server confirmed; false until getSettings gets an answer.
     */
    private boolean pushAllOn = false;
    private Observer<SettingsBean> settingsBeanObserver = new Observer<SettingsBean>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(SettingsBean bean) {
            if (bean != null) {
                // Any non-zero getPushAll counts as on. pushAllOn is assigned before the switch, so
                // the change listener finds them equal and sends no request.
                pushAllOn = bean.getPushAll() != 0;
                // Only a non-null bean updates the switch; a null one leaves the switch and
                // pushAllOn as they were.
                mBinding.receiveInfoSw.setChecked(pushAllOn);
            }
        }

        @Override
        public void onError(Throwable e) {
            showToast(e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    };

    private Observer<BaseResponse<String>> setSettingsBeanObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<String> response) {
            if (response != null) {
                if (response.getErrCode().equals(ErrCode.SUCCESS)) {
                    // pushAllOn follows the server value. It flips only on errCode "0000", after
                    // which it matches the switch again.
                    pushAllOn = !pushAllOn;
                    // If the user toggled again while the request was out, the switch now differs,
                    // and this call sends the newer state. Example: pushAllOn is false, the switch
                    // is turned on (sending 1) and turned off before the reply. The success sets
                    // pushAllOn true while the switch is false, so 0 is sent.
                    setSettings();
                    showToast("修改成功！");
                } else {
                    // Reverting the switch fires the change listener, but setSettings then finds
                    // it equal to pushAllOn and sends nothing.
                    mBinding.receiveInfoSw.setChecked(pushAllOn);
                    showToast("修改失败：" + response.getErrMsg());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed request also puts the switch back to the confirmed value.
            mBinding.receiveInfoSw.setChecked(pushAllOn);
            showToast(e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    };

    private UserInfo mUserInfo;
    private Observer<UserInfo> mUserInfoObserver = new Observer<UserInfo>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(UserInfo userInfo) {
            if (userInfo != null) {
                // Kept for the click handlers, which treat a null value (not yet loaded) the same
                // as an unbound phone.
                mUserInfo = userInfo;
                if (mUserInfo.getTelephoneActive()) {
                    // Keeps the first three characters and those from index 7 on, hiding the four
                    // between them: 13812345678 becomes 已绑定138****5678.
                    String phoneBindingTvTxt = "已绑定" + mUserInfo.getTelephone().substring(0, 3) + "****" + mUserInfo.getTelephone().substring(7);
                    mBinding.phoneBindingTv.setText(phoneBindingTvTxt);
                    mBinding.phoneBindingTv.setTextColor(Color.RED);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            showToast(e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public void OnNavigationClickListener(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the phone binding each time the fragment resumes, in addition to the request
        // made in onCreateView.
        getUserInfo();
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        initToolbar(mBinding.getRoot(), true);
        setTitle(getResources().getString(R.string.setting));

        // The progress dialog must exist before initViewListener, whose clear-cache handler shows
        // it.
        createProgressDialog();
        initViewData();
        initViewListener();
        getUserInfo();
        getSettings();
        return mBinding.getRoot();
    }

    private void initViewListener() {
        // Each clickable row uses throttleLast(800 ms). Within each 800 ms window only the last
        // tap passes, so a burst of taps acts once, up to 800 ms after it.
        mDisposables.add(RxView.clicks(mBinding.changePasswordTv)
                .throttleLast(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // Changing the password needs a bound phone, and its number is passed on
                        // to that screen.
                        if (mUserInfo != null && mUserInfo.getTelephoneActive()) {
                            if (getContext() != null) {
                                SwitchFragmentActivity.createChangePasswordFragment(getContext(), false, mUserInfo.getTelephone());
                            }
                        } else {
                            showToast("请先绑定手机");
                        }
                    }
                }));
        mDisposables.add(RxView.clicks(mBinding.layoutClearCache)
                .throttleLast(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // The cache is cleared synchronously on the main thread while the progress
                        // dialog is up.
                        showProgressDialgo();

                        if (getContext() != null) {
                            CommonUtil.clearAllCache(getContext());
                        }
                        // After a fixed 800 ms the dialog is hidden and the size is shown as 0.00M
                        // rather than measured again.
                        Observable.timer(800, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        hideProgressDialog();
                                        mBinding.cacheSizeTv.setText(String.format(formatCacheSize, "0.00M"));
                                    }
                                });
                    }
                }));
        mDisposables.add(RxView.clicks(mBinding.commentTv)
                .throttleLast(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // This opens the market app, and the store page through the http link
                        // only when no market app is available.
                        intent.setData(Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=" + AppTeacher.getInstance().getAppPackageName()));
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppTeacher.getInstance().getAppPackageName())));
                        } catch (ActivityNotFoundException e) {
                            startActivity(intent);
                        }
                    }
                }));
        mDisposables.add(RxView.clicks(mBinding.checkVersionTv)
                .throttleLast(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        Beta.checkUpgrade();
                    }
                }));
        mDisposables.add(RxView.clicks(mBinding.logoutTv)
                .throttleLast(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // Logging out blanks the three stored sign params and then posts
                        // TokenInvalid.INSTANCE, leaving the rest to subscribers of that event.
                        SharePreferencesUtil.saveLocalSignParams(getContext(), "", "", "");
                        EventBus.getDefault().post(TokenInvalid.INSTANCE);
                    }
                }));
        mDisposables.add(RxView.clicks(mBinding.phoneBindingLl)
                .throttleLast(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // A bound phone opens the binding screen with false and the current
                        // number; otherwise the screen opens with true and an empty number.
                        if (mUserInfo != null && mUserInfo.getTelephoneActive()) {
                            SwitchFragmentActivity.createBindPhone(getContext(), false, mUserInfo.getTelephone());
                        } else {
                            SwitchFragmentActivity.createBindPhone(getContext(), true, "");
                        }
                    }
                }));

        // Unlike the rows above, the switch is not throttled, so each change goes straight to
        // setSettings.
        mBinding.receiveInfoSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This fires for user taps and for programmatic setChecked calls alike.
                // setSettings drops those that match pushAllOn.
                setSettings();
            }
        });

        mBinding.registerAgreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SchemeActivity.class));
            }
        });

        mBinding.privacyAgreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PrivacyAgreementActivity.class));
            }
        });
    }

    @Override
    public void onDestroyView() {
        // clear rather than dispose leaves the container usable, so a recreated view can add new
        // click subscriptions in onCreateView.
        mDisposables.clear();
        super.onDestroyView();
    }

    private void getSettings() {

        // Without a context or network the switch is not updated from the server, and a network
        // error toast is shown.
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            HttpMethods.getInstance().getSettings(settingsBeanObserver, HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    private void setSettings() {

        // Maps the switch to the server's value: checked sends 1, unchecked sends 0.
        int checked = mBinding.receiveInfoSw.isChecked() ? 1 : 0;
        if (pushAllOn != mBinding.receiveInfoSw.isChecked()) {
            // Offline only a toast appears: the switch stays toggled and pushAllOn keeps its old
            // value, so the two differ until the switch is toggled back.
            if (getContext() != null && NetworkUtils.isConnected(getContext())) {
                HttpMethods.getInstance().setSettings(setSettingsBeanObserver, checked, HttpMethods.getNewSignParams(getContext()));
            } else {
                showToast(getResources().getString(R.string.error_net2));
            }
        }
    }

    private void getUserInfo() {

        if (getContext() != null) {
            // Unlike getSettings, this stays silent when there is no network.
            if (NetworkUtils.isConnected(getContext())) {
                HttpMethods.getInstance().getUserInfo(mUserInfoObserver, HttpMethods.getNewSignParams(getContext()));
            }
        }
    }

    private void showToast(String message) {
        // These guards skip the toast while the fragment is being removed, is detached or has no
        // context. They also drop empty messages, including a null throwable message.
        if (isRemoving()) return;
        if (isDetached()) return;
        if (getContext() == null) return;
        if (TextUtils.isEmpty(message)) return;

        if (mToast == null) {

            if (getContext() != null) {
                mToast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
            }
        }
        mToast.setText(message);
        mToast.show();
    }

    private void initViewData() {
        // 缓存
        formatCacheSize = getResources().getString(R.string.format_cache_size);
        // The total cache size from CommonUtil fills the format string from resources.
        mBinding.cacheSizeTv.setText(String.format(formatCacheSize, CommonUtil.getTotalCacheSize(getContext())));
        // 版本信息
        PackageManager packageManager = getContext().getPackageManager();
        String curVerS = getResources().getString(R.string.setting_cur_version_f);
        try {
            // The version name of this app's own package fills the check-version row; a failed
            // lookup only prints the stack trace and leaves the row's text as laid out.
            PackageInfo packageInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            mBinding.checkVersionTv.setText(String.format(curVerS, packageInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void createProgressDialog() {

        // The dialog is created only once per fragment instance, with a message that fits its one
        // use in this class, cache clearing.
        if (mProgressDialog == null) {

            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Cancelable, so back closes it early; the later hideProgressDialog then finds it not
            // showing and does nothing.
            mProgressDialog.setCancelable(true);
            mProgressDialog.setMessage("正在清除缓存...");
        }
        // The cancel listener is set on every call, including when the dialog already existed.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void showProgressDialgo() {

        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    public void goToMarket() {
        // Opens the app's store page in a market app; if no app can handle the link, the exception
        // is printed and nothing opens.
        Uri uri = Uri.parse("market://details?id=" + AppTeacher.getInstance().getAppPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
