/*
 * Holds the views of the fragment_assign_topic_other_info layout as final fields and provides
 * static inflate and bind factories for that layout. Overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that accepts one. That
 * overload passes the fixed layout id to ViewDataBinding, which creates and returns the concrete
 * binding. The constructor is the only place the fields are set.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.learn.R;

/**
 * Binding for fragment_assign_topic_other_info: the name, deadline, answer time, answer
 * count and release rows of an assignment. Each layout* row is a click target for its value view.
 */
public abstract class FragmentAssignTopicOtherInfoBinding extends ViewDataBinding {
  /**
   * All view fields are final and set once by the constructor; none can be swapped for another
   * view afterwards.
   */
  @NonNull
  public final TextView answerNumberTv;

  @NonNull
  public final TextView answerTimesTv;

  @NonNull
  public final TextView deadlineTv;

  /**
   * This is the only editable value view here; the other values are shown in TextViews.
   */
  @NonNull
  public final AppCompatEditText jobTitleEd;

  /**
   * Each layout* field is the row container around the matching value view, for example
   * layoutAnswerNumber around answerNumberTv.
   */
  @NonNull
  public final LinearLayout layoutAnswerNumber;

  @NonNull
  public final LinearLayout layoutAnswerTime;

  @NonNull
  public final LinearLayout layoutDeadline;

  @NonNull
  public final LinearLayout layoutJobTitle;

  @NonNull
  public final LinearLayout layoutRelease;

  @NonNull
  public final TextView releaseTv;

  /**
   * The subclass passes each view already cast and in this parameter order. _localFieldCount tells
   * the superclass how many observable fields to track.
   */
  protected FragmentAssignTopicOtherInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView answerNumberTv, TextView answerTimesTv, TextView deadlineTv,
      AppCompatEditText jobTitleEd, LinearLayout layoutAnswerNumber, LinearLayout layoutAnswerTime,
      LinearLayout layoutDeadline, LinearLayout layoutJobTitle, LinearLayout layoutRelease,
      TextView releaseTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerNumberTv = answerNumberTv;
    this.answerTimesTv = answerTimesTv;
    this.deadlineTv = deadlineTv;
    this.jobTitleEd = jobTitleEd;
    this.layoutAnswerNumber = layoutAnswerNumber;
    this.layoutAnswerTime = layoutAnswerTime;
    this.layoutDeadline = layoutDeadline;
    this.layoutJobTitle = layoutJobTitle;
    this.layoutRelease = layoutRelease;
    this.releaseTv = releaseTv;
  }

  /**
   * attachToRoot true adds the result to root. With false, root only shapes the layout parameters.
   */
  @NonNull
  public static FragmentAssignTopicOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil, or null if nothing
    // was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAssignTopicOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_assign_topic_other_info and returns its binding.
    // The type argument narrows that result to this class.
    return ViewDataBinding.<FragmentAssignTopicOtherInfoBinding>inflateInternal(inflater, R.layout.fragment_assign_topic_other_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentAssignTopicOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAssignTopicOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the tree detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentAssignTopicOtherInfoBinding>inflateInternal(inflater, R.layout.fragment_assign_topic_other_info, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout.
   */
  @NonNull
  public static FragmentAssignTopicOtherInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAssignTopicOtherInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that is returned, which is why the cast to this type
    // holds.
    return (FragmentAssignTopicOtherInfoBinding)bind(component, view, R.layout.fragment_assign_topic_other_info);
  }
}
