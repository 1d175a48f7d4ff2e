/*
 * Binds the icon drawable of a login type object into an image view inside a constraint layout.
 * setLoginType stores the object and sets bit 0x1, and invalidateAll sets 0x2. executeBindings
 * clears the flags and applies the icon when either bit is set. No observable fields are
 * registered, so onFieldChange always returns false. A change inside the login type object only
 * shows after the object is set again or the binding is invalidated.
 */
package binding.generated;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onelogin.DurationConstants;

public class LoginIconBinding extends LoginTypeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    public  long pendingFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): loginType
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    public LoginIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root layout and slot 1 the icon view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LoginIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits, which is enough because executeBindings
                // tests 0x3.
                pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only DurationConstants.SEVEN is accepted; other ids return false.
        if (DurationConstants.SEVEN == variableId) {
            setLoginType((com.zenmenix.android.component_one_click_login.LoginTypeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginType(@Nullable com.zenmenix.android.component_one_click_login.LoginTypeInfo LoginType) {
        this.mLoginType = LoginType;
        synchronized(this) {
            // Bit 0x1 marks the login type as changed.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(DurationConstants.SEVEN);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a bit set during the update for
            // the next pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Starts as null, so a null login type clears the image view.
        android.graphics.drawable.Drawable loginTypeIconValueLoginTypeDrawable = null;
        com.zenmenix.android.component_one_click_login.LoginTypeInfo loginType = mLoginType;

        // 0x3 covers both the login type bit and the full-invalidation bit; the same test guards
        // the view update below.
        if ((dirtyFlags & 0x3L) != 0) {


                if (loginType != null) {
                    // read loginType.icon
                    loginTypeIconValueLoginTypeDrawable = loginType.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, loginTypeIconValueLoginTypeDrawable);
        }
    }
}
