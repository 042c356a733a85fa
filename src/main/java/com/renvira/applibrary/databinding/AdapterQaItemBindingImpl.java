/*
 * Binds an AnswerQuestions entry to a Q&A row. Detail, title and name-with-time go to three
 * TextViews, and the student photo path goes to the icon through DataBindingUtils.loadUserHead.
 * The constructor maps seven views and forces a first rebind. setQa and setVariable set flag 0x1
 * and request a rebind. executeBindings snapshots and clears the flags under lock, then reads all
 * four fields in one pass and writes them to the views.
 */
package com.renvira.applibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;

public class AdapterQaItemBindingImpl extends AdapterQaItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // qa_cl and state_tv get no value from the bean, so they are found by ID in slots 5 and 6,
    // after the tagged views in slots 0 to 4.
    sViewsWithIds.put(R.id.qa_cl, 5);
    sViewsWithIds.put(R.id.state_tv, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLl;

  public AdapterQaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot layout: root 0, icon 1, title 2, name-time 3, detail 4, qa_cl 5 and state_tv 6. The
    // super call reorders them to match the base constructor's parameters.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AdapterQaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.detailTv.setTag(null);
    this.iconImg.setTag(null);
    // The root LinearLayout has no public field in the base class, so this subclass keeps its own
    // private reference.
    this.rootLl = (android.widget.LinearLayout) bindings[0];
    this.rootLl.setTag(null);
    this.nameTimeTv.setTag(null);
    this.titleTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 discards any pending bean bit, because the full-refresh bit already
      // satisfies the 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.qa == variableId) {
      setQa((com.renvira.applibrary.http.bean.AnswerQuestions) variable);
    }
    else {
      // An unknown ID returns false. A known ID with a value of another type fails the cast.
      variableSet = false;
    }
    return variableSet;
  }

  public void setQa(@Nullable com.renvira.applibrary.http.bean.AnswerQuestions Qa) {
    this.mQa = Qa;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.qa);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count passed to super is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String qaNameAndTime = null;
    java.lang.String qaStudentPhoto = null;
    java.lang.String qaTitle = null;
    java.lang.String qaDetail = null;
    com.renvira.applibrary.http.bean.AnswerQuestions qa = mQa;

    // A null qa leaves all four strings null, and null is still passed to each view, so a reused
    // row does not keep the previous entry. The stateTv in slot 6 is never written here.
    if ((dirtyFlags & 0x3L) != 0) {



        if (qa != null) {
          // read qa.nameAndTime
          qaNameAndTime = qa.getNameAndTime();
          // read qa.studentPhoto
          qaStudentPhoto = qa.getStudentPhoto();
          // read qa.title
          qaTitle = qa.getTitle();
          // read qa.detail
          qaDetail = qa.getDetail();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTv, qaDetail);
      com.renvira.applibrary.utils.DataBindingUtils.loadUserHead(this.iconImg, qaStudentPhoto);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTimeTv, qaNameAndTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, qaTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): qa
      flag 1 (0x2L): null
      flag mapping end*/
}
