/*
 * Shows a list of Banner items as pages in a ViewPager. Each page is a data-bound layout, and its
 * root view doubles as the key object that identifies the page. instantiateItem inflates and binds
 * the banner at a position, adds it to the container and wires a throttled click to the listener;
 * destroyItem removes the view again. notifyDataSetChanged stores the current count, so that many
 * following getItemPosition calls return POSITION_NONE and the pager rebuilds its existing pages
 * instead of keeping them.
 */
package com.renvira.applibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;
import com.renvira.applibrary.databinding.AdapterBannerItemBinding;
import com.renvira.applibrary.http.bean.Banner;
import com.renvira.applibrary.widget.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 广告页适配器
 */
public class AdapterBannerPager extends PagerAdapter {

    private List<Banner> banners;
    private OnItemClickListener mItemClickListener;
    /**
     * Number of getItemPosition calls that should still answer POSITION_NONE; notifyDataSetChanged
     * refills it and getItemPosition counts it down.
     */
    private int countNum = 0;

    public AdapterBannerPager(List<Banner> banners) {
        this.banners = banners;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check only works because instantiateItem returns the page's root view as
        // its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated with no parent; the addView call below attaches it to the pager.
        final AdapterBannerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.adapter_banner_item, null, false);
        binding.setVariable(BR.banner,banners.get(position));
        container.addView(binding.getRoot());
        // throttleFirst lets the first click through and drops any further clicks for two seconds;
        // the position reported is the one this page was created for.
        RxView.clicks(binding.getRoot()).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null){
                            mItemClickListener.OnItemClick(binding.getRoot(),banners.get(position),position);
                        }
                    }
                });
        return binding.getRoot();
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        // Set before the super call, because that call makes the pager ask getItemPosition about
        // its current pages.
        countNum = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // With 3 banners, the next three calls return POSITION_NONE as countNum goes 3, 2, 1, 0;
        // later calls fall back to the default answer.
        if (countNum>0){
            countNum--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
