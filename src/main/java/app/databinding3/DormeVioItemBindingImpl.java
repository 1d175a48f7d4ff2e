/*
 * Binds one download list row to a DormeVioInfo record and an AllDownloadViewModel. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind, and executeBindings later
 * reads and clears those bits under the object lock, touching only the views whose inputs changed.
 * The view model supplies two LiveData sources: a loading flag watched in slot 0 and a theme
 * watched in slot 1. Their changes return through onFieldChange and set their own bits. The record
 * gives title, type, size, choose state and creation time, and the view model formats these into
 * text and a check-icon drawable.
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

import adapters.BindingAdaptersKt;
import app.download.all.AllDownloadViewModel;
import com.zenmenix.android.component_download.database.info.DormeVioInfo;
import app.download2.BR;
import theme.ThemeColors;
import theme.ThemeState;

public class DormeVioItemBindingImpl extends DormeVioAllItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both static tables are null because the row declares no included layouts and captures no
     * view by id alone.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Dirty bits: 0x1 loading, 0x2 theme, 0x4 view model, 0x8 article info, 0x10 everything
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings gathers the eight tagged views under root into an array, which the next
     * constructor unpacks by fixed index, so the casts must follow the layout's order.
     */
    public DormeVioItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The 2 passed up is the count of observable slots, matching slots 0 and 1 registered in
     * executeBindings. Index 0 is the root ConstraintLayout and index 7 is the divider.
     */
    public DormeVioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (View) bindings[7]
        );
        // The tags were only needed to locate views during mapBindings, so each one is cleared.
        this.imageViewCheck.setTag(null);
        this.rootLayout.setTag(null);
        this.textViewSize.setTag(null);
        this.textViewLabel.setTag(null);
        this.textViewType.setTag(null);
        this.textViewTime.setTag(null);
        this.textViewTitle.setTag(null);
        this.divider.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Leaves only bit 0x10 set, and every mask in executeBindings includes it, so the first
        // pass fills the whole row.
        invalidateAll();
    }

    /**
     * Handler for slot 0 via onFieldChange. A change with BR._all marks the loading bit and
     * returns true so a rebind is scheduled; other field ids return false.
     */
    public final boolean onChangeMutableLiveData(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 1, the theme. It marks bit 0x2 so the next pass recolours the row.
     */
    public final boolean onChangeObservable(ThemeState themeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the record, which may be null, and marks bit 0x8. This bit selects both the
     * formatted-field block and the title and type block in executeBindings.
     */
    @Override
    public void setArticleInfo(@Nullable DormeVioInfo articleInfo) {
        this.binding2 = articleInfo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.info);
        // requestRebind schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    /**
     * Works on a snapshot of the dirty bits, so changes arriving mid-pass set fresh bits and
     * trigger another pass. Example: after setArticleInfo alone the flags are 0x8. Both 0x8 & 0x1c
     * and 0x8 & 0x18 are nonzero, so icon, size, time, type and title update. Both 0x8 & 0x15 and
     * 0x8 & 0x16 are zero, so visibility and colours stay untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long createTime;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // createTime stays 0 when the record is null and is still passed to formatDate.
            createTime = 0L;
            mDirtyFlags = 0L;
        }
        AllDownloadViewModel viewModel = this.viewModelLazy;
        DormeVioInfo articleInfo = this.binding2;
        boolean safeUnboxLoading = false;
        int dividerColor = 0;
        int labelTextColor = 0;
        int secondaryTextColor = 0;
        int titleTextColor = 0;
        int labelBackgroundColor = 0;

        // 0x1f covers all five bits, and each inner block tests only the bits its source depends
        // on.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x15 is loading, view model and everything. A new view model may expose a different
            // LiveData instance, so this block registers it again.
            if ((dirtyFlags & 0x15L) != 0L) {
                LiveData loading;
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                } else {
                    loading = null;
                }
                // Registers the LiveData in slot 0, replacing what that slot watched before, so
                // later changes come back through onFieldChange case 0.
                updateLiveDataRegistration(0, loading);
                // safeUnbox turns a null view model, null LiveData or null value into false.
                safeUnboxLoading = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            }
            if ((dirtyFlags & 0x16L) != 0L) {
                LiveData themeData;
                if (viewModel != null) {
                    themeData = viewModel.getTheme();
                } else {
                    themeData = null;
                }
                updateLiveDataRegistration(1, themeData);
                ThemeColors themeColors;
                if (themeData != null) {
                    themeColors = (ThemeColors) themeData.getValue();
                } else {
                    themeColors = null;
                }
                // With no theme value every colour stays 0, yet the 0x16 block below still applies
                // these zeros.
                if (themeColors != null) {
                    dividerColor = themeColors.getColor("#1A000820", "#14F1F3FA");
                    labelTextColor = themeColors.getColor("FFFFFFFF", "FFF6F6F6");
                    secondaryTextColor = themeColors.getColor("FF999999", "FF747474");
                    titleTextColor = themeColors.getColor("FF181818", "FFE0E0E0");
                    labelBackgroundColor = themeColors.getColor("#FF3D4C6C", "#FF344059");
                }
            }
        }

        // 0x1c combines article info, view model and everything, because size, icon and date need
        // both the record and the view model's formatters.
        long infoFlags = dirtyFlags & 0x1cL;
        String sizeText = null;
        Drawable checkDrawable = null;
        String dateText = null;
        String articleTitle = null;
        String downloadType = null;
        if (infoFlags != 0L) {
            // Title and type come from the record alone, so a change to the view model only (0x4)
            // does not reread them. The 0x18 block below then leaves their text as it was.
            if ((dirtyFlags & 0x18L) != 0L && articleInfo != null) {
                articleTitle = articleInfo.getArticleTitle();
                downloadType = articleInfo.getDownloadType();
            }
            int chooseState = 0;
            long size = 0L;
            if (articleInfo != null) {
                size = articleInfo.getSize();
                chooseState = articleInfo.getChooseState();
                createTime = articleInfo.getCreateTime();
            }
            // Without a view model all three outputs stay null, so the icon and both texts are
            // cleared.
            if (viewModel != null) {
                sizeText = viewModel.formatSize(size);
                checkDrawable = viewModel.getScreenDrawable(chooseState);
                dateText = viewModel.formatDate(createTime);
            }
        }
        if (infoFlags != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageViewCheck, checkDrawable);
            TextViewBindingAdapter.setText(this.textViewSize, sizeText);
            TextViewBindingAdapter.setText(this.textViewTime, dateText);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            // Visibility follows the loading flag. The record's choose state only decides which
            // drawable is shown.
            BindingAdaptersKt.setVisibleOrGone(this.imageViewCheck, safeUnboxLoading);
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            this.textViewSize.setTextColor(secondaryTextColor);
            this.textViewLabel.setTextColor(labelTextColor);
            BindingAdaptersKt.applyBackground(this.textViewLabel, null, labelBackgroundColor, null, null, null, null, null, 1.0F, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.textViewType.setTextColor(secondaryTextColor);
            BindingAdaptersKt.applyBackground(this.textViewType, null, null, 1.0F, null, null, null, null, 1.0F, secondaryTextColor, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.textViewTime.setTextColor(secondaryTextColor);
            this.textViewTitle.setTextColor(titleTextColor);
            // convertColorToDrawable wraps the int in a ColorDrawable, giving the divider a flat
            // colour background.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewType, downloadType);
            TextViewBindingAdapter.setText(this.textViewTitle, articleTitle);
        }
    }

    /**
     * Returns true while any dirty bit remains, that is, between a setter or change callback and
     * the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites the flags with 0x10 rather than ORing. Every mask includes 0x10, so this alone
     * forces a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Routes by the slot number used in updateLiveDataRegistration: 0 goes to the loading handler
     * and 1 to the theme handler. Any other slot returns false and causes no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMutableLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeObservable((ThemeState) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and BR.info and returns false for other ids. A value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AllDownloadViewModel) variable);
        } else if (BR.info == variableId) {
            setArticleInfo((DormeVioInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is in masks 0x15, 0x16 and 0x1c but not 0x18. A new view model therefore
     * re-registers both slots and reformats size, icon and date, but leaves title and type text
     * alone.
     */
    @Override
    public void setViewModel(@Nullable AllDownloadViewModel viewModel) {
        this.viewModelLazy = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
