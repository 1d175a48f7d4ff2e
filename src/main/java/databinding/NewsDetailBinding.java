/*
 * Binds a news item layout to a DataNewsInfo and a view model. setNews and setViewModel store
 * their value, set a bit in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings takes and clears the flags, then recomputes only the groups whose bits are set.
 * News fields drive text and visibility. The view model supplies a theme LiveData registered in
 * observable slot 0, so a change reported through onFieldChange sets bit 0x1 and recolors the
 * views. The constructor ends with invalidateAll, so the first pass applies every group.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.BindingIds;
import app.resource.ViewIds;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class NewsDetailBinding extends NewsItemBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sparseIds = new android.util.SparseIntArray();
    static {
        // Views that have ids but no binding expression are found by id into slots 9 to 17. Slots
        // 0 to 8 hold the tagged views, which gives the 18 slots passed to mapBindings.
        sparseIds.put(ViewIds.expandableTextView, 9);
        sparseIds.put(ViewIds.appCompatImageView, 10);
        sparseIds.put(ViewIds.firstImageView, 11);
        sparseIds.put(ViewIds.secondImageView, 12);
        sparseIds.put(ViewIds.secondRelativeLayout, 13);
        sparseIds.put(ViewIds.fourthImageView, 14);
        sparseIds.put(ViewIds.firstRelativeLayout, 15);
        sparseIds.put(ViewIds.thirdImageView, 16);
        sparseIds.put(ViewIds.staticTextView, 17);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NewsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, sparseIds));
    }
    public NewsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the theme LiveData registration in
        // executeBindings. The order of the slot casts must match the base constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (com.zenmenix.android.component_data.view.MyExpandableTextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Only views with binding expressions, plus the root, carry tags to clear; the id-only
        // views in slots 9 to 17 are left as they are.
        this.headerLayout.setTag(null);
        this.title.setTag(null);
        this.time.setTag(null);
        this.group.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.readCount.setTag(null);
        this.commentCount.setTag(null);
        this.labelText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both masks, 0xa and 0xd, so an invalidate reruns every group,
                // including the theme lookup.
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
        // The info id is routed to setNews; any id other than info or viewModel returns false.
        if (BindingIds.info == variableId) {
            setNews((com.zenmenix.android.component_data.info.DataNewsInfo) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((app.news.viewmodel.DataTabPagerNewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable com.zenmenix.android.component_data.info.DataNewsInfo News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.info);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.news.viewmodel.DataTabPagerNewsViewModel viewModel) {
        this.mViewModel = viewModel;
        // Bit 0x4 triggers the theme group (mask 0xd) but not the news group (mask 0xa), because
        // the news display does not read the view model.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme LiveData registered in executeBindings.
                return onStateChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(theme.ThemeState BrChange, int mIsVisibleOrGone) {
        // Only a change reported for BindingIds._all sets bit 0x1. Returning true tells the base
        // binding to schedule a rebind; any other id returns false and is ignored.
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
            // The flags are copied and cleared in one locked step, so bits that other threads set
            // during the pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsRelatedNewsTitle = null;
        java.lang.String newsTime = null;
        int newsAudioStatus = 0;
        java.lang.String newsTitle = null;
        boolean isAudioInfoBoolean = false;
        int groupVisibility = 0;
        int labelTextVisibility = 0;
        theme.ThemeColors themeLiveDataValue = null;
        java.lang.String newsRelatedNewsUrl = null;
        int themeLiveDataValueColorOfStringStringInt0xFF999999ValueColorOfStringStringInt0xFF747474Color = 0;
        int themeLiveDataValueColorOfStringStringInt0xFF666666ValueColorOfStringStringInt0xFF9F9F9FColor = 0;
        int themeLiveDataValueColorOfStringStringInt0xFF2C9EFFValueColorOfStringStringInt0x802C9EFFColor = 0;
        int themeLiveDataValueColorOfStringStringInt0xFFF5F6F8ValueColorOfStringStringInt0xFF121212Color = 0;
        int themeLiveDataValueColorOfStringStringInt0xFF181818ValueColorOfStringStringInt0xFF999999Color = 0;
        // The fields are read once, so the whole pass uses the same pair of values.
        com.zenmenix.android.component_data.info.DataNewsInfo news = this.mNews;
        java.lang.String newsTitleEmptyTrim = null;
        java.lang.String viewModelCaissianUrlEmptyTrim = null;
        androidx.lifecycle.LiveData<theme.ThemeColors> themeLiveData = null;
        model.BaseViewModel viewModel = this.mViewModel;
        int newsTitleEmptyTrimLength = 0;
        int viewModelCaissianUrlEmptyTrimLength = 0;
        boolean viewModelCaissianUrlEmptyTrimLengthGreaterThan0 = false;
        boolean newsTitleEmptyTrimLengthGreaterThan0 = false;

        // This block runs on bit 0x2 (news) or bit 0x8 (invalidate). A null news leaves every
        // string null and the audio status at 0.
        if ((dirtyFlags & 0xaL) != 0) {
            if (news != null) {
                // read news.relatedNewsTitle
                newsRelatedNewsTitle = news.getRelatedNewsTitle();
                // read news.time
                newsTime = news.getTime();
                // read news.audioStatus
                newsAudioStatus = news.getAudioStatus();
                // read news.title
                newsTitle = news.getTitle();
                // read news.relatedNewsUrl
                newsRelatedNewsUrl = news.getRelatedNewsUrl();
            }
                // The header is visible only for audio status 2; a null news gives 0, so the
                // result is false.
                isAudioInfoBoolean = (newsAudioStatus == 2);
            // Trimming makes whitespace-only values count as empty: a title of "  " trims to ""
            // with length 0.
            if (newsTitle != null) {
                // read news.title.trim()
                newsTitleEmptyTrim = newsTitle.trim();
            }
            if (newsRelatedNewsUrl != null) {
                // read news.relatedNewsUrl.trim()
                viewModelCaissianUrlEmptyTrim = newsRelatedNewsUrl.trim();
            }
            if (newsTitleEmptyTrim != null) {
                // read news.title.trim().length()
                newsTitleEmptyTrimLength = newsTitleEmptyTrim.length();
            }
            if (viewModelCaissianUrlEmptyTrim != null) {
                // read news.relatedNewsUrl.trim().length()
                viewModelCaissianUrlEmptyTrimLength = viewModelCaissianUrlEmptyTrim.length();
            }
                // For example, a null relatedNewsUrl skips the trim, so the length stays 0 and the
                // result is false. A value of " x " trims to "x", with length 1, so the result is
                // true.
                viewModelCaissianUrlEmptyTrimLengthGreaterThan0 = viewModelCaissianUrlEmptyTrimLength > 0;
                newsTitleEmptyTrimLengthGreaterThan0 = newsTitleEmptyTrimLength > 0;
            // Records in the local flag copy which outcome of the URL test was taken: bit 0x80 for
            // true and 0x40 for false, as in the flag mapping. The title test below does the same
            // with 0x20 and 0x10.
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelCaissianUrlEmptyTrimLengthGreaterThan0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(newsTitleEmptyTrimLengthGreaterThan0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // The group shows only when the related URL is not blank, and the label only when
                // the title is not blank.
                groupVisibility = viewModelCaissianUrlEmptyTrimLengthGreaterThan0 ? android.view.View.VISIBLE : android.view.View.GONE;
                labelTextVisibility = newsTitleEmptyTrimLengthGreaterThan0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Bit 0x1 (theme value), bit 0x4 (view model) or bit 0x8 (invalidate) recomputes the
        // colors.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.themeLiveData
                themeLiveData = viewModel.getThemeLiveData();
            }
            // Registering in slot 0 on every pass moves the observer to the current LiveData. With
            // a null view model, the null argument drops the old registration.
            updateLiveDataRegistration(0, themeLiveData);


            // The current value is read right away, so the first pass colors the views without
            // waiting for a change.
            if (themeLiveData != null) {
                // read viewModel.themeLiveData.getValue()
                themeLiveDataValue = themeLiveData.getValue();
            }


            // Without a theme value every color stays 0, which setTextColor treats as fully
            // transparent.
            if (themeLiveDataValue != null) {
                // read themeLiveDataValue.colorOf("#FF999999","#FF747474")
                themeLiveDataValueColorOfStringStringInt0xFF999999ValueColorOfStringStringInt0xFF747474Color = themeLiveDataValue.colorOf("#FF999999","#FF747474");
                // read themeLiveDataValue.colorOf("#FF666666","#FF9F9F9F")
                themeLiveDataValueColorOfStringStringInt0xFF666666ValueColorOfStringStringInt0xFF9F9F9FColor = themeLiveDataValue.colorOf("#FF666666","#FF9F9F9F");
                // read themeLiveDataValue.colorOf("#FF2C9EFF","#802C9EFF")
                themeLiveDataValueColorOfStringStringInt0xFF2C9EFFValueColorOfStringStringInt0x802C9EFFColor = themeLiveDataValue.colorOf("#FF2C9EFF","#802C9EFF");
                // read themeLiveDataValue.colorOf("#FFF5F6F8","#FF121212")
                themeLiveDataValueColorOfStringStringInt0xFFF5F6F8ValueColorOfStringStringInt0xFF121212Color = themeLiveDataValue.colorOf("#FFF5F6F8","#FF121212");
                // read themeLiveDataValue.colorOf("#FF181818","#FF999999")
                themeLiveDataValueColorOfStringStringInt0xFF181818ValueColorOfStringStringInt0xFF999999Color = themeLiveDataValue.colorOf("#FF181818","#FF999999");
            }
        }
        // Text and visibility are applied only when the news or invalidate bits were set; a
        // theme-only change leaves them untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            adapters.BindingAdaptersKt.setVisibleOrGone(this.headerLayout, isAudioInfoBoolean);
            this.group.setVisibility(groupVisibility);
            // readCount shows the related news title, and commentCount shows the time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readCount, newsRelatedNewsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, newsTime);
            // labelText gets the untrimmed title, while its visibility came from the trimmed one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, newsTitle);
            this.labelText.setVisibility(labelTextVisibility);
            // The same visibility value is also passed to VdsAgent.onSetViewVisibility after the
            // view has been changed.
            VdsAgent.onSetViewVisibility(this.labelText, labelTextVisibility);
        }
        // Colors are set only on theme-related passes; readCount and labelText share one color
        // pair.
        if ((dirtyFlags & 0xdL) != 0) {

            this.title.setTextColor(themeLiveDataValueColorOfStringStringInt0xFF2C9EFFValueColorOfStringStringInt0x802C9EFFColor);
            this.time.setTextColor(themeLiveDataValueColorOfStringStringInt0xFF666666ValueColorOfStringStringInt0xFF9F9F9FColor);
            this.readCount.setTextColor(themeLiveDataValueColorOfStringStringInt0xFF181818ValueColorOfStringStringInt0xFF999999Color);
            this.commentCount.setTextColor(themeLiveDataValueColorOfStringStringInt0xFF999999ValueColorOfStringStringInt0xFF747474Color);
            this.labelText.setTextColor(themeLiveDataValueColorOfStringStringInt0xFF181818ValueColorOfStringStringInt0xFF999999Color);
            // The divider color is wrapped in a drawable so it can become the view's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeLiveDataValueColorOfStringStringInt0xFFF5F6F8ValueColorOfStringStringInt0xFF121212Color));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.themeLiveData
        flag 1 (0x2L): news
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): news.title.trim().length() > 0 is false
        flag 5 (0x20L): news.title.trim().length() > 0 is true
        flag 6 (0x40L): news.relatedNewsUrl.trim().length() > 0 is false
        flag 7 (0x80L): news.relatedNewsUrl.trim().length() > 0 is true
    flag mapping end*/
}
