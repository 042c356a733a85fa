/*
 * Shows each AnswerTimes item in a multitype RecyclerView list as one centered text cell and
 * reports taps to an optional listener. onCreateViewHolder inflates the row and caches its
 * TextView in ViewHolder. onBindViewHolder tags and styles the row, sets the item's description,
 * and attaches a throttled click stream. That stream passes the row view, the item and its current
 * adapter position to the listener.
 */
package com.renvira.learn.provider;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.bean.AnswerTimes;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class AnswerTimesViewProvider extends ItemViewProvider<AnswerTimes, AnswerTimesViewProvider.ViewHolder> {

    private OnItemClickListener mItemClickListener;
    /**
     * Placed on every bound row view, so code holding just the View can match its tag against this
     * value.
     */
    public final static String TAG = "number";

    public AnswerTimesViewProvider(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.simple_tv_item, parent, false);
        return new ViewHolder(root);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onBindViewHolder(final ViewHolder holder, final AnswerTimes answerTimes) {
        holder.itemView.setTag(TAG);
        //防止多次点击, 限制2秒内只能点击一次
        RxView.clicks(holder.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            // The position is read when the click arrives, not at bind time. While
                            // the row is being removed it can be RecyclerView.NO_POSITION (-1).
                            mItemClickListener.OnItemClick(holder.itemView, answerTimes, holder.getAdapterPosition());
                        }
                    }
                });
        holder.itemView.setBackgroundResource(R.drawable.line_bottom_right);
        holder.mColumnNameTv.setGravity(Gravity.CENTER);
            holder.mColumnNameTv.setText(answerTimes.getDescribe());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mColumnNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binds reuse it without another findViewById.
            mColumnNameTv = itemView.findViewById(R.id.textView);
        }
    }

}
