/*
 * Shows each LatestCourses item as a single text view in a multi-type RecyclerView list and
 * reports taps on it. onCreateViewHolder inflates a plain layout, and the holder looks up its text
 * view once. onBindViewHolder writes the item's title and subscribes a click stream that forwards
 * the text view, the item and the current adapter position to the listener given to the
 * constructor.
 */
package com.renvira.applibrary.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.LatestCourses;
import com.renvira.applibrary.widget.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class TeacherClassViewProvider extends ItemViewProvider<LatestCourses, TeacherClassViewProvider.ViewHolder> {

    /**
     * May be null; taps are then ignored.
     */
    private OnItemClickListener mItemClickListener;

    public TeacherClassViewProvider(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    protected TeacherClassViewProvider.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.simple_tv, parent, false);
        return new TeacherClassViewProvider.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final TeacherClassViewProvider.ViewHolder holder, final LatestCourses latestCourses) {


        holder.mColumnNameTv.setText(latestCourses.getTitle());
        // Only the first tap in each two-second window gets through. The position is read at tap
        // time, so it reflects the row's current place in the list.
        RxView.clicks(holder.mColumnNameTv).throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(holder.mColumnNameTv, latestCourses, holder.getAdapterPosition());
                        }
                    }
                });
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mColumnNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mColumnNameTv = itemView.findViewById(R.id.textView);
        }

    }
}
