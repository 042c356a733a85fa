package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.learn.R;

/**
 * Binding for fragment_ca_qrcode: countdown, attendance count, the QR code image and the
 * refresh and start buttons of a QR code attendance.
 */
public abstract class FragmentCaQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final AppCompatButton rndBtn;

  @NonNull
  public final AppCompatButton startBtn;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView totNumTv;

  protected FragmentCaQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView qrcodeIv, AppCompatButton rndBtn, AppCompatButton startBtn, TextView timeTv,
      TextView totNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrcodeIv = qrcodeIv;
    this.rndBtn = rndBtn;
    this.startBtn = startBtn;
    this.timeTv = timeTv;
    this.totNumTv = totNumTv;
  }

  @NonNull
  public static FragmentCaQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCaQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCaQrcodeBinding>inflateInternal(inflater, R.layout.fragment_ca_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCaQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCaQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCaQrcodeBinding>inflateInternal(inflater, R.layout.fragment_ca_qrcode, null, false, component);
  }

  @NonNull
  public static FragmentCaQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCaQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCaQrcodeBinding)bind(component, view, R.layout.fragment_ca_qrcode);
  }
}
