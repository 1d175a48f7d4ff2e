/*
 * Binds the product selection screen to seven LiveData values and one plain padding value on its
 * view model, and forwards seven clicks to the fragment. Each LiveData is registered as local
 * field 0 to 6, and when it changes it sets bit 1 << field in mDirtyFlags. The fragment sets 0x80,
 * the view model 0x100 and invalidateAll 0x200. executeBindings takes and clears the bits under
 * the lock and reads only the values whose own bit, the view-model bit or the full-refresh bit is
 * set. It then updates only the views tied to those bits. Clicks pass through ClickDispatcher ids
 * 1 to 7 into onItemClick.
 */
package pay.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_pay.fragment.SelectProductFragment;
import adapters.BindingAdaptersKt;
import pay.BR;
import pay.ViewIds;
import pay.vm.SelectProductViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import ui.click.ClickDispatcher;

public class SelectProductFragmentBindingImpl extends ProductSelectBinding implements ClickDispatcher.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 25 to 30 of the 31-slot bindings array are found by view id and are left out of
        // the tag clearing in the constructor; every other slot comes from a layout tag.
        sViewsWithIds.put(ViewIds.firstOptionCheck, 25);
        sViewsWithIds.put(ViewIds.secondOptionCheck, 26);
        sViewsWithIds.put(ViewIds.secondOptionDescTv, 27);
        sViewsWithIds.put(ViewIds.firstOptionDescTv, 28);
        sViewsWithIds.put(ViewIds.protocolCheck, 29);
        sViewsWithIds.put(ViewIds.protocolHintTv, 30);
    }
    
    /**
     * These five views are held in this class rather than passed to the parent constructor; they
     * are filled from slots 10, 11, 15, 8 and 9.
     */
    @NonNull
    public final TextView extraLabelTv;
    @NonNull
    public final TextView extraActionTv;
    @NonNull
    public final View optionDivider;
    @NonNull
    public final TextView detailLabelTv;
    @NonNull
    public final TextView detailActionTv;
    /**
     * Each listener carries the id that onItemClick switches on. They are attached only when the
     * full-refresh bit 0x200 is set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    
    /**
     * The starting -1 is replaced with 0x200 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public SelectProductFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array from mapBindings; each index is a slot filled either from a layout tag or,
     * for slots 25 to 30, from a view id.
     */
    public SelectProductFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, one for each updateLiveDataRegistration
        // slot used in executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the binding markers on tag-found views; the id-found slots 25 to 30 need no
        // clearing.
        this.appTopLeftTv.setTag(null);
        this.backIw.setTag(null);
        this.secondOptionLayout.setTag(null);
        this.firstOptionLayout.setTag(null);
        this.secondOptionTv.setTag(null);
        this.optionsLayout.setTag(null);
        this.firstOptionTv.setTag(null);
        this.extraLabelTv = (android.widget.TextView) bindings[10];
        this.extraLabelTv.setTag(null);
        this.extraActionTv = (android.widget.TextView) bindings[11];
        this.extraActionTv.setTag(null);
        this.optionDivider = (android.view.View) bindings[15];
        this.optionDivider.setTag(null);
        this.detailLabelTv = (android.widget.TextView) bindings[8];
        this.detailLabelTv.setTag(null);
        this.detailActionTv = (android.widget.TextView) bindings[9];
        this.detailActionTv.setTag(null);
        this.titleTv.setTag(null);
        this.bottomLayout.setTag(null);
        this.listDivider.setTag(null);
        this.detailLayout.setTag(null);
        this.rv.setTag(null);
        this.rootLayout.setTag(null);
        this.bottomBar.setTag(null);
        this.appBar.setTag(null);
        this.bottomLabelTv.setTag(null);
        this.bottomPriceTv.setTag(null);
        this.tvProtocol.setTag(null);
        this.bottomHintTv.setTag(null);
        this.payTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback7 = new ClickDispatcher(this, 7);
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback6 = new ClickDispatcher(this, 6);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x200, so this single bit makes
                // the next pass recompute and apply everything, listeners included.
                mDirtyFlags = 0x200L;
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
            setFragment((SelectProductFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SelectProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every value mask, so a new view model causes all seven LiveData values
            // to be re-read and re-registered, and the top padding to be read.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable SelectProductFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The outer mask in executeBindings is 0x37f, which leaves out 0x80. No view update
            // tests this bit, so the fragment only decides which object later clicks reach.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id selects the dirty bit: field n sets 1 << n, so field 6, the title,
        // sets 0x40. Any id outside 0 to 6 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPriceText((MutableLiveData<SpannableString>) object, fieldId);
            case 1 :
                return onChangeTheme((ThemeState) object, fieldId);
            case 2 :
                return onChangeViewModelTopLeftText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelContentVisible((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDetailVisible((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelListVisible((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 is the price text. Its bit 0x1 later selects both the price read and the
     * bottomPriceTv update.
     */
    public final boolean onChangeViewModelPriceText(MutableLiveData<SpannableString> ViewModelPriceText, int fieldId) {
        // As in each handler here, only a whole-object change marks the value dirty; other field
        // ids return false and leave the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 is the theme. Its bit 0x2 drives every color and drawable update in a single block.
     */
    public final boolean onChangeTheme(ThemeState Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTopLeftText(MutableLiveData<String> ViewModelTopLeftText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3, via bit 0x8, re-evaluates only the visibility of rootLayout.
     */
    public final boolean onChangeViewModelContentVisible(MutableLiveData<Boolean> ViewModelContentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDetailVisible(MutableLiveData<Boolean> ViewModelDetailVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelListVisible(MutableLiveData<Boolean> ViewModelListVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6, the title, sets 0x40; both the read under 0x340 and the titleTv update test it.
     */
    public final boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step lets changes made while views are
            // being updated set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectProductViewModel viewModel = mViewModel;
        String titleText = null;
        int dividerColor = 0;
        int hintColor = 0;
        int backgroundColor = 0;
        int listBackgroundColor = 0;
        int secondaryHintColor = 0;
        int textColor = 0;
        String topLeftText = null;
        SpannableString priceText = null;
        Drawable payBackground = null;
        Drawable backDrawable = null;
        boolean contentVisible = false;
        boolean detailVisible = false;
        int topPadding = 0;
        int topLeftColor = 0;
        boolean listVisible = false;

        // 0x37f is the union of all seven value bits, the view-model bit and the full-refresh bit,
        // so a change to the fragment alone (0x80) skips every read.
        if ((dirtyFlags & 0x37fL) != 0) {

                // Each group's mask is 0x300 plus its own bit, so the group runs when its LiveData
                // changed or when a view model change or full refresh is pending.
                if ((dirtyFlags & 0x301L) != 0) {
                    LiveData priceTextData = null;
                    if (viewModel != null) {
                        // read viewModel.getPriceText()
                        priceTextData = viewModel.getPriceText();
                    }
                    // Registering even a null LiveData replaces any earlier registration in slot
                    // 0, so an old view model's value stops reporting changes here.
                    updateLiveDataRegistration(0, priceTextData);


                    if (priceTextData != null) {
                        priceText = (SpannableString) priceTextData.getValue();
                    }
                }

                // Example: a theme change sets 0x2. 0x2 & 0x302 is nonzero, so only this block
                // reads colors, and only the update block gated by 0x302 repaints.
                if ((dirtyFlags & 0x302L) != 0) {
                    LiveData themeData = null;
                    if (viewModel != null) {
                        // read viewModel.getTheme()
                        themeData = viewModel.getTheme();
                    }
                    updateLiveDataRegistration(1, themeData);

                    ThemeColors themeColors = null;
                    if (themeData != null) {
                        themeColors = (ThemeColors) themeData.getValue();
                    }


                    // With no theme value, every color stays 0 and both drawables stay null, and
                    // those defaults are still applied below.
                    if (themeColors != null) {
                        // each pair is the light and the dark theme value
                        dividerColor = themeColors.pickColor("#1A000820", "#14F1F3FA");
                        hintColor = themeColors.pickColor("#FF999999", "#FF747474");
                        backgroundColor = themeColors.pickColor("#FFFFFFFF", "#FF1F1F1F");
                        listBackgroundColor = themeColors.pickColor("#FFF5F6F8", "#FF121212");
                        secondaryHintColor = themeColors.pickColor("#FF999999", "#FF555555");
                        payBackground = themeColors.pickDrawable(AppCompatResources.getDrawable(payTv.getContext(), pay.DrawableIds.payButtonBackground), AppCompatResources.getDrawable(payTv.getContext(), pay.DrawableIds.payButtonBackgroundNight));
                        backDrawable = themeColors.pickDrawable(AppCompatResources.getDrawable(backIw.getContext(), app.DrawableIds.iconBack), AppCompatResources.getDrawable(backIw.getContext(), app.DrawableIds.iconBackNight));
                        // Both arguments are the same, so this color does not vary with the theme.
                        topLeftColor = themeColors.pickColor("#FF666666", "#FF666666");
                        textColor = themeColors.pickColor("#FF181818", "#FFE0E0E0");
                    }
                }

                if ((dirtyFlags & 0x304L) != 0) {
                    LiveData topLeftTextData = null;
                    if (viewModel != null) {
                        // read viewModel.getTopLeftText()
                        topLeftTextData = viewModel.getTopLeftText();
                    }
                    updateLiveDataRegistration(2, topLeftTextData);


                    if (topLeftTextData != null) {
                        topLeftText = (String) topLeftTextData.getValue();
                    }
                }

                // Top padding is a plain value rather than LiveData, so it is read only when the
                // view model is set or all bindings are invalidated, not on a later change inside
                // the view model.
                if ((dirtyFlags & 0x300L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTopPadding()
                        topPadding = viewModel.getTopPadding();
                    }
                }

                if ((dirtyFlags & 0x308L) != 0) {
                    LiveData contentVisibleData = null;
                    if (viewModel != null) {
                        // read viewModel.getContentVisible()
                        contentVisibleData = viewModel.getContentVisible();
                    }
                    updateLiveDataRegistration(3, contentVisibleData);


                    // safeUnbox turns a missing LiveData or a null value into false, and that
                    // false is what reaches setVisibleOrGone below.
                    contentVisible = ViewDataBinding.safeUnbox(contentVisibleData != null ? (Boolean) contentVisibleData.getValue() : null);
                }

                if ((dirtyFlags & 0x310L) != 0) {
                    LiveData detailVisibleData = null;
                    if (viewModel != null) {
                        // read viewModel.getDetailVisible()
                        detailVisibleData = viewModel.getDetailVisible();
                    }
                    updateLiveDataRegistration(4, detailVisibleData);


                    detailVisible = ViewDataBinding.safeUnbox(detailVisibleData != null ? (Boolean) detailVisibleData.getValue() : null);
                }

                if ((dirtyFlags & 0x320L) != 0) {
                    LiveData listVisibleData = null;
                    if (viewModel != null) {
                        // read viewModel.getListVisible()
                        listVisibleData = viewModel.getListVisible();
                    }
                    updateLiveDataRegistration(5, listVisibleData);


                    listVisible = ViewDataBinding.safeUnbox(listVisibleData != null ? (Boolean) listVisibleData.getValue() : null);
                }

                if ((dirtyFlags & 0x340L) != 0) {
                    LiveData titleData = null;
                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        titleData = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(6, titleData);


                    if (titleData != null) {
                        titleText = (String) titleData.getValue();
                    }
                }
        }
        // Each update block tests the same mask as the read that fills its value, so views are
        // only written with values computed in this pass.
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.appTopLeftTv, topLeftText);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.appTopLeftTv.setTextColor(topLeftColor);
            ImageViewBindingAdapter.setImageDrawable(this.backIw, backDrawable);
            BindingAdaptersKt.setTint(this.backIw, textColor);
            this.secondOptionTv.setTextColor(textColor);
            // backgroundColor is shared by the options, bottom, detail, root and app bar areas,
            // while the list uses its own listBackgroundColor.
            BindingAdaptersKt.applyBackground(this.optionsLayout, null, backgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.firstOptionTv.setTextColor(textColor);
            this.extraLabelTv.setTextColor(textColor);
            BindingAdaptersKt.applyBackground(this.optionDivider, null, dividerColor, null, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.detailLabelTv.setTextColor(textColor);
            this.titleTv.setTextColor(textColor);
            BindingAdaptersKt.applyBackground(this.bottomLayout, null, backgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapter.setBackground(this.listDivider, Converters.convertColorToDrawable(dividerColor));
            BindingAdaptersKt.applyBackground(this.detailLayout, null, backgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapter.setBackground(this.rv, Converters.convertColorToDrawable(listBackgroundColor));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.appBar, Converters.convertColorToDrawable(backgroundColor));
            this.bottomLabelTv.setTextColor(textColor);
            this.tvProtocol.setTextColor(hintColor);
            this.bottomHintTv.setTextColor(secondaryHintColor);
            ViewBindingAdapter.setBackground(this.payTv, payBackground);
        }
        // The listeners and the fixed backgrounds of the bottom bar and pay button are set only on
        // a full refresh. The ids map as back 1, detail action 2, extra action 3, first option 4,
        // second option 5, protocol 6 and pay 7.
        if ((dirtyFlags & 0x200L) != 0) {

            this.backIw.setOnClickListener(mCallback1);
            this.secondOptionLayout.setOnClickListener(mCallback5);
            this.firstOptionLayout.setOnClickListener(mCallback4);
            this.extraActionTv.setOnClickListener(mCallback3);
            this.detailActionTv.setOnClickListener(mCallback2);
            BindingAdaptersKt.applyBackgroundFromStrings(this.bottomBar, null, "#18181A", null, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.tvProtocol.setOnClickListener(mCallback6);
            this.payTv.setOnClickListener(mCallback7);
            // On a full refresh this runs after the theme block has set payTv's background in the
            // same pass, so the theme drawable is already in place when this adapter is called.
            BindingAdaptersKt.applyBackground(this.payTv, null, null, 4.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.titleTv, titleText);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // detailVisible, listVisible and contentVisible each drive a single view, so a change
            // to one flag touches only that view.
            BindingAdaptersKt.setVisibleOrGone(this.detailLayout, detailVisible);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.rv, listVisible);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.rootLayout, contentVisible);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Example: a view model whose getTopPadding returns 24 gives the app bar a top padding
            // of 24 when bound. A later change inside that view model is not picked up until
            // setViewModel or invalidateAll runs.
            ViewBindingAdapter.setPaddingTop(this.appBar, topPadding);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // priceText is a SpannableString, so any spans the view model built are passed
            // straight to setText.
            TextViewBindingAdapter.setText(this.bottomPriceTv, priceText);
        }
    }
    // callbacks
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The source id is the one given to the ClickDispatcher that fired. Each case reads
        // mFragment at click time, so a fragment set after binding is still reached.
        switch(sourceId) {
            case 4: {
                // fragment
                com.zenmenix.android.component_pay.fragment.SelectProductFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                // A null fragment turns the click into a no-op.
                if (fragmentJavaLangObjectNull) {




                    fragment.onFirstOptionClick();
                }
                break;
            }
            case 7: {
                // fragment
                com.zenmenix.android.component_pay.fragment.SelectProductFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Pay clicks reach the fragment here; nothing happens when no fragment is
                    // bound.
                    fragment.onPayClick();
                }
                break;
            }
            case 5: {
                // fragment
                com.zenmenix.android.component_pay.fragment.SelectProductFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onSecondOptionClick();
                }
                break;
            }
            case 1: {
                // fragment
                com.zenmenix.android.component_pay.fragment.SelectProductFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Back-icon clicks arrive here through listener 1.
                    fragment.onBackClick();
                }
                break;
            }
            case 6: {
                // fragment
                com.zenmenix.android.component_pay.fragment.SelectProductFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Protocol text clicks arrive here through listener 6 and are skipped when no
                    // fragment is set.
                    fragment.onProtocolClick();
                }
                break;
            }
            case 2: {
                // fragment
                com.zenmenix.android.component_pay.fragment.SelectProductFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onDetailActionClick();
                }
                break;
            }
            case 3: {
                // fragment
                com.zenmenix.android.component_pay.fragment.SelectProductFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Extra action clicks arrive here through listener 3.
                    fragment.onExtraActionClick();
                }
                break;
            }
        }
    }
}
