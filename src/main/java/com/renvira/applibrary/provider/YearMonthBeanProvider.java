/*
 * Shows YearMonthBean items in a multi-type RecyclerView list purely through data binding.
 * onCreateViewHolder inflates the layout and stores its binding on the holder. onBindViewHolder
 * only assigns the item to the yearMonthBean variable and leaves all displayed values to the
 * layout's binding expressions.
 */
package com.renvira.applibrary.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;
import com.renvira.applibrary.bean.YearMonthBean;
import com.renvira.applibrary.databinding.AdapterTeacherHomeworkItemYearMonthBinding;
import com.renvira.applibrary.widget.OnItemClickListener;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 年，月，
 */
public class YearMonthBeanProvider extends ItemViewProvider<YearMonthBean, YearMonthBeanProvider.ViewHolder> {

    private OnItemClickListener mItemClickListener;

    public YearMonthBeanProvider(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        AdapterTeacherHomeworkItemYearMonthBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.adapter_teacher_homework_item_year_month, parent, false);

        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected void onBindViewHolder(YearMonthBeanProvider.ViewHolder holder, final YearMonthBean timeBean) {

        AdapterTeacherHomeworkItemYearMonthBinding binding = holder.getBinding();
        // Setting the variable makes the layout's expressions refresh from the new item, so a
        // recycled row does not keep the previous item's values.
        holder.getBinding().setVariable(BR.yearMonthBean, timeBean);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set right after construction by onCreateViewHolder; getBinding returns null before that.
         */
        private AdapterTeacherHomeworkItemYearMonthBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public AdapterTeacherHomeworkItemYearMonthBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterTeacherHomeworkItemYearMonthBinding binding) {
            this.binding = binding;
        }
    }
}
