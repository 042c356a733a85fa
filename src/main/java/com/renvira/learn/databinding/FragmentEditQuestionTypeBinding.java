/*
 * Holds typed references to the views of the fragment_edit_question_type layout (an app bar plus
 * five LinearLayout rows, each paired with a TextView) and offers static factories that return
 * them. The inflate overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal with this layout id. The bind
 * overloads do the same for a view that is already inflated. The concrete subclass supplies every
 * view through the protected constructor, and the fields are final, so each reference is fixed for
 * the life of the binding.
 */
package com.renvira.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvira.learn.R;

public abstract class FragmentEditQuestionTypeBinding extends ViewDataBinding {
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
   * Receives views the subclass has already looked up. The component, root view and count of
   * observed local fields go to ViewDataBinding, and each view is stored in its matching final
   * field.
   */
  protected FragmentEditQuestionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView chooseTopicTv, TextView fromTheWhiteListTv,
      TextView itemAllScoreTv, TextView itemScoreTv, LinearLayout layoutChooseTopic,
      LinearLayout layoutFromTheWhiteList, LinearLayout layoutItemAllScore,
      LinearLayout layoutItemScore, LinearLayout layoutTitleNumber, TextView titleNumberTv) {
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
  }

  @NonNull
  public static FragmentEditQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<FragmentEditQuestionTypeBinding>inflateInternal(inflater, R.layout.fragment_edit_question_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view has no parent layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<FragmentEditQuestionTypeBinding>inflateInternal(inflater, R.layout.fragment_edit_question_type, null, false, component);
  }

  public static FragmentEditQuestionTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditQuestionTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind choosing the binding class from the layout id passed
    // here, so view must be the root of this layout.
    return (FragmentEditQuestionTypeBinding)bind(component, view, R.layout.fragment_edit_question_type);
  }
}
