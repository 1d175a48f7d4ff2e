/*
 * Binds a view model's theme and top padding onto a panel layout that holds a list, image views
 * and several text views. Each change is recorded as a bit in pendingFlags: setPanelState sets
 * 0x2, a change of the theme LiveData sets 0x1 through onFieldChange, and invalidateAll sets 0x8.
 * executeBindings takes and clears the flags, registers the theme on local field 0, pulls six
 * colours and one drawable from the theme, and reads the padding only when the state changed or a
 * full invalidation is pending. setStateModel only stores its argument and does not schedule a
 * rebind.
 */
package binding.generated;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onelogin.DurationConstants;
import app.onelogin.ThemeDrawableIds;
import app.onelogin.ViewIds;

import theme.ThemeColors;
import theme.ThemeState;

public class ChannelPanelBinding extends ChannelPanelBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views found by id rather than by tag are mapped to binding slots 11 to 14. Those
        // slots are passed to the base constructor along with the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ID_FIRST, 11);
        sViewsWithIds.put(ViewIds.ID_FOURTH, 12);
        sViewsWithIds.put(ViewIds.ID_THIRD, 13);
        sViewsWithIds.put(ViewIds.ID_SECOND, 14);
    }
    @NonNull
    public final TextView titleView;
    // dirty flag
    public  long pendingFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): panelState.theme
        flag 1 (0x2L): panelState
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    public ChannelPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total slot count. Slots 11 to 14 come from the id table above; the lower slots
        // are filled from tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ChannelPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable: the theme LiveData at index 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.backgroundView.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        // titleView is declared in this class rather than in the base class, and it comes from
        // slot 8.
        this.titleView = (android.widget.TextView) bindings[8];
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.descriptionView.setTag(null);
        this.arrowView.setTag(null);
        this.checkView.setTag(null);
        this.hintView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass sees every view already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, the full-invalidation bit. Both the 0xb and 0xa checks include it,
                // so the colours, the drawable and the padding are all applied.
                pendingFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts two variable ids: FORTY_EIGHT for the panel state and THIRTY for the state
        // model. Any other id returns false.
        if (DurationConstants.FORTY_EIGHT == variableId) {
            setPanelState((app.onelogin.OneKeyLoginViewModel) variable);
        }
        else if (DurationConstants.THIRTY == variableId) {
            setStateModel((app.onelogin.OneKeyLayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the layout manager without setting a dirty bit or requesting a rebind, so on its own
     * it does not trigger executeBindings.
     */
    public void setStateModel(@Nullable app.onelogin.OneKeyLayoutManager StateModel) {
        this.mStateModel = StateModel;
    }
    @Override
    public void setPanelState(@Nullable app.onelogin.OneKeyLoginViewModel PanelState) {
        this.mPanelState = PanelState;
        synchronized(this) {
            // Bit 0x2 makes executeBindings recompute the colours and also re-read the top
            // padding.
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(DurationConstants.FORTY_EIGHT);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeStateChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onThemeStateChanged(theme.ThemeState ThemeState, int fieldId) {
        // Only whole-object theme changes (DurationConstants.NONE) set bit 0x1.
        if (fieldId == DurationConstants.NONE) {
            synchronized(this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a bit set during the view update
            // for the next pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // All outputs start as null or 0. A missing state or theme therefore clears the drawable
        // and colours, and sets the padding to 0.
        android.graphics.drawable.Drawable stateModelRightDrawable = null;
        int panelStateThemeColorsValueFirst = 0;
        int panelStateThemeColorsValueSecond = 0;
        int panelStateThemeColorsValueThird = 0;
        int panelStateThemeColorsValueFourth = 0;
        int panelStateThemeColorsValueFifth = 0;
        int panelStateThemeColorsValueSixth = 0;
        app.onelogin.OneKeyLoginViewModel panelState = mPanelState;
        int panelStatePaddingTop = 0;

        // 0xb is bits 0x1, 0x2 and 0x8: a theme change, a state change or a full invalidation.
        if ((dirtyFlags & 0xbL) != 0) {
                ThemeState panelStateTheme = null;
                ThemeColors panelStateThemeValue = null;
                if (panelState != null) {
                    panelStateTheme = panelState.getTheme();
                }
                // Re-registering on every pass moves the observer to the current theme LiveData,
                // or drops it when there is none.
                updateLiveDataRegistration(0, panelStateTheme);
                if (panelStateTheme != null) {
                    panelStateThemeValue = (ThemeColors) panelStateTheme.getValue();
                }
                if (panelStateThemeValue != null) {
                    // The same theme object that picks the colours also picks the arrow drawable,
                    // from a pair of drawable ids.
                    stateModelRightDrawable = panelStateThemeValue.getDrawable(ThemeDrawableIds.firstId, ThemeDrawableIds.secondId);
                    panelStateThemeColorsValueFirst = panelStateThemeValue.getColor("#FF999999", "#FF747474");
                    panelStateThemeColorsValueSecond = panelStateThemeValue.getColor("#FFFFFFFF", "#FF1F1F1F");
                    panelStateThemeColorsValueThird = panelStateThemeValue.getColor("#FFF8F8F8", "#FF242424");
                    panelStateThemeColorsValueFourth = panelStateThemeValue.getColor("#FF181818", "#FFE0E0E0");
                    panelStateThemeColorsValueFifth = panelStateThemeValue.getColor("FF181818", "FFE0E0E0");
                    panelStateThemeColorsValueSixth = panelStateThemeValue.getColor("#FF171B5C", "#FFFFFFFF");
                }
                // The padding check leaves out bit 0x1, so a theme-only change skips it. With
                // dirtyFlags 0x1, 0x1 & 0xa is 0, so the padding is neither read nor applied.
                if ((dirtyFlags & 0xaL) != 0 && panelState != null) {
                    panelStatePaddingTop = panelState.getPaddingTop();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The third colour paints both backgroundView and footerLayout. The first colour is
            // shared by the title, subtitle and description text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(panelStateThemeColorsValueThird));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(panelStateThemeColorsValueThird));
            this.titleView.setTextColor(panelStateThemeColorsValueFirst);
            this.subtitleView.setTextColor(panelStateThemeColorsValueFirst);
            // Image views get tints through the project's binding adapters rather than text
            // colours.
            adapters.BindingAdaptersKt.setTint(this.iconView, panelStateThemeColorsValueSixth);
            this.descriptionView.setTextColor(panelStateThemeColorsValueFirst);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowView, stateModelRightDrawable);
            adapters.BindingAdaptersKt.setTint(this.checkView, panelStateThemeColorsValueFourth);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.hintView, androidx.databinding.adapters.Converters.convertColorToDrawable(panelStateThemeColorsValueSecond));
            // hintView takes the second colour as its background and the fifth as its text;
            // countView uses the fifth colour too.
            this.hintView.setTextColor(panelStateThemeColorsValueFifth);
            this.countView.setTextColor(panelStateThemeColorsValueFifth);
        }
        // Runs for a state change or a full invalidation. In both cases the padding was read above
        // from the current state.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.contentLayout, panelStatePaddingTop);
        }
    }
}
