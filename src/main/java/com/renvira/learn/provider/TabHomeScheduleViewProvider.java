/*
 * Draws the recent-schedule column of a home tab: a title over a nested list of the ScheduleList's
 * entries. The holder fixes the title text and a non-scrolling layout for the nested RecyclerView
 * at creation. Each bind creates a ScheduleItemAdapter over the entries with the same listener and
 * installs it, so entry taps and title taps share one callback. A title tap sends the title view,
 * the whole ScheduleList and the column's outer adapter position.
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
import com.renvira.applibrary.http.bean.ScheduleList;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;
import com.renvira.learn.adapter.ScheduleItemAdapter;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class TabHomeScheduleViewProvider extends ItemViewProvider<ScheduleList, TabHomeScheduleViewProvider.ViewHolder> {
    /**
     * Handed on to the nested adapter as well; may be null, which the title handler checks.
     */
    private OnItemClickListener mItemClickListener;

    public TabHomeScheduleViewProvider(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Uses a plain inflate; view lookups happen once in the holder's constructor.
        View root = layoutInflater.inflate(R.layout.fragment_tab_home_column, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull final ScheduleList scheduleList) {
        // Rebuilt on each bind, so a reused holder switches to the new item's schedule entries.
        ScheduleItemAdapter mScheduleItemAdapter = new ScheduleItemAdapter(viewHolder.itemView.getContext(), scheduleList.getList());
        mScheduleItemAdapter.setOnItemClickListener(mItemClickListener);
        viewHolder.mRecyclerView.setAdapter(mScheduleItemAdapter);

        // Throttling lets through the first title tap and ignores others for the next 2 seconds.
        RxView.clicks(viewHolder.mColumnNameTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            // The position belongs to the column in the outer list and is read at
                            // tap time; it is -1 if the holder is unbound.
                            mItemClickListener.OnItemClick(viewHolder.mColumnNameTv, scheduleList,viewHolder.getAdapterPosition());
                        }
                    }
                });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mColumnNameTv;
        private RecyclerView mRecyclerView;

        private final LinearLayoutManager linearLayoutManager;

        public ViewHolder(@NonNull View root) {
            super(root);
            mColumnNameTv = root.findViewById(R.id.column_name_tv);
            mRecyclerView = root.findViewById(R.id.column_recyclerView);
            // States that adapter content changes cannot change this RecyclerView's size.
            mRecyclerView.setHasFixedSize(true);
            // Set at creation because every item of this type shows the same title.
            mColumnNameTv.setText(root.getResources().getString(R.string.column_recent_schedule));

            // Both scroll directions report false, so only the outer list scrolls these rows.
            linearLayoutManager = new LinearLayoutManager(root.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(linearLayoutManager);

            // Made non-focusable so the nested list does not take focus from the outer list.
            mRecyclerView.setFocusable(false);
            mRecyclerView.setEnabled(false);
        }
    }
}
