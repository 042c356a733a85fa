/*
 * MultiType item provider that renders a LetterBean as a header row. It inflates the letter header
 * data-binding layout per holder and sets the bean as its letterBean variable on each bind, with
 * no click handling.
 */
package com.renvira.applibrary.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;
import com.renvira.applibrary.bean.LetterBean;
import com.renvira.applibrary.databinding.AdapterLetterHeaderItemBinding;

import me.drakeet.multitype.ItemViewProvider;

public class LetterItemProvider extends ItemViewProvider<LetterBean, LetterItemProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because RecyclerView attaches the row; parent only supplies
        // layout params.
        AdapterLetterHeaderItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.adapter_letter_header_item, parent, false);
        LetterItemProvider.ViewHolder viewHolder = new LetterItemProvider.ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LetterBean letterBean) {
        // Reads the package-visible binding field directly; it is non-null only because
        // onCreateViewHolder calls setBinding before returning the holder.
        holder.binding.setVariable(BR.letterBean, letterBean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterLetterHeaderItemBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public AdapterLetterHeaderItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterLetterHeaderItemBinding binding) {
            this.binding = binding;
        }
    }
}
