/*
 * Shows each ByQuestion item in a data-bound row and reports row taps to the listener given at
 * construction. onCreateViewHolder creates the holder and attaches its binding. onBindViewHolder
 * hands the item to the layout's que variable, so the layout's expressions render it, then
 * attaches one throttled click stream to the root layout.
 */
package com.renvira.learn.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.http.bean.ByQuestion;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.BR;
import com.renvira.learn.R;
import com.renvira.learn.databinding.AdapterHeAnalysisItemBinding;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class HeAnalysisItemProvider extends ItemViewProvider<ByQuestion,
        HeAnalysisItemProvider.ViewHolder> {

    private OnItemClickListener mItemClickListener;

    public HeAnalysisItemProvider(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        AdapterHeAnalysisItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.adapter_he_analysis_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ByQuestion question) {
        final AdapterHeAnalysisItemBinding binding = holder.getBinding();
        // All visible content comes from the layout's binding expressions over this variable; no
        // view is filled directly in this method.
        holder.getBinding().setVariable(BR.que, question);


        // The click target is rootLl, so the whole row acts as one button. After the first click,
        // any clicks within two seconds are dropped.
        RxView.clicks(binding.rootLl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            // The position is read when the click arrives, giving the holder's
                            // current adapter position rather than the one it had at bind time.
                            mItemClickListener.OnItemClick(binding.rootLl, question, holder.getAdapterPosition());
                        }
                    }
                });
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterHeAnalysisItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public AdapterHeAnalysisItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterHeAnalysisItemBinding binding) {
            this.binding = binding;
        }
    }
}
