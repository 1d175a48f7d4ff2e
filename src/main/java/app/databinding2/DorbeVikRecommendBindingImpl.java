/*
 * Binds a DorbeVikRecommendInfo and a view model's theme into a recommendation header: the name
 * text and its color, and the clickability and visibility of mboundView3 and moreIcon. Setters and
 * the observed theme LiveData only OR bits into mDirtyFlags and request a rebind, and
 * executeBindings snapshots, clears and applies them. Bit 1 is the theme LiveData, 2 the recommend
 * info, 4 the view model and 8 a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;

import lannoto.BR;
import lannoto.MineTabViewModel;
import lannoto.ViewIds;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class DorbeVikRecommendBindingImpl extends DorbeVikRecommendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView3;
    /**
     * All bits are set at first. The constructor's invalidateAll narrows this to 8, which matches
     * both masks used below (10 and 13).
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The view with id ViewIds.more_text is looked up by id and returned in slot 4, which the
        // constructor casts to recyclerView.
        sparseIntArray.put(ViewIds.more_text, 4);
    }

    public DorbeVikRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound views, returned in bindings slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DorbeVikRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 is the ConstraintLayout mboundView0, 1 nameText, 2 moreIcon, 3 mboundView3 and
        // 4 recyclerView. The 1 passed up reserves observed field 0 for the theme LiveData.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[1], (RecyclerView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.moreIcon.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BR.recommendInfo == variableId) {
            // Ids other than recommendInfo and viewModel return false, and their value is ignored.
            setRecommendInfo((DorbeVikRecommendInfo) variable);
        } else if (BR.viewModel != variableId) {
            handled = false;
        } else {
            setViewModel((MineTabViewModel) variable);
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable MineTabViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setRecommendInfo(@Nullable DorbeVikRecommendInfo recommendInfo) {
        this.mRecommendInfo = recommendInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.recommendInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DorbeVikRecommendInfo dorbeVikRecommendInfo = this.mRecommendInfo;
        // Held as BaseViewModel, because only getThemeLiveData is needed and the view model
        // provides it through that type.
        BaseViewModel baseViewModel = this.mViewModel;
        long recommendDirty = dirtyFlags & 10;
        ThemeColors themeColors = null;
        int nameColor = 0;
        String name;
        boolean hasMore;
        int visibility;
        if (recommendDirty != 0) {
            int isMore;
            if (dorbeVikRecommendInfo != null) {
                isMore = dorbeVikRecommendInfo.isMore();
                name = dorbeVikRecommendInfo.getName();
            } else {
                name = null;
                isMore = 0;
            }
            // Only isMore() == 1 means more. Any other value, or a null info treated as 0, makes
            // mboundView3 and moreIcon GONE and all three views unclickable; a null info also
            // clears the name.
            hasMore = isMore == 1;
            if (recommendDirty != 0) {
                // Records the branch in the local copy only: 32 when there is more, 16 otherwise.
                dirtyFlags |= hasMore ? 32 : 16;
            }
            visibility = hasMore ? View.VISIBLE : View.GONE;
        } else {
            // These defaults never reach the views, because the writes below are gated by 10 &
            // dirtyFlags, the same bits as recommendDirty.
            name = null;
            visibility = View.VISIBLE;
            hasMore = false;
        }
        // 13 = 1|4|8, so the name color is recomputed on a theme change, a new view model or a
        // full invalidation, and it stays 0 when no colors are available.
        long themeDirty = 13 & dirtyFlags;
        if (themeDirty != 0) {
            LiveData<ThemeColors> themeLiveData = baseViewModel != null ? baseViewModel.getThemeLiveData() : null;
            updateLiveDataRegistration(0, themeLiveData);
            if (themeLiveData != null) {
                themeColors = (ThemeColors) themeLiveData.getValue();
            }
            if (themeColors != null) {
                nameColor = themeColors.pick("#FF181818", "#FF9F9F9F");
            }
        }
        // Example: setRecommendInfo with isMore() == 1 gives dirtyFlags 2. 10 & 2 makes
        // mboundView3 and moreIcon VISIBLE and all three views clickable, while 13 & 2 is 0, so
        // the name color is left as it was.
        if ((10 & dirtyFlags) != 0) {
            this.mboundView3.setClickable(hasMore);
            this.mboundView3.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(this.mboundView3, visibility);
            this.moreIcon.setClickable(hasMore);
            this.moreIcon.setVisibility(visibility);
            this.nameText.setClickable(hasMore);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if (themeDirty != 0) {
            this.nameText.setTextColor(nameColor);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0, the theme LiveData, is the only observed field.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewState((ThemeState) object, fieldId);
    }

    public final boolean onChangeViewState(ThemeState object, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 1. Returning true lets ViewDataBinding
        // schedule a rebind, and that rebind updates the name color alone.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
        }
    }
}
