/*
 * Shows each LatestCourses item of a multitype RecyclerView list as a single text row with its
 * title, and passes row taps to the OnItemClickListener given at construction. onCreateViewHolder
 * inflates the view once per holder. onBindViewHolder sets the text and attaches a throttled click
 * stream each time a holder is bound to an item.
 */
package com.renvira.learn.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.http.bean.LatestCourses;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class CoursesViewProvider extends
        ItemViewProvider<LatestCourses, CoursesViewProvider.ViewHolder> {

    /**
     * May be null; every click path checks it before calling, so with a null listener the rows
     * simply ignore taps.
     */
    private OnItemClickListener mItemClickListener;

    public CoursesViewProvider(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected CoursesViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.simple_tv_item, parent, false);
        return new CoursesViewProvider.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull CoursesViewProvider.ViewHolder holder, @NonNull final LatestCourses response) {
        // throttleFirst passes the first click and drops any further clicks in the next two
        // seconds, so taps at 0 s and 0.5 s report only one click.
        RxView.clicks(holder.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            // getAdapterPosition is read when the click arrives, not at bind time,
                            // so it gives the holder's current position in the adapter.
                            mItemClickListener.OnItemClick(holder.itemView, response, holder.getAdapterPosition());
                        }
                    }
                });

        holder.mColumnNameTv.setText(response.getTitle());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mColumnNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mColumnNameTv = itemView.findViewById(R.id.textView);
        }
    }

}
