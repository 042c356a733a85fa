/*
 * Declares the typed view holder for the link item layout. It keeps the five views that the
 * subclass constructor casts from its binding array, and it holds the bound LinkBean, whose setter
 * the concrete subclass must supply. Every static inflate and bind factory ends in ViewDataBinding
 * with R.layout.adapter_link_item, and the runtime builds the binding object mapped to that
 * layout. The overloads that take no component pass DataBindingUtil's default component.
 */
package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.LinkBean;
import com.renvira.applibrary.view.ScheduleView;

public abstract class AdapterLinkItemBinding extends ViewDataBinding {
  @NonNull
  public final ScheduleView circleV;

  @NonNull
  public final ConstraintLayout courseLayout;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final LinearLayout rootLl;

  /**
   * Holds the last value given to setLink, and getLink returns it as is, including null.
   */
  @Bindable
  protected LinkBean mLink;

  /**
   * The views arrive already cast from the subclass's binding array. _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected AdapterLinkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScheduleView circleV, ConstraintLayout courseLayout, ImageView iconImg, TextView labelTv,
      LinearLayout rootLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleV = circleV;
    this.courseLayout = courseLayout;
    this.iconImg = iconImg;
    this.labelTv = labelTv;
    this.rootLl = rootLl;
  }

  public abstract void setLink(@Nullable LinkBean link);

  @Nullable
  public LinkBean getLink() {
    return mLink;
  }

  @NonNull
  public static AdapterLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Application developers should use the above method.
   */
  @Deprecated
  @NonNull
  public static AdapterLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterLinkItemBinding>inflateInternal(inflater, R.layout.adapter_link_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Application developers should use the above method.
   */
  @Deprecated
  @NonNull
  public static AdapterLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the row detached, with no parent layout
    // params applied.
    return ViewDataBinding.<AdapterLinkItemBinding>inflateInternal(inflater, R.layout.adapter_link_item, null, false, component);
  }

  @NonNull
  public static AdapterLinkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Application developers should use the above method.
   */
  @Deprecated
  @NonNull
  public static AdapterLinkItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists. The layout ID tells the runtime which binding to build for
    // it, and the result is cast to this type.
    return (AdapterLinkItemBinding)bind(component, view, R.layout.adapter_link_item);
  }
}
