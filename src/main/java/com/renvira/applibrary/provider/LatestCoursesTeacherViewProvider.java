/*
 * MultiType item provider for LatestCourses rows in a teacher layout. Each new holder gets an
 * inflated data-binding layout, and each bind sets the course as the latestCourse variable. Clicks
 * on courseLayout, throttled to one per two seconds, reach the listener with the course and
 * adapter position.
 */
package com.renvira.applibrary.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;
import com.renvira.applibrary.databinding.AdapterCourseItemTeacherBinding;
import com.renvira.applibrary.http.bean.LatestCourses;
import com.renvira.applibrary.widget.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class LatestCoursesTeacherViewProvider extends ItemViewProvider<LatestCourses, LatestCoursesTeacherViewProvider.ViewHolder> {
    private OnItemClickListener mItemClickListener;

    public LatestCoursesTeacherViewProvider(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;

    }

    @NonNull
    @Override
    protected LatestCoursesTeacherViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated unattached so RecyclerView can add the row itself; the binding is stored on the
        // holder before it is returned because onBindViewHolder depends on it.
        AdapterCourseItemTeacherBinding notificationMsgBinding = DataBindingUtil.inflate(inflater,
                R.layout.adapter_course_item_teacher, parent, false);
        ViewHolder viewHolder = new ViewHolder(notificationMsgBinding.getRoot());
        viewHolder.setBinding(notificationMsgBinding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull LatestCoursesTeacherViewProvider.ViewHolder holder, @NonNull LatestCourses courses) {
        AdapterCourseItemTeacherBinding binding = holder.getBinding();
        binding.setVariable(BR.latestCourse, courses);

        // With throttleFirst(2, SECONDS), a double tap within two seconds produces one callback; a
        // tap 2.5 s after the first produces a second.
        RxView.clicks(binding.courseLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A null listener, allowed by the constructor, simply makes clicks no-ops.
                        if (mItemClickListener != null) {
                            // getAdapterPosition is read when the click arrives, so it reflects
                            // moves since binding and is NO_POSITION for a row already removed.
                            mItemClickListener.OnItemClick(binding.courseLayout, courses, holder.getAdapterPosition());
                        }
                    }
                });
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterCourseItemTeacherBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public AdapterCourseItemTeacherBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterCourseItemTeacherBinding binding) {
            this.binding = binding;
        }
    }
}
