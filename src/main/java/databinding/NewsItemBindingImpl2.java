/*
 * Binds a DataNewsInfo record and a news view model onto a news row with an image, a label list
 * and two text views. Setters and the theme LiveData observer each set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, then derives branch bits from the
 * data (top or not, picture present, labels present). It uses masks to update only views whose
 * inputs changed. The view model supplies the text put in titleView and, through its theme, the
 * placeholder and the text colours.
 */
package databinding;

import android.graphics.drawable.Drawable;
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

import adapters.BindingAdaptersKt;
import app.news.viewmodel.DataTabPagerNewsViewModel;
import app.resource.BindingIds;
import app.resource.DimenRes;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_data.info.DataNewsInfo;
import com.zenmenix.android.component_data.info.Label;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class NewsItemBindingImpl2 extends NewsListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout constraintRoot;

    // Record previous field changes
    public long mDirtyFlags = -1L;

    /**
     * Bits in mDirtyFlags: 0x1 theme value, 0x2 news info, 0x4 view model, 0x8 full invalidation.
     * Masks below: 0xa news info, 0xe news info or view model, 0xd theme or view model, 0xf any;
     * each also matches 0x8.
     */
    public NewsItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NewsItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and slots 1 to 4 go to the base class views; the single local field
        // slot holds the theme LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.imageView.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Here BindingIds.data targets the news info; unknown ids return false and leave the
        // binding unchanged.
        if (BindingIds.data == variableId) {
            setNewsInfo((DataNewsInfo) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((DataTabPagerNewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsInfo(@Nullable DataNewsInfo NewsInfo) {
        // Each setter sets its bit under the lock, so a value set while a pass runs stays dirty
        // for the next one.
        this.mNewsInfo = NewsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DataTabPagerNewsViewModel viewModel) {
        this.mViewModel = viewModel;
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
                return onChangeStyle((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStyle(ThemeState themeLiveData, int fieldId) {
        // Changes to other properties of the observed theme are ignored; only style marks bit 0x1
        // and reports true.
        if (fieldId == BindingIds.style) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataNewsInfo dataNewsInfo = mNewsInfo;
        DataTabPagerNewsViewModel dataTabPagerNewsViewModel = mViewModel;
        // the labels stay hidden unless a non-empty list is present
        boolean labelsHidden = true;
        boolean dataTop = false;
        String dataPic = null;
        List<Label> dataLabels = null;
        boolean dataPicNotNull = false;
        boolean labelsLabelsImplEmpty = false;
        ThemeColors Style = null;
        Drawable stylePlaceholder = null;
        int colorResInt0 = 0;
        String stringValueFollowingInFollowingInt0InfoSDataTimeMillisDataTabPagerNewsViewModelMViewModelJavaLangObjectNullDataPubDateString0 = null;

        // Any dirty bit runs this block. The theme LiveData is re-registered in slot 0 for the
        // current view model, and Style is read whenever a theme value exists, even when only the
        // news info changed, because the placeholder and title colour depend on it.
        if ((dirtyFlags & 0xfL) != 0) {
            // read DimenRes.placeholderWidth
            int intValueFollowingInDimenRes0PlaceholderWidth0 = DimenRes.placeholderWidth;
            // read DimenRes.placeholderHeight
            int intValueFollowingInDimenRes0PlaceholderHeight0 = DimenRes.placeholderHeight;

                if (dataNewsInfo != null) {
                    // read data.top
                    dataTop = dataNewsInfo.getTop();
                    // read data.pic
                    dataPic = dataNewsInfo.getPic();
                }
            // Top items get bit 0x2000 and others 0x1000; these decide which colour pair titleView
            // uses after the block.
            if((dirtyFlags & 0xfL) != 0) {
                if(dataTop) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                LiveData viewModelThemeLiveData = null;
                if (dataTabPagerNewsViewModel != null) {
                    // read viewModel.themeLiveData
                    viewModelThemeLiveData = dataTabPagerNewsViewModel.getThemeLiveData();
                }
                updateLiveDataRegistration(0, viewModelThemeLiveData);

            // Picture presence is recorded as 0x20 for non-null or 0x10 for null, only when news
            // info changed or everything is invalid.
            if ((dirtyFlags & 0xaL) != 0) {
                // read (data.pic) != (null)
                dataPicNotNull = dataPic != null;
                if((dirtyFlags & 0xaL) != 0) {
                    if(dataPicNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }

                if (viewModelThemeLiveData != null) {
                    // read viewModel.themeLiveData.getValue()
                    Style = (ThemeColors) viewModelThemeLiveData.getValue();
                }

                if (Style != null) {
                    // read Style.getPlaceholder(placeholderWidth, placeholderHeight)
                    stylePlaceholder = Style.getPlaceholder(intValueFollowingInDimenRes0PlaceholderWidth0, intValueFollowingInDimenRes0PlaceholderHeight0);
                }
                // The timeView colour is computed only for theme, view model or full changes; a
                // null Style leaves it 0.
                if ((dirtyFlags & 0xdL) != 0 && Style != null) {
                    // read Style.getColor("#FF181818", "#FFE0E0E0")
                    colorResInt0 = Style.getColor("#FF181818", "#FFE0E0E0");
                }

            if ((dirtyFlags & 0xaL) != 0) {
                if (dataNewsInfo != null) {
                    // read data.labels
                    dataLabels = dataNewsInfo.getLabels();
                }
                // read (data.labels) == (null)
                labelsLabelsImplEmpty = dataLabels == null;
                // A null label list sets 0x800 and leaves labelsHidden true; a non-null list sets
                // 0x400 so its size is checked below.
                if((dirtyFlags & 0xaL) != 0) {
                    if(labelsLabelsImplEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }

                // The titleView text comes from the view model's getTimeText for the current news
                // info; with no view model it stays null and null is passed to setText.
                if ((dirtyFlags & 0xeL) != 0 && dataTabPagerNewsViewModel != null) {
                    // read viewModel.getTimeText(data)
                    stringValueFollowingInFollowingInt0InfoSDataTimeMillisDataTabPagerNewsViewModelMViewModelJavaLangObjectNullDataPubDateString0 = dataTabPagerNewsViewModel.getTimeText(dataNewsInfo);
                }
        }

        // read data.pic.length() > 0
        boolean dataPicNotEmpty = (dirtyFlags & 0x20L) != 0 && (dataPic != null ? dataPic.length() : 0) > 0;
        // Each colour pair is computed only when its branch bit is set, so at most one is
        // non-zero; a null Style gives 0.
        int titleColorRes = (dirtyFlags & 0x1000L) != 0 && Style != null ? Style.getColor("#FF999999", "#FF747474") : 0;
        // read data.labels.size() == 0
        boolean dataLabelsEmpty = (dirtyFlags & 0x400L) != 0 && (dataLabels != null ? dataLabels.size() : 0) == 0;
        int dataTopColorResDataTopInt0ConstRef0TRUE1null = (dirtyFlags & 0x2000L) != 0 && Style != null ? Style.getColor("#FF2C9EFF", "#802C9EFF") : 0;
        int imageViewVisibility = 0;
        int recyclerViewVisibility = 0;
        // Example: news info set with pic "a.jpg", an empty label list and top false gives dirty
        // 0x2, then 0x20 and 0x400. Length 5 > 0 makes imageView VISIBLE, size 0 makes
        // labelsHidden true so recyclerView is GONE, and 0x1000 selects the non-top colour pair.
        if ((dirtyFlags & 0xaL) != 0) {
                if (!dataPicNotNull) {
                    dataPicNotEmpty = false;
                }
                if (!labelsLabelsImplEmpty) {
                    labelsHidden = dataLabelsEmpty;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(dataPicNotEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(labelsHidden) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // With a null or empty picture string the image is GONE; a null or empty label
                // list hides the recycler.
                imageViewVisibility = dataPicNotEmpty ? View.VISIBLE : View.GONE;
                recyclerViewVisibility = labelsHidden ? View.GONE : View.VISIBLE;
        }
        // When any bit is set, a top item swaps in the top colour pair, otherwise the non-top
        // value stays. With no bit set the colour resets to 0, but no view is updated in that
        // case.
        if ((dirtyFlags & 0xfL) != 0) {
                    if(dataTop) {
                            titleColorRes = dataTopColorResDataTopInt0ConstRef0TRUE1null;
                    }
        }
        else {
                    titleColorRes = 0;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
                imageView.setVisibility(imageViewVisibility);
                recyclerView.setVisibility(recyclerViewVisibility);
                // VdsAgent is told of the recycler's new visibility right after it is applied.
                VdsAgent.onSetViewVisibility(recyclerView, recyclerViewVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // The theme placeholder is passed twice to loadImage. This block runs on any bit,
                // so a theme switch also calls loadImage again with the new placeholder.
                BindingAdaptersKt.loadImage(imageView, dataPic, stylePlaceholder, stylePlaceholder, null, null);
                titleView.setTextColor(titleColorRes);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                TextViewBindingAdapter.setText(titleView, stringValueFollowingInFollowingInt0InfoSDataTimeMillisDataTabPagerNewsViewModelMViewModelJavaLangObjectNullDataPubDateString0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                timeView.setTextColor(colorResInt0);
        }
    }
}
