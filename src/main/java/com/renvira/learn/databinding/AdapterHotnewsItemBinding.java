/*
 * Exposes the views of the adapter_hotnews_item layout as public final fields and holds the
 * HotNews model that fills them. The static inflate and bind methods resolve the layout through
 * ViewDataBinding and return an instance of the concrete class, which supplies setHotNews and the
 * rebinding logic. Callers set a HotNews, and the binding then pushes its fields into the views.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.http.bean.HotNews;
import com.renvira.learn.R;

public abstract class AdapterHotnewsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hotnewsImg;

  @NonNull
  public final TextView hotnewsSourseTv;

  @NonNull
  public final TextView hotnewsSubtitleTv;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView titleTv;

  /**
   * Set only through setHotNews in the subclass and read by its executeBindings. It stays null
   * until a model is given, and while it is null the bound views receive null values.
   */
  @Bindable
  protected HotNews mHotNews;

  /**
   * The view arguments arrive in this fixed order, which the subclass must match when it picks
   * them out of its lookup array.
   */
  protected AdapterHotnewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hotnewsImg, TextView hotnewsSourseTv, TextView hotnewsSubtitleTv,
      ImageView imageView3, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotnewsImg = hotnewsImg;
    this.hotnewsSourseTv = hotnewsSourseTv;
    this.hotnewsSubtitleTv = hotnewsSubtitleTv;
    this.imageView3 = imageView3;
    this.titleTv = titleTv;
  }

  public abstract void setHotNews(@Nullable HotNews hotNews);

  @Nullable
  public HotNews getHotNews() {
    return mHotNews;
  }

  /**
   * Uses the default binding component. parent supplies layout params for the root, and with
   * attachToParent true the root is also added to parent.
   */
  @NonNull
  public static AdapterHotnewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @Deprecated
  @NonNull
  public static AdapterHotnewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AdapterHotnewsItemBinding>inflateInternal(inflater, R.layout.adapter_hotnews_item, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static AdapterHotnewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater)
   */
  @Deprecated
  @NonNull
  public static AdapterHotnewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AdapterHotnewsItemBinding>inflateInternal(inflater, R.layout.adapter_hotnews_item, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from adapter_hotnews_item instead of inflating a new one.
   */
  @NonNull
  public static AdapterHotnewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #bind(View)
   */
  @Deprecated
  @NonNull
  public static AdapterHotnewsItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (AdapterHotnewsItemBinding)bind(bindingComponent, view, R.layout.adapter_hotnews_item);
  }
}
