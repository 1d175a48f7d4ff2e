/*
 * Binds a CalvaVioInfo record and a news view model onto a center item layout. Each setter stores
 * its value, sets a bit in mDirtyFlags and requests a rebind, and a change to the observed theme
 * LiveData sets another bit through onFieldChange. executeBindings takes and clears the bits under
 * the lock, then uses masks to refresh only the affected views. The info sets the copy-writing
 * text, colour, background and visibility plus the name text, while the theme sets the name
 * colour.
 */
package databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import app.news.viewmodel.DataTabPagerNewsViewModel;
import app.resource.BindingIds;
import app.resource.ViewIds;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_data.info.CalvaVioInfo;

public class CenterItemBindingImpl extends BaseCenterItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block with a single entry that places the recyclerList view in slot 3
     * of the mapped array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final LinearLayout linearRoot;
    @NonNull
    public final TextView copyWritingView;

    // Record previous field changes
    public long mDirtyFlags = -1L;

    /**
     * Bits in mDirtyFlags: 0x1 theme value, 0x2 view model, 0x4 center info, 0x8 full
     * invalidation. The initial -1L is replaced by 0x8 when the constructor calls invalidateAll.
     * Slots: 0 root, 1 name, 2 copy-writing, 3 list.
     */
    public CenterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CenterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field slot is slot 0, which executeBindings fills with the theme
        // LiveData and onFieldChange handles.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        this.linearRoot = (LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.copyWritingView = (TextView) bindings[2];
        this.copyWritingView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(ViewIds.recyclerList, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 is enough because it falls inside both masks used by executeBindings,
            // so every view refreshes.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than viewModel and data return false, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((DataTabPagerNewsViewModel) variable);
        } else if (BindingIds.data == variableId) {
            setCenterInfo((CalvaVioInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DataTabPagerNewsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to take and clear the flags,
            // so a value set during a pass stays dirty for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setCenterInfo(@Nullable CalvaVioInfo centerInfo) {
        this.centerInfo = centerInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeStyle(ThemeState themeLiveData, int fieldId) {
        // Only the style property marks bit 0x1; other property ids return false and trigger no
        // refresh.
        if (fieldId == BindingIds.style) {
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
            // Flags are copied and cleared in one locked step, then each field is read once for
            // this pass.
            mDirtyFlags = 0;
        }
        BaseViewModel dataTabPagerNewsViewModel = viewModel;
        CalvaVioInfo calvaVioInfo = centerInfo;
        String dataCopyWriting = null;
        int colorResInt0 = 0;
        boolean dataCopyWritingNotEmpty = false;
        String dataName = null;
        int dataRightTextColorDataRightTextColorIntInt0 = 0;
        int dataRightBackground = 0;

        // 0xb covers theme, view model and full invalidation. Each match re-registers slot 0 on
        // the current view model's theme LiveData, so swapping the view model changes which theme
        // is watched.
        if ((dirtyFlags & 0xbL) != 0) {

            LiveData viewModelThemeLiveData = null;
            if (dataTabPagerNewsViewModel != null) {
                // read viewModel.themeLiveData
                viewModelThemeLiveData = dataTabPagerNewsViewModel.getThemeLiveData();
            }
            updateLiveDataRegistration(0, viewModelThemeLiveData);

            ThemeColors Style = null;
            if (viewModelThemeLiveData != null) {
                // read viewModel.themeLiveData.getValue()
                Style = (ThemeColors) viewModelThemeLiveData.getValue();
            }

            // A null view model, LiveData or value leaves colorResInt0 at 0, and that 0 is still
            // applied as the name colour.
            if (Style != null) {
                // read Style.getColor("#FF181818", "#FFE0E0E0")
                colorResInt0 = Style.getColor("#FF181818", "#FFE0E0E0");
            }
        }
        // 0xc covers center info and full invalidation. Null info keeps the defaults: null texts,
        // colour and background 0, and copy-writing hidden because TextUtils.isEmpty(null) is
        // true; an empty string hides it as well.
        if ((dirtyFlags & 0xcL) != 0) {

            if (calvaVioInfo != null) {
                // read data.copyWriting
                dataCopyWriting = calvaVioInfo.getCopyWriting();
                // read data.rightTextColorInt
                dataRightTextColorDataRightTextColorIntInt0 = calvaVioInfo.getRightTextColorInt();
                // read data.rightBackground
                dataRightBackground = calvaVioInfo.getRightBackground();
                // read data.name
                dataName = calvaVioInfo.getName();
            }

            // read !TextUtils.isEmpty(data.copyWriting)
            dataCopyWritingNotEmpty = !TextUtils.isEmpty(dataCopyWriting);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            copyWritingView.setTextColor(dataRightTextColorDataRightTextColorIntInt0);
            TextViewBindingAdapter.setText(copyWritingView, dataCopyWriting);
            BindingAdaptersKt.visibleOrGone(copyWritingView, dataCopyWritingNotEmpty);
            BindingAdaptersKt.applyBackground(copyWritingView, null, dataRightBackground, null, 4.0F, null, null, 4.0F, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            TextViewBindingAdapter.setText(nameView, dataName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            nameView.setTextColor(colorResInt0);
        }
    }
}
