/*
 * Binds a flipper card to an ArticleInfoOptions. setData stores it and marks bit 0x2,
 * invalidateAll marks bit 0x4, and a change in the theme LiveData that the data exposes marks bit
 * 0x1. executeBindings reads the current ThemeColors, derives five colors from pairs of color
 * strings and applies them to the icon, titleView, container, title, subtitle and content layout.
 * The corner radius and click listener are set only on a full invalidation, and a click on
 * titleView opens a mini page through the data when data is present.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.article.ArticleInfoOptions;
import events.ClickActionHandler;
import resources.BindingVariables;
import resources.ViewIds;
import theme.ThemeColors;

import com.zenmenix.android.lib_core.widgets.GabrielleViewFlipper;

public class FlipperBinding extends FlipperItemBinding implements ClickActionHandler.ClickActionListener {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Built with this binding as its listener and id 1, and attached only to titleView.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 means the theme LiveData changed, 0x2 means the data was replaced and 0x4 means a
     * full invalidation. The field starts with all bits set.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout container;

    static {
        sViewsWithIds.put(ViewIds.rightContainer, 7);
        sViewsWithIds.put(ViewIds.flipper, 8);
        sViewsWithIds.put(ViewIds.leftContainer, 9);
        sViewsWithIds.put(ViewIds.centerContainer, 10);
    }

    public FlipperBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Eleven slots: seven tagged views plus the three id-mapped containers and the flipper.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    public FlipperBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot order matters. objects[3] and objects[4] stay in this class as titleView and
        // container, while the rest go to FlipperItemBinding by position. One local field is
        // reserved for the theme LiveData.
        super(bindingComponent, view, 1, (View) objects[1], (ImageView) objects[2], (TextView) objects[5], (TextView) objects[6], (LinearLayout) objects[9], (LinearLayout) objects[10], (LinearLayout) objects[7], (GabrielleViewFlipper) objects[8], (ConstraintLayout) objects[0]);
        rootView.setTag(null);
        icon.setTag(null);
        titleView = (TextView) objects[3];
        titleView.setTag(null);
        container = (LinearLayout) objects[4];
        container.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        contentLayout.setTag(null);
        setRootTag(view);
        // Assigned before invalidateAll, so the listener exists before the first pass that
        // attaches it.
        clickListener = new ClickActionHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags) != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.articleInfo == variableId) {
            setData((ArticleInfoOptions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable ArticleInfoOptions data) {
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.articleInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    public final boolean onDataChanged(LiveData<ThemeColors> data, int fieldId) {
        // Only a LiveData value change marks the theme bit; other field ids return false.
        if (fieldId == BindingVariables.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataPickColor3 = 0;
        int dataPickColor4 = 0;
        int dataPickColor = 0;
        int dataPickColor1 = 0;
        int dataPickColor2 = 0;
        ArticleInfoOptions data = this.data;
        // Any of the three bits recomputes the colors. All five stay zero when data, its LiveData
        // or that LiveData's value is null, and those zeros are still applied below.
        if ((dirtyFlags & 0x7L) != 0) {

                ThemeColors dataTheme = null;
                LiveData<ThemeColors> dataThemeLiveData = null;

            if (data != null) {
                dataThemeLiveData = data.getThemeLiveData();
            }
            // Registers slot 0 again on every pass, so the binding follows whichever LiveData the
            // current data returns, including null after data is cleared.
            updateLiveDataRegistration(0, dataThemeLiveData);
            if (dataThemeLiveData != null) {
                dataTheme = dataThemeLiveData.getValue();
            }
            if (dataTheme != null) {
                dataPickColor3 = dataTheme.pickColor("#BBBBBB", "#E0E0E0");
                dataPickColor4 = dataTheme.pickColor("#FFFFFF", "#E0E0E0");
                dataPickColor = dataTheme.pickColor("#FF181818", "#FFE0E0E0");
                dataPickColor1 = dataTheme.pickColor("#FFF5F6F8", "#FF101012");
                dataPickColor2 = dataTheme.pickColor("#E6F2EFE9", "#E61F1F1F");
            }
        }
        // Only a full invalidation, as after construction, sets the fixed corner radius and the
        // click listener. A later setData with flags 0x2 skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdaptersKt.setCoRadius(this.rootView, 5.0f);
            this.titleView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdaptersKt.setTint(this.icon, dataPickColor4);
            BindingAdaptersKt.setDrawableTint(this.titleView, dataPickColor3);
            // Passes dataPickColor2 and 5.0f; the other arguments are null or zero.
            BindingAdaptersKt.applyBackground(this.container, null, dataPickColor2, 5.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.title.setTextColor(dataPickColor);
            this.subtitle.setTextColor(dataPickColor);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(dataPickColor1));
        }
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        ArticleInfoOptions data = this.data;
        boolean dataNotNull = data != null;
        if (dataNotNull) {
            data.openMiniPage();
        }
    }
}
