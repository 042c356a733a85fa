/*
 * Gives typed access to the five views of the question attendance layout and offers factories that
 * inflate the layout or wrap an existing root view. It declares no bindable variable, so the
 * binding only hands out views: any adapter for the spinner and any listeners for the buttons are
 * attached by calling code through these fields. Every factory ends in inflateInternal or bind
 * with R.layout.fragment_ca_question, which produce the concrete subclass.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.learn.R;

/**
 * Binding for fragment_ca_question: countdown, attendance count, the chapter spinner
 * (contentEt) and the cancel and start buttons of a question attendance.
 */
public abstract class FragmentCaQuestionBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatSpinner; the subclass casts the view mapped from content_et to this type, so
   * a view of another type there fails that cast.
   */
  @NonNull
  public final AppCompatSpinner contentEt;

  @NonNull
  public final AppCompatButton rndBtn;

  @NonNull
  public final AppCompatButton startBtn;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView totNumTv;

  /**
   * The subclass passes the views already cast and reordered from its slot array; this constructor
   * only stores them.
   */
  protected FragmentCaQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSpinner contentEt, AppCompatButton rndBtn, AppCompatButton startBtn, TextView timeTv,
      TextView totNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEt = contentEt;
    this.rndBtn = rndBtn;
    this.startBtn = startBtn;
    this.timeTv = timeTv;
    this.totNumTv = totNumTv;
  }

  @NonNull
  public static FragmentCaQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCaQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as given, null included.
    return ViewDataBinding.<FragmentCaQuestionBinding>inflateInternal(inflater, R.layout.fragment_ca_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCaQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCaQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root is detached and its layout params are not
    // resolved against a parent.
    return ViewDataBinding.<FragmentCaQuestionBinding>inflateInternal(inflater, R.layout.fragment_ca_question, null, false, component);
  }

  @NonNull
  public static FragmentCaQuestionBinding bind(@NonNull View view) {
    // The view must be the root of this layout; the layout id selects the subclass built around
    // it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCaQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCaQuestionBinding)bind(component, view, R.layout.fragment_ca_question);
  }
}
