/*
 * Hosts the signed-in screens: a five-tab TabLayout kept in step with a ViewPager whose adapter
 * builds home, homework/exam, course, video and user-center fragments. onCreate requests runtime
 * permissions, handles a logout extra, registers with EventBus, builds the pager and tabs, then
 * starts JPush with the stored user id as the alias. A TokenInvalid event clears the stored sign
 * values and relaunches this activity with the logout extra; handleIntent then opens LoginActivity
 * and finishes. The Back and Home key codes move the task to the background instead of closing it.
 */
package com.renvira.learn.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.tabs.TabLayout;
import com.renvira.applibrary.fragment.BlankFragment;
import com.renvira.applibrary.http.TokenInvalid;
import com.renvira.applibrary.utils.SharePreferencesUtil;
import com.renvira.applibrary.widget.BaseViewPager;
import com.renvira.learn.R;
import com.renvira.learn.fragment.TabCourseFragment;
import com.renvira.learn.fragment.TabHomeFragment;
import com.renvira.learn.fragment.TabHomeworkExamFragment;
import com.renvira.learn.fragment.TabLVideoFragment;
import com.renvira.learn.fragment.TabUserCenterFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener,
        ViewPager.OnPageChangeListener {
    /**
     * Intent extra set by tokenInvalid and read by handleIntent.
     */
    private static final String KEY_LOGOUT = "logout";
    private BaseViewPager mViewPager;
    private TabLayout mTabLayout;
    private HomePagerFragmentAdapter mPagerFragmentAdapter;
    /**
     * Titles and icons pair up by index; getCount uses the title count, so both arrays must stay
     * the same length.
     */
    private String[] mTabTitle = {"首页", "作业", "课程", "视频", "我的"};
    private int[] mTabIndicatorImg = {R.drawable.tab_home_selector, R.drawable.tab_question_bank_selector,
            R.drawable.tab_course_selector, R.drawable.tab_community_selector, R.drawable.tab_me_selector};

    /**
     * The current and previous pager scroll states, kept by onPageScrollStateChanged and read by
     * onPageScrolled.
     */
    private int mScrollState;
    private int mPreviousScrollState;
    /**
     * Request code passed along with requestPermissions.
     */
    private static final int PERMISSION_CODES = 1001;
    private final static String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };


    /**
     * 极光推送相关
     */
    public static final int SET_ALIAS = 3293;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
         /*
        android 6.0 以上需要动态获取权限
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // requestPermission calls Activity.requestPermissions, which exists only from API 23
            // on, hence the guard.
            requestPermission();
        }

        super.onCreate(savedInstanceState);

        // The logout extra is handled before the EventBus registration and view setup.
        handleIntent(getIntent());
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_main);
        initView();
        initViewPager();
        initTabLayout();
        initListener();

        /*
        初始化推送sdk，及设置别名
         */
        initJPush();
    }

    /*
    初始化推送sdk，及设置别名
     */
    private void initJPush() {
        JPushInterface.setDebugMode(true); // 设置开启日志
        JPushInterface.init(getApplicationContext()); // 初始化 JPush

        //设置别名
        String lid = String.valueOf(SharePreferencesUtil.getLocalUserId(getApplicationContext()));
        System.out.println("JPUSH ID:" + lid);
        // SET_ALIAS is passed as the sequence number of this alias request; the alias is the user
        // id turned into a string.
        JPushInterface.setAlias(getApplicationContext(), SET_ALIAS, lid);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("-MainActivity--", "onNewIntent");
        // Lets a logout extra delivered to an existing instance reach handleIntent too.
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        mViewPager = findViewById(R.id.mainViewPager);
        mTabLayout = findViewById(R.id.mainTablayout);
    }

    private void initListener() {
        mTabLayout.addOnTabSelectedListener(this);
        mViewPager.addOnPageChangeListener(this);
    }

    private void initViewPager() {
        mPagerFragmentAdapter = new HomePagerFragmentAdapter(getSupportFragmentManager());
        mPagerFragmentAdapter.setMainActivity(this);
        mViewPager.setAdapter(mPagerFragmentAdapter);
        // Keeps up to three pages alive on each side of the current one. From page 0 that is pages
        // 0 to 3, so page 4 may be destroyed; from page 2 all five stay alive.
        mViewPager.setOffscreenPageLimit(3);
    }

    private void initTabLayout() {
        for (int i = 0; i < mTabTitle.length; i++) {
            // Each tab gets a custom icon-and-title view built from the pair at index i.
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabItemCustonView(mTabIndicatorImg[i], mTabTitle[i])));
        }
    }

    private View getTabItemCustonView(int imgid, String text) {
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.tablayout_img_tv, null);
        ImageView tabImg = view.findViewById(R.id.tab_img);
        TextView tabTitle = view.findViewById(R.id.tab_tv);
        tabImg.setImageResource(imgid);
        tabTitle.setText(text);
        // Only the course icon is widened by 25%: a width of 40 px becomes 50. MATCH_PARENT (-1)
        // and WRAP_CONTENT (-2) stay the same, because the cast truncates -1.25 to -1 and -2.5 to
        // -2.
        if (text.equals("课程")) {
            ViewGroup.LayoutParams layoutParams = tabImg.getLayoutParams();
            int rawWidth = layoutParams.width;
            int newWidth = (int) (rawWidth * 1.25f);
            layoutParams.width = newWidth;
            tabImg.setLayoutParams(layoutParams);
        }
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();

        //实时计算屏幕宽度
        Point size = new Point();
        // Refreshed on every resume into the static width field, so other code can read the
        // current screen width.
        this.getWindowManager().getDefaultDisplay().getSize(size);
        width = size.x;

    }

    /**
     * Besides building the five pages, keeps a reference to the homework/exam fragment so a
     * request to show its inner page 2 can be forwarded now or applied when the fragment is
     * created.
     */
    private class HomePagerFragmentAdapter extends FragmentPagerAdapter {

        private boolean moveToExam = false;
        private TabHomeworkExamFragment homeworkExamFragment = null;
        private MainActivity mainActivity;

        private HomePagerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setMainActivity(MainActivity activity) {
            mainActivity = activity;
        }

        public void setMoveToExam() {
            // If the fragment already exists, the request is forwarded at once; otherwise getItem
            // applies the flag when it creates the fragment and then clears it.
            moveToExam = true;
            if (homeworkExamFragment != null) {
                homeworkExamFragment.setCurrentItem(2);
            }
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    TabHomeFragment homeFragment = new TabHomeFragment();
                    homeFragment.setMainActivity(mainActivity);
                    return homeFragment;
                case 1:
                    // getItem runs only when the fragment manager has no existing fragment for
                    // this position, so the reference is also refreshed in instantiateItem.
                    homeworkExamFragment = new TabHomeworkExamFragment();
                    if (moveToExam) {
                        homeworkExamFragment.setCurrentItem(2);
                        moveToExam = false;
                    }
                    return homeworkExamFragment;
                case 2:
                    return new TabCourseFragment();
                case 3:
                    return new TabLVideoFragment();
                case 4:
                    return new TabUserCenterFragment();
                default:
                    return new BlankFragment();

            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a fragment restored by the fragment manager without
            // calling getItem. The activity link and the homework reference are therefore
            // re-applied here.
            Object item = super.instantiateItem(container, position);
            if (item instanceof TabHomeFragment) {
                ((TabHomeFragment) item).setMainActivity(mainActivity);
            } else if (item instanceof TabHomeworkExamFragment) {
                homeworkExamFragment = (TabHomeworkExamFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return mTabTitle.length;
        }
    }

    public static int width;

    public void moveToExamPage() {
        // The flag is set before the page switch, so a fragment created by that switch already
        // sees it.
        if (mPagerFragmentAdapter != null) {
            mPagerFragmentAdapter.setMoveToExam();
        }
        if (mViewPager != null) {
            mViewPager.setCurrentItem(1);
        }
    }

    public void moveToCoursePage() {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(2);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // false switches pages without a smooth-scroll animation.
        mViewPager.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTabLayout != null) {
            // The third argument is true only during a user drag, or while settling right after
            // one.
            boolean updateIndicator = mScrollState == ViewPager.SCROLL_STATE_DRAGGING
                    || (mScrollState == ViewPager.SCROLL_STATE_SETTLING
                    && mPreviousScrollState == ViewPager.SCROLL_STATE_DRAGGING);
            mTabLayout.setScrollPosition(position, positionOffset, updateIndicator);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the selected tab in step with the swiped page; the selection calls onTabSelected,
        // which sets the page that is already current.
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The previous state must be shifted before the new state is stored, or onPageScrolled
        // loses the drag-then-settle pair.
        mPreviousScrollState = mScrollState;
        mScrollState = state;
    }

    @Override
    public void onBackPressed() {
        // The task is moved to the background before the default Back handling runs.
        moveTaskToBack(true);
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //all as back
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            moveTaskToBack(true);
            // Returning true consumes the key, so super.onKeyDown does not handle it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            // Defaults to false, so ordinary launches pass through unchanged.
            boolean isLogout = intent.getBooleanExtra(KEY_LOGOUT, false);
            if (isLogout) {
                Intent intentLogin = new Intent(this, LoginActivity.class);
                startActivity(intentLogin);
                finish();
            }
        }
    }

    /**
     * Runs on the main thread with priority 1. It then relaunches this activity with the logout
     * extra, and handleIntent sends the user to LoginActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void tokenInvalid(TokenInvalid attendInvalid) {
        // Empty sign, timestamp and token make the check in LoginActivity.onCreate fail, so the
        // login form is shown.
        SharePreferencesUtil.saveLocalSignParams(this, "", "", "");
        Intent logout = new Intent(this, MainActivity.class);
        logout.putExtra(KEY_LOGOUT, true);
        startActivity(logout);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void tokenInvalidPosting(TokenInvalid attendInvalid) {
        // Cancels further delivery of this TokenInvalid event. EventBus allows cancelEventDelivery
        // only from a POSTING subscriber.
        EventBus.getDefault().cancelEventDelivery(attendInvalid);
    }

    /*
       申请权限
         */
    private void requestPermission() {
        List<String> needRequestPermissionList = new ArrayList();
        // Collects only the permissions not yet granted. If camera is already granted, the other
        // three are requested; if all four are granted, no request is made.
        for (String perm : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(perm);
            }
        }
        if (needRequestPermissionList.size() > 0) {
            requestPermissions(needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]), PERMISSION_CODES);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
