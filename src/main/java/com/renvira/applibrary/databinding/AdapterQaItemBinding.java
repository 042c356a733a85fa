/*
 * Declares the typed view holder for the Q&A item layout. It exposes six views, cast by the
 * subclass from its binding array, and holds the bound AnswerQuestions, whose setter is left
 * abstract. Each inflate and bind factory passes R.layout.adapter_qa_item to ViewDataBinding, so
 * the runtime chooses the binding object for that layout. The overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.renvira.applibrary.databinding;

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

import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.AnswerQuestions;

public abstract class AdapterQaItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailTv;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView nameTimeTv;

  @NonNull
  public final ConstraintLayout qaCl;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Holds the last value given to setQa. getQa returns it unchanged, and it is null until a value
   * is set.
   */
  @Bindable
  protected AnswerQuestions mQa;

  /**
   * The parameters arrive already cast and in a fixed order from the subclass. _localFieldCount is
   * the number of observable fields the subclass tracks.
   */
  protected AdapterQaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailTv, ImageView iconImg, TextView nameTimeTv, ConstraintLayout qaCl,
      TextView stateTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailTv = detailTv;
    this.iconImg = iconImg;
    this.nameTimeTv = nameTimeTv;
    this.qaCl = qaCl;
    this.stateTv = stateTv;
    this.titleTv = titleTv;
  }

  public abstract void setQa(@Nullable AnswerQuestions qa);

  @Nullable
  public AnswerQuestions getQa() {
    return mQa;
  }

  @NonNull
  public static AdapterQaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout params and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Application developers should use the above method.
   */
  @Deprecated
  @NonNull
  public static AdapterQaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterQaItemBinding>inflateInternal(inflater, R.layout.adapter_qa_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterQaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Application developers should use the above method.
   */
  @Deprecated
  @NonNull
  public static AdapterQaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached and no parent layout params are applied.
    return ViewDataBinding.<AdapterQaItemBinding>inflateInternal(inflater, R.layout.adapter_qa_item, null, false, component);
  }

  @NonNull
  public static AdapterQaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Application developers should use the above method.
   */
  @Deprecated
  @NonNull
  public static AdapterQaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The layout ID selects the binding, and the result is
    // cast to this type.
    return (AdapterQaItemBinding)bind(component, view, R.layout.adapter_qa_item);
  }
}
