/*
 * Declares the binding type for one examination-situation row: four text views as final fields,
 * the bound ExaminationSituation, and static factories that inflate or bind the
 * adapter_examination_situation layout. AdapterExaminationSituationBindingImpl supplies
 * setSituation and writes the situation's fields into the views on each rebind.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.http.bean.ExaminationSituation;
import com.renvira.learn.R;

/**
 * Binding for adapter_examination_situation, one assignment in a student's score list. Its
 * four text views are filled from the bindable ExaminationSituation.
 */
public abstract class AdapterExaminationSituationBinding extends ViewDataBinding {
  @NonNull
  public final TextView chapterNameTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Written only through setSituation; getSituation returns the last value set, which may be null.
   */
  @Bindable
  protected ExaminationSituation mSituation;

  protected AdapterExaminationSituationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chapterNameTv, TextView dateTv, TextView scoreTv,
      TextView titleTv) {
    // _localFieldCount is the number of observable fields the binding listens to; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterNameTv = chapterNameTv;
    this.dateTv = dateTv;
    this.scoreTv = scoreTv;
    this.titleTv = titleTv;
  }

  public abstract void setSituation(@Nullable ExaminationSituation situation);

  @Nullable
  public ExaminationSituation getSituation() {
    return mSituation;
  }

  @NonNull
  public static AdapterExaminationSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdapterExaminationSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only provides layout
    // parameters and the caller attaches the row.
    return ViewDataBinding.<AdapterExaminationSituationBinding>inflateInternal(inflater, R.layout.adapter_examination_situation, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterExaminationSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdapterExaminationSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters from a container.
    return ViewDataBinding.<AdapterExaminationSituationBinding>inflateInternal(inflater, R.layout.adapter_examination_situation, null, false, component);
  }

  @NonNull
  public static AdapterExaminationSituationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterExaminationSituationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, so the cast holds only for a view
    // inflated from adapter_examination_situation.
    return (AdapterExaminationSituationBinding)bind(component, view, R.layout.adapter_examination_situation);
  }
}
