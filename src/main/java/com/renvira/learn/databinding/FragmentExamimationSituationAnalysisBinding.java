/*
 * Exposes the views of fragment_examimation_situation_analysis as final fields and holds the
 * StudentExaminationSituation that drives their text, colors and backgrounds. The subclass stores
 * the model through setExamSituation and applies it to the views in its bind pass, while
 * getExamSituation returns the stored value. The static inflate and bind overloads either forward
 * DataBindingUtil's default component or call ViewDataBinding.inflateInternal or bind with this
 * layout id. The object they return is the subclass for this layout.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.renvira.applibrary.http.bean.StudentExaminationSituation;
import com.renvira.learn.R;

public abstract class FragmentExamimationSituationAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerDetailTv;

  @NonNull
  public final TextView assignNumTv;

  @NonNull
  public final TextView assignTimeTv;

  @NonNull
  public final TextView averageScoreTv;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView detailTrueTv;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final TextView finishStateTv;

  @NonNull
  public final LinearLayoutCompat layoutAnswerDetail;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView startDateTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Written by the subclass's setExamSituation, which also marks the binding dirty. Assigning the
   * field directly changes no view until something else triggers a rebind.
   */
  @Bindable
  protected StudentExaminationSituation mExamSituation;

  /**
   * Parameter order is fixed by the subclass, which passes each view cast from its slot in the
   * mapped array. Eleven parameters share the TextView type, so swapping two of them would still
   * compile but would wire the wrong views.
   */
  protected FragmentExamimationSituationAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView answerDetailTv, TextView assignNumTv, TextView assignTimeTv,
      TextView averageScoreTv, BarChart barChart, TextView detailTrueTv, TextView endDateTv,
      TextView finishStateTv, LinearLayoutCompat layoutAnswerDetail, PieChart pieChart,
      TextView startDateTv, TextView stateTv, TextView titleTv, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerDetailTv = answerDetailTv;
    this.assignNumTv = assignNumTv;
    this.assignTimeTv = assignTimeTv;
    this.averageScoreTv = averageScoreTv;
    this.barChart = barChart;
    this.detailTrueTv = detailTrueTv;
    this.endDateTv = endDateTv;
    this.finishStateTv = finishStateTv;
    this.layoutAnswerDetail = layoutAnswerDetail;
    this.pieChart = pieChart;
    this.startDateTv = startDateTv;
    this.stateTv = stateTv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Declared abstract so the subclass can record the change in its dirty flags and schedule a
   * rebind. Null is accepted, and the subclass then binds null text and the false-branch styles.
   */
  public abstract void setExamSituation(@Nullable StudentExaminationSituation examSituation);

  @Nullable
  public StudentExaminationSituation getExamSituation() {
    // Returns the last value set, possibly null, whether or not a pending bind pass has applied it
    // to the views yet.
    return mExamSituation;
  }

  @NonNull
  public static FragmentExamimationSituationAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExamimationSituationAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates by layout id and returns the binding class
    // registered for that layout, which the type argument here assumes.
    return ViewDataBinding.<FragmentExamimationSituationAnalysisBinding>inflateInternal(inflater, R.layout.fragment_examimation_situation_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamimationSituationAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExamimationSituationAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // into a container.
    return ViewDataBinding.<FragmentExamimationSituationAnalysisBinding>inflateInternal(inflater, R.layout.fragment_examimation_situation_analysis, null, false, component);
  }

  public static FragmentExamimationSituationAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExamimationSituationAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of this layout, since bind picks the binding class
    // from the layout id passed here.
    return (FragmentExamimationSituationAnalysisBinding)bind(component, view, R.layout.fragment_examimation_situation_analysis);
  }
}
