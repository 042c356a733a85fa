/*
 * Binds CAInfoStudent items into a multitype RecyclerView list through a data-binding layout and
 * reports taps on each row's main layout to an optional listener. onCreateViewHolder inflates the
 * layout, and ViewHolder keeps both the binding and that clickable layout. onBindViewHolder sets
 * the info variable and subscribes a click stream throttled to one tap per 2 seconds.
 */
package com.renvira.learn.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.http.bean.CAInfoStudent;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.BR;
import com.renvira.learn.R;
import com.renvira.learn.databinding.AdapterCaViewAllItemBinding;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class CAInfoStudentItemProvider extends ItemViewProvider<CAInfoStudent, CAInfoStudentItemProvider.ViewHolder> {

    private OnItemClickListener mItemClickListener;

    public CAInfoStudentItemProvider(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        AdapterCaViewAllItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.adapter_ca_view_all_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        // getBinding() reads the field set here, so a holder must pass through this step before it
        // is bound.
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CAInfoStudent ca) {
        holder.getBinding().setVariable(BR.info, ca);
        // The listener receives this layout, the item, and the adapter position read at tap time,
        // which can be -1 while the row is being removed.
        RxView.clicks(holder.linearLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(holder.linearLayout, ca, holder.getAdapterPosition());
                        }
                    }
                });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterCaViewAllItemBinding binding;
        private ConstraintLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Found by id from the root view in the constructor, before the binding is attached.
            linearLayout = itemView.findViewById(R.id.layout_ca_info_student_item);
        }

        public AdapterCaViewAllItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterCaViewAllItemBinding binding) {
            this.binding = binding;
        }
    }
}
