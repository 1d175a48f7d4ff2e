/*
 * Binds one news item row: a DataNewsInfo and a view model that supplies a theme LiveData and
 * per-URL decisions become texts, visibilities, colors and a bookmark drawable. Setters store a
 * value, OR a dirty bit and request a rebind. executeBindings takes a snapshot of the bits and
 * recomputes only the sections whose mask overlaps them. Bit 0x1 is a new theme value seen through
 * observable slot 0, 0x2 the news item, 0x4 the view model and 0x8 a full invalidate. Bits from
 * 0x10 upward are set only on the local copy, to record which branch a value took.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import com.zenmenix.android.component_data.info.DataNewsInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import app.resource.BindingIds;
import app.resource.DimenRes;
import app.resource.ViewIds;
import theme.ThemeColors;
import app.news.viewmodel.DataTabPagerNewsViewModel;

public class NewsItemBindingImpl extends NewsItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The tag container is looked up by its view id into slot 10 rather than by a binding tag,
        // and the constructor leaves its tag untouched.
        sViewsWithIds.put(ViewIds.tagContainer, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    public long mDirtyFlags = -1L;

    public NewsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10, are filled: slot 0 is the root, slots 8 and 9 are unnamed
        // TextViews, and slot 10 comes from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public NewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout, not the parameter order: for example, timeView is slot 1,
        // thumbnailView is slot 2 and divider is slot 3.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.thumbnailView.setTag(null);
        this.bookmarkView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.infoContainer.setTag(null);
        this.timeView.setTag(null);
        this.sourceView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x8, so a full invalidate runs every
                // section, including the background shape that runs only on 0x8.
                mDirtyFlags = 0b1000L;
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
            setViewModel((DataTabPagerNewsViewModel) variable);
        }
        else if (BindingIds.data == variableId) {
            setNewsInfo((DataNewsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsInfo(@Nullable DataNewsInfo newsInfo) {
        this.mNewsInfo = newsInfo;
        synchronized(this) {
            // 0x2 hits masks 0xe, 0xa and 0xf: title, thumbnail, top flag, time text and
            // visibilities are recomputed, but the colors are not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DataTabPagerNewsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 hits masks 0xe and 0xd: the URL-based visibilities and time text are recomputed,
            // the theme is re-registered and the colors are re-applied; the title and thumbnail
            // are left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateData((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStateData(theme.ThemeState StateData, int fieldId) {
        // A theme value change sets 0x1, which only masks 0xd and 0xf contain, so only colors and
        // the bookmark drawable are refreshed.
        if (fieldId == BindingIds._all) {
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
        // The copy is taken and the field is zeroed under the lock, so the branch bits ORed below
        // never reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataNewsInfo newsInfo = mNewsInfo;
        DataTabPagerNewsViewModel viewModel = mViewModel;
        String newsInfoUrl = null;
        String newsInfoPic = null;
        String newsInfoTitle = null;
        boolean newsInfoPicNotNull = false;
        boolean newsInfoNotTop = false;
        long pubTimeSeconds = 0;

        if ((dirtyFlags & 0xeL) != 0) {
            // pubTime is divided by 1000 with integer truncation, so 1699 gives 1; a null item
            // leaves it 0.
            long newsInfoPubTime = 0;
            if (newsInfo != null) {
                // read newsInfo.url
                newsInfoUrl = newsInfo.getUrl();
                // read newsInfo.pubTime
                newsInfoPubTime = newsInfo.getPubTime();
            }
            // publication time in seconds
            pubTimeSeconds = newsInfoPubTime / 1000L;
            // 0xa = 0x8|0x2: only a new item or a full invalidate re-reads top, pic and title,
            // since no other change affects them.
            if ((dirtyFlags & 0xaL) != 0) {
                boolean newsInfoTop = false;
                if (newsInfo != null) {
                    // read newsInfo.top
                    newsInfoTop = newsInfo.getTop();
                    // read newsInfo.pic
                    newsInfoPic = newsInfo.getPic();
                    // read newsInfo.title
                    newsInfoTitle = newsInfo.getTitle();
                }
                newsInfoNotTop = !newsInfoTop;
                newsInfoPicNotNull = newsInfoPic != null;
                // 0x20 records a non-null pic and is the gate for the length test further down;
                // 0x10 marks the null case.
                if (newsInfoPicNotNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        int bookmarkIconDay = 0;
        int bookmarkIconNight = 0;
        // The day and night resource ids are needed only when the drawable is rebuilt, which
        // happens under the same mask 0xd.
        if ((dirtyFlags & 0xdL) != 0) {
            bookmarkIconDay = DimenRes.bookmarkIconDay;
            bookmarkIconNight = DimenRes.bookmarkIconNight;
        }

        int mboundView8TextColor = 0;
        int timeViewTextColor = 0;
        int mboundView9TextColor = 0;
        int infoContainerBackgroundColor = 0;
        Drawable bookmarkDrawable = null;
        int infoContainerVisibility = 0;
        int dividerVisibility = 0;
        int sourceViewVisibility = 0;
        String pubTimeText = null;
        if ((dirtyFlags & 0xfL) != 0) {
            ThemeColors themeColors = null;
            // For example, with only 0x2 dirty, mask 0xf passes but 0xd does not; themeColors
            // stays null and the colors stay 0, but they are applied only under 0xd, so the views
            // keep their colors.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelTheme = null;
                if (viewModel != null) {
                    // read viewModel.theme
                    viewModelTheme = viewModel.getTheme();
                }
                // Registering on each pass, even with null, keeps slot 0 tied to the current view
                // model's theme.
                updateLiveDataRegistration(0, viewModelTheme);
                if (viewModelTheme != null) {
                    // read viewModel.theme.getValue()
                    themeColors = (ThemeColors) viewModelTheme.getValue();
                }
            }
            if (themeColors != null) {
                mboundView8TextColor = themeColors.getColor("#FF999999", "#FF747474");
                timeViewTextColor = themeColors.getColor("#FF666666", "#FF9F9F9F");
                bookmarkDrawable = themeColors.getDrawable(bookmarkIconDay, bookmarkIconNight);
                mboundView9TextColor = themeColors.getColor("#FF181818", "#FF999999");
                infoContainerBackgroundColor = themeColors.getColor("#FFF5F9FF", "#FF343434");
            }
            if ((dirtyFlags & 0xeL) != 0) {
                boolean infoVisible = false;
                boolean sourceVisible = false;
                if (viewModel != null) {
                    // With no view model, both flags stay false and pubTimeText stays null, so the
                    // info container and source are GONE and the divider is INVISIBLE.
                    infoVisible = viewModel.shouldShowAbTestBanner(newsInfoUrl);
                    sourceVisible = viewModel.isAbTestVariant(newsInfoUrl);
                    pubTimeText = viewModel.formatRelativeTime(pubTimeSeconds);
                }
                dirtyFlags |= infoVisible ? 0x800L : 0x400L;
                if (sourceVisible) {
                    dirtyFlags |= 0x200L | 0x2000L;
                }
                else {
                    dirtyFlags |= 0x100L | 0x1000L;
                }
                infoContainerVisibility = infoVisible ? View.VISIBLE : View.GONE;
                // The divider uses INVISIBLE rather than GONE, so it keeps its space in the layout
                // while hidden.
                dividerVisibility = sourceVisible ? View.VISIBLE : View.INVISIBLE;
                sourceViewVisibility = sourceVisible ? View.VISIBLE : View.GONE;
            }
        }

        boolean newsInfoPicNotEmpty = false;
        // For a pic of "" the flag 0x20 is set but the length is 0, so the result is false; for
        // "a.jpg" it becomes true.
        if ((dirtyFlags & 0x20L) != 0 && (newsInfoPic != null ? newsInfoPic.length() : 0) > 0) {
            newsInfoPicNotEmpty = true;
        }
        int thumbnailVisibility = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            // Forces false for a null pic, which the 0x20 gate already covers, before the result
            // picks the visibility.
            if (!newsInfoPicNotNull) {
                newsInfoPicNotEmpty = false;
            }
            dirtyFlags |= newsInfoPicNotEmpty ? 0x80L : 0x40L;
            thumbnailVisibility = newsInfoPicNotEmpty ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.thumbnailView.setVisibility(thumbnailVisibility);
            TextViewBindingAdapter.setText(this.titleView, newsInfoTitle);
            // mboundView8's visibility comes from the item's top flag here, while its text comes
            // from pubTimeText below; sourceView is given the same title text as titleView.
            BindingAdaptersKt.setVisible(this.mboundView8, newsInfoNotTop);
            TextViewBindingAdapter.setText(this.sourceView, newsInfoTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // bookmarkView reuses sourceViewVisibility, so it is shown exactly when
            // isAbTestVariant returned true.
            this.bookmarkView.setVisibility(sourceViewVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, pubTimeText);
            this.infoContainer.setVisibility(infoContainerVisibility);
            // Each of the three visibility changes is passed to VdsAgent.onSetViewVisibility with
            // the same value, right after it is applied.
            VdsAgent.onSetViewVisibility(this.infoContainer, infoContainerVisibility);
            this.sourceView.setVisibility(sourceViewVisibility);
            VdsAgent.onSetViewVisibility(this.sourceView, sourceViewVisibility);
            this.divider.setVisibility(dividerVisibility);
            VdsAgent.onSetViewVisibility(this.divider, dividerVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When the theme value is missing, a null drawable and color 0 are applied here.
            ImageViewBindingAdapter.setImageDrawable(this.bookmarkView, bookmarkDrawable);
            this.mboundView8.setTextColor(mboundView8TextColor);
            this.mboundView9.setTextColor(mboundView9TextColor);
            ViewBindingAdapter.setBackground(this.infoContainer, Converters.convertColorToDrawable(infoContainerBackgroundColor));
            this.timeView.setTextColor(timeViewTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only when bit 0x8 is set, so the shape is applied once per invalidateAll and
            // not on setter changes.
            BindingAdaptersKt.setBackgroundShape(this.infoContainer, null, null, 4.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
        }
    }
}
