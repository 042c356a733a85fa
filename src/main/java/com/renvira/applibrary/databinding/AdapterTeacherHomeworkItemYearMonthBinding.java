/*
 * Describes the year-month header row used alongside the teacher homework items. It holds that
 * layout's container and title view plus the YearMonthBean being displayed. Its factories inflate
 * or bind R.layout.adapter_teacher_homework_item_year_month through the data binding runtime,
 * which supplies the concrete subclass implementing setYearMonthBean.
 */
package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;
import com.renvira.applibrary.bean.YearMonthBean;

public abstract class AdapterTeacherHomeworkItemYearMonthBinding extends ViewDataBinding {
  /**
   * Both view references are final and assigned once in the constructor.
   */
  @NonNull
  public final ConstraintLayout layoutHomeWorkItem;

  @NonNull
  public final TextView titleTv;

  /**
   * Current header value, possibly null. The getter returns it as soon as it is stored, before any
   * rebind.
   */
  @Bindable
  protected YearMonthBean mYearMonthBean;

  protected AdapterTeacherHomeworkItemYearMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutHomeWorkItem, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHomeWorkItem = layoutHomeWorkItem;
    this.titleTv = titleTv;
  }

  /**
   * The subclass is expected to store the bean and trigger a refresh of titleTv.
   */
  public abstract void setYearMonthBean(@Nullable YearMonthBean yearMonthBean);

  @Nullable
  public YearMonthBean getYearMonthBean() {
    return mYearMonthBean;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the caller attaches the
   * view itself.
   */
  @NonNull
  public static AdapterTeacherHomeworkItemYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterTeacherHomeworkItemYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTeacherHomeworkItemYearMonthBinding>inflateInternal(inflater, R.layout.adapter_teacher_homework_item_year_month, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTeacherHomeworkItemYearMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterTeacherHomeworkItemYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterTeacherHomeworkItemYearMonthBinding>inflateInternal(inflater, R.layout.adapter_teacher_homework_item_year_month, null, false, component);
  }

  /**
   * Expects a view inflated from adapter_teacher_homework_item_year_month.
   */
  @NonNull
  public static AdapterTeacherHomeworkItemYearMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterTeacherHomeworkItemYearMonthBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterTeacherHomeworkItemYearMonthBinding)bind(component, view, R.layout.adapter_teacher_homework_item_year_month);
  }
}
