/*
 * Declares the typed view holder for the recent event item layout. It exposes a single public
 * view, the attendance LinearLayout, and holds the bound Homework, whose setter is left abstract.
 * Each inflate and bind factory passes R.layout.adapter_recent_event_item to ViewDataBinding to
 * get the binding object for that layout. The overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.Homework;

public abstract class AdapterRecentEventItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checkAttendanceLl;

  /**
   * Holds the last value given to setHomework. getHomework returns it unchanged, and it is null
   * until a value is set.
   */
  @Bindable
  protected Homework mHomework;

  /**
   * Only views that callers need are public here. The text views this row fills stay private in
   * the subclass.
   */
  protected AdapterRecentEventItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout checkAttendanceLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAttendanceLl = checkAttendanceLl;
  }

  public abstract void setHomework(@Nullable Homework homework);

  @Nullable
  public Homework getHomework() {
    return mHomework;
  }

  @NonNull
  public static AdapterRecentEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Application developers should use the above method.
   */
  @Deprecated
  @NonNull
  public static AdapterRecentEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterRecentEventItemBinding>inflateInternal(inflater, R.layout.adapter_recent_event_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterRecentEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Application developers should use the above method.
   */
  @Deprecated
  @NonNull
  public static AdapterRecentEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the row detached, without parent layout
    // params.
    return ViewDataBinding.<AdapterRecentEventItemBinding>inflateInternal(inflater, R.layout.adapter_recent_event_item, null, false, component);
  }

  @NonNull
  public static AdapterRecentEventItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Application developers should use the above method.
   */
  @Deprecated
  @NonNull
  public static AdapterRecentEventItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The layout ID selects the binding, and the result is
    // cast to this type.
    return (AdapterRecentEventItemBinding)bind(component, view, R.layout.adapter_recent_event_item);
  }
}
