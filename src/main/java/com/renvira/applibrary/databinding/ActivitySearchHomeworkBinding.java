package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvira.applibrary.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_search_homework: a search field with a cancel button over a list that
 * SmartRefreshLayout refreshes and pages.
 */
public abstract class ActivitySearchHomeworkBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatEditText searchEt;

  @NonNull
  public final RecyclerView xRecyclerView;

  protected ActivitySearchHomeworkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelBtn, SmartRefreshLayout refreshLayout,
      AppCompatEditText searchEt, RecyclerView xRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.refreshLayout = refreshLayout;
    this.searchEt = searchEt;
    this.xRecyclerView = xRecyclerView;
  }

  @NonNull
  public static ActivitySearchHomeworkBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivitySearchHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchHomeworkBinding>inflateInternal(inflater, R.layout.activity_search_homework, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivitySearchHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchHomeworkBinding>inflateInternal(inflater, R.layout.activity_search_homework, null, false, component);
  }

  public static ActivitySearchHomeworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @Deprecated
  public static ActivitySearchHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchHomeworkBinding)bind(component, view, R.layout.activity_search_homework);
  }
}
