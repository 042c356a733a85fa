package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.renvira.applibrary.R;

/**
 * Binding for fragment_user_info_modify, the one-field editor of a profile or course value.
 * remarkMsg is the hint of the field (e.g. the length limit of a signature).
 */
public abstract class FragmentUserInfoModifyBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected String mRemarkMsg;

  protected FragmentUserInfoModifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText textInputEditText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInputEditText = textInputEditText;
    this.toolbar = toolbar;
  }

  public abstract void setRemarkMsg(@Nullable String remarkMsg);

  @Nullable
  public String getRemarkMsg() {
    return mRemarkMsg;
  }

  @NonNull
  public static FragmentUserInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentUserInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserInfoModifyBinding>inflateInternal(inflater, R.layout.fragment_user_info_modify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInfoModifyBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentUserInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserInfoModifyBinding>inflateInternal(inflater, R.layout.fragment_user_info_modify, null, false, component);
  }

  public static FragmentUserInfoModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @Deprecated
  public static FragmentUserInfoModifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserInfoModifyBinding)bind(component, view, R.layout.fragment_user_info_modify);
  }
}
