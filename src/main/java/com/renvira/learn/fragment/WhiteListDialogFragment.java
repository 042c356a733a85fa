/*
 * Bottom sheet that shows a title from its arguments and asks yes or no, reports the choice to a
 * listener, then closes. Its content is built in setupDialog, where the close icon only dismisses
 * without any callback. A tap on no calls OnItemClick with position 0 and a tap on yes with
 * position 1. Both click subscriptions are kept in one CompositeDisposable and cleared when the
 * view is destroyed.
 */
package com.renvira.learn.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;
import com.renvira.learn.databinding.FragmentWhiteListYesOrNoBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 白名单 是否管理弹框
 */
public class WhiteListDialogFragment extends BottomSheetDialogFragment {
    public static final String KEY_TITLE="title";
    private String mTitle;
    private FragmentWhiteListYesOrNoBinding mBinding;
    /**
     * Holds both click subscriptions so onDestroyView can drop them together.
     */
    private final CompositeDisposable mDisposables=new CompositeDisposable();

    private OnItemClickListener mItemClickListener;//点击事件
    /**
     * Set this before the user taps; with no listener a tap only dismisses.
     */
    public void setOnItemClickListener(OnItemClickListener mItemClickListener){
        this.mItemClickListener=mItemClickListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if (bundle!=null){
            // Stays null when the key is missing.
            mTitle=bundle.getString(KEY_TITLE);
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        mBinding=DataBindingUtil.inflate(LayoutInflater.from(dialog.getContext()),
                R.layout.fragment_white_list_yes_or_no,null,false);
        mBinding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_close_white_24dp));
        mBinding.toolbarTitle.setText(mTitle);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Runs after mBinding is inflated, because the listeners subscribe to its views.
        initListener();

        dialog.setContentView(mBinding.getRoot());
    }

    /**
     * 初始点击事件监听
     */
    private void initListener() {
        //否
        mDisposables.add(RxView.clicks(mBinding.noTv).throttleLast(750, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener!=null){
                            mItemClickListener.OnItemClick(mBinding.noTv,0);
                        }
                        dismiss();
                    }
                }));
        //是
        mDisposables.add(RxView.clicks(mBinding.yesTv).throttleLast(750, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener!=null){
                            mItemClickListener.OnItemClick(mBinding.yesTv,1);
                        }
                        dismiss();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // clear disposes the subscriptions but keeps the container usable if the view is created
        // again.
        mDisposables.clear();
        super.onDestroyView();
    }
}
