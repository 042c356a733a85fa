/*
 * Gives typed access to the attendance check screen's views: an app bar, a coordinator root, a
 * time row with its text view, and four option rows. It has no bindable variables. Static
 * factories either inflate the layout or bind an existing view; the overloads without a component
 * pass DataBindingUtil's default component to the one that calls ViewDataBinding with the layout's
 * resource id. The subclass supplies each view reference to the constructor, which stores them in
 * final fields.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvira.learn.R;

public abstract class FragmentCheckAttendanceNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * The four ca_* rows are exposed as public final fields; nothing in this binding reads them or
   * listens to them.
   */
  @NonNull
  public final LinearLayout caGestureLl;

  @NonNull
  public final LinearLayout caQdmLl;

  @NonNull
  public final LinearLayout caQrcodeLl;

  @NonNull
  public final LinearLayout caQuestionLl;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout timeLl;

  /**
   * This binding never writes this text view, so its text comes only from the code that holds the
   * binding.
   */
  @NonNull
  public final TextView timeTv;

  /**
   * Arguments arrive in the order the subclass passes them, so a change to this parameter order
   * must be matched in the subclass's super call.
   */
  protected FragmentCheckAttendanceNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout caGestureLl, LinearLayout caQdmLl,
      LinearLayout caQrcodeLl, LinearLayout caQuestionLl, CoordinatorLayout coordinatorLayout,
      LinearLayout timeLl, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.caGestureLl = caGestureLl;
    this.caQdmLl = caQdmLl;
    this.caQrcodeLl = caQrcodeLl;
    this.caQuestionLl = caQuestionLl;
    this.coordinatorLayout = coordinatorLayout;
    this.timeLl = timeLl;
    this.timeTv = timeTv;
  }

  @NonNull
  public static FragmentCheckAttendanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckAttendanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and it becomes the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentCheckAttendanceNewBinding>inflateInternal(inflater, R.layout.fragment_check_attendance_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckAttendanceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckAttendanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller must add the returned root view.
    return ViewDataBinding.<FragmentCheckAttendanceNewBinding>inflateInternal(inflater, R.layout.fragment_check_attendance_new, null, false, component);
  }

  @NonNull
  public static FragmentCheckAttendanceNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckAttendanceNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the view came from this
    // layout.
    return (FragmentCheckAttendanceNewBinding)bind(component, view, R.layout.fragment_check_attendance_new);
  }
}
