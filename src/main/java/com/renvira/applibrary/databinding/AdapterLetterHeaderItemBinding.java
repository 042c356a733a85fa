/*
 * Declares the binding for the letter header item layout: one bound TextView for a school name, a
 * bindable LetterBean slot and inflate and bind factories for R.layout.adapter_letter_header_item.
 * The overloads without a component use DataBindingUtil.getDefaultComponent(). setLetterBean is
 * left to a subclass, which decides how mLetterBean reaches schoolNameTv.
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
import com.renvira.applibrary.bean.LetterBean;

public abstract class AdapterLetterHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView schoolNameTv;

  /**
   * Null until setLetterBean runs; getLetterBean hands back this reference.
   */
  @Bindable
  protected LetterBean mLetterBean;

  /**
   * The view comes from the inflated layout; this constructor only stores it after the base setup.
   */
  protected AdapterLetterHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView schoolNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.schoolNameTv = schoolNameTv;
  }

  public abstract void setLetterBean(@Nullable LetterBean letterBean);

  @Nullable
  public LetterBean getLetterBean() {
    return mLetterBean;
  }

  @NonNull
  public static AdapterLetterHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLetterHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new view is added to root.
    return ViewDataBinding.<AdapterLetterHeaderItemBinding>inflateInternal(inflater, R.layout.adapter_letter_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterLetterHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLetterHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view.
    return ViewDataBinding.<AdapterLetterHeaderItemBinding>inflateInternal(inflater, R.layout.adapter_letter_header_item, null, false, component);
  }

  public static AdapterLetterHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLetterHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to have been inflated from adapter_letter_header_item.
    return (AdapterLetterHeaderItemBinding)bind(component, view, R.layout.adapter_letter_header_item);
  }
}
