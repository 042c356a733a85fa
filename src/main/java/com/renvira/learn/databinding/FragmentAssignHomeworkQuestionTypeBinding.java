/*
 * Exposes the views of the fragment_assign_homework_question_type layout as final fields and
 * offers static factories that either inflate that layout or attach to a view tree already
 * inflated from it. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That overload
 * hands the fixed layout id to ViewDataBinding, which builds the concrete binding and returns it.
 * The fields are assigned once in the constructor, so a binding instance always refers to the
 * views of the single layout instance it was created for.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.learn.R;

/**
 * Binding for fragment_assign_homework_question_type. viewSwitcher shows the question type list
 * (xRecyclerView) first and the settings rows of the chosen type second.
 */
public abstract class FragmentAssignHomeworkQuestionTypeBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor and never reassigned; the same holds for every view field
   * below.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView chooseTopicTv;

  @NonNull
  public final TextView fromTheWhiteListTv;

  @NonNull
  public final TextView itemAllScoreTv;

  @NonNull
  public final TextView itemScoreTv;

  @NonNull
  public final LinearLayout layoutChooseTopic;

  @NonNull
  public final LinearLayout layoutFromTheWhiteList;

  @NonNull
  public final LinearLayout layoutItemAllScore;

  @NonNull
  public final LinearLayout layoutItemScore;

  @NonNull
  public final LinearLayout layoutTitleNumber;

  @NonNull
  public final TextView titleNumberTv;

  /**
   * A ViewSwitcher shows one child at a time, so while the list child is showing, the settings
   * rows under it stay hidden.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final XRecyclerView xRecyclerView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * arrive already cast by the subclass, in this parameter order, and are stored as given.
   */
  protected FragmentAssignHomeworkQuestionTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, TextView chooseTopicTv,
      TextView fromTheWhiteListTv, TextView itemAllScoreTv, TextView itemScoreTv,
      LinearLayout layoutChooseTopic, LinearLayout layoutFromTheWhiteList,
      LinearLayout layoutItemAllScore, LinearLayout layoutItemScore, LinearLayout layoutTitleNumber,
      TextView titleNumberTv, ViewSwitcher viewSwitcher, XRecyclerView xRecyclerView) {
    // The superclass keeps the root view and the component that the rebinding cycle relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.chooseTopicTv = chooseTopicTv;
    this.fromTheWhiteListTv = fromTheWhiteListTv;
    this.itemAllScoreTv = itemAllScoreTv;
    this.itemScoreTv = itemScoreTv;
    this.layoutChooseTopic = layoutChooseTopic;
    this.layoutFromTheWhiteList = layoutFromTheWhiteList;
    this.layoutItemAllScore = layoutItemAllScore;
    this.layoutItemScore = layoutItemScore;
    this.layoutTitleNumber = layoutTitleNumber;
    this.titleNumberTv = titleNumberTv;
    this.viewSwitcher = viewSwitcher;
    this.xRecyclerView = xRecyclerView;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentAssignHomeworkQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the process-wide default component, which is null unless one was registered
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAssignHomeworkQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding created for it. The
    // explicit type argument lets that result come back as this abstract type.
    return ViewDataBinding.<FragmentAssignHomeworkQuestionTypeBinding>inflateInternal(inflater, R.layout.fragment_assign_homework_question_type, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentAssignHomeworkQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAssignHomeworkQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false together means the returned root must be placed into a parent by the
    // caller.
    return ViewDataBinding.<FragmentAssignHomeworkQuestionTypeBinding>inflateInternal(inflater, R.layout.fragment_assign_homework_question_type, null, false, component);
  }

  /**
   * For a view that is already inflated: it must be the root of a tree inflated from this layout,
   * or no binding of this type can be produced for it.
   */
  @NonNull
  public static FragmentAssignHomeworkQuestionTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAssignHomeworkQuestionTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding returned is chosen by the layout id passed here.
    return (FragmentAssignHomeworkQuestionTypeBinding)bind(component, view, R.layout.fragment_assign_homework_question_type);
  }
}
