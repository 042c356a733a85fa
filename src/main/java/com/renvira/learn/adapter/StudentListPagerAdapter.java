/*
 * Supplies one StudentChildListFragment per entry of the items array, with each tab titled by its
 * entry and each fragment built with the entry's type and the shared course id and name.
 */
package com.renvira.learn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.fragment.StudentChildListFragment;
import com.renvira.learn.fragment.StudentListFragment;

public class StudentListPagerAdapter extends FragmentPagerAdapter {
    private final int mCourseId;
    private final String mCourseName;
    private OnItemClickListener onItemClickListener;
    private int curPosition;
    private final StudentListFragment.Item[] mItems;
    /**
     * Cache of created fragments, one slot per item; items must be non-null here, since the
     * constructor reads items.length.
     */
    private final StudentChildListFragment childListFragments[];

    public StudentListPagerAdapter(FragmentManager fm, int courseId, String courseName, StudentListFragment.Item[] items) {
        super(fm);
        this.curPosition = 0;
        this.mCourseId = courseId;
        this.mCourseName = courseName;
        this.mItems = items;
        this.childListFragments = new StudentChildListFragment[items.length];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mItems[position].title;
    }

    @Override
    public Fragment getItem(int childPosition) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for
        // that position, so curPosition holds the last page created, not the page shown. Cached
        // fragments are reused for later calls.
        curPosition = childPosition;
        if (childListFragments[childPosition]==null){
            childListFragments[childPosition] = StudentChildListFragment.newInstance(mItems[childPosition].type,mCourseId,mCourseName);
        }
        return childListFragments[childPosition];
    }

    @Override
    public int getCount() {
        return mItems!=null? mItems.length : 0;
    }

}
