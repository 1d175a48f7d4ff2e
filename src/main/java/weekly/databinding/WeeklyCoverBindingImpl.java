/*
 * Binds the weekly cover layout to a fragment and a view model. Setters and observed LiveData
 * changes each set a bit in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits to choose which views to refresh. The bits are 0x1 tag visibility, 0x2 theme,
 * 0x4 weekly info, 0x8 fragment, 0x10 view model and 0x20 full refresh. Three LiveData sources are
 * observed through slots 0 to 2 and re-registered on each pass that reads them. Five click
 * listeners share one onClick, which uses each listener's numeric id to pick a fragment action and
 * reads the fragment and view model at click time.
 */
package weekly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import weekly.BR;

public class WeeklyCoverBindingImpl extends WeeklyCoverBinding implements callback.ClickListener.ClickHandler  {

    /**
     * This layout includes no other layouts, so mapBindings receives null for the included-layout
     * table.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views with no binding expressions to their slots in the bindings
     * array: header at 8, container at 9. The other slots, 0 to 7, are filled from views tagged in
     * the layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(weekly.ResId.headerLayout, 8);
        sViewsWithIds.put(weekly.ResId.containerLayout, 9);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mListener1;
    /**
     * Each listener forwards to onClick with its own id from 1 to 5. Which view gets which id is
     * decided where executeBindings attaches them.
     */
    @Nullable
    public final android.view.View.OnClickListener mListener2;
    @Nullable
    public final android.view.View.OnClickListener mListener3;
    @Nullable
    public final android.view.View.OnClickListener mListener4;
    @Nullable
    public final android.view.View.OnClickListener mListener5;

    /**
     * Inflation path: mapBindings walks the root view tree into a 10-slot array, then the array
     * constructor below casts each slot to its view field.
     */
    public WeeklyCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * localFieldCount 3 provides slots 0, 1 and 2 for updateLiveDataRegistration. The layout fixes
     * which slot holds which view: imageOne comes from slot 2 and imageTwo from slot 1, so
     * swapping these indexes would swap which image gets which click action.
     */
    public WeeklyCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing the tags removes the markers mapBindings used to find these views. headerLayout
        // and containerLayout were found by id rather than by tag, so they are not cleared here.
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.infoLayout.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.tagText.setTag(null);
        this.actionText.setTag(null);
        this.footerLayout.setTag(null);
        // Links the root view back to this binding so the binding can be recovered from the view.
        setRootTag(root);
        // listeners
        mListener4 = new callback.ClickListener(this, 4);
        mListener2 = new callback.ClickListener(this, 2);
        mListener5 = new callback.ClickListener(this, 5);
        mListener3 = new callback.ClickListener(this, 3);
        mListener1 = new callback.ClickListener(this, 1);
        // By this point the field initializer has set every dirty bit. This call replaces those
        // bits with 0x20, so the first pass refreshes everything and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough for a full refresh, because every mask executeBindings
                // tests includes it: 0x37, 0x31, 0x32, 0x34 and the 0x20 test itself.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the fragment bit 0x8, which executeBindings
            // never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than fragment and viewModel, so callers can tell an
        // unknown variable from one that was set. A value of the wrong type fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.zenmenix.android.component_weekly.fragment.WeeklyCoverFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((app.weekly.WeeklyFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_weekly.fragment.WeeklyCoverFragment Fragment) {
        // The fragment bit 0x8 is in no mask in executeBindings, so the rebind this triggers
        // changes no view. The new fragment still takes effect because onClick reads mFragment on
        // every click.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.weekly.WeeklyFragmentViewModel ViewModel) {
        // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model, or null, makes the next
        // pass re-read and re-register all three LiveData sources.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration: 0 for tag
        // visibility, 1 for the theme, 2 for the weekly info. An unknown slot returns false and
        // leaves the dirty bits unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeWeekly((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelObservable((theme.ThemeState) object, fieldId);
            case 2 :
                return onChangeViewModelWeeklyInfoLiveData((androidx.lifecycle.MutableLiveData<com.zenmenix.android.component_weekly.info.WeeklyInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeWeekly(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Weekly, int fieldId) {
        // Only a whole-object change, BR._all, marks the tag bit. A true result tells the base
        // class that a rebind is needed, while any other field id returns false and triggers
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelObservable(theme.ThemeState ViewModelObservable, int fieldId) {
        // Sets the theme bit 0x2, which feeds the action text's colour and background.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelWeeklyInfoLiveData(androidx.lifecycle.MutableLiveData<com.zenmenix.android.component_weekly.info.WeeklyInfo> ViewModelWeeklyInfoLiveData, int fieldId) {
        // Sets the weekly info bit 0x4, which refreshes the date text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. Changes that arrive during this pass
        // then set fresh bits for the next pass instead of being wiped by a late reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at neutral values: null, false or 0. Each view update below tests the same
        // mask as the read that fills its value, so a value is never applied without being read
        // first.
        app.weekly.WeeklyFragmentViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTagVisibleLiveData = null;
        boolean viewModelTagVisible = false;
        boolean infoVisible = false;
        androidx.lifecycle.LiveData<theme.ThemeColors> viewModelTheme = null;
        theme.ThemeColors viewModelThemeValue = null;
        int themeColorPrimary = 0;
        android.graphics.drawable.Drawable actionBackground = null;
        androidx.lifecycle.MutableLiveData<com.zenmenix.android.component_weekly.info.WeeklyInfo> viewModelWeeklyInfoLiveData = null;
        com.zenmenix.android.component_weekly.info.WeeklyInfo viewModelWeeklyInfoLiveDataValue = null;
        java.lang.String viewModelWeeklyInfoLiveDataValuePubDate = null;

        // Skips all reads when only the fragment bit 0x8 is set, since no view depends on the
        // fragment.
        if ((dirtyFlags & 0x37L) != 0) {
            // Tag visibility is re-read on its own change (0x1), on a new view model (0x10) or on
            // a full refresh (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tagVisibleLiveData
                    viewModelTagVisibleLiveData = viewModel.getTagVisibleLiveData();
                }
                // When there is no view model, registering null removes any observer left on the
                // old LiveData in slot 0. A replaced view model therefore stops triggering
                // rebinds.
                updateLiveDataRegistration(0, viewModelTagVisibleLiveData);

                // safeUnbox turns a missing view model, a missing LiveData or a null value into
                // false. For example, a null value gives a hidden tag and, through the next line,
                // a visible info layout.
                viewModelTagVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTagVisibleLiveData != null ? viewModelTagVisibleLiveData.getValue() : null);
                // the info layout is shown exactly when the tag is hidden
                infoVisible = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelTagVisible));
            }
            // The theme is re-read on its own change (0x2), on a new view model or on a full
            // refresh. If the theme value is null, the colour stays 0 and the background stays
            // null.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.theme
                    viewModelTheme = viewModel.getTheme();
                }
                updateLiveDataRegistration(1, viewModelTheme);


                if (viewModelTheme != null) {
                    // read viewModel.theme.value
                    viewModelThemeValue = viewModelTheme.getValue();
                }
                if (viewModelThemeValue != null) {
                    // read themeColorPrimary
                    themeColorPrimary = viewModelThemeValue.pickColor("#f8ad18", "#f6f6f6");
                    // Both drawables are loaded from the action text's context on every pass
                    // through this branch, before pickDrawable is called with them.
                    actionBackground = viewModelThemeValue.pickDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(actionText.getContext(), weekly.ResDrawable.actionBackground), androidx.appcompat.content.res.AppCompatResources.getDrawable(actionText.getContext(), weekly.ResDrawable.actionBackgroundNight));
                }
            }
            // The date follows the weekly info. A null at any step from view model to LiveData to
            // value leaves the date string null.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.weeklyInfoLiveData
                    viewModelWeeklyInfoLiveData = viewModel.getWeeklyInfoLiveData();
                }
                updateLiveDataRegistration(2, viewModelWeeklyInfoLiveData);


                if (viewModelWeeklyInfoLiveData != null) {
                    // read viewModel.weeklyInfoLiveData.value
                    viewModelWeeklyInfoLiveDataValue = viewModelWeeklyInfoLiveData.getValue();
                }


                if (viewModelWeeklyInfoLiveDataValue != null) {
                    // read viewModel.weeklyInfoLiveData.value.pub_date
                    viewModelWeeklyInfoLiveDataValuePubDate = viewModelWeeklyInfoLiveDataValue.getPub_date();
                }
            }
        }
        // Listeners are attached only on a full refresh, which the constructor always requests.
        // imageTwo gets id 1, imageOne id 2, tagText id 3, actionText id 4 and titleText id 5.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imageOne.setOnClickListener(mListener2);
            this.imageTwo.setOnClickListener(mListener1);
            this.titleText.setOnClickListener(mListener5);
            this.tagText.setOnClickListener(mListener3);
            this.actionText.setOnClickListener(mListener4);
        }
        // infoLayout and tagText always receive opposite flags, because infoVisible is computed as
        // the negation of the tag flag.
        if ((dirtyFlags & 0x31L) != 0) {
            adapters.BindingAdaptersKt.setVisibleOrGone(this.infoLayout, infoVisible);
            adapters.BindingAdaptersKt.setVisibleOrGone(this.tagText, viewModelTagVisible);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelWeeklyInfoLiveDataValuePubDate);
        }
        // When the theme value was null, actionText gets a null background and text colour 0,
        // which as an ARGB value is fully transparent.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionText, actionBackground);
            this.actionText.setTextColor(themeColorPrimary);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        // sourceId is the id each ClickListener was built with. The fragment and view model are
        // copied into locals once, so a setter running meanwhile cannot swap them partway through
        // a handler. Any null along the chain ends the click without effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.weeklyInfoLiveData
                androidx.lifecycle.MutableLiveData<com.zenmenix.android.component_weekly.info.WeeklyInfo> viewModelWeeklyInfoLiveData = null;
                // viewModel.weeklyInfoLiveData != null
                boolean viewModelWeeklyInfoLiveDataJavaLangObjectNull = false;
                // viewModel.weeklyInfoLiveData.value != null
                boolean viewModelWeeklyInfoLiveDataValueJavaLangObjectNull = false;
                // fragment
                com.zenmenix.android.component_weekly.fragment.WeeklyCoverFragment fragment = mFragment;
                // viewModel.weeklyInfoLiveData.value
                com.zenmenix.android.component_weekly.info.WeeklyInfo viewModelWeeklyInfoLiveDataValue = null;
                // viewModel
                app.weekly.WeeklyFragmentViewModel viewModel = mViewModel;
                // viewModel.weeklyInfoLiveData.value.id
                java.lang.String viewModelWeeklyInfoLiveDataValueId = null;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.weeklyInfoLiveData
                        viewModelWeeklyInfoLiveData = viewModel.getWeeklyInfoLiveData();


                        viewModelWeeklyInfoLiveDataJavaLangObjectNull = (viewModelWeeklyInfoLiveData) != (null);
                        if (viewModelWeeklyInfoLiveDataJavaLangObjectNull) {


                            // read viewModel.weeklyInfoLiveData.value
                            viewModelWeeklyInfoLiveDataValue = viewModelWeeklyInfoLiveData.getValue();


                            viewModelWeeklyInfoLiveDataValueJavaLangObjectNull = (viewModelWeeklyInfoLiveDataValue) != (null);
                            if (viewModelWeeklyInfoLiveDataValueJavaLangObjectNull) {


                                // read viewModel.weeklyInfoLiveData.value.id
                                viewModelWeeklyInfoLiveDataValueId = viewModelWeeklyInfoLiveDataValue.getId();
                                // Case 1 (imageTwo) requires a non-null weekly info value and
                                // passes its id to onProbationClick.
                                fragment.onProbationClick(viewModelWeeklyInfoLiveDataValueId);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.weeklyInfoLiveData
                androidx.lifecycle.MutableLiveData<com.zenmenix.android.component_weekly.info.WeeklyInfo> viewModelWeeklyInfoLiveData = null;
                // viewModel.weeklyInfoLiveData != null
                boolean viewModelWeeklyInfoLiveDataJavaLangObjectNull = false;
                // fragment
                com.zenmenix.android.component_weekly.fragment.WeeklyCoverFragment fragment = mFragment;
                // viewModel.weeklyInfoLiveData.value
                com.zenmenix.android.component_weekly.info.WeeklyInfo viewModelWeeklyInfoLiveDataValue = null;
                // viewModel
                app.weekly.WeeklyFragmentViewModel viewModel = mViewModel;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.weeklyInfoLiveData
                        viewModelWeeklyInfoLiveData = viewModel.getWeeklyInfoLiveData();


                        viewModelWeeklyInfoLiveDataJavaLangObjectNull = (viewModelWeeklyInfoLiveData) != (null);
                        if (viewModelWeeklyInfoLiveDataJavaLangObjectNull) {


                            // read viewModel.weeklyInfoLiveData.value
                            viewModelWeeklyInfoLiveDataValue = viewModelWeeklyInfoLiveData.getValue();


                            // Case 2 (imageOne) checks the LiveData but not its value, so
                            // downloadWeekly receives null when the LiveData holds no weekly info.
                            fragment.downloadWeekly(viewModelWeeklyInfoLiveDataValue);
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.weeklyInfoLiveData
                androidx.lifecycle.MutableLiveData<com.zenmenix.android.component_weekly.info.WeeklyInfo> viewModelWeeklyInfoLiveData = null;
                // viewModel.weeklyInfoLiveData != null
                boolean viewModelWeeklyInfoLiveDataJavaLangObjectNull = false;
                // viewModel.weeklyInfoLiveData.value != null
                boolean viewModelWeeklyInfoLiveDataValueJavaLangObjectNull = false;
                // fragment
                com.zenmenix.android.component_weekly.fragment.WeeklyCoverFragment fragment = mFragment;
                // viewModel.weeklyInfoLiveData.value
                com.zenmenix.android.component_weekly.info.WeeklyInfo viewModelWeeklyInfoLiveDataValue = null;
                // viewModel
                app.weekly.WeeklyFragmentViewModel viewModel = mViewModel;
                // viewModel.weeklyInfoLiveData.value.id
                java.lang.String viewModelWeeklyInfoLiveDataValueId = null;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.weeklyInfoLiveData
                        viewModelWeeklyInfoLiveData = viewModel.getWeeklyInfoLiveData();


                        viewModelWeeklyInfoLiveDataJavaLangObjectNull = (viewModelWeeklyInfoLiveData) != (null);
                        if (viewModelWeeklyInfoLiveDataJavaLangObjectNull) {


                            // read viewModel.weeklyInfoLiveData.value
                            viewModelWeeklyInfoLiveDataValue = viewModelWeeklyInfoLiveData.getValue();


                            viewModelWeeklyInfoLiveDataValueJavaLangObjectNull = (viewModelWeeklyInfoLiveDataValue) != (null);
                            if (viewModelWeeklyInfoLiveDataValueJavaLangObjectNull) {


                                // read viewModel.weeklyInfoLiveData.value.id
                                viewModelWeeklyInfoLiveDataValueId = viewModelWeeklyInfoLiveDataValue.getId();
                                // Case 3 (tagText) requires a non-null weekly info value and
                                // passes its id to openMagazine.
                                fragment.openMagazine(viewModelWeeklyInfoLiveDataValueId);
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.weeklyInfoLiveData
                androidx.lifecycle.MutableLiveData<com.zenmenix.android.component_weekly.info.WeeklyInfo> viewModelWeeklyInfoLiveData = null;
                // viewModel.weeklyInfoLiveData != null
                boolean viewModelWeeklyInfoLiveDataJavaLangObjectNull = false;
                // fragment
                com.zenmenix.android.component_weekly.fragment.WeeklyCoverFragment fragment = mFragment;
                // viewModel.weeklyInfoLiveData.value.id
                java.lang.String viewModelWeeklyInfoLiveDataValueId = null;
                // viewModel.weeklyInfoLiveData.value != null
                boolean viewModelWeeklyInfoLiveDataValueJavaLangObjectNull = false;
                // viewModel.weeklyInfoLiveData.value
                com.zenmenix.android.component_weekly.info.WeeklyInfo viewModelWeeklyInfoLiveDataValue = null;
                // viewModel
                app.weekly.WeeklyFragmentViewModel viewModel = mViewModel;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.weeklyInfoLiveData
                        viewModelWeeklyInfoLiveData = viewModel.getWeeklyInfoLiveData();


                        viewModelWeeklyInfoLiveDataJavaLangObjectNull = (viewModelWeeklyInfoLiveData) != (null);
                        if (viewModelWeeklyInfoLiveDataJavaLangObjectNull) {


                            // read viewModel.weeklyInfoLiveData.value
                            viewModelWeeklyInfoLiveDataValue = viewModelWeeklyInfoLiveData.getValue();


                            viewModelWeeklyInfoLiveDataValueJavaLangObjectNull = (viewModelWeeklyInfoLiveDataValue) != (null);
                            if (viewModelWeeklyInfoLiveDataValueJavaLangObjectNull) {


                                // read viewModel.weeklyInfoLiveData.value.id
                                viewModelWeeklyInfoLiveDataValueId = viewModelWeeklyInfoLiveDataValue.getId();
                                // Case 4 (actionText) follows the same null chain as case 3 but
                                // opens the catalogue with the id.
                                fragment.openCatalogue(viewModelWeeklyInfoLiveDataValueId);
                            }
                        }
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment
                com.zenmenix.android.component_weekly.fragment.WeeklyCoverFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Case 5 (titleText) needs only the fragment; the view model may be null here.
                    fragment.showProductSelect();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
