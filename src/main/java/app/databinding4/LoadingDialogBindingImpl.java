/*
 * Binds a LoadingDialog's message and content-visibility LiveData onto the message view using four
 * dirty bits: 1 visibility changed, 2 message changed, 4 new dialog, 8 full refresh. The LiveData
 * are registered inside executeBindings rather than in the setter, because they are fetched from
 * whichever dialog is current. Each rebind takes and clears the bits under the lock, then updates
 * only the parts whose masks match.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import app.BR;
import app.ViewIds;
import com.zenmenix.android.lib_core.dialog.LoadingDialog;
import com.zenmenix.android.lib_depend.widgets.loading.LoadingView;

@SuppressWarnings({ "FieldCanBeLocal", "ForLoopReplaceableByForEach" })
public class LoadingDialogBindingImpl extends LoadingDialogBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // -1 lasts only until the constructor's invalidateAll sets bit 8.
    public long dirtyFlags = -1L;

    static {
        // Only the LoadingView is found by id, at slot 2; slot 0, the content layout, and slot 1,
        // the message, are found through their tags.
        viewIdMap.put(ViewIds.loadingView, 2);
    }

    public LoadingDialogBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View rootView) {
        this(dataBindingComponent, rootView, ViewDataBinding.mapBindings(dataBindingComponent, rootView, 3, includedLayouts, viewIdMap));
    }

    public LoadingDialogBindingImpl(
        DataBindingComponent dataBindingComponent,
        View rootView,
        Object[] bindings
    ) {
        // Two observed fields: id 0 for the content-visibility LiveData, id 1 for the message
        // LiveData.
        super(
            dataBindingComponent,
            rootView,
            2,
            (TextView) bindings[1],
            (LoadingView) bindings[2],
            (ConstraintLayout) bindings[0]
        );
        this.messageView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean isVariableSet = false;

        if (BR.dialog == variableId) {
            setDialog((LoadingDialog) value);

            isVariableSet = true;
        }

        return isVariableSet;
    }

    @Override
    public void setDialog(@Nullable LoadingDialog dialog) {
        // The dialog itself is not observed; its LiveData are registered afresh on the next
        // executeBindings.
        this.dialog = dialog;

        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // These ids match the registrations made in executeBindings: 0 visibility, 1
                // message.
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeMessage((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeLoading(LiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeMessage(MutableLiveData<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        LiveData<Boolean> mutableLiveData;
        LiveData<String> mutableLiveData2;
        boolean isSafeUnboxed = false;
        String stringValue = null;

        long flags;

        LoadingDialog dialog;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        dialog = this.dialog;

        if ((15L & flags) != 0) {
            // Mask 13 is bits 1, 4 and 8; with flags 2 from a message update, 2&13 is 0, so
            // visibility is left alone.
            if ((13L & flags) != 0) {
                if (dialog != null) {
                    mutableLiveData = dialog.getContentVisibility();
                } else {
                    mutableLiveData = null;
                }

                // With a null dialog this unregisters the old observer; switching dialogs moves
                // observation to the new dialog's LiveData.
                updateLiveDataRegistration(0, mutableLiveData);

                Boolean visibleOrNotValue = (mutableLiveData != null) ? mutableLiveData.getValue() : null;
                // safeUnbox turns a null Boolean into false, so a missing dialog or value passes
                // false to setVisibleOrGone.
                isSafeUnboxed = ViewDataBinding.safeUnbox(visibleOrNotValue);
            }

            // Mask 14 is bits 2, 4 and 8; after setDialog flags are 4, matching both masks, so
            // both values are read.
            if ((14L & flags) != 0) {
                if (dialog != null) {
                    mutableLiveData2 = dialog.getMessage();
                } else {
                    mutableLiveData2 = null;
                }

                updateLiveDataRegistration(1, mutableLiveData2);

                stringValue = (mutableLiveData2 != null) ? mutableLiveData2.getValue() : null;
            }
        }

        if ((14L & flags) != 0) {
            // A missing dialog or unset message is passed to setText as null.
            TextViewBindingAdapter.setText(this.messageView, stringValue);
        }

        if ((13L & flags) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.messageView, isSafeUnboxed);
        }
    }
}
