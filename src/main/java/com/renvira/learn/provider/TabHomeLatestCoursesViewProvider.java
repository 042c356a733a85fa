/*
 * Draws the home-tab column of taught classes: a title over a nested list built from the
 * LatestCoursesResponse rows. The holder sets the title and a vertical layout for the nested
 * RecyclerView once. Each bind installs a new TeacherHomeCourseItemAdapter over getRows() with the
 * same listener, so course taps and title taps reach one callback. A title tap sends the title
 * view, the whole response and the column's outer position.
 */
package com.renvira.learn.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.http.bean.LatestCoursesResponse;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;
import com.renvira.learn.adapter.TeacherHomeCourseItemAdapter;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class TabHomeLatestCoursesViewProvider extends ItemViewProvider<LatestCoursesResponse, TabHomeLatestCoursesViewProvider.ViewHolder> {
    /**
     * Shared with the nested course adapter; null is allowed and checked by the title handler.
     */
    private OnItemClickListener mItemClickListener;

    public TabHomeLatestCoursesViewProvider(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflated without data binding; the holder finds its views by id.
        View root = layoutInflater.inflate(R.layout.fragment_tab_home_column, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull final LatestCoursesResponse coursesData) {
        // A new adapter per bind replaces whatever a recycled holder showed before.
        TeacherHomeCourseItemAdapter mTeacherHomeCourseItemAdapter = new TeacherHomeCourseItemAdapter(viewHolder.itemView.getContext(),coursesData.getRows());
        mTeacherHomeCourseItemAdapter.setOnItemClickListener(mItemClickListener);
        viewHolder.mRecyclerView.setAdapter(mTeacherHomeCourseItemAdapter);

        // Drops any title tap within 2 seconds of the last one delivered.
        RxView.clicks(viewHolder.mColumnNameTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            // Sends the whole response, not a single row; the position is the
                            // column's, read at tap time.
                            mItemClickListener.OnItemClick(viewHolder.mColumnNameTv, coursesData,viewHolder.getAdapterPosition());
                        }
                    }
                });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mColumnNameTv;
        private RecyclerView mRecyclerView;

        private GridLayoutManager gridLayoutManager;

        public ViewHolder(@NonNull View root) {
            super(root);
            mColumnNameTv = root.findViewById(R.id.column_name_tv);
            mRecyclerView = root.findViewById(R.id.column_recyclerView);
            // The title is constant for this column, so it is set when the holder is created.
            mColumnNameTv.setText(root.getResources().getString(R.string.column_teach_class));

            // A plain vertical layout, not reversed; unlike the other home columns, its scroll
            // checks are left at their defaults.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext(),RecyclerView.VERTICAL,false));

            // Adapter content changes are declared unable to change this RecyclerView's size.
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setFocusable(false);
            mRecyclerView.setEnabled(false);
        }
    }
}
