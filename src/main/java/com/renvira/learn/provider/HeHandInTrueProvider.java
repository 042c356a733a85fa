/*
 * Shows ExaminationSituation items in a data-bound row with an action button and a clickable body,
 * both reporting to one listener. A flag fixed at construction decides whether the action button
 * is shown on the rows this provider binds. onCreateViewHolder stores the binding in the holder.
 * onBindViewHolder sets the item as the layout's situation variable, applies the flag, and
 * attaches the throttled click streams.
 */
package com.renvira.learn.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.http.bean.ExaminationSituation;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.BR;
import com.renvira.learn.R;
import com.renvira.learn.databinding.AdapterHeHandinItemBinding;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class HeHandInTrueProvider extends ItemViewProvider<ExaminationSituation,
        HeHandInTrueProvider.ViewHolder> {

    private OnItemClickListener mItemClickListener;
    /**
     * Only the constructor sets this, so its initial true is always replaced by the caller's
     * value; false hides the action button.
     */
    private boolean handInState = true;

    public HeHandInTrueProvider(OnItemClickListener onItemClickListener,boolean bHandinState) {
        this.mItemClickListener = onItemClickListener;
        this.handInState =bHandinState;
    }

    @NonNull
    @Override
    protected HeHandInTrueProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        AdapterHeHandinItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.adapter_he_handin_item, parent, false);
        HeHandInTrueProvider.ViewHolder viewHolder = new HeHandInTrueProvider.ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);


        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull HeHandInTrueProvider.ViewHolder holder, @NonNull final ExaminationSituation situation) {

        final AdapterHeHandinItemBinding binding = holder.getBinding();
        holder.getBinding().setVariable(BR.situation, situation);

        // The flag is fixed for each provider, so every holder of this provider gets the same
        // result. With true, the button keeps the visibility declared in the layout.
        if (!handInState){
            // INVISIBLE keeps the button's space, so the row's layout stays the same whether the
            // button is shown or not.
            binding.imageButton.setVisibility(View.INVISIBLE);
        }

        // An invisible view receives no touches, so with handInState false only the row body
        // reports clicks.
        RxView.clicks(binding.imageButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            // The button view goes to the listener as the first argument, so a
                            // button tap can be told from a body tap on the same item.
                            mItemClickListener.OnItemClick(binding.imageButton, situation, holder.getAdapterPosition());
                        }
                    }
                });

        RxView.clicks(binding.layoutHomeWorkItem)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(binding.layoutHomeWorkItem, situation, holder.getAdapterPosition());
                        }
                    }
                });
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterHeHandinItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public AdapterHeHandinItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterHeHandinItemBinding binding) {
            this.binding = binding;
        }
    }
}
