/*
 * MultiType item provider for ScheduleYearBean rows. onCreateViewHolder inflates the year
 * data-binding layout and stores the binding on the holder. onBindViewHolder sets each bean as the
 * scheduleYear variable, leaving display to the layout's binding expressions.
 */
package com.renvira.applibrary.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;
import com.renvira.applibrary.bean.ScheduleYearBean;
import com.renvira.applibrary.databinding.AdapterScheduleItemYearBinding;
import com.renvira.applibrary.widget.OnItemClickListener;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 描述：课程表年份列表项。
 */
public class ScheduleYearBeanProvider extends ItemViewProvider<ScheduleYearBean, ScheduleYearBeanProvider.ViewHolder> {
    private OnItemClickListener mItemClickListener;

    public ScheduleYearBeanProvider(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ScheduleYearBeanProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because RecyclerView attaches the row; parent still provides
        // layout params.
        AdapterScheduleItemYearBinding scheduleItemBinding = DataBindingUtil.inflate(inflater,
                R.layout.adapter_schedule_item_year, parent, false);
        ViewHolder viewHolder = new ViewHolder(scheduleItemBinding.getRoot());
        // Must happen before returning, since getBinding returns null until set and
        // onBindViewHolder relies on it.
        viewHolder.setBinding(scheduleItemBinding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ScheduleYearBeanProvider.ViewHolder holder, @NonNull ScheduleYearBean bean) {
        AdapterScheduleItemYearBinding binding = holder.getBinding();
        // Recycled holders come back through here, so the variable is replaced with the new bean
        // on every bind.
        holder.getBinding().setVariable(BR.scheduleYear, bean);
    }

    /**
     * Holds the binding created in onCreateViewHolder so each bind can reach it without a view
     * lookup.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterScheduleItemYearBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public AdapterScheduleItemYearBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterScheduleItemYearBinding binding) {
            this.binding = binding;
        }
    }
}
