/*
 * Shows a page's picture and title, and opens that page through an ImageFinishPagerFragment when
 * the container is clicked. setPage and setFragment store their variable, set a dirty bit and
 * request a rebind. executeBindings reloads the image and title when the page bit or full
 * invalidation is pending, and attaches the click listener on full invalidation. Clicks reach
 * onPositionClick through a PositionClickListener, which reads the fragment and page at click
 * time. No LiveData is observed, so onFieldChange has nothing to handle.
 */
package app.binding3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenmenix.android.component_content.content.image.ImageFinishPagerFragment;
import com.zenmenix.android.component_content.content.info.Page;

import adapters.BindingAdaptersKt;
import app.DrawableIds;
import app.content.listener.PositionClickListener;
import app.content.ui.ContentViewModel;
import app.resources2.BR;

public class ImageFinishPageBinding extends ImageFinishPagerBinding implements PositionClickListener.PositionCallback {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsMap;
    @Nullable
    public final View.OnClickListener clickCallback;
    /**
     * Bit meanings: 0x1 fragment, 0x4 page, 0x8 full invalidation.
     */
    public long dirtyFlags;

    static {
        includedLayouts = null;
        viewIdsMap = null;
    }

    public ImageFinishPageBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Fills three slots: slot 0 is the root container, slot 1 the background image and slot 2
        // the title.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, viewIdsMap));
    }

    public ImageFinishPageBinding(DataBindingComponent component, View root, Object[] objects) {
        // Zero local fields, because this binding observes nothing.
        super(component, root, 0, (AppCompatImageView) objects[1], (LinearLayoutCompat) objects[0], (AppCompatTextView) objects[2]);
        this.dirtyFlags = -1L;
        this.backView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ContentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onPositionClick(int position, View view) {
        ImageFinishPagerFragment fragment = this.fragment;
        Page page = this.page;
        boolean fragmentExists;
        if (fragment != null) {
            fragmentExists = true;
        } else {
            fragmentExists = false;
        }
        if (!fragmentExists) {
            return;
        }
        fragment.openPage(page);
    }

    @Override
    public void setFragment(@Nullable ImageFinishPagerFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }

        this.notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long localFieldDirtyFlags;
        String backImageUrl;
        synchronized(this) {
            localFieldDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Page page = this.page;
        String titleText2 = null;
        // 0xc means page (0x4) or full invalidation (0x8). Example: after setPage the flags are
        // 0x4, so the image and title are refreshed and the listener is left alone. A null page
        // clears the title and loads a null URL.
        long fieldDirtyFlag = 0xc & localFieldDirtyFlags;
        if (fieldDirtyFlag != 0L && page != null) {
            titleText2 = page.getTitle();
            backImageUrl = page.getPicture_url();
        } else {
            backImageUrl = null;
        }

        if (fieldDirtyFlag != 0L) {
            AppCompatImageView imageView = this.backView;
            Context context = imageView.getContext();
            // The same image placeholder resource serves for both loading and error.
            Drawable placeholder = AppCompatResources.getDrawable(context, DrawableIds.imagePlaceholder);
            Drawable errorDrawable = AppCompatResources.getDrawable(this.backView.getContext(), DrawableIds.imagePlaceholder);
            BindingAdaptersKt.loadImage(imageView, backImageUrl, placeholder, errorDrawable, null, null);
            TextViewBindingAdapter.setText(this.titleView, titleText2);
        }

        if ((localFieldDirtyFlags & 0x8) != 0L) {
            // Attached once, on full invalidation. The listener field is final, so it never needs
            // reattaching.
            this.container.setOnClickListener(this.clickCallback);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than OR-ing in, since 0x8 alone drives every step in executeBindings.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.info maps to setPage. Any unhandled id returns false.
        if (BR.fragment == variableId) {
            this.setFragment((ImageFinishPagerFragment) variable);
        } else if (BR.viewModel == variableId) {
            this.setViewModel((ContentViewModel) variable);
        } else {
            if (BR.info != variableId) {
                return false;
            }
            this.setPage((Page) variable);
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable Page page) {
        this.page = page;
        synchronized(this) {
            // Bit 0x4 lies inside mask 0xc, which triggers the image and title reload.
            this.dirtyFlags |= 0x4;
        }

        this.notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
}
