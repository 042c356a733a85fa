/*
 * Shows one TeacherChapter as a single text row holding its title, and reports throttled taps on
 * that text to an optional OnItemClickListener along with the chapter and the row's adapter
 * position.
 */
package com.renvira.learn.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.http.bean.TeacherChapter;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 教师章节视图提供者
 */
public class TeacherChapterViewProvider extends ItemViewProvider<TeacherChapter, TeacherChapterViewProvider.ViewHolder> {
    /**
     * Null is allowed; taps are then ignored.
     */
    private OnItemClickListener mItemClickListener;

    public TeacherChapterViewProvider(OnItemClickListener itemClick) {
        this.mItemClickListener = itemClick;
    }

    @NonNull
    @Override
    protected TeacherChapterViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.simple_tv, parent, false);
        return new TeacherChapterViewProvider.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final TeacherChapterViewProvider.ViewHolder holder, @NonNull final TeacherChapter teacherChapter) {
        holder.mColumnNameTv.setText(teacherChapter.getTitle());
        // Only the first tap in any two-second window reaches the listener; the position is read
        // when the tap happens, so it can be RecyclerView.NO_POSITION if the row was removed
        // meanwhile.
        RxView.clicks(holder.mColumnNameTv).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mItemClickListener != null) {
                    mItemClickListener.OnItemClick(holder.mColumnNameTv, teacherChapter, holder.getAdapterPosition());
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mColumnNameTv;

        ViewHolder(View itemView) {
            super(itemView);
            // The simple_tv layout must contain a TextView with id textView, or the title binding
            // fails with a null reference.
            mColumnNameTv = itemView.findViewById(R.id.textView);
        }
    }
}
