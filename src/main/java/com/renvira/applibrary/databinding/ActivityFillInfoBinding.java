package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;

/**
 * Binding for activity_fill_info, the second step of registering: real name, staff or student
 * number and invitation code. The type variable is 2 for a teacher and 1 for a student; it picks
 * the hint of the number field.
 */
public abstract class ActivityFillInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText fillInfoNoEt;

  @NonNull
  public final AppCompatEditText fillInfoRealnameEt;

  @NonNull
  public final TextView fillInfoSchemeTv;

  @NonNull
  public final AppCompatButton fillInfoSignUpBtn;

  @NonNull
  public final AppCompatEditText fillInfoTokenEt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected Integer mType;

  protected ActivityFillInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText fillInfoNoEt, AppCompatEditText fillInfoRealnameEt,
      TextView fillInfoSchemeTv, AppCompatButton fillInfoSignUpBtn,
      AppCompatEditText fillInfoTokenEt, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fillInfoNoEt = fillInfoNoEt;
    this.fillInfoRealnameEt = fillInfoRealnameEt;
    this.fillInfoSchemeTv = fillInfoSchemeTv;
    this.fillInfoSignUpBtn = fillInfoSignUpBtn;
    this.fillInfoTokenEt = fillInfoTokenEt;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static ActivityFillInfoBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityFillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFillInfoBinding>inflateInternal(inflater, R.layout.activity_fill_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFillInfoBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityFillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFillInfoBinding>inflateInternal(inflater, R.layout.activity_fill_info, null, false, component);
  }

  public static ActivityFillInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @Deprecated
  public static ActivityFillInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFillInfoBinding)bind(component, view, R.layout.activity_fill_info);
  }
}
