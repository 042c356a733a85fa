/*
 * Shows Integer items as centered text cells on a bottom-right line background and passes taps,
 * with the number, to the listener. Each bound view is tagged with TAG. This tells these cells
 * apart from QuestionTypeViewProvider cells, which use the same simple_tv_item layout with a
 * different tag.
 */
package com.renvira.learn.provider;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class QuestionNumberViewProvider extends ItemViewProvider<
        Integer,
        QuestionNumberViewProvider.ViewHolder> {

    private OnItemClickListener mItemClickListener;
    /**
     * Public so other code can compare a view's tag with it; QuestionTypeViewProvider tags views
     * from the same layout with its own TAG.
     */
    public static final String TAG = "number";

    public QuestionNumberViewProvider(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.simple_tv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Integer response) {
        holder.itemView.setTag(TAG);

        // After the first click, any clicks within two seconds are dropped; the number is reported
        // as the item.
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

        // Background and gravity are applied on every bind, so each cell gets them whatever the
        // shared layout declares.
        holder.itemView.setBackgroundResource(R.drawable.line_bottom_right);
        holder.mColumnNameTv.setGravity(Gravity.CENTER);
        // String.valueOf is required, because setText with a bare int is read as a string resource
        // id. For example, 5 would look up resource 5 instead of showing the text 5.
        holder.mColumnNameTv.setText(String.valueOf(response));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mColumnNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mColumnNameTv = itemView.findViewById(R.id.textView);
        }
    }

}
