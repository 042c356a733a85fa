/*
 * Gives typed access to the views of fragment_tab_usercenter and holds one bindable UserInfo. The
 * inflate and bind entry points all go through ViewDataBinding helpers keyed by
 * R.layout.fragment_tab_usercenter, and the no-component overloads fetch DataBindingUtil's default
 * component first. A subclass looks up the views and passes them to the protected constructor,
 * which fixes them in final fields. The UserInfo reaches mUserInfo only through the abstract
 * setUserInfo, whose subclass version schedules the photo, name and school views to be refilled;
 * getUserInfo reads the field back.
 */
package com.renvira.learn.databinding;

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

import com.renvira.applibrary.http.bean.UserInfo;
import com.renvira.learn.R;

/**
 * Binding for fragment_tab_usercenter, the header of the "mine" tab: the user row (photo, name
 * and school from the bindable UserInfo) and the rows that open the user's screens.
 */
public abstract class FragmentTabUsercenterBinding extends ViewDataBinding {
  /**
   * Filled from the user's avatar on each rebind; the seven LinearLayout rows below receive no
   * data from the binding and are only exposed.
   */
  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final LinearLayout layoutCollection;

  @NonNull
  public final LinearLayout layoutInformation;

  @NonNull
  public final LinearLayout layoutMessages;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final LinearLayout layoutUserinfo;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView schoolTv;

  @Bindable
  protected UserInfo mUserInfo;

  /**
   * Arguments must keep this order; seven of them share the LinearLayout type, so a swap would
   * compile and wire the wrong row to a field.
   */
  protected FragmentTabUsercenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImg, LinearLayout layoutAnswer, LinearLayout layoutCalendar,
      LinearLayout layoutCollection, LinearLayout layoutInformation, LinearLayout layoutMessages,
      LinearLayout layoutSettings, LinearLayout layoutUserinfo, TextView nameTv,
      TextView schoolTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImg = iconImg;
    this.layoutAnswer = layoutAnswer;
    this.layoutCalendar = layoutCalendar;
    this.layoutCollection = layoutCollection;
    this.layoutInformation = layoutInformation;
    this.layoutMessages = layoutMessages;
    this.layoutSettings = layoutSettings;
    this.layoutUserinfo = layoutUserinfo;
    this.nameTv = nameTv;
    this.schoolTv = schoolTv;
  }

  /**
   * An implementation must keep the value in mUserInfo for getUserInfo; null is accepted and
   * empties the user row.
   */
  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    // Returns the last value set, or null if setUserInfo was never called.
    return mUserInfo;
  }

  @NonNull
  public static FragmentTabUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot decides whether the inflated tree joins root or
    // only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTabUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabUsercenterBinding>inflateInternal(inflater, R.layout.fragment_tab_usercenter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabUsercenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTabUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<FragmentTabUsercenterBinding>inflateInternal(inflater, R.layout.fragment_tab_usercenter, null, false, component);
  }

  @NonNull
  public static FragmentTabUsercenterBinding bind(@NonNull View view) {
    // For an existing view of this layout, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTabUsercenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_tab_usercenter.
    return (FragmentTabUsercenterBinding)bind(component, view, R.layout.fragment_tab_usercenter);
  }
}
