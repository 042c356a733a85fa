/*
 * RecyclerView adapter that shows HotNews beans in data-bound rows. Each row's binding is created
 * with its holder, and on bind the news item becomes the layout variable. A click, throttled to
 * one per 2 seconds, goes to an optional listener with the row view, the item and the row's
 * current position.
 */
package com.renvira.learn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.http.bean.HotNews;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.BR;
import com.renvira.learn.R;
import com.renvira.learn.databinding.AdapterHotnewsItemBinding;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HotNewsItemAdapter extends RecyclerView.Adapter<HotNewsItemAdapter.ViewHolder> {

    private List<HotNews> mNews;
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    private LayoutInflater mInflater;

    public HotNewsItemAdapter(Context context, List<HotNews> mNews) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mNews = mNews;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public HotNewsItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so the row's layout params are resolved, but left unattached
        // for RecyclerView to attach.
        AdapterHotnewsItemBinding binding=DataBindingUtil.inflate(mInflater,
                R.layout.adapter_hotnews_item,
                parent,
                false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final HotNews news = mNews.get(position);
        holder.getBinding().setVariable(BR.hotNews, news);
        // The listener is read at click time, so it can be set after binding. The position is read
        // when clicked and is -1 if the row is being removed.
        RxView.clicks(holder.itemView).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null)
                            mItemClickListener.OnItemClick(holder.itemView, news, holder.getAdapterPosition());
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mNews == null ? 0 : mNews.size();
    }

    /**
     * Holds the binding assigned in onCreateViewHolder; getBinding returns the general binding
     * type, so variables are set by BR id.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        private AdapterHotnewsItemBinding binding;

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterHotnewsItemBinding binding) {
            this.binding = binding;
        }
    }
}
