/*
 * RecyclerView adapter that shows Homework beans in data-bound rows. onCreateViewHolder inflates
 * the row binding and stores it in the holder, and onBindViewHolder sets the homework as the
 * layout variable and wires a throttled click. The click goes to an optional listener with the row
 * view, its homework and the row's current position.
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
import com.renvira.applibrary.BR;
import com.renvira.applibrary.databinding.AdapterHomeworkItemBinding;
import com.renvira.applibrary.http.bean.Homework;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeworkItemAdapter extends RecyclerView.Adapter<HomeworkItemAdapter.ViewHolder> {

    private List<Homework> mHomeworkList;
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    private LayoutInflater mInflater;

    public HomeworkItemAdapter(Context context, List<Homework> mHomeworkList) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mHomeworkList = mHomeworkList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public HomeworkItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent, so the row's layout params are resolved, but not attached;
        // RecyclerView attaches rows itself.
        AdapterHomeworkItemBinding binding=DataBindingUtil.inflate(mInflater,
                R.layout.adapter_homework_item,
                parent,
                false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Homework homework = mHomeworkList.get(position);
        holder.getBinding().setVariable(BR.homework, homework);
        // Only the first click in each 2-second window reaches the listener. It passes the
        // homework captured at bind time and getAdapterPosition, which is -1 (NO_POSITION) if the
        // row is being removed.
        RxView.clicks(holder.itemView).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null)
                            mItemClickListener.OnItemClick(holder.itemView, homework, holder.getAdapterPosition());
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty list instead of throwing.
        return mHomeworkList == null ? 0 : mHomeworkList.size();
    }

    /**
     * The binding is set right after construction in onCreateViewHolder. getBinding returns the
     * general type, so callers set variables by BR id.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        private AdapterHomeworkItemBinding binding;

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterHomeworkItemBinding binding) {
            this.binding = binding;
        }

    }
}
