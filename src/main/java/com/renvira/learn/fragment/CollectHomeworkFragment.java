/*
 * Shows the user's collected questions as one tab per question type. onCreateView loads the type
 * codes from a string-array resource and builds one list page per code. Each page receives its
 * code under "questionType", and its tab title is looked up from that code through
 * QuestionTypeEnum. A default Realm instance is opened in onCreate and closed in onDestroy.
 */
package com.renvira.learn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvira.applibrary.bean.QuestionTypeEnum;
import com.renvira.applibrary.databinding.FragmentTablayoutToolbBinding;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.learn.R;

import io.realm.Realm;

/**
 * 收藏的题目
 */
public class CollectHomeworkFragment extends BaseFrag {

    /**
     * Null until onCreateView runs; getCount returns 0 while it is null.
     */
    private String[] mQuestTypes;
    private Realm mRealm;

    public CollectHomeworkFragment() {

    }

    @Override
    public void OnNavigationClickListener(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each getDefaultInstance here is matched by the close in onDestroy.
        mRealm = Realm.getDefaultInstance();
        Bundle bundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be loaded before the adapter is attached, because getCount, getItem and
        // getPageTitle all index into it.
        mQuestTypes = getResources().getStringArray(R.array.questionTypeArray);
        FragmentTablayoutToolbBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tablayout_toolb, container, false);
        initToolbar(binding.getRoot(), true);
        setTitle(getResources().getString(R.string.collection_topic));
        binding.viewPager.setAdapter(new HomeworkPagerFragmentAdapter(getChildFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // scrollable tabs
        binding.tabLayout.setTabMode(0);
        // Keeps up to two pages on each side of the current one alive, so nearby lists are not
        // rebuilt when switching tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRealm != null) {
            mRealm.close();
        }
    }


    private class HomeworkPagerFragmentAdapter extends FragmentPagerAdapter {

        private HomeworkPagerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position){
            CollectionQuestionTypeFragment fragment = new CollectionQuestionTypeFragment();
            Bundle bundle = new Bundle();
            // This key matches the one CollectionQuestionTypeFragment reads in onCreate.
            bundle.putString("questionType", mQuestTypes[position]);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mQuestTypes == null ? 0 : mQuestTypes.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab label comes from the enum lookup for the code, not from the raw code string.
            return QuestionTypeEnum.getValueByType(mQuestTypes[position]);
        }
    }


    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        return false;
    }
}
