/*
 * Declares the binding for the activity_register_third_party layout, with one final public field
 * per view that has an id and three nullable bindable strings: name, school name and stuid. The
 * protected constructor stores views a subclass has already located, in the same alphabetical
 * order as the fields. The setters are abstract so the subclass controls change tracking, while
 * the getters return the stored strings as they are. The static factories either inflate the
 * layout anew or wrap a view already built from it.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.learn.R;

public abstract class ActivityRegisterThirdPartyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton chooseSchoolBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatEditText loginEdName;

  @NonNull
  public final AppCompatEditText loginEdPhone;

  @NonNull
  public final AppCompatEditText loginEdPwd;

  @NonNull
  public final RelativeLayout loginNameContainerRl;

  @NonNull
  public final RelativeLayout loginPasswordContainerRl;

  @NonNull
  public final RelativeLayout loginUsernameContainerLl;

  @NonNull
  public final TextView loginUsernameTv;

  @NonNull
  public final AppCompatButton signInBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The three variables are written through their abstract setters; assigning a field directly
   * bypasses the subclass's dirty tracking, and the view keeps its old text.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected String mSchoolName;

  @Bindable
  protected String mStuid;

  /**
   * _localFieldCount is how many observable objects the binding watches; the subclass passes 0.
   */
  protected ActivityRegisterThirdPartyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton chooseSchoolBtn, ImageView imageView,
      AppCompatEditText loginEdName, AppCompatEditText loginEdPhone, AppCompatEditText loginEdPwd,
      RelativeLayout loginNameContainerRl, RelativeLayout loginPasswordContainerRl,
      RelativeLayout loginUsernameContainerLl, TextView loginUsernameTv,
      AppCompatButton signInBtn, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseSchoolBtn = chooseSchoolBtn;
    this.imageView = imageView;
    this.loginEdName = loginEdName;
    this.loginEdPhone = loginEdPhone;
    this.loginEdPwd = loginEdPwd;
    this.loginNameContainerRl = loginNameContainerRl;
    this.loginPasswordContainerRl = loginPasswordContainerRl;
    this.loginUsernameContainerLl = loginUsernameContainerLl;
    this.loginUsernameTv = loginUsernameTv;
    this.signInBtn = signInBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setSchoolName(@Nullable String SchoolName);

  @Nullable
  public String getSchoolName() {
    return mSchoolName;
  }

  public abstract void setStuid(@Nullable String stuid);

  @Nullable
  public String getStuid() {
    return mStuid;
  }

  /**
   * Same as the four-argument form, using the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityRegisterThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching the result only when attachToRoot is true.
    return ViewDataBinding.<ActivityRegisterThirdPartyBinding>inflateInternal(inflater, R.layout.activity_register_third_party, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflater ignores the root's layout parameters and the result is
    // not attached anywhere.
    return ViewDataBinding.<ActivityRegisterThirdPartyBinding>inflateInternal(inflater, R.layout.activity_register_third_party, null, false, component);
  }

  public static ActivityRegisterThirdPartyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterThirdPartyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view hierarchy inflated from activity_register_third_party instead of
    // creating one.
    return (ActivityRegisterThirdPartyBinding)bind(component, view, R.layout.activity_register_third_party);
  }
}
