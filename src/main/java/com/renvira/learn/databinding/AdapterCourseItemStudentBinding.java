/*
 * Abstract binding for the adapter_course_item_student layout, exposing a title TextView and an
 * ImageView together with one bindable LatestCourses value. Static inflate and bind overloads
 * without a component supply DataBindingUtil's default component. The component-taking overloads
 * pass this layout's id to ViewDataBinding, which returns the concrete subclass. setLatestCourse,
 * implemented there, stores the course and schedules the two views to be refreshed.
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

import com.renvira.applibrary.http.bean.LatestCourses;
import com.renvira.learn.R;

public abstract class AdapterCourseItemStudentBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseTitleTv;

  @NonNull
  public final ImageView imageView2;

  @Bindable
  protected LatestCourses mLatestCourse;

  /**
   * Keeps the title and image views the subclass pulled from the layout; the layout's root is not
   * exposed by this class.
   */
  protected AdapterCourseItemStudentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView courseTitleTv, ImageView imageView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseTitleTv = courseTitleTv;
    this.imageView2 = imageView2;
  }

  /**
   * Null is accepted; both views are then bound with null values.
   */
  public abstract void setLatestCourse(@Nullable LatestCourses latestCourse);

  @Nullable
  public LatestCourses getLatestCourse() {
    return mLatestCourse;
  }

  @NonNull
  public static AdapterCourseItemStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCourseItemStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated root to root only when attachToRoot is true; otherwise root only shapes
    // the layout parameters.
    return ViewDataBinding.<AdapterCourseItemStudentBinding>inflateInternal(inflater, R.layout.adapter_course_item_student, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCourseItemStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCourseItemStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the root view.
    return ViewDataBinding.<AdapterCourseItemStudentBinding>inflateInternal(inflater, R.layout.adapter_course_item_student, null, false, component);
  }

  @NonNull
  public static AdapterCourseItemStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCourseItemStudentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for a view inflated from adapter_course_item_student.
    return (AdapterCourseItemStudentBinding)bind(component, view, R.layout.adapter_course_item_student);
  }
}
