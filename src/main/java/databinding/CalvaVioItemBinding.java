/*
 * Binds one list row to a CalvaVioInfo. The constructor maps the inflated views into a slot array,
 * clears their binding tags and marks everything dirty. executeBindings later copies the info's
 * copy-writing text, text color, background and name onto the views. setInfo and invalidateAll
 * share mDirtyFlags under this object's lock: each sets a bit and asks for a rebind.
 * executeBindings takes and clears the whole word at once, so bits set while a pass runs wait for
 * the next one. The view model is stored, but no binding here reads it.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.BindingIds;
import app.resource.ViewIds;

public class CalvaVioItemBinding extends CalvaVioItemBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sparseIds = new android.util.SparseIntArray();
    static {
        // The RecyclerView carries no binding tag, so it is found by id and put in slot 3. Slots 0
        // to 2 come from the tagged views, which is why mapBindings is asked for 4 slots.
        sparseIds.put(ViewIds.recyclerView, 3);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView copyWritingView;

    public CalvaVioItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
    }
    public CalvaVioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which matches the empty
        // onFieldChange below. Slot 3 is passed as the RecyclerView and slot 1 as the emptyText
        // view.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the layout's binding markers once the views have been captured
        // into fields.
        this.rootLayout.setTag(null);
        this.copyWritingView = (android.widget.TextView) bindings[2];
        this.copyWritingView.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Setting the invalidate bit here makes the first executeBindings apply every binding,
        // including the fixed root background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but both masks in executeBindings (0x6 and 0x4) include it,
                // so every binding reruns without the info bit 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so the flag word alone decides whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel or info returns false, so the caller can tell that this
        // layout does not use the variable.
        if (BindingIds.viewModel == variableId) {
            setViewModel((calvavio.CalvaVioViewModel) variable);
        }
        else if (BindingIds.info == variableId) {
            setInfo((com.zenmenix.android.component_data.info.CalvaVioInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable calvavio.CalvaVioViewModel viewModel) {
        // Only stores the view model: no flag is set and no rebind is requested, because no
        // expression in executeBindings reads it.
        this.mViewModel = viewModel;
    }
    @Override
    public void setInfo(@Nullable com.zenmenix.android.component_data.info.CalvaVioInfo Info) {
        this.mInfo = Info;
        // The bit is set under the same lock that executeBindings uses to take and clear the word,
        // so a change made during a pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.info);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to handle.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then zeros the flags in one locked step; the rest of the method works on
            // the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenmenix.android.component_data.info.CalvaVioInfo info = this.mInfo;
        int infoTextColor = 0;
        java.lang.String infoCopyWriting = null;
        int infoRightBackground = 0;
        java.lang.String infoName = null;
        boolean infoCopyWritingEmptyTextCopyWritingIsEmpty = false;

        // This block runs on bit 0x2 (info) or bit 0x4 (invalidate). With a null info the locals
        // keep their defaults: color 0, null text, background 0, null name, and a false visibility
        // test.
        if ((dirtyFlags & 0x6L) != 0) {
            if (info != null) {
                // read info.copyWriting
                infoCopyWriting = info.getCopyWriting();
                // read info.rightTextColorInt
                infoTextColor = info.getRightTextColorInt();
                // read info.rightBackground
                infoRightBackground = info.getRightBackground();
                // read info.name
                infoName = info.getName();
            }
            // read !android.text.TextUtils.isEmpty(info.copyWriting)
            infoCopyWritingEmptyTextCopyWritingIsEmpty = !android.text.TextUtils.isEmpty(infoCopyWriting);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.copyWritingView.setTextColor(infoTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyWritingView, infoCopyWriting);
            // For example, a copyWriting of "" or null gives false, and "Sale" gives true; the
            // result is passed to setVisibleOrGone.
            adapters.BindingAdaptersKt.setVisibleOrGone(this.copyWritingView, infoCopyWritingEmptyTextCopyWritingIsEmpty);
            // Only rightBackground varies between passes; every other argument to applyBackground
            // is a constant.
            adapters.BindingAdaptersKt.applyBackground(this.copyWritingView, null, infoRightBackground, null, 4.0f, null, null, 4.0f, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, infoName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The root background is constant, so it is applied only on an invalidate pass (bit
            // 0x4), not when info alone changes.
            adapters.BindingAdaptersKt.applyBackgroundFromStrings(this.rootLayout, null, "#ffffff", null, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): info
        flag 2 (0x4L): null
    flag mapping end*/
}
