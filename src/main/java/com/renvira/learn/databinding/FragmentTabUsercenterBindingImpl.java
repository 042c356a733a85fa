/*
 * Fills the user row of the "mine" tab from a UserInfo: the photo, the name and the school.
 * setUserInfo, or setVariable with BR.userInfo, stores the object, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. On the scheduled pass, executeBindings takes and
 * clears the bits; if either is set it reads avatar, name and school from the current object and
 * writes them to iconImg, nameTv and schoolTv. The seven rows are only looked up and passed to the
 * parent.
 */
package com.renvira.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.learn.BR;
import com.renvira.learn.R;

/**
 * Fills iconImg, nameTv and schoolTv from userInfo.avatar, .name and .school. Dirty bits:
 * 0x1 userInfo, 0x2 full refresh.
 */
public class FragmentTabUsercenterBindingImpl extends FragmentTabUsercenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Lists the seven rows, which show no data, at slots 4 to 10; slots 1 to 3 hold the bound
        // views, which mapBindings places without this table.
        sViewsWithIds.put(R.id.layout_userinfo, 4);
        sViewsWithIds.put(R.id.layout_messages, 5);
        sViewsWithIds.put(R.id.layout_collection, 6);
        sViewsWithIds.put(R.id.layout_answer, 7);
        sViewsWithIds.put(R.id.layout_calendar, 8);
        sViewsWithIds.put(R.id.layout_information, 9);
        sViewsWithIds.put(R.id.layout_settings, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTabUsercenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, three bound views at 1 to 3, and seven rows at 4 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTabUsercenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow parameter order; for example layoutAnswer takes slot 7 and
        // layoutUserinfo slot 4, as registered above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags by which mapBindings found the three bound views.
        this.iconImg.setTag(null);
        this.nameTv.setTag(null);
        this.schoolTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, but 0x2 & 0x3 = 2 still triggers a full
                // refill from mUserInfo.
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
        // Other ids give false and leave the binding unchanged; for this id the value is cast, so
        // an object that is not a UserInfo throws ClassCastException.
        if (BR.userInfo == variableId) {
            setUserInfo((com.renvira.applibrary.http.bean.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.renvira.applibrary.http.bean.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // OR keeps any pending full refresh: 0x2 | 0x1 = 0x3 when this runs before the first
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of the new value before the views show it, since the views only
        // update on the scheduled pass.
        notifyPropertyChanged(BR.userInfo);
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
            // Clearing under the lock keeps a bit set concurrently by setUserInfo for the next
            // pass.
            mDirtyFlags = 0;
        }
        // One read of the field keeps the three values consistent if mUserInfo is swapped during
        // the pass.
        com.renvira.applibrary.http.bean.UserInfo userInfo = mUserInfo;
        // userInfo.avatar
        java.lang.String userInfoAvatar = null;
        // userInfo.name
        java.lang.String userInfoName = null;
        // userInfo.school
        java.lang.String userInfoSchool = null;

        // Either bit starts a refresh; flags 0x2 after construction give 0x2 & 0x3 = 2, so the
        // first pass always fills the views.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no UserInfo the three values stay null, so both texts become null and
                // loadUserHead receives null.
                if (userInfo != null) {
                    // read userInfo.avatar
                    userInfoAvatar = userInfo.getAvatar();
                    // read userInfo.name
                    userInfoName = userInfo.getName();
                    // read userInfo.school
                    userInfoSchool = userInfo.getSchool();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.renvira.applibrary.utils.DataBindingUtils.loadUserHead(this.iconImg, userInfoAvatar);
            // Written under the same 0x3 test as the reads, so views change only when their values
            // were just refreshed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, userInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schoolTv, userInfoSchool);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
