/*
 * Declares typed view references and an LVideoCollection variable for the adapter_video_collection
 * layout, plus static factories that inflate that layout or bind an already inflated view. The
 * views are fixed at construction and exposed as public final fields, among them a SwipeLayout, a
 * delete TextView and a content RelativeLayout. Subclasses supply setVideoCollection, which stores
 * into mVideoCollection and triggers a rebind; getVideoCollection simply returns that field.
 */
package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.LVideoCollection;

public abstract class AdapterVideoCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView subMessage;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageView userPhotoImg;

  /**
   * Read by getVideoCollection; null until a collection is set, and it may be set back to null.
   */
  @Bindable
  protected LVideoCollection mVideoCollection;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding;
   * AdapterVideoCollectionBindingImpl passes 0 because it observes none.
   */
  protected AdapterVideoCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deleteTv, RelativeLayout layoutContent, TextView subMessage,
      SwipeLayout swipeLayout, TextView userNameTv, ImageView userPhotoImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteTv = deleteTv;
    this.layoutContent = layoutContent;
    this.subMessage = subMessage;
    this.swipeLayout = swipeLayout;
    this.userNameTv = userNameTv;
    this.userPhotoImg = userPhotoImg;
  }

  public abstract void setVideoCollection(@Nullable LVideoCollection videoCollection);

  @Nullable
  public LVideoCollection getVideoCollection() {
    return mVideoCollection;
  }

  @NonNull
  public static AdapterVideoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the new view is added
    // to root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVideoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterVideoCollectionBinding>inflateInternal(inflater, R.layout.adapter_video_collection, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVideoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVideoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<AdapterVideoCollectionBinding>inflateInternal(inflater, R.layout.adapter_video_collection, null, false, component);
  }

  @NonNull
  public static AdapterVideoCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVideoCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view using the adapter_video_collection layout id and casts it to
    // this type.
    return (AdapterVideoCollectionBinding)bind(component, view, R.layout.adapter_video_collection);
  }
}
