/*
 * Binds a news tab page layout. tabInfo supplies the description text, the button text and a
 * column flag that decides which views show. The pager view model's theme LiveData supplies
 * colors, and two click listeners forward taps on the close and action buttons to the fragment.
 * Setters and the theme observer set bits in mDirtyFlags. executeBindings takes and clears them,
 * then adds derived bits for the column case before it computes visibility.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import growing.clicks.PositionClickListener;
import app.news.viewmodel.DataTabPagerNewsViewModel;
import resource.BR;
import app.resource.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;
import model.BaseViewModel;
import com.zenmenix.android.component_data.info.TabInfo;
import com.zenmenix.android.component_data.news.DataTabPagerNewsFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class TabPagerNewsItemBinding extends TabPagerNewsBaseBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // container gets slot 5 and recyclerView slot 6. Slots 0 to 4 hold tagged views.
        viewsWithIds.put(ViewIds.container, 5);
        viewsWithIds.put(ViewIds.recyclerView, 6);
    }

    /**
     * Bit layout: 1 theme, 2 fragment, 4 tabInfo, 8 pager view model, 16 full rebind. Higher bits
     * are added only inside executeBindings. Starts as -1 until invalidateAll sets 16.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout linearRoot;
    /**
     * clickListener1 has id 2 and goes on actionButton (goTo). clickListener2 has id 1 and goes on
     * closeButton (hideLoading).
     */
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener2;

    public TabPagerNewsItemBinding(@Nullable DataBindingComponent databindingComponent, @NonNull View containerView) {
        // Seven slots, because the highest index in use is 6.
        this(databindingComponent, containerView, ViewDataBinding.mapBindings(databindingComponent, containerView, 7, includes, viewsWithIds));
    }

    public TabPagerNewsItemBinding(DataBindingComponent databindingComponent, View containerView, Object[] bindingElements) {
        // One local field: the theme LiveData registered at index 0.
        super(databindingComponent, containerView, 1, (AppCompatImageView) bindingElements[3], (RecyclerView) bindingElements[6], (ConstraintLayout) bindingElements[5], (View) bindingElements[1], (TextView) bindingElements[4], (TextView) bindingElements[2]);
        this.closeButton.setTag(null);
        this.linearRoot = (LinearLayout) bindingElements[0];
        this.linearRoot.setTag(null);
        this.dividerView.setTag(null);
        this.actionButton.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(containerView);
        this.clickListener1 = new PositionClickListener(this, 2);
        this.clickListener2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setPagerViewModel(@Nullable DataTabPagerNewsViewModel pagerViewModel) {
        // Notifies under BR.viewModel, the same id setVariable maps to this setter. Bit 8 is in
        // the 0x19 mask, so colors are re-read and the theme LiveData is re-registered on the new
        // model.
        this.pagerViewModel = pagerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Reached for local field 0. Bit 1 reruns only the color block, not the text or visibility
     * work.
     */
    public final boolean onThemeChanged(ThemeState viewInstance, int view) {
        if (view == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    // Dispatches clicks by the id each listener was created with
    @Override
    public final void onPositionClick(int viewInstance, View view) {
        // Reads fragment at click time and ignores the click while it is null, so setFragment's
        // bit 2 needs no view work.
        if (viewInstance != 1) {
            if (viewInstance == 2) {
                DataTabPagerNewsFragment viewInstance2 = this.fragment;
                if (viewInstance2 != null) {
                    viewInstance2.goTo();
                }
            }
        } else {
            DataTabPagerNewsFragment viewInstance2 = this.fragment;
            if (viewInstance2 != null) {
                viewInstance2.hideLoading();
            }
        }
    }

    @Override
    public void setFragment(@Nullable DataTabPagerNewsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TabInfo tabInfo = this.tabInfo;
        BaseViewModel viewModel = this.pagerViewModel;
        // 0x14 is tabInfo (4) or a full rebind (16). Texts and the column flag are read only then.
        long tabInfoFlags = dirtyFlags & 0x14L;
        boolean isKxColumn;
        String descText;
        String buttonText;
        if (tabInfoFlags != 0L) {
            String columnFlag;
            if (tabInfo != null) {
                descText = tabInfo.getDescText();
                buttonText = tabInfo.getButtonText();
                columnFlag = tabInfo.getColumnFlag();
            } else {
                columnFlag = null;
                descText = null;
                buttonText = null;
            }
            // A null flag counts as a non-kx column. The match is an exact, case-sensitive equals.
            if (columnFlag != null) {
                isKxColumn = columnFlag.equals("kx");
            } else {
                isKxColumn = false;
            }
            if (tabInfoFlags != 0L) {
                // Derived bits mark the case. Only 0x80 and 0x800 are tested below, so the button
                // text is trimmed only for non-kx columns.
                if (isKxColumn) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                }
            }
        } else {
            isKxColumn = false;
            descText = null;
            buttonText = null;
        }
        int dividerColor;
        int buttonTextColor;
        int descTextColor;
        int buttonBackgroundColor;
        // Colors of the current theme; all stay unset without theme data
        resolveTheme: {
            // 0x19 is theme (1), pager view model (8) or a full rebind (16).
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData themeState;
                if (viewModel != null) {
                    themeState = viewModel.getThemeColors();
                } else {
                    themeState = null;
                }
                updateLiveDataRegistration(0, themeState);
                ThemeColors themeColors;
                if (themeState != null) {
                    themeColors = (ThemeColors) themeState.getValue();
                } else {
                    themeColors = null;
                }
                if (themeColors != null) {
                    dividerColor = themeColors.getColor("#FFF5F6F8", "#FF121212");
                    buttonTextColor = themeColors.getColor("#FFFFFFFF", "#FFF6F6F6");
                    descTextColor = themeColors.getColor("#FF181818", "#FF999999");
                    buttonBackgroundColor = themeColors.getColor("#FFA092EC", "#CCA092EC");
                    break resolveTheme;
                }
            }
            // Without theme data every color is 0, so backgrounds become transparent.
            buttonBackgroundColor = 0;
            dividerColor = 0;
            buttonTextColor = 0;
            descTextColor = 0;
        }
        // Starts at 1 so a kx column keeps the description visible.
        int showDescription = 1;
        int hideButton;
        int hasButtonText;
        // The button text is trimmed before measuring, so "  " has length 0 and counts as no text,
        // while a null text also gives length 0.
        if ((dirtyFlags & 0x880L) != 0L) {
            String trimmedButtonText;
            if (buttonText != null) {
                trimmedButtonText = buttonText.trim();
            } else {
                trimmedButtonText = null;
            }
            int length;
            if (trimmedButtonText != null) {
                length = trimmedButtonText.length();
            } else {
                length = 0;
            }
            // With no button text on a non-kx column, the buttons are hidden and hasButtonText
            // stays 0.
            if ((0x80L & dirtyFlags) != 0L && length == 0) {
                hideButton = 1;
            } else {
                hideButton = 0;
            }
            hasButtonText = (dirtyFlags & 0x800L) != 0L && length > 0 ? 1 : 0;
        } else {
            hasButtonText = 0;
            hideButton = 0;
        }
        long tabInfoFlags2 = dirtyFlags & 0x14L;
        int descriptionVisibility;
        int buttonVisibility;
        if (tabInfoFlags2 != 0L) {
            // A kx column always hides the buttons. A non-kx column shows the description only
            // when there is button text. For example, button text "Go" gives hideButton 0 and
            // showDescription 1, so everything shows; "  " gives hideButton 1 and showDescription
            // 0, so the buttons, divider and description are all gone.
            if (isKxColumn) {
                hideButton = 1;
            }
            if (!isKxColumn) {
                showDescription = hasButtonText;
            }
            if (tabInfoFlags2 != 0L) {
                dirtyFlags |= hideButton != 0 ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= showDescription != 0 ? 64L : 32L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            descriptionVisibility = showDescription != 0 ? 0 : 8;
            buttonVisibility = hideButton != 0 ? 8 : 0;
        } else {
            descriptionVisibility = 0;
            buttonVisibility = 0;
        }
        // Bit 16 is set only by invalidateAll, so listeners and the corner radius are applied once
        // after construction, not on every tabInfo change.
        if ((0x10L & dirtyFlags) != 0L) {
            this.closeButton.setOnClickListener(this.clickListener2);
            this.actionButton.setOnClickListener(this.clickListener1);
            BindingAdaptersKt.setCoRadius(this.actionButton, 11.5f);
        }
        // closeButton and actionButton share buttonVisibility, while dividerView and
        // descriptionText share descriptionVisibility. VdsAgent is told of each visibility change
        // except the one on closeButton.
        if ((0x14L & dirtyFlags) != 0L) {
            this.closeButton.setVisibility(buttonVisibility);
            View dividerView = this.dividerView;
            dividerView.setVisibility(descriptionVisibility);
            VdsAgent.onSetViewVisibility(dividerView, descriptionVisibility);
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            View actionButton = this.actionButton;
            actionButton.setVisibility(buttonVisibility);
            VdsAgent.onSetViewVisibility(actionButton, buttonVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, descText);
            View descriptionText = this.descriptionText;
            descriptionText.setVisibility(descriptionVisibility);
            VdsAgent.onSetViewVisibility(descriptionText, descriptionVisibility);
        }
        // Colors are written whenever the theme, the pager view model or a full rebind is dirty,
        // even if the zero defaults are all that was resolved.
        if ((dirtyFlags & 0x19L) != 0L) {
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
            this.actionButton.setTextColor(buttonTextColor);
            ViewBindingAdapter.setBackground(this.actionButton, Converters.convertColorToDrawable(buttonBackgroundColor));
            this.descriptionText.setTextColor(descTextColor);
        }
    }

    /**
     * True while any bit is set, including the -1 start value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Overwrites with exactly 16, which matches the 0x14, 0x19 and listener masks, so the next
     * pass writes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Only local field 0, the theme LiveData, is registered. A true result from onThemeChanged
     * makes ViewDataBinding schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        switch (localFieldID) {
            case 0:
                return onThemeChanged((ThemeState) object, fieldID);
            default:
                return false;
        }
    }

    /**
     * Returns true for the fragment, tabInfo and viewModel ids. BR.viewModel feeds
     * setPagerViewModel.
     */
    @Override
    public boolean setVariable(int variableID, @Nullable Object object) {
        if (BR.fragment == variableID) {
            setFragment((DataTabPagerNewsFragment) object);
        } else if (BR.tabInfo == variableID) {
            setTabInfo((TabInfo) object);
        } else if (BR.viewModel == variableID) {
            setPagerViewModel((DataTabPagerNewsViewModel) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTabInfo(@Nullable TabInfo tabInfo) {
        this.tabInfo = tabInfo;
        synchronized (this) {
            // Bit 4 is part of 0x14, so texts, the column case and all visibility values are
            // recomputed.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.tabInfo);
        super.requestRebind();
    }
}
