/*
 * Lists VideoInfo entries in a RecyclerView, each item inflated once into a typed binding kept on
 * its holder. Binding an item loads a thumbnail from the file path with Glide and fills the name,
 * path and progress texts. It also subscribes two throttled click streams, one on the whole item
 * and one on the delete view. Both streams call the same listener with the file path and the bound
 * position, and the listener tells them apart by the view it receives.
 */
package com.renvira.applibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.R;
import com.renvira.applibrary.databinding.AdapterVideoInfoBinding;
import com.renvira.applibrary.http.bean.VideoInfo;
import com.renvira.applibrary.widget.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoItemAdapter extends RecyclerView.Adapter<VideoItemAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    /**
     * Held by reference; getItemCount and onBindViewHolder read this list directly, so changes to
     * it show up on the next count or bind.
     */
    private List<VideoInfo> mVideoList;

    public VideoItemAdapter(Context c, List<VideoInfo> video) {
        mInflater = LayoutInflater.from(c);
        mContext = c;
        mVideoList = video;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mVideoList == null ? 0 : mVideoList.size();
    }

    @Override
    public VideoItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterVideoInfoBinding binding = DataBindingUtil.inflate(mInflater, R.layout.adapter_video_info,
                parent, false);

        VideoItemAdapter.ViewHolder holder = new VideoItemAdapter.ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * A typed binding, so onBindViewHolder can reach views such as videoImg and videoName
         * directly.
         */
        private AdapterVideoInfoBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public AdapterVideoInfoBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterVideoInfoBinding binding) {
            this.binding = binding;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull final VideoItemAdapter.ViewHolder holder, final int position) {
        final VideoInfo videoInfo = mVideoList.get(position);
        final AdapterVideoInfoBinding mBinding = holder.getBinding();
        // The default square image shows while the load runs and replaces the thumbnail if the
        // load fails.
        Glide.with(holder.itemView.getContext())
                .load(videoInfo.getFilePath())
                .placeholder(R.mipmap.default_square_img)
                .error(R.mipmap.default_square_img)
                .into(mBinding.videoImg);
        mBinding.videoName.setText(videoInfo.getName());
        mBinding.videoSubName.setText(videoInfo.getFilePath());
        // The progress number gets a percent sign appended; a progress of 45 shows as "45%".
        mBinding.videoProgress.setText(videoInfo.getProgress() + "%");
        // Item clicks are throttled to one per second.
        RxView.clicks(holder.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The listener is called without a null check, so setOnItemClickListener
                        // must run before the user can tap an item.
                        mItemClickListener.OnItemClick(holder.itemView, videoInfo.getFilePath(), position);
                    }
                });
        // The delete view has its own two-second throttle; passing that view as the first argument
        // is what separates a delete from an item click.
        RxView.clicks(mBinding.adapterVideoInfoDeleteTv).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mItemClickListener.OnItemClick(mBinding.adapterVideoInfoDeleteTv, videoInfo.getFilePath(), position);
                    }
                });
    }

}
