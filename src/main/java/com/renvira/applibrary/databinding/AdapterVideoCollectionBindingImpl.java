/*
 * Fills one video-collection row from an LVideoCollection. The status and the title go to two
 * private TextViews, while collect time, uploader name and uploader avatar go to subMessage,
 * userNameTv and userPhotoImg. The constructor finds eight views, clears the lookup tags of those
 * found by tag and schedules a first full bind. setVideoCollection or setVariable stores the bean
 * and sets dirty bit 0x1. executeBindings takes and clears the flags under the lock, reads all
 * five getters at once and pushes them to the views when bit 0x1 or the invalidate-all bit 0x2 is
 * set.
 */
package com.renvira.applibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;

public class AdapterVideoCollectionBindingImpl extends AdapterVideoCollectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id instead of tag: delete_tv lands in slot
        // 6 and layout_content in slot 7, above the tagged slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_tv, 6);
        sViewsWithIds.put(R.id.layout_content, 7);
    }
    /**
     * Slots 4 and 5 have no field in AdapterVideoCollectionBinding, so they are held privately;
     * slot 4 shows the status value and slot 5 the video title.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public AdapterVideoCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: 0 is the root swipeLayout, 1 the avatar image, 2 the user name, 3
        // the sub message, 4 and 5 the private TextViews, and 6 and 7 the id-located views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterVideoCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Only views found through binding tags are cleared here; deleteTv and layoutContent were
        // matched by id and are left as they are.
        this.subMessage.setTag(null);
        this.swipeLayout.setTag(null);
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
        if (BR.videoCollection == variableId) {
            // Any id other than videoCollection returns false and leaves the stored bean
            // unchanged.
            setVideoCollection((com.renvira.applibrary.http.bean.LVideoCollection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoCollection(@Nullable com.renvira.applibrary.http.bean.LVideoCollection VideoCollection) {
        this.mVideoCollection = VideoCollection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.videoCollection);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and resetting happen together under the lock, so a setter call that
        // lands after the snapshot keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoStatusValue = null;
        java.lang.String videoCollectionVideoTitle = null;
        java.lang.String videoCollectionCollectTime = null;
        java.lang.String videoCollectionUploader = null;
        java.lang.String videoCollectionUploaderAvatar = null;
        com.renvira.applibrary.http.bean.LVideoCollection videoCollection = mVideoCollection;

        // 0x3 matches both bit 0x1 from setVideoCollection and bit 0x2 from invalidateAll; with a
        // null collection every string stays null, so the texts are cleared and loadUserHead
        // receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (videoCollection != null) {
                    // read videoCollection.videoTitle
                    videoCollectionVideoTitle = videoCollection.getVideoTitle();
                    // read videoCollection.videoStatusValue
                    videoStatusValue = videoCollection.getVideoStatusValue();
                    // read videoCollection.collectTime
                    videoCollectionCollectTime = videoCollection.getCollectTime();
                    // read videoCollection.uploader
                    videoCollectionUploader = videoCollection.getUploader();
                    // read videoCollection.uploaderAvatar
                    videoCollectionUploaderAvatar = videoCollection.getUploaderAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, videoStatusValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, videoCollectionVideoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subMessage, videoCollectionCollectTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTv, videoCollectionUploader);
            // The avatar string and the image view go to DataBindingUtils.loadUserHead instead of
            // a stock adapter.
            com.renvira.applibrary.utils.DataBindingUtils.loadUserHead(this.userPhotoImg, videoCollectionUploaderAvatar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoCollection
        flag 1 (0x2L): null
    flag mapping end*/
}
