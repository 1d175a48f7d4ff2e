/*
 * Binds a ThemeState to a card made of a root ConstraintLayout, an icon ImageView and a badge
 * TextView, with the ThemeState observed as a LiveData of ThemeColors. setViewModel and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock. If bit 0x1 (item changed) or 0x2 (full invalidation)
 * was set, it resolves a background color, a text color and an icon drawable from the current
 * ThemeColors and applies all three.
 */
package app.databinding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.BR;
import app.DrawableIds;
import theme.ThemeColors;
import theme.ThemeState;

public class CardImageTextBinding extends IconBadgeBinding {

    /**
     * No included layouts and no id map: with both statics null, mapBindings locates all three
     * views through their binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // data
    public long mDirtyFlags = -1L;

    /**
     * Builds the binding from an inflated root. mapBindings fills a three-slot array that the next
     * constructor casts: slot 0 is the root ConstraintLayout, slot 1 the ImageView and slot 2 the
     * TextView.
     */
    public CardImageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // constructor
    public CardImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local slot, slot 0, which setViewModel uses for the
        // LiveData.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);

        // The tags were only needed for mapBindings to find the views, so they are cleared once
        // the references are held.
        iconView.setTag(null);
        rootLayout.setTag(null);
        badgeView.setTag(null);

        setRootTag(root);
        // Replaces the initial all-bits value with 0x2, so the first executeBindings styles the
        // views even before any item is set. With no item, both colors stay 0 and the image is
        // cleared.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ThemeState viewModel) {
        // Moves the slot-0 observer to the new LiveData, or drops it for null, so later value
        // changes reach onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            // OR keeps a pending invalidation, e.g. 0x2 | 0x1 = 0x3, and either bit makes
            // executeBindings rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Defaults for a missing item or value: no drawable and color 0 for both background and
        // text, and color 0 converts to a transparent background.
        @Nullable Drawable drawableSelector = null;
        int intBg = 0;
        int intTxt = 0;

        synchronized (this) {
            // The flags are read and cleared in one locked step, so a change arriving during
            // binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        @Nullable LiveData<ThemeColors> _lifeDataTC = this.viewModel;
        // Only bits 0x1 and 0x2 matter. For example, flags 0x2 after invalidateAll give 0x2 & 0x3
        // = 0x2, which is non-zero, so the views are updated.
        final boolean dirtyFlagsBool = (dirtyFlags & 0x3L) != 0L;

        // evaluated at most once, only when dirty
        while (dirtyFlagsBool) {
            // The while loop with an unconditional break runs its body once when dirty and not at
            // all otherwise. getValue can be null before the LiveData holds a value, which leaves
            // the defaults.
            @Nullable ThemeColors _fieldTC = (_lifeDataTC != null) ? _lifeDataTC.getValue() : null;
            if (_fieldTC != null) {
                // color
                intBg = _fieldTC.resolveColor("#FFFFFFFF", "#FF1F1F1F");
                intTxt = _fieldTC.resolveColor("FF666666", "FF9F9F9F");

                // drawable
                Drawable drawableCheck = AppCompatResources.getDrawable(iconView.getContext(), DrawableIds.checkIcon);
                Drawable drawableX = AppCompatResources.getDrawable(iconView.getContext(), DrawableIds.crossIcon);
                // Both drawables are loaded from the icon's context on every dirty pass, and
                // resolveDrawable returns the one the icon shows.
                drawableSelector = _fieldTC.resolveDrawable(drawableCheck, drawableX);
            }

            break;
        }

        // update (trigger only when dirty)
        if (dirtyFlagsBool) {
            // set image
            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawableSelector);

            // set background color
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(intBg));

            // set text color
            badgeView.setTextColor(intTxt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including a bit set after executeBindings took its snapshot.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces a pending 0x1. Nothing is lost, because
            // executeBindings treats 0x1 and 0x2 alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the item LiveData, is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onItemChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object o) {
        boolean variableSet = false;

        // Only BR.item is accepted; any other id returns false, telling the caller the variable is
        // not part of this layout.
        if (BR.item == variableId) {
            setViewModel((ThemeState) o);
            variableSet = true;
        }

        return variableSet;
    }

    // item - changed
    public final boolean onItemChanged(ThemeState item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty. Returning true makes
        // ViewDataBinding request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

}
