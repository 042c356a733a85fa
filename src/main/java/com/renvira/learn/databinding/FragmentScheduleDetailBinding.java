/*
 * Holds typed handles to the schedule detail's title, time and content views plus the bindable
 * Schedule, and supplies factories that inflate the layout or wrap an existing root. The subclass
 * implements setSchedule and copies the Schedule's fields into the views on the next binding pass.
 * This class keeps only the stored value, which getSchedule returns.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.http.bean.Schedule;
import com.renvira.learn.R;

/**
 * Binding for fragment_schedule_detail: title, time and content of the bindable Schedule.
 */
public abstract class FragmentScheduleDetailBinding extends ViewDataBinding {
  /**
   * The title and content are editable fields; the binding writes into them but sets no listeners,
   * so nothing here copies edits back into the Schedule.
   */
  @NonNull
  public final AppCompatEditText contentEt;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final AppCompatEditText titleEt;

  @Bindable
  protected Schedule mSchedule;

  protected FragmentScheduleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText contentEt, TextView timeTv,
      AppCompatEditText titleEt) {
    // The subclass passes a local field count of 0, since the Schedule is held as a plain
    // reference and not observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEt = contentEt;
    this.timeTv = timeTv;
    this.titleEt = titleEt;
  }

  public abstract void setSchedule(@Nullable Schedule schedule);

  @Nullable
  public Schedule getSchedule() {
    // Null until setSchedule has run, or after it was set to null.
    return mSchedule;
  }

  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleDetailBinding>inflateInternal(inflater, R.layout.fragment_schedule_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleDetailBinding>inflateInternal(inflater, R.layout.fragment_schedule_detail, null, false, component);
  }

  @NonNull
  public static FragmentScheduleDetailBinding bind(@NonNull View view) {
    // The view must be this layout's root; the layout id selects the subclass to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentScheduleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScheduleDetailBinding)bind(component, view, R.layout.fragment_schedule_detail);
  }
}
