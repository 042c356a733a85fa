/*
 * Gives typed access to the two views of fragment_he_analysis_list_header, a title TextView and a
 * PieChart, with no bound model. Callers obtain it through inflate, which forwards to
 * ViewDataBinding.inflateInternal with this layout id, or through bind for a view that is already
 * inflated. Overloads without a component supply DataBindingUtil's default one. The concrete
 * subclass locates both views and passes them to the protected constructor, which stores them in
 * final fields.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.renvira.learn.R;

public abstract class FragmentHeAnalysisListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView titleTv;

  /**
   * The chart comes first and the title second, matching the order in the subclass's constructor
   * call.
   */
  protected FragmentHeAnalysisListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PieChart pieChart, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pieChart = pieChart;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentHeAnalysisListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHeAnalysisListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentHeAnalysisListHeaderBinding>inflateInternal(inflater, R.layout.fragment_he_analysis_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeAnalysisListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHeAnalysisListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for adding the returned root view.
    return ViewDataBinding.<FragmentHeAnalysisListHeaderBinding>inflateInternal(inflater, R.layout.fragment_he_analysis_list_header, null, false, component);
  }

  public static FragmentHeAnalysisListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHeAnalysisListHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of this layout, because bind picks the binding class
    // from the layout id given.
    return (FragmentHeAnalysisListHeaderBinding)bind(component, view, R.layout.fragment_he_analysis_list_header);
  }
}
