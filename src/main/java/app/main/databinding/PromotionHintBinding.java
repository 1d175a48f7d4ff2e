/*
 * Binds a promotion hint row. The container, title and both icons take their colors and drawables
 * from the view model's theme LiveData, and the title text and box icon visibility come from the
 * hints bean. Each setter, and each theme change, ORs a bit into mDirtyFlags and requests a
 * rebind; executeBindings then takes and clears those bits under the lock and updates only the
 * views whose bits are set. A tap on the container comes back to onClick, which passes the hint's
 * URL to the activity. Bits: 1 theme change, 2 view model, 4 hints bean, 8 activity, 16 full
 * invalidate.
 */
package app.main.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.main.callback.ClickHandler;
import com.zenmenix.android.component_main.MainActivity;
import com.zenmenix.android.lib_core.init.DataBasePromotionHintsBean;
import model.BaseViewModel;
import main.bus.BindingIds;
import main.bus.PromotionColorIds;
import theme.ThemeColors;
import theme.ThemeState;

public class PromotionHintBinding extends PromotionHintsBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Set of pending update bits, guarded by synchronized(this); the constructor's invalidateAll
     * replaces this initial value with 16 before any binding pass runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView iconView;
    /**
     * Created once in the constructor with source id 1 and attached to the container during a
     * full-invalidate pass; onClick does not look at the id.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    public PromotionHintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: 0 container, 1 icon, 2 title, 3 iconView. There are
        // no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PromotionHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the theme LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);
        // Clears the tags that mapBindings used to locate each bound view.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickHandler(this, 1);
        // Sets bit 16 so the first pass applies colors, text, visibility and the click listener
        // together.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass read the theme LiveData from the new model and move the
            // slot-0 observer onto it.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange when the slot-0 theme LiveData reports a change. Only the
     * all-fields id sets bit 1 and returns true; any other id returns false.
     */
    public final boolean onStateChanged(ThemeState theme, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        MainActivity mainActivity = this.mActivity;
        DataBasePromotionHintsBean promotionHints = this.mHintsBean;
        // Goes ahead only when both the activity and the hints bean are set; otherwise the tap
        // does nothing. Both are read at tap time, so setting either one later needs no rebind.
        if ((mainActivity != null ? 1 : null) != null && (promotionHints == null ? null : 1) != null) {
            mainActivity.clickDataBaseGuidingDialog(promotionHints.getUrl());
        }
    }

    @Override
    public void setActivity(@Nullable MainActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingIds.activity);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies the pending bits and resets them to zero inside the lock, so a change that
        // arrives during this pass sets fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseViewModel viewModel = this.mViewModel;
        DataBasePromotionHintsBean promotionHints = this.mHintsBean;
        Drawable drawableImageViewIcon = null;
        Drawable boxIconDrawable = null;
        Drawable backgroundDrawable = null;
        int textColor = 0;
        // Mask 19 covers bits 1, 2 and 16: theme change, new view model or full invalidate.
        // Example: setHintsBean alone leaves 4, and 19 & 4 is 0, so the theme block is skipped.
        long dirtyFlags2 = 19 & dirtyFlags;
        if (dirtyFlags2 != 0) {
            LiveData themeLiveData = null;
            if (viewModel != null) {
                themeLiveData = viewModel.getThemeLiveData();
            }
            // Points the slot-0 observer at the current model's theme LiveData; with no model,
            // null is registered.
            updateLiveDataRegistration(0, themeLiveData);
            ThemeColors theme = null;
            if (themeLiveData != null) {
                theme = (ThemeColors) themeLiveData.getValue();
            }
            // With no model or no theme value, textColor stays 0 and all three drawables stay
            // null, and those values are still applied below.
            if (theme != null) {
                // light value first, dark value second
                textColor = theme.getColor("#FFFFFFFF", "#FFF6F6F6");
                backgroundDrawable = theme.getDrawable(PromotionColorIds.backgroundLight, PromotionColorIds.backgroundDark);
                boxIconDrawable = theme.getDrawable(PromotionColorIds.boxIconLight, PromotionColorIds.boxIconDark);
                drawableImageViewIcon = theme.getDrawable(PromotionColorIds.iconLight, PromotionColorIds.iconDark);
            }
        }
        boolean displayBox = false;
        String tab = null;
        // Mask 20 covers bits 4 and 16: a new hints bean or a full invalidate. A null bean leaves
        // displayBox false and tab null, and both are still applied.
        long dirtyFlags3 = 20 & dirtyFlags;
        if (dirtyFlags3 != 0 && promotionHints != null) {
            displayBox = promotionHints.isDisplayBox();
            tab = promotionHints.getTab();
        }
        if (dirtyFlags2 != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, boxIconDrawable);
            this.title.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.container, backgroundDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawableImageViewIcon);
        }
        if (dirtyFlags3 != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.icon, displayBox);
            TextViewBindingAdapter.setText(this.title, tab);
        }
        // Bit 16 is set only by invalidateAll, so the listener is attached once per full
        // invalidate and not on each data change.
        if ((dirtyFlags & 16) != 0) {
            this.container.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit remains, including bit 8 from setActivity, which no block
            // in executeBindings tests.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for the view model, hints bean and activity ids, each passed to its setter.
        // Any other id returns false and nothing is stored.
        if (BindingIds.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        } else if (BindingIds.hintsBean == variableId) {
            setHintsBean((DataBasePromotionHintsBean) variable);
        } else {
            if (BindingIds.activity != variableId) {
                return false;
            }
            setActivity((MainActivity) variable);
        }
        return true;
    }

    @Override
    public void setHintsBean(@Nullable DataBasePromotionHintsBean hintsBean) {
        this.mHintsBean = hintsBean;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.hintsBean);
        super.requestRebind();
    }
}
