package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;

/**
 * Binding for fragment_change_telephone, shared by the phone binding screen and the password
 * screen: phone (or code) field with the send-code button, code field, new password twice and
 * the confirm button. Each screen hides the fields it does not use.
 */
public abstract class FragmentChangeTelephoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatEditText password2Et;

  @NonNull
  public final AppCompatEditText passwordEt;

  @NonNull
  public final TextView sendYzmTv;

  @NonNull
  public final AppCompatEditText telephoneEt;

  @NonNull
  public final AppCompatEditText yzmEt;

  protected FragmentChangeTelephoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton okBtn, AppCompatEditText password2Et,
      AppCompatEditText passwordEt, TextView sendYzmTv, AppCompatEditText telephoneEt,
      AppCompatEditText yzmEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okBtn = okBtn;
    this.password2Et = password2Et;
    this.passwordEt = passwordEt;
    this.sendYzmTv = sendYzmTv;
    this.telephoneEt = telephoneEt;
    this.yzmEt = yzmEt;
  }

  @NonNull
  public static FragmentChangeTelephoneBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentChangeTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeTelephoneBinding>inflateInternal(inflater, R.layout.fragment_change_telephone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentChangeTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeTelephoneBinding>inflateInternal(inflater, R.layout.fragment_change_telephone, null, false, component);
  }

  public static FragmentChangeTelephoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @Deprecated
  public static FragmentChangeTelephoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChangeTelephoneBinding)bind(component, view, R.layout.fragment_change_telephone);
  }
}
