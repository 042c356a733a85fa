/*
 * Declares view references and a VideoComment variable, stored as mVideoCommit, for the
 * adapter_video_comments layout, with static factories to inflate it or bind an inflated view. The
 * public fields cover only the sub message, the user name and the avatar image. setVideoCommit is
 * left to subclasses, and getVideoCommit returns whatever was last stored.
 */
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
import com.renvira.applibrary.http.bean.VideoComment;

public abstract class AdapterVideoCommentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView subMessage;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageView userPhotoImg;

  /**
   * Set through setVideoCommit and read by getVideoCommit; null until a comment is stored.
   */
  @Bindable
  protected VideoComment mVideoCommit;

  /**
   * Views arrive in field order and are stored once; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected AdapterVideoCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subMessage, TextView userNameTv, ImageView userPhotoImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subMessage = subMessage;
    this.userNameTv = userNameTv;
    this.userPhotoImg = userPhotoImg;
  }

  public abstract void setVideoCommit(@Nullable VideoComment videoCommit);

  @Nullable
  public VideoComment getVideoCommit() {
    return mVideoCommit;
  }

  @NonNull
  public static AdapterVideoCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated factories pass DataBindingUtil's default component to the deprecated
    // overloads that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVideoCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterVideoCommentsBinding>inflateInternal(inflater, R.layout.adapter_video_comments, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVideoCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVideoCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<AdapterVideoCommentsBinding>inflateInternal(inflater, R.layout.adapter_video_comments, null, false, component);
  }

  @NonNull
  public static AdapterVideoCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVideoCommentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view using the adapter_video_comments layout id and casts it to
    // this type.
    return (AdapterVideoCommentsBinding)bind(component, view, R.layout.adapter_video_comments);
  }
}
