/*
 * Loads the image for a top-right menu into its single ImageView, taking the URL from a LiveData
 * that the bound menu info exposes. Setting the menu info, a LiveData change or a full
 * invalidation each sets a bit in dirtyFlags and asks for a rebind. executeBindings then takes and
 * clears the flags, points observer slot 0 at the current URL LiveData and reloads the image. The
 * bits are 0x1 for a LiveData change, 0x2 for a new menu info and 0x4 for a full invalidation.
 */
package weekly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import adapters.BindingAdaptersKt;
import com.zenmenix.android.component_weekly.info.TopRightMenuInfo;
import weekly.BR;

public class TopRightMenuBinding extends MenuBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    public long dirtyFlags = -1;

    public TopRightMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots are mapped: index 0 is the FrameLayout root and index 1 is the menu
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    public TopRightMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because only the URL LiveData is observed, in slot 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
        );
        this.menuIcon.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, which lies inside mask 7, so the first executeBindings loads the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits, and 0x4 alone still passes the mask-7
            // test, so everything is rebound.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "CheckResult", "RedundantCast", "SingleStatementInBlock"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, which tells the caller that this layout has no such
        // variable.
        if (BR.menuInfo == variableId) {
            setMenuInfo((TopRightMenuInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMenuInfo(@Nullable TopRightMenuInfo MenuInfo) {
        this.mMenuInfo = MenuInfo;
        synchronized (this) {
            // Bit 0x2 lies inside mask 7, so a new menu info makes executeBindings fetch its URL
            // LiveData again and reload the image.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.menuInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only slot, and executeBindings registers the menu's URL LiveData
                // there.
                return onMenuImageUrlChanged((MediatorLiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onMenuImageUrlChanged(MediatorLiveData<String> MenuImageUrl, int fieldId) {
        // Only BR._all counts as a change; any other field id returns false and marks nothing
        // dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another rebind instead of being lost.
            this.dirtyFlags = 0;
        }
        com.zenmenix.android.component_weekly.info.TopRightMenuInfo menuInfo = this.mMenuInfo;
        LiveData<String> menuImageUrl = null;
        java.lang.String menuImageUrlGetValue = null;

        // Mask 7 is 0x1|0x2|0x4. For example, a new menu info alone gives 0x2 & 7 = 2, so the URL
        // is read again.
        if ((dirtyFlags & 7) != 0) {


            if (menuInfo != null) {
                menuImageUrl = menuInfo.getMenuImageUrl();
            }
            // This runs even when the LiveData is null, so slot 0 follows whatever the current
            // menu info exposes, including nothing.
            updateLiveDataRegistration(0, menuImageUrl);


            if (menuImageUrl != null) {
                menuImageUrlGetValue = menuImageUrl.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {

            // menuImageUrlGetValue stays null when there is no menu info, no LiveData or no value
            // yet, and the null is passed to loadImage unchanged.
            BindingAdaptersKt.loadImage(this.menuIcon, menuImageUrlGetValue, null, null, null, null);
        }
    }
}
