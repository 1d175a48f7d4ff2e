/*
 * Binds the column program screen: theme colors from the view model's theme live data go to the
 * divider, list background, title, subtitle and count views, and the title acts as a play-all
 * button. The theme live data occupies the single observed slot 0. Its changes set bit 0x1, a new
 * view model sets 0x4, a new fragment 0x2 and a full rebind 0x8. executeBindings reads and clears
 * these bits under the object's lock and updates only what the set bits require.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import audio.column.viewmodel.ColumnProgramViewModel;
import com.zenmenix.android.component_fm.column.ColumnProgramFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class ColumnProgramBindingImpl extends ColumnProgramBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Only the refresh layout, its header and footer and the empty view are found by id. The
        // root and the five other bound views are found through tags, which the constructor
        // clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.emptyView, 6);
        viewsWithIds.put(ViewIds.refreshLayout, 7);
        viewsWithIds.put(ViewIds.refreshHeader, 8);
        viewsWithIds.put(ViewIds.refreshFooter, 9);
    }

    @NonNull
    public final ConstraintLayout rootView;
    @Nullable
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public ColumnProgramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public ColumnProgramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed slot count; bindings[1] is the count view and bindings[2] the
        // title view, so slot numbers do not follow parameter order.
        super(bindingComponent, root, 1, (View) bindings[3], (ClassicsFooter) bindings[9], (ClassicsHeader) bindings[8], (SmartRefreshLayout) bindings[7], (RecyclerView) bindings[5], (RelativeLayout) bindings[6], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);

        this.divider.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);

        this.clickListener = new IndexedClickListener(this, 1);
        // Replaces the all-ones initial dirtyFlags with 0x8 so the first pass sets every color and
        // the title listener.
        invalidateAll();
    }

    /**
     * Handles slot 0, the theme live data: any change reported for all fields sets 0x1 and returns
     * true so a rebind follows; other field ids are ignored.
     */
    public final boolean onDataChanged(ThemeState theme, int fieldId) {
        if (fieldId != BindingVariables._all) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * The only listener calls the fragment's play-all handler. The fragment is read at click time,
     * and a null fragment ignores the click.
     */
    @Override
    public final void onIndexedClick(int index, View view) {
        ColumnProgramFragment fragment = this.fragment;
        if ((fragment != null) ? true : false) {
            fragment.onPlayAll();
        }
    }

    /**
     * Bit 0x2 is in none of the masks in executeBindings, so setting the fragment redraws nothing;
     * it matters only when the title is clicked.
     */
    @Override
    public void setFragment(@Nullable ColumnProgramFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BaseViewModel viewModel = this.viewModel;

        int divider = 0;
        int titleColor = 0;
        int titleDrawable = 0;
        int list = 0;
        int subtitle = 0;
        int titleDrawableTint = 0;
        int count = 0;

        // Theme colors are recomputed when the theme data or the view model changes
        if ((dirtyFlagsLocal & 0xdL) != 0L) {
            // Registering in slot 0 ties future theme changes to onDataChanged; with a null view
            // model the slot is cleared and no theme is observed.
            LiveData theme = (null != viewModel) ? viewModel.getThemeData() : null;
            updateLiveDataRegistration(0, theme);

            ThemeColors themeColors = (null != theme) ? (ThemeColors) theme.getValue() : null;

            // Without theme colors every value stays 0, and the block below still applies those
            // zeros.
            if (null != themeColors) {
                titleColor = themeColors.resolveColor("#FFFFFFFF", "#FFF6F6F6");
                divider = themeColors.resolveColor("#1A000820", "#14F1F3FA");
                titleDrawable = themeColors.resolveColor("#FF0050F2", "#FF173FD7");
                list = themeColors.resolveColor("#FFFFFFFF", "#FF1F1F1F");
                subtitle = themeColors.resolveColor("#FF2C9EFF", "#FF2368A2");
                titleDrawableTint = themeColors.resolveColor("#FFFFFF", "#B9B9B9");
                count = themeColors.resolveColor("#FF181818", "#FFE0E0E0");
            }
        }

        // Example: a theme change sets 0x1, and 0x1 & 0xd is nonzero, so all seven colors are
        // reapplied while the title listener is left alone.
        if ((dirtyFlagsLocal & 0xdL) != 0L) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(divider));
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(list));
            this.titleView.setTextColor(titleColor);
            BindingAdaptersKt.setDrawableTint(this.titleView, titleDrawableTint);
            BindingAdaptersKt.setShapeBackground(this.titleView, null, titleDrawable, 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            ViewBindingAdapter.setBackground(this.subtitleView, Converters.convertColorToDrawable(subtitle));
            this.subtitleView.setTextColor(titleColor);
            this.countView.setTextColor(count);
        }

        // The title click listener depends on no data, so it is attached only on the full rebind
        // from invalidateAll.
        if ((dirtyFlagsLocal & 0x8L) != 0L) {
            this.titleView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int indexedField, Object variable, int id) {
        switch (indexedField) {
            case 0:
                return onDataChanged((ThemeState) variable, id);
        }
        return false;
    }

    /**
     * Returns false for ids other than fragment and viewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;

        if (BindingVariables.fragment == variableId) {
            setFragment((com.zenmenix.android.component_fm.column.ColumnProgramFragment) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((audio.column.viewmodel.ColumnProgramViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Bit 0x4 lies in mask 0xd, so a new view model re-registers the theme live data and recolors
     * every view.
     */
    @Override
    public void setViewModel(@Nullable ColumnProgramViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
