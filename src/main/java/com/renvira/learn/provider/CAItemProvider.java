/*
 * Binds Attendance items into a multitype RecyclerView list through a data-binding layout, shows
 * or hides a status label per item, and reports row taps to an optional listener.
 * onCreateViewHolder inflates the layout and stores its binding in ViewHolder, which also keeps
 * the clickable row layout found by id. onBindViewHolder sets the attendance variable, updates the
 * label and subscribes a throttled click stream.
 */
package com.renvira.learn.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.http.bean.Attendance;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.BR;
import com.renvira.learn.R;
import com.renvira.learn.databinding.FragmentCheckAttendanceItemBinding;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class CAItemProvider extends ItemViewProvider<Attendance, CAItemProvider.ViewHolder> {

    private OnItemClickListener mItemClickListener;

    public CAItemProvider(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        FragmentCheckAttendanceItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_attendance_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Attendance attendance) {
        holder.getBinding().setVariable(BR.attendance, attendance);
        // Only a getClosed() value of exactly 0 shows isCaTv. Other values hide it.
        if (attendance.getClosed() == 0) {
            // Both branches set visibility because holders are recycled; setting it for only one
            // case would leave the label as the previous item left it.
            holder.getBinding().isCaTv.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().isCaTv.setVisibility(View.GONE);
        }
        // At most one tap per 2 seconds reaches the listener, along with the row layout, the item
        // and the adapter position read at tap time.
        RxView.clicks(holder.linearLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(holder.linearLayout, attendance, holder.getAdapterPosition());
                        }
                    }
                });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Null until setBinding is called from onCreateViewHolder; onBindViewHolder relies on it
         * being set.
         */
        private FragmentCheckAttendanceItemBinding binding;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once in the constructor so each bind reuses it.
            linearLayout = itemView.findViewById(R.id.check_attendance_ll);
        }

        public FragmentCheckAttendanceItemBinding getBinding() {
            return binding;
        }

        public void setBinding(FragmentCheckAttendanceItemBinding binding) {
            this.binding = binding;
        }
    }
}
