/*
 * Makes the weekly screen's ImageView, on tap, ask the weekly fragment to dismiss its prompt
 * dialog. setFragment marks bit 0x1, and a full invalidation marks 0x2. executeBindings acts only
 * on 0x2, where it attaches the listener. The fragment is read when the tap happens.
 */
package weekly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenmenix.android.component_weekly.fragment.WeeklyFragment;
import listener.ClickListener;
import weekly.BR;

public class WeeklyFragmentBinding extends WeeklyFragmentBindingBase implements ClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Starts at -1 so the binding counts as pending until the first executeBindings.
     */
    public long dirtyFlags = -1;

    public WeeklyFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single binding slot holds the ImageView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    public WeeklyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[0]
        );
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, which is the bit executeBindings tests.
            dirtyFlags = 0x2L;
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
        if (BR.fragment == variableId) {
            setFragment((WeeklyFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable WeeklyFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings; the fragment matters only when onClick
            // reads it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is final, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reading the field at tap time means a later setFragment takes effect without a rebind.
        // With no fragment the tap is ignored.
        WeeklyFragment fragment = this.fragment;

        boolean fragmentJavaLangObjectNull = false;


        fragmentJavaLangObjectNull = (fragment) != (null);


        if (fragmentJavaLangObjectNull) {


            fragment.dismissPromptDialog();
        }
    }
}
