/*
 * MultiType item provider that renders a CAStudentInfoDetail row. onCreateViewHolder inflates the
 * data-binding layout and keeps the binding in the holder. onBindViewHolder pushes each item into
 * that binding as its info variable, leaving all display to the layout's expressions.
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
import com.renvira.applibrary.databinding.FragmentCaInfoStudentItemBinding;
import com.renvira.applibrary.http.bean.CAStudentInfoDetail;
import com.renvira.applibrary.widget.OnItemClickListener;

import me.drakeet.multitype.ItemViewProvider;

public class CAStudentInfoDetailItemProvider extends ItemViewProvider<CAStudentInfoDetail, CAStudentInfoDetailItemProvider.ViewHolder> {
    private OnItemClickListener mItemClickListener;

    public CAStudentInfoDetailItemProvider(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToParent false because RecyclerView attaches item views itself;
        // passing parent still supplies its layout params.
        FragmentCaInfoStudentItemBinding studentItemBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_ca_info_student_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(studentItemBinding.getRoot());
        // The binding must be stored before the holder is returned, since onBindViewHolder reads
        // it through getBinding and would otherwise hit null.
        viewHolder.setBinding(studentItemBinding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CAStudentInfoDetail detail) {
        // Recycled holders are rebound here, so setting the variable replaces whatever item the
        // row showed before.
        holder.getBinding().setVariable(BR.info, detail);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private FragmentCaInfoStudentItemBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public FragmentCaInfoStudentItemBinding getBinding() {
            return binding;
        }

        public void setBinding(FragmentCaInfoStudentItemBinding binding) {
            this.binding = binding;
        }
    }
}
