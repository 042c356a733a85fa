/*
 * Binds VideoComment items of a multi-type RecyclerView list to a data-binding layout and reports
 * taps on a whole row. onCreateViewHolder inflates the layout and stores its binding on the
 * holder. onBindViewHolder passes the comment to the binding under the videoCommit variable and
 * subscribes a throttled click stream on the row's root view. That stream forwards the row, the
 * comment and the current adapter position to the listener given to the constructor.
 */
package com.renvira.applibrary.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;
import com.renvira.applibrary.databinding.AdapterVideoCommentsBinding;
import com.renvira.applibrary.http.bean.VideoComment;
import com.renvira.applibrary.widget.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

/**
 * video评论 Adapter
 */
public class VideoCommentsViewProvider extends ItemViewProvider<VideoComment, VideoCommentsViewProvider.ViewHolder> {

    /**
     * May be null; taps are then dropped.
     */
    private OnItemClickListener mItemClickListener;

    public VideoCommentsViewProvider(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        AdapterVideoCommentsBinding binding = DataBindingUtil.inflate(inflater, R.layout.adapter_video_comments, parent, false);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, final VideoComment lVideo) {
        final AdapterVideoCommentsBinding binding = holder.getBinding();
        binding.setVariable(BR.videoCommit, lVideo);
        // The whole row is the click target, and any tap within two seconds of a delivered one is
        // discarded.
        RxView.clicks(holder.itemView).throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(holder.itemView, lVideo, holder.getAdapterPosition());
                        }
                    }
                });

    }


    protected class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Filled by setBinding in onCreateViewHolder; getBinding returns null before that.
         */
        private AdapterVideoCommentsBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);


        }

        public AdapterVideoCommentsBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterVideoCommentsBinding binding) {
            this.binding = binding;
        }
    }
}
