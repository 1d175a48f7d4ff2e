/*
 * Binds a presenter item row: setPresenter stores the presenter and marks bit 0x4, and
 * executeBindings reads two LiveData sources from it, theme colors in slot 0 and a visibility flag
 * in slot 1, to color texts, backgrounds and the open icon and to show or hide the divider. A
 * change to either LiveData reaches onFieldChange, which sets 0x1 or 0x2 so only the affected
 * views are refreshed. Clicking the audio container calls the presenter's openFmPage through
 * IndexedClickListener and onItemClick.
 */
package app.binding5;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import app.article.ArticleInfoOptions;
import app.article.AudioAdapter;
import events.IndexedClickListener;
import resources.BindingVariables;
import resources.BackgroundDrawables;
import resources.ViewIds;
import theme.ThemeColors;

public class PresenterItemBindingImpl extends PresenterItemBinding  implements 
        IndexedClickListener.IndexedClickCallback{

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Maps audioIcon's id to slot 7 of the bindings array, which the constructor passes on as
        // the audioIcon view.
        viewsWithIds.put(ViewIds.audioIcon, 7);
    }

    /**
     * Pending-work bits: 0x1 theme LiveData changed, 0x2 visibility LiveData changed, 0x4
     * presenter replaced, 0x10 full refresh.
     */
    public long dirtyFlags = -1L;
    @Nullable public final View.OnClickListener clickListener;

    public PresenterItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    public PresenterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as localFieldCount for the two observed LiveData slots; array slots map to the
        // parent's parameter order, so for example slot 0, the root, becomes audioContainer.
        super(bindingComponent, root, 2, (View) bindings[6], (TextView) bindings[5],
                (View) bindings[7], (RecyclerView) bindings[4], (ImageView) bindings[1],
                (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.divider.setTag(null);
        this.audioName.setTag(null);
        this.listView.setTag(null);
        this.open.setTag(null);
        this.presenterLabel.setTag(null);
        this.presenterName.setTag(null);
        this.audioContainer.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        int android999999 = 0;
        int android181818 = 0;
        int android1A000820 = 0;
        int androidFFFFFF = 0;
        int androidFF0050F2 = 0;
        int androidFFFFFFFF = 0;
        int androidF5F6F8 = 0;
        ThemeColors themeColors = null;
        LiveData<ThemeColors> themeLiveData = null;
        MutableLiveData<Boolean> liveData = null;
        long dirtyFlags = 0;
        boolean booleanValue = false;
        Drawable drawable = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0x17 is any of theme, visibility, presenter or full refresh; the two inner checks split
        // the reads so a visibility change alone does not re-read colors.
        if ((dirtyFlags & 0x17L) != 0) {


                // 0x15 is theme change, presenter change or full refresh; re-registering slot 0
                // moves the observer to the current presenter's theme LiveData, or removes it when
                // the presenter is null.
                if ((dirtyFlags & 0x15L) != 0) {
                        // read presenter.themeLiveData
                        themeLiveData = presenter != null ? presenter.getThemeLiveData() : null;
                        updateLiveDataRegistration(0, themeLiveData);


                        if (themeLiveData != null) {
                            // read presenter.themeLiveData.getValue()
                            themeColors = themeLiveData.getValue();
                            // Without a theme value all colors stay 0 and are still applied below.
                            if (themeColors != null){
                                // pick day or night colors
                                android999999 = themeColors.getColor("#FF999999", "#FF747474");
                                android181818 = themeColors.getColor("#FF181818", "#FFE0E0E0");
                                android1A000820 = themeColors.getColor("#1A000820", "#14F1F3FA");
                                androidFFFFFF = themeColors.getColor("#FFFFFF", "#F6F6F6");
                                androidFF0050F2 = themeColors.getColor("#FF0050F2", "#FF173FD7");
                                androidFFFFFFFF = themeColors.getColor("#FFFFFFFF", "#FFF6F6F6");
                                androidF5F6F8 = themeColors.getColor("#FFF5F6F8", "#FF121212");
                            }
                        }

                }

                // 0x16 is visibility change, presenter change or full refresh. Example: a
                // visibility update sets 0x2, which passes this mask but not 0x15, so only the
                // divider is updated.
                if ((dirtyFlags & 0x16L) != 0) {
                    // read presenter.nextVisible
                    liveData = presenter != null ? presenter.getNextVisible() : null;
                    // safeUnbox turns a missing LiveData or a null value into false before it
                    // reaches setVisibleOrGone for the divider.
                    updateLiveDataRegistration(1, liveData);

                    // read safeUnbox(presenter.nextVisible.getValue())
                    booleanValue = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                }
            }

        // The open icon drawable depends only on themeColors, so with no theme value it stays null
        // and the image is cleared.
        if ((dirtyFlags & 0x15L) != 0) {
            // read themeColors.getDrawable(day_drawable_id, night_drawable_id)
            if (themeColors != null) {
                drawable = themeColors.getDrawable(BackgroundDrawables.openDay, BackgroundDrawables.openNight);
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(android1A000820));

            this.audioName.setTextColor(android999999);
            ViewBindingAdapter.setBackground(this.listView, Converters.convertColorToDrawable(androidF5F6F8));

            ImageViewBindingAdapter.setImageDrawable(this.open, drawable);
            this.presenterName.setTextColor(androidFFFFFFFF);
            BindingAdaptersKt.setDrawableTint(this.presenterName, androidFFFFFF);
            // applyBackground receives only a color and 2.0F; every other argument is null or
            // zero.
            BindingAdaptersKt.applyBackground(this.presenterName, null, androidFF0050F2, 2.0F, null,  null,
                    null, null, null, null, null, 0,
                    0, 0.0F, 0.0F, 0.0F);
            this.presenterLabel.setTextColor(android181818);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.divider, booleanValue);
        }
        // The click listener is attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.audioContainer.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x10 is enough because every mask in executeBindings includes it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("all")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is theme colors, 1 is the
        // visibility flag.
        switch (localFieldId) {
            case 0 :
                return onColorsChanged((LiveData<ThemeColors>)object, fieldId);
            case 1 :
                return onEnabledChanged((MutableLiveData<Boolean>)object, fieldId);
        }
        return false;
    }

    @SuppressWarnings("all")
    public final boolean onColorsChanged(LiveData<ThemeColors> valueLiveData, int fieldId) {
        // Only a whole-value change of the LiveData counts; returning true makes the base class
        // schedule a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @SuppressWarnings("all")
    public final boolean onEnabledChanged(MutableLiveData<Boolean> valueLiveData, int fieldId) {
        // Same rule as onColorsChanged, marking bit 0x2 for the divider visibility.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Reads presenter at click time; with none set, the click is ignored.
        ArticleInfoOptions viewModel = this.presenter;
        boolean viewModelNotNull = (viewModel != null ? true : false);
        if (viewModelNotNull) {
            viewModel.openFmPage();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids fall through and return false.
        if (BindingVariables.presenter == variableId) {
            setPresenter((ArticleInfoOptions) variable);
        } else if (BindingVariables.item == variableId) {
            setItem((AudioAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable AudioAdapter item) {
        // Stores the item without setting a dirty bit or requesting a rebind, since no binding
        // step here reads it.
        this.item = item;
    }

    @Override
    public void setPresenter(@Nullable ArticleInfoOptions presenter) {
        this.presenter = presenter;
        // Bit 0x4 lies in masks 0x17, 0x15 and 0x16, so a new presenter re-reads both LiveData
        // sources and re-registers their observers.
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }
}
