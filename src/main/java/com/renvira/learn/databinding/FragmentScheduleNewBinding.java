/*
 * Gives typed access to the views of the fragment_schedule_new layout. Every static inflate and
 * bind path ends in a ViewDataBinding helper keyed by R.layout.fragment_schedule_new. The
 * overloads without a component argument first fetch DataBindingUtil's default component and then
 * forward to the deprecated overloads that take it as an Object. A concrete subclass looks up the
 * views and passes them to the protected constructor, which stores them in final fields, so the
 * references stay fixed for the life of the binding.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.learn.R;

/**
 * Binding for fragment_schedule_new: title and content inputs, the time row and the reminder
 * switch of a new or edited schedule.
 */
public abstract class FragmentScheduleNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText contentEt;

  @NonNull
  public final Switch messageSw;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final AppCompatEditText titleEt;

  /**
   * Subclasses must pass the views in exactly this order, because each argument becomes the
   * matching final field; _localFieldCount tells ViewDataBinding how many observable fields it
   * tracks.
   */
  protected FragmentScheduleNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText contentEt, Switch messageSw, LinearLayout timeLl, TextView timeTv,
      AppCompatEditText titleEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEt = contentEt;
    this.messageSw = messageSw;
    this.timeLl = timeLl;
    this.timeTv = timeTv;
    this.titleEt = titleEt;
  }

  @NonNull
  public static FragmentScheduleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, while false only uses root to build the
    // layout parameters of the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentScheduleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleNewBinding>inflateInternal(inflater, R.layout.fragment_schedule_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentScheduleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the top view gets no layout parameters from a parent
    // until a caller adds it somewhere.
    return ViewDataBinding.<FragmentScheduleNewBinding>inflateInternal(inflater, R.layout.fragment_schedule_new, null, false, component);
  }

  @NonNull
  public static FragmentScheduleNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentScheduleNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from this layout; the cast assumes the binding found or
    // made for the view belongs to fragment_schedule_new.
    return (FragmentScheduleNewBinding)bind(component, view, R.layout.fragment_schedule_new);
  }
}
