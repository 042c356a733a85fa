/*
 * Binds a QuestionInfo to a swipeable row that shows a formatted summary of one question group,
 * with edit and delete actions behind the swipe. Three clickable views each forward a throttled
 * tap to the shared OnItemClickListener, passing the tapped view so the listener can tell the
 * actions apart, along with the QuestionInfo and the row position. Each bind replaces the holder's
 * swipe listener, which closes an opened menu automatically two seconds after it starts opening.
 */
package com.renvira.learn.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.bean.QuestionInfo;
import com.renvira.applibrary.bean.QuestionTypeEnum;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;
import com.renvira.learn.databinding.AdapterTitleItemBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 试卷题目生成视图提供者
 */
public class TitleItemViewProvider extends ItemViewProvider<QuestionInfo, TitleItemViewProvider.ViewHolder> {

    private OnItemClickListener mItemClickListener;

    public TitleItemViewProvider(OnItemClickListener itemClick) {
        this.mItemClickListener = itemClick;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is inflated through data binding and the binding is kept on the holder, since
        // onBindViewHolder reaches every view through it.
        AdapterTitleItemBinding titleItemBinding = DataBindingUtil.inflate(inflater, R.layout.adapter_title_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(titleItemBinding.getRoot());
        viewHolder.setBinding(titleItemBinding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final QuestionInfo questionInfo) {
        final AdapterTitleItemBinding binding = holder.getBinding();
        final Context context = holder.itemView.getContext();
        String title = context.getResources().getString(R.string.format_title_item);
        String titleContent = context.getResources().getString(R.string.format_title_double_item);
        // The format arguments go in this order: type label, per-question score as a double, then
        // question count and total score as ints; format_title_double_item must take them in that
        // order with matching conversions, or String.format throws.
        String type = QuestionTypeEnum.getValueByType(questionInfo.getQuestionType());
        double score = questionInfo.getQuestionScore();
        int number = questionInfo.getQuestionNum();
        int totalScore = questionInfo.getQuestionTScore();
        titleContent = String.format(titleContent, type, score, number, totalScore);
        binding.titleTv.setText(titleContent);
        // Edit and delete both report through the same listener and differ only in the view
        // passed; each closes the swipe menu after reporting.
        RxView.clicks(binding.editTv).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mItemClickListener != null) {
                    mItemClickListener.OnItemClick(binding.editTv, questionInfo, holder.getAdapterPosition());
                }
                binding.swipeLayout.close();
            }
        });

        RxView.clicks(binding.deleteTv).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mItemClickListener != null) {
                    mItemClickListener.OnItemClick(binding.deleteTv, questionInfo, holder.getAdapterPosition());
                }
                binding.swipeLayout.close();
            }
        });
        // Tapping the row body first closes an open menu, then reports the tap.
        RxView.clicks(binding.layoutContentItem).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (binding.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                    binding.swipeLayout.close();
                }
                if (mItemClickListener != null) {
                    mItemClickListener.OnItemClick(binding.layoutContentItem, questionInfo, holder.getAdapterPosition());
                }
            }
        });
        // The old listener is removed before the new one is added, so a recycled holder keeps
        // exactly one auto-close listener instead of gaining another on each rebind.
        if (holder.swipeListener != null) {
            binding.swipeLayout.removeSwipeListener(holder.swipeListener);
        }
        holder.swipeListener = new SimpleSwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);
                // 侧滑菜单打开两秒后自动关闭
                Observable.timer(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The timer fires on the main thread; the status check leaves the menu
                        // alone if the user already closed it within the two seconds.
                        if (binding.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                            binding.swipeLayout.close();
                        }
                    }
                });
            }
        };
        binding.swipeLayout.addSwipeListener(holder.swipeListener);

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        AdapterTitleItemBinding binding;

        /**
         * Kept on the holder so the next bind can remove it from the swipe layout.
         */
        SimpleSwipeListener swipeListener;

        public AdapterTitleItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterTitleItemBinding binding) {
            this.binding = binding;
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
