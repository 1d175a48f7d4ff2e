/*
 * Builds the audio header binding from an inflated view tree and, on its first bind, gives the
 * icon rounded corners and the audio cover placeholder drawable. The public constructor calls
 * mapBindings to collect five views into an array. The second constructor hands them to the base
 * class and schedules a bind through invalidateAll. executeBindings then applies the image
 * settings once the single flag is set. There are no variables or observed fields, so
 * invalidateAll is the only code here that sets that flag.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdaptersKt;
import app.DrawableIds;
import app.generated2.ViewIds;

public class AudioHeaderImplBinding extends AudioHeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, each mapped to its slot in the bindings array.
     * Slots 0 and 1 hold the tagged root layout and the icon.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.dividerView, 2);
        sViewsWithIds.put(ViewIds.nameText, 3);
        sViewsWithIds.put(ViewIds.countText, 4);
    }

    public AudioHeaderImplBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AudioHeaderImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these two tagged views.
        this.iconImage.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        // Runs only when invalidateAll has set flag 0x1, as happens at construction. A later bind
        // with no flag set changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdaptersKt.setCoRadius(this.iconImage, 3.0f);
            BindingAdaptersKt.loadImage(this.iconImage, (java.lang.String) null, AppCompatResources.getDrawable(this.iconImage.getContext(), DrawableIds.audioCoverPlaceholder), AppCompatResources.getDrawable(this.iconImage.getContext(), DrawableIds.audioCoverPlaceholder), null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end
    */
}
