/*
 * Makes the header's single ImageView, on tap, ask the weekly detail fragment to dismiss its
 * dialog. setFragment stores the fragment and marks bit 0x2, and a full invalidation marks 0x4.
 * executeBindings acts only on 0x4, where it attaches the listener. The fragment is read when the
 * tap happens.
 */
package weekly.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.weekly.WeeklyDetailViewModel;
import com.zenmenix.android.component_weekly.fragment.WeeklyDetailFragment;
import listener.ClickListener;
import weekly.BR;

public class WeeklyDetailHeaderBinding extends DetailBinding implements ClickListener.ClickHandler {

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

    public WeeklyDetailHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single binding slot holds the ImageView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    public WeeklyDetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[0]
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
            // Only 0x4 is set, which is the one bit executeBindings tests.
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
        if (BR.viewModel == variableId) {
            setViewModel((WeeklyDetailViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((WeeklyDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No dirty bit and no rebind request: the value is only stored in mDetailItem, and
     * executeBindings does not read it.
     */
    public void setViewModel(@Nullable WeeklyDetailViewModel ViewModel) {
        this.mDetailItem = ViewModel;
    }

    @Override
    public void setFragment(@Nullable WeeklyDetailFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // Bit 0x2 is not tested in executeBindings. Its only effect is a pass with nothing to
            // rebind, because the fragment is read at tap time.
            dirtyFlags |= 0x2L;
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
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A fragment set after the listener was attached still gets the tap. With no fragment the
        // tap is ignored.
        WeeklyDetailFragment fragment = this.mFragment;

        boolean fragmentJavaLangObjectNull = false;


        fragmentJavaLangObjectNull = (fragment) != (null);


        if (fragmentJavaLangObjectNull) {


            fragment.dismissDialog();
        }
    }
}
