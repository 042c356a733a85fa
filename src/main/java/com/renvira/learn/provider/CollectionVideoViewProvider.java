/*
 * Shows LVideoCollection items in a multitype RecyclerView list as swipeable rows whose content
 * area and delete button both report taps to an optional listener. At creation, each holder gets
 * its binding and a swipe listener that auto-closes the row 2 seconds after opening starts, if it
 * is still open. Each bind sets the item on the binding, disposes the holder's previous
 * content-click subscription before making a new one, and subscribes the delete button. Both tap
 * handlers close an open row after the listener returns.
 */
package com.renvira.learn.provider;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.BR;
import com.renvira.applibrary.databinding.AdapterVideoCollectionBinding;
import com.renvira.applibrary.http.bean.LVideoCollection;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class CollectionVideoViewProvider extends ItemViewProvider<LVideoCollection, CollectionVideoViewProvider.ViewHolder> {

    private OnItemClickListener mItemClickListener;

    public CollectionVideoViewProvider(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final AdapterVideoCollectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.adapter_video_collection, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        // Registered in onCreateViewHolder, once per holder, so rebinding a recycled row adds no
        // further swipe listeners.
        binding.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            //展开2秒后若仍处于打开状态则自动关闭
            @Override
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);
                // The timer fires off the main thread; observeOn brings the status check and
                // close() back to it.
                Observable.timer(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // The row may already be closed by the time the timer fires, so
                                // close() is called only while it is still Open.
                                if (binding.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                                    binding.swipeLayout.close();
                                }
                            }
                        });
            }
        });
        return viewHolder;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final LVideoCollection videoCollection) {
        final AdapterVideoCollectionBinding binding = holder.getBinding();
        binding.setVariable(BR.videoCollection, videoCollection);
        //节流, 防止短时间内重复点击
        if (holder.clickDisposable != null) {
            // Without this, a click still held back by throttleLast from the previous bind could
            // reach the listener with the old item.
            holder.clickDisposable.dispose();
        }
        // throttleLast delays each tap to the end of its 1-second window and keeps only the last
        // one. Taps at 0.1 s and 0.6 s yield one event near 1.0 s.
        holder.clickDisposable = RxView.clicks(binding.layoutContent)
                .throttleLast(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(binding.layoutContent, videoCollection, holder.getAdapterPosition());
                        }
                        if (binding.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                            binding.swipeLayout.close();
                        }
                    }
                });
        // throttleFirst delivers the first delete tap at once and ignores further taps for 2
        // seconds. This subscription is not kept in clickDisposable.
        RxView.clicks(binding.deleteTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(binding.deleteTv, videoCollection, holder.getAdapterPosition());
                        }
                        if (binding.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                            binding.swipeLayout.close();
                        }
                    }
                });
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterVideoCollectionBinding binding;

        /**
         * Set by onBindViewHolder; null before the first bind.
         */
        Disposable clickDisposable;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public AdapterVideoCollectionBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterVideoCollectionBinding binding) {
            this.binding = binding;
        }
    }
}
