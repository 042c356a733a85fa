/*
 * Gives typed access to the single attendance row of fragment_the_class. The static inflate and
 * bind methods all reach ViewDataBinding helpers keyed by R.layout.fragment_the_class, and the
 * no-component overloads fetch DataBindingUtil's default component first. A subclass looks up the
 * row and passes it to the protected constructor, which stores it in a final field.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.learn.R;

/**
 * Binding for fragment_the_class: the attendance row of a class.
 */
public abstract class FragmentTheClassBinding extends ViewDataBinding {
  /**
   * Exposed only; the layout binds no data, so the binding never changes this row.
   */
  @NonNull
  public final LinearLayout checkAttendanceLl;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields.
   */
  protected FragmentTheClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkAttendanceLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAttendanceLl = checkAttendanceLl;
  }

  @NonNull
  public static FragmentTheClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; root joins the inflated tree only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTheClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTheClassBinding>inflateInternal(inflater, R.layout.fragment_the_class, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTheClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTheClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view has no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<FragmentTheClassBinding>inflateInternal(inflater, R.layout.fragment_the_class, null, false, component);
  }

  @NonNull
  public static FragmentTheClassBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTheClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found or made for the view belongs to fragment_the_class.
    return (FragmentTheClassBinding)bind(component, view, R.layout.fragment_the_class);
  }
}
