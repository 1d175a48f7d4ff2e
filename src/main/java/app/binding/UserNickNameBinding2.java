/*
 * Binds the nickname-editing page. Nine tagged slots fill the views of UserNickNameBinding, and
 * executeBindings wires three click listeners and copies the view model's nickname into the input.
 * Setters store the fragment or view model, set bit 0x1 and request a rebind. The listeners are
 * installed only on a full invalidate (bit 0x2), while the nickname text is rewritten on every
 * pass that has a view model. No LiveData is registered, so a later nickname change reaches the
 * input only when something else triggers a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.generated.BR;

/** Binding of component_usercenter_user_nick_name_layout: the views found by tag, handed to UserNickNameBinding. */
public class UserNickNameBinding2 extends UserNickNameBinding {
    private long mDirtyFlags = -1L;

    public UserNickNameBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and eight views at 1 to 8, passed up in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private UserNickNameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.google.android.material.appbar.AppBarLayout) bindings[8]
        );
        for (Object view : bindings) {
            if (view instanceof View) ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-invalidate bit; the constructor's call makes sure the listeners are set on
            // the first bind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.fragment == variableId) {
            setFragment((com.zenmenix.android.component_usercenter.userinfo.UserNickNameFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((usercenter.NickNameViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_usercenter.userinfo.UserNickNameFragment value) {
        // mFragment is the superclass field that all three click listeners read.
        this.mFragment = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable usercenter.NickNameViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, then tested outside it, so a setter
            // racing this pass sets a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        // the listeners read the fragment at tap time
        if ((dirtyFlags & 0x2L) != 0L) {
            // Each listener calls one fragment method and does nothing while the fragment is null.
            backButton.setOnClickListener(v -> { if (mFragment != null) mFragment.exitPage(); });
            submitText.setOnClickListener(v -> { if (mFragment != null) mFragment.submitNickname(); });
            clearButton.setOnClickListener(v -> { if (mFragment != null) mFragment.clearInput(); });
        }
        // Without a view model, the input keeps whatever it already holds.
        if (mViewModel != null) {
            // Reads the LiveData's current value once, so a null value passes null to setText.
            // This runs on every rebind, so a setter call after the user has typed replaces
            // differing typed text with the stored value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nicknameInput, mViewModel.getNickname().getValue());
        }
    }
}
