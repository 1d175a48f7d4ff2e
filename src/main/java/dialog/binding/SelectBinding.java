/*
 * Binds the select dialog's views to a SelectViewModel and routes its two button clicks to a
 * SelectDialog. Setting the view model, or a change in one of its four observed LiveData values,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags
 * and updates only the views whose mask matches. Button listeners and the container's corner
 * radius are set once, on the full invalidation the constructor triggers.
 */
package dialog.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.click.PositionClickListener;
import app.dialog.select.SelectViewModel;
import com.zenmenix.android.component_dialog.select.SelectDialog;
import dialog.BR;

/**
 * Binds the select dialog: title, message, and the start (confirm) and end (cancel) buttons with
 * their style-dependent backgrounds and text colors.
 */
public class SelectBinding extends SelectDialogBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Built with ids 1 and 2 and this binding as the callback, so clicks arrive in onItemClick.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    /* flag mapping
        flag 0 (0x1L): viewModel.startBg
        flag 1 (0x2L): viewModel.startTextColor
        flag 2 (0x4L): viewModel.endBg
        flag 3 (0x8L): viewModel.endTextColor
        flag 4 (0x10L): dialog
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 6 tagged views under root into the array the other constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields: the four LiveData values in flags 0 to 3.
        super(bindingComponent, root, 4
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clearing the tags that mapBindings read, then calling setRootTag, links the root to this
        // binding.
        this.backgroundView.setTag(null);
        this.titleText.setTag(null);
        this.cancelText.setTag(null);
        this.listContainer.setTag(null);
        this.confirmText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Sets flag 0x40, so the first executeBindings runs every step, including the one-time
        // listener and radius setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than adding to them; 0x40 alone matches every mask in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.viewModel and BR.vm share id 4, so either name reaches setViewModel; any other id
        // returns false.
        if (BR.dialog == variableId) {
            setDialog((SelectDialog) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SelectViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDialog(@Nullable SelectDialog Dialog) {
        // Sets no dirty flag, because the dialog is read only when a button is clicked.
        this.dialog = Dialog;
    }

    @Override
    public void setViewModel(@Nullable SelectViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every viewModel-dependent mask, so all texts, colors and backgrounds are
            // refreshed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 to 3 with a whole-value change (BR._all) are handled. E.g. a change in
        // startTextColor gives localFieldId 1 and bit 0x2. That bit matches only the 0x62 mask, so
        // just confirmText's color is redone.
        if (localFieldId < 0 || localFieldId > 3 || fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change made while binding sets new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectViewModel viewModel = this.viewModel;
        LiveData<Drawable> startBg = null;
        LiveData<Integer> startTextColor = null;
        LiveData<Drawable> endBg = null;
        LiveData<Integer> endTextColor = null;
        if (viewModel != null) {
            startBg = viewModel.getStartBg();
            startTextColor = viewModel.getStartTextColor();
            endBg = viewModel.getEndBg();
            endTextColor = viewModel.getEndTextColor();
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Moves the slot 0 observer onto the current LiveData, dropping the one from a
            // previous view model.
            updateLiveDataRegistration(0, startBg);
            // A null background value clears the button's background.
            ViewBindingAdapter.setBackground(this.confirmText, startBg != null ? startBg.getValue() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            updateLiveDataRegistration(1, startTextColor);
            Integer color = startTextColor != null ? startTextColor.getValue() : null;
            // A null color leaves the text color as it was, unlike the background.
            if (color != null) {
                this.confirmText.setTextColor(color);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            updateLiveDataRegistration(2, endBg);
            ViewBindingAdapter.setBackground(this.cancelText, endBg != null ? endBg.getValue() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            updateLiveDataRegistration(3, endTextColor);
            Integer color = endTextColor != null ? endTextColor.getValue() : null;
            if (color != null) {
                this.cancelText.setTextColor(color);
            }
        }
        // Title, message and button texts are not LiveData, so they change only when the view
        // model is set or on full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {
            String title = viewModel != null ? viewModel.getTitle() : null;
            CharSequence message = viewModel != null ? viewModel.getMessage() : null;
            TextViewBindingAdapter.setText(this.titleText, title);
            // Without a view model, both visibility calls get false.
            BindingAdaptersKt.setVisibleOrGone(this.titleText, viewModel != null && viewModel.getHasTitle());
            TextViewBindingAdapter.setText(this.hintText, message);
            BindingAdaptersKt.setVisibleOrGone(this.hintText, viewModel != null && viewModel.getHasMessage());
            TextViewBindingAdapter.setText(this.confirmText, viewModel != null ? viewModel.getConfirmText() : null);
            TextViewBindingAdapter.setText(this.cancelText, viewModel != null ? viewModel.getCancelText() : null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.confirmText.setOnClickListener(mCallback1);
            this.cancelText.setOnClickListener(mCallback2);
            BindingAdaptersKt.setCoRadius(this.listContainer, 8.0F);
        }
    }

    /**
     * Id 1 is the start button, which shows confirmText and runs the confirm listener; id 2 is the
     * end button, which shows cancelText and runs the cancel listener.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        SelectDialog dialog = this.dialog;
        // Clicks before setDialog, or after it is set to null, do nothing.
        if (dialog == null) {
            return;
        }
        if (sourceId == 1) {
            dialog.invokeStartCallback();
        } else if (sourceId == 2) {
            dialog.invokeEndCallback();
        }
    }
}
