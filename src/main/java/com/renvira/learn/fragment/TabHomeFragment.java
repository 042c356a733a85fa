/*
 * Builds the home tab: a pull-to-refresh list whose header is a banner pager and whose body is a
 * MultiTypeAdapter over four fixed slots (menu links, recent homework events, latest courses,
 * schedule). updateData sends the banner request first and staggers the others with RxJava timers.
 * Each Observer wraps its response in a list bean, overwrites its slot in items and notifies the
 * adapter. Banners and courses are also written to a Realm opened in onCreate and closed in
 * onDestroy, and banners are read back from it when offline or on error. One click listener is
 * shared by the providers and dialogs; it routes by clicked view id or by the type of the clicked
 * object, launching activities, dialogs and the video picker or recorder, whose results come back
 * through onActivityResult.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.bean.AssignTypeEnum;
import com.renvira.applibrary.bean.DismissDialog;
import com.renvira.applibrary.bean.HomeworkList;
import com.renvira.applibrary.bean.HotNewsList;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.Banner;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.Course;
import com.renvira.applibrary.http.bean.Homework;
import com.renvira.applibrary.http.bean.HotNews;
import com.renvira.applibrary.http.bean.LatestCourses;
import com.renvira.applibrary.http.bean.LatestCoursesResponse;
import com.renvira.applibrary.http.bean.LatestCoursesTeacher;
import com.renvira.applibrary.http.bean.LatestCoursesTeacherResponse;
import com.renvira.applibrary.http.bean.LinkBean;
import com.renvira.applibrary.http.bean.LinkBeanList;
import com.renvira.applibrary.http.bean.Schedule;
import com.renvira.applibrary.http.bean.ScheduleList;
import com.renvira.applibrary.http.bean.TeacherChapter;
import com.renvira.applibrary.utils.CommonUtil;
import com.renvira.applibrary.utils.ImageHandler;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.MainActivity;
import com.renvira.learn.activity.PreviewVideoActivity;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.activity.TheClassActivity;
import com.renvira.learn.activity.WebViewActivity;
import com.renvira.learn.adapter.BannerAdapter;
import com.renvira.learn.provider.LinkBeanProvider;
import com.renvira.learn.provider.TabHomeHomeworkViewProvider;
import com.renvira.learn.provider.TabHomeLatestCoursesViewProvider;
import com.renvira.learn.provider.TabHomeScheduleViewProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName TabHomeFragment
 * @Description 首页
 */
public class TabHomeFragment extends BaseFrag implements XRecyclerView.LoadingListener {
    /**
     * Inflated once and kept across view recreations; onCreateView reuses it, and only the first
     * inflation sets up the list and starts loading.
     */
    private View rootView;

    /**
     * Set from outside through setMainActivity; the click listener calls moveToCoursePage and
     * moveToExamPage on it, so it must be set before those items can be clicked.
     */
    private MainActivity mainActivity;

    private XRecyclerView recyclerView;
    private MultiTypeAdapter multiTypeAdapter;

    /**
     * Adapter data with four fixed slots created in onCreateView: 0 menu links, 1 recent homework,
     * 2 latest courses, 3 schedule. Observers replace slots by index, so the order of the adds
     * there must match these indexes.
     */
    private Items items = new Items();
    /**
     * Kept so a DismissDialog event can close the class picker opened by getToSelectClass; it is
     * cleared after dismissal.
     */
    ClassDialogFragment classDialogFragment;

    private BannerAdapter bannerAdapter;
    private ViewPager bannerViewPager;
    /**
     * The same list instance is handed to BannerAdapter, so updateBannerView edits it in place and
     * notifies the adapter instead of giving it a new list.
     */
    private List<Banner> bannerList = new ArrayList<>();
    private Realm realm;
    /**
     * Course picked last in the class-and-chapter dialog; also passed as course_id to the class
     * picker, where it is still 0 until a course has been picked.
     */
    private int mCourseId;
    /**
     * Chapter picked in the class-and-chapter dialog, sent together with mCourseId when topic
     * assignment is opened.
     */
    private int mChapterId;
    ///////////////////////////////////////////////////////////////////////////
    // Event Methods
    ///////////////////////////////////////////////////////////////////////////

    public void setMainActivity(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Realm instance is bound to the thread that opens it, so every synchronous read through
        // this field has to run on the main thread.
        realm = Realm.getDefaultInstance();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps an instance that is already closed from being closed a second time.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Network Methods
    ///////////////////////////////////////////////////////////////////////////
    private void updateData() {
        //获取Banner列表
        getBannerList();
        /*Banner优先，其余请求错开时间*/
        Observable.timer(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    // Each timer callback runs on the main thread. The resulting order is banner
                    // at once, then recent events at 100 ms, courses at 200 ms, schedule at 300 ms
                    // and menu links here at 400 ms. The subscriptions are not kept, so a callback
                    // may fire after the fragment is detached; each getter returns early when
                    // getContext() is null.
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getLinkList();//菜单链接
                    }
                });

        Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        getRecentEvent();//最近事务
                    }
                });

        Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        getLatestCourses();//最新课程
                    }
                });
        //获取课表
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        getScheduleList();
                    }
                });
    }

    /**
     * 获取课程表
     */
    private void getScheduleList() {
        // Returns silently when detached or offline, leaving slot 3 as it is. Otherwise it sends
        // 0, 5 and the current local time, formatted as yyyy-MM-dd HH:mm:ss, with the parameters
        // from getNewSignParams; the reply goes to mScheduleObserver.
        if (getContext() == null) {
            return;
        }

        if (!NetworkUtils.isConnected(getContext())) {
            return;
        }
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String timeStr = timeFormat.format(new Date());
        HttpMethods.getInstance().getScheduleList(mScheduleObserver, 0, 5, timeStr,
                HttpMethods.getNewSignParams(getContext()));
    }

    private void getHotNewsList() {
        if (getContext() == null) {
            return;
        }

        if (!NetworkUtils.isConnected(getContext())) {
            return;
        }

        HttpMethods.getInstance().getHotNews(mHotNewsObserver, 10,
                HttpMethods.getNewSignParams(getContext()));
    }

    /**
     * 获取Banner接口
     */
    private void getBannerList() {
        // Unlike the other getters, being offline falls back to the Realm cache, so the header
        // still shows banners. Online, the reply goes to bannersObserver, which also caches it.
        if (getContext() == null) {
            return;
        }

        if (!NetworkUtils.isConnected(getContext())) {
            readLocalBanner();
            return;
        }
        HttpMethods.getInstance().getBannerList(bannersObserver, 10,
                HttpMethods.getNewSignParams(getContext()));
    }

    private void getRecentEvent() {
        if (getContext() == null) {
            return;
        }

        if (!NetworkUtils.isConnected(getContext())) {
            return;
        }

        // Passes 3 and the signing parameters; the reply fills slot 1 through
        // mRecentEventObserver.
        HttpMethods.getInstance().getRecentEvent(mRecentEventObserver, 3,
                HttpMethods.getNewSignParams(getContext()));
    }

    private void getLatestCourses() {
        if (getContext() == null) {
            return;
        }

        if (!NetworkUtils.isConnected(getContext())) {
            return;
        }

        // These values go to getOneTeacherCourses with 1 between them;
        // mLatestCoursesResponseObserver flattens the reply into slot 2.
        int currentIndex = 2;
        int pageSize = 3;
        HttpMethods.getInstance().getOneTeacherCourses(mLatestCoursesResponseObserver,
                currentIndex, 1, pageSize,
                HttpMethods.getNewSignParams(getContext()));
    }

    private void getLinkList() {
        if (getContext() == null) return;

        if (!NetworkUtils.isConnected(getContext())) {
            return;
        }

        // The reply replaces the menu in slot 0 only when it is non-empty.
        HttpMethods.getInstance().getMenuLinks(mLinkListObserver,
                "2",
                HttpMethods.getNewSignParams(getContext()));
    }

    ///////////////////////////////////////////////////////////////////////////
    // CacheData Methods
    ///////////////////////////////////////////////////////////////////////////

    private void saveLocalBanner(final List<Banner> banners) {
        // The upsert runs on Realm's background thread; the transaction's realm parameter is that
        // thread's own instance and shadows the field. copyToRealmOrUpdate replaces rows with the
        // same primary key, so repeated refreshes update banners rather than adding copies.
        if (realm.isClosed()) return;
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.copyToRealmOrUpdate(banners);
            }
        });
    }

    private void readLocalBanner() {
        if (realm.isClosed()) return;
        // Sorted newest first by createTime and capped at four: with six cached banners the four
        // newest are shown, with two cached banners both are shown.
        RealmResults<Banner> bannerList = realm.where(Banner.class).findAll().
                sort("createTime", Sort.DESCENDING);
        if (bannerList == null) return;
        if (bannerList.size() >= 4) {
            updateBannerView(bannerList.subList(0, 4));
        } else {
            updateBannerView(bannerList);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // View Methods
    ///////////////////////////////////////////////////////////////////////////

    private void initColumnListener() {

    }

    /**
     * 更新Banner
     */
    private void updateBannerView(List<Banner> list) {
        // A null or empty list keeps the banners already shown instead of blanking the header. The
        // adapter and image handler are built on the first call only, and later calls just notify.
        // Either way the handler is bound to the pager again and sent an empty message with what =
        // 1.
        if (getContext() == null) {
            return;
        }

        if (list != null && list.size() > 0) {
            bannerList.clear();
            bannerList.addAll(list);
        }

        if (bannerAdapter == null) {
            bannerAdapter = new BannerAdapter(getContext(), bannerList);
            bannerAdapter.setOnItemClickListener(mItemClickListener);
            bannerViewPager.setAdapter(bannerAdapter);
            imgHandler = new ImageHandler<>(getContext());
        } else {
            bannerAdapter.notifyDataSetChanged();
        }
        imgHandler.setViewPage(bannerViewPager);
        imgHandler.sendEmptyMessage(1);
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem menuItem) {
        return false;
    }

    @Override
    public void OnNavigationClickListener(View v) {

    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The view is inflated and wired once. On later calls the cached view is detached from its
        // previous parent, because Android will not add a view that already has a parent, and no
        // reload happens.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_list, container, false);
            initToolbar(rootView, false);
            setTitle(getResources().getString(R.string.title_fragment_home));

            // The banner layout becomes a header of the XRecyclerView, so it scrolls with the list
            // and sits above the four adapter slots.
            View headerView = inflater.inflate(R.layout.header_banner, container, false);
            if (headerView != null) {
                bannerViewPager = headerView.findViewById(R.id.guide_viewpager);
                recyclerView = rootView.findViewById(R.id.xRecyclerView);
                recyclerView.addHeaderView(headerView);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setRefreshProgressStyle(22);
            recyclerView.setLoadingMoreProgressStyle(7);
            recyclerView.setLoadingListener(this);
            recyclerView.setPullRefreshEnabled(true);
            // Pull-to-refresh triggers onRefresh; load-more stays off because the list has a fixed
            // set of four sections.
            recyclerView.setLoadingMoreEnabled(false);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // Each slot type gets its own provider, and every provider shares mItemClickListener,
            // so all of their clicks arrive in one place.
            multiTypeAdapter = new MultiTypeAdapter();
            multiTypeAdapter.register(LinkBeanList.class, new LinkBeanProvider(mItemClickListener));
            multiTypeAdapter.register(HomeworkList.class, new TabHomeHomeworkViewProvider(mItemClickListener));
            multiTypeAdapter.register(LatestCoursesResponse.class,
                    new TabHomeLatestCoursesViewProvider(mItemClickListener));
            multiTypeAdapter.register(ScheduleList.class, new TabHomeScheduleViewProvider(mItemClickListener));
            // Empty placeholders reserve slots 0 to 3 before any request returns. The observers
            // call items.set on these indexes, which throws IndexOutOfBoundsException on a shorter
            // list.
            items.add(new LinkBeanList());
            items.add(new HomeworkList());
            items.add(new LatestCoursesResponse());
            items.add(new ScheduleList());
            multiTypeAdapter.setItems(items);
            recyclerView.setAdapter(multiTypeAdapter);

            // Loading starts only after items and the adapter exist, because the observers write
            // into both.
            updateData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onRefresh() {
        // refreshComplete is called at once, so the spinner stops before the staggered requests
        // answer; their results arrive later through the observers.
        updateData();
        recyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Load-more is disabled in onCreateView; this only resets the footer state if it is ever
        // triggered.
        recyclerView.loadMoreComplete();
    }

    private Toast mToast;

    /**
     * One Toast is created and then reused with its text swapped, so repeated messages replace
     * each other instead of queueing. An empty message or a detached fragment shows nothing.
     */
    private void showToast(String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) return;
        if (mToast == null && getContext() != null) {
            mToast = Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT);
        }
        if (mToast == null) return;
        mToast.setText(errorMsg);
        mToast.show();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Life cycle Methods
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The network check comes first and applies to every request code: offline, a toast is
        // shown and any picked or recorded video is dropped.
        super.onActivityResult(requestCode, resultCode, data);

        if (!NetworkUtils.isConnected(getContext())) {
            showToast(getResources().getString(R.string.error_net2));
            return;
        }
        if (requestCode == PICK_VIDEO) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Only the first selected media item is used; its path goes to
                    // PreviewVideoActivity under video_path.
                    final ArrayList<BaseMedia> medias = Boxing.getResult(data);
                    if (medias != null && medias.size() > 0) {
                        BaseMedia media = medias.get(0);
                        if (media != null) {
                            String path = media.getPath();
                            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(path)) {
                                Intent intent = new Intent(getContext(), PreviewVideoActivity.class);
                                intent.putExtra("video_path", path);
                                startActivity(intent);
                            }
                        }
                    }
                }

            }
        }
        if (requestCode == VIDEO_CAPTURE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        Log.e("视频录制", uri + "\n");
                        // The capture result is a content Uri; CommonUtil turns it into a file
                        // path, and an empty path skips the preview.
                        String videoPath = CommonUtil.getRealPathFromURI(getContext(), uri);
                        Log.e("视频录制==", videoPath + "\n");
                        if (!TextUtils.isEmpty(videoPath)) {
                            Intent intent = new Intent(getContext(), PreviewVideoActivity.class);
                            intent.putExtra("video_path", videoPath);
                            startActivity(intent);
                        }

                    }
                }
            }
        }
    }


    /**
     * Request codes that let onActivityResult tell the Boxing picker result apart from the camera
     * capture result.
     */
    private static final int PICK_VIDEO = 100;
    private static final int VIDEO_CAPTURE = 101;

    private CreateClassDialogFragment mCreateClassDialogFragment;

    private void goToCreateClassDialogFragment() {
        new CreateClassDialogFragment().show(getFragmentManager(), "CreateClassDialogFragment");
    }

    private void getToSelectClass() {
        // A new dialog is built on each call, given mCourseId as course_id and the shared
        // listener; the field keeps it so dismissDialogFragment can close it.
        classDialogFragment = new ClassDialogFragment();
        classDialogFragment.setOnItemClickListener(mItemClickListener);
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", mCourseId);
        classDialogFragment.setArguments(bundle);
        classDialogFragment.show(getFragmentManager(), "ClassDialogFragment");
    }

    private void goToVideoRecorder() {
        // The result returns to onActivityResult under VIDEO_CAPTURE.
        Intent videoRecorder = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        startActivityForResult(videoRecorder, VIDEO_CAPTURE);
    }

    private void goToVideoFileChoice() {
        BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.VIDEO);
        // Started through this fragment, so the result is delivered to this fragment's
        // onActivityResult with PICK_VIDEO.
        Boxing.of(singleImgConfig).withIntent(getContext(), BoxingActivity.class).start(this, PICK_VIDEO);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Click Listener
    ///////////////////////////////////////////////////////////////////////////
    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        // The position-only overload handles plain view clicks. The ids here belong to the video
        // choice dialog opened under UPLOAD_RESOURCE, which receives this same listener.
        @Override
        public void OnItemClick(View v, int position) {
            if (v == null) return;

            switch (v.getId()) {
                case R.id.video_file_tv:
                    goToVideoFileChoice();
                    break;
                case R.id.video_record_tv:
                    goToVideoRecorder();
                    break;
            }
        }

        // The object overload dispatches on the runtime type of t. A section wrapper opens the
        // page for that whole section, and a single entry opens its own detail.
        @Override
        public void OnItemClick(View v, Object t, int position) {
            if (t instanceof LatestCoursesResponse) {
                mainActivity.moveToCoursePage();
            } else if (t instanceof LatestCourses) {
                LatestCourses courses = (LatestCourses) t;
                if (v != null) {//打开课程
                    TheClassActivity.startToTheClassActivity(getContext(), courses.getId());
                } else {//查看考勤
                    SwitchFragmentActivity.createCheckAttendance(getContext(), courses.getId(),
                            getString(R.string.prompt_manage_attendance));
                }
            } else if (t instanceof HomeworkList) {
                SwitchFragmentActivity.createInfoCenter(getContext());
            } else if (t instanceof Homework) {
                Homework homework = (Homework) t;
                // Homework type codes: "1" opens statistical analysis with the target URL and
                // course id, "6" opens the Q&A list at the target URL, and any other code opens
                // the course page.
                switch (homework.getType()) {
                    case "1":
                        SwitchFragmentActivity.createStatisticalAnalysis(getContext(),
                                homework.getTargetUrl(), "", -1, homework.getCourseId(), -1);
                        break;
                    case "6":
                        SwitchFragmentActivity.createQAList(getContext(), homework.getTargetUrl(), "答疑列表");
                        break;
                    default:
                        TheClassActivity.startToTheClassActivity(getContext(), homework.getCourseId());
                        break;
                }
            } else if (t instanceof ScheduleList) {
                SwitchFragmentActivity.scheduleListFragment(getContext());
            } else if (t instanceof Schedule) {
                Schedule schedule = (Schedule) t;
                SwitchFragmentActivity.createScheduleDetail(getContext(), schedule.getId());
            } else if (t instanceof LinkBean) {
                LinkBean linkBean = (LinkBean) t;
                // A key that begins with http is opened as a web page. Any other key is matched
                // against the fixed action names below, and an unknown key does nothing.
                if (linkBean.getKey().startsWith("http") || linkBean.getKey().startsWith("https")) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", linkBean.getKey());
                    startActivity(intent);
                } else {
                    switch (linkBean.getKey()) {
                        case "CLASS_ROOM":
                            goToSelectClassAndChapter(AssignTypeEnum.CLASS);
                            break;
                        case "SET_WORK":
                            goToSelectClassAndChapter(AssignTypeEnum.COMMON);
                            break;
                        case "QUERY_LIST":
                            SwitchFragmentActivity.createQAList(getContext(), false);
                            break;
                        case "ATTENDANCE_LIST":
                            getToSelectClass();
                            break;
                        case "TEST_LIST":
                            mainActivity.moveToExamPage();
                            break;
                        case "SCHEDULE_LIST":
                            SwitchFragmentActivity.scheduleListFragment(getContext());
                            break;
                        case "UPLOAD_RESOURCE":
                            // Upload is the only action that checks the network before its dialog
                            // opens; the dialog's choices come back through the position-only
                            // overload above.
                            if (!NetworkUtils.isConnected(getContext())) {
                                showToast(getResources().getString(R.string.error_net2));
                                return;
                            }
                            VideoChoiceModeDialogFragment fragment = new VideoChoiceModeDialogFragment();
                            fragment.setOnItemClickListener(mItemClickListener);
                            fragment.show(getFragmentManager(), "VideoChoiceModeDialogFragment");
                            break;
                        case "CREATE_CLASS":
                            goToCreateClassDialogFragment();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };

    private ClassAndChapterDialogFragment mClassAndChapterDialogFragment;

    private void goToSelectClassAndChapter(final AssignTypeEnum assignType) {
        // Each call builds a new dialog that carries the assign type. The dialog reports two picks
        // in turn: a course, which is only stored, then a chapter, which opens topic assignment
        // with the stored course. A chapter picked before any course uses the last stored
        // mCourseId, or 0.
        mClassAndChapterDialogFragment = new ClassAndChapterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("assign_type", assignType.getAssignType());
        mClassAndChapterDialogFragment.setArguments(bundle);

        mClassAndChapterDialogFragment.setOnItemClickListener(new OnItemClickListenerAdapter() {
            @Override
            public void OnItemClick(View v, Object t, int position) {
                if (t instanceof LatestCourses) {
                    LatestCourses courses = (LatestCourses) t;
                    mCourseId = courses.getId();
                } else if (t instanceof TeacherChapter) {
                    TeacherChapter chapter = (TeacherChapter) t;
                    mChapterId = chapter.getId();
                    SwitchFragmentActivity.createAssignTopic(getContext(), mCourseId,
                            mChapterId, assignType.getAssignType());
                }
            }

            @Override
            public void OnItemClick(View v, int position) {

            }
        });
        mClassAndChapterDialogFragment.show(getFragmentManager(), "ClassAndChapterDialogFragment");
    }

    /**
     * Runs on the main thread when a DismissDialog event is delivered; clearing the field lets a
     * later call create a fresh class picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissDialogFragment(DismissDialog event) {
        if (classDialogFragment != null) {
            classDialogFragment.dismiss();
            classDialogFragment = null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Observer Methods
    ///////////////////////////////////////////////////////////////////////////

    //轮播图接口
    private Observer<List<Banner>> bannersObserver = new Observer<List<Banner>>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {

        }

        @Override
        public void onNext(@NonNull List<Banner> banners) {
            // Online results are cached before they are shown, so readLocalBanner can show them
            // the next time the network is down.
            if (banners != null) {
                saveLocalBanner(banners);
                updateBannerView(banners);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            if (e != null) {
                showToast(e.getMessage());
            }

            // Errors fall back to the cached banners. If the cache is empty, updateBannerView
            // keeps whatever the header already shows.
            readLocalBanner();
        }

        @Override
        public void onComplete() {

        }
    };
    private ImageHandler imgHandler;
    //课表更新;
    private Observer<BaseListResponse<Schedule>> mScheduleObserver = new Observer<BaseListResponse<Schedule>>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {

        }

        @Override
        public void onNext(@NonNull BaseListResponse<Schedule> scheduleBaseListResponse) {
            // Rows are reversed in place before display, so the adapter sees them in the opposite
            // order to the server's. Errors are ignored, and the previous slot content stays.
            if (scheduleBaseListResponse != null) {
                ScheduleList list = new ScheduleList();
                list.setList(scheduleBaseListResponse.getRows());
                Collections.reverse(list.getList());
                items.set(3, list);
                if (multiTypeAdapter != null) {
                    multiTypeAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    private Observer<List<HotNews>> mHotNewsObserver = new Observer<List<HotNews>>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {

        }

        @Override
        public void onNext(@NonNull List<HotNews> newsList) {
            if (newsList != null) {
                HotNewsList list = new HotNewsList();
                list.setList(newsList);
                items.set(3, list);

                if (multiTypeAdapter != null) {
                    multiTypeAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };


    private Observer<LatestCoursesTeacherResponse> mLatestCoursesResponseObserver =
            new Observer<LatestCoursesTeacherResponse>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull LatestCoursesTeacherResponse latestCoursesResponse) {
                    // Flattens the teacher rows: each course of each row becomes one LatestCourses
                    // entry carrying that row's curriculum id and title. For example, rows with 3
                    // courses and 1 course give 4 entries, in row order. The result is cached
                    // before it replaces slot 2.
                    if (latestCoursesResponse != null) {
                        LatestCoursesResponse coursesResponse = new LatestCoursesResponse();
                        List<LatestCourses> latestCoursesList = new ArrayList<>();
                        for (LatestCoursesTeacher coursesTeacher : latestCoursesResponse.getRows()) {
                            for (Course course : coursesTeacher.getCourses()) {
                                latestCoursesList.add(LatestCourses.fromCourse(course,
                                        coursesTeacher.getCurriculumId(),
                                        coursesTeacher.getCurriculumTitle()));
                            }
                        }
                        coursesResponse.setRows(latestCoursesList);
                        saveCoursesToLocal(coursesResponse);
                        items.set(2, coursesResponse);
                        if (multiTypeAdapter != null) {
                            multiTypeAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };

    private Observer<List<Homework>> mRecentEventObserver = new Observer<List<Homework>>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {

        }

        @Override
        public void onNext(@NonNull List<Homework> homeworkList) {
            // A null reply is ignored, but an empty list still replaces slot 1.
            if (homeworkList != null) {
                HomeworkList list = new HomeworkList();
                list.setList(homeworkList);
                items.set(1, list);

                if (multiTypeAdapter != null) {
                    multiTypeAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // Shows a fixed message rather than the error text; banner errors show the exception
            // message instead.
            showToast("加载失败");
        }

        @Override
        public void onComplete() {

        }
    };

    private Observer<List<LinkBean>> mLinkListObserver = new Observer<List<LinkBean>>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {

        }

        @Override
        public void onNext(@NonNull List<LinkBean> homeworkList) {
            // An empty list is ignored, so slot 0 keeps the LinkBeanList placeholder or the
            // previous menu.
            if (homeworkList != null && homeworkList.size() > 0) {
                LinkBeanList list = new LinkBeanList();
                list.setList(homeworkList);
                items.set(0, list);

                if (multiTypeAdapter != null) {
                    multiTypeAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    private void saveCoursesToLocal(final LatestCoursesResponse latestCoursesResponse) {
        // Skips a null response, an empty row list and a closed Realm. The upsert runs
        // asynchronously like saveLocalBanner, so the cache can lag behind what slot 2 shows.
        if (latestCoursesResponse == null || realm.isClosed()) return;
        final List<LatestCourses> list = latestCoursesResponse.getRows();
        if (list != null && list.size() > 0) {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(list);
                }
            });
        }
    }
}
