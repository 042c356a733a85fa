/*
 * Declares the typed view holder for the yearly schedule item layout. It exposes the ScheduleView
 * and the year TextView, cast by a subclass from its binding array, and it holds the bound
 * ScheduleYearBean, whose setter is left abstract. Each inflate and bind factory ends in
 * ViewDataBinding with R.layout.adapter_schedule_item_year, so the runtime builds the binding
 * mapped to that layout. The overloads that take no component pass DataBindingUtil's default
 * component.
 */
package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;
import com.renvira.applibrary.bean.ScheduleYearBean;
import com.renvira.applibrary.view.ScheduleView;

public abstract class AdapterScheduleItemYearBinding extends ViewDataBinding {
  @NonNull
  public final ScheduleView scheduleImage;

  @NonNull
  public final TextView yearTv;

  /**
   * Holds the last value given to setScheduleYear. getScheduleYear returns it as is, including
   * null before any set.
   */
  @Bindable
  protected ScheduleYearBean mScheduleYear;

  /**
   * The two views arrive already cast from the subclass. _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  protected AdapterScheduleItemYearBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScheduleView scheduleImage, TextView yearTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleImage = scheduleImage;
    this.yearTv = yearTv;
  }

  public abstract void setScheduleYear(@Nullable ScheduleYearBean scheduleYear);

  @Nullable
  public ScheduleYearBean getScheduleYear() {
    return mScheduleYear;
  }

  @NonNull
  public static AdapterScheduleItemYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated row is added to root. Otherwise root only lends
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Application developers should use the above method.
   */
  @Deprecated
  @NonNull
  public static AdapterScheduleItemYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterScheduleItemYearBinding>inflateInternal(inflater, R.layout.adapter_schedule_item_year, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterScheduleItemYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Application developers should use the above method.
   */
  @Deprecated
  @NonNull
  public static AdapterScheduleItemYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the row detached, with no parent layout
    // params applied.
    return ViewDataBinding.<AdapterScheduleItemYearBinding>inflateInternal(inflater, R.layout.adapter_schedule_item_year, null, false, component);
  }

  @NonNull
  public static AdapterScheduleItemYearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Application developers should use the above method.
   */
  @Deprecated
  @NonNull
  public static AdapterScheduleItemYearBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The layout ID tells the runtime which binding to
    // build, and the result is cast to this type.
    return (AdapterScheduleItemYearBinding)bind(component, view, R.layout.adapter_schedule_item_year);
  }
}
