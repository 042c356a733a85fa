/*
 * Binds each OperateStudent row of a course student list and routes four kinds of user action on
 * it to one shared listener. The type given to the constructor is pushed into every binding
 * alongside the item, so all rows of one provider share it. Each bind subscribes to a row tap, a
 * checkbox toggle, a delete tap and a verify tap. The listener tells them apart only by arguments:
 * row tap sends itemView and the student; toggle sends itemView or null with the student and
 * position; delete sends null with the whole OperateStudent; verify sends the root view with the
 * OperateStudent.
 */
package com.renvira.learn.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.BR;
import com.renvira.learn.R;
import com.renvira.learn.bean.OperateStudent;
import com.renvira.learn.databinding.AdapterCourseStudentItemBinding;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class StudentOperatorItemProvider extends ItemViewProvider<OperateStudent, StudentOperatorItemProvider.ViewHolder> {
    /**
     * Every handler calls this without a null check, so a non-null listener is required.
     */
    private final OnItemClickListener mListener;
    /**
     * Handed to the layout as its type variable for every row; the provider does not read it
     * otherwise.
     */
    private final Integer type;

    public StudentOperatorItemProvider(Integer type, OnItemClickListener listener) {
        this.mListener = listener;
        this.type=type;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToParent is false because RecyclerView attaches the item view itself.
        AdapterCourseStudentItemBinding bind = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_course_student_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(bind.getRoot());
        holder.setBinding(bind);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final OperateStudent operateStudent) {
        // Held in a final local so the anonymous handlers below can capture it.
        final AdapterCourseStudentItemBinding binding = holder.getBinding();
        binding.setVariable(BR.operatorStudent, operateStudent);
        binding.setVariable(BR.type, type);

        RxView.clicks(binding.adapterCourseStudentClickCl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Uses the two-argument form: the inner student rather than the
                        // OperateStudent wrapper, and no position.
                        mListener.OnItemClick(holder.itemView, operateStudent.getStudent());
                    }
                });
        // The initial state emitted on subscribe is skipped, so the listener hears only on each
        // toggle. It is not throttled. Checked sends itemView, unchecked sends null.
        RxCompoundButton.checkedChanges(binding.adapterCourseStudentCheckCb)
                .skipInitialValue()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isChecked) throws Exception {
                        // Position is read when the toggle happens, not when the row was bound.
                        mListener.OnItemClick(isChecked ? holder.itemView : null, operateStudent.getStudent(),holder.getAdapterPosition());
                    }
                });
        RxView.clicks(binding.adapterCourseStudentDeleteTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A null view with the whole OperateStudent marks this as delete; the
                        // unchecked toggle also sends null, but with the student instead.
                        mListener.OnItemClick(null, operateStudent,holder.getAdapterPosition());
                    }
                });
        RxView.clicks(binding.adapterCourseStudentVerifyTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // getRoot() is the same view as holder.itemView, because the holder was
                        // built from it, so this differs from the checked toggle only in passing
                        // the OperateStudent.
                        mListener.OnItemClick(binding.getRoot(), operateStudent,holder.getAdapterPosition());
                    }
                });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public, yet also reachable through getBinding; assigned once, right after the holder is
         * constructed.
         */
        public AdapterCourseStudentItemBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void setBinding(AdapterCourseStudentItemBinding binding) {
            this.binding = binding;
        }

        public AdapterCourseStudentItemBinding getBinding() {
            return binding;
        }
    }
}
