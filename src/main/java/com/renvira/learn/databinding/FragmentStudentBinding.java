/*
 * Exposes the views of fragment_student and holds one bindable UserInfo. The static inflate and
 * bind methods go through ViewDataBinding helpers keyed by R.layout.fragment_student, and the
 * no-component overloads first fetch DataBindingUtil's default component. The protected
 * constructor stores in final fields the views that a subclass looked up. A UserInfo reaches
 * mUserInfo only through the abstract setUserInfo, whose subclass version also schedules the views
 * to be refilled, while getUserInfo reads the field back.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvira.applibrary.http.bean.UserInfo;
import com.renvira.learn.R;

/**
 * Binding for fragment_student, one student's card: photo, name, number and school from the
 * bindable UserInfo above a tab layout and its view pager.
 */
public abstract class FragmentStudentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView schoolTv;

  /**
   * Looked up only: the binding never writes to the tabs, toolbar or pager, so callers set them
   * up.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected UserInfo mUserInfo;

  /**
   * Views must arrive in this parameter order; passing two TextViews in swapped positions would
   * silently wire nameTv, numberTv or schoolTv to the wrong view.
   */
  protected FragmentStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImg, TextView nameTv, TextView numberTv, TextView schoolTv, TabLayout tabLayout,
      Toolbar toolbar, TextView toolbarTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImg = iconImg;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.schoolTv = schoolTv;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  /**
   * An implementation must store the value in mUserInfo so that getUserInfo sees it; null is
   * allowed and clears the shown data.
   */
  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    // Returns the last value given to setUserInfo, or null if none has been set.
    return mUserInfo;
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then inflates fragment_student under root and adds it there
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudentBinding>inflateInternal(inflater, R.layout.fragment_student, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view has no layout parameters until a caller adds it to
    // a container.
    return ViewDataBinding.<FragmentStudentBinding>inflateInternal(inflater, R.layout.fragment_student, null, false, component);
  }

  @NonNull
  public static FragmentStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentStudentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_student; the returned binding shares its views
    // with any earlier binding of that view.
    return (FragmentStudentBinding)bind(component, view, R.layout.fragment_student);
  }
}
