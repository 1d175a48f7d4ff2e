/*
 * Keeps the audio column screen's views in step with an AudioColumnViewModel and sends the
 * screen's taps to an AudioColumnFragment. Change callbacks for observed slots 0 to 11, the two
 * setters and invalidateAll only set bits in dirtyFlags under a lock and request a rebind.
 * executeBindings then snapshots and clears those bits, re-reads and re-registers each slot whose
 * mask matches, and writes only the views tied to that slot. Every slot mask in executeBindings
 * also holds 0x2000 and 0x4000, so a new view model or a full invalidate refreshes every
 * slot-driven view, while the fragment is read only when a click arrives.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmenix.android.component_fm.column.AudioColumnFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import adapters.BindingAdaptersKt;
import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import theme.ThemeColors;
import theme.ThemeState;
import audio.column.viewmodel.AudioColumnViewModel;

/**
 * Binds the audio column screen. It has twelve observed LiveData slots, a fragment, a view model
 * and four click listeners, and the listeners route back through onIndexedClick.
 */
public class AudioColumnBindingImpl extends AudioColumnBinding implements IndexedClickListener.IndexedClickCallback {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps six view ids to indices 14 to 19 of the bound-view array; those views are only handed
     * to the superclass constructor and executeBindings writes none of them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bits 0-11: observed LiveData, 0x1000: fragment, 0x2000: view model, 0x4000: click listeners
    public long dirtyFlags;
    /**
     * Index 0 of the bound views; theme passes paint its background with the theme background
     * color.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Index 12; theme passes paint it with the divider color, as they do viewBottom at index 13.
     */
    @NonNull
    public final View viewTop;
    @NonNull
    public final View viewBottom;
    /**
     * These listeners are final, so they are attached only in the 0x4000 pass of executeBindings
     * and never need replacing.
     */
    @Nullable
    public final View.OnClickListener clickHandler3;
    @Nullable
    public final View.OnClickListener clickHandler4;
    @Nullable
    public final View.OnClickListener clickHandler1;
    @Nullable
    public final View.OnClickListener clickHandler2;

    static {
        sViewsWithIds.put(ViewIds.coordinatorLayout, 14);
        sViewsWithIds.put(ViewIds.collapsingToolbar, 15);
        sViewsWithIds.put(ViewIds.headerLayout, 16);
        sViewsWithIds.put(ViewIds.tabContainer, 17);
        sViewsWithIds.put(ViewIds.tabLayout, 18);
        sViewsWithIds.put(ViewIds.viewPager, 19);
    }

    /**
     * mapBindings walks the inflated tree and fills an array of 20 views, indices 0 to 19, which
     * the other constructor then casts by position.
     */
    public AudioColumnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, sViewsWithIds));
    }

    public AudioColumnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
        // The 12 tells the base class how many observable slots to track, matching cases 0 to 11
        // of onFieldChange.
        super(bindingComponent, root, 12, (AppBarLayout) boundViews[5], (ImageView) boundViews[2], (CollapsingToolbarLayout) boundViews[15], (CardView) boundViews[6], (ImageView) boundViews[7], (TextView) boundViews[9], (TextView) boundViews[8], (ConstraintLayout) boundViews[16], (ImageView) boundViews[3], (ImageView) boundViews[4], (CoordinatorLayout) boundViews[14], (LinearLayout) boundViews[17], (TextView) boundViews[11], (RelativeLayout) boundViews[1], (TextView) boundViews[10], (TabLayout) boundViews[18], (ViewPager2) boundViews[19]);
        // invalidateAll at the end of the constructor overwrites this with 0x4000.
        dirtyFlags = -1;

        // Views 0 to 13 were located through their binding tags; each tag is cleared once the view
        // is held in a field.
        appBar.setTag((Object) null);
        backImage.setTag((Object) null);
        coverCard.setTag((Object) null);
        coverImage.setTag((Object) null);
        subtitleText.setTag((Object) null);
        titleText.setTag((Object) null);
        playImage.setTag((Object) null);
        shareImage.setTag((Object) null);
        rootLayout = (ConstraintLayout) boundViews[0];
        rootLayout.setTag((Object) null);
        viewTop = (View) boundViews[12];
        viewTop.setTag((Object) null);
        viewBottom = (View) boundViews[13];
        viewBottom.setTag((Object) null);
        descriptionText.setTag((Object) null);
        toolbarLayout.setTag((Object) null);
        followText.setTag((Object) null);

        // Marks the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Each listener's id is its case in onIndexedClick: 1 is the back button, 2 the action
        // icon, 3 the end icon and 4 the bottom button.
        clickHandler3 = new IndexedClickListener(this, 3);
        clickHandler4 = new IndexedClickListener(this, 4);
        clickHandler1 = new IndexedClickListener(this, 1);
        clickHandler2 = new IndexedClickListener(this, 2);

        // This sets only 0x4000, yet that bit lies in every slot mask, for example 0x4000 & 0x6020
        // is nonzero, so the first pass reads all twelve slots and the padding and also attaches
        // the four listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left by a setter, a slot change or invalidateAll since the last executeBindings
        // counts as pending.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so earlier bits are replaced; because 0x4000 is in every
            // slot mask, nothing those bits would have refreshed is lost.
            dirtyFlags = 16384L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings;
        // each case casts to the type registered in that slot, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeNameText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeDescriptionText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeCountValue((MediatorLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeDataModel((ThemeState) object, fieldId);
            case 4:
                return onChangeFollowedFlag((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeLiveCount((LiveData<Integer>) object, fieldId);
            case 7:
                return onChangeCoverDrawable((MediatorLiveData<Drawable>) object, fieldId);
            case 8:
                return onChangeSubtitleText((MutableLiveData<String>) object, fieldId);
            case 9:
                return onChangeStatusText((MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeSortValue((MediatorLiveData<Integer>) object, fieldId);
            case 11:
                return onChangeLoadingFlag((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Like every onChange method here, this sets a bit only when fieldId is BindingVariables.all
     * and otherwise returns false with dirtyFlags untouched. Slot 0 holds getMessage, which
     * becomes followText's text.
     */
    public final boolean onChangeNameText(MutableLiveData<String> object, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 is getSubtitle, shown in subtitleText.
     */
    public final boolean onChangeDescriptionText(MutableLiveData<String> object, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 is getTextColor; its bit 0x4 shares the 0x6044 block with slot 6, so a change to
     * either re-reads both colors.
     */
    public final boolean onChangeCountValue(MediatorLiveData<Integer> object, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 is getThemeState; its bit 0x8 repaints all nine theme-colored views.
     */
    public final boolean onChangeDataModel(ThemeState object, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4 is getCheckedState, which enables or disables followText.
     */
    public final boolean onChangeFollowedFlag(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5 is getDesc, whose string is passed to loadImage for coverImage.
     */
    public final boolean onChangeTitleText(MutableLiveData<String> object, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6 is getSubBorderColor; a change sets 0x40, and 0x40 & 0x6044 is nonzero, so
     * followText's shape background is rebuilt with both colors.
     */
    public final boolean onChangeLiveCount(LiveData<Integer> object, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 7 is getBorderDrawable, set as playImage's drawable.
     */
    public final boolean onChangeCoverDrawable(MediatorLiveData<Drawable> object, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 128L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 8 is getPlayText, shown in descriptionText.
     */
    public final boolean onChangeSubtitleText(MutableLiveData<String> object, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 256L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 9 is getTitle, shown in titleText.
     */
    public final boolean onChangeStatusText(MutableLiveData<String> object, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 512L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 10 is getTabColor, used as followText's text color.
     */
    public final boolean onChangeSortValue(MediatorLiveData<Integer> object, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 1024L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 11 is getLoginState, whose null value is unboxed as false.
     */
    public final boolean onChangeLoadingFlag(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 2048L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than fragment and viewModel, telling the caller this
        // layout has no such variable; a value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.fragment == variableId) {
            setFragment((AudioColumnFragment) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((AudioColumnViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setFragment(@Nullable AudioColumnFragment fragment) {
        // The 0x1000 bit is in no mask of executeBindings, so the rebind requested here writes no
        // view; the new fragment takes effect when onIndexedClick next reads it.
        this.fragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AudioColumnViewModel viewModel) {
        // 0x2000 is in every slot mask, so the next pass fetches each LiveData from the new view
        // model and moves each registration to it; a null view model unregisters all twelve slots
        // and resets the bound values to null, false or 0.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String messageValue = null;
        LiveData<String> messageLiveData = null;
        LiveData<String> subtitleLiveData = null;
        String subtitleValue = null;
        LiveData<Integer> textColorLiveData = null;
        Integer textColorValue = null;
        LiveData<Integer> subBorderColorLiveData = null;
        Integer subBorderColorValue = null;
        ThemeState themeState = null;
        ThemeColors themeColors = null;
        int backgroundValue = 0;
        int secondaryTextColorValue = 0;
        int dividerColorValue = 0;
        int primaryColorValue = 0;
        boolean enabledValue = false;
        LiveData<Boolean> enabledLiveData = null;
        String coverUrlValue = null;
        LiveData<String> coverUrlLiveData = null;
        int topPaddingValue = 0;
        LiveData<Drawable> imageSourceLiveData = null;
        Drawable imageSourceValue = null;
        String statusValue = null;
        LiveData<String> statusLiveData = null;
        String tagValue = null;
        LiveData<String> tagLiveData = null;
        int progressColorValue = 0;
        LiveData<Integer> progressColorLiveData = null;
        boolean loginValue = false;
        LiveData<Boolean> loginLiveData = null;
        // Read once, so every slot below takes its LiveData from the same instance even if the
        // view model is replaced mid-pass.
        AudioColumnViewModel audioColumnViewModel = this.viewModel;
        // 0x6fff covers bits 0 to 11, 0x2000 and 0x4000 but not 0x1000, so a pass caused only by
        // setFragment skips every read.
        if ((dirtyFlags & 0x6fffL) != 0L) {
            if ((dirtyFlags & 0x6001L) != 0L) {
                if (audioColumnViewModel != null) {
                    messageLiveData = audioColumnViewModel.getMessage();
                }

                // Registering before reading makes this binding observe the current LiveData in
                // slot 0; passing null drops whatever was registered there before.
                updateLiveDataRegistration(0, messageLiveData);

                if (messageLiveData != null) {
                    messageValue = messageLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x6002L) != 0L) {
                if (audioColumnViewModel != null) {
                    subtitleLiveData = audioColumnViewModel.getSubtitle();
                }

                updateLiveDataRegistration(1, subtitleLiveData);

                if (subtitleLiveData != null) {
                    subtitleValue = subtitleLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x6044L) != 0L) {
                if (audioColumnViewModel != null) {
                    textColorLiveData = audioColumnViewModel.getTextColor();
                    subBorderColorLiveData = audioColumnViewModel.getSubBorderColor();
                }

                updateLiveDataRegistration(2, textColorLiveData);
                updateLiveDataRegistration(6, subBorderColorLiveData);

                if (textColorLiveData != null) {
                    textColorValue = textColorLiveData.getValue();
                }

                if (subBorderColorLiveData != null) {
                    subBorderColorValue = subBorderColorLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x6008L) != 0L) {
                if (audioColumnViewModel != null) {
                    themeState = audioColumnViewModel.getThemeState();
                }

                updateLiveDataRegistration(3, themeState);

                // When the theme state or its value is null, the four colors stay 0 and the views
                // below are painted with color 0.
                if (themeState != null) {
                    themeColors = themeState.getValue();
                }

                // Each pair is the day color and the night color
                if (themeColors != null) {
                    dividerColorValue = themeColors.pickColor("#1A000820", "#14F1F3FA");
                    secondaryTextColorValue = themeColors.pickColor("#FF999999", "#FF747474");
                    backgroundValue = themeColors.pickColor("#FFFFFFFF", "#FF1F1F1F");
                    primaryColorValue = themeColors.pickColor("#FF181818", "#FFE0E0E0");
                }
            }

            if ((dirtyFlags & 0x6010L) != 0L) {
                if (audioColumnViewModel != null) {
                    enabledLiveData = audioColumnViewModel.getCheckedState();
                }

                updateLiveDataRegistration(4, enabledLiveData);

                if (enabledLiveData != null) {
                    // safeUnbox turns a null Boolean into false, which leaves followText disabled.
                    enabledValue = ViewDataBinding.safeUnbox(enabledLiveData.getValue());
                }
            }

            if ((dirtyFlags & 0x6020L) != 0L) {
                if (audioColumnViewModel != null) {
                    coverUrlLiveData = audioColumnViewModel.getDesc();
                }

                updateLiveDataRegistration(5, coverUrlLiveData);

                if (coverUrlLiveData != null) {
                    coverUrlValue = coverUrlLiveData.getValue();
                }
            }

            // The top padding is a plain value, not a LiveData, so it is fetched again only when
            // the view model is set or everything is invalidated.
            if ((dirtyFlags & 0x6000L) != 0L) {
                if (audioColumnViewModel != null) {
                    topPaddingValue = audioColumnViewModel.getTopPadding();
                }
            }

            if ((dirtyFlags & 0x6080L) != 0L) {
                if (audioColumnViewModel != null) {
                    imageSourceLiveData = audioColumnViewModel.getBorderDrawable();
                }

                updateLiveDataRegistration(7, imageSourceLiveData);

                if (imageSourceLiveData != null) {
                    imageSourceValue = imageSourceLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x6100L) != 0L) {
                if (audioColumnViewModel != null) {
                    statusLiveData = audioColumnViewModel.getPlayText();
                }

                updateLiveDataRegistration(8, statusLiveData);

                if (statusLiveData != null) {
                    statusValue = statusLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x6200L) != 0L) {
                if (audioColumnViewModel != null) {
                    tagLiveData = audioColumnViewModel.getTitle();
                }

                updateLiveDataRegistration(9, tagLiveData);

                if (tagLiveData != null) {
                    tagValue = tagLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x6400L) != 0L) {
                if (audioColumnViewModel != null) {
                    progressColorLiveData = audioColumnViewModel.getTabColor();
                }

                updateLiveDataRegistration(10, progressColorLiveData);

                if (progressColorLiveData != null) {
                    // A null Integer unboxes to 0, which becomes followText's text color.
                    progressColorValue = ViewDataBinding.safeUnbox(progressColorLiveData.getValue());
                }
            }

            if ((dirtyFlags & 0x6800L) != 0L) {
                if (audioColumnViewModel != null) {
                    loginLiveData = audioColumnViewModel.getLoginState();
                }

                updateLiveDataRegistration(11, loginLiveData);

                if (loginLiveData != null) {
                    loginValue = ViewDataBinding.safeUnbox(loginLiveData.getValue());
                }
            }
        }

        // Runs on a theme change, a new view model or a full invalidate; backgroundValue feeds the
        // app bar, card and root, primaryColorValue the two icon tints and the title, and
        // dividerColorValue both divider views.
        if ((dirtyFlags & 0x6008L) != 0L) {
            ViewBindingAdapter.setBackground(appBar, Converters.convertColorToDrawable(backgroundValue));
            BindingAdaptersKt.setTintColor(backImage, primaryColorValue);
            coverCard.setCardBackgroundColor(backgroundValue);
            subtitleText.setTextColor(secondaryTextColorValue);
            titleText.setTextColor(primaryColorValue);
            BindingAdaptersKt.setTintColor(shareImage, primaryColorValue);
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(backgroundValue));
            ViewBindingAdapter.setBackground(viewTop, Converters.convertColorToDrawable(dividerColorValue));
            ViewBindingAdapter.setBackground(viewBottom, Converters.convertColorToDrawable(dividerColorValue));
        }

        // Only the 0x4000 bit attaches listeners, since a view model change gives them nothing new
        // to attach.
        if ((dirtyFlags & 16384L) != 0L) {
            backImage.setOnClickListener(clickHandler1);
            playImage.setOnClickListener(clickHandler2);
            shareImage.setOnClickListener(clickHandler3);
            followText.setOnClickListener(clickHandler4);
        }

        if ((dirtyFlags & 0x6020L) != 0L) {
            // Reloads coverImage whenever slot 5 or the view model changes, passing null when the
            // LiveData or its value is null.
            BindingAdaptersKt.loadImage(coverImage, coverUrlValue, null, null, null, null);
        }

        if ((dirtyFlags & 0x6002L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitleValue);
        }

        if ((dirtyFlags & 0x6200L) != 0L) {
            TextViewBindingAdapter.setText(titleText, tagValue);
        }

        if ((dirtyFlags & 0x6080L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(playImage, imageSourceValue);
        }

        if ((dirtyFlags & 0x6100L) != 0L) {
            TextViewBindingAdapter.setText(descriptionText, statusValue);
        }

        if ((dirtyFlags & 0x6800L) != 0L) {
            // descriptionText takes its text from slot 8 and its state from slot 11, and each is updated
            // independently.
            BindingAdaptersKt.bindState(descriptionText, loginValue);
        }

        if ((dirtyFlags & 0x6000L) != 0L) {
            ViewBindingAdapter.setPaddingTop(toolbarLayout, topPaddingValue);
        }

        if ((dirtyFlags & 0x6010L) != 0L) {
            followText.setEnabled(enabledValue);
        }

        if ((dirtyFlags & 0x6001L) != 0L) {
            TextViewBindingAdapter.setText(followText, messageValue);
        }

        if ((dirtyFlags & 0x6400L) != 0L) {
            followText.setTextColor(progressColorValue);
        }

        if ((dirtyFlags & 0x6044L) != 0L) {
            // Both colors are passed boxed and are null when their LiveData is missing or holds no
            // value.
            BindingAdaptersKt.setShapeBackground(followText, null, textColorValue, 2.0F, null, null, null, null, 1.0F, subBorderColorValue, null, 0, 0, 0.0F, 0.0F, 0.0F);
        }
    }

    // Dispatches the clicks of the listeners created with the ids 1 to 4
    @Override
    public final void onIndexedClick(int sourceId, View callbackArg) {
        // Each case reads this.fragment at click time, so a setFragment call takes effect on the
        // next tap; a null fragment or an id outside 1 to 4 does nothing.
        switch (sourceId) {
            case 1: {
                AudioColumnFragment fragment = this.fragment;
                // fragment null check
                if (fragment!= null) {
                    fragment.onClickBack();
                }
                break;
            }
            // Comes from playImage's listener.
            case 2: {
                AudioColumnFragment fragment1 = this.fragment;
                // fragment null check
                if (fragment1!= null) {
                    fragment1.onClickSubscribe();
                }
                break;
            }
            // Comes from shareImage's listener.
            case 3: {
                AudioColumnFragment fragment2 = this.fragment;
                // fragment null check
                boolean fragmentJavaLangObjectNull2 = false;


                fragmentJavaLangObjectNull2 = (fragment2) != (null);
                if (fragmentJavaLangObjectNull2) {
                    fragment2.onClickShare();
                }
                break;
            }
            // Comes from followText's listener; while slot 4 keeps followText disabled, Android
            // delivers no click to it.
            case 4: {
                AudioColumnFragment fragment3 = this.fragment;
                // fragment null check
                boolean fragmentJavaLangObjectNull3 = false;


                fragmentJavaLangObjectNull3 = (fragment3) != (null);
                if (fragmentJavaLangObjectNull3) {
                    fragment3.onClickSub();
                }
                break;
            }
        }
    }
}
