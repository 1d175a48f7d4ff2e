/*
 * Binding that themes the title and subtitle colors, the close icon image and the root background.
 * Of its three variables, only the view model drives rebinding. Its theme LiveData is watched in
 * local slot 0, and both its setter and a new theme value set a dirty bit and request a rebind.
 * The fragment and column program setters just store their values. executeBindings takes and
 * clears the flags under the lock and reapplies all four themed properties together.
 */
package app.binding2;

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

import app.generated2.BR;
import app.generated2.FmViewModel;
import app.generated2.R;
import com.zenmenix.android.component_fm.column.service.ColumnProgram;
import com.zenmenix.android.component_fm.playlist.add.ChooseColumnAudioAddToPlayListFragment;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class ChooseColumnAudioBinding extends ChooseColumnAddBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view is the one view located by id, at slot 4. Slots 0 to 3 hold the root and
        // the three views whose binding tags the constructor clears.
        sViewsWithIds.put(R.id.image, 4);
    }

    @NonNull public final ConstraintLayout rootLayout;
    /**
     * Bits are 0x1 for the theme value, 0x8 for the view model and 0x10 for a full refresh. The
     * field starts as all ones until the constructor's invalidateAll sets 0x10.
     */
    public long dirtyFlags = -1;

    public ChooseColumnAudioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ChooseColumnAudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
        );
        this.title.setTag(null);
        this.closeIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Calling invalidateAll at the end makes the first binding pass apply the theme even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hostFragment == variableId) {
            setAddToPlayListFragment((ChooseColumnAudioAddToPlayListFragment) variable);
        }
        else if (BR.columnProgram == variableId) {
            setColumnProgram((ColumnProgram) variable);
        }
        else if (BR.viewModel == variableId) {
            setItemViewModel((FmViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddToPlayListFragment(@Nullable ChooseColumnAudioAddToPlayListFragment addToPlayListFragment) {
        this.addToPlayListFragment = addToPlayListFragment;
    }
    @Override
    public void setColumnProgram(@Nullable ColumnProgram columnProgram) {
        this.columnProgram = columnProgram;
    }
    @Override
    public void setItemViewModel(@Nullable FmViewModel itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTheme(ThemeState Theme, int fieldId) {
        // A change of the observed theme value marks the view dirty; returning true asks the base
        // class for a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BaseViewModel baseViewModel = this.itemViewModel;
        // Mask 0x19 covers theme, view model and full refresh. Example: a new theme value after
        // binding sets 0x1, so 0x1 & 0x19 is nonzero and all four themed properties are recomputed
        // and applied.
        final long themeDirty = dirtyFlags & 0x19L;
        Drawable closeIconDrawable = null;
        int titleColor = 0;
        int subtitleColor;
        int backgroundColor;

        if (themeDirty != 0) {
            // theme colors observed from the view model
            final LiveData<ThemeColors> theme;
            if (baseViewModel != null) {
                theme = baseViewModel.getTheme();
            }
            else {
                theme = null;
            }
            // Re-points slot 0 at the current view model's theme LiveData, or clears it when there
            // is no view model, so further theme values come back through onChangeTheme.
            updateLiveDataRegistration(0, theme);
            final ThemeColors themeColors;
            if (theme != null) {
                themeColors = theme.getValue();
            }
            else {
                themeColors = null;
            }
            if (themeColors != null) {
                backgroundColor = themeColors.pickColor("#FFFFFFFF", "#FF1F1F1F");
                subtitleColor = themeColors.pickColor("#FF999999", "#FF747474");
                titleColor = themeColors.pickColor("#FF181818", "#FFE0E0E0");
                // Both candidate drawables are loaded on every rebind, and the theme colors pick
                // one of them for the close icon.
                closeIconDrawable = themeColors.pickDrawable(AppCompatResources.getDrawable(closeIcon.getContext(), R.drawable.theme_bg_001), AppCompatResources.getDrawable(closeIcon.getContext(), R.drawable.theme_bg_000));
            }
            else {
                // With no theme value, the background and subtitle color become 0, while
                // titleColor and closeIconDrawable keep their initial 0 and null. The result is
                // transparent text, a cleared icon and a transparent ColorDrawable background.
                backgroundColor = 0;
                subtitleColor = 0;
            }
        }
        else {
            backgroundColor = 0;
            subtitleColor = 0;
        }
        if (themeDirty != 0) {
            this.title.setTextColor(titleColor);
            ImageViewBindingAdapter.setImageDrawable(this.closeIcon, closeIconDrawable);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            this.subtitle.setTextColor(subtitleColor);
        }
    }

}
