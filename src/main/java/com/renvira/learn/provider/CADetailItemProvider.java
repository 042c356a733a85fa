/*
 * Binds CADetail items into a multitype RecyclerView list through a data-binding layout and
 * forwards taps on two areas of each row to an optional listener. onCreateViewHolder inflates the
 * layout and stores the binding in ViewHolder. onBindViewHolder then reads that binding to set the
 * detail variable and to subscribe throttled click streams on the image button and the row's
 * content layout. The listener tells the two taps apart by the view it receives.
 */
package com.renvira.learn.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.http.bean.CADetail;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.BR;
import com.renvira.learn.R;
import com.renvira.learn.databinding.AdapterCaDetailItemBinding;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class CADetailItemProvider extends ItemViewProvider<CADetail, CADetailItemProvider.ViewHolder> {

    private OnItemClickListener mItemClickListener;

    public CADetailItemProvider(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        AdapterCaDetailItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.adapter_ca_detail_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        // Must run before the holder is bound: getBinding() returns this field, which stays null
        // until it is set.
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull  ViewHolder holder, @NonNull CADetail caDetail) {
        // The layout's binding expressions read from this variable; this method sets nothing else
        // in the row by hand.
        holder.getBinding().setVariable(BR.detail, caDetail);
        // throttleFirst passes the first tap and drops later ones for 2 seconds. Taps at 0 s, 1.5
        // s and 2.5 s deliver the first and the third.
        RxView.clicks(holder.binding.imageButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(holder.binding.imageButton, caDetail, holder.getAdapterPosition());
                        }
                    }
                });
        RxView.clicks(holder.binding.layoutCaInfoStudentItem)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(holder.binding.layoutCaInfoStudentItem, caDetail, holder.getAdapterPosition());
                        }
                    }
                });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterCaDetailItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public AdapterCaDetailItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterCaDetailItemBinding binding) {
            this.binding = binding;
        }
    }
}
