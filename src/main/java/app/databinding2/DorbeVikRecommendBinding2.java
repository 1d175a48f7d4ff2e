/*
 * Binds a layout with a title, an icon, a "more" label and a recycler view to a
 * DorbeVikRecommendInfo and a MineTabViewModel. The "more" label and icon show only when the info
 * flags more items, and the title color comes from the view model's theme. Setters and the theme
 * observer OR bits into mDirtyFlags under a lock and request a rebind. executeBindings later
 * snapshots and clears those bits and touches only the views they select. Bit 0x1 is the theme
 * LiveData, 0x2 the info, 0x4 the view model and 0x8 a full invalidation.
 */
package app.databinding2;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

import lannoto.BR;
import lannoto.ViewIds;

public class DorbeVikRecommendBinding2 extends RecommendListBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view is mapped by id, into slot 4 of the bindings array; the other
        // four views are found through their layout tags.
        sViewsWithIds.put(ViewIds.recyclerView, 4);
    }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView moreText;

    public DorbeVikRecommendBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a five-element array, indices 0 to 4, which the next constructor casts
        // to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DorbeVikRecommendBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings fills with the
        // theme LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate views during mapping are cleared once each view is captured.
        this.rootLayout.setTag(null);
        this.moreText = (android.widget.TextView) bindings[3];
        this.moreText.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Queues the first full binding pass, replacing the all-ones initial flags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x8 alone makes every block in executeBindings
                // run, because masks 0xa and 0xd both include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids fall through to the else branch and return false, so the caller can
        // tell the variable was not consumed here.
        if (BR.recommendInfo == variableId) {
            setRecommendInfo((com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((lannoto.MineTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendInfo(@androidx.annotation.Nullable com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo RecommendInfo) {
        this.mRecommendInfo = RecommendInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 reruns only the info-driven views under mask 0xa; property listeners are
        // notified before the rebind request.
        notifyPropertyChanged(BR.recommendInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable lannoto.MineTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered in executeBindings; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(theme.ThemeState ViewModel, int fieldId) {
        // Only a change reported for BR._all or BR.themeState marks bit 0x1. Other ids return false
        // and queue no rebind.
        if (fieldId == BR._all || fieldId == BR.themeState) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and zeroed in one locked step, so a setter running during this pass sets
        // fresh bits that schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recommendInfoName = null;
        java.lang.String recommendInfoNameZenmenixAndroidComponentMineDorbevikInfoDorbeVikRecommendInfoName1 = null;
        com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo recommendInfo = mRecommendInfo;
        int recommendInfoIsMore = 0;
        model.BaseViewModel viewModel = mViewModel;
        theme.ThemeColors themeColors = null;
        int viewModelViewModelcColorTextColor = 0;
        int recommendInfoIsMoreViewVISIBLEViewGONE = 0;
        boolean recommendInfoIsMoreInt1 = false;

        // Mask 0xa runs this block when the info changed or on full invalidation; with a null
        // info, isMore stays 0 and the name stays null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (recommendInfo != null) {
                // read recommendInfo.isMore()
                recommendInfoIsMore = recommendInfo.isMore();
                // read recommendInfo.getName()
                recommendInfoNameZenmenixAndroidComponentMineDorbevikInfoDorbeVikRecommendInfoName1 = recommendInfo.getName();
            }


            // Only isMore equal to 1 counts as true: 1 gives VISIBLE and clickable views, while 0
            // or 2 give GONE and non-clickable ones.
            recommendInfoIsMoreInt1 = (recommendInfoIsMore) == (1);
            if((dirtyFlags & 0xaL) != 0) {
                if(recommendInfoIsMoreInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                recommendInfoIsMoreViewVISIBLEViewGONE = recommendInfoIsMoreInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
            recommendInfoName = recommendInfoNameZenmenixAndroidComponentMineDorbevikInfoDorbeVikRecommendInfoName1;
        }
        // Mask 0xd covers a theme change, a view model change and full invalidation, so the theme
        // LiveData is re-read and re-registered in each of those cases.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.LiveData themeLiveData = null;
            if (viewModel != null) {
                // read viewModel.getTheme()
                themeLiveData = viewModel.getTheme();
            }
            // Registering slot 0 makes later theme emissions arrive through onFieldChange; passing
            // null drops any earlier registration.
            updateLiveDataRegistration(0, themeLiveData);
            if (themeLiveData != null) {
                themeColors = (theme.ThemeColors) themeLiveData.getValue();
            }
            // If the view model, its theme LiveData or that LiveData's value is null, the color
            // stays 0 and that value is still applied to the title.
            if (themeColors != null) {
                viewModelViewModelcColorTextColor = themeColors.getColor("#FF181818", "#FF9F9F9F");
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.moreText.setClickable(recommendInfoIsMoreInt1);
            this.moreText.setVisibility(recommendInfoIsMoreViewVISIBLEViewGONE);
            // VdsAgent is told of the visibility change the binding makes on the "more" label.
            VdsAgent.onSetViewVisibility(this.moreText, recommendInfoIsMoreViewVISIBLEViewGONE);
            this.iconImage.setClickable(recommendInfoIsMoreInt1);
            this.iconImage.setVisibility(recommendInfoIsMoreViewVISIBLEViewGONE);
            this.titleText.setClickable(recommendInfoIsMoreInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, recommendInfoName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.titleText.setTextColor(viewModelViewModelcColorTextColor);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before any
     * binding runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
