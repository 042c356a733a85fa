/*
 * Fills the text views of a collection topic row from one CollectionTopic: collect time, brief
 * info and id string. The constructor lets mapBindings gather six views, hands them to the parent
 * in its parameter order, clears the binding tags and schedules a first bind. setCollectionTopic
 * or invalidateAll set dirty bits and request a rebind. executeBindings takes the bits under the
 * lock and, when mask 0x3 matches, copies three getters into three TextViews.
 */
package com.renvira.applibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;

public class AdapterCollectionTopicBindingImpl extends AdapterCollectionTopicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // delete_tv and layout_content take slots 4 and 5 by id, while slots 0 to 3 are found by
        // binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.delete_tv, 4);
        sViewsWithIds.put(R.id.layout_content, 5);
    }

    public AdapterCollectionTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one above the highest index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterCollectionTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By the parent's parameter order, slot 0 (the root) becomes swipeLayout, 1
        // questionTypeTv, 2 collectTimeTv, 3 descriptionTv, 4 deleteTv and 5 layoutContent.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            );
        // Only the four tag-found views get their tag cleared, while deleteTv and layoutContent
        // were found by id.
        this.collectTimeTv.setTag(null);
        this.descriptionTv.setTag(null);
        this.questionTypeTv.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 by itself passes the 0x3 test in executeBindings, so the whole row is
                // rebound.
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
        // Only BR.collectionTopic is accepted, and other ids return false with no change.
        boolean variableSet = true;
        if (BR.collectionTopic == variableId) {
            setCollectionTopic((com.renvira.applibrary.http.bean.CollectionTopic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCollectionTopic(@Nullable com.renvira.applibrary.http.bean.CollectionTopic CollectionTopic) {
        this.mCollectionTopic = CollectionTopic;
        synchronized(this) {
            // Set before requestRebind so the scheduled pass sees the new topic.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.collectionTopic);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under one lock, so a bit raised from another thread is not dropped
        // between the two.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String collectionTopicCollectTime = null;
        java.lang.String collectionTopicIdString = null;
        java.lang.String collectionTopicBriefInfo = null;
        com.renvira.applibrary.http.bean.CollectionTopic collectionTopic = mCollectionTopic;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null topic leaves all three strings null, and the setText calls below still
                // run with those nulls.
                if (collectionTopic != null) {
                    // read collectionTopic.collectTime
                    collectionTopicCollectTime = collectionTopic.getCollectTime();
                    // read collectionTopic.idString
                    collectionTopicIdString = collectionTopic.getIdString();
                    // read collectionTopic.briefInfo
                    collectionTopicBriefInfo = collectionTopic.getBriefInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectTimeTv, collectionTopicCollectTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTv, collectionTopicBriefInfo);
            // questionTypeTv receives getIdString().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTypeTv, collectionTopicIdString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): collectionTopic
        flag 1 (0x2L): invalidateAll
      flag mapping end*/
}
