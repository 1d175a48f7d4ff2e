/*
 * Binds the weekly detail cover screen: theme-dependent colours and backgrounds come from the view
 * model's theme LiveData, and three click listeners forward taps to the cover fragment. The
 * setters for fragment (0x2), view model (0x4) and info (0x8) store into the base-class fields and
 * mark a bit. A theme LiveData change marks 0x1, and a full invalidation marks 0x10.
 * executeBindings takes the flags, reapplies theme values when mask 0x15 matches and attaches the
 * listeners only on a full invalidation. onClick dispatches on the listener id given at
 * construction and reads the fragment and info at tap time.
 */
package weekly.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.DrawableIds;
import app.weekly.WeeklyDetailViewModel;
import com.zenmenix.android.component_weekly.fragment.WeeklyDetailCoverFragment;
import com.zenmenix.android.component_weekly.info.WeeklyDetailInfo;
import listener.ClickListener;
import theme.ThemeColors;
import theme.ThemeState;
import weekly.BR;
import weekly.ResDrawable;
import weekly.ResId;

public class WeeklyDetailCoverBinding extends WeeklyDetailCoverBindingBase implements ClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // The two layout ids listed here are put into binding slots 10 and 11, which become
        // constraintLayout and contentLayout in the base class.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResId.constraintLayout, 10);
        viewsWithIds.put(ResId.contentLayout, 11);
    }

    @Nullable
    public final View.OnClickListener actionClickListener;
    @Nullable
    public final View.OnClickListener iconClickListener;
    @Nullable
    public final View.OnClickListener layoutClickListener;

    /**
     * Starts at -1 so the binding counts as pending until the first executeBindings.
     */
    public long dirtyFlags = -1;

    public WeeklyDetailCoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve binding slots, indices 0 through 11, cover the ten tagged views and the two ids
        // in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    public WeeklyDetailCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field holds the theme LiveData observer. The casts must follow the base
        // constructor's parameter order; for example, bindings[0] (the root) becomes menuLayout
        // and bindings[2] becomes topDivider.
        super(bindingComponent, root, 1
                , (View) bindings[2]
                , (View) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[11]
                , (ConstraintLayout) bindings[10]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
        );
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.coverImage.setTag(null);
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.menuLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        layoutClickListener = new ClickListener(this, 2);
        actionClickListener = new ClickListener(this, 3);
        iconClickListener = new ClickListener(this, 1);
        // The listeners are created before this call, so the full rebind it triggers attaches
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set. It satisfies both the 0x15 theme mask and the 0x10 listener mask,
            // so one pass applies everything.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "CheckResult", "RedundantCast", "SingleStatementInBlock"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The layout variable named fragment is routed to setCoverFragment.
        if (BR.fragment == variableId) {
            setCoverFragment((WeeklyDetailCoverFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((WeeklyDetailViewModel) variable);
        } else if (BR.info == variableId) {
            setInfo((WeeklyDetailInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WeeklyDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is inside mask 0x15, so a new view model makes executeBindings read its
            // theme LiveData again.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setInfo(@Nullable WeeklyDetailInfo Info) {
        this.info = Info;
        synchronized (this) {
            // Bit 0x8 here, like 0x2 for the fragment, is outside both 0x15 and 0x10. These
            // setters start a rebind that changes no view, and their values are read only in
            // onClick.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public void setCoverFragment(@Nullable WeeklyDetailCoverFragment CoverFragment) {
        this.coverFragment = CoverFragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the theme LiveData registered in executeBindings, so its changes
                // arrive here.
                return onViewModelChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(ThemeState viewModel, int fieldId) {
        // Only BR._all marks the theme bit 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so changes made during this pass
            // request another rebind instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WeeklyDetailViewModel viewModel = this.viewModel;
        LiveData<?> viewModelTheme = null;
        ThemeColors viewModelThemeValue = null;
        int dividerColor = 0;
        int menuBackgroundColor = 0;
        int textColor = 0;
        Drawable coverImageBackground = null;
        Drawable arrowImageBackground = null;
        Drawable bottomLayoutBackground = null;
        Drawable actionLayoutBackground = null;

        // Mask 0x15 is 0x10|0x4|0x1: full invalidation, new view model or theme change. A call to
        // setInfo alone gives 0x8 & 0x15 = 0 and skips this block.
        if ((dirtyFlags & 0x15) != 0) {


            if (viewModel != null) {
                viewModelTheme = viewModel.getTheme();
            }
            // Registration runs even for a null LiveData, so slot 0 tracks the current view
            // model's theme.
            updateLiveDataRegistration(0, viewModelTheme);


            if (viewModelTheme != null) {
                // With no view model or no emitted value yet, themeValue stays null. The colours
                // then remain 0 and the drawables null.
                viewModelThemeValue = (ThemeColors) viewModelTheme.getValue();
            }
            if (viewModelThemeValue != null) {
                // Each call passes two alternatives for ThemeColors to choose between; in the
                // drawable calls the second one is the _night resource.
                dividerColor = viewModelThemeValue.themeColor("#FFDDDDDD", "#FF535353");
                arrowImageBackground = viewModelThemeValue.themeDrawable(
                        AppCompatResources.getDrawable(arrowImage.getContext(), ResDrawable.arrow_background),
                        AppCompatResources.getDrawable(arrowImage.getContext(), ResDrawable.arrow_background_night));
                bottomLayoutBackground = viewModelThemeValue.themeDrawable(
                        AppCompatResources.getDrawable(bottomLayout.getContext(), DrawableIds.button_background),
                        AppCompatResources.getDrawable(bottomLayout.getContext(), DrawableIds.button_background_night));
                menuBackgroundColor = viewModelThemeValue.themeColor("#FFF8F8F8", "#FF242424");
                actionLayoutBackground = viewModelThemeValue.themeDrawable(
                        AppCompatResources.getDrawable(actionLayout.getContext(), DrawableIds.button_background),
                        AppCompatResources.getDrawable(actionLayout.getContext(), DrawableIds.button_background_night));
                textColor = viewModelThemeValue.themeColor("#FF181818", "#FFE0E0E0");
                coverImageBackground = viewModelThemeValue.themeDrawable(
                        AppCompatResources.getDrawable(coverImage.getContext(), ResDrawable.cover_background),
                        AppCompatResources.getDrawable(coverImage.getContext(), ResDrawable.cover_background_night));
            }
        }
        // This block runs under the same mask as the one above, so views are reset even when no
        // theme is available. Colour 0 becomes a transparent drawable and a transparent text
        // colour.
        if ((dirtyFlags & 0x15) != 0) {

            ViewBindingAdapter.setBackground(this.topDivider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.bottomDivider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.coverImage, coverImageBackground);
            ViewBindingAdapter.setBackground(this.arrowImage, arrowImageBackground);
            ViewBindingAdapter.setBackground(this.menuLayout, Converters.convertColorToDrawable(menuBackgroundColor));
            ViewBindingAdapter.setBackground(this.bottomLayout, bottomLayoutBackground);
            ViewBindingAdapter.setBackground(this.actionLayout, actionLayoutBackground);
            this.titleText.setTextColor(textColor);
            this.subtitleText.setTextColor(textColor);
        }
        // The listeners are final and never replaced, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x10) != 0) {

            this.iconImage.setOnClickListener(iconClickListener);
            this.bottomLayout.setOnClickListener(layoutClickListener);
            this.actionLayout.setOnClickListener(actionClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Tapping the bottom layout passes the info's magazine to clickImgDownload. The
            // fragment and the info must both be set, or the tap is ignored.
            case 2: {
                WeeklyDetailCoverFragment coverFragment = this.coverFragment;
                WeeklyDetailInfo info = this.info;
                // coverFragment != null
                boolean coverFragmentJavaLangObjectNull = false;
                // info.getMagazine()
                com.zenmenix.android.component_weekly.info.WeeklyInfo infoGetMagazine = null;
                // info != null
                boolean infoJavaLangObjectNull = false;


                coverFragmentJavaLangObjectNull = (coverFragment) != (null);
                infoJavaLangObjectNull = (info) != (null);


                if ((coverFragmentJavaLangObjectNull) && (infoJavaLangObjectNull)) {



                    infoGetMagazine = info.getMagazine();

                    coverFragment.clickImgDownload(infoGetMagazine);
                }
                break;
            }
            // Tapping the action layout passes the info's magazine to clickShare, under the same
            // both-set requirement.
            case 3: {
                WeeklyDetailCoverFragment coverFragment = this.coverFragment;
                WeeklyDetailInfo info = this.info;
                // coverFragment != null
                boolean coverFragmentJavaLangObjectNull = false;
                // info.getMagazine()
                com.zenmenix.android.component_weekly.info.WeeklyInfo infoGetMagazine = null;
                // info != null
                boolean infoJavaLangObjectNull = false;


                coverFragmentJavaLangObjectNull = (coverFragment) != (null);
                infoJavaLangObjectNull = (info) != (null);


                if ((coverFragmentJavaLangObjectNull) && (infoJavaLangObjectNull)) {



                    infoGetMagazine = info.getMagazine();

                    coverFragment.clickShare(infoGetMagazine);
                }
                break;
            }
            // Tapping the icon needs only the fragment, since showWeeklyDetailTab takes no info.
            // An unmatched sourceId falls through and does nothing.
            case 1: {
                WeeklyDetailCoverFragment coverFragment = this.coverFragment;
                // coverFragment != null
                boolean coverFragmentJavaLangObjectNull = false;


                coverFragmentJavaLangObjectNull = (coverFragment) != (null);


                if (coverFragmentJavaLangObjectNull) {




                    coverFragment.showWeeklyDetailTab();
                }
                break;
            }
        }
    }
}
