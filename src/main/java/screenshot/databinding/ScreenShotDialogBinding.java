/*
 * Binds the screenshot share dialog. Setters store a ScreenShotViewModel and a
 * ScreenShotDialogFragment and set bits in mDirtyFlags. The model's themeColors and selectionState
 * LiveData are observed through two field slots that set bits of their own. executeBindings turns
 * those bits into themed colors, backgrounds and a themed drawable, shows or hides two texts by
 * selection state, and attaches eleven click listeners on a full refresh. Each listener is an
 * AltClickDispatcher carrying a source id, and clicks come back to onItemClick, which acts on the
 * current fragment.
 */
package screenshot.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import app.DrawableIds;
import ui.click.alt.AltClickDispatcher;
import com.zenmenix.android.component_screenshot.ScreenShotDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import app.download2.BR;
import screenshot.ScreenShotIds;
import screenshot.ScreenShotViewModel;
import screenshot.ShareStringIds;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * The binding is its own click callback, so the dispatchers built in the constructor route every
 * click back into onItemClick.
 */
public class ScreenShotDialogBinding extends ScreenShotBinding implements AltClickDispatcher.AltClickCallback  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These three views carry no binding tag and are found by id. Their values are array slots
        // 21 to 23, above the 0 to 20 range the tagged views fill.
        sViewsWithIds.put(ScreenShotIds.dialogOptions, 21);
        sViewsWithIds.put(ScreenShotIds.previewItem, 22);
        sViewsWithIds.put(ScreenShotIds.shareTopAnchor, 23);
    }

    /**
     * Bits of pending work: 0x1 themeColors changed, 0x2 selectionState changed, 0x4 fragment set,
     * 0x8 model set, 0x10 full refresh. The constructor's invalidateAll replaces the initial -1
     * with 0x10.
     */
    public long mDirtyFlags = -1L;
    /**
     * The listeners are final and built once, so only a full-refresh pass attaches them.
     */
    @Nullable
    public final View.OnClickListener mCloseTextClick;
    @Nullable
    public final View.OnClickListener mShareWechatIconClick;
    @Nullable
    public final View.OnClickListener mFriendShareFrameClick;
    @Nullable
    public final View.OnClickListener mSaveTextClick;
    @Nullable
    public final View.OnClickListener mEditTextClick;
    @Nullable
    public final View.OnClickListener mCopyLinkIconClick;
    @Nullable
    public final View.OnClickListener mDismissIconClick;
    @Nullable
    public final View.OnClickListener mQqShareFrameClick;
    @Nullable
    public final View.OnClickListener mDeleteIconClick;
    @Nullable
    public final View.OnClickListener mShareTextClick;
    @Nullable
    public final View.OnClickListener mShareMoreIconClick;


    public ScreenShotDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: 21 tagged views plus the three views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public ScreenShotDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed-field slot 0 for themeColors and slot 1 for selectionState; the
        // id-mapped views have no tag and are not among those cleared below.
        super(bindingComponent, root, 2, 
            (FrameLayout) bindings[17]
        ,(FrameLayout) bindings[14]
        ,(FrameLayout) bindings[11]
        ,(FrameLayout) bindings[3]
        ,(FrameLayout) bindings[7]
        ,(ImageView) bindings[21]
        ,(RelativeLayout) bindings[23]
        ,(ConstraintLayout) bindings[0]
        ,(RelativeLayout) bindings[1]
        ,(TextView) bindings[20]
        ,(TextView) bindings[18]
        ,(ImageView) bindings[16]
        ,(TextView) bindings[15]
        ,(ImageView) bindings[13]
        ,(HorizontalScrollView) bindings[22]
        ,(TextView) bindings[12]
        ,(ImageView) bindings[10]
        ,(TextView) bindings[5]
        ,(TextView) bindings[4]
        ,(ImageView) bindings[2]
        ,(TextView) bindings[9]
        ,(TextView) bindings[8]
        ,(ImageView) bindings[6]
        ,(View) bindings[19]
        );
        // Clears the 21 binding tags left from mapping.
        this.shareWechatFrame.setTag(null);
        this.shareMoreFrame.setTag(null);
        this.deleteFrame.setTag(null);
        this.friendShareFrame.setTag(null);
        this.qqShareFrame.setTag(null);
        this.rootLayout.setTag(null);
        this.contentRow.setTag(null);
        this.titleText.setTag(null);
        this.closeText.setTag(null);
        this.deleteIcon.setTag(null);
        this.saveText.setTag(null);
        this.dismissIcon.setTag(null);
        this.shareText.setTag(null);
        this.shareWechatIcon.setTag(null);
        this.shareFriendText.setTag(null);
        this.deleteText.setTag(null);
        this.copyLinkIcon.setTag(null);
        this.editText.setTag(null);
        this.sharePreviewText.setTag(null);
        this.shareMoreIcon.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCloseTextClick = new AltClickDispatcher(this, 11);
        // Each number here is a case in onItemClick's switch. Changing one side without the other
        // sends the click to a different action.
        mShareWechatIconClick = new AltClickDispatcher(this, 6);
        mFriendShareFrameClick = new AltClickDispatcher(this, 2);
        mSaveTextClick = new AltClickDispatcher(this, 9);
        mEditTextClick = new AltClickDispatcher(this, 5);
        mCopyLinkIconClick = new AltClickDispatcher(this, 1);
        mDismissIconClick = new AltClickDispatcher(this, 8);
        mQqShareFrameClick = new AltClickDispatcher(this, 4);
        mDeleteIconClick = new AltClickDispatcher(this, 10);
        mShareTextClick = new AltClickDispatcher(this, 7);
        mShareMoreIconClick = new AltClickDispatcher(this, 3);
        // Sets 0x10, so the first pass both themes the views and attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches every mask executeBindings tests (0x19, 0x1a, 0x1b and 0x10
                // itself).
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
        // Only the fragment and model ids are accepted; any other id returns false.
        if (BR.dialogFragment == variableId) {
            setDialogFragment((ScreenShotDialogFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ScreenShotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogFragment(@Nullable ScreenShotDialogFragment DialogFragment) {
        this.mDialogFragment = DialogFragment;
        synchronized(this) {
            // Bit 0x4 is in none of the masks executeBindings tests, so a new fragment repaints
            // nothing. Clicks still reach it, because onItemClick reads mDialogFragment at click
            // time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialogFragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ScreenShotViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19 and 0x1a, so a new model re-registers both LiveData slots,
            // recomputes the colors and reapplies visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 was registered with themeColors and slot 1 with selectionState; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((ThemeState) object, fieldId);
            case 1 :
                return onLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(ThemeState State, int fieldId) {
        // Only a whole-object notification marks 0x1. Example: a theme change sets 0x1, so masks
        // 0x1b and 0x19 fire but 0x1a and 0x10 do not; the colors update while visibility and
        // listeners stay as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    public final boolean onLiveDataChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        // Marks 0x2, which reaches only masks 0x1b and 0x1a, so the visibility of deleteText and
        // sharePreviewText is recomputed and the colors are left alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelSelectionState = null;
        int viewModelThemeColorsB4LightFf6f6f6 = 0;
        int viewModelThemeColorsB4LightEeffffff = 0;
        Drawable viewModelThemeColorsEContextGetDrawableViewModelThemeColorsEContextGetDrawableCloseDarkR = null;
        ScreenShotViewModel viewModel = mViewModel;
        int viewModelThemeColorsB4DarkFf9f9f9f = 0;
        int viewModelThemeColorsB4LightFf181818 = 0;
        int viewModelThemeColorsB4LightFf999999 = 0;
        Boolean viewModelSelectionStateValue = null;
        boolean viewModelSelectionStateBooleanValue = false;
        LiveData<ThemeColors> viewModelThemeColors = null;
        ThemeColors viewModelThemeColorsValue = null;
        int viewModelThemeColorsB4LightFf2f2f2 = 0;
        int viewModelSelectionStateViewVISIBLEVIEWGONE = 0;

        // Mask 0x1b covers every bit except the fragment bit 0x4, and a pass holding only 0x4
        // skips straight past all view updates.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if ((viewModel != null)) {
                    viewModelThemeColors = viewModel.getThemeColors();
                }
                // Registering slot 0 on each pass follows the current model's LiveData; with a
                // null model the slot is cleared and no theme changes arrive.
                updateLiveDataRegistration(0, viewModelThemeColors);
                if ((viewModelThemeColors) != null) {
                    viewModelThemeColorsValue = viewModelThemeColors.getValue();
                }
                // With no theme value, every color stays 0, which Android reads as fully
                // transparent, and the drawable stays null; both are still applied below.
                if ((viewModelThemeColorsValue) != null) {
                    viewModelThemeColorsB4LightFf6f6f6 = viewModelThemeColorsValue.themedColor("#FFFFFFFF", "#FFF6F6F6");
                    viewModelThemeColorsB4LightEeffffff = viewModelThemeColorsValue.themedColor("#FF173FD7", "#FF1C369C");
                    viewModelThemeColorsB4LightFf2f2f2 = viewModelThemeColorsValue.themedColor("#FFF0F1F3", "#FF2F2F2F");
                    viewModelThemeColorsB4DarkFf9f9f9f = viewModelThemeColorsValue.themedColor("#FFFFFFFF", "#FF1F1F1F");
                    // Both candidate drawables are resolved from shareWechatIcon's context before
                    // themedDrawable picks one.
                    viewModelThemeColorsEContextGetDrawableViewModelThemeColorsEContextGetDrawableCloseDarkR = viewModelThemeColorsValue.themedDrawable(AppCompatResources.getDrawable(this.shareWechatIcon.getContext(), DrawableIds.closeLight), AppCompatResources.getDrawable(this.shareWechatIcon.getContext(), DrawableIds.closeDark));
                    viewModelThemeColorsB4LightFf181818 = viewModelThemeColorsValue.themedColor("#FF181818", "#FFE0E0E0");
                    viewModelThemeColorsB4LightFf999999 = viewModelThemeColorsValue.themedColor("#FF666666", "#FF9F9F9F");
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if ((viewModel != null)) {
                    viewModelSelectionState = viewModel.getSelectionState();
                }
                updateLiveDataRegistration(1, viewModelSelectionState);
                if ((viewModelSelectionState) != null) {
                    viewModelSelectionStateValue = viewModelSelectionState.getValue();
                }
                // A null model, null LiveData or null value unboxes to false, which gives
                // View.GONE below.
                viewModelSelectionStateBooleanValue = ViewDataBinding.safeUnbox(viewModelSelectionStateValue);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelSelectionStateBooleanValue) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // Only two outcomes exist: VISIBLE when the selection state is true, GONE
                // otherwise.
                if (viewModelSelectionStateBooleanValue) {
                    viewModelSelectionStateViewVISIBLEVIEWGONE = View.VISIBLE;
                }
                else {
                    viewModelSelectionStateViewVISIBLEVIEWGONE = View.GONE;
                }
            }
        }

        // The five share frames get identical background arguments with one themed color, while
        // contentRow, deleteText, sharePreviewText and divider each get their own.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdaptersKt.applyBackground(this.shareWechatFrame, null, null, 20.0f, null, null, null, null, 1.0f, viewModelThemeColorsB4LightFf2f2f2, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.shareMoreFrame, null, null, 20.0f, null, null, null, null, 1.0f, viewModelThemeColorsB4LightFf2f2f2, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.deleteFrame, null, null, 20.0f, null, null, null, null, 1.0f, viewModelThemeColorsB4LightFf2f2f2, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.friendShareFrame, null, null, 20.0f, null, null, null, null, 1.0f, viewModelThemeColorsB4LightFf2f2f2, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.qqShareFrame, null, null, 20.0f, null, null, null, null, 1.0f, viewModelThemeColorsB4LightFf2f2f2, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.contentRow, null, viewModelThemeColorsB4DarkFf9f9f9f, null, 5.0f, 5.0f, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.titleText.setTextColor(viewModelThemeColorsB4LightFf181818);
            this.closeText.setTextColor(viewModelThemeColorsB4LightFf999999);
            this.saveText.setTextColor(viewModelThemeColorsB4LightFf999999);
            this.shareText.setTextColor(viewModelThemeColorsB4LightFf999999);
            ImageViewBindingAdapter.setImageDrawable(this.shareWechatIcon, viewModelThemeColorsEContextGetDrawableViewModelThemeColorsEContextGetDrawableCloseDarkR);
            this.shareFriendText.setTextColor(viewModelThemeColorsB4LightFf999999);
            this.deleteText.setTextColor(viewModelThemeColorsB4LightFf6f6f6);
            BindingAdaptersKt.applyBackground(this.deleteText, null, viewModelThemeColorsB4LightEeffffff, 10.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.editText.setTextColor(viewModelThemeColorsB4LightFf999999);
            this.sharePreviewText.setTextColor(viewModelThemeColorsB4LightFf6f6f6);
            BindingAdaptersKt.applyBackground(this.sharePreviewText, null, viewModelThemeColorsB4LightEeffffff, 10.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.divider, null, viewModelThemeColorsB4LightFf2f2f2, null, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
        }
        // Only a full refresh attaches the listeners; the dispatcher objects never change, so no
        // other bit has anything to update here.
        if ((dirtyFlags & 0x10L) != 0) {
            this.friendShareFrame.setOnClickListener(mFriendShareFrameClick);
            this.qqShareFrame.setOnClickListener(mQqShareFrameClick);
            this.closeText.setOnClickListener(mCloseTextClick);
            this.deleteIcon.setOnClickListener(mDeleteIconClick);
            this.saveText.setOnClickListener(mSaveTextClick);
            this.dismissIcon.setOnClickListener(mDismissIconClick);
            this.shareText.setOnClickListener(mShareTextClick);
            this.shareWechatIcon.setOnClickListener(mShareWechatIconClick);
            this.copyLinkIcon.setOnClickListener(mCopyLinkIconClick);
            this.editText.setOnClickListener(mEditTextClick);
            this.shareMoreIcon.setOnClickListener(mShareMoreIconClick);
        }
        // Both texts always take the same visibility, and each setVisibility is paired with a
        // VdsAgent.onSetViewVisibility call carrying the same value.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.deleteText.setVisibility(viewModelSelectionStateViewVISIBLEVIEWGONE);
            VdsAgent.onSetViewVisibility(this.deleteText, viewModelSelectionStateViewVISIBLEVIEWGONE);
            this.sharePreviewText.setVisibility(viewModelSelectionStateViewVISIBLEVIEWGONE);
            VdsAgent.onSetViewVisibility(this.sharePreviewText, viewModelSelectionStateViewVISIBLEVIEWGONE);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // In every case a click does nothing while no fragment has been set, because the null
        // check guards the only call.
        switch(sourceId) {
            // Ids 11 and 10 call cancel.
            case 11: {
                // localize variables for thread safety
                ScreenShotDialogFragment dialogFragment = mDialogFragment;
                // dialogFragment != null
                boolean dialogFragmentJavaLangObjectNull = false;
                dialogFragmentJavaLangObjectNull = (dialogFragment) != (null);
                if (dialogFragmentJavaLangObjectNull) {
                    dialogFragment.cancel();
                }
                break;
            }
            // Ids 9 and 8 call saveToAlbum.
            case 9: {
                // localize variables for thread safety
                ScreenShotDialogFragment dialogFragment = mDialogFragment;
                // dialogFragment != null
                boolean dialogFragmentJavaLangObjectNull = false;
                dialogFragmentJavaLangObjectNull = (dialogFragment) != (null);
                if (dialogFragmentJavaLangObjectNull) {
                    dialogFragment.saveToAlbum();
                }
                break;
            }
            // The remaining ids pass a label string, read through the clicked view's resources, to
            // onPlatformSelected. Ids 7 and 6 send shareWechat, 1 and 2 send shareCopyLink, and 3,
            // 5 and 4 send shareMore.
            case 7: {
                // localize variables for thread safety
                ScreenShotDialogFragment dialogFragment = mDialogFragment;
                // dialogFragment != null
                boolean dialogFragmentJavaLangObjectNull = false;
                dialogFragmentJavaLangObjectNull = (dialogFragment) != (null);
                if (dialogFragmentJavaLangObjectNull) {
                    dialogFragment.onPlatformSelected(this.shareText.getResources().getString(ShareStringIds.shareWechat));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ScreenShotDialogFragment dialogFragment = mDialogFragment;
                // dialogFragment != null
                boolean dialogFragmentJavaLangObjectNull = false;
                dialogFragmentJavaLangObjectNull = (dialogFragment) != (null);
                if (dialogFragmentJavaLangObjectNull) {
                    dialogFragment.onPlatformSelected(this.shareMoreIcon.getResources().getString(ShareStringIds.shareMore));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ScreenShotDialogFragment dialogFragment = mDialogFragment;
                // dialogFragment != null
                boolean dialogFragmentJavaLangObjectNull = false;
                dialogFragmentJavaLangObjectNull = (dialogFragment) != (null);
                if (dialogFragmentJavaLangObjectNull) {
                    dialogFragment.onPlatformSelected(this.copyLinkIcon.getResources().getString(ShareStringIds.shareCopyLink));
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                ScreenShotDialogFragment dialogFragment = mDialogFragment;
                // dialogFragment != null
                boolean dialogFragmentJavaLangObjectNull = false;
                dialogFragmentJavaLangObjectNull = (dialogFragment) != (null);
                if (dialogFragmentJavaLangObjectNull) {
                    dialogFragment.cancel();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                ScreenShotDialogFragment dialogFragment = mDialogFragment;
                // dialogFragment != null
                boolean dialogFragmentJavaLangObjectNull = false;
                dialogFragmentJavaLangObjectNull = (dialogFragment) != (null);
                if (dialogFragmentJavaLangObjectNull) {
                    dialogFragment.saveToAlbum();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ScreenShotDialogFragment dialogFragment = mDialogFragment;
                // dialogFragment != null
                boolean dialogFragmentJavaLangObjectNull = false;
                dialogFragmentJavaLangObjectNull = (dialogFragment) != (null);
                if (dialogFragmentJavaLangObjectNull) {
                    dialogFragment.onPlatformSelected(this.editText.getResources().getString(ShareStringIds.shareMore));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ScreenShotDialogFragment dialogFragment = mDialogFragment;
                // dialogFragment != null
                boolean dialogFragmentJavaLangObjectNull = false;
                dialogFragmentJavaLangObjectNull = (dialogFragment) != (null);
                if (dialogFragmentJavaLangObjectNull) {
                    dialogFragment.onPlatformSelected(this.friendShareFrame.getResources().getString(ShareStringIds.shareCopyLink));
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                ScreenShotDialogFragment dialogFragment = mDialogFragment;
                // dialogFragment != null
                boolean dialogFragmentJavaLangObjectNull = false;
                dialogFragmentJavaLangObjectNull = (dialogFragment) != (null);
                if (dialogFragmentJavaLangObjectNull) {
                    dialogFragment.onPlatformSelected(this.shareWechatIcon.getResources().getString(ShareStringIds.shareWechat));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ScreenShotDialogFragment dialogFragment = mDialogFragment;
                // dialogFragment != null
                boolean dialogFragmentJavaLangObjectNull = false;
                dialogFragmentJavaLangObjectNull = (dialogFragment) != (null);
                if (dialogFragmentJavaLangObjectNull) {
                    dialogFragment.onPlatformSelected(this.qqShareFrame.getResources().getString(ShareStringIds.shareMore));
                }
                break;
            }
        }
    }

}
