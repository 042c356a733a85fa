/*
 * Shows a paged list of videos in a pull-to-refresh list, lets the user like, comment on or share
 * each one, and starts recording or picking a new video. Pages arrive through mLVideoObserver, are
 * appended to mItems, shown by the MultiTypeAdapter and copied into Realm. Clicks record
 * mSelectedPositon and mSelectedVideo, which the favourite callback and the EventBus handlers
 * later read to update one row and its stored copy. Realm and EventBus are opened in onCreate and
 * released in onDestroy, so every storage helper checks that Realm is still open.
 */
package com.renvira.learn.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.LVideo;
import com.renvira.applibrary.http.bean.LVideoCollection;
import com.renvira.applibrary.provider.TabLVideoViewProvider;
import com.renvira.applibrary.utils.CommonUtil;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.PreviewVideoActivity;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.utils.ShareSDKUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabLVideoFragment extends BaseFrag implements XRecyclerView.LoadingListener {
    /**
     * Request codes that onActivityResult uses to tell a picked file from a fresh recording.
     */
    private static final int PICK_VIDEO=100;
    private static final int VIDEO_CAPTURE=101;
    /**
     * Rows asked for per request, and the size of each page appended on load more.
     */
    private static final int PAGE_SIZE=10;
    private View rootView;
    private Items mItems=new Items();
    private XRecyclerView mRecyclerView;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Last page response; onLoadMore needs its total and page number, and stays idle until the
     * first one arrives.
     */
    private BaseListResponse<LVideo> mTeacherCoursesResponse;
    /**
     * Page to request next; zero also tells onNext to clear the list before adding rows.
     */
    private int mNowPage=0;
    /**
     * Set on every row click and read later by async callbacks, so a second click before a reply
     * changes which row they update.
     */
    private int mSelectedPositon;
    private LVideo mSelectedVideo;
    private Toast mToast;
    /**
     * One listener shared by the choice dialog and the row provider; the two-argument form serves
     * the dialog, the three-argument form serves rows.
     */
    private OnItemClickListener mItemClickListener=new OnItemClickListenerAdapter(){
        @Override
        public void OnItemClick(View view, int position) {
            if(null!=view){
                int id=view.getId();
                switch (id){
                    //录制视频
                    case R.id.video_record_tv:
                        goToVideoRecorder();
                        break;
                    //选择视频
                    case R.id.video_file_tv:
                        goToVideoFileChoice();
                        break;
                    default:

                        break;
                }
            }
        }
        @Override
        public void OnItemClick(View view, Object item, int position) {
            mSelectedPositon=position;
            // Only LVideo rows are handled, but the position is stored before the type check.
            if(item instanceof LVideo){
                mSelectedVideo=(LVideo)item;
                int id=view.getId();
                switch (id){
                    //收藏
                    case R.id.good_img:
                        // A video already marked as collected gets a notice instead of a second
                        // favourite request.
                        if(mSelectedVideo.getCollectedStatus()==true){
                            showToast("该视频已收藏");
                        }else{
                            videoCollection(mSelectedVideo.getId());
                        }
                        break;
                    //评论
                    case R.id.comment_tv:
                        Log.d("TAG","mSelectedPosition："+mSelectedPositon);
                        //修改当前评论内容
                        SwitchFragmentActivity.videoComments(getContext(),mSelectedVideo.getId());
                        break;
                    //分享
                    case R.id.share_tv:
                        String shareUrl=mSelectedVideo.getVideoUrl();
                        String teacherName=mSelectedVideo.getUserName();
                        String title=mSelectedVideo.getTitle();
                        String snapUrl=mSelectedVideo.getSnapshot();
                        // Shares the video URL with the uploader's name, title and snapshot as the
                        // preview.
                        ShareSDKUtils util=new ShareSDKUtils(getContext());
                        util.share(shareUrl, teacherName,title,snapUrl);
                        break;
                    default:

                        break;
                }
            }
        }
    };
    @Override
    public void OnNavigationClickListener(View view) {

    }

    @Override
    public int getMenuId() {
        return R.menu.create;
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        int id=item.getItemId();
        switch (id){
            case R.id.create_mi:
                if(NetworkUtils.isConnected(getContext())){
                    VideoChoiceModeDialogFragment dialog=new VideoChoiceModeDialogFragment();
                    dialog.setOnItemClickListener(mItemClickListener);
                    dialog.show(getFragmentManager(),"VideoChoiceModeDialogFragment");
                }else{
                    showToast(getResources().getString(R.string.error_net2));
                }
                break;
        }
        return false;
    }

    private Realm mRealm;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Realm and EventBus stay open from here until onDestroy; the save helpers and the two
        // @Subscribe handlers depend on that span.
        mRealm=Realm.getDefaultInstance();
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreations, so the adapter setup and the first
        // load run only once per fragment.
        if(null==rootView){
            rootView=inflater.inflate(R.layout.fragment_base_list,container,false);
            initToolbar(rootView,false);
            setTitle("视频");
            mRecyclerView=rootView.findViewById(R.id.xRecyclerView);
            initMulitypeAdapter();
            // The first page is requested one second after the view is built, on the main thread.
            Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            getTeacherCourseList();
                        }
                    });
        }else{
            // A kept view may still belong to its old container, and a view can have only one
            // parent, so it is detached before being returned.
            ViewGroup parent=(ViewGroup) rootView.getParent();
            if(null!=parent){
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null!=mRealm)mRealm.close();
        EventBus.getDefault().unregister(this);
    }
    //取消收藏操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelCollectionStatus(LVideoCollection videoCollection){
        if(null!=videoCollection){
            for(int i=0;i<mItems.size();i++){
                LVideo temp=(LVideo)mItems.get(i);
                if(temp.getId()==videoCollection.getVideoId()){
                    temp.setIsCollect(0);
                    mItems.set(i,temp);
                    if(null!=mMultiTypeAdapter){
                        mMultiTypeAdapter .notifyDataSetChanged();
                    }
                    updateLocalVideo(temp);
                    break;
                }
            }
        }
    }
    /**
     * Fires nothing when detached or offline; the reply goes to mLVideoObserver with the current
     * page number.
     */
    public void getTeacherCourseList(){
        if(null!=getContext()){
            if(NetworkUtils.isConnected(getContext()))HttpMethods.getInstance()
                    .getTeacherVideoPages(mLVideoObserver,mNowPage,PAGE_SIZE, HttpMethods.getNewSignParams(getContext()));
        }

    }
    private void initMulitypeAdapter(){
        // Pull-to-refresh and load-more both call back into this fragment through the
        // LoadingListener.
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setLoadingListener(this);
        mMultiTypeAdapter=new MultiTypeAdapter();
        mMultiTypeAdapter.register(LVideo.class,new TabLVideoViewProvider(mItemClickListener));
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        // The adapter keeps mItems itself, so later changes to mItems show up after
        // notifyDataSetChanged without calling setItems again.
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        if(null!=getContext()&& NetworkUtils.isConnected(getContext())){
            mNowPage=0;
            getTeacherCourseList();
        }else{
            showToast(getResources().getString(R.string.error_net2));
        }
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        if(null!=mTeacherCoursesResponse){
            // With a total of 25 and 25 rows shown, the end notice appears; with 20 rows and
            // nowpage 1, page 2 is requested.
            if(mItems.size()>0&&mItems.size()>=mTeacherCoursesResponse.getTotal()){
                showToast(getResources().getString(R.string.already_footer_2));
            }else{
                mNowPage=mTeacherCoursesResponse.getNowpage();
                mNowPage++;
                getTeacherCourseList();
            }
        }
        // Ends the footer spinner in every branch, including before any response exists.
        mRecyclerView.loadMoreComplete();
    }
    private void goToVideoRecorder(){
        Intent intent=new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        startActivityForResult(intent,VIDEO_CAPTURE);
    }
    private void goToVideoFileChoice(){
        // Opens the Boxing picker in video mode; its result comes back under PICK_VIDEO.
        BoxingConfig config=new BoxingConfig(BoxingConfig.Mode.VIDEO);
        Boxing.of(config).withIntent(getContext(), BoxingActivity.class)
                .start(TabLVideoFragment.this,PICK_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When offline, no result is handled, for either request code.
        if(!NetworkUtils.isConnected(getContext())){
            showToast(getResources().getString(R.string.error_net2));
            return;
        }
        switch (requestCode){
            case PICK_VIDEO:
                if(Activity.RESULT_OK==resultCode&&null!=data){
                    // Only the first chosen item is used, and its file path is passed to the
                    // preview screen.
                    ArrayList<BaseMedia>result=Boxing.getResult(data);
                    if(null!=result&&result.size()>0){
                        BaseMedia media=result.get(0);
                        if(null!=media){
                            String videoPath=media.getPath();
                            if(!TextUtils.isEmpty(videoPath)){
                                if(!TextUtils.isEmpty(videoPath)){
                                    Intent intent=new Intent(getContext(),PreviewVideoActivity.class);
                                    intent.putExtra("video_path",videoPath);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
                break;
            case VIDEO_CAPTURE:
                if(Activity.RESULT_OK==resultCode&&null!=data){
                    Uri uri=data.getData();
                    if(null!=uri){
                        Log.e("视频录制",uri+"\n");
                        // The recorder returns a content URI, which is turned into a file path
                        // before the preview screen opens.
                        String videoPath= CommonUtil.getRealPathFromURI(getContext(),uri);
                        Log.e("视频录制==",videoPath+"\n");
                        if(!TextUtils.isEmpty(videoPath)){
                            Intent intent=new Intent(getContext(),PreviewVideoActivity.class);
                            intent.putExtra("video_path",videoPath);
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }
    /**
     * 展示Toast
     * @param message
     */
    private void showToast(String message){
        // One Toast is created and then reused through setText, so a new message replaces the
        // shown one instead of queueing behind it.
        if(isRemoving()||isDetached()) return;
        if(null==getContext()||TextUtils.isEmpty(message))return;
        if(null==mToast&&null!=getContext()){
            mToast=Toast.makeText(getContext(),message,Toast.LENGTH_SHORT);
        }
        mToast.setText(message);
        mToast.show();
    }
    //本地存储获取到的视频
    private void saveCousesToLacal(final List<LVideo>list){
        // Writes run on a background Realm transaction; copyToRealmOrUpdate inserts each video or
        // overwrites the stored row with the same primary key.
        if(null==mRealm||mRealm.isClosed())return;
        if(list!=null&&list.size()>0){
            mRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(list);
                }
            });
        }
    }
    //更新视频的状态
    private void updateLocalVideo(final LVideo video){
        if(null==mRealm||mRealm.isClosed())return;
        if(null!=video){
            mRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(video);
                }
            });
        }
    }
    //视频收藏请求
    private void videoCollection(int videoId){
        if(null!=getContext()&& NetworkUtils.isConnected(getContext())){
            HttpMethods.getInstance().videoCollection(mCollectionObserver,videoId, HttpMethods.getNewSignParams(getContext()));
        }else{
            showToast(getResources().getString(R.string.error_net2));
        }
    }
    //添加评论内容
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addComments(LVideo video){
        if(null!=video){
            // Replaces the row at one less than the position recorded at click time with the
            // updated video from the event.
            mItems.set(mSelectedPositon-1,video);
            if(null!=mMultiTypeAdapter){
                mMultiTypeAdapter.notifyDataSetChanged();
            }
        }
    }
    //---------------------*****请求接口回调处理*****--------------------------
    private Observer<BaseListResponse<LVideo>> mLVideoObserver=new Observer<BaseListResponse<LVideo>>(){
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseListResponse<LVideo> homeResponse) {
            // An empty or null page leaves mItems unchanged, even when a refresh asked for page
            // zero.
            if(null!=homeResponse){
                mTeacherCoursesResponse=homeResponse;
                List<LVideo>list=homeResponse.getRows();
                if (list!=null&&list.size()>0){
                    if(mNowPage==0)mItems.clear();
                    mItems.addAll(list);
                    //更新本地缓存
                    saveCousesToLacal(list);
                    if(null!=mMultiTypeAdapter){
                        mMultiTypeAdapter .notifyDataSetChanged();
                    }

                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if(null!=e){
                // Failures only show the exception message; page numbers and items stay as they
                // were.
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };
    private Observer<BaseResponse>mCollectionObserver=new Observer<BaseResponse>(){

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            if(null!=baseResponse){
                if(baseResponse.resultSuccess()){
                    showToast("收藏成功");
                    mSelectedVideo.setIsCollect(1);
                    mItems.set(mSelectedPositon-1,mSelectedVideo);
                    if(null!=mMultiTypeAdapter)mMultiTypeAdapter .notifyDataSetChanged();
                    //将信息保存到本地
                    updateLocalVideo(mSelectedVideo);
                }else{
                    showToast(baseResponse.getErrMsg());
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if(null!=t){
                showToast(t.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

}
