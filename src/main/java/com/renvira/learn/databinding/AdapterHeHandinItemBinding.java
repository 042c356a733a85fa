/*
 * Declares the binding type for one student's hand-in row: seven views as final fields, the bound
 * ExaminationSituation, and static factories that inflate or bind the adapter_he_handin_item
 * layout. AdapterHeHandinItemBindingImpl supplies setSituation and fills five of the views from
 * the situation on each rebind.
 */
package com.renvira.learn.databinding;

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

import com.renvira.applibrary.http.bean.ExaminationSituation;
import com.renvira.learn.R;

/**
 * Binding for adapter_he_handin_item, one student's hand-in of an assignment. The row
 * (layoutHomeWorkItem) and imageButton are click targets; the texts come from the bindable
 * ExaminationSituation.
 */
public abstract class AdapterHeHandinItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView iconImg;

  /**
   * Located by its id rather than a binding tag, so no expression writes to it and it carries no
   * data.
   */
  @NonNull
  public final ImageView imageButton;

  /**
   * The layout's root view, slot 0 in the Impl's bindings array.
   */
  @NonNull
  public final LinearLayout layoutHomeWorkItem;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView studentNoTv;

  /**
   * Set only via setSituation and read back by getSituation; null until a situation is bound.
   */
  @Bindable
  protected ExaminationSituation mSituation;

  protected AdapterHeHandinItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTv, ImageView iconImg, ImageView imageButton, LinearLayout layoutHomeWorkItem,
      TextView nameTv, TextView scoreTv, TextView studentNoTv) {
    // The Impl passes 0 local fields, as it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.iconImg = iconImg;
    this.imageButton = imageButton;
    this.layoutHomeWorkItem = layoutHomeWorkItem;
    this.nameTv = nameTv;
    this.scoreTv = scoreTv;
    this.studentNoTv = studentNoTv;
  }

  public abstract void setSituation(@Nullable ExaminationSituation situation);

  @Nullable
  public ExaminationSituation getSituation() {
    return mSituation;
  }

  @NonNull
  public static AdapterHeHandinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default DataBindingComponent, which is null unless
    // set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdapterHeHandinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root at once or only takes layout
    // parameters from it.
    return ViewDataBinding.<AdapterHeHandinItemBinding>inflateInternal(inflater, R.layout.adapter_he_handin_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHeHandinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdapterHeHandinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no container layout parameters.
    return ViewDataBinding.<AdapterHeHandinItemBinding>inflateInternal(inflater, R.layout.adapter_he_handin_item, null, false, component);
  }

  @NonNull
  public static AdapterHeHandinItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterHeHandinItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_he_handin_item, since the layout id
    // picks which binding class is built.
    return (AdapterHeHandinItemBinding)bind(component, view, R.layout.adapter_he_handin_item);
  }
}
