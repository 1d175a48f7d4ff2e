/*
 * Binds one image page of a pager. An Image supplies the title, credit and position, and the
 * ContentViewModel supplies theme colors, two boolean LiveData flags and the formatted position
 * text. The pager fragment receives clicks on the photo. Setters store their variable, set a bit
 * and request a rebind, and three view-model LiveData values are registered as local fields 0 to
 * 2. executeBindings runs only the updates whose masks match. Bits: 1 theme, 2 bg-playing, 4
 * album-followed, 8 view model, 16 fragment, 32 image, 64 full invalidation.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_content.content.image.ImageFromContentPagerFragment;
import com.zenmenix.android.component_content.content.info.Image;
import com.zenmenix.android.component_content.view.MaxHeightFrameLayout;
import com.zenmenix.android.component_content.view.photoview.PhotoView;

import adapters.BindingAdaptersKt;
import app.content.listener.PositionClickListener;
import app.resources2.BR;
import app.resources2.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;
import app.content.ui.ContentViewModel;

public class PhotoPageBinding extends ImagePageBinding implements PositionClickListener.PositionCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Only photoProgress is found by id, into slot 8; mapBindings gets 9 so that slots 0 to 8
        // exist.
        viewIdMap.put(ViewIds.photoProgress, 8);
    }

    public long dirtyFlags;

    @Nullable
    public final View.OnClickListener clickHandler;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View overlay;

    public PhotoPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewIdMap));
    }

    public PhotoPageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 3 reserves the three LiveData slots used by
        // updateLiveDataRegistration. Slots 0 and 6 stay here as root and overlay, and the rest go
        // to the superclass by position.
        super(bindingComponent, view, 3, (PhotoView) bindings[1], (ProgressBar) bindings[8], (MaxHeightFrameLayout) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[4]);
        this.dirtyFlags = -1;

        this.photoView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.overlay = (View) bindings[6];
        this.overlay.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.indexText.setTag(null);
        this.descriptionText.setTag(null);
        this.creditText.setTag(null);
        setRootTag(view);
        // Built once with this binding as its callback and source id 1; the bit-64 block attaches
        // it to the photo view.
        this.clickHandler = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the full-invalidation bit, and it is part of every mask tested in
            // executeBindings.
            this.dirtyFlags = 64;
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
        if (BR.viewModel == variableId) {
            setViewModel((ContentViewModel) variable);
        } else if (BR.fragment == variableId) {
            setPagerFragment((ImageFromContentPagerFragment) variable);
        } else if (BR.image == variableId) {
            setImage((Image) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPagerFragment(@Nullable ImageFromContentPagerFragment pagerFragment) {
        this.mPagerFragment = pagerFragment;

        synchronized (this) {
            // Bit 16 is in no mask of executeBindings, so no view changes; the fragment is read
            // only when the photo is clicked.
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(BR.fragment);
        super.requestRebind();

    }

    @Override
    public void setImage(@Nullable Image image) {
        this.mImage = image;

        synchronized (this) {
            // Bit 32 selects the title and credit (mask 96) and the position text (mask 104).
            this.dirtyFlags |= 32;
        }
        this.notifyPropertyChanged(BR.image);
        super.requestRebind();

    }

    @Override
    public void setViewModel(@Nullable ContentViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            // Bit 8 is in masks 73, 74, 76 and 104, so a new model re-registers all three LiveData
            // observers and recomputes the position text.
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();

    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsAlbumFollowed = false;
        int viewModelCustomHeaderText = 0;
        String imageUrlSummary = null;
        String imageATitle = null;
        String indexPhotoCount = null;
        boolean viewModelIsBgPlaying = false;


        ContentViewModel viewModel = this.mViewModel;
        Image image = this.mImage;

        // 111 covers every bit except 16. Each inner check reads one LiveData, tested against its
        // own bit plus 8 and 64.
        if (((dirtyFlags & 111) != 0)) {
            if ((dirtyFlags & 73) != 0) {
                LiveData viewModelTheme = null;
                if (viewModel != null) {
                    viewModelTheme = viewModel.getThemeState();
                }
                // Slot 0 routes theme changes to onFieldChange case 0, which sets bit 1, so only
                // the mask-73 text colors rerun.
                updateLiveDataRegistration(0, viewModelTheme);
                ThemeColors themeColors = null;
                if (viewModelTheme != null) {
                    themeColors = (ThemeColors) viewModelTheme.getValue();
                }
                if (themeColors != null) {
                    viewModelCustomHeaderText = themeColors.pickColor("#FFFFFFFF", "#FFF6F6F6");
                }
            }
            if ((dirtyFlags & 74) != 0) {
                LiveData viewModelBgPlaying = null;
                if (viewModel != null) {
                    viewModelBgPlaying = viewModel.getIsBgPlaying();
                }
                updateLiveDataRegistration(1, viewModelBgPlaying);
                // safeUnbox turns a missing model, a missing LiveData or a null value into false.
                viewModelIsBgPlaying = ViewDataBinding.safeUnbox(viewModelBgPlaying != null ? (Boolean) viewModelBgPlaying.getValue() : null);
            }
            if ((dirtyFlags & 76) != 0) {
                LiveData viewModelAlbumFollowed = null;
                if (viewModel != null) {
                    viewModelAlbumFollowed = viewModel.getIsAlbumFollowed();
                }
                updateLiveDataRegistration(2, viewModelAlbumFollowed);
                viewModelIsAlbumFollowed = ViewDataBinding.safeUnbox(viewModelAlbumFollowed != null ? (Boolean) viewModelAlbumFollowed.getValue() : null);
            }
        }
        // Mask 104 is image, view model or all, because the position text needs both the image's
        // numbers and the model's formatter.
        if (((dirtyFlags & 104) != 0)) {
            // Title and credit depend only on the image, so a view-model change alone (bit 8)
            // skips them here, and the later mask-96 block is skipped too.
            if (((dirtyFlags & 96) != 0) && (image != null)) {
                imageUrlSummary = image.getUrl_summary();
                imageATitle = image.getATitle();
            }
            Integer imageSum = null;
            Integer imageCurrentPosition = null;
            if ((image != null)) {
                imageSum = image.getSum();
                imageCurrentPosition = image.getCurrentPosition();
            }
            // Null counts unbox to 0. For example, an image at position 3 of 10 calls
            // formatImageSum(3, 10), and with no image the call is formatImageSum(0, 0). Without a
            // view model the text stays null.
            int safeUnboxSum2 = ViewDataBinding.safeUnbox(imageSum);
            int safeUnboxCurrentPosition3 = ViewDataBinding.safeUnbox(imageCurrentPosition);
            if ((viewModel != null)) {
                indexPhotoCount = viewModel.formatImageSum(safeUnboxCurrentPosition3, safeUnboxSum2);
            }
        }
        // The click handler and both gradient backgrounds depend on no variable, so they are
        // applied only on full invalidation.
        if (((dirtyFlags & 64) != 0)) {
            this.photoView.setOnClickListener(this.clickHandler);
            String bindingBackgroundItems2 = "#00000000,#80000000,#FF000000";
            int defaultColor = 0;
            int itemColors = 1;
            float cornerRadius2 = 0.0F;
            BindingAdaptersKt.applyBackgroundFromStrings(this.overlay, null, null, null, null, null, null, null, null, null, bindingBackgroundItems2, defaultColor, itemColors, cornerRadius2, cornerRadius2, cornerRadius2);
            BindingAdaptersKt.applyBackgroundFromStrings(this.container, null, null, null, null, null, null, null, null, null, "#00000000,#77000000,#A7000000,#E6000000", 0, 1, 0.0F, 0.0F, 0.0F);

        }
        if ((dirtyFlags & 74) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.container, viewModelIsBgPlaying);
        }
        if ((dirtyFlags & 73) != 0) {
            this.titleText.setTextColor(viewModelCustomHeaderText);
            this.indexText.setTextColor(viewModelCustomHeaderText);
            this.descriptionText.setTextColor(viewModelCustomHeaderText);
            this.creditText.setTextColor(viewModelCustomHeaderText);
        }
        if ((dirtyFlags & 96) != 0) {
            TextViewBindingAdapter.setText(this.titleText, imageUrlSummary);
            TextViewBindingAdapter.setText(this.creditText, imageATitle);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.indexText, indexPhotoCount);
            // indexText and descriptionText both receive the same formatted position string.
            TextViewBindingAdapter.setText(this.descriptionText, indexPhotoCount);
        }
        if ((dirtyFlags & 76) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.descriptionText, viewModelIsAlbumFollowed);
        }
    }

    /**
     * Handles local field 2, the getIsAlbumFollowed LiveData; bit 4 reruns only the mask-76
     * visibility update.
     */
    public final boolean onLoadingChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 1, the getIsBgPlaying LiveData; bit 2 reruns only the mask-74 container
     * visibility.
     */
    public final boolean onVisibilityChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 0, the theme LiveData; bit 1 reruns only the mask-73 text colors.
     */
    public final boolean onThemeChanged(ThemeState themeState, int fieldId) {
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
            // Case numbers match the slots passed to updateLiveDataRegistration; returning true
            // accepts the change so a rebind follows.
            case 0:
                result = onThemeChanged((ThemeState) object, fieldId);
                break;
            case 1:
                result = onVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
                break;
            case 2:
                result = onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
                break;
            default:
                result = false;
                break;
        }
        return result;

    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        ImageFromContentPagerFragment fragment = this.mPagerFragment;
        boolean hasFragment = fragment != null;
        if (hasFragment) {
            fragment.toggleStates();
        }

    }
}
