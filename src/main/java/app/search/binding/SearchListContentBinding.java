/*
 * Binds the search result list screen. Three view-model LiveData values drive the empty-state
 * views: noData, loading and themeColors, observed in slots 0, 1 and 2. Each change sets a bit in
 * dirtyFlags, and executeBindings re-reads only the values whose bits are set before applying
 * backgrounds, tints, text colours and visibility. The view-model setter and invalidateAll also
 * set bits and request a rebind, while the fragment is only stored. Bits used: 0x1 noData, 0x2
 * loading, 0x4 theme, 0x10 view model, 0x20 full refresh.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.attrs.BindingVariables;
import app.attrs.ViewIds;
import app.search.SearchListContentFragmentViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class SearchListContentBinding extends SearchListBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // 这里的key是子布局中resouce id，value则是在of intArray中的索引，用于快速找到存在index上的子view节点
        viewIdMap.put(ViewIds.refreshLayout, 5);
        // The refresh layout, result list and footer carry no binding tags and are found by id;
        // slots 0 to 4 come from tags.
        viewIdMap.put(ViewIds.resultList, 6);
        viewIdMap.put(ViewIds.refreshFooter, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x20.
     */
    public long dirtyFlags = -1L;

    public SearchListContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root at 0, empty image at 1, title at 2, subtitle at 3, count text at 4,
        // refresh layout at 5, result list at 6 and footer at 7.
        this(
                bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap)
        );
    }

    public SearchListContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 gives one observer slot each for noData, loading and themeColors.
        super(
                bindingComponent, root, 3, (ClassicsFooter) bindings[7],
                (SmartRefreshLayout) bindings[5], (ImageView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (RecyclerView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the tagged views are cleared; the views found by id keep their tags.
        this.rootLayout.setTag(null);
        this.emptyImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in all three masks (0x31, 0x32, 0x34), so the first bind sets every
            // property.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            //根据flags 来预判是否需要跟新
            return dirtyFlags != 0x0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings, and each
        // handler sets its own bit.
        switch (localFieldId) {
            case 0:
                return onNoDataChanged(
                        (androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId
                );
            case 1:
                return onRefreshingChanged(
                        (androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId
                );
            case 2:
                return onThemeChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        //绑定变量
        if (BindingVariables.fragment == variableId) {
            setFragment((com.zenmenix.android.component_search.search.SearchListContentFragment) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((SearchListContentFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
         long dirtyFlags;
        synchronized (this){
            // Copying and zeroing under the lock keeps any change made during the pass for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags =  0x0;

        }

        //data binding
        boolean noDataGetValueRootBoolean0 = false;
        boolean refreshingGetIsRefreshingRoot = false;
        int themeColorsThemeColorsRoot0 = 0;
        int themeColorsThemeColorsRoot1 = 0;
        SearchListContentFragmentViewModel viewModel = this.mViewModel;
        ThemeColors themeColors = null;
        int themeColorsThemeColorsRoot2 = 0;
        int themeColorsThemeColorsRoot4 = 0;

        // 0x37 is the union of the three masks. After setViewModel alone (0x10), all three
        // LiveData are read again and registered against the new view model.
        if ((dirtyFlags & 0x37L) != 0) {

            // With a null view model, null is registered and safeUnbox turns the null Boolean into
            // false. The same happens when noData holds null.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData noData = null;
                if (viewModel != null) {
                    // read viewModel.noData
                    noData = viewModel.getNoData();
                }
                // Registering slot 0 again moves the observer to the current view model's noData.
                updateLiveDataRegistration(0, noData);

                // read safeUnbox(viewModel.noData.getValue())
                noDataGetValueRootBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(
                        noData != null ? (Boolean) noData.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData refreshing = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    refreshing = viewModel.getLoading();
                }
                // Slot 1 follows the view model's loading LiveData, which this binding handles as
                // its refreshing value.
                updateLiveDataRegistration(1, refreshing);

                // read safeUnbox(viewModel.loading.getValue())
                refreshingGetIsRefreshingRoot = androidx.databinding.ViewDataBinding.safeUnbox(
                        refreshing != null ? (Boolean) refreshing.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData themeColors2 = null;
                if (viewModel != null) {
                    // read viewModel.themeColors
                    themeColors2 = viewModel.getThemeColors();
                }
                // Slot 2 follows themeColors, and its changes reach onThemeChanged.
                updateLiveDataRegistration(2, themeColors2);

                if (themeColors2 != null) {
                    // read viewModel.themeColors.getValue()
                    themeColors = (ThemeColors) themeColors2.getValue();
                }

                // Without a theme value all four colours stay 0; the title, subtitle and count
                // text share one text colour.
                if (themeColors != null) {
                    // root background
                    themeColorsThemeColorsRoot0 = themeColors.select("#FFFFFFFF", "#FF1F1F1F");
                    // empty image tint
                    themeColorsThemeColorsRoot1 = themeColors.select("#CCCCCC", "#4B4B4B");
                    // text color
                    themeColorsThemeColorsRoot2 = themeColors.select("FF999999", "FF747474");
                    // count text background
                    themeColorsThemeColorsRoot4 = themeColors.select("FFF5F6F8", "FF121212");
                }
            }
        }
        //根据逻辑运算的结果去更新ui
        if ((dirtyFlags & 0x34L) != 0) {
            //theme 更新各种资源
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(themeColorsThemeColorsRoot0));
            // When the theme is missing, setTint also receives 0.
            adapters.BindingAdaptersKt.setTint(this.emptyImage, themeColorsThemeColorsRoot1);
                this.titleText.setTextColor(themeColorsThemeColorsRoot2);
                this.subtitleText.setTextColor(themeColorsThemeColorsRoot2);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.countText, Converters.convertColorToDrawable(themeColorsThemeColorsRoot4));
                this.countText.setTextColor(themeColorsThemeColorsRoot2);
        }
        // All three empty-state views take the loading value directly, so the flag is true only
        // when loading holds true.
        if ((dirtyFlags & 0x32L) != 0) {
            // loading
            adapters.BindingAdaptersKt.setVisibleOrGone(this.emptyImage, refreshingGetIsRefreshingRoot);
            adapters.BindingAdaptersKt.setVisibleOrGone(this.titleText, refreshingGetIsRefreshingRoot);
            adapters.BindingAdaptersKt.setVisibleOrGone(this.subtitleText,
                refreshingGetIsRefreshingRoot);
        }
        // The count text's flag is true only when noData holds true.
        if ((dirtyFlags & 0x31L) != 0) {
            // no data
            adapters.BindingAdaptersKt.setVisibleOrGone(this.countText, noDataGetValueRootBoolean0);
        }
    }
    /**
     * Stores the fragment without setting a dirty bit or requesting a rebind, so this call alone
     * does not run executeBindings again.
     */
    public void setFragment(@Nullable com.zenmenix.android.component_search.search.SearchListContentFragment Fragment) {
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable SearchListContentFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes every LiveData block run in the next pass.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    //observe方式相关
    public final boolean onNoDataChanged(androidx.lifecycle.MutableLiveData<Boolean> NoDatagetBoolean0, int fieldId) {
        // Only an _all notification sets noData bit 0x1; returning true reports that a rebind is
        // needed.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false; 
    }
    public final boolean onRefreshingChanged(androidx.lifecycle.MutableLiveData<Boolean> RefreshingGetIsRefreshing, int fieldId) {
        // Only an _all notification sets loading bit 0x2, which reruns just the visibility of the
        // three empty-state views.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false; 
    }
    public final boolean onThemeChanged(theme.ThemeState ThemeColors, int fieldId) {
        // Only an _all notification sets theme bit 0x4, which reruns just the colour block.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false; 
    }
}
