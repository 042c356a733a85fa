/*
 * Provides the list and floating action button of fragment_base_list_floatbtn as final fields,
 * with static factories to inflate that layout or bind to an existing tree from it. Overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and delegate to those that take
 * one. Those pass the layout id to ViewDataBinding, which returns the concrete binding.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.learn.R;

/**
 * Binding for fragment_base_list_floatbtn: a list (xRecyclerView) with a floating action
 * button over it.
 */
public abstract class FragmentBaseListFloatbtnBinding extends ViewDataBinding {
  /**
   * This is set only in the constructor, like xRecyclerView below.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final XRecyclerView xRecyclerView;

  /**
   * The subclass supplies both views already cast, fab first, and the count of observable fields.
   */
  protected FragmentBaseListFloatbtnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fab, XRecyclerView xRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.xRecyclerView = xRecyclerView;
  }

  /**
   * With attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static FragmentBaseListFloatbtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one registered with DataBindingUtil, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentBaseListFloatbtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_base_list_floatbtn and returns its binding, narrowed by
    // the type argument.
    return ViewDataBinding.<FragmentBaseListFloatbtnBinding>inflateInternal(inflater, R.layout.fragment_base_list_floatbtn, root, attachToRoot, component);
  }

  /**
   * This inflates without a parent; the caller attaches the result.
   */
  @NonNull
  public static FragmentBaseListFloatbtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentBaseListFloatbtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated tree detached.
    return ViewDataBinding.<FragmentBaseListFloatbtnBinding>inflateInternal(inflater, R.layout.fragment_base_list_floatbtn, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout.
   */
  @NonNull
  public static FragmentBaseListFloatbtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentBaseListFloatbtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the returned binding.
    return (FragmentBaseListFloatbtnBinding)bind(component, view, R.layout.fragment_base_list_floatbtn);
  }
}
