/*
 * Binds the message list page to its view model and fragment through a dirty-bit mask: 0x1 means
 * the observed theme LiveData changed, 0x2 the fragment was set, 0x4 the view model was set, and
 * 0x8 a full invalidate. Setters and onChangeObservable OR bits in under the lock, requestRebind
 * schedules executeBindings, and executeBindings takes and clears the mask, then reapplies only
 * the groups whose bits are set: theme colors for 0xd, top padding for 0xc, the image's click
 * listener for 0x8. Clicks on the image reach onClick, which calls finishPage on the current
 * fragment.
 */
package message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import callback.GeneratedClickListener;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import values.BR;
import app.values.BindingIds;
import app.message.list.MessageViewModel;

import com.zenmenix.android.component_message.message.MessageFragment;

public class MessageFragmentBindingImpl extends MessageFragmentBinding implements GeneratedClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(BindingIds.refreshLayout, 4);
        sViewsWithIds.put(BindingIds.recyclerView, 5);
        sViewsWithIds.put(BindingIds.footer, 6);
        sViewsWithIds.put(BindingIds.loadingLayout, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public long mDirtyFlags = -1L;

    public MessageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MessageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves index 0 for the theme LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Created once and attached to the image only on the full-invalidate pass; onClick ignores
        // the source id 1.
        mCallback1 = new GeneratedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8L is the full-invalidate bit, which every branch in executeBindings tests, so
                // the next pass rebinds everything.
                mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.zenmenix.android.component_message.message.MessageFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_message.message.MessageFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // No binding expression tests 0x2, so setting the fragment changes no view; onClick
            // reads the field when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MessageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeObservable((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeObservable(ThemeState observable, int fieldId) {
        // Only a whole-object change marks bit 0x1; any other field id returns false and leaves
        // the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int mboundView2AndroidColorThemeColorsPrimaryTextThemeColorsDarkPrimaryText = 0;
        int mboundView3AndroidColorThemeColorsPrimaryTextThemeColorsDarkPrimaryText = 0;
        int mboundView0AndroidColorThemeColorsBackgroundThemeColorsDarkBackground = 0;
        int viewModelListPadding = 0;

        synchronized(this) {
            // Taking and clearing the mask under the lock means bits set while binding runs
            // survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = this.viewModel;

        // 0xd is 0x1, 0x4 and 0x8: a theme change, a new view model or a full invalidate; for
        // example setViewModel alone leaves 0x4, which passes both this test and the 0xc padding
        // test.
        if ((dirtyFlags & 0xdL) != 0) {
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getListPadding()
                            viewModelListPadding = viewModel.getListPadding();
                        }
                }
                ThemeColors value = null;
                LiveData<ThemeColors> value1 = null;
                if (viewModel != null) {
                    // read viewModel.getThemeColor()
                    value1 = viewModel.getThemeColor();
                }

                // Re-pointing registration at index 0 to the current LiveData, or clearing it when
                // the view model or LiveData is null, makes later theme changes set 0x1.
                updateLiveDataRegistration(0, value1);

                if (value1 != null) {
                    // read viewModel.getThemeColor().getValue()
                    value = value1.getValue();
                }

                // When the view model, its LiveData or the LiveData's value is null, the three
                // colors stay 0 and are still applied below.
                if (value != null) {
                    mboundView0AndroidColorThemeColorsBackgroundThemeColorsDarkBackground = value.getColor("#FFFFFFFF", "#FF1F1F1F");
                    mboundView2AndroidColorThemeColorsPrimaryTextThemeColorsDarkPrimaryText = value.getColor("#FF181818", "#FFE0E0E0");
                    mboundView3AndroidColorThemeColorsPrimaryTextThemeColorsDarkPrimaryText = value.getColor("#FF181818", "#FFE0E0E0");
                }
        }

                if ((dirtyFlags & 0xdL) != 0) {
                    ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0AndroidColorThemeColorsBackgroundThemeColorsDarkBackground));
                    BindingAdaptersKt.setTint(this.mboundView2, mboundView2AndroidColorThemeColorsPrimaryTextThemeColorsDarkPrimaryText);
                    this.mboundView3.setTextColor(mboundView3AndroidColorThemeColorsPrimaryTextThemeColorsDarkPrimaryText);
                }
                if ((dirtyFlags & 0x8L) != 0) {
                    this.mboundView2.setOnClickListener(mCallback1);
                }
                // A theme change alone (0x1) does not reach this branch, so the top padding is
                // only rewritten when the view model is set or on a full invalidate; with a null
                // view model it is set to 0.
                if ((dirtyFlags & 0xcL) != 0) {
                    ViewBindingAdapter.setPaddingTop(this.contentLayout, viewModelListPadding);
                }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The fragment is read at click time, so a click before setFragment, or after it is set to
        // null, does nothing.
        MessageFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.finishPage();
        }
    }
}
