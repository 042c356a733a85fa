/*
 * Shows the students of one class in two pager tabs, the joined list and the waiting list, and
 * runs a toolbar batch mode for the tab on screen. onCreate reads the course from the arguments,
 * and onCreateView builds the pager from mItems. Batch mode is held in mBatchMode. Entering or
 * leaving it posts an InBatches event on EventBus carrying a tab type and a visibility, then
 * rebuilds the toolbar menu in code. Menu actions are forwarded to the current tab's
 * StudentChildListFragment. That child calls onStudentsChanged when students change, which ends
 * batch mode and refreshes both tabs.
 */
package com.renvira.learn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renvira.applibrary.databinding.FragmentTablayoutToolbBinding;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.learn.R;
import com.renvira.learn.adapter.StudentListPagerAdapter;
import com.renvira.learn.bean.InBatches;

import org.greenrobot.eventbus.EventBus;

/**
 * 学生管理：一个班级的已加入学生和待审核学生，分两个标签页。
 * The toolbar offers a batch mode for the current tab: check boxes appear on its rows, and the
 * checked students can then be approved or refused (waiting tab) or removed (joined tab) at once.
 */
public class StudentListFragment extends BaseFrag {

    /**
     * Argument keys read in onCreate, one for the course id and one for the course name, which
     * becomes the toolbar title.
     */
    public static final String COURSE_ID = "course_id";
    public static final String COURSE_NAME = "course_name";

    /**
     * Ids for the menu items that updateMenu adds in code and that OnMenuItemClickListener
     * dispatches on, counted up from Menu.FIRST.
     */
    private static final int MENU_BATCH = Menu.FIRST;
    private static final int MENU_ALLOW = Menu.FIRST + 1;
    private static final int MENU_REFUSE = Menu.FIRST + 2;
    private static final int MENU_REMOVE = Menu.FIRST + 3;
    private static final int MENU_CANCEL = Menu.FIRST + 4;

    /**
     * One tab: its title and the list type handed to StudentChildListFragment.
     */
    public static class Item {
        public final String title;
        public final int type;

        public Item(String title, int type) {
            this.title = title;
            this.type = type;
        }
    }

    /**
     * Tab order: joined students first, then students waiting for approval.
     */
    private final Item[] mItems = new Item[]{
            new Item("已加入", StudentChildListFragment.TYPE_JOINED),
            new Item("待审核", StudentChildListFragment.TYPE_WAIT)};

    /**
     * Stays 0 when there is no arguments bundle at all, and becomes -1 when a bundle exists but
     * lacks COURSE_ID.
     */
    private int mCourseId;
    private String mCourseName;
    private FragmentTablayoutToolbBinding mBinding;
    /**
     * Chooses which actions updateMenu shows. Starts false and is reset by a tab change and by
     * onStudentsChanged.
     */
    private boolean mBatchMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCourseId = bundle.getInt(COURSE_ID, -1);
            // With a bundle but no name, the title falls back to 学生管理. Without a bundle,
            // mCourseName stays null.
            mCourseName = bundle.getString(COURSE_NAME, "学生管理");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tablayout_toolb, container, false);
        initToolbar(mBinding.getRoot(), true);
        setTitle(mCourseName);
        // getCurrentType treats pager position i as mItems[i], so this array's order is also the
        // order used to look up tab types.
        mBinding.viewPager.setAdapter(new StudentListPagerAdapter(getChildFragmentManager(), mCourseId, mCourseName, mItems));
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // Both pages stay alive, so switching tabs does not reload them.
        mBinding.viewPager.setOffscreenPageLimit(mItems.length);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Batch mode belongs to one tab; changing tabs ends it.
                if (mBatchMode) {
                    for (Item item : mItems) {
                        // Posts GONE for every type, not just getCurrentType(), so the tab being
                        // left is hidden whichever page getCurrentItem already reports.
                        EventBus.getDefault().post(new InBatches(item.type, View.GONE));
                    }
                    mBatchMode = false;
                }
                // Rebuilds the menu because the batch actions differ per tab (通过/拒绝 or 移除) and
                // batch mode may just have ended.
                updateMenu();
            }
        });
        // First menu build. mBatchMode starts false, so only 批量 appears.
        updateMenu();
        return mBinding.getRoot();
    }

    @Override
    public void OnNavigationClickListener(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public int getMenuId() {
        // No menu resource is named. All items come from updateMenu.
        return 0;
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        // Resolved before the switch. It is null when no child fragment has the current type, and
        // then the action does nothing but the click still counts as handled.
        StudentChildListFragment child = getCurrentChild();
        switch (item.getItemId()) {
            case MENU_BATCH:
                setBatchMode(true);
                return true;
            case MENU_CANCEL:
                setBatchMode(false);
                return true;
            case MENU_ALLOW:
                if (child != null) {
                    child.allowChecked();
                }
                return true;
            case MENU_REFUSE:
                if (child != null) {
                    child.refuseChecked();
                }
                return true;
            case MENU_REMOVE:
                if (child != null) {
                    child.removeChecked();
                }
                return true;
        }
        // Ids that are not in the switch are left unhandled.
        return false;
    }

    /**
     * Called by a child after students were approved, refused or removed: both lists change (an
     * approved student moves to the joined tab), so every page reloads and batch mode ends.
     */
    public void onStudentsChanged() {
        // Runs first, so the check boxes of the current tab are hidden and the menu is back to 批量
        // before the lists reload.
        setBatchMode(false);
        // With the offscreen limit keeping both pages, this normally reaches both lists, which
        // matters because an approval moves a student from one list to the other.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof StudentChildListFragment) {
                ((StudentChildListFragment) fragment).refresh();
            }
        }
    }

    private int getCurrentType() {
        // Before the view exists, this falls back to page 0. Any position outside mItems is
        // clamped to 0, so position 2 gives TYPE_JOINED.
        int position = mBinding == null ? 0 : mBinding.viewPager.getCurrentItem();
        if (position < 0 || position >= mItems.length) {
            position = 0;
        }
        return mItems[position].type;
    }

    private StudentChildListFragment getCurrentChild() {
        int type = getCurrentType();
        // Matches by list type rather than by index, since the child manager's fragment list need
        // not follow page order.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof StudentChildListFragment
                    && ((StudentChildListFragment) fragment).getType() == type) {
                return (StudentChildListFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Shows or hides the check boxes of the current tab's rows and switches the toolbar actions.
     */
    private void setBatchMode(boolean batchMode) {
        mBatchMode = batchMode;
        // Only the current tab's rows toggle. Other tabs keep what they had.
        EventBus.getDefault().post(new InBatches(getCurrentType(), batchMode ? View.VISIBLE : View.GONE));
        updateMenu();
    }

    private void updateMenu() {
        // Without a toolbar there is no menu to build, and mBatchMode still changes.
        if (mToolbar == null) {
            return;
        }
        Menu menu = mToolbar.getMenu();
        // Cleared on every call so repeated rebuilds don't stack duplicate items.
        menu.clear();
        if (!mBatchMode) {
            menu.add(Menu.NONE, MENU_BATCH, 0, "批量").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            return;
        }
        // The waiting tab gets 通过 (order 0) and 拒绝 (order 1). The joined tab gets 移除 (order 0). In
        // both cases 取消 (order 2) sorts last.
        if (getCurrentType() == StudentChildListFragment.TYPE_WAIT) {
            menu.add(Menu.NONE, MENU_ALLOW, 0, "通过").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.add(Menu.NONE, MENU_REFUSE, 1, "拒绝").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            menu.add(Menu.NONE, MENU_REMOVE, 0, "移除").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        menu.add(Menu.NONE, MENU_CANCEL, 2, "取消").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
}
