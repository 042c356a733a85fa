/*
 * Shows the onboarding images in a ViewPager and leaves for LoginActivity as soon as the last
 * image is selected. imgIds fixes both the page count and the page order, and the page listener
 * compares against its last index. GuideSlidePagerAdapter inflates one image view per page and
 * adds it to, and removes it from, the pager itself.
 */
package com.renvira.learn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renvira.applibrary.CustomPageTransformer;
import com.renvira.applibrary.SimpleOnPageChangeListener;
import com.renvira.learn.R;

public class GuideActivity extends AppCompatActivity {
    private ViewPager mViewPager;
    private int[] imgIds = new int[]{R.mipmap.ic_guide_1, R.mipmap.ic_guide_2, R.mipmap.ic_guide_3};
    private LayoutInflater mLInflater;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Set before super.onCreate so the theme applies before any views are created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidectivity);
        mLInflater = LayoutInflater.from(this);
        mViewPager = findViewById(R.id.guide_viewpager);
        GuideSlidePagerAdapter guideSlidePagerAdapter = new GuideSlidePagerAdapter();
        mViewPager.setAdapter(guideSlidePagerAdapter);
        // 设置页面滚动监听器
        mViewPager.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // With three images the last index is 2, so merely swiping to the third page
                // navigates away; no button press is needed.
                if (index == imgIds.length - 1) {
                    // 最后一页时进入登录页
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GuideActivity.this.gotoLoginActivity();
                        }
                    });
                }
            }
        });
        // Passing true makes the pager draw pages in reverse order while CustomPageTransformer
        // animates them.
        mViewPager.setPageTransformer(true, new CustomPageTransformer());  //设置viewpager动画
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void gotoLoginActivity(){
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes the guide from the back stack, so pressing back from login does not
        // return here.
        finish();
    }
    /*往ViewPager添加的View适配器*/
    private class GuideSlidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count follows imgIds; it would be 0 if imgIds were null.
            if (imgIds != null) {
                return imgIds.length;
            }
            return 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call inflates a fresh view; pages are not recycled.
            View view = mLInflater.inflate(R.layout.guide_slide_img, null);
            ImageView imageView = view.findViewById(R.id.guide_img);
            imageView.setImageResource(imgIds[position]);
            // 把View添加到ViewPager
            container.addView(view);
            // The view itself is the page key, which is why isViewFromObject compares by identity
            // and destroyItem casts the object back to a View.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page rather than keep
            // existing ones.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
