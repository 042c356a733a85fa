/*
 * Shows HomeworkTeacher items in a data-bound teacher homework row with an action button, a
 * clickable body and a completion label. The two constructors differ only in hideActionBtn.
 * onCreateViewHolder applies that flag once per inflated holder, not on each bind.
 * onBindViewHolder sets the item as the layout's homeworkTeacher variable, attaches throttled
 * click streams for the button and the body, and toggles the completion label.
 */
package com.renvira.learn.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.BR;
import com.renvira.applibrary.databinding.AdapterTeacherHomeworkItemBinding;
import com.renvira.applibrary.http.bean.HomeworkTeacher;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class HomeworkTeacherViewProvider extends ItemViewProvider<HomeworkTeacher,
        HomeworkTeacherViewProvider.ViewHolder> {

    private OnItemClickListener mItemClickListener;

    /**
     * A boxed Boolean that onCreateViewHolder unboxes, so any value passed to the two-argument
     * constructor must not be null.
     */
    private Boolean hideActionBtn= false;

    public HomeworkTeacherViewProvider(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public HomeworkTeacherViewProvider(OnItemClickListener onItemClickListener,Boolean hideActionBtn) {
        this.mItemClickListener = onItemClickListener;
        this.hideActionBtn = hideActionBtn;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        AdapterTeacherHomeworkItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.adapter_teacher_homework_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        // This is done once per holder at creation. The flag does not change after construction,
        // so rebinding never has to apply it again. INVISIBLE keeps the button's space in the row.
        binding.imageButton.setVisibility(hideActionBtn?View.INVISIBLE:View.VISIBLE);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final HomeworkTeacher response) {

        final AdapterTeacherHomeworkItemBinding binding = holder.getBinding();
        holder.getBinding().setVariable(BR.homeworkTeacher, response);

        RxView.clicks(binding.imageButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            // The listener gets the button view as its first argument, letting it
                            // tell a button tap from a body tap on the same item.
                            mItemClickListener.OnItemClick(binding.imageButton, response, holder.getAdapterPosition());
                        }
                    }
                });

        RxView.clicks(binding.layoutHomeWorkItem)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            // Same item and position as the button stream, but the body view is
                            // passed, so the listener can run a different action.
                            mItemClickListener.OnItemClick(binding.layoutHomeWorkItem, response, holder.getAdapterPosition());
                        }
                    }
                });

        // The label shows the description only for ended items with a non-null rate. An ended item
        // with a null rate, or an item that has not ended, gets GONE. This also clears a label
        // left from a previous bind of the recycled holder.
        if (response.isEnd() && response.getCompletionRate()!=null) {
            binding.finishStateTv.setVisibility(View.VISIBLE);
            binding.finishStateTv.setText(response.getCompletionRateDes());
        } else {
            binding.finishStateTv.setVisibility(View.GONE);
        }

    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterTeacherHomeworkItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public AdapterTeacherHomeworkItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterTeacherHomeworkItemBinding binding) {
            this.binding = binding;
        }
    }

}
