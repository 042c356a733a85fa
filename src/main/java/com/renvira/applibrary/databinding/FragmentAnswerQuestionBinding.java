/*
 * Declares the views and the AnswerQuestions variable for the fragment_answer_question layout,
 * with static factories to inflate that layout or bind an existing view. The fields give direct
 * access to title, sub title and answer TextViews, a TextInputEditText named questionEd and an
 * AppCompatButton named commitBtn. setAnswerQuestions is abstract, and getAnswerQuestions returns
 * the stored mAnswerQuestions.
 */
package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.AnswerQuestions;

public abstract class FragmentAnswerQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerTv;

  @NonNull
  public final AppCompatButton commitBtn;

  @NonNull
  public final TextInputEditText questionEd;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Null until setAnswerQuestions stores a value; getAnswerQuestions returns it as is.
   */
  @Bindable
  protected AnswerQuestions mAnswerQuestions;

  /**
   * Views arrive in the same order as the fields and are stored unchanged; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected FragmentAnswerQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerTv, AppCompatButton commitBtn, TextInputEditText questionEd, TextView subTitleTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerTv = answerTv;
    this.commitBtn = commitBtn;
    this.questionEd = questionEd;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  public abstract void setAnswerQuestions(@Nullable AnswerQuestions answerQuestions);

  @Nullable
  public AnswerQuestions getAnswerQuestions() {
    return mAnswerQuestions;
  }

  @NonNull
  public static FragmentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component; attachToRoot chooses between adding the
    // inflated view to root or only using root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerQuestionBinding>inflateInternal(inflater, R.layout.fragment_answer_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentAnswerQuestionBinding>inflateInternal(inflater, R.layout.fragment_answer_question, null, false, component);
  }

  @NonNull
  public static FragmentAnswerQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view inflated from fragment_answer_question and casts it to this
    // type.
    return (FragmentAnswerQuestionBinding)bind(component, view, R.layout.fragment_answer_question);
  }
}
