/*
 * Abstract binding for the adapter_ca_view_all_item layout, exposing its root ConstraintLayout, an
 * icon and two text views, plus one bindable CAInfoStudent. The static inflate and bind overloads
 * that take no component forward DataBindingUtil's default component. The overloads that take a
 * component hand this layout's id to ViewDataBinding, which builds the concrete subclass. That
 * subclass's setInfo records the student and schedules the views to be refreshed from it.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.http.bean.CAInfoStudent;
import com.renvira.learn.R;

public abstract class AdapterCaViewAllItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ConstraintLayout layoutCaInfoStudentItem;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView titleTv;

  @Bindable
  protected CAInfoStudent mInfo;

  /**
   * Each view reference is set once from the views the subclass extracted, and never reassigned.
   */
  protected AdapterCaViewAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImg, ConstraintLayout layoutCaInfoStudentItem, TextView scoreTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImg = iconImg;
    this.layoutCaInfoStudentItem = layoutCaInfoStudentItem;
    this.scoreTv = scoreTv;
    this.titleTv = titleTv;
  }

  /**
   * Null is allowed; the subclass then binds null to the icon and both texts.
   */
  public abstract void setInfo(@Nullable CAInfoStudent info);

  @Nullable
  public CAInfoStudent getInfo() {
    return mInfo;
  }

  @NonNull
  public static AdapterCaViewAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCaViewAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root is added to root only when attachToRoot is true.
    return ViewDataBinding.<AdapterCaViewAllItemBinding>inflateInternal(inflater, R.layout.adapter_ca_view_all_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCaViewAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCaViewAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<AdapterCaViewAllItemBinding>inflateInternal(inflater, R.layout.adapter_ca_view_all_item, null, false, component);
  }

  @NonNull
  public static AdapterCaViewAllItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCaViewAllItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adapter_ca_view_all_item for the cast to succeed.
    return (AdapterCaViewAllItemBinding)bind(component, view, R.layout.adapter_ca_view_all_item);
  }
}
