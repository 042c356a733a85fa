/*
 * Declares the typed view handles and the bindable Student for the student header layout, and
 * offers static factories that either inflate that layout or wrap an already inflated root view.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_ca_info_student_header, which builds the concrete subclass around the views.
 * The Student is then supplied through setStudent, which the subclass implements and which stores
 * the value read back by getStudent.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.renvira.applibrary.http.bean.Student;
import com.renvira.learn.R;

/**
 * Binding for fragment_ca_info_student_header, the list header of one student's attendance:
 * photo, name and number from the bindable Student, and the attendance pie chart.
 */
public abstract class FragmentCaInfoStudentHeaderBinding extends ViewDataBinding {
  /**
   * Each view field is final and filled once in the constructor, so it points at the same view for
   * the life of the binding.
   */
  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView nameTv;

  /**
   * No binding expression feeds the chart, so callers set its data in code through this field.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView studentNoTv;

  @Bindable
  protected Student mStudent;

  protected FragmentCaInfoStudentHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImg, TextView nameTv, PieChart pieChart,
      TextView studentNoTv) {
    // The local field count is how many observable fields the subclass tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImg = iconImg;
    this.nameTv = nameTv;
    this.pieChart = pieChart;
    this.studentNoTv = studentNoTv;
  }

  public abstract void setStudent(@Nullable Student student);

  @Nullable
  public Student getStudent() {
    // Null until setStudent has run, and null again if it was last set to null.
    return mStudent;
  }

  @NonNull
  public static FragmentCaInfoStudentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil.getDefaultComponent(), which is null unless a default
    // component was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCaInfoStudentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCaInfoStudentHeaderBinding>inflateInternal(inflater, R.layout.fragment_ca_info_student_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCaInfoStudentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and its layout params are
    // not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCaInfoStudentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCaInfoStudentHeaderBinding>inflateInternal(inflater, R.layout.fragment_ca_info_student_header, null, false, component);
  }

  @NonNull
  public static FragmentCaInfoStudentHeaderBinding bind(@NonNull View view) {
    // The view must be the root of this layout; the layout id tells the data binding mapper which
    // subclass to build around it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCaInfoStudentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCaInfoStudentHeaderBinding)bind(component, view, R.layout.fragment_ca_info_student_header);
  }
}
