package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;

/**
 * Binding for fragment_setting: phone binding, password, push switch, cache, version, rating,
 * the two agreements and logout.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView cacheSizeTv;

  @NonNull
  public final TextView changePasswordTv;

  @NonNull
  public final TextView checkVersionTv;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final LinearLayout layoutClearCache;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final LinearLayout phoneBindingLl;

  @NonNull
  public final TextView phoneBindingTv;

  @NonNull
  public final TextView privacyAgreementTv;

  @NonNull
  public final Switch receiveInfoSw;

  @NonNull
  public final TextView registerAgreementTv;

  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cacheSizeTv, TextView changePasswordTv, TextView checkVersionTv, TextView commentTv,
      LinearLayout layoutClearCache, TextView logoutTv, LinearLayout phoneBindingLl,
      TextView phoneBindingTv, TextView privacyAgreementTv, Switch receiveInfoSw,
      TextView registerAgreementTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cacheSizeTv = cacheSizeTv;
    this.changePasswordTv = changePasswordTv;
    this.checkVersionTv = checkVersionTv;
    this.commentTv = commentTv;
    this.layoutClearCache = layoutClearCache;
    this.logoutTv = logoutTv;
    this.phoneBindingLl = phoneBindingLl;
    this.phoneBindingTv = phoneBindingTv;
    this.privacyAgreementTv = privacyAgreementTv;
    this.receiveInfoSw = receiveInfoSw;
    this.registerAgreementTv = registerAgreementTv;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
