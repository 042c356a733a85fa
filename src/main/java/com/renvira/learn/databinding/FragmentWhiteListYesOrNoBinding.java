package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.learn.R;

/**
 * Binding for fragment_white_list_yes_or_no, the bottom sheet with a yes and a no choice.
 */
public abstract class FragmentWhiteListYesOrNoBinding extends ViewDataBinding {
  @NonNull
  public final TextView noTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView yesTv;

  protected FragmentWhiteListYesOrNoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noTv, Toolbar toolbar, TextView toolbarTitle, TextView yesTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noTv = noTv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.yesTv = yesTv;
  }

  @NonNull
  public static FragmentWhiteListYesOrNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentWhiteListYesOrNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWhiteListYesOrNoBinding>inflateInternal(inflater, R.layout.fragment_white_list_yes_or_no, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWhiteListYesOrNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentWhiteListYesOrNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWhiteListYesOrNoBinding>inflateInternal(inflater, R.layout.fragment_white_list_yes_or_no, null, false, component);
  }

  @NonNull
  public static FragmentWhiteListYesOrNoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWhiteListYesOrNoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWhiteListYesOrNoBinding)bind(component, view, R.layout.fragment_white_list_yes_or_no);
  }
}
