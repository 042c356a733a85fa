package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.learn.R;

/**
 * Binding for fragment_video_choice_mode, the bottom sheet that chooses between recording a
 * video and picking a video file.
 */
public abstract class FragmentVideoChoiceModeBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView videoFileTv;

  @NonNull
  public final TextView videoRecordTv;

  protected FragmentVideoChoiceModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, TextView toolbarTitle, TextView videoFileTv,
      TextView videoRecordTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.videoFileTv = videoFileTv;
    this.videoRecordTv = videoRecordTv;
  }

  @NonNull
  public static FragmentVideoChoiceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoChoiceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoChoiceModeBinding>inflateInternal(inflater, R.layout.fragment_video_choice_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoChoiceModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoChoiceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoChoiceModeBinding>inflateInternal(inflater, R.layout.fragment_video_choice_mode, null, false, component);
  }

  @NonNull
  public static FragmentVideoChoiceModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentVideoChoiceModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoChoiceModeBinding)bind(component, view, R.layout.fragment_video_choice_mode);
  }
}
