/*
 * Gives typed access to the views of fragment_base_list_copy, along with static factories that
 * inflate that layout or bind to an existing tree from it. Each factory without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and forwards to the variant that takes
 * one. That variant passes the fixed layout id to ViewDataBinding to obtain the concrete binding.
 * All fields are final and set only in the constructor.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.learn.R;

/**
 * Binding for fragment_base_list_copy: the homework name, its end date, answer time and
 * answer count rows, the list of classes to copy to (xRecyclerView) and the copy button.
 */
public abstract class FragmentBaseListCopyBinding extends ViewDataBinding {
  /**
   * Each *Ll field is the row around its *Tv value: answerCountLl holds answerCountTv,
   * answerTimeLl holds answerTimeTv, and endDateLl holds endDateTv.
   */
  @NonNull
  public final LinearLayout answerCountLl;

  @NonNull
  public final TextView answerCountTv;

  @NonNull
  public final LinearLayout answerTimeLl;

  @NonNull
  public final TextView answerTimeTv;

  /**
   * A TextView is used here as the copy button.
   */
  @NonNull
  public final TextView copyTv;

  @NonNull
  public final LinearLayout endDateLl;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final TextView homeworkNameTv;

  @NonNull
  public final XRecyclerView xRecyclerView;

  /**
   * The views arrive already cast, in this parameter order, from the subclass. _localFieldCount is
   * forwarded to the superclass unchanged.
   */
  protected FragmentBaseListCopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout answerCountLl, TextView answerCountTv, LinearLayout answerTimeLl,
      TextView answerTimeTv, TextView copyTv, LinearLayout endDateLl, TextView endDateTv,
      TextView homeworkNameTv, XRecyclerView xRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerCountLl = answerCountLl;
    this.answerCountTv = answerCountTv;
    this.answerTimeLl = answerTimeLl;
    this.answerTimeTv = answerTimeTv;
    this.copyTv = copyTv;
    this.endDateLl = endDateLl;
    this.endDateTv = endDateTv;
    this.homeworkNameTv = homeworkNameTv;
    this.xRecyclerView = xRecyclerView;
  }

  /**
   * When attachToRoot is false, root only contributes layout parameters, and the caller adds the
   * view to a parent.
   */
  @NonNull
  public static FragmentBaseListCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the registered default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentBaseListCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentBaseListCopyBinding>inflateInternal(inflater, R.layout.fragment_base_list_copy, root, attachToRoot, component);
  }

  /**
   * There is no parent here, so the returned root is detached.
   */
  @NonNull
  public static FragmentBaseListCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentBaseListCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean the tree is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentBaseListCopyBinding>inflateInternal(inflater, R.layout.fragment_base_list_copy, null, false, component);
  }

  /**
   * The view passed must be the root of a tree inflated from fragment_base_list_copy.
   */
  @NonNull
  public static FragmentBaseListCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentBaseListCopyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id determines which binding comes back.
    return (FragmentBaseListCopyBinding)bind(component, view, R.layout.fragment_base_list_copy);
  }
}
