/*
 * Fills one comment row from a VideoComment. The title goes to a private TextView, and the submit
 * time, submitter name and submitter photo go to subMessage, userNameTv and userPhotoImg. No views
 * are located by id, so all five slots come from binding tags, with a LinearLayout at the root.
 * Setting the comment raises dirty bit 0x1 and requests a rebind. executeBindings takes and clears
 * the flags under the lock and writes every view when bit 0x1 or the invalidate-all bit 0x2 is
 * set.
 */
package com.renvira.applibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.BR;

public class AdapterVideoCommentsBindingImpl extends AdapterVideoCommentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The slot 0 root and the slot 4 title TextView have no field in AdapterVideoCommentsBinding,
     * so they are kept here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public AdapterVideoCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 the photo, 2 the user name, 3 the submit time
        // and 4 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterVideoCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.subMessage.setTag(null);
        this.userNameTv.setTag(null);
        this.userPhotoImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id but videoCommit returns false and leaves the stored comment unchanged.
        if (BR.videoCommit == variableId) {
            setVideoCommit((com.renvira.applibrary.http.bean.VideoComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoCommit(@Nullable com.renvira.applibrary.http.bean.VideoComment VideoCommit) {
        this.mVideoCommit = VideoCommit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is assigned before notifying, so property listeners already see the new value
        // through getVideoCommit.
        notifyPropertyChanged(BR.videoCommit);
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
            // Clearing inside the same lock as the read keeps a concurrent setVideoCommit bit from
            // being lost.
            mDirtyFlags = 0;
        }
        java.lang.String videoCommitSubmitUserPhoto = null;
        java.lang.String videoCommitSubmitTime = null;
        java.lang.String videoCommitSubmitUserName = null;
        java.lang.String videoCommitTitle = null;
        com.renvira.applibrary.http.bean.VideoComment videoCommit = mVideoCommit;

        // Example: after setVideoCommit(null) the flags are 0x1, 0x1 & 0x3 is nonzero, the getters
        // are skipped and all three texts plus the photo receive null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (videoCommit != null) {
                    // read videoCommit.submitUserPhoto
                    videoCommitSubmitUserPhoto = videoCommit.getSubmitUserPhoto();
                    // read videoCommit.submitTime
                    videoCommitSubmitTime = videoCommit.getSubmitTime();
                    // read videoCommit.submitUserName
                    videoCommitSubmitUserName = videoCommit.getSubmitUserName();
                    // read videoCommit.title
                    videoCommitTitle = videoCommit.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, videoCommitTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subMessage, videoCommitSubmitTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTv, videoCommitSubmitUserName);
            // The photo string is handed, together with the ImageView, to
            // DataBindingUtils.loadUserHead.
            com.renvira.applibrary.utils.DataBindingUtils.loadUserHead(this.userPhotoImg, videoCommitSubmitUserPhoto);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoCommit
        flag 1 (0x2L): null
    flag mapping end*/
}
