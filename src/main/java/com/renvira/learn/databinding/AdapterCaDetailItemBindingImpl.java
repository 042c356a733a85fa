/*
 * Concrete binding that copies a CADetail's photo, NoAndDate and name into the item's image and
 * two text views. Changes are tracked in mDirtyFlags: bit 0x1 marks a new detail and bit 0x2 marks
 * a full invalidation, and each path sets its bit before asking for a rebind. executeBindings
 * later takes and clears the flags under the lock. If either bit was set, it reads the three
 * getters, which stay null when detail is null, and writes them through loadUserHead and
 * TextViewBindingAdapter.
 */
package com.renvira.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.http.bean.CADetail;
import com.renvira.applibrary.utils.DataBindingUtils;
import com.renvira.learn.BR;
import com.renvira.learn.R;

public class AdapterCaDetailItemBindingImpl extends AdapterCaDetailItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // imageButton has no binding expression, so mapBindings finds it by id and stores it in slot
    // 4.
    sViewsWithIds.put(R.id.imageButton, 4);
  }

  public AdapterCaDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 slots are root 0, iconImg 1, titleTv 2, nameTimeTv 3 and imageButton 4, which match
    // the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AdapterCaDetailItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.iconImg.setTag(null);
    this.layoutCaInfoStudentItem.setTag(null);
    this.nameTimeTv.setTag(null);
    this.titleTv.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 so that the first pass fills every view even before any detail is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment rather than an OR, so a pending 0x1 is dropped; that is harmless
        // because 0x2 alone already passes the 0x3 test.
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
    // Any other id leaves the binding untouched and returns false.
    if (BR.detail == variableId) {
      setDetail((CADetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetail(@Nullable CADetail Detail) {
    this.mDetail = Detail;
    synchronized(this) {
      // Raised under the same lock that executeBindings uses to read and clear the flags, so a
      // flag raised during a pass is not wiped out.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.detail);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists and nothing here ever forces a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and zeroed together, so any set call made after this point starts a
      // fresh dirty set.
      mDirtyFlags = 0;
    }
    CADetail detail = mDetail;
    java.lang.String caDetailItemPhotoUrl = null;
    java.lang.String detailNoAndDate = null;
    java.lang.String detailName = null;

    // For example, after setDetail the flags are 0x1, and 0x1 & 0x3 = 1, which is nonzero, so the
    // getters are read.
    if ((dirtyFlags & 0x3L) != 0) {
      // read detail
      if (detail != null) {
        // read detail.photo
        caDetailItemPhotoUrl = detail.getPhoto();
        // read detail.NoAndDate
        detailNoAndDate = detail.getNoAndDate();
        // read detail.name
        detailName = detail.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // When detail is null, all three values reach their setters as null, and the url goes to
      // loadUserHead unchanged.
      DataBindingUtils.loadUserHead(this.iconImg, caDetailItemPhotoUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTimeTv, detailNoAndDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, detailName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): detail
      flag 1 (0x2L): null
    flag mapping end*/
}
