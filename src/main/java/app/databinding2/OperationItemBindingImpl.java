/*
 * Renders one OperationItemInfo: an icon from a LiveData URL with a default drawable, a title with
 * a theme-dependent color, and three LiveData booleans that show or hide the bubble text, bubble
 * image and red point. The five observed fields feed mDirtyFlags bits 1 (icon URL), 2 (theme), 4
 * (red point), 8 (bubble) and 16 (bubble image). The setters add 32 (item) and 64 (view model),
 * and invalidateAll uses 256. executeBindings tests sums of these bits, so one LiveData update
 * refreshes only its own view.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_mine.operation.OperationItemInfo;

import adapters.BindingAdaptersKt;
import lannoto.BR;
import lannoto.MineTabViewModel;
import model.BaseViewModel;
import app.mine.operation.OperationAdapter;
import theme.ThemeColors;
import theme.ThemeState;

public class OperationItemBindingImpl extends OperationItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Starts with all bits set, and the constructor's invalidateAll then sets it to 256. Every
     * access is under synchronized(this), so bits set by observers on other threads are not lost
     * when executeBindings clears them.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public OperationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six bound views, returned in bindings slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public OperationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 is the RelativeLayout mboundView0, 1 iconImage, 2 bubbleTextView, 3 redPoint, 4
        // bubbleImage and 5 titleTextView. The 5 passed up reserves observed fields 0 to 4, the
        // ones onFieldChange dispatches on.
        super(bindingComponent, root, 5, (AppCompatTextView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[5]);
        this.bubbleTextView.setTag(null);
        this.iconImage.setTag(null);
        this.bubbleImage.setTag(null);
        this.redPoint.setTag(null);
        this.titleTextView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is part of every mask in executeBindings, so the next pass rereads every input
            // and rewrites every view it touches.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // The view model arrives under BR.vm, not BR.viewModel. Ids other than the three listed
        // here return false.
        if (BR.operationItemInfo == variableId) {
            setOperationItemInfo((OperationItemInfo) variable);
        } else if (BR.vm == variableId) {
            setViewModel((MineTabViewModel) variable);
        } else if (BR.displayInfo != variableId) {
            handled = false;
        } else {
            setDisplayInfo((OperationAdapter) variable);
        }
        return handled;
    }

    @Override
    public void setOperationItemInfo(@Nullable OperationItemInfo operationItemInfo) {
        this.mOperationItemInfo = operationItemInfo;
        synchronized (this) {
            // Bit 32 is in every item mask, so the next pass rereads each getter and re-points the
            // observed LiveData fields at the new item's LiveData.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.operationItemInfo);
        super.requestRebind();
    }

    @Override
    public void setDisplayInfo(@Nullable OperationAdapter displayInfo) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read mDisplayInfo.
        this.mDisplayInfo = displayInfo;
    }

    @Override
    public void setViewModel(@Nullable MineTabViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 64 only affects the title color, through mask 322.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear happen under one lock, so bits set later wait for the next pass.
            this.mDirtyFlags = 0;
        }
        OperationItemInfo operationItemInfo = this.mOperationItemInfo;
        BaseViewModel baseViewModel = this.mViewModel;
        boolean showRedPoint;
        boolean showBubble;
        String title;
        boolean showBubbleImage;
        String iconUrl;
        Drawable drawable;
        // 317 = 256|32|16|8|4|1, every bit tied to the item's own data. If none of them is set,
        // the item values keep their defaults and none of the item writes below run, since each of
        // their masks is a subset of 317.
        if ((317 & dirtyFlags) != 0) {
            if ((289 & dirtyFlags) != 0) {
                MediatorLiveData<String> iconImageUrl;
                if (operationItemInfo != null) {
                    iconImageUrl = operationItemInfo.getIconImageUrl();
                    drawable = operationItemInfo.getImgDefault();
                } else {
                    iconImageUrl = null;
                    drawable = null;
                }
                // Re-points observed field 0 at the item's current icon URL LiveData, or clears it
                // when the item is null, so a later URL change sets bit 1.
                updateLiveDataRegistration(0, iconImageUrl);
                iconUrl = iconImageUrl != null ? (String) iconImageUrl.getValue() : null;
            } else {
                iconUrl = null;
                drawable = null;
            }
            if ((292 & dirtyFlags) != 0) {
                MutableLiveData showRedPointData = operationItemInfo != null ? operationItemInfo.isShowRedPoint() : null;
                updateLiveDataRegistration(2, showRedPointData);
                // safeUnbox turns a missing LiveData or a null value into false, which hides the
                // red point.
                showRedPoint = ViewDataBinding.safeUnbox(showRedPointData != null ? (Boolean) showRedPointData.getValue() : null);
            } else {
                showRedPoint = false;
            }
            if ((296 & dirtyFlags) != 0) {
                MutableLiveData showBubbleData = operationItemInfo != null ? operationItemInfo.isShowBubble() : null;
                updateLiveDataRegistration(3, showBubbleData);
                showBubble = ViewDataBinding.safeUnbox(showBubbleData != null ? (Boolean) showBubbleData.getValue() : null);
            } else {
                showBubble = false;
            }
            // The title comes from a plain getter, not a LiveData, so only a new item or a full
            // invalidation (288 = 256|32) rereads it.
            title = (288 & dirtyFlags) != 0 && operationItemInfo != null ? operationItemInfo.getTitle() : null;
            if ((304 & dirtyFlags) != 0) {
                MutableLiveData showBubbleImageData = operationItemInfo != null ? operationItemInfo.isShowBubbleImage() : null;
                updateLiveDataRegistration(4, showBubbleImageData);
                showBubbleImage = ViewDataBinding.safeUnbox(showBubbleImageData != null ? (Boolean) showBubbleImageData.getValue() : null);
            } else {
                showBubbleImage = false;
            }
        } else {
            showBubbleImage = false;
            showRedPoint = false;
            showBubble = false;
            title = null;
            iconUrl = null;
            drawable = null;
        }
        // 322 = 256|64|2, so the title color follows a new view model, a theme LiveData change or
        // a full invalidation; with no theme colors it is 0.
        long themeDirty = dirtyFlags & 322;
        int pick;
        if (themeDirty != 0) {
            LiveData<ThemeColors> themeLiveData = baseViewModel != null ? baseViewModel.getThemeLiveData() : null;
            updateLiveDataRegistration(1, themeLiveData);
            ThemeColors themeColors = themeLiveData != null ? (ThemeColors) themeLiveData.getValue() : null;
            if (themeColors != null) {
                pick = themeColors.pick("#FF181818", "#FFE0E0E0");
            } else {
                pick = 0;
            }
        } else {
            pick = 0;
        }
        if ((296 & dirtyFlags) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.bubbleTextView, showBubble);
        }
        if ((289 & dirtyFlags) != 0) {
            // The item's default drawable is passed along with the URL, and a null item gives null
            // for both.
            BindingAdaptersKt.loadImage(this.iconImage, iconUrl, null, drawable, null, null);
        }
        if ((dirtyFlags & 304) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.bubbleImage, showBubbleImage);
        }
        // Example: the red-point LiveData changes, so onChangeShowRedPoint sets bit 4 and the next
        // pass sees dirtyFlags 4. 317&4 and 292&4 are set, so only the red point is re-read and
        // shown or hidden. 289&4, 296&4, 304&4, 288&4 and 322&4 are all 0, so the icon, bubbles,
        // title and color stay untouched.
        if ((dirtyFlags & 292) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.redPoint, showRedPoint);
        }
        if ((288 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, title);
        }
        if (themeDirty != 0) {
            this.titleTextView.setTextColor(pick);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The indices match the updateLiveDataRegistration calls in executeBindings: 0 icon URL, 1
        // theme, 2 red point, 3 bubble and 4 bubble image. Each handler sets its own bit, and
        // unknown indices return false.
        switch (localFieldId) {
            case 0:
                return onChangeIconUrl((MediatorLiveData) object, fieldId);
            case 1:
                return onChangeViewState((ThemeState) object, fieldId);
            case 2:
                return onChangeShowRedPoint((MutableLiveData) object, fieldId);
            case 3:
                return onChangeShowBubble((MutableLiveData) object, fieldId);
            case 4:
                return onChangeShowBubbleImage((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler reacts only to a whole-object change (BR._all). Returning true lets
     * ViewDataBinding schedule a rebind, which refreshes just the views gated by that handler's
     * bit.
     */
    public final boolean onChangeIconUrl(MediatorLiveData<String> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
        }
    }

    public final boolean onChangeViewState(ThemeState object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
            return true;
        }
    }

    public final boolean onChangeShowRedPoint(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
            return true;
        }
    }

    public final boolean onChangeShowBubble(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
            return true;
        }
    }

    public final boolean onChangeShowBubbleImage(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
            return true;
        }
    }
}
