package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.renvira.learn.R;

/**
 * Binding for fragment_ca_view_all_header, the list header with the attendance pie chart of
 * a course.
 */
public abstract class FragmentCaViewAllHeaderBinding extends ViewDataBinding {
  @NonNull
  public final PieChart pieChart;

  protected FragmentCaViewAllHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PieChart pieChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pieChart = pieChart;
  }

  @NonNull
  public static FragmentCaViewAllHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCaViewAllHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCaViewAllHeaderBinding>inflateInternal(inflater, R.layout.fragment_ca_view_all_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCaViewAllHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCaViewAllHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCaViewAllHeaderBinding>inflateInternal(inflater, R.layout.fragment_ca_view_all_header, null, false, component);
  }

  @NonNull
  public static FragmentCaViewAllHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCaViewAllHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCaViewAllHeaderBinding)bind(component, view, R.layout.fragment_ca_view_all_header);
  }
}
