/*
 * Renders one TeacherCourseList as a row with a column title and a nested vertical list of its
 * LatestCourses. Every bind builds a new MultiTypeAdapter, registers a
 * LatestCoursesTeacherViewProvider that shares this provider's click listener, fills it with the
 * list's courses and attaches it to the holder's inner RecyclerView. Taps on the title are
 * throttled and reported to the same listener with the whole TeacherCourseList.
 */
package com.renvira.learn.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.http.bean.LatestCourses;
import com.renvira.applibrary.http.bean.TeacherCourseList;
import com.renvira.applibrary.provider.LatestCoursesTeacherViewProvider;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 分类课程列表项
 */
public class TabQuestionCoursesViewProvider extends ItemViewProvider<TeacherCourseList, TabQuestionCoursesViewProvider.ViewHolder> {

    /**
     * Null is allowed here; title taps are then ignored and the inner provider is handed null.
     */
    private OnItemClickListener mItemClickListener;


    public TabQuestionCoursesViewProvider(OnItemClickListener itemClick) {
        this.mItemClickListener = itemClick;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_tab_home_column2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TeacherCourseList teacherCourseList) {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // Both branches hand the inner provider the current listener value, so course taps inside
        // the nested list go to the same listener as title taps.
        if (mItemClickListener != null) {
            adapter.register(LatestCourses.class, new LatestCoursesTeacherViewProvider(mItemClickListener));
        } else {
            adapter.register(LatestCourses.class, new LatestCoursesTeacherViewProvider(null));
        }
        Items items = new Items();
        items.addAll(teacherCourseList.getCourses());
        // The adapter is attached and then given items; notifyDataSetChanged makes the inner list
        // lay out this row's courses.
        holder.mRecyclerView.setAdapter(adapter);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        // throttleFirst passes the first tap and drops any further taps within the next two
        // seconds; getAdapterPosition is read at tap time, so it reflects the row's current
        // position rather than the one at bind time.
        RxView.clicks(holder.mColumnNameTv).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mItemClickListener != null) {
                    mItemClickListener.OnItemClick(holder.mColumnNameTv, teacherCourseList, holder.getAdapterPosition());
                }
            }
        });
        holder.mColumnNameTv.setText(teacherCourseList.getCurriculumTitle());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mColumnNameTv;
        private RecyclerView mRecyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            mColumnNameTv = itemView.findViewById(R.id.column_name_tv);
            mRecyclerView = itemView.findViewById(R.id.column_recyclerView);
            // The inner list is unfrozen, given a vertical LinearLayoutManager, kept from taking
            // focus and marked fixed-size so changes to its items do not change the RecyclerView's
            // own size.
            mRecyclerView.setLayoutFrozen(false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            mRecyclerView.setFocusable(false);
            mRecyclerView.setHasFixedSize(true);
        }
    }
}
