/*
 * Shows QuestionType items as text cells labeled with the type's name and passes taps to the
 * listener. The label is the item's own question name when it has one; otherwise it is a text
 * looked up from QuestionTypeEnum by the item's question type. Bound views are tagged with TAG,
 * which differs from the tag QuestionNumberViewProvider puts on the same layout.
 */
package com.renvira.learn.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.bean.QuestionTypeEnum;
import com.renvira.applibrary.http.bean.QuestionType;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class QuestionTypeViewProvider extends ItemViewProvider<QuestionType,
        QuestionTypeViewProvider.ViewHolder> {

    private OnItemClickListener mItemClickListener;
    /**
     * Public so other code can compare a view's tag with it and tell question-type cells from
     * question-number cells.
     */
    public static final String TAG = "type";

    public QuestionTypeViewProvider(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.simple_tv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final QuestionType response) {
        holder.itemView.setTag(TAG);

        // After the first click, any clicks within two seconds are dropped; the whole QuestionType
        // goes to the listener.
        RxView.clicks(holder.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(holder.itemView, response, holder.getAdapterPosition());
                        }
                    }
                });

        // length() is called on getQuestionName, so it must not be null here. An empty name such
        // as "" falls back to the enum lookup by type.
        if (response.getQuestionName().length()>0){
            holder.mColumnNameTv.setText(response.getQuestionName());
        }else {
            holder.mColumnNameTv.setText(QuestionTypeEnum.getValueByType(response.getQuestionType()));
        }

    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mColumnNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mColumnNameTv = itemView.findViewById(R.id.textView);
        }
    }

}
