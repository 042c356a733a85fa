/*
 * Shows a list of course entries in a RecyclerView, one row per LatestCourses item, drawn through
 * a data-binding layout. onCreateViewHolder inflates the row binding and stores it on the holder.
 * onBindViewHolder pushes the item into the binding's latestCourse variable and wires a throttled
 * click stream that forwards to the listener given to setOnItemClickListener. The listener can be
 * set or replaced at any time, because each click reads the field when it fires.
 */
package com.renvira.learn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.BR;
import com.renvira.applibrary.databinding.AdapterCourseItemTeacherBinding;
import com.renvira.applibrary.http.bean.LatestCourses;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TeacherHomeCourseItemAdapter extends RecyclerView.Adapter<TeacherHomeCourseItemAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;

    private Context mContext;
    /**
     * Kept by reference, so later edits the caller makes to this list show up only after the
     * adapter is told to refresh.
     */
    private List<LatestCourses> mLatestCourses;

    public TeacherHomeCourseItemAdapter(Context context, List<LatestCourses> latestCourses) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mLatestCourses = latestCourses;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        AdapterCourseItemTeacherBinding binding = DataBindingUtil.inflate(mInflater, R.layout.adapter_course_item_teacher, parent, false);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final LatestCourses courses = mLatestCourses.get(position);
        holder.getBinding().setVariable(BR.latestCourse, courses);

        // throttleFirst passes the first click and drops any other click within the next two
        // seconds, so a fast double tap fires the listener once.
        RxView.clicks(holder.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            // The position is read when the click happens, not at bind time, so it
                            // follows later moves; it can be RecyclerView.NO_POSITION if the row
                            // has been removed.
                            mItemClickListener.OnItemClick(holder.itemView, courses,
                                    holder.getAdapterPosition());
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return mLatestCourses == null ? 0 : mLatestCourses.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterCourseItemTeacherBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterCourseItemTeacherBinding binding) {
            this.binding = binding;
        }
    }

}
