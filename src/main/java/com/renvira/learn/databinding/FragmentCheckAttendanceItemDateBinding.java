/*
 * Declares the typed binding for the attendance date header layout. It exposes no view fields,
 * only a bindable YearMonthBean slot and static factories. The factories without a component
 * argument pass DataBindingUtil's default component to the overload that does the work through
 * ViewDataBinding with the layout's resource id. Setting the bean is left to the subclass, which
 * also writes it into the layout's text.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.bean.YearMonthBean;
import com.renvira.learn.R;

public abstract class FragmentCheckAttendanceItemDateBinding extends ViewDataBinding {
  @Bindable
  protected YearMonthBean mYearMonthBean;

  protected FragmentCheckAttendanceItemDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setYearMonthBean(@Nullable YearMonthBean yearMonthBean);

  @Nullable
  public YearMonthBean getYearMonthBean() {
    return mYearMonthBean;
  }

  @NonNull
  public static FragmentCheckAttendanceItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckAttendanceItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and it becomes the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentCheckAttendanceItemDateBinding>inflateInternal(inflater, R.layout.fragment_check_attendance_item_date, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckAttendanceItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckAttendanceItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must add the returned root view.
    return ViewDataBinding.<FragmentCheckAttendanceItemDateBinding>inflateInternal(inflater, R.layout.fragment_check_attendance_item_date, null, false, component);
  }

  @NonNull
  public static FragmentCheckAttendanceItemDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckAttendanceItemDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the view came from this
    // layout.
    return (FragmentCheckAttendanceItemDateBinding)bind(component, view, R.layout.fragment_check_attendance_item_date);
  }
}
