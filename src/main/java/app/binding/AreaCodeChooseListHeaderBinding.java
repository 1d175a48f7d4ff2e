/*
 * Binds a single section letter into the list header's text view. setLetter stores the letter,
 * sets bit 0x1 and requests a rebind. executeBindings copies the letter into letterText when that
 * bit or the invalidateAll bit 0x4 is set. The view model is stored and returned but has no effect
 * on the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.BR;
import areacode.AreaCodeChooseViewModel;

/** Binding of the letter header of the area code list: the section letter in its text view. */
public class AreaCodeChooseListHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView letterText;
    @Nullable
    protected String mLetter;
    @Nullable
    protected AreaCodeChooseViewModel mViewModel;
    /**
     * Dirty bits: 0x1 marks a new letter and 0x4 a full rebind. Starting at all ones keeps
     * hasPendingBindings true until the first bind.
     */
    private long mDirtyFlags = -1L;

    public AreaCodeChooseListHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and the letter text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private AreaCodeChooseListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.letterText = (TextView) bindings[1];
        // Both tags are cleared after being read; setRootTag then ties the root to this binding.
        this.letterText.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Returns true for the letter and viewModel ids, and false with no change for any other
        // id.
        if (BR.letter == variableId) {
            setLetter((String) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AreaCodeChooseViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setLetter(@Nullable String letter) {
        this.mLetter = letter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.letter);
        super.requestRebind();
    }

    @Nullable
    public String getLetter() {
        return mLetter;
    }

    /**
     * Sets no dirty bit and requests no rebind, since no view reads the view model.
     */
    public void setViewModel(@Nullable AreaCodeChooseViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public AreaCodeChooseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this layout observes no fields, so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is 0x1 | 0x4, so the text is set after a letter change or a full invalidate. For
        // example, setLetter("B") sets 0x1, 0x1 & 0x5 is nonzero, and letterText shows B. A null
        // letter clears the text.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(letterText, mLetter);
        }
    }
}
