/*
 * MultiType item provider for Homework rows shown as recent events: it inflates a data-binding
 * layout per holder and binds the homework as the homework variable. Throttled clicks on the
 * rootLl view go to the listener with the item and its current adapter position.
 */
package com.renvira.applibrary.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;
import com.renvira.applibrary.databinding.AdapterHomeworkItem2Binding;
import com.renvira.applibrary.http.bean.Homework;
import com.renvira.applibrary.widget.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 描述：近期事件。
 */
public class RecentEventItemProvider extends ItemViewProvider<Homework, RecentEventItemProvider.ViewHolder> {
    private OnItemClickListener mItemClickListener;

    public RecentEventItemProvider(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected RecentEventItemProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated unattached because RecyclerView adds item views itself; parent is passed for
        // layout params.
        AdapterHomeworkItem2Binding homeworkItemBinding = DataBindingUtil.inflate(inflater,
                R.layout.adapter_homework_item2, parent, false);
        ViewHolder viewHolder = new ViewHolder(homeworkItemBinding.getRoot());
        // setBinding must run before the holder is returned; getBinding returns null until then
        // and onBindViewHolder dereferences it.
        viewHolder.setBinding(homeworkItemBinding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecentEventItemProvider.ViewHolder holder, @NonNull Homework homework) {
        holder.getBinding().setVariable(BR.homework, homework);
        // Clicks are throttled: the first passes and any others in the next two seconds are
        // dropped, e.g. taps at 0 s and 1.5 s give one callback.
        RxView.clicks(holder.getBinding().rootLl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A null listener is accepted and turns clicks into no-ops.
                        if (mItemClickListener != null) {
                            // getAdapterPosition is read per click, so it reflects moves after
                            // binding.
                            mItemClickListener.OnItemClick(holder.getBinding().rootLl, homework, holder.getAdapterPosition());
                        }
                    }
                });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterHomeworkItem2Binding binding;

        private LinearLayout linearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.check_attendance_ll);
        }

        public AdapterHomeworkItem2Binding getBinding() {
            return binding;
        }

        public void setBinding(AdapterHomeworkItem2Binding binding) {
            this.binding = binding;
        }
    }
}
