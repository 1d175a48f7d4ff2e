/*
 * Binds a news intro layout to a DataNewsInfo and a DataTabPagerNewsViewModel. Each setter sets
 * its own bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings takes
 * and clears the flags and reruns only the groups whose inputs changed. The view model formats the
 * date, builds the link span from the info and supplies the theme LiveData. That LiveData is
 * observed in slot 0, so theme changes reach onFieldChange and set bit 0x1.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.BindingIds;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class NewsIntroBinding extends NewsInfoBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No view needs an id-only lookup, so all four slots come from tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sparseIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NewsIntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
    }
    public NewsIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is titleView, slot 3 is timeView and slot 1 is linkView; slot 0 is the root.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        this.linkView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask used by executeBindings (0xe, 0xf, 0xd and 0xa), so an
                // invalidate recomputes every group.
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
        if (BindingIds.viewModel == variableId) {
            setViewModel((app.news.viewmodel.DataTabPagerNewsViewModel) variable);
        }
        else if (BindingIds.info == variableId) {
            // The info id maps to setNewsInfo; other ids return false.
            setNewsInfo((com.zenmenix.android.component_data.info.DataNewsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.news.viewmodel.DataTabPagerNewsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 reruns the date, span and theme groups, but not the intro group, which
            // depends only on the info.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setNewsInfo(@Nullable com.zenmenix.android.component_data.info.DataNewsInfo NewsInfo) {
        this.mNewsInfo = NewsInfo;
        synchronized(this) {
            // Bit 0x2 reruns the date, span and intro groups, but not the theme colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.info);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(theme.ThemeState BrChange, int mIsVisibleOrGone) {
        // Only a change reported as BindingIds._all marks the theme bit 0x1; returning true makes
        // the base binding schedule a rebind.
        if (mIsVisibleOrGone == BindingIds._all) {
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
            // Copies and clears the flags in one locked step; bits set afterwards survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenmenix.android.component_data.info.DataNewsInfo newsInfo = mNewsInfo;
        app.news.viewmodel.DataTabPagerNewsViewModel viewModel = mViewModel;
        android.text.SpannableString viewModelBuildTitleSpannableNewsInfo = null;
        java.lang.String newsInfoTime = null;
        int newsInfoIntroLengthGreaterThan0ViewVISIBLEViewGONE = 0;
        int themeLiveDataValueColorOfStringStringInt0xFF999999ValueColorOfStringStringInt0xFF747474Color = 0;
        java.lang.String newsInfoIntro = null;
        theme.ThemeColors themeLiveDataValue = null;
        androidx.lifecycle.LiveData<theme.ThemeColors> themeLiveData = null;
        int themeLiveDataValueColorOfStringStringInt0xFF181818ValueColorOfStringStringInt0xFFE0E0E0Color = 0;
        int themeLiveDataValueColorOfStringStringInt0xFF666666ValueColorOfStringStringInt0xFF9F9F9FColor = 0;
        java.lang.String viewModelFormatDateNewsInfoTime = null;
        int newsInfoIntroLengthGreaterThan0 = 0;

        // The time is needed only by the formatted date, so it is read under the same mask, 0xe,
        // as that group.
        if ((dirtyFlags & 0xeL) != 0) {
            if (newsInfo != null) {
                // read newsInfo.time
                newsInfoTime = newsInfo.getTime();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The span and the date need both inputs. With a null view model both stay null. A
            // null info still passes null to buildTitleSpannable and a null time to formatDate.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.buildTitleSpannable(newsInfo)
                    viewModelBuildTitleSpannableNewsInfo = viewModel.buildTitleSpannable(newsInfo);
                    // read viewModel.formatDate(newsInfo.time)
                    viewModelFormatDateNewsInfoTime = viewModel.formatDate(newsInfoTime);
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.themeLiveData
                    themeLiveData = viewModel.getThemeLiveData();
                }
                // Rebinding slot 0 on each pass keeps the observer on the current view model's
                // LiveData; a null argument drops the old registration.
                updateLiveDataRegistration(0, themeLiveData);


                if (themeLiveData != null) {
                    // read viewModel.themeLiveData.getValue()
                    themeLiveDataValue = themeLiveData.getValue();
                }


                // With no theme value the three colors stay 0, which is a fully transparent text
                // color.
                if (themeLiveDataValue != null) {
                    // read themeLiveDataValue.colorOf("#FF999999","#FF747474")
                    themeLiveDataValueColorOfStringStringInt0xFF999999ValueColorOfStringStringInt0xFF747474Color = themeLiveDataValue.colorOf("#FF999999","#FF747474");
                    // read themeLiveDataValue.colorOf("#FF181818","#FFE0E0E0")
                    themeLiveDataValueColorOfStringStringInt0xFF181818ValueColorOfStringStringInt0xFFE0E0E0Color = themeLiveDataValue.colorOf("#FF181818","#FFE0E0E0");
                    // read themeLiveDataValue.colorOf("#FF666666","#FF9F9F9F")
                    themeLiveDataValueColorOfStringStringInt0xFF666666ValueColorOfStringStringInt0xFF9F9F9FColor = themeLiveDataValue.colorOf("#FF666666","#FF9F9F9F");
                }
            }
        }
        // This group runs only on bit 0x2 or bit 0x8, because the intro does not depend on the
        // view model.
        if ((dirtyFlags & 0xaL) != 0) {
            if (newsInfo != null) {
                // read newsInfo.intro
                newsInfoIntro = newsInfo.getIntro();
            }
            // read newsInfo.intro.length()
            newsInfoIntroLengthGreaterThan0 = ((newsInfoIntro) != null) ? newsInfoIntro.length() : 0;
            // For example, an intro of null or "" gives length 0 and GONE, while "Hi" gives 2 and
            // VISIBLE. No trim is done here, so " " is shown.
            newsInfoIntroLengthGreaterThan0ViewVISIBLEViewGONE = (newsInfoIntroLengthGreaterThan0> 0) ? android.view.View.VISIBLE: android.view.View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // titleView carries the intro text, and its visibility is also passed to
            // VdsAgent.onSetViewVisibility.
            this.titleView.setVisibility(newsInfoIntroLengthGreaterThan0ViewVISIBLEViewGONE);
            VdsAgent.onSetViewVisibility(this.titleView, newsInfoIntroLengthGreaterThan0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsInfoIntro);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // titleView, timeView and linkView each take a different color pair.
            this.titleView.setTextColor(themeLiveDataValueColorOfStringStringInt0xFF666666ValueColorOfStringStringInt0xFF9F9F9FColor);
            this.timeView.setTextColor(themeLiveDataValueColorOfStringStringInt0xFF999999ValueColorOfStringStringInt0xFF747474Color);
            this.linkView.setTextColor(themeLiveDataValueColorOfStringStringInt0xFF181818ValueColorOfStringStringInt0xFFE0E0E0Color);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // linkView receives the SpannableString as its text, so the spans built by the view
            // model reach the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, viewModelFormatDateNewsInfoTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkView, viewModelBuildTitleSpannableNewsInfo);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.themeLiveData
        flag 1 (0x2L): newsInfo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
