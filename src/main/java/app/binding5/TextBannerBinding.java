/*
 * Binds one String variable, subtitle, to the subscribeIcon ImageView: setSubtitle stores it in
 * the inherited field, sets bit 0x1 and requests a rebind, and executeBindings takes and zeroes
 * the bits under the lock before acting. The image adapter receives the subtitle with its other
 * four arguments null. Nothing is observed, so only the setter or invalidateAll can start a pass;
 * the dirty field's initializer runs after super returns and before the constructor's
 * invalidateAll, so construction ends with 0x2.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdaptersKt;
import resources.BR;

/**
 * Passes the subtitle string to loadImage on subscribeIcon. The flag mapping is listed at the bottom
 * of the class.
 */
public class TextBannerBinding extends SubtitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public TextBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: the ConstraintLayout root at 0 and the icon at 1, both found by tag
        // because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }
    public TextBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.subscribeIcon.setTag(null);
        this.subtitleRoot.setTag(null);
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
        // Any id other than BR.subtitle returns false and changes nothing.
        if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;

        // 0x3 covers both the subtitle bit and the invalidate bit, so the constructor's
        // invalidateAll also calls loadImage, with whatever subtitle the field holds at that time.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.loadImage(this.subscribeIcon, subtitle, null, null, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
