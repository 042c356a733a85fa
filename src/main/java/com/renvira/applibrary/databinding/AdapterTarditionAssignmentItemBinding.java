package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.TraditionAssignment;

/**
 * Abstract binding for adapter_tardition_assignment_item. It holds eight views and the
 * traditionAssignment variable. Only five views receive values; the other three are exposed for
 * direct use.
 */
public abstract class AdapterTarditionAssignmentItemBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected TraditionAssignment mTraditionAssignment;

  @NonNull
  public final TextView chapterNameTv;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ConstraintLayout layoutHomeWorkItem;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout traditionLl;

  /**
   * Argument order must match the Impl constructor's casts. Four of the views are TextViews, so a
   * reordering compiles but silently binds the wrong text.
   */
  protected AdapterTarditionAssignmentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chapterNameTv, TextView endDateTv, ImageView imageButton,
      ConstraintLayout layoutHomeWorkItem, TextView stateTv, TextView subtitleTv, TextView titleTv,
      FrameLayout traditionLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterNameTv = chapterNameTv;
    this.endDateTv = endDateTv;
    this.imageButton = imageButton;
    this.layoutHomeWorkItem = layoutHomeWorkItem;
    this.stateTv = stateTv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.traditionLl = traditionLl;
  }

  /**
   * Implementations store the assignment and schedule a rebind. getTraditionAssignment returns the
   * stored field.
   */
  public abstract void setTraditionAssignment(@Nullable TraditionAssignment traditionAssignment);

  @Nullable
  public TraditionAssignment getTraditionAssignment() {
    return mTraditionAssignment;
  }

  @NonNull
  public static AdapterTarditionAssignmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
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
  public static AdapterTarditionAssignmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only provides layout params.
    return ViewDataBinding.<AdapterTarditionAssignmentItemBinding>inflateInternal(inflater, R.layout.adapter_tardition_assignment_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTarditionAssignmentItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static AdapterTarditionAssignmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<AdapterTarditionAssignmentItemBinding>inflateInternal(inflater, R.layout.adapter_tardition_assignment_item, null, false, component);
  }

  public static AdapterTarditionAssignmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility library is not using Data Binding. If you are using Data Binding 
   * in your project, you can use the multi-argument variant with DataBindingComponent.
   */
  @Deprecated
  public static AdapterTarditionAssignmentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of adapter_tardition_assignment_item, or binding and this cast
    // fail.
    return (AdapterTarditionAssignmentItemBinding)bind(component, view, R.layout.adapter_tardition_assignment_item);
  }
}
