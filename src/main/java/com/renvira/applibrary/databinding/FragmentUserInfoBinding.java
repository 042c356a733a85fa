package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.UserInfo;

/**
 * Binding for fragment_user_info, the profile page: photo, name, number, school, department,
 * phone, email and signature from userInfo. enableEdit enables the rows that open an editor
 * (name, phone, email, signature).
 */
public abstract class FragmentUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView departmentTv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutSignature;

  @NonNull
  public final LinearLayout layoutTelephone;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView schoolTv;

  @NonNull
  public final TextView signatureTv;

  @NonNull
  public final TextView telephoneTv;

  @NonNull
  public final ImageView userPhotoImg;

  @Bindable
  protected UserInfo mUserInfo;

  @Bindable
  protected boolean mEnableEdit;

  protected FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView departmentTv, TextView emailTv, LinearLayout layoutEmail, LinearLayout layoutName,
      LinearLayout layoutSignature, LinearLayout layoutTelephone, TextView nameTv,
      TextView numberTv, TextView schoolTv, TextView signatureTv, TextView telephoneTv,
      ImageView userPhotoImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.departmentTv = departmentTv;
    this.emailTv = emailTv;
    this.layoutEmail = layoutEmail;
    this.layoutName = layoutName;
    this.layoutSignature = layoutSignature;
    this.layoutTelephone = layoutTelephone;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.schoolTv = schoolTv;
    this.signatureTv = signatureTv;
    this.telephoneTv = telephoneTv;
    this.userPhotoImg = userPhotoImg;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  public abstract void setEnableEdit(boolean enableEdit);

  public boolean getEnableEdit() {
    return mEnableEdit;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
  }

  public static FragmentUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @Deprecated
  public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserInfoBinding)bind(component, view, R.layout.fragment_user_info);
  }
}
