package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.LatestCourses;
import com.renvira.applibrary.widget.BaseViewPager;

/**
 * Binding for activity_the_class, the dashboard of one course: the course card bound to
 * latestCourse, and one tile per area (attendance, homework, class work, exams, students, Q&A,
 * course info) whose numbers the activity fills in.
 */
public abstract class ActivityTheClassBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView arrowV0;

  @NonNull
  public final ImageView arrowV1;

  @NonNull
  public final ImageView arrowV2;

  @NonNull
  public final ImageView arrowV3;

  @NonNull
  public final ImageView arrowV4;

  @NonNull
  public final ImageView arrowV5;

  @NonNull
  public final ImageView arrowV6;

  @NonNull
  public final ImageView arrowV7;

  @NonNull
  public final ConstraintLayout checkAttendanceLl;

  @NonNull
  public final TextView checkAttendanceTv;

  @NonNull
  public final ConstraintLayout classLl;

  @NonNull
  public final TextView classTv;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView courseCoverImg;

  @NonNull
  public final TextView courseDateTv;

  @NonNull
  public final ConstraintLayout courseLayout;

  @NonNull
  public final TextView courseStateTv;

  @NonNull
  public final TextView courseSubtitleTv;

  @NonNull
  public final TextView courseTitleTv;

  @NonNull
  public final ConstraintLayout examLl;

  @NonNull
  public final TextView examTv;

  @NonNull
  public final ConstraintLayout homeworkLl;

  @NonNull
  public final TextView homeworkTv;

  @NonNull
  public final TextView isCaTv;

  @NonNull
  public final ConstraintLayout qaLl;

  @NonNull
  public final TextView qaTv;

  @NonNull
  public final TextView studentAssignmentTv;

  @NonNull
  public final TextView studentClassTv;

  @NonNull
  public final TextView studentLabTv;

  @NonNull
  public final ConstraintLayout studentLl;

  @NonNull
  public final TextView studentTv;

  @NonNull
  public final ConstraintLayout upLl;

  @NonNull
  public final TextView upTv;

  @NonNull
  public final BaseViewPager viewpager;

  @Bindable
  protected LatestCourses mLatestCourse;

  protected ActivityTheClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView arrowV0, ImageView arrowV1, ImageView arrowV2,
      ImageView arrowV3, ImageView arrowV4, ImageView arrowV5, ImageView arrowV6, ImageView arrowV7,
      ConstraintLayout checkAttendanceLl, TextView checkAttendanceTv, ConstraintLayout classLl,
      TextView classTv, CoordinatorLayout coordinatorLayout, ImageView courseCoverImg,
      TextView courseDateTv, ConstraintLayout courseLayout, TextView courseStateTv,
      TextView courseSubtitleTv, TextView courseTitleTv, ConstraintLayout examLl, TextView examTv,
      ConstraintLayout homeworkLl, TextView homeworkTv, TextView isCaTv, ConstraintLayout qaLl,
      TextView qaTv, TextView studentAssignmentTv, TextView studentClassTv, TextView studentLabTv,
      ConstraintLayout studentLl, TextView studentTv, ConstraintLayout upLl, TextView upTv,
      BaseViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.arrowV0 = arrowV0;
    this.arrowV1 = arrowV1;
    this.arrowV2 = arrowV2;
    this.arrowV3 = arrowV3;
    this.arrowV4 = arrowV4;
    this.arrowV5 = arrowV5;
    this.arrowV6 = arrowV6;
    this.arrowV7 = arrowV7;
    this.checkAttendanceLl = checkAttendanceLl;
    this.checkAttendanceTv = checkAttendanceTv;
    this.classLl = classLl;
    this.classTv = classTv;
    this.coordinatorLayout = coordinatorLayout;
    this.courseCoverImg = courseCoverImg;
    this.courseDateTv = courseDateTv;
    this.courseLayout = courseLayout;
    this.courseStateTv = courseStateTv;
    this.courseSubtitleTv = courseSubtitleTv;
    this.courseTitleTv = courseTitleTv;
    this.examLl = examLl;
    this.examTv = examTv;
    this.homeworkLl = homeworkLl;
    this.homeworkTv = homeworkTv;
    this.isCaTv = isCaTv;
    this.qaLl = qaLl;
    this.qaTv = qaTv;
    this.studentAssignmentTv = studentAssignmentTv;
    this.studentClassTv = studentClassTv;
    this.studentLabTv = studentLabTv;
    this.studentLl = studentLl;
    this.studentTv = studentTv;
    this.upLl = upLl;
    this.upTv = upTv;
    this.viewpager = viewpager;
  }

  public abstract void setLatestCourse(@Nullable LatestCourses latestCourse);

  @Nullable
  public LatestCourses getLatestCourse() {
    return mLatestCourse;
  }

  @NonNull
  public static ActivityTheClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTheClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTheClassBinding>inflateInternal(inflater, R.layout.activity_the_class, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTheClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTheClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTheClassBinding>inflateInternal(inflater, R.layout.activity_the_class, null, false, component);
  }

  public static ActivityTheClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @Deprecated
  public static ActivityTheClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTheClassBinding)bind(component, view, R.layout.activity_the_class);
  }
}
