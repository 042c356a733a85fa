/*
 * Concrete binding that shows a CAInfoStudent's photo, CAString and nameAndNo in the icon, score
 * and title views. setInfo and invalidateAll each raise a bit in mDirtyFlags and request a rebind.
 * executeBindings then consumes the bits under the lock and refreshes all three views whenever 0x1
 * or 0x2 was set. A null info leaves every value null.
 */
package com.renvira.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.http.bean.CAInfoStudent;
import com.renvira.applibrary.utils.DataBindingUtils;
import com.renvira.learn.BR;

public class AdapterCaViewAllItemBindingImpl extends AdapterCaViewAllItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is found by id alone; all four are located through their binding tags.
    sViewsWithIds = null;
  }

  public AdapterCaViewAllItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots: root 0, iconImg 1, titleTv 2, scoreTv 3. Note that scoreTv sits in slot 3 but is
    // passed before titleTv.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AdapterCaViewAllItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.iconImg.setTag(null);
    this.layoutCaInfoStudentItem.setTag(null);
    this.scoreTv.setTag(null);
    this.titleTv.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the views are filled on the first frame.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2, which alone still triggers a full refresh.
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
    // Other ids return false.
    if (BR.info == variableId) {
      setInfo((CAInfoStudent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfo(@Nullable CAInfoStudent Info) {
    this.mInfo = Info;
    synchronized(this) {
      // Guarded so that a concurrent executeBindings does not clear this bit before it is seen.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is bound, so field changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing together means later set calls start a new dirty set instead of
      // merging with this pass.
      mDirtyFlags = 0;
    }
    CAInfoStudent info = mInfo;
    java.lang.String infoAndNo = null;
    java.lang.String infoPhoto = null;
    java.lang.String infoStudentItemCA = null;

    // Both 0x1 (new info) and 0x2 (invalidate) lead to the same full refresh; for example, flags
    // 0x2 give 0x2 & 0x3 = 2, which is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {
      // read info
      if (info != null) {
        // read info.photo
        infoPhoto = info.getPhoto();
        // read info.CAString
        infoStudentItemCA = info.getCAString();
        // read info.nameAndNo
        infoAndNo = info.getNameAndNo();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // scoreTv receives the CAString value and titleTv receives nameAndNo.
      DataBindingUtils.loadUserHead(this.iconImg, infoPhoto);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTv, infoStudentItemCA);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, infoAndNo);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): info
      flag 1 (0x2L): null
    flag mapping end*/
}
