/*
 * Fills one collected item row from the view model and a CollectInfo: colours come from the view
 * model's theme LiveData, and texts, visibilities and the arrow drawable come from CollectInfo.
 * Setters and the theme observer only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and rewrites just the views
 * whose inputs are marked, re-registering the theme LiveData so that swapping the view model moves
 * the observer.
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

public class CollectItemBindingImpl extends CollectItemBinding {

    // Included layouts
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // SparseArray used to match ids to layout views like R.id.xxx
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    /**
     * Divider view known only to this implementation, taken from mapped slot 5; its background is
     * the theme divider colour.
     */
    @NonNull
    public final View dividerView;

    // 0x1: theme changed, 0x2: view model set, 0x4: collect info set, 0x8: everything invalidated
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated row and returns an array of six views, which the other
     * constructor unpacks.
     */
    public CollectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    
    public CollectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root layout, 1 timeView, 2 iconImage, 3 arrowImage, 4 titleView; the 1
        // passed to ViewDataBinding is its local field count, one observed field for the theme
        // LiveData at index 0.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[5];
        this.dividerView.setTag(null);
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x8, which every mask in executeBindings includes, so the
        // first pass fills every view.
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CollectFragmentViewModel) value);
        } else if (BR.collectInfo == variableId) {
            setCollectInfo((CollectInfo) value);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollectInfo(@Nullable CollectInfo collectInfo) {
        // The field is stored before the bit is set, so a rebind that sees 0x4 reads the new
        // CollectInfo.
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
        // Only local field 0, the theme LiveData, is observed, matching the count of 1 given to
        // the constructor.
        switch (localFieldId) {
            case themeStateIndex: {
                return onStateChanged((ThemeState) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onStateChanged(ThemeState appState, int fieldId) {
        // Only a BR._all notification marks the theme dirty and returns true; any other field id
        // is ignored and causes no rebind.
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
            // Bits are copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CollectFragmentViewModel vm = this.viewModel;
        CollectInfo collectInfo = this.collectInfo;
        int secondaryTextColor;
        int dividerColor;
        int primaryTextColor;
        RequestOptions avatarTransform;
        // Masks: 0xf any bit; 0xb theme, view model or all; 0xe view model, info or all; 0xc info
        // or all. Example: when only setCollectInfo ran since the last pass the flags are 0x4, so
        // colours are skipped but texts, visibilities and the image are redone.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xbL) != 0L) {
                LiveData themeData;
                if (vm != null) {
                    themeData = vm.getThemeState();
                } else {
                    themeData = null;
                }
                // Registering a null LiveData drops the previous observer, so a null view model
                // stops theme updates.
                updateLiveDataRegistration(themeStateIndex, themeData);
                ThemeColors themeColors;
                if (themeData != null) {
                    themeColors = (ThemeColors) themeData.getValue();
                } else {
                    themeColors = null;
                }
                // Without a view model or theme value every colour stays 0, and 0 is applied as is
                // below.
                if (themeColors != null) {
                    // Each colour is chosen by ThemeColors.pickColor from a fixed pair of colour
                    // strings.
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
        int iconTag;
        boolean iconTagOne;
        boolean titleVisible;
        Drawable arrowDrawable;
        String collectTimeText;
        String pictureUrl;
        String title;
        boolean timeVisible;
        boolean iconVisible;
        if ((dirtyFlags & 0xeL) != 0L) {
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
                        // These bits live only in the local copy and record the branch taken; of
                        // them, the arrow test below reads 0x40, which means iconTag is not 1.
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                    }
                }
                titleVisible = !titleEmpty;
                if (iconTagOne) {
                    // Tag 1 gets the tagged arrow drawable, and every other tag, including a null
                    // CollectInfo, gets the default one.
                    arrowDrawable = AppCompatResources.getDrawable(arrowImage.getContext(), DrawableIds.iconTagged);
                } else {
                    arrowDrawable = AppCompatResources.getDrawable(arrowImage.getContext(), DrawableIds.iconDefault);
                }
            } else {
                arrowDrawable = null;
                iconTag = 0;
                titleVisible = false;
                title = null;
                iconTagOne = false;
            }
            String pics;
            long collectTime;
            // Time and pictures are read even when only the view model changed, because the
            // formatted time and picture URL depend on both.
            if (collectInfo != null) {
                collectTime = collectInfo.getCollect_time();
                pics = collectInfo.getPics();
            } else {
                pics = null;
                collectTime = 0L;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                // A collect time of 0, also used for a null CollectInfo, hides titleView, which is
                // the view showing the time.
                timeVisible = collectTime != 0L;
                iconVisible = !TextUtils.isEmpty(pics);
            } else {
                timeVisible = false;
                iconVisible = false;
            }
            if (vm != null) {
                // Without a view model the time text and picture URL are null even when
                // CollectInfo has values.
                collectTimeText = vm.formatCollectTime(collectTime);
                pictureUrl = vm.firstPicture(pics);
            } else {
                collectTimeText = null;
                pictureUrl = null;
            }
        } else {
            title = null;
            timeVisible = false;
            collectTimeText = null;
            iconVisible = false;
            iconTag = 0;
            titleVisible = false;
            arrowDrawable = null;
            pictureUrl = null;
            iconTagOne = false;
        }
        // the arrow is shown for icon tags 1 and 2 when there is a picture
        boolean arrowTagged = (dirtyFlags & 0x40L) != 0L && iconTag == 2;
        long infoFlags = dirtyFlags & 0xcL;
        // Example: iconTag 2 with non-empty pics gives arrowTagged true and iconVisible true, so
        // the arrow shows. iconTag 3 never shows it, and iconTag 1 with empty pics hides it.
        if (infoFlags != 0L) {
            if (iconTagOne) {
                arrowTagged = true;
            }
            if (infoFlags != 0L) {
                dirtyFlags |= arrowTagged ? 0x200L : 0x100L;
            }
        } else {
            arrowTagged = false;
        }
        long infoDirty = dirtyFlags & 0xcL;
        boolean arrowVisible = infoDirty != 0L ? arrowTagged ? iconVisible : false : false;
        // Colours are pushed only when theme, view model or full-invalidation bits are present;
        // titleView takes the secondary colour and timeView the primary one.
        if ((dirtyFlags & 0xbL) != 0L) {
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
            this.titleView.setTextColor(secondaryTextColor);
            this.timeView.setTextColor(primaryTextColor);
        }
        // Here timeView receives the title and hides when it is empty, while titleView is hidden
        // when the collect time is 0.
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
            // The picture URL, possibly null, is loaded into iconImage with the common placeholder
            // drawable given for both drawable arguments and the view model's transform.
            BindingAdaptersKt.loadImage(image, pictureUrl, AppCompatResources.getDrawable(context, placeholder),
                    AppCompatResources.getDrawable(this.iconImage.getContext(), placeholder), null, avatarTransform);
            // titleView shows the formatted collect time, so it refreshes when either the view
            // model or CollectInfo changes.
            TextViewBindingAdapter.setText(this.titleView, collectTimeText);
        }
    }
}
