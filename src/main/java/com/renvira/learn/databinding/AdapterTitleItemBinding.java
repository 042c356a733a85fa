/*
 * Exposes the views of the adapter_title_item layout: a SwipeLayout root, two LinearLayout panels,
 * edit and delete text views, and a title text view. There is no bound variable, so the static
 * inflate and bind methods only create or attach the view tree. Any text or listeners must be set
 * on these fields directly.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.renvira.learn.R;

public abstract class AdapterTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final LinearLayout layoutContentItem;

  @NonNull
  public final LinearLayout layoutOperation;

  /**
   * The root view of the layout, taken from lookup slot 0 by the concrete class.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * The concrete class passes the views in this parameter order, not in lookup-slot order.
   */
  protected AdapterTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteTv, TextView editTv, LinearLayout layoutContentItem,
      LinearLayout layoutOperation, SwipeLayout swipeLayout, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteTv = deleteTv;
    this.editTv = editTv;
    this.layoutContentItem = layoutContentItem;
    this.layoutOperation = layoutOperation;
    this.swipeLayout = swipeLayout;
    this.titleTv = titleTv;
  }

  /**
   * parent supplies layout params for the root, and with attachToParent true the root is also
   * added to parent.
   */
  @NonNull
  public static AdapterTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @Deprecated
  @NonNull
  public static AdapterTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AdapterTitleItemBinding>inflateInternal(inflater, R.layout.adapter_title_item, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static AdapterTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater)
   */
  @Deprecated
  @NonNull
  public static AdapterTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AdapterTitleItemBinding>inflateInternal(inflater, R.layout.adapter_title_item, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from adapter_title_item instead of inflating a new one.
   */
  @NonNull
  public static AdapterTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #bind(View)
   */
  @Deprecated
  @NonNull
  public static AdapterTitleItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (AdapterTitleItemBinding)bind(bindingComponent, view, R.layout.adapter_title_item);
  }
}
