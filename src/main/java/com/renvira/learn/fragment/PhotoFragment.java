/*
 * Shows a swipeable, zoomable full-screen preview of images whose URLs come from the fragment
 * arguments, with an index in the toolbar. onCreate reads the URL list, and onCreateView wires the
 * toolbar, the pager and a page listener that updates the index text. The inner adapter creates
 * one PhotoView per page and loads it with Glide.
 */
package com.renvira.learn.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.renvira.applibrary.widget.PhotoViewPager;
import com.renvira.learn.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片预览fragment
 */

public class PhotoFragment extends Fragment {
    /**
     * Argument key for the ArrayList of image URLs.
     */
    public static final String KEY_PHOTO = "photos";
    private List<String> mPhotoList = new ArrayList<>();
    private PhotoViewPager mViewPager;
    private TextView mTitleTv;
    private String mFormatPhotoIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retains this instance across configuration changes, so mPhotoList survives without being
        // read again.
        setRetainInstance(true);
        Bundle bdl = getArguments();
        if (bdl != null) {
            mPhotoList = bdl.getStringArrayList(KEY_PHOTO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        mFormatPhotoIndex = getResources().getString(R.string.format_photo);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        mTitleTv = view.findViewById(R.id.toolbar_title);
        // The index shown is 1-based while pager positions are 0-based, so the first page shows 1
        // out of the list size.
        mTitleTv.setText(String.format(mFormatPhotoIndex, 1, mPhotoList.size()));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        mViewPager = view.findViewById(R.id.viewPager);
        mViewPager.setAdapter(new SamplePagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // For example, selecting position 2 of 5 photos fills the format with 3 and 5.
                mTitleTv.setText(String.format(mFormatPhotoIndex, i + 1, mPhotoList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        return view;
    }

    /**
     * Page views are built on demand and removed when the pager releases them; each page object is
     * the view itself.
     */
    private class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPhotoList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Each page gets a black background, and the same default image is used both while
            // loading and on a load failure.
            photoView.setScaleType(ImageView.ScaleType.CENTER);
            photoView.setBackgroundColor(Color.BLACK);
            //加载图片
            Glide.with(container.getContext())
                    .load(mPhotoList.get(position))
                    .placeholder(R.mipmap.default_img)// 设置占位图
                    .error(R.mipmap.default_img)// 设置错误图
                    .into(photoView);
            // The page fills the pager; the returned view is what isViewFromObject compares
            // against.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
