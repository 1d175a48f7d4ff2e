/*
 * Binds the empty play list layout, which has no variables and observes no data. The constructor
 * maps four views and calls invalidateAll, so the first executeBindings pass rounds the icon's
 * corners and loads a placeholder drawable into it. Later passes do nothing unless invalidateAll
 * sets bit 0x1 again.
 */
package app.binding2;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdaptersKt;
import app.generated2.DrawableIds;
import app.generated2.ViewIds;

public class PlayListEmptyBindingImpl extends PlayListEmptyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        // The divider and title text are found by id into slots 2 and 3; slots 0 and 1 are found
        // by binding tag.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(ViewIds.divider, 2);
        viewsWithIds.put(ViewIds.textTitle, 3);
    }


    public long dirtyFlags = -1;

    public PlayListEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public PlayListEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.view.View) bindings[2], (android.widget.TextView) bindings[3]
        );
        this.iconView.setTag(null);
        this.container.setTag(null);

        setRootTag(root);

        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdaptersKt.setCoRadius(this.iconView, 3.0f);
            android.widget.ImageView iconView = this.iconView;
            Context context = iconView.getContext();
            int placeholder = DrawableIds.placeholderImage;
            // Passes a null image source and the placeholder drawable in two argument positions,
            // fetching it separately for each.
            BindingAdaptersKt.loadImage(iconView, null, AppCompatResources.getDrawable(context, placeholder),
                    AppCompatResources.getDrawable(this.iconView.getContext(), placeholder), null, null);
        }
    }
}
