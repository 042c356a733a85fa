/*
 * Shows one video in a player header above a paged list of its comments. It starts from a locally
 * cached Realm record found by id and falls back to a network detail request when none is cached.
 * initLVideoViewData fills the header binding whenever the video object arrives or changes.
 * Comment pages arrive through one shared observer that replaces the items on page 0 and appends
 * them on later pages. Collecting the video and receiving a new-comment event write into the video
 * record inside Realm transactions, and the video is posted over EventBus after collecting and on
 * destroy.
 */
package com.renvira.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.BR;
import com.renvira.applibrary.databinding.FragmentLvedioBinding;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.LVideo;
import com.renvira.applibrary.http.bean.VideoComment;
import com.renvira.applibrary.provider.VideoCommentsViewProvider;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.utils.ShareSDKUtils;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频评论页面
 */
public class VideoCommentsFragment extends BaseFrag implements XRecyclerView.LoadingListener{

    /**
     * Argument key for the video id; the same key carries the id into the comment-sending dialog.
     */
    public static final String VIDEO_ID="video_id";
    private View rootView;
    private XRecyclerView mRecyclerView;
    private MultiTypeAdapter mMulitypeAdapter;//多条目适配器

    private static final int PAGE_SIZE = 10;
    /**
     * Read from the arguments in onCreate: -1 when the key is missing, and it stays 0 when there
     * are no arguments at all.
     */
    private int mVideoId;//视频ID
    private int mVideoPosition;//视频位置
    /**
     * Opened in onCreate and closed in onDestroy; the writes to mLVideo in this class happen
     * inside transactions on this instance.
     */
    private Realm mRealm;

    /**
     * Handed to the adapter with setItems, so changing this list and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    private Items mItems = new Items();

    private Toast mToast;
    private FragmentLvedioBinding mHeaderBinding;

    /**
     * Last comment page received; onLoadMore reads its total and nowpage. It stays null until the
     * first page arrives, so load-more requests nothing before then.
     */
    private BaseListResponse<VideoComment> mTeacherCoursesResponse;
    /**
     * Page sent by getComments; 0 makes the observer clear the list before adding rows.
     */
    private int mNowPage = 0;
    /**
     * Holds only the newest comment request; subscribing a new one disposes an older one still in
     * flight, so a stale page cannot land after a newer one.
     */
    private Disposable mListDisposable;
    /**
     * Either the cached Realm record or the detail object returned by the network.
     */
    private LVideo mLVideo;


    /**
     * 点击事件监听
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View convertView, int position) {
        }

        @Override
        public void OnItemClick(View convertView, Object pojo, int position) {
        }
    };
    /**
     * 视频评论列表
     */
    private Observer<BaseListResponse<VideoComment>> mTeacherCoursesObserver = new Observer<BaseListResponse<VideoComment>>() {

        @Override
        public void onSubscribe(Disposable d) {
            if (mListDisposable != null && !mListDisposable.isDisposed()) {
                mListDisposable.dispose();
            }
            mListDisposable = d;
        }

        @Override
        public void onNext(BaseListResponse<VideoComment> categoryResponse) {
            if (categoryResponse != null) {
                mTeacherCoursesResponse = categoryResponse;
                List<VideoComment> list = mTeacherCoursesResponse.getRows();
                // A null or empty row list leaves the current items untouched, so a refresh that
                // returns nothing does not wipe the list.
                if (list != null && list.size() > 0) {
                    // Page 0 (first load or pull-to-refresh) replaces the list; later pages
                    // append, e.g. page 1 with 10 rows grows 10 items to 20.
                    if (mNowPage == 0) {
                        mItems.clear();
                    }
                    mItems.addAll(list);
                    if (mMulitypeAdapter != null) {
                        mMulitypeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 视频详情
     */
    private Observer<LVideo> mLVideoObserver = new Observer<LVideo>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(LVideo lVideo) {
            if (lVideo != null) {
                mLVideo = lVideo;
                initLVideoViewData();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null) {
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 视频收藏 返回
     */
    private Observer<BaseResponse> mCollectionObserver = new Observer<BaseResponse>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    showToast("收藏成功");
                    // The local update runs on the main thread after a 100 ms delay; the open
                    // check below skips it if the Realm has been closed in the meantime.
                    Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    if (mLVideo!=null && mRealm!=null && !mRealm.isClosed()){
                                        // Realm requires changes to a managed object to be made
                                        // inside a write transaction.
                                        mRealm.beginTransaction();//开启事务
                                        mLVideo.setIsCollect(1);
                                        mRealm.commitTransaction();//提交事务
                                        initLVideoViewData();
                                        // Lets other EventBus subscribers refresh their copy of
                                        // this video.
                                        EventBus.getDefault().post(mLVideo);//更新缓存的视屏数据
                                    }
                                }
                            });
                } else {
                    showToast(response.getErrMsg());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null) {
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };


    @Override
    public void OnNavigationClickListener(View v) {
        if (getActivity()!=null){
            getActivity().finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
        mRealm=Realm.getDefaultInstance();
        Bundle bundle=getArguments();

        if (bundle!=null){
            mVideoId=bundle.getInt(VIDEO_ID,-1);
            //根据条目ID获取视频详情
            mLVideo=mRealm.where(LVideo.class).equalTo("id",mVideoId).findFirst();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and kept; later calls detach the kept view from its old parent
        // before returning it, since a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_list, container,false);
            mHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lvedio, container, false);

            if (mLVideo==null){
                //如果没有缓存 加载视频详情
                getVideoDetail();
            }else {
                initLVideoViewData();
            }

            initListener();

            initToolbar(rootView,true);
            setTitle(getResources().getString(R.string.title_fragment_video));

            mRecyclerView = rootView.findViewById(R.id.xRecyclerView);
            // The header is added before the adapter is set in initMulitypeAdapter.
            mRecyclerView.addHeaderView(mHeaderBinding.getRoot());

            initMulitypeAdapter();//初始化
            // First request; mNowPage is still 0 here.
            getComments();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        //评论点击事件
        RxView.clicks(mHeaderBinding.commentTv).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SendCommentsFragment fragment=new SendCommentsFragment();
                Bundle bundle=new Bundle();
                bundle.putInt(VIDEO_ID,mVideoId);
                fragment.setArguments(bundle);
                fragment.show(getFragmentManager(),"submitCommentsFragment");
            }
        });
        //收藏点击事件
        RxView.clicks(mHeaderBinding.goodImg).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mLVideo!=null){
                    // A request is only sent when the video is not yet collected; there is no
                    // uncollect path here.
                    if (!mLVideo.getCollectedStatus()){
                        videoCollection(mLVideo.getId());
                    }
                }
            }
        });
        //分享点击事件
        RxView.clicks(mHeaderBinding.shareTv).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mLVideo!=null){
                    String url=mLVideo.getVideoUrl();
                    String userName=mLVideo.getUserName();
                    String name=mLVideo.getTitle();
                    String imageUrl=mLVideo.getSnapshot();
                    new ShareSDKUtils(getContext()).share(url,userName,name,imageUrl);
                }
            }
        });
    }

    /**
     * 设置视频各项参数
     */
    private void initLVideoViewData() {
        if (mLVideo!=null&& mHeaderBinding!=null){
            mHeaderBinding.setVariable(BR.lvideo, mLVideo);
            mHeaderBinding.jcVideoPlayerStandard.setUp(mLVideo.getVideoUrl(), 1, "");

            // The thumbnail is loaded only when there is a snapshot URL and the fragment still has
            // a context.
            if (!TextUtils.isEmpty(mLVideo.getSnapshot()) && getContext()!=null){
                Glide.with(getContext()).load(mLVideo.getSnapshot()).into(mHeaderBinding.jcVideoPlayerStandard.thumbImageView);
            }
            //收藏状态
            if (mLVideo.getCollectedStatus()){
                mHeaderBinding.goodImg.setImageResource(R.mipmap.ic_video_good_collected);
            }else {
                mHeaderBinding.goodImg.setImageResource(R.mipmap.ic_video_good);
            }
        }

    }

    /**
     * 添加一条评论
     * @param comment 评论数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addComments(VideoComment comment){
        if (comment!=null){
            mItems.add(0,comment);
            if( mMulitypeAdapter!=null){
                mMulitypeAdapter.notifyDataSetChanged();
            }

            if (mLVideo!=null){
                int count=mLVideo.getCommentNum();
                mRealm.beginTransaction();
                mLVideo.setCommentNum(++count);
                mRealm.commitTransaction();
                mHeaderBinding.commentTv.setText(String.valueOf(count));
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, a player still playing in the shared JCMediaManager is paused when a
        // video is loaded.
        if(mLVideo!=null){
            pause();
        }

    }

    /**
     * 暂停播放
     */
    private void pause() {
        // isPlaying and pause can throw IllegalStateException when the media player is in the
        // wrong state; it is caught and logged.
        try{
            if (JCMediaManager.instance().mediaPlayer != null && JCMediaManager.instance().mediaPlayer.isPlaying()) {
                JCMediaManager.instance().mediaPlayer.pause();
            }
        }catch (IllegalStateException e1){
            e1.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Posts the final state, including any comment-count or collect changes, before the
        // fragment goes away.
        if (mLVideo!=null){
            EventBus.getDefault().post(mLVideo);//更新缓存的视屏数据
        }
        JCVideoPlayer.releaseAllVideos();
        JCVideoPlayer.backPress();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Closed last; the collect timer checks isClosed before touching it.
        if (mRealm!=null){
            mRealm.close();
        }
    }

    /**
     * 视频详情
     */
    private void getVideoDetail() {
        // Without a context or a connection only a toast is shown and no request is made.
        if (getContext()!=null&& NetworkUtils.isConnected(getContext())){
            HttpMethods.getInstance().getVideoDetail(mLVideoObserver,mVideoId,HttpMethods.getNewSignParams(getContext()));
        }else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    /**
     * 请求评论列表数据
     */
    public void getComments() {
        if (getContext()!=null&&NetworkUtils.isConnected(getContext())){
            // Sends mNowPage and PAGE_SIZE; results go to mTeacherCoursesObserver.
            HttpMethods.getInstance().getLVideoComments(mTeacherCoursesObserver,
                    mVideoId,mNowPage,PAGE_SIZE, HttpMethods.getNewSignParams(getContext()));
        }else {
            showToast(getResources().getString(R.string.error_net2));
        }

    }

    /**
     * 初始化多条目适配器
     */
    private void initMulitypeAdapter() {
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setLoadingListener(this);
        mMulitypeAdapter = new MultiTypeAdapter();
        mMulitypeAdapter.register(VideoComment.class, new VideoCommentsViewProvider(mItemClickListener));
        mRecyclerView.setAdapter(mMulitypeAdapter);
        mMulitypeAdapter.setItems(mItems);
        mMulitypeAdapter.notifyDataSetChanged();
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        if (getContext()!=null&&NetworkUtils.isConnected(getContext())){
            // Reset to 0 so the observer replaces the list instead of appending.
            mNowPage=0;
            getComments();
        }else {
            showToast(getResources().getString(R.string.error_net2));
        }
        // The refresh indicator is stopped at once, without waiting for the response.
        mRecyclerView.refreshComplete();
    }

    /**
     * 加载更多回调
     */
    @Override
    public void onLoadMore() {
        if (mTeacherCoursesResponse!=null){
            // Stops at the total, e.g. total 23 and 23 items shows the footer toast; with no items
            // a request is still sent.
            if (mItems.size()>0&&mItems.size()>=mTeacherCoursesResponse.getTotal()){
                showToast(getResources().getString(R.string.already_footer_2));
            }else {
                // The next page is the server-reported nowpage plus one, e.g. nowpage 1 requests
                // page 2.
                mNowPage=mTeacherCoursesResponse.getNowpage();
                mNowPage++;
                getComments();
            }
        }
        mRecyclerView.loadMoreComplete();
    }

    /**
     * 显示 Toast 消息
     *  @param msg 消息内容
     */
    private void showToast(String msg) {
        // Nothing is shown when the fragment is leaving or detached, or when the message is empty.
        if (isRemoving() || isDetached() || getContext() == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // One Toast is reused, so a new message replaces the text already showing instead of
        // queueing.
        if (mToast == null && getContext() != null) {
            mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        }
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * 收藏
     * @param videoId 视频id
     */
    private void videoCollection(int videoId) {
        if (getContext()!=null&&NetworkUtils.isConnected(getContext())){
            // The result goes to mCollectionObserver, which updates the icon and Realm on success.
            HttpMethods.getInstance().videoCollection(mCollectionObserver,videoId,HttpMethods.getNewSignParams(getContext()));
        }else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        // No menu items are handled.
        return false;
    }

    @Override
    public int getMenuId() {
        return 0;
    }
}
