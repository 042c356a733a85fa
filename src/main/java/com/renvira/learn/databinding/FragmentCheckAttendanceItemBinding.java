/*
 * Declares the typed view holder for the attendance list item layout: two public view references,
 * a bindable Attendance slot, and static factories that either inflate the layout or attach to a
 * view that is already inflated. Each factory without a component argument passes
 * DataBindingUtil's default component on to its sibling overload. The last step goes through
 * ViewDataBinding with this layout's resource id, which picks the concrete subclass. That subclass
 * implements setAttendance and fills the views.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.http.bean.Attendance;
import com.renvira.learn.R;

public abstract class FragmentCheckAttendanceItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checkAttendanceLl;

  @NonNull
  public final TextView isCaTv;

  /**
   * Holds the last value given to setAttendance; getAttendance returns it unchanged, and it may be
   * null.
   */
  @Bindable
  protected Attendance mAttendance;

  protected FragmentCheckAttendanceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout checkAttendanceLl, TextView isCaTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAttendanceLl = checkAttendanceLl;
    this.isCaTv = isCaTv;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind of the item's
   * texts.
   */
  public abstract void setAttendance(@Nullable Attendance attendance);

  @Nullable
  public Attendance getAttendance() {
    return mAttendance;
  }

  @NonNull
  public static FragmentCheckAttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and it becomes the parent only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckAttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckAttendanceItemBinding>inflateInternal(inflater, R.layout.fragment_check_attendance_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckAttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckAttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentCheckAttendanceItemBinding>inflateInternal(inflater, R.layout.fragment_check_attendance_item, null, false, component);
  }

  @NonNull
  public static FragmentCheckAttendanceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckAttendanceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for a view already inflated from this layout; the cast assumes the view
    // came from this layout.
    return (FragmentCheckAttendanceItemBinding)bind(component, view, R.layout.fragment_check_attendance_item);
  }
}
