package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.R;

/**
 * Binding for fragment_he_analysis_list: a toolbar, the list and an empty view. Only the list
 * is a field; the toolbar and the empty view are found by id.
 */
public abstract class FragmentHeAnalysisListBinding extends ViewDataBinding {
  @NonNull
  public final XRecyclerView xRecyclerView;

  protected FragmentHeAnalysisListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XRecyclerView xRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.xRecyclerView = xRecyclerView;
  }

  @NonNull
  public static FragmentHeAnalysisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHeAnalysisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHeAnalysisListBinding>inflateInternal(inflater, R.layout.fragment_he_analysis_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeAnalysisListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHeAnalysisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHeAnalysisListBinding>inflateInternal(inflater, R.layout.fragment_he_analysis_list, null, false, component);
  }

  public static FragmentHeAnalysisListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @Deprecated
  public static FragmentHeAnalysisListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHeAnalysisListBinding)bind(component, view, R.layout.fragment_he_analysis_list);
  }
}
