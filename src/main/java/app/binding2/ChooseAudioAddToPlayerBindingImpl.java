/*
 * Keeps the choose-audio views in step with a Detail and an FmViewModel. Setters store a variable,
 * OR a bit into mDirtyFlags and call requestRebind. The library later calls executeBindings, which
 * takes and clears the flags under the lock and updates only the views whose inputs changed. The
 * theme LiveData is registered as local field 0, so a theme change comes back through
 * onFieldChange, sets bit 0x1 and triggers the same pass. Bit 0x10 marks a full rebind and is part
 * of every mask.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.generated2.BR;
import app.generated2.FmViewModel;
import app.generated2.ViewIds;
import com.zenmenix.android.component_fm.info.AudioInfo;
import com.zenmenix.android.component_fm.playlist.add.ChooseAudioAddToPlayerFragment;
import com.zenmenix.android.component_fm.playlist.info.Detail;
import theme.ThemeColors;
import theme.ThemeState;

public class ChooseAudioAddToPlayerBindingImpl extends ChooseAudioAddToPlayerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the image is found by view id, in slot 6. The other slots come from layout tags,
        // giving the 7 slots passed to mapBindings.
        sViewsWithIds.put(ViewIds.itemImage, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout root;
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout infoContainer;

    public ChooseAudioAddToPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ChooseAudioAddToPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the one observed object, the theme LiveData. Views go to the
        // parent in its parameter order, so bindings[1], bindings[6] and bindings[2] fill title,
        // image and author.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // mapBindings found these views through their tags, which are cleared once each view is
        // held in a field. The image is skipped because it was found by id.
        this.title.setTag(null);
        this.author.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.infoContainer = (LinearLayout) bindings[3];
        this.infoContainer.setTag(null);
        this.duration.setTag(null);
        this.action.setTag(null);
        setRootTag(root);
        // Queues the first pass with flags 0x10, which meets every mask in executeBindings, so
        // every color and visibility setter runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((ChooseAudioAddToPlayerFragment) variable);
        }
        else if (BR.detail == variableId) {
            setDetail((Detail) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FmViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable;
            // nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ChooseAudioAddToPlayerFragment Fragment) {
        // the fragment is not used by any binding expression
        this.mFragment = Fragment;
    }
    @Override
    public void setDetail(@Nullable Detail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x4 reaches the status read, the title color and the visibility toggles, but not
            // the theme colors under mask 0x19.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 reaches the title color (mask 0x1c) and the theme colors (mask 0x19), but
            // not the visibility toggles (mask 0x14).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLight((ThemeState) object, fieldId);
        }
        return false;
    }
    /**
     * Handles changes of the theme LiveData registered at index 0. Only BR._all marks bit 0x1, and
     * returning true tells the library a rebind is needed.
     */
    public final boolean onChangeViewModelIsLight(ThemeState ViewModelIsLight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means a setter that runs during
            // this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cmsArticlesStatus = 0;
        AudioInfo cmsArticles = null;
        int cmsArticlesStatusTextColor = 0;
        FmViewModel viewModel = this.mViewModel;
        Detail detail = this.mDetail;
        LiveData<ThemeColors> viewModelTheme = null;
        int backgroundColor = 0;
        int secondaryTextColor = 0;
        boolean cmsArticlesStatus2Equals = false;
        boolean authorVisible = false;
        ThemeColors colors = null;

        // Worked case: setDetail alone gives 0x4. Both 0x4 & 0x1c and 0x4 & 0x14 are nonzero, so
        // the status, title color and visibility are refreshed. 0x4 & 0x19 is zero, so the theme
        // colors are left as they are.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (detail != null) {
                    // read detail.getCmsArticles()
                    cmsArticles = detail.getCmsArticles();
                }


                // With no Detail or no article the status stays 0, so the author is shown and the
                // info container is hidden.
                if ((cmsArticles) != (null)) {


                    // read detail.getCmsArticles().getStatus()
                    cmsArticlesStatus = cmsArticles.getStatus();
                }

            if ((dirtyFlags & 0x14L) != 0) {
                // status 2 shows the info container in place of the author
                cmsArticlesStatus2Equals = cmsArticlesStatus == 2;
                authorVisible = !cmsArticlesStatus2Equals;
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The status color needs both the status and the view model, hence the extra 0x1c
            // test. With no view model it stays 0.
            if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
                // read viewModel.getArticleStatusColor(detail.getCmsArticles().getStatus())
                cmsArticlesStatusTextColor = viewModel.getArticleStatusColor(cmsArticlesStatus);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTheme()
                    viewModelTheme = viewModel.getTheme();
                }
                // Registering at index 0 on each pass moves the observer to the current view
                // model's theme LiveData, or drops it when that is null.
                updateLiveDataRegistration(0, viewModelTheme);


                if (viewModelTheme != null) {
                    // read viewModel.getTheme().getValue()
                    colors = viewModelTheme.getValue();
                }


                // With no theme value loaded, the background and secondary text colors stay 0.
                if (colors != null) {
                    // read viewModel.getTheme().getValue().color("#FFFFFFFF", "#FF1F1F1F")
                    backgroundColor = colors.color("#FFFFFFFF", "#FF1F1F1F");
                    // read viewModel.getTheme().getValue().color("#FF999999", "#FF747474")
                    secondaryTextColor = colors.color("#FF999999", "#FF747474");
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            this.title.setTextColor(cmsArticlesStatusTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.author.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(backgroundColor));
            this.duration.setTextColor(secondaryTextColor);
            this.action.setTextColor(secondaryTextColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Applied only on detail or full rebinds (mask 0x14), since both flags come from the
            // status alone.
            BindingAdaptersKt.setVisible(this.author, authorVisible);
            BindingAdaptersKt.setVisible(this.infoContainer, cmsArticlesStatus2Equals);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getTheme()
        flag 2 (0x4L): detail
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
