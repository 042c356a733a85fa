/*
 * Loads the signed-in user's profile from the server when a connection exists and binds it into
 * the layout. Tapping the name, phone, email or signature rows opens an editor dialog pre-filled
 * with the text on screen. The fragment stays registered on EventBus from onCreate to onDestroy.
 * Each UserInfoEnum it receives is written into the held UserInfo, which is then rebound. The
 * request's Disposable is captured in onSubscribe and disposed when the view is destroyed, so a
 * late answer is dropped.
 */
package com.renvira.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.bean.UserInfoEnum;
import com.renvira.applibrary.databinding.FragmentUserInfoBinding;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.UserInfo;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.ToastUtils;
import com.renvira.learn.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息：the user's profile. Name, phone, email and signature each open UserInfoModifyFragment;
 * a successful save comes back as a UserInfoEnum on EventBus and is shown at once.
 */
public class UserInfoFragment extends BaseFrag {

    private FragmentUserInfoBinding mBinding;
    /**
     * Null until the first successful onNext. Until then, onModifySuccess ignores edits.
     */
    private UserInfo mUserInfo;
    /**
     * Captured in onSubscribe and disposed in onDestroyView.
     */
    private Disposable mUserInfoDisposable;

    public UserInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events reach this fragment for its whole
        // life, including while no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Disposing cuts off a request still in flight so its answer is never bound into a
        // destroyed view.
        if (mUserInfoDisposable != null) {
            mUserInfoDisposable.dispose();
            mUserInfoDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_info, container, false);
        initToolbar(mBinding.getRoot(), true);
        setTitle("个人信息");
        mBinding.setEnableEdit(true);

        // throttleFirst handles only the first click in each one-second window, so a double tap
        // opens one editor.
        RxView.clicks(mBinding.layoutName).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showModifyFragment(mBinding.nameTv, "修改姓名", UserInfoEnum.NAME);
            }
        });
        RxView.clicks(mBinding.layoutTelephone).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showModifyFragment(mBinding.telephoneTv, "修改手机号", UserInfoEnum.TELEPHONE);
            }
        });
        RxView.clicks(mBinding.layoutEmail).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showModifyFragment(mBinding.emailTv, "修改邮箱", UserInfoEnum.EMAIL);
            }
        });
        RxView.clicks(mBinding.layoutSignature).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showModifyFragment(mBinding.signatureTv, "修改个性签名", UserInfoEnum.SIGNATURE);
            }
        });

        // Runs on every view creation, so returning to this screen fetches the profile again.
        getUserInfo();
        return mBinding.getRoot();
    }

    private void getUserInfo() {
        // Requires both a context and a connection. Otherwise it shows the network error toast and
        // makes no request.
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            HttpMethods.getInstance().getUserInfo(mUserInfoObserver, HttpMethods.getNewSignParams(getContext()));
        } else {
            ToastUtils.show(getContext(), getString(R.string.error_net2));
        }
    }

    /**
     * A field initializer, so it exists from construction and is ready before onCreateView calls
     * getUserInfo.
     */
    private Observer<UserInfo> mUserInfoObserver = new Observer<UserInfo>() {
        @Override
        public void onSubscribe(Disposable d) {
            mUserInfoDisposable = d;
        }

        @Override
        public void onNext(UserInfo userInfo) {
            // A null answer, or one arriving before any view was inflated, changes nothing.
            if (userInfo != null && mBinding != null) {
                mUserInfo = userInfo;
                mBinding.setUserInfo(mUserInfo);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors with no message are swallowed silently.
            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                ToastUtils.show(getContext(), e.getMessage());
            }
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Posted by UserInfoModifyFragment after a successful save, with the new value as content.
     * Course fields are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifySuccess(UserInfoEnum userInfoEnum) {
        // Edits that arrive before the profile has loaded are dropped, not queued.
        if (mUserInfo == null || mBinding == null) {
            return;
        }
        switch (userInfoEnum) {
            case NAME:
                mUserInfo.setName(userInfoEnum.getContent());
                break;
            case TELEPHONE:
                mUserInfo.setTelephone(userInfoEnum.getContent());
                break;
            case EMAIL:
                mUserInfo.setEmail(userInfoEnum.getContent());
                break;
            // NUMBER is applied here even though no row on this screen opens an editor for it.
            case NUMBER:
                mUserInfo.setNumber(userInfoEnum.getContent());
                break;
            case SIGNATURE:
                mUserInfo.setPersonalSignature(userInfoEnum.getContent());
                break;
            // Any other enum value leaves the profile and the layout untouched.
            default:
                return;
        }
        // Rebinds the same mutated object so the changed field shows at once.
        mBinding.setUserInfo(mUserInfo);
    }

    /**
     * Opens the editor with a prompt title, the current value and the field type.
     */
    private void showModifyFragment(TextView subView, String title, UserInfoEnum userInfoEnum) {
        UserInfoModifyFragment userInfoModifyFragment = new UserInfoModifyFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        // The editor is seeded with the text currently shown, not with a value from mUserInfo.
        args.putString("subtitle", subView.getText().toString());
        // The enum travels as a Serializable, and the editor posts it back through EventBus
        // carrying the new content.
        args.putSerializable("type", userInfoEnum);
        userInfoModifyFragment.setArguments(args);
        userInfoModifyFragment.show(getChildFragmentManager(), "UserInfoModifyFragment");
    }

    @Override
    public void OnNavigationClickListener(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        // No menu items exist here, so no click is handled.
        return false;
    }

    @Override
    public int getMenuId() {
        return 0;
    }
}
