/*
 * MultiType item provider for Student rows: it inflates the student data-binding layout per holder
 * and binds the student as the student variable. Throttled clicks on the student_ll linear layout
 * go to the listener with the student and its adapter position.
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
import com.renvira.applibrary.databinding.AdapterStudentBinding;
import com.renvira.applibrary.http.bean.Student;
import com.renvira.applibrary.widget.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class StudentItemProvider extends ItemViewProvider<Student, StudentItemProvider.ViewHolder> {
    private OnItemClickListener mItemClickListener;

    public StudentItemProvider(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected StudentItemProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false since RecyclerView attaches item views itself; parent supplies
        // layout params.
        AdapterStudentBinding studentBinding = DataBindingUtil.inflate(inflater,
                R.layout.adapter_student, parent, false);
        ViewHolder viewHolder = new ViewHolder(studentBinding.getRoot());
        viewHolder.setBinding(studentBinding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Student student) {
        holder.getBinding().setVariable(BR.student, student);
        // Clicks go to the view the holder looked up by id, not a binding field; the first tap
        // passes and any others within two seconds are dropped.
        RxView.clicks(holder.linearLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A null listener is allowed and makes clicks no-ops.
                        if (mItemClickListener != null) {
                            // getAdapterPosition is evaluated per click and may be NO_POSITION
                            // once the row is removed.
                            mItemClickListener.OnItemClick(holder.linearLayout, student, holder.getAdapterPosition());
                        }
                    }
                });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterStudentBinding binding;
        private LinearLayout linearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once when the holder is created, so each bind reuses it without another
            // search.
            linearLayout = itemView.findViewById(R.id.student_ll);
        }

        public AdapterStudentBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterStudentBinding binding) {
            this.binding = binding;
        }
    }
}
