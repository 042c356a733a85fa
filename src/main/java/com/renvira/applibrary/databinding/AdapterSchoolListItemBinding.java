package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.SchoolBean;

/**
 * Abstract binding for adapter_school_list_item. It exposes the divider, the content layout and
 * the name TextView, and holds the schoolBean variable that the subclass applies.
 */
public abstract class AdapterSchoolListItemBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected SchoolBean mSchoolBean;

  @NonNull
  public final View bottomDividerV;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView schoolNameTv;

  protected AdapterSchoolListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDividerV, LinearLayout contentLayout, TextView schoolNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDividerV = bottomDividerV;
    this.contentLayout = contentLayout;
    this.schoolNameTv = schoolNameTv;
  }

  /**
   * Implementations store the bean and schedule a rebind. getSchoolBean only returns the stored
   * field, so it reflects the last value set even before views refresh.
   */
  public abstract void setSchoolBean(@Nullable SchoolBean schoolBean);

  @Nullable
  public SchoolBean getSchoolBean() {
    return mSchoolBean;
  }

  @NonNull
  public static AdapterSchoolListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. Use the Object overload to pass a
    // specific one.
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
  public static AdapterSchoolListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root with attachToRoot false only supplies layout params
    // and does not add the view.
    return ViewDataBinding.<AdapterSchoolListItemBinding>inflateInternal(inflater, R.layout.adapter_school_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSchoolListItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static AdapterSchoolListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout_ attributes have nothing to resolve against
    // when inflating.
    return ViewDataBinding.<AdapterSchoolListItemBinding>inflateInternal(inflater, R.layout.adapter_school_list_item, null, false, component);
  }

  public static AdapterSchoolListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @Deprecated
  public static AdapterSchoolListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from adapter_school_list_item, or the binding lookup and
    // this cast fail.
    return (AdapterSchoolListItemBinding)bind(component, view, R.layout.adapter_school_list_item);
  }
}
