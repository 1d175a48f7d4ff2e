/*
 * Keeps the reward screen's views in step with a theme held by the view model and routes two
 * clicks to the fragment. Setters and LiveData callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock and reruns
 * only the parts they select. Bit 0x1 marks a theme change, 0x2 the fragment, 0x4 the view model
 * and 0x8 a full refresh. Clicks come back through ClickDispatcher ids 1 and 2 into onItemClick,
 * which forwards them to the current fragment if one is set.
 */
package pay.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_pay.fragment.RewardFragment;
import adapters.BindingAdaptersKt;
import model.BaseViewModel;
import pay.BR;
import pay.ViewIds;
import pay.vm.RewardViewModel;
import theme.ThemeColors;
import ui.click.ClickDispatcher;

public class RewardFragmentBindingImpl extends RewardFragmentBinding implements ClickDispatcher.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 10 of the 11-slot bindings array are found by view id, and every other slot
        // comes from a layout tag. That is why only the tag-found views have their tags cleared in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rewardLayout, 8);
        sViewsWithIds.put(ViewIds.gridView, 9);
        sViewsWithIds.put(ViewIds.titleView, 10);
    }
    
    @Nullable
    public final View.OnClickListener firstClickListener;
    @Nullable
    public final View.OnClickListener secondClickListener;
    
    /**
     * Starts with all bits set; the constructor's call to invalidateAll replaces this with the
     * single full-refresh bit.
     */
    public long mDirtyFlags = -1L;

    public RewardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public RewardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the theme LiveData, which executeBindings
        // registers as field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (android.widget.GridView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding markers left on tag-found views; gridView, rewardLayout and titleView
        // were found by id and need no clearing.
        this.editText.setTag(null);
        this.imageView.setTag(null);
        this.payLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        this.titleLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickDispatcher(this, 1);
        secondClickListener = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but every mask tested in executeBindings includes
                // 0x8, so the next pass still refreshes everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((RewardFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RewardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RewardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after this call alone the flags are 0x4. 0x4 & 0xd is nonzero, so the theme
            // is re-read, while 0x4 & 0x8 is zero, so the listeners are not set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable RewardFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a new fragment triggers a rebind that
            // changes no view; the fragment is read only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTheme(theme.ThemeState Theme, int fieldId) {
        // Only a whole-object change marks the theme dirty; any other field id is ignored and
        // reported as not handled.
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
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a change that arrives during
            // binding sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeColors = null;
        LiveData themeData = null;
        BaseViewModel viewModel = mViewModel;
        Drawable backDrawable = null;
        int textColor = 0;
        int backgroundColor = 0;

        if ((dirtyFlags & 0xdL) != 0) {



                // With no view model, themeData stays null and the field-0 registration is
                // dropped. The colors then stay 0 and the drawable null, and those values are
                // still applied below: transparent text and backgrounds and no back image.
                if (viewModel != null) {
                    // read viewModel.getTheme()
                    themeData = viewModel.getTheme();
                }
                // Registering before reading the value ties later LiveData changes to
                // onFieldChange with field 0, which sets bit 0x1.
                updateLiveDataRegistration(0, themeData);


                if (themeData != null) {
                    // read viewModel.getTheme().getValue()
                    themeColors = (ThemeColors) themeData.getValue();
                }


                if (themeColors != null) {
                    // each pair is the light and the dark theme value
                    backgroundColor = themeColors.pickColor("#FFFFFFFF", "#FF1F1F1F");
                    textColor = themeColors.pickColor("#FF181818", "#FFE0E0E0");
                    backDrawable = themeColors.pickDrawable(AppCompatResources.getDrawable(imageView.getContext(), app.DrawableIds.backIcon), AppCompatResources.getDrawable(imageView.getContext(), app.DrawableIds.backIconNight));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.editText.setTextColor(textColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, backDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.scrollView, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.amountView.setTextColor(textColor);
        }
        // Only a full refresh reaches this block, so the listeners and the pay layout's fixed
        // background are set once per invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imageView.setOnClickListener(firstClickListener);
            BindingAdaptersKt.applyBackgroundFromStrings(this.payLayout, null, null, 3.0f, null, null, null, null, 1.0f, "#ebe7e2", null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.subtitleView.setOnClickListener(secondClickListener);
        }
    }
    // callbacks
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // fragment
                com.zenmenix.android.component_pay.fragment.RewardFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // A null fragment makes the back-image click do nothing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.close();
                }
                break;
            }
            case 2: {
                // fragment
                com.zenmenix.android.component_pay.fragment.RewardFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // A subtitle click submits through the fragment and is skipped when no
                    // fragment is bound.
                    fragment.submitReward();
                }
                break;
            }
        }
    }
}
