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
 * Binding for fragment_ca_qdm, attendance by sign-in code: countdown, count of students signed
 * in, the code and the two action buttons.
 */
public abstract class FragmentCaQdmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText contentEt;

  @NonNull
  public final AppCompatButton rndBtn;

  @NonNull
  public final AppCompatButton startBtn;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView totNumTv;

  protected FragmentCaQdmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText contentEt, AppCompatButton rndBtn, AppCompatButton startBtn,
      TextView timeTv, TextView totNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEt = contentEt;
    this.rndBtn = rndBtn;
    this.startBtn = startBtn;
    this.timeTv = timeTv;
    this.totNumTv = totNumTv;
  }

  @NonNull
  public static FragmentCaQdmBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentCaQdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCaQdmBinding>inflateInternal(inflater, R.layout.fragment_ca_qdm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCaQdmBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentCaQdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCaQdmBinding>inflateInternal(inflater, R.layout.fragment_ca_qdm, null, false, component);
  }

  public static FragmentCaQdmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @Deprecated
  public static FragmentCaQdmBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCaQdmBinding)bind(component, view, R.layout.fragment_ca_qdm);
  }
}
