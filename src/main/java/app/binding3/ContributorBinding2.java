/*
 * Binds a Contributor and a ContentViewModel onto a contributor card: the avatar image, the name,
 * title and description texts, plus a background and description color that depend on the theme.
 * Setters and the theme callback only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. The contributor drives the texts and avatar, while the view model's theme LiveData
 * drives color and background. That LiveData is registered as local field 0 each time its branch
 * runs, so later theme changes come back through onFieldChange.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.BindingAdaptersKt;
import app.DrawableIds;
import app.content.ui.ContentViewModel;
import app.resources2.BR;
import app.resources2.ResourceIds;
import com.zenmenix.android.component_content.content.info.Contributor;

public class ContributorBinding2 extends ContributorBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true at once; the constructor's
     * invalidateAll then replaces it with the 0x8 bit alone. The bits follow the mapping at the
     * end of the class.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout contributorLayout;

    public ContributorBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array of 6 slots; with no includes and
        // no id table, views are found by their binding tags only.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ContributorBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the theme LiveData observed in executeBindings.
        // Array slots 2 to 5 are passed in the base order: avatar, description, name, title.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.ivAvatar.setTag(null);
        this.tvName.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contributorLayout = (android.widget.LinearLayout) bindings[1];
        this.contributorLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views stay empty until a variable is set.
        invalidateAll();
    }


    @Override
    public void setContributor(@Nullable Contributor contributor) {
        // The field is written before the flag, so a bind that sees 0x2 reads the new contributor;
        // requestRebind then schedules executeBindings.
        this.mContributor = contributor;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contributor);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ContentViewModel viewModel) {
        // 0x4 belongs to the theme mask 0xd, because a new view model can mean a different theme
        // LiveData.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme LiveData, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onThemeChanged(theme.ThemeState Theme, int fieldId) {
        // Only a whole-value change (BR._all) marks 0x1, and returning true lets the binding
        // schedule a rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock: a change arriving during the bind sets fresh bits and
        // causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zenmenix.android.component_content.content.info.Contributor contributor = this.mContributor;
        String contributorDescription = null;
        String contributorImage = null;
        theme.ThemeColors theme = null;
        int colorLabel = 0;
        theme.ThemeState theme_ThemeLiveData = null;
        String contributorName = null;
        model.BaseViewModel viewModel = this.mViewModel;
        android.graphics.drawable.Drawable drawableBackgroundLabel = null;
        String contributorTitle = null;

        // 0xa = contributor (0x2) | invalidate all (0x8). A null contributor leaves all four
        // strings null, which blanks the texts and gives loadImage no URL.
        if ((dirtyFlags & 0xaL) != 0) {

            if (contributor != null) {
                // read contributor.summary
                contributorDescription = contributor.getSummary();
                // read contributor.title
                contributorTitle = contributor.getTitle();
                // read contributor.contributor_img
                contributorImage = contributor.getContributor_img();
                // read contributor.contributor_name
                contributorName = contributor.getContributor_name();
            }
        }
        // 0xd = theme value (0x1) | view model (0x4) | invalidate all (0x8). Example: after only
        // setViewModel, dirtyFlags is 0x4; 0x4 & 0xd is nonzero, so the theme is re-read, while
        // 0x4 & 0xa is 0, so the contributor texts are left alone.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.Theme
                theme_ThemeLiveData = viewModel.getTheme();
            }
            // Called even with null, so the previously observed LiveData is dropped when the view
            // model goes away or changes.
            updateLiveDataRegistration(0, theme_ThemeLiveData);


            if (theme_ThemeLiveData != null) {
                // read viewModel.Theme.value
                theme = theme_ThemeLiveData.getValue();
            }


            // With no theme value the background stays null and colorLabel stays 0, a fully
            // transparent color when applied below.
            if (theme != null) {
                // day and night variants of the contributor background
                drawableBackgroundLabel = theme.pickDrawable(
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(this.contributorLayout.getContext(), ResourceIds.contributorBackgroundDay),
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(this.contributorLayout.getContext(), ResourceIds.contributorBackgroundNight)

                );
                // pickColor takes a day and a night color string, in the same order as the day and
                // night drawables above.
                colorLabel = theme.pickColor("#FF181818","#FFE0E0E0");
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The same placeholder drawable is passed for both drawable arguments; the last two
            // arguments are null.
            BindingAdaptersKt.loadImage(this.ivAvatar, contributorImage
                        , androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatar.getContext(), DrawableIds.avatarPlaceholder)
                        , androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatar.getContext(), DrawableIds.avatarPlaceholder)
                         , null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, contributorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, contributorTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, contributorDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contributorLayout, drawableBackgroundLabel);
            // colorLabel is applied only to the description text; the name and title keep the
            // colors from the layout.
            this.tvDescription.setTextColor(colorLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: the 0x8 bit alone passes both masks, 0xa and 0xd, so every
            // bound view is refreshed.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so callers can tell the variable does not belong to this
        // layout; a value of the wrong type for a known id fails the cast.
        if (BR.contributor == variableId) {
            setContributor((Contributor) variable);
        } else if (BR.vm == variableId) {
            setViewModel((ContentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.Theme
        flag 1 (0x2L): contributor
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
