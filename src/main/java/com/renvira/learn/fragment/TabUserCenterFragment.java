/*
 * Builds the "mine" screen: a data-bound header holding the user's details and shortcut rows,
 * placed inside an otherwise empty pull-to-refresh list. Stored user details are first read from
 * Realm by the saved token and bound to the header. Each resume asks the server for fresh details,
 * rebinds them and writes them back to Realm. Each shortcut row opens its screen through
 * SwitchFragmentActivity, with repeat taps throttled.
 */
package com.renvira.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.LoginInfo;
import com.renvira.applibrary.http.bean.UserInfo;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.SharePreferencesUtil;
import com.renvira.learn.BR;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.databinding.FragmentTabUsercenterBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 用户中心
 */
public class TabUserCenterFragment extends BaseFrag implements XRecyclerView.LoadingListener {
    private View rootView;
    private XRecyclerView mRecyclerView;
    private FragmentTabUsercenterBinding mBinding;

    /**
     * Opened in onCreate and closed in onDestroy; initdata and updateToLocal read and write
     * through it.
     */
    private Realm mRealm;
    private LoginInfo mLoginInfo;
    @Override
    public void OnNavigationClickListener(View view) {
        // The toolbar's navigation button closes the hosting activity.
        if(null!=getActivity())getActivity().finish();
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealm=Realm.getDefaultInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and reused; a reused view is detached from its old parent,
        // because a view may have only one parent.
        if(null==rootView){
            rootView=inflater.inflate(R.layout.fragment_base_list,container,false);
            initToolbar(rootView,false);
            setTitle(getResources().getString(R.string.title_fragment_mine));
            // The header comes from a separate data-binding layout and is added as the list's
            // header view, so it scrolls with the list.
            mBinding= DataBindingUtil.inflate(inflater, R.layout.fragment_tab_usercenter,container,false);
            initOnClickListener();
            mRecyclerView=rootView.findViewById(R.id.xRecyclerView);
            mRecyclerView.addHeaderView(mBinding.getRoot());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
            mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
            mRecyclerView.setLoadingListener(this);
            // The list gets an empty item set, so the header is the only thing shown.
            MultiTypeAdapter adapter=new MultiTypeAdapter();
            adapter.setItems(new Items());
            mRecyclerView.setAdapter(adapter);
            // Runs once per built view to show stored details before the network reply arrives.
            initdata();
        }else{
            ViewGroup parent=(ViewGroup) rootView.getParent();
            if(null!=parent){
                parent.removeView(rootView);
            }
        }
        return rootView;
    }
    private void initOnClickListener(){
        // throttleFirst passes the first tap and drops any more within two seconds, so a double
        // tap opens one screen.
        RxView.clicks(mBinding.layoutUserinfo)
                .throttleFirst(2,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //跳转界面
                        Observable.timer(800,TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                SwitchFragmentActivity.createUserInfo(getContext());
                            }
                        });
                    }
                });
        RxView.clicks(mBinding.layoutMessages)
                .throttleFirst(2,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SwitchFragmentActivity.createCollectionTopicFragment(getContext());
            }
        });
        RxView.clicks(mBinding.layoutCollection)
                .throttleFirst(2,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SwitchFragmentActivity.createCollectionVideoFragment(getContext());
            }
        });
        RxView.clicks(mBinding.layoutSettings)
                .throttleFirst(2,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SwitchFragmentActivity.createSettingFragment(getContext());
            }
        });
        RxView.clicks(mBinding.layoutCalendar)
                .throttleFirst(2,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SwitchFragmentActivity.scheduleListFragment(getContext());
            }
        });
        RxView.clicks(mBinding.layoutInformation)
                .throttleFirst(2,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SwitchFragmentActivity.createInfoCenter(getContext());
            }
        });
        RxView.clicks(mBinding.layoutAnswer)
                .throttleFirst(2,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the Q&A list with true as its second argument.
                SwitchFragmentActivity.createQAList(getContext(),true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the user on the main thread after a short timer, each time the fragment resumes.
        Observable.timer(800,TimeUnit.MICROSECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                getUserInfo();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null!=mRealm)mRealm.close();
    }

    private void  initdata(){
        if(null!=getContext()){
            // Nothing is bound when there is no saved token or no LoginInfo row with that token;
            // the header then stays empty until the network reply.
            String token= SharePreferencesUtil.getLocalToken(getContext());
            if(!TextUtils.isEmpty(token)){
                mLoginInfo=mRealm.where(LoginInfo.class).equalTo("token",token).findFirst();
                if(null!=mLoginInfo){
                    UserInfo userInfo=mLoginInfo.getOtherInfo();
                    if(null!=userInfo){
                        //绑定用户信息变量
                        mBinding.setVariable(BR.userInfo, userInfo);
                    }
                }
            }
        }

    }
    @Override
    public void onRefresh() {
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        mRecyclerView.loadMoreComplete();
    }
    private void getUserInfo(){
        // Skipped when detached or offline; the reply goes to mUserInfoObserver.
        if(null!=getContext()&& NetworkUtils.isConnected(getContext())){
            HttpMethods.getInstance().getUserInfo(mUserInfoObserver,HttpMethods.getNewSignParams(getContext()));
        }
    }
    //更新本地登录信息
    private void updateToLocal(final UserInfo userInfo){
        // Users without a telephone number are shown but not stored; nothing is written once Realm
        // is closed.
        if(TextUtils.isEmpty(userInfo.getTelephone())||mRealm.isClosed())return;
        // Runs synchronously on the calling thread, inserting the user or overwriting the row with
        // the same primary key.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                mRealm.copyToRealmOrUpdate(userInfo);
            }
        });
    }
    private Observer<UserInfo>mUserInfoObserver=new Observer<UserInfo>(){

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(UserInfo userInfo) {
            // A null reply changes nothing; otherwise the header is rebound first, then the stored
            // copy is updated.
            if(null!=userInfo){
                mBinding.setVariable(BR.userInfo, userInfo);
                updateToLocal(userInfo);
            }
        }

        @Override
        public void onError(Throwable t) {
        }

        @Override
        public void onComplete() {
        }
    };
}
