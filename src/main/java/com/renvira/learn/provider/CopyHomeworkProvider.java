/*
 * Shows CopyEnableClass items in a multitype RecyclerView list as a text label with a checkbox and
 * reports row taps to an optional listener. onCreateViewHolder inflates the data-binding layout
 * and stores the binding in ViewHolder. onBindViewHolder copies the item's name and selected flag
 * into the views and subscribes a click stream on the whole row.
 */
package com.renvira.learn.provider;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.http.bean.CopyEnableClass;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;
import com.renvira.learn.databinding.SimpleRadioTvItem2Binding;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class CopyHomeworkProvider extends ItemViewProvider<CopyEnableClass, CopyHomeworkProvider.ViewHolder> {

    private OnItemClickListener mItemClickListener;

    public CopyHomeworkProvider(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        SimpleRadioTvItem2Binding binding = DataBindingUtil.inflate(inflater, R.layout.simple_radio_tv_item2, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final CopyEnableClass copyEnableClass) {

        holder.getBinding().textView.setText(copyEnableClass.getName());
        // Both values are written on every bind, since a recycled holder still shows the previous
        // item's text and check state.
        holder.getBinding().checkBox.setChecked(copyEnableClass.isSelected());

        //防止多次点击, 限制2秒内只能点击一次
        RxView.clicks(holder.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            // The handler doesn't toggle the checkbox. It passes the row view, the
                            // item and the adapter position read at tap time to the listener.
                            mItemClickListener.OnItemClick(holder.itemView, copyEnableClass, holder.getAdapterPosition());
                        }
                    }
                });
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleRadioTvItem2Binding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public SimpleRadioTvItem2Binding getBinding() {
            return binding;
        }

        /**
         * Must be called before binding; getBinding() returns null until then.
         */
        public void setBinding(SimpleRadioTvItem2Binding binding) {
            this.binding = binding;
        }
    }
}
