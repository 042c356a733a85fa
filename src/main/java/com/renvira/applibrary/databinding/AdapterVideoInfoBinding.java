/*
 * Exposes the six views of the adapter_video_info layout as public final fields: a SwipeLayout, a
 * delete TextView, an image and three TextViews for name, sub name and progress. It also offers
 * static factories that inflate that layout or bind an existing view. No data variable is
 * declared, so callers fill the views themselves through these fields.
 */
package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.renvira.applibrary.R;

public abstract class AdapterVideoInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView adapterVideoInfoDeleteTv;

  @NonNull
  public final SwipeLayout adpaterVideoInfoSwipeSl;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final TextView videoProgress;

  @NonNull
  public final TextView videoSubName;

  /**
   * The views are received in the order of the field list and stored once;
   * AdapterVideoInfoBindingImpl passes them already cast from its slot array.
   */
  protected AdapterVideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adapterVideoInfoDeleteTv, SwipeLayout adpaterVideoInfoSwipeSl, ImageView videoImg,
      TextView videoName, TextView videoProgress, TextView videoSubName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterVideoInfoDeleteTv = adapterVideoInfoDeleteTv;
    this.adpaterVideoInfoSwipeSl = adpaterVideoInfoSwipeSl;
    this.videoImg = videoImg;
    this.videoName = videoName;
    this.videoProgress = videoProgress;
    this.videoSubName = videoSubName;
  }

  @NonNull
  public static AdapterVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot controls whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterVideoInfoBinding>inflateInternal(inflater, R.layout.adapter_video_info, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and gets no parent layout params.
    return ViewDataBinding.<AdapterVideoInfoBinding>inflateInternal(inflater, R.layout.adapter_video_info, null, false, component);
  }

  @NonNull
  public static AdapterVideoInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVideoInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an inflated adapter_video_info view and casts it to this type.
    return (AdapterVideoInfoBinding)bind(component, view, R.layout.adapter_video_info);
  }
}
