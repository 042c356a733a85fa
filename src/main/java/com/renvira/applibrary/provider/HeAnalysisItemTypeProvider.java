/*
 * MultiType item provider for QuestionTypeBean rows: it inflates a data-binding layout per holder
 * and binds the bean as the type variable. Throttled clicks on the qid_tv text view become
 * OnItemClick callbacks carrying the bean and the holder's current adapter position.
 */
package com.renvira.applibrary.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;
import com.renvira.applibrary.bean.QuestionTypeBean;
import com.renvira.applibrary.databinding.AdapterHeAnalysisItemTypeBinding;
import com.renvira.applibrary.widget.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class HeAnalysisItemTypeProvider extends ItemViewProvider<QuestionTypeBean, HeAnalysisItemTypeProvider.ViewHolder> {
    private OnItemClickListener mItemClickListener;

    public HeAnalysisItemTypeProvider(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;

    }

    @NonNull
    @Override
    protected HeAnalysisItemTypeProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the row itself; parent is passed only
        // for layout params.
        AdapterHeAnalysisItemTypeBinding notificationMsgBinding = DataBindingUtil.inflate(inflater,
                R.layout.adapter_he_analysis_item_type, parent, false);
        ViewHolder viewHolder = new ViewHolder(notificationMsgBinding.getRoot());
        viewHolder.setBinding(notificationMsgBinding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull HeAnalysisItemTypeProvider.ViewHolder holder, @NonNull QuestionTypeBean type) {
        AdapterHeAnalysisItemTypeBinding binding = holder.getBinding();
        holder.getBinding().setVariable(BR.type, type);
        // throttleFirst lets the first click through and drops any others within the next two
        // seconds, e.g. taps at 0 s, 0.5 s and 2.1 s yield callbacks at 0 s and 2.1 s.
        RxView.clicks(binding.qidTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The listener may be null, in which case clicks are ignored.
                        if (mItemClickListener != null) {
                            // Position is read at click time, not bind time, so it follows later
                            // moves; it is RecyclerView.NO_POSITION if the row is no longer in the
                            // adapter.
                            mItemClickListener.OnItemClick(holder.textView, type, holder.getAdapterPosition());
                        }
                    }
                });
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterHeAnalysisItemTypeBinding binding;
        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up by the same id that backs binding.qidTv, so the callback receives the
            // clicked view.
            textView = itemView.findViewById(R.id.qid_tv);
        }

        public AdapterHeAnalysisItemTypeBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterHeAnalysisItemTypeBinding binding) {
            this.binding = binding;
        }
    }
}
