package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.Student;

/**
 * Abstract binding for adapter_student. It exposes the icon, two TextViews and the containing
 * LinearLayout, and holds the student variable that the subclass applies.
 */
public abstract class AdapterStudentBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected Student mStudent;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView nameTimeTv;

  @NonNull
  public final LinearLayout studentLl;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameter order must match the argument order in the Impl constructor. nameTimeTv and titleTv
   * are both TextViews, so swapping them would compile but bind the wrong views.
   */
  protected AdapterStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImg, TextView nameTimeTv, LinearLayout studentLl, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImg = iconImg;
    this.nameTimeTv = nameTimeTv;
    this.studentLl = studentLl;
    this.titleTv = titleTv;
  }

  /**
   * Implementations store the student and schedule a rebind. getStudent just returns the stored
   * field.
   */
  public abstract void setStudent(@Nullable Student student);

  @Nullable
  public Student getStudent() {
    return mStudent;
  }

  @NonNull
  public static AdapterStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdapterStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params, as with
    // LayoutInflater.
    return ViewDataBinding.<AdapterStudentBinding>inflateInternal(inflater, R.layout.adapter_student, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdapterStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<AdapterStudentBinding>inflateInternal(inflater, R.layout.adapter_student, null, false, component);
  }

  public static AdapterStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @Deprecated
  public static AdapterStudentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of adapter_student, or binding and this cast fail.
    return (AdapterStudentBinding)bind(component, view, R.layout.adapter_student);
  }
}
