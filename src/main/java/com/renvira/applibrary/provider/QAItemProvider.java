/*
 * MultiType item provider for AnswerQuestions rows: it inflates the QA data-binding layout per
 * holder and binds the item as the qa variable. It also shows or hides the state view from the
 * item's reply flag, and sends throttled clicks on the qaCl container to the listener.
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
import com.renvira.applibrary.databinding.AdapterQaItemBinding;
import com.renvira.applibrary.http.bean.AnswerQuestions;
import com.renvira.applibrary.widget.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 描述：常见问题列表
 */
public class QAItemProvider extends ItemViewProvider<AnswerQuestions, QAItemProvider.ViewHolder> {
    private OnItemClickListener mItemClickListener;

    public QAItemProvider(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected QAItemProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        AdapterQaItemBinding qaItemBinding = DataBindingUtil.inflate(inflater,
                R.layout.adapter_qa_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(qaItemBinding.getRoot());
        viewHolder.setBinding(qaItemBinding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull QAItemProvider.ViewHolder holder, @NonNull AnswerQuestions qa) {
        holder.getBinding().setVariable(BR.qa, qa);
        // Both branches set visibility because holders are recycled; without the else a row reused
        // from a replied item would keep stateTv visible. A flag of 0 hides it, any other value
        // such as 1 shows it.
        if(qa.getIsReplyed()==0){
            // INVISIBLE keeps the view's space, so rows keep the same layout whether or not they
            // are replied.
            holder.getBinding().stateTv.setVisibility(View.INVISIBLE);
        }else{
            holder.getBinding().stateTv.setVisibility(View.VISIBLE);
        }
        // throttleFirst passes the first tap and drops further taps for two seconds.
        RxView.clicks(holder.getBinding().qaCl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            // Position is taken at click time and may be NO_POSITION if the row
                            // has been removed.
                            mItemClickListener.OnItemClick(holder.getBinding().qaCl, qa, holder.getAdapterPosition());
                        }
                    }
                });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterQaItemBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public AdapterQaItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterQaItemBinding binding) {
            this.binding = binding;
        }
    }
}
