/*
 * Exposes the views of the adapter_schedule_item layout, including a ScheduleView and the root
 * ConstraintLayout, and holds the Schedule model bound to them. The static inflate and bind
 * methods create or attach an instance of the concrete class. That class implements setSchedule
 * and writes the model's date, title and line flags into the views.
 */
package com.renvira.learn.databinding;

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

import com.renvira.applibrary.http.bean.Schedule;
import com.renvira.applibrary.view.ScheduleView;
import com.renvira.learn.R;

public abstract class AdapterScheduleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateMdTv;

  @NonNull
  public final TextView dateYTv;

  /**
   * Refers to the layout root, not a child view; the concrete class takes it from lookup slot 0.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final ScheduleView scheduleImage;

  @NonNull
  public final TextView titleTv;

  /**
   * Read by the subclass's executeBindings. It stays null until setSchedule is called, and while
   * it is null the text views get null and both line flags get false.
   */
  @Bindable
  protected Schedule mSchedule;

  /**
   * The argument order is fixed here and differs from the lookup-array order that the subclass
   * uses.
   */
  protected AdapterScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateMdTv, TextView dateYTv, ConstraintLayout rootCl, ScheduleView scheduleImage,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateMdTv = dateMdTv;
    this.dateYTv = dateYTv;
    this.rootCl = rootCl;
    this.scheduleImage = scheduleImage;
    this.titleTv = titleTv;
  }

  public abstract void setSchedule(@Nullable Schedule schedule);

  @Nullable
  public Schedule getSchedule() {
    return mSchedule;
  }

  /**
   * parent supplies layout params for the root, and with attachToParent true the root is also
   * added to parent.
   */
  @NonNull
  public static AdapterScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @Deprecated
  @NonNull
  public static AdapterScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AdapterScheduleItemBinding>inflateInternal(inflater, R.layout.adapter_schedule_item, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static AdapterScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater)
   */
  @Deprecated
  @NonNull
  public static AdapterScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AdapterScheduleItemBinding>inflateInternal(inflater, R.layout.adapter_schedule_item, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from adapter_schedule_item instead of inflating a new one.
   */
  @NonNull
  public static AdapterScheduleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #bind(View)
   */
  @Deprecated
  @NonNull
  public static AdapterScheduleItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (AdapterScheduleItemBinding)bind(bindingComponent, view, R.layout.adapter_schedule_item);
  }
}
