/*
 * Binds a LinkBean to a link row. Its back color goes to the ScheduleView as a circle color, its
 * picture path to the icon ImageView and its name to the label TextView. The constructor maps the
 * views and forces a first rebind through invalidateAll. setLink and setVariable set flag 0x1 and
 * request a rebind. executeBindings takes and clears the flags under lock, reads the three bean
 * fields once, and pushes them through the DataBindingUtils and TextViewBindingAdapter setters.
 */
package com.renvira.applibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;

public class AdapterLinkItemBindingImpl extends AdapterLinkItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // course_layout gets no value from the bean, so it is found by its ID and placed in slot 4,
    // after slots 0 to 3 for the bound views.
    sViewsWithIds.put(R.id.course_layout, 4);
  }

  public AdapterLinkItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has five slots: root LinearLayout 0, ScheduleView 1, ImageView 2, TextView 3 and
    // ConstraintLayout 4. The super call below assigns them to fields in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AdapterLinkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.renvira.applibrary.view.ScheduleView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.circleV.setTag(null);
    this.iconImg.setTag(null);
    this.labelTv.setTag(null);
    this.rootLl.setTag(null);
    // The root view is tagged with this binding so that it can be found again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A full refresh replaces any pending bits with 0x2, which the 0x3 mask in executeBindings
      // accepts.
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
    if (BR.link == variableId) {
      setLink((com.renvira.applibrary.http.bean.LinkBean) variable);
    }
    else {
      // An unknown variable ID returns false. A known ID with a value of another type fails the
      // cast.
      variableSet = false;
    }
    return variableSet;
  }

  public void setLink(@Nullable com.renvira.applibrary.http.bean.LinkBean Link) {
    this.mLink = Link;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.link);
    // requestRebind does not bind at once. The pending flag 0x1 is what lets executeBindings pass
    // its mask later.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String linkPicPath = null;
    java.lang.String linkName = null;
    java.lang.String linkBackColor = null;
    com.renvira.applibrary.http.bean.LinkBean link = mLink;

    // With a null link all three values stay null, and null is still passed to each setter, so old
    // values from a reused row are not kept.
    if ((dirtyFlags & 0x3L) != 0) {



        if (link != null) {
          // read link.picPath
          linkPicPath = link.getPicPath();
          // read link.name
          linkName = link.getName();
          // read link.backColor
          linkBackColor = link.getBackColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.renvira.applibrary.utils.DataBindingUtils.setCircleColor(this.circleV, linkBackColor);
      com.renvira.applibrary.utils.DataBindingUtils.loadImage(this.iconImg, linkPicPath);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTv, linkName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): link
      flag 1 (0x2L): null
      flag mapping end*/
}
