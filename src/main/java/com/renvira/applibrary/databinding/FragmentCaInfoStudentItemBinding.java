package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.CAStudentInfoDetail;

/**
 * Binding for fragment_ca_info_student_item, one attendance record of a student: the date and
 * the attendance state in its colour.
 */
public abstract class FragmentCaInfoStudentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView stateTv;

  @Bindable
  protected CAStudentInfoDetail mInfo;

  protected FragmentCaInfoStudentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dateTv, TextView stateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.stateTv = stateTv;
  }

  public abstract void setInfo(@Nullable CAStudentInfoDetail info);

  @Nullable
  public CAStudentInfoDetail getInfo() {
    return mInfo;
  }

  @NonNull
  public static FragmentCaInfoStudentItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentCaInfoStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCaInfoStudentItemBinding>inflateInternal(inflater, R.layout.fragment_ca_info_student_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCaInfoStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentCaInfoStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCaInfoStudentItemBinding>inflateInternal(inflater, R.layout.fragment_ca_info_student_item, null, false, component);
  }

  public static FragmentCaInfoStudentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @Deprecated
  public static FragmentCaInfoStudentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCaInfoStudentItemBinding)bind(component, view, R.layout.fragment_ca_info_student_item);
  }
}
