/*
 * Declares the binding for the activity_login_tea layout. Each view with an id is exposed as a
 * final public field, and two nullable strings, password and name, serve as bindable variables.
 * The protected constructor fills the fields once, after a concrete subclass has located the
 * views. The setters are abstract so the subclass can record which variable changed and schedule a
 * rebind, while the getters only read the stored value. Static inflate and bind methods build an
 * instance either by inflating the layout or by wrapping a view already inflated from it.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class ActivityLoginTeaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatEditText loginEdPhone;

  @NonNull
  public final AppCompatEditText loginEdPwd;

  @NonNull
  public final RelativeLayout loginPasswordContainerRl;

  @NonNull
  public final TextView loginProblemTv;

  @NonNull
  public final TextView loginTipsTv;

  @NonNull
  public final TextView loginTipsTv2;

  @NonNull
  public final LinearLayout loginUsernameContainerLl;

  @NonNull
  public final CheckBox pasdShowCb;

  @NonNull
  public final AppCompatButton signInBtn;

  @NonNull
  public final View thirdLabelLeftDivider;

  @NonNull
  public final View thirdLabelRightDivider;

  @NonNull
  public final RelativeLayout thirdLoginLabelContainerLl;

  @NonNull
  public final TextView thridLabelTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView wechatLoginBtn;

  /**
   * Meant to change through setPassword; assigning the field directly sends no change notification
   * and does not refresh the view.
   */
  @Bindable
  protected String mPassword;

  @Bindable
  protected String mName;

  /**
   * _localFieldCount is the number of observable objects the binding tracks, and the subclass
   * passes 0. The view arguments come in alphabetical order by field name, the same order as the
   * field declarations.
   */
  protected ActivityLoginTeaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, AppCompatEditText loginEdPhone, AppCompatEditText loginEdPwd,
      RelativeLayout loginPasswordContainerRl, TextView loginProblemTv, TextView loginTipsTv,
      TextView loginTipsTv2, LinearLayout loginUsernameContainerLl, CheckBox pasdShowCb,
      AppCompatButton signInBtn, View thirdLabelLeftDivider, View thirdLabelRightDivider,
      RelativeLayout thirdLoginLabelContainerLl, TextView thridLabelTv, TextView timeTv,
      Toolbar toolbar, TextView toolbarTitle, ImageView wechatLoginBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.loginEdPhone = loginEdPhone;
    this.loginEdPwd = loginEdPwd;
    this.loginPasswordContainerRl = loginPasswordContainerRl;
    this.loginProblemTv = loginProblemTv;
    this.loginTipsTv = loginTipsTv;
    this.loginTipsTv2 = loginTipsTv2;
    this.loginUsernameContainerLl = loginUsernameContainerLl;
    this.pasdShowCb = pasdShowCb;
    this.signInBtn = signInBtn;
    this.thirdLabelLeftDivider = thirdLabelLeftDivider;
    this.thirdLabelRightDivider = thirdLabelRightDivider;
    this.thirdLoginLabelContainerLl = thirdLoginLabelContainerLl;
    this.thridLabelTv = thridLabelTv;
    this.timeTv = timeTv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.wechatLoginBtn = wechatLoginBtn;
  }

  public abstract void setPassword(@Nullable String Password);

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Delegates with the process-wide default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityLoginTeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginTeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login_tea under root and returns the binding
    // attached to the new view.
    return ViewDataBinding.<ActivityLoginTeaBinding>inflateInternal(inflater, R.layout.activity_login_tea, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginTeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container; use the three-argument form when a parent is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginTeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginTeaBinding>inflateInternal(inflater, R.layout.activity_login_tea, null, false, component);
  }

  public static ActivityLoginTeaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginTeaBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_login_tea instead of inflating a new one, and
    // casts the result to this type.
    return (ActivityLoginTeaBinding)bind(component, view, R.layout.activity_login_tea);
  }
}
