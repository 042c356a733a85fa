/*
 * Declares the binding for the second homework item layout. It holds five bound views, including
 * the root LinearLayout exposed as rootLl, plus a bindable Homework slot and inflate and bind
 * factories for R.layout.adapter_homework_item2. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. setHomework is left to the
 * subclass, which turns mHomework into view content.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.Homework;

public abstract class AdapterHomeworkItem2Binding extends ViewDataBinding {
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView publisherTv;

  /**
   * The root view is exposed to callers here as rootLl.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView titleTv;

  /**
   * Written by setHomework in the subclass; getHomework returns it as is, and it is null until
   * set.
   */
  @Bindable
  protected Homework mHomework;

  /**
   * The views arrive already resolved from the inflated layout; this constructor only stores them.
   */
  protected AdapterHomeworkItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTv, ImageView iconImg, TextView publisherTv, LinearLayout rootLl,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.iconImg = iconImg;
    this.publisherTv = publisherTv;
    this.rootLl = rootLl;
    this.titleTv = titleTv;
  }

  public abstract void setHomework(@Nullable Homework homework);

  @Nullable
  public Homework getHomework() {
    return mHomework;
  }

  @NonNull
  public static AdapterHomeworkItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeworkItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<AdapterHomeworkItem2Binding>inflateInternal(inflater, R.layout.adapter_homework_item2, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomeworkItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeworkItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so no parent layout params are applied and the caller must attach the
    // returned root.
    return ViewDataBinding.<AdapterHomeworkItem2Binding>inflateInternal(inflater, R.layout.adapter_homework_item2, null, false, component);
  }

  public static AdapterHomeworkItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeworkItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view should have been inflated from adapter_homework_item2.
    return (AdapterHomeworkItem2Binding)bind(component, view, R.layout.adapter_homework_item2);
  }
}
