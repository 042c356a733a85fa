/*
 * Binds each LVideo item of a multi-type RecyclerView list to a data-binding layout that holds a
 * video player, a thumbnail, and share, comment and like controls. onCreateViewHolder inflates the
 * layout and stores its binding on the holder. onBindViewHolder pushes the item into the binding,
 * sets up the player and thumbnail, sets the like icon and subscribes throttled click streams.
 * Every click first pauses the shared media player through pause, then forwards the view, the item
 * and the current adapter position to the listener given to the constructor. The like controls go
 * through goodClick, which can also raise the like count locally.
 */
package com.renvira.applibrary.provider;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;
import com.renvira.applibrary.databinding.FragmentLvedioBinding;
import com.renvira.applibrary.http.bean.LVideo;
import com.renvira.applibrary.widget.OnItemClickListener;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 视频adapter
 */
public class TabLVideoViewProvider extends ItemViewProvider<LVideo, TabLVideoViewProvider.ViewHolder> {

    /**
     * Receives every click and may be null; clicks then still pause playback but do nothing else.
     */
    private OnItemClickListener mItemClickListener;

    public TabLVideoViewProvider(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The binding is kept on the holder so onBindViewHolder can reach the views and layout
        // variables without findViewById.
        FragmentLvedioBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lvedio, parent, false);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, final LVideo lVideo) {
        final FragmentLvedioBinding binding = holder.getBinding();
        binding.setVariable(BR.lvideo, lVideo);

        // throttleFirst lets the first click through and drops the rest for two seconds: taps at 0
        // s, 1 s and 2.5 s deliver only those at 0 s and 2.5 s.
        RxView.clicks(binding.shareTv).throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                       pause(binding.jcVideoPlayerStandard);
                        if (mItemClickListener != null) {
                            // The position is read when the click happens, not at bind time, so it
                            // follows later moves of the item; RecyclerView gives NO_POSITION (-1)
                            // if the item has been removed.
                            mItemClickListener.OnItemClick(binding.shareTv, lVideo, holder.getAdapterPosition());
                        }
                    }
                });

        RxView.clicks(binding.commentTv).throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        pause(binding.jcVideoPlayerStandard);
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(binding.commentTv, lVideo, holder.getAdapterPosition());
                        }
                    }
                });

        // The like icon and the like text both go through goodClick, so they behave the same.
        RxView.clicks(binding.goodImg).throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        goodClick(holder, lVideo);
                    }
                });

        RxView.clicks(binding.goodTv).throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        goodClick(holder, lVideo);
                    }
                });

        // Holders are recycled, so any thumbnail load for the previous item is cancelled first.
        // Otherwise an old snapshot could land on this row, and a row without a snapshot keeps an
        // empty thumbnail.
        Glide.with(holder.itemView.getContext()).clear(binding.jcVideoPlayerStandard.thumbImageView);
        // With no video URL the player is set up with a fixed address and title. Otherwise it uses
        // the item's URL with an empty title and loads the item's snapshot, when there is one, as
        // the thumbnail.
        if (TextUtils.isEmpty(lVideo.getVideoUrl())) {
            binding.jcVideoPlayerStandard.setUp("http://video.jiecao.fm/8/17/bGQS3BQQWUYrlzP1K4Tg4Q__.mp4"
                    , 1, "测试视频");
        } else {
            binding.jcVideoPlayerStandard.setUp(lVideo.getVideoUrl()
                    , 1, "");
            if (!TextUtils.isEmpty(lVideo.getSnapshot())) {
                Glide.with(holder.itemView.getContext()).load(lVideo.getSnapshot()).into(binding.jcVideoPlayerStandard.thumbImageView);
            }
        }

        // The icon is set on every bind, in both branches, so a recycled row does not keep the
        // previous item's liked state.
        if (lVideo.getCollectedStatus()) {
            binding.goodImg.setImageResource(R.mipmap.ic_video_good_collected);
        } else {
            binding.goodImg.setImageResource(R.mipmap.ic_video_good);
        }
    }

    /**
     * Pauses whatever the shared JCMediaManager player is playing, then moves the given player
     * view to its paused state so its controls match. On a released or unprepared MediaPlayer,
     * isPlaying throws IllegalStateException; that is caught and logged, so the click still
     * reaches the listener.
     */
    private void pause(JCVideoPlayerStandard jcVideoPlayerStandard) {
        try {
            if (JCMediaManager.instance().mediaPlayer != null && JCMediaManager.instance().mediaPlayer.isPlaying()) {
                JCMediaManager.instance().mediaPlayer.pause();
                jcVideoPlayerStandard.onStatePause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses playback, then acts only when a listener exists. If the item is not yet liked, it
     * raises the like count by one (12 becomes 13), rebinds so the count text refreshes, and shows
     * the liked icon at once. The collected status itself is not changed here.
     */
    private void goodClick(ViewHolder holder, LVideo lVideo) {
        FragmentLvedioBinding binding = holder.getBinding();
        pause(binding.jcVideoPlayerStandard);
        if (mItemClickListener != null) {
            if (!lVideo.getCollectedStatus()) {
                lVideo.setCollectNum(lVideo.getCollectNum() +1 );
                binding.setVariable(BR.lvideo, lVideo);
                binding.goodImg.setImageResource(R.mipmap.ic_video_good_collected);
            }
            mItemClickListener.OnItemClick(binding.goodImg, lVideo, holder.getAdapterPosition());
        }
    }

    /**
     * Holds the binding made in onCreateViewHolder; getBinding returns null until setBinding has
     * been called.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder{


        private FragmentLvedioBinding binding;


        public ViewHolder(View itemView) {
            super(itemView);


        }



        public FragmentLvedioBinding getBinding() {
            return binding;
        }

        public void setBinding(FragmentLvedioBinding binding) {
            this.binding = binding;
        }
    }

}
