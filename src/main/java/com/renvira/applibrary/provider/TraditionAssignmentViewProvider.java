/*
 * Renders TraditionAssignment items in a multi-type RecyclerView list through a data-binding
 * layout and reports taps on the row. onCreateViewHolder inflates the layout, builds the holder
 * from its root, and stores the binding on it; the holder looks up the tappable frame layout.
 * onBindViewHolder hands the item to the binding, hides the image button and subscribes a
 * throttled click stream on the frame layout. That stream passes the frame, the item and the
 * current adapter position to the listener given to the constructor.
 */
package com.renvira.applibrary.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;
import com.renvira.applibrary.databinding.AdapterTarditionAssignmentItemBinding;
import com.renvira.applibrary.http.bean.TraditionAssignment;
import com.renvira.applibrary.widget.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class TraditionAssignmentViewProvider extends ItemViewProvider<TraditionAssignment, TraditionAssignmentViewProvider.ViewHolder> {

    /**
     * May be null, in which case taps do nothing.
     */
    private OnItemClickListener mItemClickListener;

    public TraditionAssignmentViewProvider(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    protected TraditionAssignmentViewProvider.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        AdapterTarditionAssignmentItemBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.adapter_tardition_assignment_item, parent, false);

        TraditionAssignmentViewProvider.ViewHolder holder = new TraditionAssignmentViewProvider.ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected void onBindViewHolder(final TraditionAssignmentViewProvider.ViewHolder holder, final TraditionAssignment traditionAssignment) {

        AdapterTarditionAssignmentItemBinding binding = holder.getBinding();
        holder.getBinding().setVariable(BR.traditionAssignment, traditionAssignment);
        // INVISIBLE hides the button but keeps its space, so the row's arrangement stays the same.
        binding.imageButton.setVisibility(View.INVISIBLE);
        RxView.clicks(holder.frameLayout).throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(holder.frameLayout, traditionAssignment, holder.getAdapterPosition());
                        }
                    }
                });
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set by onCreateViewHolder right after construction and null until then.
         */
        private AdapterTarditionAssignmentItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once here so that each bind can subscribe to clicks on it without
            // searching the view tree again.
            frameLayout = itemView.findViewById(R.id.tradition_ll);
        }

        public AdapterTarditionAssignmentItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterTarditionAssignmentItemBinding binding) {
            this.binding = binding;
        }

        private FrameLayout frameLayout;

    }
}
