/*
 * Binds one magazine entry and the current theme to a list-item layout. setMagazine and
 * setViewModel store their variable, set a dirty bit and request a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the view groups whose bits are set.
 * The theme LiveData read from the view model is registered as local field 0, so a theme change
 * comes in through onFieldChange and sets bit 1. Bit layout: 1 theme, 2 magazine, 4 view model, 8
 * full invalidation.
 */
package app.binding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_content.content.info.MagazineEntity;

import adapters.BindingAdaptersKt;
import app.DrawableIds;
import model.BaseViewModel;
import app.resources2.BR;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;
import app.content.ui.ContentViewModel;

public class MagazineItemBinding extends MagazineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Only magazineContent is found by id, into slot 8; the 9 passed to mapBindings covers
        // slots 0 to 8.
        viewIdMap.put(ViewIds.magazineContent, 8);
    }

    public long dirtyFlags;
    @NonNull
    public final LinearLayout container2;
    @NonNull
    public final View overlay;

    public MagazineItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewIdMap));
    }

    public MagazineItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 2 and 6 are kept here as container2 and overlay, and the rest go to the superclass
        // in its parameter order. A local field count of 1 reserves the one slot used for the
        // theme LiveData.
        super(bindingComponent, view, 1, (View) bindings[1], (LinearLayout) bindings[8], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (LinearLayout) bindings[0], (View) bindings[7]);
        // All bits are set first; invalidateAll then narrows them to 8, which is in both masks, so
        // the first pass updates every view group.
        this.dirtyFlags = -1;
        this.divider.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.container2 = (LinearLayout) bindings[2];
        this.container2.setTag(null);
        this.overlay = (View) bindings[6];
        this.overlay.setTag(null);
        this.subtitleText.setTag(null);
        this.footer.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.magazine == variableId) {
            setMagazine((MagazineEntity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMagazine(@Nullable MagazineEntity magazine) {
        this.mMagazine = magazine;

        synchronized (this) {
            // Bit 2 is in mask 10 only, so a new magazine reruns the text and image updates but
            // not the recoloring.
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(BR.magazine);
        super.requestRebind();

    }

    @Override
    public void setViewModel(@Nullable ContentViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            // Bit 4 is in mask 13, so a new model re-reads its theme LiveData, re-registers the
            // observer and recolors.
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();

    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change made during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String magazineImageUrl = null;
        String publishDate = null;
        String magazineTitle = null;
        Drawable bottomDividerColor = null;
        int dividerColor = 0;

        Drawable linearLayoutBackground = null;
        int headerTextColor = 0;

        MagazineEntity magazineStoreName = this.mMagazine;
        BaseViewModel viewModelCustomHeaderText = this.mViewModel;

        // Example: after only setMagazine the flags are 2. Since 2 & 10 is 2, the title, date and
        // image URL are read, while 2 & 13 is 0, so colors are left alone. A null magazine leaves
        // the three strings null, which clears both texts.
        if (((dirtyFlags & 10) != 0) && (magazineStoreName != null)) {
            magazineImageUrl = magazineStoreName.getMagazine_image();
            publishDate = magazineStoreName.getPub_date();
            magazineTitle = magazineStoreName.getMagazine_title();

        }
        if (((dirtyFlags & 13) != 0)) {
            LiveData themeColorsMLiveData = null;
            if ((viewModelCustomHeaderText != null)) {
                themeColorsMLiveData = viewModelCustomHeaderText.getThemeState();
            }
            // Registration runs even with a null LiveData, which drops any observer left on a
            // previous view model's theme.
            updateLiveDataRegistration(0, themeColorsMLiveData);
            ThemeColors value = null;
            if (themeColorsMLiveData != null) {
                value = (ThemeColors) themeColorsMLiveData.getValue();
            }

            // Without a theme value the defaults remain: the divider, overlay and title text get
            // color 0, and the container and bottom divider get null backgrounds.
            if ((value != null)) {
                // pickDrawable and pickColor each receive two alternatives and ThemeColors picks
                // one; drawables are resolved from each target view's own context.
                bottomDividerColor = value.pickDrawable(AppCompatResources.getDrawable(this.bottomDivider.getContext(), DrawableIds.bottomDividerLight),
                        AppCompatResources.getDrawable(this.bottomDivider.getContext(), DrawableIds.bottomDividerDark));
                dividerColor = value.pickColor("#FFDDDDDD", "#FF535353");
                linearLayoutBackground = value.pickDrawable(
                        AppCompatResources.getDrawable(this.container2.getContext(), ResourceIds.magazineBackgroundLight),
                        AppCompatResources.getDrawable(this.container2.getContext(), ResourceIds.magazineBackgroundDark)
                );
                headerTextColor = value.pickColor("#FF181818", "#FFE0E0E0");
            }
        }

        if ((dirtyFlags & 13) != 0) {
            // One dividerColor feeds both the divider and the overlay backgrounds.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            this.titleText.setTextColor(headerTextColor);
            ViewBindingAdapter.setBackground(this.container2, linearLayoutBackground);
            ViewBindingAdapter.setBackground(this.overlay, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.bottomDivider, bottomDividerColor);

        }
        if ((dirtyFlags & 10) != 0) {
            BindingAdaptersKt.loadImage(this.icon, magazineImageUrl, null, null, null, null);
            TextViewBindingAdapter.setText(this.titleText, magazineTitle);
            TextViewBindingAdapter.setText(this.subtitleText, publishDate);
        }
    }

    public final boolean onThemeChanged(ThemeState themeState, int fieldId) {
        // Only a whole-value change (BR._all) counts; returning true lets the framework schedule
        // executeBindings with bit 1 set.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            // Local field 0 is the theme LiveData registered in executeBindings.
            case 0:
                result = onThemeChanged((ThemeState) object, fieldId);
                break;
            default:
                result = false;
                break;
        }
        return result;

    }
}
