/*
 * Writes a Banner's image URL into the single ImageView that is the root of the banner item
 * layout. setBanner or invalidateAll raise a dirty bit and request a rebind. executeBindings then
 * takes the bits under the lock, reads imgUrl from the banner if one is set and passes it to
 * DataBindingUtils.loadImage.
 */
package com.renvira.applibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.utils.DataBindingUtils;

public class AdapterBannerItemBindingImpl extends AdapterBannerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup, because the only bound view is the root itself.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;

    public AdapterBannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root ImageView lands at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdapterBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        // Clearing the tag drops the marker mapBindings used, and setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone passes the 0x3 test in executeBindings, so the image is rebound.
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
        // Any id other than BR.banner returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.banner == variableId) {
            setBanner((com.renvira.applibrary.http.bean.Banner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBanner(@Nullable com.renvira.applibrary.http.bean.Banner Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.banner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock keeps a bit set from another thread from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerImgUrl = null;
        com.renvira.applibrary.http.bean.Banner banner = mBanner;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null banner leaves bannerImgUrl null, and that null is still passed to
                // loadImage below.
                if (banner != null) {
                    // read banner.imgUrl
                    bannerImgUrl = banner.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingUtils.loadImage(this.mboundView0, bannerImgUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): invalidateAll
      flag mapping end*/
}
