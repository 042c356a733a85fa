/*
 * Keeps the hot-news row views in step with a HotNews model through a dirty-flag scheme. Bit 0x1
 * marks a new model from setHotNews and bit 0x2 marks a full invalidation. Either bit, or the
 * all-ones start value, makes executeBindings copy the content, source, title and image URL out of
 * the model and write them to the views. Setters and invalidateAll only mark flags under the
 * instance lock and request a rebind, and executeBindings takes and clears the flags under the
 * same lock before it touches any view.
 */
package com.renvira.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.http.bean.HotNews;
import com.renvira.learn.BR;
import com.renvira.learn.R;

public class AdapterHotnewsItemBindingImpl extends AdapterHotnewsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageView3 has no bound expression, so it is found by its id and placed at slot 5 of the
        // lookup array; the other views sit at slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the first executeBindings always fills the views.
     */
    private long mDirtyFlags = -1L;
    public AdapterHotnewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the root plus five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterHotnewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are reordered to match the parent's parameter order. For example, titleTv
        // comes from slot 2, while hotnewsSubtitleTv comes from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.hotnewsImg.setTag(null);
        this.hotnewsSourseTv.setTag(null);
        this.hotnewsSubtitleTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which still falls inside the 0x3 mask
                // tested in executeBindings.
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
        // Any other id returns false and changes nothing.
        if (BR.hotNews == variableId) {
            setHotNews((com.renvira.applibrary.http.bean.HotNews) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHotNews(@Nullable HotNews HotNews) {
        // The field is stored before the flag is raised, so the rebind that follows reads this
        // model.
        this.mHotNews = HotNews;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hotNews);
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
        java.lang.String hotNewsContent = null;
        java.lang.String hotNewsSource = null;
        java.lang.String hotNewsTitle = null;
        // The field is read once into a local, so all four values come from the same object.
        com.renvira.applibrary.http.bean.HotNews hotNews = mHotNews;
        java.lang.String hotNewsImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, all four locals stay null and are still handed to the views,
                // so the text views are left empty rather than showing the previous model.
                if (hotNews != null) {
                    // read hotNews.content
                    hotNewsContent = hotNews.getContent();
                    // read hotNews.source
                    hotNewsSource = hotNews.getSource();
                    // read hotNews.title
                    hotNewsTitle = hotNews.getTitle();
                    // read hotNews.imgUrl
                    hotNewsImgUrl = hotNews.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.renvira.applibrary.utils.DataBindingUtils.loadImage(this.hotnewsImg, hotNewsImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotnewsSourseTv, hotNewsSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotnewsSubtitleTv, hotNewsContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, hotNewsTitle);
        }
    }
}
