/*
 * Declares the binding for the first homework item layout: four bound views, a bindable Homework
 * slot and factories for R.layout.adapter_homework_item. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind. setHomework is implemented by the subclass, which reads
 * mHomework during binding.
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
import com.renvira.applibrary.http.bean.Homework;

public abstract class AdapterHomeworkItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView publisherTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Null until setHomework runs; getHomework returns this same reference.
   */
  @Bindable
  protected Homework mHomework;

  /**
   * No root view is passed in here; the subclass keeps the root privately.
   */
  protected AdapterHomeworkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTv, ImageView iconImg, TextView publisherTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.iconImg = iconImg;
    this.publisherTv = publisherTv;
    this.titleTv = titleTv;
  }

  public abstract void setHomework(@Nullable Homework homework);

  @Nullable
  public Homework getHomework() {
    return mHomework;
  }

  @NonNull
  public static AdapterHomeworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<AdapterHomeworkItemBinding>inflateInternal(inflater, R.layout.adapter_homework_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomeworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<AdapterHomeworkItemBinding>inflateInternal(inflater, R.layout.adapter_homework_item, null, false, component);
  }

  public static AdapterHomeworkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeworkItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to have been inflated from adapter_homework_item.
    return (AdapterHomeworkItemBinding)bind(component, view, R.layout.adapter_homework_item);
  }
}
