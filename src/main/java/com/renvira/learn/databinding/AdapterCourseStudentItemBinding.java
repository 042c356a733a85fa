/*
 * Abstract binding for the adapter_course_student_item layout, a swipeable row with a checkbox,
 * photo, name, number, verify and delete views. Two bindable variables drive it: an OperateStudent
 * and a nullable Integer type. A subclass implements both setters to store the value and refresh
 * the views. Static inflate and bind overloads without a component supply DataBindingUtil's
 * default component. The component-taking overloads hand this layout's id to ViewDataBinding,
 * which returns the matching subclass.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.renvira.learn.R;
import com.renvira.learn.bean.OperateStudent;

public abstract class AdapterCourseStudentItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox adapterCourseStudentCheckCb;

  @NonNull
  public final ConstraintLayout adapterCourseStudentClickCl;

  @NonNull
  public final TextView adapterCourseStudentDeleteTv;

  @NonNull
  public final TextView adapterCourseStudentNameTv;

  @NonNull
  public final TextView adapterCourseStudentNoTv;

  @NonNull
  public final ImageView adapterCourseStudentPhotoIv;

  @NonNull
  public final TextView adapterCourseStudentVerifyTv;

  @NonNull
  public final SwipeLayout adpaterCourseStudentSwipeSl;

  @Bindable
  protected OperateStudent mOperatorStudent;

  @Bindable
  protected Integer mType;

  /**
   * Stores the eight views the subclass extracted from the inflated layout. Each view field is
   * assigned only here, so callers may read them directly, for example to attach click or swipe
   * listeners.
   */
  protected AdapterCourseStudentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox adapterCourseStudentCheckCb,
      ConstraintLayout adapterCourseStudentClickCl, TextView adapterCourseStudentDeleteTv,
      TextView adapterCourseStudentNameTv, TextView adapterCourseStudentNoTv,
      ImageView adapterCourseStudentPhotoIv, TextView adapterCourseStudentVerifyTv,
      SwipeLayout adpaterCourseStudentSwipeSl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterCourseStudentCheckCb = adapterCourseStudentCheckCb;
    this.adapterCourseStudentClickCl = adapterCourseStudentClickCl;
    this.adapterCourseStudentDeleteTv = adapterCourseStudentDeleteTv;
    this.adapterCourseStudentNameTv = adapterCourseStudentNameTv;
    this.adapterCourseStudentNoTv = adapterCourseStudentNoTv;
    this.adapterCourseStudentPhotoIv = adapterCourseStudentPhotoIv;
    this.adapterCourseStudentVerifyTv = adapterCourseStudentVerifyTv;
    this.adpaterCourseStudentSwipeSl = adpaterCourseStudentSwipeSl;
  }

  /**
   * Null is allowed, and getOperatorStudent returns whatever was last set, or null before any
   * call.
   */
  public abstract void setOperatorStudent(@Nullable OperateStudent operatorStudent);

  @Nullable
  public OperateStudent getOperatorStudent() {
    return mOperatorStudent;
  }

  /**
   * Boxed Integer, so null is a legal value distinct from any number; callers comparing it must
   * handle null before unboxing.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static AdapterCourseStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCourseStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the caller must add the returned root to its parent, for example
    // a RecyclerView adapter returning it from a view holder.
    return ViewDataBinding.<AdapterCourseStudentItemBinding>inflateInternal(inflater, R.layout.adapter_course_student_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCourseStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCourseStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<AdapterCourseStudentItemBinding>inflateInternal(inflater, R.layout.adapter_course_student_item, null, false, component);
  }

  @NonNull
  public static AdapterCourseStudentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCourseStudentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from adapter_course_student_item; bind resolves the
    // binding by this layout id.
    return (AdapterCourseStudentItemBinding)bind(component, view, R.layout.adapter_course_student_item);
  }
}
