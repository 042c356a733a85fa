/*
 * Exposes the photo image and title text views of the adapter_teacher_answer_questions2 layout and
 * holds the AnswerQuestions model bound to them. The static inflate and bind methods create or
 * attach an instance of the concrete class. That class implements setAnswerQuestions and writes
 * the model's student name, time, photo and title into the views, two of which are held only by
 * the concrete class.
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

import com.renvira.applibrary.http.bean.AnswerQuestions;
import com.renvira.learn.R;

public abstract class AdapterTeacherAnswerQuestions2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView photoImg;

  @NonNull
  public final TextView titleTv;

  /**
   * Null until setAnswerQuestions runs. The subclass's executeBindings reads it whenever the dirty
   * bits allow.
   */
  @Bindable
  protected AnswerQuestions mAnswerQuestions;

  /**
   * Only two views are passed up; the name and time text views are held in the concrete class.
   */
  protected AdapterTeacherAnswerQuestions2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView photoImg, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImg = photoImg;
    this.titleTv = titleTv;
  }

  public abstract void setAnswerQuestions(@Nullable AnswerQuestions answerQuestions);

  @Nullable
  public AnswerQuestions getAnswerQuestions() {
    return mAnswerQuestions;
  }

  /**
   * parent supplies layout params for the root, and with attachToParent true the root is also
   * added to parent.
   */
  @NonNull
  public static AdapterTeacherAnswerQuestions2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @Deprecated
  @NonNull
  public static AdapterTeacherAnswerQuestions2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AdapterTeacherAnswerQuestions2Binding>inflateInternal(inflater, R.layout.adapter_teacher_answer_questions2, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static AdapterTeacherAnswerQuestions2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater)
   */
  @Deprecated
  @NonNull
  public static AdapterTeacherAnswerQuestions2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AdapterTeacherAnswerQuestions2Binding>inflateInternal(inflater, R.layout.adapter_teacher_answer_questions2, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from adapter_teacher_answer_questions2 instead of inflating a
   * new one.
   */
  @NonNull
  public static AdapterTeacherAnswerQuestions2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #bind(View)
   */
  @Deprecated
  @NonNull
  public static AdapterTeacherAnswerQuestions2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AdapterTeacherAnswerQuestions2Binding)bind(bindingComponent, view, R.layout.adapter_teacher_answer_questions2);
  }
}
