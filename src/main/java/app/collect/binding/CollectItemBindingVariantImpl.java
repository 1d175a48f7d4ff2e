/*
 * Binds a collected item row with the same dirty-bit scheme, theme LiveData registration and view
 * updates as CollectItemBindingImpl, but a different arrow rule. The arrow image always gets the
 * default drawable, and its visibility is settled in a separate pass over local branch bits after
 * the CollectInfo values are read. Setters and the theme observer mark bits and request a rebind;
 * executeBindings snapshots, clears and then acts on them.
 */
package app.collect.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_collect.collect.service.CollectInfo;

import adapters.BindingAdaptersKt;
import app.collect.BR;
import app.collect.DrawableIds;
import collect.CollectFragmentViewModel;
import common.CommonDrawables;
import com.bumptech.glide.request.RequestOptions;
import theme.ThemeColors;
import theme.ThemeState;

public class CollectItemBindingVariantImpl extends CollectItemBinding {

    // Included layouts
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // SparseArray used to match ids to layout views like R.id.xxx
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    /**
     * Extra divider view from mapped slot 5, coloured with the theme divider colour.
     */
    @NonNull
    public final View dividerView;

    // 0x1: theme changed, 0x2: view model set, 0x4: collect info set, 0x8: everything invalidated
    public long dirtyFlags = -1L;

    public CollectItemBindingVariantImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped from the row, one per slot used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    
    public CollectItemBindingVariantImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is root, timeView, iconImage, arrowImage, titleView, then divider; 1 is the
        // local field count, covering the theme LiveData at index 0.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[5];
        this.dividerView.setTag(null);
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first pass enters every branch.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for any id other than viewModel and collectInfo.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CollectFragmentViewModel) value);
        }
        else if (BR.collectInfo == variableId) {
            setCollectInfo((CollectInfo) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollectInfo(@Nullable CollectInfo collectInfo) {
        // The value is stored first and 0x4 marked after, so the pass that consumes the bit reads
        // this value.
        this.collectInfo = collectInfo;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.collectInfo);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CollectFragmentViewModel vm) {
        this.viewModel = vm;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // themeState
    private static final int themeStateIndex = 0;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case themeStateIndex: {
                return onStateChanged((ThemeState) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onStateChanged(ThemeState appState, int fieldId) {
        // Non-_all field ids leave the flags unchanged and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a change arriving mid-pass
            // schedules a new pass rather than being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CollectFragmentViewModel vm = this.viewModel;
        CollectInfo collectInfo = this.collectInfo;
        int secondaryTextColor;
        int dividerColor;
        int primaryTextColor;
        RequestOptions avatarTransform;
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xb covers theme, view model and full invalidation: the LiveData is re-registered
            // and colours recomputed, and a null view model or theme value leaves them 0.
            if ((dirtyFlags & 0xbL) != 0L) {
                LiveData themeData;
                if (vm != null) {
                    themeData = vm.getThemeState();
                } else {
                    themeData = null;
                }
                // A null LiveData here unregisters the previous one.
                updateLiveDataRegistration(themeStateIndex, themeData);
                ThemeColors themeColors;
                if (themeData != null) {
                    themeColors = (ThemeColors) themeData.getValue();
                } else {
                    themeColors = null;
                }
                if (themeColors != null) {
                    secondaryTextColor = themeColors.pickColor("#FF999999", "#FF747474");
                    dividerColor = themeColors.pickColor("#FFF0F1F3", "#FF2F2F2F");
                    primaryTextColor = themeColors.pickColor("#FF181818", "#FFE0E0E0");
                } else {
                    primaryTextColor = 0;
                    dividerColor = 0;
                    secondaryTextColor = 0;
                }
            } else {
                primaryTextColor = 0;
                dividerColor = 0;
                secondaryTextColor = 0;
            }
            // 0xe covers view model, CollectInfo and full invalidation, the cases that reload the
            // picture.
            if ((dirtyFlags & 0xeL) != 0L && vm != null) {
                avatarTransform = vm.avatarTransform();
            } else {
                avatarTransform = null;
            }
        } else {
            primaryTextColor = 0;
            dividerColor = 0;
            secondaryTextColor = 0;
            avatarTransform = null;
        }
        boolean iconTagOne;
        Drawable arrowDrawable;
        String pics;
        String pictureUrl;
        String title;
        boolean titleVisible;
        boolean timeVisible;
        String collectTimeText;
        int iconTag;
        boolean iconVisible;
        if ((dirtyFlags & 0xeL) != 0L) {
            // 0xc covers CollectInfo and full invalidation; only then are title, tag and arrow
            // drawable read.
            long collectInfoFlags = dirtyFlags & 0xcL;
            if (collectInfoFlags != 0L) {
                if (collectInfo != null) {
                    title = collectInfo.getTitle();
                    iconTag = collectInfo.getIcon_tag();
                } else {
                    iconTag = 0;
                    title = null;
                }
                boolean titleEmpty = TextUtils.isEmpty(title);
                iconTagOne = iconTag == 1;
                if (collectInfoFlags != 0L) {
                    if (iconTagOne) {
                        // Branch bits are kept in the local copy only; 0x40 marks a tag other than
                        // 1 and gates the tag-2 test below.
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                    }
                }
                titleVisible = !titleEmpty;
                // Both branches load iconDefault, so the tag changes only whether the arrow shows,
                // never its image.
                arrowDrawable = iconTagOne ? AppCompatResources.getDrawable(arrowImage.getContext(), DrawableIds.iconDefault)
                        : AppCompatResources.getDrawable(arrowImage.getContext(), DrawableIds.iconDefault);
            } else {
                arrowDrawable = null;
                iconTag = 0;
                titleVisible = false;
                title = null;
                iconTagOne = false;
            }
            long collectTime;
            // These values are read regardless of 0xc, because the view model's time text and
            // picture URL need them after a view model change too.
            if (collectInfo != null) {
                collectTime = collectInfo.getCollect_time();
                pics = collectInfo.getPics();
            } else {
                pics = null;
                collectTime = 0L;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                // A zero time hides titleView, which shows the time; empty or null pics hide
                // iconImage.
                timeVisible = collectTime != 0L;
                iconVisible = !TextUtils.isEmpty(pics);
            } else {
                timeVisible = false;
                iconVisible = false;
            }
            if (vm != null) {
                collectTimeText = vm.formatCollectTime(collectTime);
                pictureUrl = vm.firstPicture(pics);
            } else {
                collectTimeText = null;
                pictureUrl = null;
            }
        } else {
            title = null;
            arrowDrawable = null;
            pics = null;
            iconTag = 0;
            titleVisible = false;
            collectTimeText = null;
            pictureUrl = null;
            iconTagOne = false;
            iconVisible = false;
            timeVisible = false;
        }
        // 0x40 exists only when CollectInfo bits were set and iconTag is not 1.
        long tagTwoFlags = dirtyFlags & 0x40L;
        boolean iconTagTwo;
        if (tagTwoFlags != 0L) {
            iconTagTwo = iconTag == 2;
            if (tagTwoFlags != 0L) {
                if (iconTagTwo) {
                    // 0x200 records tag 2 and 0x100 any other tag.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            iconTagTwo = false;
        }
        boolean arrowVisible;
        // For tag 2, iconVisible is recomputed from the current CollectInfo pics, falling back to
        // the captured pics when CollectInfo is null. arrowVisible starts true on both paths so
        // that tag 1 keeps it.
        if ((dirtyFlags & 0x200L) != 0L) {
            boolean picsEmpty = TextUtils.isEmpty(collectInfo != null ? collectInfo.getPics() : pics);
            arrowVisible = true;
            iconVisible = !picsEmpty;
        } else {
            arrowVisible = true;
        }
        // with icon tag 2 the arrow follows the picture, with icon tag 1 it is always shown
        boolean tagTwoArrowVisible = (dirtyFlags & 0x40L) != 0L && iconTagTwo ? iconVisible : false;
        // Example: tag 2 with empty pics gives false; tag 0 gives false because 0x40 is set but
        // iconTagTwo is false.
        long infoDirty = dirtyFlags & 0xcL;
        if (infoDirty != 0L) {
            if (!iconTagOne) {
                arrowVisible = tagTwoArrowVisible;
            }
        } else {
            // Without CollectInfo bits this value is not applied, since the visibility block below
            // is skipped.
            arrowVisible = false;
        }
        // Colours land on the views only for theme, view model or full-invalidation passes;
        // titleView gets the secondary colour and timeView the primary.
        if ((dirtyFlags & 0xbL) != 0L) {
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
            this.titleView.setTextColor(secondaryTextColor);
            this.timeView.setTextColor(primaryTextColor);
        }
        // timeView shows the title and is hidden when it is empty; titleView is hidden when the
        // collect time is 0.
        if (infoDirty != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.iconImage, iconVisible);
            ImageViewBindingAdapter.setImageDrawable(this.arrowImage, arrowDrawable);
            BindingAdaptersKt.setVisibleOrGone(this.arrowImage, arrowVisible);
            BindingAdaptersKt.setVisibleOrGone(this.titleView, timeVisible);
            TextViewBindingAdapter.setText(this.timeView, title);
            BindingAdaptersKt.setVisibleOrGone(this.timeView, titleVisible);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            ImageView image = this.iconImage;
            Context context = image.getContext();
            int placeholder = CommonDrawables.placeholder;
            // Loads the picture URL, which may be null, with the common placeholder for both
            // drawable arguments and the view model transform.
            BindingAdaptersKt.loadImage(image, pictureUrl, AppCompatResources.getDrawable(context, placeholder),
                    AppCompatResources.getDrawable(this.iconImage.getContext(), placeholder), null, avatarTransform);
            // titleView holds the formatted collect time, refreshed whenever the view model or
            // CollectInfo changes.
            TextViewBindingAdapter.setText(this.titleView, collectTimeText);
        }
    }
}
