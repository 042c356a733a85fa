package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;

/**
 * Binding for activity_register, the first step of registering by phone: phone number,
 * SMS code and password, with three progress marks above the form. No variables.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView registerClickRequireTv;

  @NonNull
  public final View registerCurrentPosition1V;

  @NonNull
  public final View registerCurrentPosition2V;

  @NonNull
  public final View registerCurrentPosition3V;

  @NonNull
  public final AppCompatEditText registerPasswordInputEt;

  @NonNull
  public final TextView registerSchemeTv;

  @NonNull
  public final AppCompatButton registerSignUpBtn;

  @NonNull
  public final ImageView registerUsernameCheckIv;

  @NonNull
  public final AppCompatEditText registerUsernameInputEt;

  @NonNull
  public final AppCompatEditText registerVerificationCodeEt;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView registerClickRequireTv, View registerCurrentPosition1V,
      View registerCurrentPosition2V, View registerCurrentPosition3V,
      AppCompatEditText registerPasswordInputEt, TextView registerSchemeTv,
      AppCompatButton registerSignUpBtn, ImageView registerUsernameCheckIv,
      AppCompatEditText registerUsernameInputEt, AppCompatEditText registerVerificationCodeEt,
      TextView timeTv, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerClickRequireTv = registerClickRequireTv;
    this.registerCurrentPosition1V = registerCurrentPosition1V;
    this.registerCurrentPosition2V = registerCurrentPosition2V;
    this.registerCurrentPosition3V = registerCurrentPosition3V;
    this.registerPasswordInputEt = registerPasswordInputEt;
    this.registerSchemeTv = registerSchemeTv;
    this.registerSignUpBtn = registerSignUpBtn;
    this.registerUsernameCheckIv = registerUsernameCheckIv;
    this.registerUsernameInputEt = registerUsernameInputEt;
    this.registerVerificationCodeEt = registerVerificationCodeEt;
    this.timeTv = timeTv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
