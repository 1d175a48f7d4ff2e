/*
 * Binds a card whose background colour depends only on whether its text equals "people". The icon
 * and three text views are looked up by id, but no expression writes to them. setText marks bit
 * 0x1 and invalidateAll sets 0x2. executeBindings recomputes the background whenever either bit is
 * set and hands a colour string to applyBackgroundFromStrings on the inner ConstraintLayout.
 */
package app.binding5;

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

import adapters.BindingAdaptersKt;
import resources.BindingVariableIds;
import resources.ViewIds;

public class TextCardBindingImpl extends TextCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout cardLayout;

    static {
        // These four views are found by id at binding indices 2 to 5; rootLayout at 0 and
        // cardLayout at 1 are found by their binding tags.
        sViewsWithIds.put(ViewIds.icon, 2);
        sViewsWithIds.put(ViewIds.titleText, 3);
        sViewsWithIds.put(ViewIds.subtitleText, 4);
        sViewsWithIds.put(ViewIds.infoText, 5);
    }

    public TextCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public TextCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never receives a slot to handle.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (RelativeLayout) bindings[0]);
        // The inner layout that receives the background; only this subclass holds it.
        this.cardLayout = (ConstraintLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.text);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots there is nothing to react to, so every call returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        String backgroundColor = null;
        boolean isPeople = false;

        // 0x3 is the text bit or a full invalidate, so both setText and the first bind reach this
        // block.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null text is not "people", so it gets the other colour string. For example,
                // "people" selects the first string and "places" the second.
                isPeople = "people".equals(text);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (isPeople) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                if (isPeople) {
                    backgroundColor = "#0F1A5EE6";
                }
                else {
                    backgroundColor = "0FF34848";
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Only the colour string and a corner radius of 2.0f vary from the defaults; all
                // other style arguments are null or 0.
                BindingAdaptersKt.applyBackgroundFromStrings(cardLayout, null, backgroundColor, 2.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
        }
    }
}
