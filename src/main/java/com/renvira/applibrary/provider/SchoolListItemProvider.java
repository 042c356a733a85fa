/*
 * MultiType item provider for SchoolBean rows: it inflates the school list data-binding layout per
 * holder and binds the bean as the schoolBean variable. Throttled clicks on contentLayout go to
 * the listener with the bean and adapter position.
 */
package com.renvira.applibrary.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;
import com.renvira.applibrary.databinding.AdapterSchoolListItemBinding;
import com.renvira.applibrary.http.bean.SchoolBean;
import com.renvira.applibrary.widget.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 描述：学校列表项。
 */
public class SchoolListItemProvider extends ItemViewProvider<SchoolBean, SchoolListItemProvider.ViewHolder> {
    private OnItemClickListener mItemClickListener;

    /**
     * The listener must be non-null: the click handler calls it without checking.
     */
    public SchoolListItemProvider(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected SchoolListItemProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated unattached because RecyclerView adds the row; parent supplies layout params.
        AdapterSchoolListItemBinding schoolItemBinding = DataBindingUtil.inflate(inflater,
                R.layout.adapter_school_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(schoolItemBinding.getRoot());
        viewHolder.setBinding(schoolItemBinding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull SchoolListItemProvider.ViewHolder holder, @NonNull SchoolBean schoolBean) {
        holder.getBinding().setVariable(BR.schoolBean, schoolBean);
        AdapterSchoolListItemBinding binding = holder.getBinding();

        // A one-second throttle window: taps at 0 s, 0.4 s and 1.2 s give callbacks at 0 s and 1.2
        // s.
        RxView.clicks(binding.contentLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Position is read at click time, so it follows moves after binding and is
                        // NO_POSITION for a removed row.
                        mItemClickListener.OnItemClick(binding.contentLayout, schoolBean, holder.getAdapterPosition());
                    }
                });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-visible and set once in onCreateViewHolder; null until setBinding runs.
         */
        AdapterSchoolListItemBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public AdapterSchoolListItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterSchoolListItemBinding binding) {
            this.binding = binding;
        }
    }
}
