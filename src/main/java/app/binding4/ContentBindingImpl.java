/*
 * Resolves the layout's views, records what changed in a bit mask and reapplies only the affected
 * view updates when executeBindings runs. Bits 0x1 and 0x2 mark changes in the share-enabled and
 * save-result LiveData, observed in slots 0 and 1; bit 0x4 marks a new view model and 0x8 a full
 * invalidation. Setters and change callbacks set bits under the instance lock and request a
 * rebind; executeBindings takes and clears the mask, then reads the LiveData and updates
 * visibility and background.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import app.poster.BR;
import app.poster.ViewIds;
import poster.dialog.GeneratePosterViewModel;

public class ContentBindingImpl extends ContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.titleText, 5);
        sViewsWithIds.put(ViewIds.iconFifth, 6);
        sViewsWithIds.put(ViewIds.iconFourth, 7);
        sViewsWithIds.put(ViewIds.iconFirst, 8);
        sViewsWithIds.put(ViewIds.iconSixth, 9);
        sViewsWithIds.put(ViewIds.iconThird, 10);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 0x8
     * before any binding pass.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    public ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves the two LiveData observer slots used by
        // updateLiveDataRegistration(0) and (1).
        super(bindingComponent, root, 2, (RelativeLayout) bindings[1], (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[7], (ImageView) bindings[4], (ImageView) bindings[9], (ImageView) bindings[10], (TextView) bindings[5], (TextView) bindings[2], (RelativeLayout) bindings[3]);
        this.container.setTag(null);
        this.iconSecond.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The second argument is the change type forwarded by onFieldChange; only BR._all sets bit
     * 0x2, and returning true tells the base class a rebind is needed.
     */
    public final boolean onSecondLiveDataChanged(MutableLiveData<Boolean> mutableLiveData, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GeneratePosterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the mask under the setters' lock means a change arriving during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }

        final GeneratePosterViewModel viewModel = this.viewModel;
        boolean shareEnabled = false;
        boolean saveResult = false;
        boolean invertSaveResult = false;

        // Example: when only the save-result LiveData has changed the mask is 0x2, so this block
        // runs, the 0xd branch is skipped and only the save result is re-read; the background and
        // subtitle stay untouched.
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                final LiveData<Boolean> shareEnabledLiveDataRef = viewModel != null ? viewModel.getShareEnabledLiveData() : null;
                updateLiveDataRegistration(0, shareEnabledLiveDataRef);
                // safeUnbox turns a null value into false, so a missing view model or unset
                // LiveData hides the subtitle.
                shareEnabled = safeUnbox(shareEnabledLiveDataRef != null ? shareEnabledLiveDataRef.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                final LiveData<Boolean> saveResultLiveDataRef = viewModel != null ? viewModel.getSaveResultLiveData() : null;
                updateLiveDataRegistration(1, saveResultLiveDataRef);
                saveResult = safeUnbox(saveResultLiveDataRef != null ? saveResultLiveDataRef.getValue() : null);
                invertSaveResult = safeUnbox(!saveResult);
            }
        }

        // Only a full invalidation sets 0x8, so this fixed background is applied after
        // construction or invalidateAll, not on data changes.
        if ((8L & dirtyFlags) != 0L) {
            BindingAdaptersKt.applyBackgroundFromStrings(this.container, null, null, null, null, null, null, null, 0.6f, "#A5999999", null, 0, 0, 0.0f, 0.0f, 0.0f);
        }

        if ((0xeL & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.iconSecond, invertSaveResult);
            BindingAdaptersKt.setVisibleOrGone(this.footerLayout, saveResult);
        }

        if ((0xdL & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.subtitleText, shareEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, discarding pending bits, but 0x8 is in every mask so the
            // whole pass still runs.
            this.mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int propertyId, Object property, int changeType) {
        switch (propertyId) {
            case 0:
                return onFirstLiveDataChanged((MutableLiveData<Boolean>) property, changeType);
            case 1:
                return onSecondLiveDataChanged((MutableLiveData<Boolean>) property, changeType);
        }
        return false;
    }

    @Override
    public boolean setVariable(int propertyId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.viewModel == propertyId) {
            setViewModel((GeneratePosterViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onFirstLiveDataChanged(MutableLiveData<Boolean> mutableLiveData, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
