/*
 * Shows a bottom sheet with two clickable options and an optional title taken from the arguments
 * under KEY_TITLE. Clicking an option reports its view and a fixed position (0 or 1) to the
 * caller's listener, then closes the sheet. Click streams are throttled, and their subscriptions
 * are collected in a CompositeDisposable that is cleared when the view is destroyed.
 */
package com.renvira.learn.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;
import com.renvira.learn.databinding.FragmentVideoChoiceModeBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 录制视频选择操作类型
 */

public class VideoChoiceModeDialogFragment extends BottomSheetDialogFragment {

    public static final String KEY_TITLE = "title";
    private OnItemClickListener mItemClickListener;
    private FragmentVideoChoiceModeBinding mBinding;
    /**
     * Holds the click subscriptions made in initListener; onDestroyView clears them.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private String mTitle;

    /**
     * The listener is a plain field and not part of the arguments, so after the fragment is
     * recreated it is null and clicks only dismiss the sheet.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitle = bundle.getString(KEY_TITLE);
        }
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(dialog.getContext()),
                R.layout.fragment_video_choice_mode, null, false);
        mBinding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_close_white_24dp));
        // The layout's own title stays in place when no title is passed.
        if (!TextUtils.isEmpty(mTitle)) {
            mBinding.toolbarTitle.setText(mTitle);
        }
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initListener();
        dialog.setContentView(mBinding.getRoot());
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // throttleLast delivers only the last click in each 750 ms window, at the end of that
        // window. A double tap therefore gives one callback, up to 750 ms late. observeOn brings
        // delivery back to the main thread, because the throttle timer emits on a background
        // scheduler. This option reports position 0.
        mDisposables.add(RxView.clicks(mBinding.videoRecordTv)
                .throttleLast(750, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(mBinding.videoRecordTv, 0);
                        }
                        dismiss();
                    }
                }));
        // This option uses the same throttled pattern and reports position 1.
        mDisposables.add(RxView.clicks(mBinding.videoFileTv)
                .throttleLast(750, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(mBinding.videoFileTv, 1);
                        }
                        dismiss();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // clear() disposes the current subscriptions but keeps the container usable, so
        // setupDialog can add new ones if the dialog view is rebuilt.
        mDisposables.clear();
        super.onDestroyView();
    }
}
