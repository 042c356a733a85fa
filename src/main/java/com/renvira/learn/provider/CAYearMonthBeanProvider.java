/*
 * Binds YearMonthBean items into a multitype RecyclerView list through a data-binding layout.
 * onCreateViewHolder inflates the layout and stores the binding in ViewHolder. onBindViewHolder
 * only hands the item to the binding, so the row's text comes from the layout's own expressions.
 * Rows of this type get no click handling here.
 */
package com.renvira.learn.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvira.applibrary.bean.YearMonthBean;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.BR;
import com.renvira.learn.R;
import com.renvira.learn.databinding.FragmentCheckAttendanceItemDateBinding;

import me.drakeet.multitype.ItemViewProvider;

public class CAYearMonthBeanProvider extends ItemViewProvider<YearMonthBean, CAYearMonthBeanProvider.ViewHolder> {

    private OnItemClickListener mItemClickListener;

    public CAYearMonthBeanProvider(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        FragmentCheckAttendanceItemDateBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_attendance_item_date, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        // The binding has to be stored before onBindViewHolder runs, since getBinding() returns
        // null until then.
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull YearMonthBean attendance) {
        // Setting the variable on each bind replaces the previous item's data when the holder is
        // recycled.
        holder.getBinding().setVariable(BR.yearMonthBean, attendance);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private FragmentCheckAttendanceItemDateBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public FragmentCheckAttendanceItemDateBinding getBinding() {
            return binding;
        }

        public void setBinding(FragmentCheckAttendanceItemDateBinding binding) {
            this.binding = binding;
        }
    }
}
