/*
 * Gives typed access to the class editing screen's layout: four clickable rows, each paired with a
 * text view for the class name, open day, end day and code, plus a bindable CreateClassInfo slot.
 * Static factories either inflate the layout or bind an existing view, and the overloads that lack
 * a component pass DataBindingUtil's default component on. The subclass implements
 * setCreateClassInfo and writes the info's fields into the four text views, while the click rows
 * are only exposed.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.http.bean.CreateClassInfo;
import com.renvira.learn.R;

public abstract class FragmentClassModifyBinding extends ViewDataBinding {
  /**
   * The four *ClickRl rows are only exposed; this binding attaches no listeners to them and writes
   * nothing to them.
   */
  @NonNull
  public final RelativeLayout classModifyCodeClickRl;

  /**
   * Filled from grantCode by the subclass.
   */
  @NonNull
  public final TextView classModifyCodeTv;

  @NonNull
  public final RelativeLayout classModifyEnddayClickRl;

  /**
   * Filled from endDate, with everything from its last space onward removed.
   */
  @NonNull
  public final TextView classModifyEnddayTv;

  @NonNull
  public final RelativeLayout classModifyNameClickRl;

  /**
   * Filled from the info's title as is.
   */
  @NonNull
  public final TextView classModifyNameTv;

  @NonNull
  public final RelativeLayout classModifyOpendayClickRl;

  /**
   * Filled from startDate, cut the same way as the end day.
   */
  @NonNull
  public final TextView classModifyOpendayTv;

  /**
   * Last value given to setCreateClassInfo; the getter returns it as is, and it may be null.
   */
  @Bindable
  protected CreateClassInfo mCreateClassInfo;

  /**
   * The view parameters are in alphabetical order by field and must match the order of the
   * subclass's super call.
   */
  protected FragmentClassModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout classModifyCodeClickRl, TextView classModifyCodeTv,
      RelativeLayout classModifyEnddayClickRl, TextView classModifyEnddayTv,
      RelativeLayout classModifyNameClickRl, TextView classModifyNameTv,
      RelativeLayout classModifyOpendayClickRl, TextView classModifyOpendayTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classModifyCodeClickRl = classModifyCodeClickRl;
    this.classModifyCodeTv = classModifyCodeTv;
    this.classModifyEnddayClickRl = classModifyEnddayClickRl;
    this.classModifyEnddayTv = classModifyEnddayTv;
    this.classModifyNameClickRl = classModifyNameClickRl;
    this.classModifyNameTv = classModifyNameTv;
    this.classModifyOpendayClickRl = classModifyOpendayClickRl;
    this.classModifyOpendayTv = classModifyOpendayTv;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setCreateClassInfo(@Nullable CreateClassInfo createClassInfo);

  @Nullable
  public CreateClassInfo getCreateClassInfo() {
    return mCreateClassInfo;
  }

  @NonNull
  public static FragmentClassModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentClassModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and it is the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentClassModifyBinding>inflateInternal(inflater, R.layout.fragment_class_modify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentClassModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller must add the returned root view.
    return ViewDataBinding.<FragmentClassModifyBinding>inflateInternal(inflater, R.layout.fragment_class_modify, null, false, component);
  }

  @NonNull
  public static FragmentClassModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentClassModifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the view came from this
    // layout.
    return (FragmentClassModifyBinding)bind(component, view, R.layout.fragment_class_modify);
  }
}
