/*
 * Supplies ViewPager pages from a list of Banner beans, each page a data-bound view with its
 * banner set as the layout variable. Clicks on a page are throttled and passed to an optional
 * listener with that page's banner and position. Because getItemPosition always reports
 * POSITION_NONE, notifyDataSetChanged makes the pager rebuild every page.
 */
package com.renvira.learn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.BR;
import com.renvira.applibrary.databinding.AdapterBannerItemBinding;
import com.renvira.applibrary.http.bean.Banner;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BannerAdapter extends PagerAdapter {

    private List<Banner> banners;
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    private LayoutInflater mInflater;

    public BannerAdapter(Context context, List<Banner> banners) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.banners = banners;
    }

    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return banners != null ? banners.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Inflated without a parent and then added to the container, because a PagerAdapter must
        // add the page view itself.
        final AdapterBannerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.adapter_banner_item, null, false);
        binding.setVariable(BR.banner, banners.get(position));
        container.addView(binding.getRoot());
        // throttleFirst lets through the first click in each 2-second window and drops the rest.
        // The listener is read at click time, so it can be set after pages exist.
        RxView.clicks(binding.getRoot()).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(binding.getRoot(), banners.get(position), position);
                        }
                    }
                });
        // The root view itself is the page key, which isViewFromObject compares by identity and
        // destroyItem removes.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
