/*
 * Binds a push dialog layout. The product's URL is shown as text, two views get fixed backgrounds
 * and click listeners, and the container gets rounded corners. Setters mark bits in mDirtyFlags
 * and request a rebind, and executeBindings applies only the parts that changed. Clicks go through
 * PositionClickListener instances that call onPositionClick with their position, and
 * onPositionClick forwards to whichever dialog object is held at that moment.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.BindingAdaptersKt;
import com.zenmenix.android.component_data.calvavio.dialog.CalvaVioPushDialog;
import com.zenmenix.android.component_data.info.ProductInfo;
import growing.clicks.PositionClickListener;
import app.resource.BindingIds;
import app.resource.ViewIds;

public class PushDialogBinding extends CalvaVioPushDialogBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with these ids go into slots 4 to 7 by id lookup; slots 0 to 3 are located by their
     * binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.dialogImage, 4);
        sViewsWithIds.put(ViewIds.dialogContent, 5);
        sViewsWithIds.put(ViewIds.dialogText, 6);
        sViewsWithIds.put(ViewIds.dialogButtons, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout container;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public PushDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    public PushDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4], (ConstraintLayout) bindings[5], (RelativeLayout) bindings[7], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[6]);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.confirmView.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit, and it alone triggers the listener and background
            // setup. That setup therefore runs on the first bind and after invalidateAll, not when
            // the product or dialog changes.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.dialog == variableId) {
            setDialog((CalvaVioPushDialog) variable);
        }
        else if (BindingIds.productInfo == variableId) {
            setProductInfo((ProductInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable CalvaVioPushDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings; the dialog is read only when a click
            // arrives, so changing it needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.dialog);
        super.requestRebind();
    }
    @Override
    public void setProductInfo(@Nullable ProductInfo ProductInfo) {
        this.mProductInfo = ProductInfo;
        synchronized(this) {
            // Bit 0x2, together with the full bit (mask 0x6), drives the URL text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.productInfo);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringValueCopyCoUrlIntparsestringConfirmCoActionTextandroidpatternsWebUrlMatcherurl = null;
        // Field
        ProductInfo productInfo = this.mProductInfo;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null product leaves the text null, so confirmView is given no text.
                if (productInfo == null) {
                    stringValueCopyCoUrlIntparsestringConfirmCoActionTextandroidpatternsWebUrlMatcherurl = null;
                } else {
                    // read productInfo.url
                    stringValueCopyCoUrlIntparsestringConfirmCoActionTextandroidpatternsWebUrlMatcherurl = productInfo.getUrl();
                }


        }
        if ((dirtyFlags & 0x4L) != 0) {
                this.titleView.setOnClickListener(this.mCallback1);
                // titleView and messageView get the same adapter call and differ only in the color
                // string passed.
                BindingAdaptersKt.applyBackgroundFromStrings(titleView, null, "#FFF1F1F2", 14.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
                this.messageView.setOnClickListener(this.mCallback2);
                BindingAdaptersKt.applyBackgroundFromStrings(messageView, null, "#FF7367F0", 14.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
                BindingAdaptersKt.setCoRadius(container, 20.0f);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.confirmView, stringValueCopyCoUrlIntparsestringConfirmCoActionTextandroidpatternsWebUrlMatcherurl);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, View el) {
        boolean productStateDkNull = false;
        CalvaVioPushDialog androidViewDatabindingifDialog = this.mDialog;

        // The dialog is read from the field at click time; a click that arrives while no dialog is
        // set does nothing.
        switch(position) {
            case 2: {
                productStateDkNull = (androidViewDatabindingifDialog) != (null);
                if(productStateDkNull) {
                    androidViewDatabindingifDialog.copyUrlToClipboard();
                }
                break;
            }
            case 1: {
                productStateDkNull = (androidViewDatabindingifDialog) != (null);
                if(productStateDkNull) {
                    androidViewDatabindingifDialog.dismissDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
