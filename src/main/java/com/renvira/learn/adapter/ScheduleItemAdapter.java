/*
 * RecyclerView adapter that shows Schedule beans in data-bound rows. Before binding, it sets flags
 * on each bean so the row knows whether it is first or last in the list. Clicks, throttled to one
 * per 2 seconds, go to an optional listener with the row view, the bean and the row's current
 * position.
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
import com.renvira.applibrary.http.bean.Schedule;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.BR;
import com.renvira.learn.R;
import com.renvira.learn.databinding.AdapterScheduleItemBinding;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScheduleItemAdapter extends RecyclerView.Adapter<ScheduleItemAdapter.ViewHolder> {

    private List<Schedule> mNews;
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    private LayoutInflater mInflater;

    public ScheduleItemAdapter(Context context, List<Schedule> mNews) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mNews = mNews;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ScheduleItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches rows
        // itself.
        AdapterScheduleItemBinding binding=DataBindingUtil.inflate(mInflater,
                R.layout.adapter_schedule_item,
                parent,
                false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Schedule news = mNews.get(position);
        // The flags are written into the bean before setVariable so the layout reads them on this
        // bind. For three items, position 0 gets up false and down true, position 1 gets both
        // true, and position 2 gets up true and down false. A single item gets both false.
        if (position == 0){
            news.setUpLine(false);
        } else {
            news.setUpLine(true);
        }
        // Only rows bound again pick up new flags. After items are appended, the old last row
        // keeps down false until it is rebound.
        if (position == mNews.size()-1){
            news.setDownLine(false);
        } else {
            news.setDownLine(true);
        }
        holder.getBinding().setVariable(BR.schedule, news);
        // The captured bean is passed, with the position read at click time; that position is -1
        // while the row is being removed.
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
     * Holds the binding assigned in onCreateViewHolder; getBinding exposes the general type for
     * setVariable by BR id.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        private AdapterScheduleItemBinding binding;

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterScheduleItemBinding binding) {
            this.binding = binding;
        }
    }
}
