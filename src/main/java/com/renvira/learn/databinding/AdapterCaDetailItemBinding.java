/*
 * Abstract binding for the adapter_ca_detail_item layout. It holds one reference to each of five
 * views in that layout and one bindable CADetail variable, and it offers static factories that
 * either inflate the layout or attach to a view that is already inflated. Each overload without a
 * component passes DataBindingUtil's default component to the overload that takes one. That
 * overload calls inflateInternal or bind with this layout's id. A subclass implements setDetail
 * and pushes the detail's values into the views.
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

import com.renvira.applibrary.http.bean.CADetail;
import com.renvira.learn.R;

public abstract class AdapterCaDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ConstraintLayout layoutCaInfoStudentItem;

  @NonNull
  public final TextView nameTimeTv;

  @NonNull
  public final TextView titleTv;

  @Bindable
  protected CADetail mDetail;

  /**
   * Takes the views the subclass found in the inflated layout; each view field is assigned once
   * here and then stays fixed.
   */
  protected AdapterCaDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImg, ImageView imageButton, ConstraintLayout layoutCaInfoStudentItem,
      TextView nameTimeTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImg = iconImg;
    this.imageButton = imageButton;
    this.layoutCaInfoStudentItem = layoutCaInfoStudentItem;
    this.nameTimeTv = nameTimeTv;
    this.titleTv = titleTv;
  }

  /**
   * Implemented in the subclass, which stores the value in mDetail and schedules a rebind; null is
   * accepted and leaves every bound view fed with null.
   */
  public abstract void setDetail(@Nullable CADetail detail);

  @Nullable
  public CADetail getDetail() {
    return mDetail;
  }

  @NonNull
  public static AdapterCaDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCaDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<AdapterCaDetailItemBinding>inflateInternal(inflater, R.layout.adapter_ca_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCaDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCaDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return ViewDataBinding.<AdapterCaDetailItemBinding>inflateInternal(inflater, R.layout.adapter_ca_detail_item, null, false, component);
  }

  @NonNull
  public static AdapterCaDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCaDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from adapter_ca_detail_item, because bind is
    // resolved by that layout id.
    return (AdapterCaDetailItemBinding)bind(component, view, R.layout.adapter_ca_detail_item);
  }
}
