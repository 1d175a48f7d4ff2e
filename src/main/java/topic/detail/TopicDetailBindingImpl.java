/*
 * Binds the topic detail screen to a TopicDetailViewModel and a TopicDetailFragment. Four LiveData
 * slots are observed: 0 theme, 1 show-category, 2 topic list result, 3 download power. Each setter
 * or LiveData change ORs a bit into mDirtyFlags; executeBindings reads only the sources whose bits
 * are set, re-registers their observers, then pushes colors, texts, visibility and listeners onto
 * the views. Three click callbacks route taps on the left, share and right icons back through
 * onClick to the fragment. Bits: 0x1 to 0x8 are slots 0 to 3, 0x10 fragment, 0x20 view model, 0x40
 * full invalidate.
 */
package topic.detail;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import app.DrawableIds;
import com.zenmenix.android.component_topic.TopicDetailFragment;
import com.zenmenix.android.component_topic.info.TopicInfo;
import com.zenmenix.android.component_topic.info.TopicListInfo;
import com.zenmenix.android.component_topic.view.MyExpandableTextView;
import com.zenmenix.android.lib_core.api.ApiResult;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import theme.ThemeColors;
import theme.ThemeState;
import topic.TopicDetailViewModel;
import topic.TopicIds;
import topic.TopicResIds;
import topic.callback.TopicClickHandler;

public class TopicDetailBindingImpl extends TopicDetailBinding implements TopicClickHandler.TopicClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are found by id and placed at array indexes
     * 15 to 20, after the tagged views at 0 to 14.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Pending update bits, guarded by synchronized(this); the constructor's invalidateAll replaces
     * this initial value with 0x40.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;

    static {
        sViewsWithIds.put(TopicResIds.tabContainer, 15);
        sViewsWithIds.put(TopicResIds.bottomContainer, 16);
        sViewsWithIds.put(TopicResIds.expandableText, 17);
        sViewsWithIds.put(TopicResIds.tagContainer, 18);
        sViewsWithIds.put(TopicResIds.headerContainer, 19);
        sViewsWithIds.put(TopicResIds.toolbar, 20);
    }

    public TopicDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover indexes 0 to 20: the tagged views plus the six id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public TopicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots. The array index for each view follows the
        // superclass parameter order, for example 3 is backIcon and 16 is bottomContainer.
        super(bindingComponent, root, 4
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[16]
            , (AppBarLayout) bindings[1]
            , (View) bindings[9]
            , (CollapsingToolbarLayout) bindings[2]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (RecyclerView) bindings[14]
            , (FrameLayout) bindings[19]
            , (HorizontalScrollView) bindings[8]
            , (LinearLayout) bindings[18]
            , (Toolbar) bindings[20]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (ImageView) bindings[12]
            , (MyExpandableTextView) bindings[17]
        );
        // Only views found by binding tag have their tag cleared; the views at indexes 15 to 20
        // were found through sViewsWithIds.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.appBar.setTag(null);
        this.dividerView.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        this.backIcon.setTag(null);
        this.titleLabel.setTag(null);
        this.summaryLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.shareIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The source ids match the cases in onClick: 1 back on leftIcon, 2 share on shareIcon, 3
        // download on rightIcon.
        mCallback2 = new TopicClickHandler(this, 2);
        mCallback1 = new TopicClickHandler(this, 1);
        mCallback3 = new TopicClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is included in every mask in executeBindings, so a full pass rebinds
                // every view and attaches the listeners.
                mDirtyFlags = 0x40L;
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
        if (TopicIds.fragment == variableId) {
            setFragment((TopicDetailFragment) variable);
        }
        else if (TopicIds.viewModel == variableId) {
            setViewModel((TopicDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable TopicDetailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x10 is outside every mask in executeBindings: no view depends on the fragment,
            // because onClick reads it at tap time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(TopicIds.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable topic.TopicDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in masks 0x61, 0x62, 0x64 and 0x68, so a new model makes all four
            // LiveData be read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(TopicIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls in executeBindings. Each handler sets
        // its bit only for the all-fields id; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ThemeState) object, fieldId);
            case 1 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onTopicResultChanged((MutableLiveData<ApiResult<TopicListInfo>>) object, fieldId);
            case 3 :
                return onFollowChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onThemeChanged(ThemeState ViewModelTheme, int fieldId) {
        if (fieldId == TopicIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered with the view model's show-category LiveData, so this sets the bit that
     * re-reads it.
     */
    public final boolean onLoadingChanged(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == TopicIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTopicResultChanged(MutableLiveData<ApiResult<TopicListInfo>> ViewModelTopicResult, int fieldId) {
        if (fieldId == TopicIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered with the download-power LiveData; bit 0x8 re-reads it and updates the
     * share icon's visibility.
     */
    public final boolean onFollowChanged(MutableLiveData<Boolean> ViewModelFollow, int fieldId) {
        if (fieldId == TopicIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the pending bits and resets them to zero under the lock, so a change that arrives
        // during the pass triggers another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicDetailViewModel viewModel = mViewModel;
        int iconTint = 0;
        int secondaryTextColor = 0;
        int surfaceColor = 0;
        int pageColor = 0;
        int primaryTextColor = 0;
        int accentColor = 0;
        boolean showCategory = false;
        String title = null;
        String summary = null;
        boolean downloadPower = false;
        // 0x6f is every bit except 0x10, so setting only the fragment skips all LiveData reads.
        if ((dirtyFlags & 0x6fL) != 0) {
            // 0x61 covers theme change, new model and full invalidate. Example: a show-category
            // emission sets only 0x2, so 0x61 & 0x2 is 0, the colors are left alone, and only the
            // 0x62 blocks run.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData themeLiveData = null;
                if (viewModel != null) {
                    themeLiveData = viewModel.getThemeLiveData();
                }
                // Points slot 0 at the current model's LiveData; with no model, null is
                // registered.
                updateLiveDataRegistration(0, themeLiveData);
                ThemeColors theme = null;
                if (themeLiveData != null) {
                    theme = (ThemeColors) themeLiveData.getValue();
                }
                // With no model or no theme value, every color stays 0 and is still applied below,
                // including as background drawables.
                if (theme != null) {
                    // light value first, dark value second
                    iconTint = theme.getColor("#FF000000", "#FFE6E6E6");
                    secondaryTextColor = theme.getColor("#FF999999", "#FF747474");
                    surfaceColor = theme.getColor("#FFFFFFFF", "#FF1F1F1F");
                    pageColor = theme.getColor("#FFF5F6F8", "#FF121212");
                    accentColor = theme.getColor("#FF2C9EFF", "#802C9EFF");
                    primaryTextColor = theme.getColor("#FF181818", "#FFE0E0E0");
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData showCategoryLiveData = null;
                if (viewModel != null) {
                    showCategoryLiveData = viewModel.getShowCategoryLiveData();
                }
                updateLiveDataRegistration(1, showCategoryLiveData);
                // safeUnbox turns a missing or null value into false.
                showCategory = safeUnbox(showCategoryLiveData != null ? (Boolean) showCategoryLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData topicListLiveData = null;
                if (viewModel != null) {
                    topicListLiveData = viewModel.getTopicListLiveData();
                }
                updateLiveDataRegistration(2, topicListLiveData);
                ApiResult topicResult = null;
                if (topicListLiveData != null) {
                    topicResult = (ApiResult) topicListLiveData.getValue();
                }
                // Walks result to data to topic list to topic; a null at any step leaves title and
                // summary null, and those nulls are still set on the labels.
                TopicListInfo topicListInfo = null;
                if (topicResult != null) {
                    topicListInfo = (TopicListInfo) topicResult.getData();
                }
                TopicInfo topic = null;
                if (topicListInfo != null) {
                    topic = topicListInfo.getTopic();
                }
                if (topic != null) {
                    title = topic.getTitle();
                    summary = topic.getSummary();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData downloadPowerLiveData = null;
                if (viewModel != null) {
                    downloadPowerLiveData = viewModel.getDownloadPowerLiveData();
                }
                updateLiveDataRegistration(3, downloadPowerLiveData);
                downloadPower = safeUnbox(downloadPowerLiveData != null ? (Boolean) downloadPowerLiveData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.titleView.setTextColor(accentColor);
            this.subtitleView.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(this.appBar, Converters.convertColorToDrawable(surfaceColor));
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(pageColor));
            this.collapsingToolbar.setContentScrim(Converters.convertColorToDrawable(surfaceColor));
            BindingAdaptersKt.setTint(this.leftIcon, iconTint);
            BindingAdaptersKt.setTint(this.rightIcon, iconTint);
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(surfaceColor));
            this.titleLabel.setTextColor(secondaryTextColor);
            this.summaryLabel.setTextColor(primaryTextColor);
            this.dateLabel.setTextColor(primaryTextColor);
            BindingAdaptersKt.setTint(this.shareIcon, iconTint);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(pageColor));
        }
        // The back, download and share listeners and the back icon drawable are set only on a full
        // invalidate, since only invalidateAll sets 0x40.
        if ((dirtyFlags & 0x40L) != 0) {
            this.leftIcon.setOnClickListener(mCallback1);
            this.rightIcon.setOnClickListener(mCallback3);
            ImageView backIcon = this.backIcon;
            // Only the placeholder-position drawable argument is given; the other four are null.
            BindingAdaptersKt.loadImage(backIcon, null, null, AppCompatResources.getDrawable(backIcon.getContext(), DrawableIds.backIcon), null, null);
            this.shareIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.scrollView, showCategory);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The summary goes into titleLabel and the title into summaryLabel.
            TextViewBindingAdapter.setText(this.titleLabel, summary);
            TextViewBindingAdapter.setText(this.summaryLabel, title);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.shareIcon, downloadPower);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The fragment is read when the tap happens; with no fragment set, the tap is ignored.
        // Unknown source ids fall through with no action.
        switch(sourceId) {
            case 1: {
                TopicDetailFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onClickBack();
                }
                break;
            }
            case 2: {
                TopicDetailFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onShareClick();
                }
                break;
            }
            case 3: {
                TopicDetailFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onDownloadClick();
                }
                break;
            }
        }
    }
}
