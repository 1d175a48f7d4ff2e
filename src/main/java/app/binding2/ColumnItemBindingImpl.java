/*
 * Binds one list item of a column. The item view model supplies text, cover picture and
 * visibilities, and four of its live data values supply theme colors, title color, status color
 * and divider visibility. Each live data is registered in its own slot, 0 to 3; a change in slot n
 * arrives through onFieldChange and sets a dirty bit, and the next executeBindings re-reads only
 * the values behind the set bits. A new view model re-reads everything except the click listener
 * and cover corner radius, which only a full rebind applies.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import app.DrawableIds;
import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import fm.home.item.FmInfoOptions;
import theme.ThemeColors;
import theme.ThemeState;

public class ColumnItemBindingImpl extends FmListItemCommonBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Slots 10 and 11 are found by id; the ten other views are reached through tags, which the
        // constructor clears after mapping.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.contentLayout, 10);
        viewsWithIds.put(ViewIds.iconView, 11);
    }

    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x40, the full rebind bit.
     */
    public long dirtyFlags = -1L;

    public ColumnItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    public ColumnItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed live data slots, matching the four registrations in
        // executeBindings and the four cases in onFieldChange.
        super(bindingComponent, root, 4, (TextView) bindings[5], (View) bindings[9], (TextView) bindings[8], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[6], (RelativeLayout) bindings[0], (TextView) bindings[4], (RelativeLayout) bindings[10], (ImageView) bindings[11], (TextView) bindings[3], (TextView) bindings[7]);

        this.summaryView.setTag(null);
        this.dividerView.setTag(null);
        this.statusView.setTag(null);
        this.coverView.setTag(null);
        this.statusIconView.setTag(null);
        this.audioIconView.setTag(null);
        this.itemLayout.setTag(null);
        this.titleView.setTag(null);
        this.subjectView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);

        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only a change reported for all fields counts. For slot 1, the title color, it sets bit 0x2
     * and returns true so a rebind is requested.
     */
    public final boolean onCountChanged(MediatorLiveData<Integer> count, int fieldId) {
        if (fieldId != BindingVariables._all) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Handles slot 0, the theme: sets bit 0x1, which recolors the summary, subject, date and
     * divider on the next pass.
     */
    public final boolean onStateChanged(ThemeState theme, int fieldId) {
        if (fieldId != BindingVariables._all) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Handles slot 3, the divider visibility, through bit 0x8.
     */
    public final boolean onFlagChanged(MutableLiveData<Boolean> flag, int fieldId) {
        if (fieldId != BindingVariables._all) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Stores the position without setting a dirty bit or requesting a rebind, so it does not
     * change any view bound here.
     */
    public void setPosition(@Nullable Integer position) {
        this.position = position;
    }

    /**
     * Only one listener exists, so the index is ignored. The click goes to whichever view model is
     * bound when it happens, and nothing happens if none is.
     */
    @Override
    public final void onIndexedClick(int index, View view) {
        FmInfoOptions viewModel = this.itemViewModel;
        if ((viewModel != null) ? true : false) {
            viewModel.onItemClick();
        }
    }

    /**
     * Bit 0x10 is in every mask in executeBindings except 0x40, so a new view model re-reads its
     * text and re-registers all four live data slots, replacing the observers on the previous
     * model's values.
     */
    @Override
    public void setItemViewModel(@Nullable FmInfoOptions itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.itemViewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        FmInfoOptions viewModel = this.itemViewModel;

        // Values stay at these defaults when the view model or a live data value is null. A
        // visibility of 0 is View.VISIBLE, so with no view model the views stay shown with empty
        // text.
        int contentTextColor = 0;
        int blockColor = 0;
        int titleTextColor = 0;
        int summaryVisibility = 0;
        int dateVisibility = 0;
        int subjectVisibility = 0;
        int audioVisibility = 0;
        int priceColor = 0;
        boolean dividerVisible = false;
        Spanned summary = null;
        String pictureUrl = null;
        SpannableStringBuilder subject = null;
        SpannableStringBuilder updateTime = null;
        String status = null;

        // Bits 0-3 follow the observed live data, bit 4 the item view model, bit 6 a full rebind
        if ((dirtyFlagsLocal & 0x5fL) != 0L) {
            // Example: a theme change alone sets 0x1, so only this block and the recoloring block
            // below run, leaving text and pictures untouched.
            if ((dirtyFlagsLocal & 0x51L) != 0L) {
                LiveData theme = (null != viewModel) ? viewModel.getTheme() : null;
                // Registers the theme live data in slot 0, so its later changes come back through
                // onFieldChange with index 0; passing null drops the slot's previous registration.
                updateLiveDataRegistration(0, theme);

                ThemeColors themeColors = (null != theme) ? (ThemeColors) theme.getValue() : null;
                if (null != themeColors) {
                    contentTextColor = themeColors.resolveColor("#FF999999", "#FF747474");
                    blockColor = themeColors.resolveColor("#1A000820", "#14F1F3FA");
                } else {
                    contentTextColor = blockColor = 0;
                }
            }

            if ((dirtyFlagsLocal & 0x52L) != 0L) {
                LiveData<Integer> color = (null != viewModel) ? viewModel.getTitleColor() : null;
                updateLiveDataRegistration(1, color);
                Integer titleColorValue = (null != color) ? color.getValue() : null;
                // safeUnbox turns a missing value into 0.
                titleTextColor = ViewDataBinding.safeUnbox(titleColorValue);
            }

            // These are plain getters, not live data, so the values change only when a new view
            // model is set or on a full rebind.
            if ((dirtyFlagsLocal & 0x50L) != 0L && (null != viewModel)) {
                summary = viewModel.getSummary();
                pictureUrl = viewModel.getPictureUrl();
                subject = viewModel.getSubject();
                updateTime = viewModel.getUpdateTime();
                summaryVisibility = viewModel.getSummaryVisibility();
                dateVisibility = viewModel.getDateVisibility();
                status = viewModel.getStatusText();
                subjectVisibility = viewModel.getAudioVisibility();
                audioVisibility = viewModel.getAiAudioVisibility();
            }

            if ((dirtyFlagsLocal & 0x54L) != 0L) {
                LiveData<Integer> statusColor = (null != viewModel) ? viewModel.getStatusColor() : null;
                updateLiveDataRegistration(2, statusColor);
                Integer statusColorValue = (null != statusColor) ? statusColor.getValue() : null;
                priceColor = ViewDataBinding.safeUnbox(statusColorValue);
            }

            if ((dirtyFlagsLocal & 0x58L) != 0L) {
                LiveData<Boolean> visible = (null != viewModel) ? viewModel.getDividerVisible() : null;
                updateLiveDataRegistration(3, visible);
                Boolean dividerVisibleValue = (null != visible) ? visible.getValue() : null;
                dividerVisible = ViewDataBinding.safeUnbox(dividerVisibleValue);
            }
        }

        // The summary, status and date views have their visibility reported to VdsAgent after it
        // is applied; the two icon views are set without that call.
        if ((dirtyFlagsLocal & 0x50L) != 0L) {
            TextViewBindingAdapter.setText(this.summaryView, summary);
            {
                this.summaryView.setVisibility(summaryVisibility);
                VdsAgent.onSetViewVisibility(this.summaryView, summaryVisibility);
            }
            TextViewBindingAdapter.setText(this.statusView, status);
            {
                this.statusView.setVisibility(subjectVisibility);
                VdsAgent.onSetViewVisibility(this.statusView, subjectVisibility);
            }
            ImageView imageView = this.coverView;
            Context applicationContext = imageView.getContext();
            Drawable drawable = AppCompatResources.getDrawable(applicationContext, DrawableIds.placeholderImage);
            BindingAdaptersKt.loadImage(imageView, pictureUrl, null, drawable, null, null);
            this.statusIconView.setVisibility(subjectVisibility);
            this.audioIconView.setVisibility(audioVisibility);
            TextViewBindingAdapter.setText(this.subjectView, subject);
            TextViewBindingAdapter.setText(this.dateView, updateTime);
            {
                this.dateView.setVisibility(dateVisibility);
                VdsAgent.onSetViewVisibility(this.dateView, dateVisibility);
            }
        }

        if ((dirtyFlagsLocal & 0x51L) != 0L) {
            this.summaryView.setTextColor(contentTextColor);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(blockColor));
            this.subjectView.setTextColor(contentTextColor);
            this.dateView.setTextColor(contentTextColor);
        }

        if ((dirtyFlagsLocal & 0x54L) != 0L) {
            this.statusView.setTextColor(priceColor);
        }

        if ((dirtyFlagsLocal & 0x58L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.dividerView, dividerVisible);
        }

        // Corner radius and item click listener depend on no data, so they are applied once, on
        // the full rebind requested by invalidateAll.
        if ((dirtyFlagsLocal & 0x40L) != 0L) {
            BindingAdaptersKt.setCoRadius(this.coverView, 3.0f);
            this.itemLayout.setOnClickListener(this.clickListener);
        }

        // The title color is applied when bit 0x2 (its live data), 0x10 or 0x40 is set.
        if ((dirtyFlagsLocal & 0x52L) != 0L) {
            this.titleView.setTextColor(titleTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets only 0x40, yet every mask tested in executeBindings includes
            // 0x40, so all views are rebound.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Dispatches by slot index to the handler that sets that slot's dirty bit: 0 (theme) to 0x1, 1
     * (title color) to 0x2, 2 (status color) to 0x4, 3 (divider visibility) to 0x8. Unknown
     * indexes return false.
     */
    @Override
    public boolean onFieldChange(int indexedField, Object variable, int id) {
        switch (indexedField) {
            case 0:
                return onStateChanged((ThemeState) variable, id);
            case 1:
                return onCountChanged((MediatorLiveData<Integer>) variable, id);
            case 2:
                return onLoadingChanged((MediatorLiveData<Integer>) variable, id);
            case 3:
                return onFlagChanged((MutableLiveData<Boolean>) variable, id);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;

        // Unknown variable ids return false so the caller can tell this layout has no such
        // variable.
        if (BindingVariables.itemViewModel == variableId) {
            setItemViewModel((fm.home.item.FmInfoOptions) variable);
        } else if (BindingVariables.position == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Handles slot 2, the status color, through bit 0x4, which recolors the status text.
     */
    public final boolean onLoadingChanged(MediatorLiveData<Integer> loading, int fieldId) {
        if (fieldId != BindingVariables._all) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }
}
