/*
 * Declares the binding surface for the question-type item layout: one bound TextView, a bindable
 * QuestionTypeBean slot and static factories. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.adapter_he_analysis_item_type. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass supplies setType.
 */
package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;
import com.renvira.applibrary.bean.QuestionTypeBean;

public abstract class AdapterHeAnalysisItemTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView qidTv;

  /**
   * Written by setType in the subclass and returned as is by getType; it is null until a type is
   * set.
   */
  @Bindable
  protected QuestionTypeBean mType;

  protected AdapterHeAnalysisItemTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView qidTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qidTv = qidTv;
  }

  public abstract void setType(@Nullable QuestionTypeBean type);

  @Nullable
  public QuestionTypeBean getType() {
    return mType;
  }

  @NonNull
  public static AdapterHeAnalysisItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHeAnalysisItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<AdapterHeAnalysisItemTypeBinding>inflateInternal(inflater, R.layout.adapter_he_analysis_item_type, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHeAnalysisItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHeAnalysisItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<AdapterHeAnalysisItemTypeBinding>inflateInternal(inflater, R.layout.adapter_he_analysis_item_type, null, false, component);
  }

  public static AdapterHeAnalysisItemTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHeAnalysisItemTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should have been inflated from
    // adapter_he_analysis_item_type.
    return (AdapterHeAnalysisItemTypeBinding)bind(component, view, R.layout.adapter_he_analysis_item_type);
  }
}
