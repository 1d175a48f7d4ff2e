/*
 * Binds one article row to an ArticleInfoOptions item. setItem, the three observed LiveData fields
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind; executeBindings later
 * takes those bits and updates only the views whose inputs changed. Bit 0x1 is the theme LiveData,
 * 0x2 the text colour, 0x4 the next-visible flag, 0x8 the item itself and 0x10 a full refresh. A
 * click on the container goes through IndexedClickListener to onItemClick, which forwards it to
 * the current item.
 */
package app.binding5;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.lib_core.widgets.EllipsizeTextView;

import adapters.BindingAdaptersKt;
import app.article.ArticleInfoOptions;
import resources.DrawableIds;
import events.IndexedClickListener;
import resources.BindingVariables;
import resources.Drawables;
import theme.ThemeColors;

public class ArticleItemBindingImpl2 extends ArticleItemBinding2 implements IndexedClickListener.Callback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @Nullable
    public final View.OnClickListener clickListener;

    public ArticleItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects six views into an array; sViewsWithIds is null, so none of them is looked up by
        // view id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ArticleItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map as 0 container, 1 icon, 2 thumbnail, 3 summary, 4 title and 5 divider.
        // The count 3 reserves the LiveData observer slots 0 to 2 that onFieldChange handles.
        super(bindingComponent, root, 3, (TextView) bindings[4], (View) bindings[5], (ImageView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0], (EllipsizeTextView) bindings[3]);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.icon.setTag(null);
        this.thumbnail.setTag(null);
        this.container.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        // Index 1 is handed back to onItemClick, which ignores it because the row has only one
        // clickable view.
        clickListener = new IndexedClickListener(this, 1);
        // Runs last, once the views and the listener exist, so the first pass binds everything,
        // including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x10 on its own matches every mask in executeBindings, so
            // every view is refreshed and the listener is attached.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        ArticleInfoOptions item = mItem;
        boolean itemJavaLangObjectNull = false;
        // A click that arrives while no item is bound does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.clickItem();
        }
    }

    /**
     * Pending-work bits. Every read and write happens inside a synchronized block. The all-ones
     * start value is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable is recognised. Any other id returns false, which tells the caller
        // the value was not applied.
        if (BindingVariables.item == variableId) {
            setItem((ArticleInfoOptions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is the
        // theme, 1 the text colour and 2 the next-visible flag.
        switch (localFieldId) {
            case 0:
                return onThemeChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onTextColorChanged((MediatorLiveData<Integer>) object, fieldId);
            case 2:
                return onVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onThemeChanged(LiveData<ThemeColors> object, int fieldId) {
        // Only a change reported for all properties marks the theme bit. Returning true tells the
        // base class a rebind is needed.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTextColorChanged(MediatorLiveData<Integer> object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onVisibilityChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change marked during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleInfoOptions item = mItem;
        Drawable thumbnailDrawable = null;
        ThemeColors itemThemeColors;
        int titleTextColor;
        int dividerColor;
        int summaryTextColor;
        Spanned itemInfoText;
        boolean itemNextVisible;
        String itemFirstPic;
        // 0x1f covers every bit; when none is set, all values fall back to their defaults.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers theme, item and full refresh. For example, after setItem alone the flags
            // are 0x8; 0x8 & 0x19 = 0x8, so the theme is read again from the new item.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<ThemeColors> itemThemeLiveData = (item != null) ? item.getThemeLiveData() : null;
                // Points observer slot 0 at the current item's theme LiveData so a later theme
                // change reaches onThemeChanged. A null item passes null and drops the observer.
                updateLiveDataRegistration(0, itemThemeLiveData);
                itemThemeColors = (itemThemeLiveData != null) ? itemThemeLiveData.getValue() : null;
                if (itemThemeColors != null) {
                    // When there is no theme value, both colours stay 0, which is fully
                    // transparent.
                    titleTextColor = itemThemeColors.pickColor("#FF999999", "#FF747474");
                    dividerColor = itemThemeColors.pickColor("#1A000820", "#14F1F3FA");
                } else {
                    titleTextColor = 0;
                    dividerColor = 0;
                }
            } else {
                itemThemeColors = null;
                titleTextColor = 0;
                dividerColor = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData itemTextColor = (item != null) ? item.getTextColor() : null;
                updateLiveDataRegistration(1, itemTextColor);
                // safeUnbox turns a missing LiveData or a null value into 0.
                summaryTextColor = ViewDataBinding.safeUnbox(itemTextColor != null ? (Integer) itemTextColor.getValue() : null);
            } else {
                summaryTextColor = 0;
            }
            // Text and picture URL depend only on the item, so they are read again only when bit
            // 0x8 or 0x10 is set.
            if ((dirtyFlags & 0x18L) != 0 && item != null) {
                itemFirstPic = item.getFirstPic();
                itemInfoText = item.getInfoText();
            } else {
                itemFirstPic = null;
                itemInfoText = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData itemNextVisibleLiveData = (item != null) ? item.getNextVisible() : null;
                updateLiveDataRegistration(2, itemNextVisibleLiveData);
                // A null LiveData or a null value unboxes to false.
                itemNextVisible = ViewDataBinding.safeUnbox(itemNextVisibleLiveData != null ? (Boolean) itemNextVisibleLiveData.getValue() : null);
            } else {
                itemNextVisible = false;
            }
        } else {
            itemThemeColors = null;
            itemInfoText = null;
            itemFirstPic = null;
            itemNextVisible = false;
            summaryTextColor = 0;
            titleTextColor = 0;
            dividerColor = 0;
        }
        // The thumbnail choice and the colour updates below both use this value, so they follow
        // the same theme bits.
        long themeDirtyFlags = 0x19L & dirtyFlags;
        if (themeDirtyFlags != 0) {
            int thumbnailDark = Drawables.thumbnailDark;
            int thumbnailLight = Drawables.thumbnailLight;
            if (itemThemeColors != null) {
                // Without a theme value the drawable stays null, and the thumbnail image is
                // cleared.
                thumbnailDrawable = itemThemeColors.pickDrawable(thumbnailLight, thumbnailDark);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemInfoText);
            ImageView icon = this.icon;
            // Loads the item's first picture URL into the icon and passes the imageError drawable
            // from the icon's context. A null URL is passed through as is.
            BindingAdaptersKt.loadImage(icon, itemFirstPic, null, AppCompatResources.getDrawable(icon.getContext(), DrawableIds.imageError), null, null);
        }
        if (themeDirtyFlags != 0) {
            this.titleText.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            ImageViewBindingAdapter.setImageDrawable(this.thumbnail, thumbnailDrawable);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.divider, itemNextVisible);
        }
        // The listener object never changes, so it is attached only on a full refresh, such as the
        // first pass after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The summary colour follows the text-colour, item and full-refresh bits.
            this.summaryText.setTextColor(summaryTextColor);
        }
    }

    @Override
    public void setItem(@Nullable ArticleInfoOptions Item) {
        this.mItem = Item;
        synchronized (this) {
            // Marks only the item bit. executeBindings then reads every item-derived value again
            // but does not reattach the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.item);
        // Schedules executeBindings after observers of the binding have been told the item
        // changed.
        super.requestRebind();
    }
}
