/*
 * Shows one LVideo's title, user name, collect count and comment count in four text views, and
 * exposes the player, collect icon and share view for other code to drive. setLvideo stores the
 * video, marks its dirty bit and requests a rebind; invalidateAll marks the other bit.
 * executeBindings reads and clears the bits under the lock and, if either was set, copies the
 * values onto the views.
 */
package com.renvira.applibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;

/**
 * Dirty bits: 0x1 lvideo, 0x2 full refresh.
 */
public class FragmentLvedioBindingImpl extends FragmentLvedioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the three views without bound text are found by id, in slots 5 to 7. Slots 1 to 4
        // hold the bound text views, located through their binding tags.
        sViewsWithIds.put(R.id.jc_video_player_standard, 5);
        sViewsWithIds.put(R.id.good_img, 6);
        sViewsWithIds.put(R.id.share_tv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentLvedioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the root in 0, the bound text views in 1 to 4 and the id-only
        // views in 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLvedioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Constructor arguments run in the superclass order: commentTv 4, goodImg 6, goodTv 3,
        // player 5, shareTv 7, titleTv 1, userNameTv 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags on the bound views are cleared once those views have been located.
        this.commentTv.setTag(null);
        this.goodTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        this.userNameTv.setTag(null);
        setRootTag(root);
        // listeners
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
        // Only the lvideo id is accepted; the cast throws if the value is not an LVideo, and any
        // other id returns false.
        if (BR.lvideo == variableId) {
            setLvideo((com.renvira.applibrary.http.bean.LVideo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLvideo(@Nullable com.renvira.applibrary.http.bean.LVideo Lvideo) {
        this.mLvideo = Lvideo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks added to this binding for lvideo are told of the new value.
        notifyPropertyChanged(BR.lvideo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lvideoTitle = null;
        java.lang.String lvideoUserName = null;
        int lvideoCollectNum = 0;
        java.lang.String stringValueOfLvideoCollectNum = null;
        int lvideoCommentNum = 0;
        java.lang.String stringValueOfLvideoCommentNum = null;
        com.renvira.applibrary.http.bean.LVideo lvideo = mLvideo;

        // The mask 0x3 reruns the reads after either a new lvideo or a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null lvideo leaves the title and user name null and both counts at 0. The
                // comment and collect views then show "0", while the title and user name views get
                // null text.
                if (lvideo != null) {
                    // read lvideo.title
                    lvideoTitle = lvideo.getTitle();
                    // read lvideo.userName
                    lvideoUserName = lvideo.getUserName();
                    // read lvideo.collectNum
                    lvideoCollectNum = lvideo.getCollectNum();
                    // read lvideo.commentNum
                    lvideoCommentNum = lvideo.getCommentNum();
                }


                // read String.valueOf(lvideo.collectNum)
                stringValueOfLvideoCollectNum = java.lang.String.valueOf(lvideoCollectNum);
                // read String.valueOf(lvideo.commentNum)
                stringValueOfLvideoCommentNum = java.lang.String.valueOf(lvideoCommentNum);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTv, stringValueOfLvideoCommentNum);
            // goodTv shows the collect count, so a collectNum of 12 becomes "12" there. setText
            // leaves a view unchanged when its text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodTv, stringValueOfLvideoCollectNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, lvideoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTv, lvideoUserName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lvideo
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
