/*
 * Renders each ExaminationSituation as a data-bound row and reports taps on the whole row to the
 * listener given at construction. Each tap passes the row view, the item and its current adapter
 * position. Holders keep the binding made when they are inflated, and each bind sets the situation
 * layout variable and subscribes to clicks. Unlike the plain subscribe used elsewhere, the
 * throttled click stream is handed to the Android main-thread scheduler before the listener runs.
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
import com.renvira.learn.databinding.AdapterExaminationSituationBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class StudentScoreSituationViewProvider extends ItemViewProvider<ExaminationSituation, StudentScoreSituationViewProvider.ViewHolder> {
    /**
     * May be null; the handler checks it before calling.
     */
    private OnItemClickListener mItemClickListener;

    public StudentScoreSituationViewProvider(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflated unattached because RecyclerView adds the item view; the binding is kept on the
        // holder for later binds.
        AdapterExaminationSituationBinding bind = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_examination_situation, viewGroup, false);
        ViewHolder holder = new ViewHolder(bind.getRoot());
        holder.setBinding(bind);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull final ExaminationSituation examinationSituation) {
        viewHolder.getBinding();
        viewHolder.getBinding().setVariable(BR.situation, examinationSituation);

        // The first tap passes and later taps within 2 seconds are dropped; observeOn then
        // delivers each surviving tap through the main-thread scheduler rather than calling the
        // listener inside the click dispatch.
        RxView.clicks(viewHolder.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            // Position is taken at tap time and is -1 (NO_POSITION) if the holder
                            // is no longer bound.
                            mItemClickListener.OnItemClick(viewHolder.itemView, examinationSituation, viewHolder.getAdapterPosition());
                        }
                    }
                });
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by onCreateViewHolder right after construction, before any bind reads it.
         */
        private AdapterExaminationSituationBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public AdapterExaminationSituationBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterExaminationSituationBinding binding) {
            this.binding = binding;
        }

    }
}
