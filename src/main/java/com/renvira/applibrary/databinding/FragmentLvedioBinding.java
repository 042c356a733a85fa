package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.LVideo;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Binding for fragment_lvedio, one video of the feed (also the header of the comments page):
 * title, player, uploader, collect count, comment count and share. lvideo fills the texts; the
 * player and the collect icon are set by the code.
 */
public abstract class FragmentLvedioBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentTv;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final TextView goodTv;

  @NonNull
  public final JCVideoPlayerStandard jcVideoPlayerStandard;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView userNameTv;

  @Bindable
  protected LVideo mLvideo;

  protected FragmentLvedioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentTv, ImageView goodImg, TextView goodTv,
      JCVideoPlayerStandard jcVideoPlayerStandard, TextView shareTv, TextView titleTv,
      TextView userNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTv = commentTv;
    this.goodImg = goodImg;
    this.goodTv = goodTv;
    this.jcVideoPlayerStandard = jcVideoPlayerStandard;
    this.shareTv = shareTv;
    this.titleTv = titleTv;
    this.userNameTv = userNameTv;
  }

  public abstract void setLvideo(@Nullable LVideo lvideo);

  @Nullable
  public LVideo getLvideo() {
    return mLvideo;
  }

  @NonNull
  public static FragmentLvedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLvedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLvedioBinding>inflateInternal(inflater, R.layout.fragment_lvedio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLvedioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLvedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLvedioBinding>inflateInternal(inflater, R.layout.fragment_lvedio, null, false, component);
  }

  public static FragmentLvedioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @Deprecated
  public static FragmentLvedioBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLvedioBinding)bind(component, view, R.layout.fragment_lvedio);
  }
}
