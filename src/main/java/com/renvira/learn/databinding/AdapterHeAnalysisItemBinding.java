package com.renvira.learn.databinding;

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

import com.renvira.applibrary.http.bean.ByQuestion;
import com.renvira.learn.R;

/**
 * Binding for adapter_he_analysis_item, one question of an assignment analysis. rootLl is the
 * whole row and the click target; the texts come from the bindable ByQuestion.
 */
public abstract class AdapterHeAnalysisItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView falsePercentTv;

  @NonNull
  public final TextView qidTv;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView truePercentTv;

  @Bindable
  protected ByQuestion mQue;

  protected AdapterHeAnalysisItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView falsePercentTv, TextView qidTv, LinearLayout rootLl, TextView truePercentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.falsePercentTv = falsePercentTv;
    this.qidTv = qidTv;
    this.rootLl = rootLl;
    this.truePercentTv = truePercentTv;
  }

  public abstract void setQue(@Nullable ByQuestion que);

  @Nullable
  public ByQuestion getQue() {
    return mQue;
  }

  @NonNull
  public static AdapterHeAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdapterHeAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHeAnalysisItemBinding>inflateInternal(inflater, R.layout.adapter_he_analysis_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHeAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdapterHeAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterHeAnalysisItemBinding>inflateInternal(inflater, R.layout.adapter_he_analysis_item, null, false, component);
  }

  @NonNull
  public static AdapterHeAnalysisItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterHeAnalysisItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterHeAnalysisItemBinding)bind(component, view, R.layout.adapter_he_analysis_item);
  }
}
