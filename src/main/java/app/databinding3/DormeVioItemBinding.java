/*
 * Binds one download-list row. It copies a DormeVioInfo record, and values that a
 * MyDownloadViewModel formats from it, into the row's icon, texts and divider, and it observes two
 * LiveData values from the view model: the select-all flag and the theme colors. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and refreshes only the views whose mask
 * intersects them. The view references live in the DormeVioBinding2 superclass, which is filled
 * from the array that mapBindings builds from the inflated root.
 */
package app.databinding3;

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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_download.database.info.DormeVioInfo;

import adapters.BindingAdaptersKt;
import app.download2.BR;
import download.ui.MyDownloadViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class DormeVioItemBinding extends DormeVioBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both lookup tables are null, so mapBindings locates views only through their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // bits 0-1: observed LiveData, 2: viewModel, 3: download info, 4: full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Entry point from inflation: mapBindings walks the root and returns an 8-slot array indexed
     * by binding tag, which the second constructor unpacks.
     */
    public DormeVioItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DormeVioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots and matches the LiveData registrations 0 and 1
        // made in executeBindings. Array indexes 1 to 7 are passed in the order of the superclass
        // constructor's parameters.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[7]
            );
        // The tags were only needed to locate the views during mapBindings, so they are reset to
        // null once the references are held.
        this.downloadIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeText.setTag(null);
        this.progressText.setTag(null);
        this.typeText.setTag(null);
        this.stateText.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because every mask tested in
                // executeBindings includes bit 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means that a variable, a LiveData value or a full rebind is still
            // waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id. Ids for other variables return false, so the caller can tell
        // they were not consumed here. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((MyDownloadViewModel) variable);
        }
        else if (BR.dormeVioInfo == variableId) {
            setDownloadInfo((DormeVioInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyDownloadViewModel viewModel) {
        this.viewModel = viewModel;
        // The bit is set under the lock before requestRebind, so the scheduled pass cannot miss
        // it. Bit 0x4 feeds the select-all, theme and formatted-value blocks.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setDownloadInfo(@Nullable DormeVioInfo dormeVioInfo) {
        this.dormeVioInfo = dormeVioInfo;
        // Bit 0x8 drives only the info blocks: the title and type texts (mask 0x18), and the size,
        // date and state drawable (mask 0x1c).
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dormeVioInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the select-all
        // LiveData and 1 for the theme colors. Returning true makes ViewDataBinding schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeInfo((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(MutableLiveData<Boolean> Data, int fieldId) {
        // Only the whole-object notification id marks bit 0x1. Any other field id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInfo(ThemeState Info, int fieldId) {
        // Same rule as above, for bit 0x2 of the theme slot.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed atomically. A change that arrives while this method runs
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so a setter running concurrently cannot swap
        // objects halfway through the pass.
        MyDownloadViewModel viewModel = this.viewModel;
        DormeVioInfo dormeVioInfo = this.dormeVioInfo;
        boolean viewModelDataGetValue = false;
        int viewModelThemeColorsPrimaryText = 0;
        int viewModelThemeColorsPrimary = 0;
        int viewModelThemeColorsLine = 0;
        int viewModelThemeColorsBackground = 0;
        int viewModelThemeColorsDivider = 0;
        String dormeVioInfoArticleTitle = null;
        String viewModelFormatFileSize = null;
        String viewModelFormatDate = null;
        long dormeVioInfoSize = 0L;
        int dormeVioInfoChooseState = 0;
        long dormeVioInfoCreateTime = 0L;
        Drawable viewModelGetStateDrawableDormeVioInfoChooseState = null;
        String dormeVioInfoDownloadType = null;

        // Mask 0x1f is every bit. The inner masks 0x15 (select-all, viewModel, full) and 0x16
        // (theme, viewModel, full) re-read a LiveData only when it or the view model may have
        // changed.
        if ((dirtyFlags & 0x1fL) != 0) {
                if((dirtyFlags & 0x15L) != 0) {
                    // read viewModel != null ? viewModel.isSelectAll() : null
                    LiveData<Boolean> viewModelData = viewModel != null ? viewModel.isSelectAll() : null;

                    // Registering again in slot 0 moves the observer to the current view model's
                    // LiveData. Passing null stops observing.
                    updateLiveDataRegistration(0, viewModelData);

                    // safeUnbox turns both a null LiveData and a null value into false.
                    viewModelDataGetValue = ViewDataBinding.safeUnbox(viewModelData != null ? viewModelData.getValue() : null);
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    // read viewModel != null ? viewModel.getThemeColors() : null
                    LiveData<ThemeColors> viewModelThemeColors = viewModel != null ? viewModel.getThemeColors() : null;

                    updateLiveDataRegistration(1, viewModelThemeColors);

                    ThemeColors viewModelThemeGetValue = viewModelThemeColors != null ? viewModelThemeColors.getValue() : null;

                    // With no theme value, every color keeps its default of 0, and that 0 is still
                    // applied further down.
                    if (viewModelThemeGetValue != null) {
                        viewModelThemeColorsDivider = viewModelThemeGetValue.select("#1A000820", "#14F1F3FA");
                        viewModelThemeColorsBackground = viewModelThemeGetValue.select("FFFFFFFF", "FFF6F6F6");
                        viewModelThemeColorsLine = viewModelThemeGetValue.select("FF999999", "FF747474");
                        viewModelThemeColorsPrimaryText = viewModelThemeGetValue.select("FF181818", "FFE0E0E0");
                        viewModelThemeColorsPrimary = viewModelThemeGetValue.select("#FF3D4C6C", "#FF344059");
                    }
                }
        }
        // Example: after setDownloadInfo alone the flags are 0x8. The select-all and theme blocks
        // are skipped, masks 0x18 and 0x1c both match, and only the title, type, icon drawable,
        // size and date views are updated.
        if ((dirtyFlags & 0x1cL) != 0) {
                // Title and type depend only on the info object, which is why this test uses the
                // narrower mask.
                if((dirtyFlags & 0x18L) != 0 && dormeVioInfo != null) {
                    // read dormeVioInfo.articleTitle
                    dormeVioInfoArticleTitle = dormeVioInfo.getArticleTitle();
                    // read dormeVioInfo.downloadType
                    dormeVioInfoDownloadType = dormeVioInfo.getDownloadType();
                }

                // With a null info object, size, state and time stay 0, yet the view model below
                // still formats those zeros.
                if(dormeVioInfo != null) {
                    // read dormeVioInfo.size
                    dormeVioInfoSize = dormeVioInfo.getSize();
                    // read dormeVioInfo.chooseState
                    dormeVioInfoChooseState = dormeVioInfo.getChooseState();
                    // read dormeVioInfo.createTime
                    dormeVioInfoCreateTime = dormeVioInfo.getCreateTime();
                }

                // With no view model, the formatted texts and the drawable stay null and are
                // written to the views as null.
                if(viewModel != null) {
                    // read viewModel.formatFileSize(dormeVioInfo.size)
                    viewModelFormatFileSize = viewModel.formatFileSize(dormeVioInfoSize);
                    // read viewModel.getStateDrawable(dormeVioInfo.chooseState)
                    viewModelGetStateDrawableDormeVioInfoChooseState = viewModel.getStateDrawable(dormeVioInfoChooseState);
                    // read viewModel.formatDate(dormeVioInfo.createTime)
                    viewModelFormatDate = viewModel.formatDate(dormeVioInfoCreateTime);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.typeText, dormeVioInfoDownloadType);
            TextViewBindingAdapter.setText(this.titleText, dormeVioInfoArticleTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.downloadIcon, viewModelDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The icon gets its drawable here but its visibility from the select-all block, so the
            // two are refreshed by different sets of bits.
            ImageViewBindingAdapter.setImageDrawable(this.downloadIcon, viewModelGetStateDrawableDormeVioInfoChooseState);
            TextViewBindingAdapter.setText(this.sizeText, viewModelFormatFileSize);
            TextViewBindingAdapter.setText(this.stateText, viewModelFormatDate);
        }
        // Theme colors are applied as a group. The size, type and state texts share one color
        // value, and applyBackground also builds backgrounds for the progress and type texts from
        // theme colors.
        if ((dirtyFlags & 0x16L) != 0) {
            this.sizeText.setTextColor(viewModelThemeColorsLine);
            this.progressText.setTextColor(viewModelThemeColorsBackground);
            BindingAdaptersKt.applyBackground(this.progressText, null, viewModelThemeColorsPrimary, null, null, null, null, null, 1.0f, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.typeText.setTextColor(viewModelThemeColorsLine);
            BindingAdaptersKt.applyBackground(this.typeText, null, null, 1.0f, null, null, null, null, 1.0f, viewModelThemeColorsLine, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.stateText.setTextColor(viewModelThemeColorsLine);
            this.titleText.setTextColor(viewModelThemeColorsPrimaryText);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(viewModelThemeColorsDivider));
        }
    }
}
