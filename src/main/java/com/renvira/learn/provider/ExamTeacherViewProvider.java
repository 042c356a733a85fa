/*
 * Shows HomeworkTeacher items in a data-bound layout whose views are reached through the generated
 * AdapterTeacherExamItemBinding. onCreateViewHolder inflates the binding and stores it in the
 * holder. onBindViewHolder then sets the item as the layout's homeworkTeacher variable, wires two
 * throttled click targets to the shared listener, and shows a completion label only for ended
 * items that have a rate. The listener receives the clicked view, so the caller can tell the
 * action button from the row body.
 */
package com.renvira.learn.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.BR;
import com.renvira.applibrary.databinding.AdapterTeacherExamItemBinding;
import com.renvira.applibrary.http.bean.HomeworkTeacher;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class ExamTeacherViewProvider extends ItemViewProvider<HomeworkTeacher,
        ExamTeacherViewProvider.ViewHolder> {

    private OnItemClickListener mItemClickListener;

    public ExamTeacherViewProvider(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected ExamTeacherViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // DataBindingUtil.inflate returns the binding rather than a View. Its root becomes the
        // holder's itemView, and the binding itself is kept through setBinding. That step must
        // happen before any bind, because onBindViewHolder reads the binding back from the holder.
        AdapterTeacherExamItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.adapter_teacher_exam_item, parent, false);
        ExamTeacherViewProvider.ViewHolder viewHolder = new ExamTeacherViewProvider.ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ExamTeacherViewProvider.ViewHolder holder, @NonNull final HomeworkTeacher response) {

        final AdapterTeacherExamItemBinding binding = holder.getBinding();
        // The layout's binding expressions read the item through this variable, so the fields they
        // show are not set by hand here.
        holder.getBinding().setVariable(BR.homeworkTeacher, response);

        // Both click targets report the same item and position; only the view passed as the first
        // argument differs.
        RxView.clicks(binding.imageButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(binding.imageButton, response, holder.getAdapterPosition());
                        }
                    }
                });

        RxView.clicks(binding.layoutHomeWorkItem)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(binding.layoutHomeWorkItem, response, holder.getAdapterPosition());
                        }
                    }
                });

        // Both conditions are needed. For example, isEnd true with a null rate goes to GONE. The
        // else branch also resets a recycled holder that showed the label for an earlier item.
        if (response.isEnd() && response.getCompletionRate()!=null) {
            binding.finishStateTv.setVisibility(View.VISIBLE);
            binding.finishStateTv.setText(response.getCompletionRateDes());
        } else {
            binding.finishStateTv.setVisibility(View.GONE);
        }
    }

    /**
     * The constructor receives only the root view, so the binding is attached afterwards through
     * setBinding.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterTeacherExamItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public AdapterTeacherExamItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterTeacherExamItemBinding binding) {
            this.binding = binding;
        }
    }

}
