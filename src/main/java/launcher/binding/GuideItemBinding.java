/*
 * Data-binding class for one guide page: setters store the page's drawable, position, view model
 * and fragment, and executeBindings pushes changes onto the single ImageView. Dirty bits in
 * mDirtyFlags, read and cleared under the object's lock, decide what a rebind touches: 0x1 marks a
 * new drawable and 0x2 a full invalidation. The click listener is built once in the constructor
 * with source id 1, and a click reaches onItemClick, which reads the fragment and position current
 * at that moment.
 */
package launcher.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_launcher.guide.GuideFragment;

import component.launcher.BR;
import fm.guide.GuideViewModel;

/**
 * Binds one guide page: the page image, and a click that hands the page position to the fragment.
 */
public class GuideItemBinding extends ViewDataBinding implements app.listeners.ItemClickListener.ItemClickCallback {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView imageView;

    @Nullable
    public Drawable drawable;
    public int position;
    @Nullable
    public GuideViewModel viewModel;
    @Nullable
    public GuideFragment fragment;

    @Nullable
    public final View.OnClickListener mCallback1;

    // flag 0 (0x1L): drawable, flag 1 (0x2L): invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;

    public GuideItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the inflated root; the constructor below reads
        // slot 0 as a plain view and slot 1 as the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public GuideItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        mCallback1 = new app.listeners.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing them in: 0x2 already covers both the image and
            // the listener in executeBindings, so a pending 0x1 loses nothing.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.drawable == variableId) {
            setDrawable((Drawable) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((GuideViewModel) variable);
        } else if (BR.fragment == variableId) {
            setFragment((GuideFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setDrawable(@Nullable Drawable drawable) {
        this.drawable = drawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.drawable);
        super.requestRebind();
    }

    /**
     * Sets no dirty bit and requests no rebind, because position, like fragment, is read only when
     * a click arrives, so changing it never redraws the page.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setViewModel(@Nullable GuideViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setFragment(@Nullable GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 sets the image after a new drawable or after invalidateAll; for example, after
        // setDrawable alone the flags are 0x1, so only this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setImageDrawable(drawable);
        }
        // Only invalidateAll sets 0x2, so the listener is attached on the first bind and after
        // each later full invalidation, never because of setDrawable.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Copied to a local so the null check and the call see the same fragment; with no fragment
        // set, the click does nothing.
        GuideFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.onPageNext(position);
        }
    }
}
