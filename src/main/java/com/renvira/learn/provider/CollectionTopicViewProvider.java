/*
 * Shows CollectionTopic items in a multitype RecyclerView list as swipeable rows with a content
 * area and a delete button, both reporting taps to an optional listener. onCreateViewHolder
 * inflates the data-binding layout, stores the binding in ViewHolder, and attaches a swipe
 * listener that closes the row 2 seconds after it starts opening if it is still open.
 * onBindViewHolder sets the item on the binding, replaces the holder's content-click subscription
 * and subscribes the delete button. Both handlers close an open row after notifying the listener.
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
import com.renvira.applibrary.databinding.AdapterCollectionTopicBinding;
import com.renvira.applibrary.http.bean.CollectionTopic;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class CollectionTopicViewProvider extends ItemViewProvider<CollectionTopic, CollectionTopicViewProvider.ViewHolder> {

    private OnItemClickListener mItemClickListener;

    public CollectionTopicViewProvider(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final AdapterCollectionTopicBinding binding = DataBindingUtil.inflate(inflater, R.layout.adapter_collection_topic, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        // Added once per holder here rather than at bind time, so recycling a row doesn't stack
        // another auto-close listener.
        binding.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            //展开2秒后若仍处于打开状态则自动关闭
            @Override
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);
                // Observable.timer emits on a background scheduler; observeOn moves the check and
                // close onto the main thread, where the view can be touched.
                Observable.timer(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // Checked again because the user may have closed or dragged the
                                // row during the 2 seconds.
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
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final CollectionTopic collectionTopic) {
        final AdapterCollectionTopicBinding binding = holder.getBinding();
        binding.setVariable(BR.collectionTopic, collectionTopic);

        //节流, 防止短时间内重复点击
        if (holder.clickDisposable != null) {
            // Disposing the old subscription drops any click still held by throttleLast, which
            // would otherwise be delivered with the previously bound item.
            holder.clickDisposable.dispose();
        }
        // throttleLast emits the last tap of each 1-second window at the window's end. A tap at
        // 0.2 s reaches the listener at about 1.0 s, and it stays on a background thread until
        // observeOn.
        holder.clickDisposable = RxView.clicks(binding.layoutContent)
                .throttleLast(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(binding.layoutContent, collectionTopic, holder.getAdapterPosition());
                        }
                        if (binding.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                            binding.swipeLayout.close();
                        }
                    }
                });
        //删除功能
        RxView.clicks(binding.deleteTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            // The listener tells a delete from a content tap because it receives
                            // deleteTv instead of layoutContent.
                            mItemClickListener.OnItemClick(binding.deleteTv, collectionTopic, holder.getAdapterPosition());
                        }
                        if (binding.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                            binding.swipeLayout.close();
                        }
                    }
                });
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterCollectionTopicBinding binding;

        /**
         * Null until the first bind. It holds only the content-area subscription, so the next bind
         * can dispose it.
         */
        Disposable clickDisposable;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public AdapterCollectionTopicBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterCollectionTopicBinding binding) {
            this.binding = binding;
        }
    }
}
