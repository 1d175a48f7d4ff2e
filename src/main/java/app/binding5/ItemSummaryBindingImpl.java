/*
 * Binds a summary item whose ThemeState model is itself observed as LiveData in slot 0. The
 * model's theme value picks the image's drawable and the label's text colour, and the content
 * string sets the label text. Setters and the change callback OR bits into dirtyFlags under the
 * lock and request a rebind. executeBindings takes and clears those bits, then updates only the
 * views whose bits are set.
 */
package app.binding5;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import resources.BindingVariableIds;
import resources.GradientIds;
import theme.ThemeColors;
import theme.ThemeState;

public class ItemSummaryBindingImpl extends ItemSummaryBinding
{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all three views are found through their binding tags rather than by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags = -1L;

    public ItemSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // Three binding slots: container at 0, image at 1 and label at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, holding the ThemeState itself.
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (TextView) bindings[2]
        );
        this.container.setTag(null);
        this.image.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; both masks in executeBindings include it, so one
                // pass refreshes the drawable, the text colour and the text.
                dirtyFlags = 0x4L;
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
        if (BindingVariableIds.model == variableId) {
            setModel((ThemeState) variable);
        }
        else if (BindingVariableIds.content == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ThemeState Model) {
        // Registering in the setter moves the observer from the old model to the new one, so later
        // theme changes reach onChangeModel.
        updateLiveDataRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.model);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.content);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ThemeState) object, fieldId);
        }
        return false;
    }
    /**
     * A theme change reports _all and sets the same bit as setModel, so it takes the same rebind
     * path.
     */
    public final boolean onChangeModel(ThemeState Model, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeState Model = this.mModel;
        String Content = this.mContent;
        // 0x5 is the model bit or a full invalidate. For example, setContent alone sets only 0x2,
        // so this is 0 and the image and colour are left untouched.
        long modelDirty = 0x5L & dirtyFlags;
        int text181818 = 0;
        Drawable gradientDrawable = null;

        if (modelDirty != 0) {
                int iconNight = GradientIds.iconNight;
                int iconDay = GradientIds.iconDay;
                updateLiveDataRegistration(0, Model);
                ThemeColors themeColors = null;

                if (Model != null) {
                    themeColors = (ThemeColors) Model.getValue();
                }

                // A null model or a null theme value leaves the drawable null and the colour 0 for
                // the writes below.
                if (themeColors != null) {
                    gradientDrawable = themeColors.getDrawable(iconDay, iconNight);
                    text181818 = themeColors.getColor("#FF181818", "#FFE0E0E0");
                }
        }
        // 0x6 is the content bit or a full invalidate.
        long contentDirty = dirtyFlags & 0x6L;
        if (modelDirty != 0) {

                ImageViewBindingAdapter.setImageDrawable(image, gradientDrawable);

                label.setTextColor(text181818);
        }
        if (contentDirty != 0) {

                TextViewBindingAdapter.setText(label, Content);
        }
    }
}
