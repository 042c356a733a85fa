/*
 * Renders each Schedule as a data-bound row in a multi-type RecyclerView list and reports taps on
 * it to the listener given at construction. onCreateViewHolder inflates the item layout once per
 * holder and stores its binding on the holder. onBindViewHolder runs for every item shown or
 * reused: it pushes the Schedule into the binding and subscribes to clicks on the row's rootCl
 * view. Each click passes that view, the Schedule and the holder's current adapter position.
 */
package com.renvira.learn.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.http.bean.Schedule;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.BR;
import com.renvira.learn.R;
import com.renvira.learn.databinding.AdapterScheduleItemBinding;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class ScheduleListViewProvider extends ItemViewProvider<Schedule, ScheduleListViewProvider.ViewHolder> {
    /**
     * May be null; the click handler checks it before every call.
     */
    private OnItemClickListener mItemClickListener;

    public ScheduleListViewProvider(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToParent is false because RecyclerView adds the item view itself; keeping the
        // binding lets bind reach views and variables without findViewById.
        AdapterScheduleItemBinding bind = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_schedule_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(bind.getRoot());
        holder.setBinding(bind);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull final Schedule scheduleList) {
        viewHolder.getBinding();
        viewHolder.getBinding().setVariable(BR.schedule, scheduleList);

        // throttleFirst passes the first tap and drops the rest for 2 seconds after it: taps at 0
        // s, 1 s and 2.5 s deliver only 0 s and 2.5 s.
        RxView.clicks(viewHolder.binding.rootCl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            // The position is read at tap time, so it follows moves made after
                            // binding; it is RecyclerView.NO_POSITION (-1) if the holder is no
                            // longer bound.
                            mItemClickListener.OnItemClick(viewHolder.binding.rootCl, scheduleList,viewHolder.getAdapterPosition());
                        }
                    }
                });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterScheduleItemBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public AdapterScheduleItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterScheduleItemBinding binding) {
            this.binding = binding;
        }

    }
}
