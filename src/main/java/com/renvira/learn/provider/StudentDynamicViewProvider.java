/*
 * Shows each AnswerQuestions entry as a data-bound row with its photo view hidden, and forwards
 * row taps to the listener given at construction. Holders are created once with their binding
 * stored on them. Each bind sets the answerQuestions layout variable, hides photoImg and
 * subscribes to clicks on the whole item view. A click passes that view, the entry and the current
 * adapter position.
 */
package com.renvira.learn.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.http.bean.AnswerQuestions;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.BR;
import com.renvira.learn.R;
import com.renvira.learn.databinding.AdapterTeacherAnswerQuestions2Binding;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 学生动态页面
 */
public class StudentDynamicViewProvider extends ItemViewProvider<AnswerQuestions, StudentDynamicViewProvider.ViewHolder> {

    /**
     * Null is allowed; the click handler skips the call in that case.
     */
    private OnItemClickListener mItemClickListener;
    /**
     * Pattern gives a four-digit year, two-digit month and two-digit day joined by hyphens, using
     * the Chinese locale; SimpleDateFormat holds mutable state, so one instance must not be shared
     * across threads.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public StudentDynamicViewProvider(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflated without attaching, since RecyclerView attaches item views itself.
        AdapterTeacherAnswerQuestions2Binding bind = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_teacher_answer_questions2, viewGroup, false);
        ViewHolder holder = new ViewHolder(bind.getRoot());
        holder.setBinding(bind);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull final AnswerQuestions answerQuestions) {
        viewHolder.getBinding().setVariable(BR.answerQuestions, answerQuestions);
        // Hidden on every bind, after the variable is set, so no row in this list shows a photo
        // whatever the layout's own default.
        viewHolder.getBinding().photoImg.setVisibility(View.GONE);

        // Only the first tap in any 2-second window reaches the listener.
        RxView.clicks(viewHolder.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            // Position is read at tap time; it is -1 (NO_POSITION) if the holder
                            // has left the adapter.
                            mItemClickListener.OnItemClick(viewHolder.itemView, answerQuestions, viewHolder.getAdapterPosition());
                        }
                    }
                });
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterTeacherAnswerQuestions2Binding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public AdapterTeacherAnswerQuestions2Binding getBinding() {
            return binding;
        }

        public void setBinding(AdapterTeacherAnswerQuestions2Binding binding) {
            this.binding = binding;
        }

    }
}
