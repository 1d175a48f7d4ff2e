/*
 * Binds the user-location page: it maps six tagged slots into the views of UserLocationBinding and
 * installs a back-click listener on a full bind. setFragment and setViewModel store their value,
 * set bit 0x1 and request a rebind. Only the 0x2 bit from invalidateAll installs the listener. The
 * listener looks up the fragment when tapped, so a fragment set after that bind still receives the
 * click.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.generated.BR;

/** Binding of component_usercenter_user_location_layout: the views found by tag, handed to UserLocationBinding. */
public class UserLocationBinding2 extends UserLocationBinding {
    private long mDirtyFlags = -1L;

    public UserLocationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots; slot 3 is not passed up, and slot 0 is passed as the coordinator layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private UserLocationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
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
            // Sets 0x2, the one bit executeBindings tests, so the constructor's call leads to the
            // listener being installed.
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
            setFragment((com.zenmenix.android.component_usercenter.userinfo.UserLocationFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((usercenter.UserLocationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_usercenter.userinfo.UserLocationFragment value) {
        // locationFragment is the UserLocationBinding field that the back listener reads.
        this.locationFragment = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable usercenter.UserLocationViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered in this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, then tested outside it.
            mDirtyFlags = 0;
        }
        // Only a full invalidate passes this check: setter calls set 0x1, and 0x1 & 0x2 is 0, so
        // they do not replace the listener.
        if ((dirtyFlags & 0x2L) != 0L) {
            // While the fragment is null, a tap does nothing.
            backImage.setOnClickListener(v -> { if (locationFragment != null) locationFragment.goBack(); });
        }
    }
}
