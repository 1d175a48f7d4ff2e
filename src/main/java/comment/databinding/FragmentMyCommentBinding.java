/*
 * Binds a screen made of a header (left icon, title, right icon), an empty-state text, a padded
 * content area, a refresh layout and a comment list. Three LiveData values from the
 * CommentViewModel are observed: theme colors at local id 0, the message at 1 and the loading flag
 * at 2. Each reports through onFieldChange and sets its own bit, 0x1, 0x2 or 0x4. setFragment
 * marks 0x8, setViewModel 0x10 and invalidateAll 0x20. executeBindings reads only the values whose
 * bits are set, and icon clicks reach _internalCallbackOnIndexedClick, which calls the current
 * fragment.
 */
package comment.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import events.IndexedClickListener;
import com.zenmenix.android.component_comment.comment.MyCommentFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.mycomment.CommentViewModel;
import app.resources4.BindingVariables;
import app.resources4.DrawableRes;
import app.resources4.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

public class FragmentMyCommentBinding extends MyCommentFragmentBinding implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 6 to 9 hold views found by id alone: the refresh layout, the list, the footer and the
     * placeholder container. Slots 0 to 5 hold views marked for binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.REFRESH_LAYOUT, 6);
        sViewsWithIds.put(ViewIds.COMMENT_LIST, 7);
        sViewsWithIds.put(ViewIds.FOOTER_VIEW, 8);
        sViewsWithIds.put(ViewIds.PLACEHOLDER_CONTAINER, 9);
    }

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView rightIcon;

    @Nullable
    public final View.OnClickListener mCallback1;

    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x20. 0x20 is
     * part of every write mask, so the first pass sets colors, text, padding and the click
     * listeners.
     */
    public long mDirtyFlags = -1L;

    public FragmentMyCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each index 0 to 9 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentMyCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 matches the LiveData registrations under ids 0, 1 and 2 in
        // executeBindings. Slots 2, 3 and 4 are kept as fields of this class, and the remaining
        // slots go to the base class in its parameter order.
        super(bindingComponent, root, 3
            , (ClassicsFooter) bindings[8]
            , (SmartRefreshLayout) bindings[6]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[9]
            );
        this.leftIcon = (ImageView) bindings[2];
        this.leftIcon.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.rightIcon = (ImageView) bindings[4];
        this.rightIcon.setTag(null);
        this.emptyText.setTag(null);
        this.contentLayout.setTag(null);
        this.containerLayout.setTag(null);

        setRootTag(root);
        // The listeners are created before invalidateAll so they exist when the first pass
        // attaches them. The number given to each is the sourceId the click handler switches on;
        // mCallback1 goes on leftIcon and mCallback2 on rightIcon.
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each change arrives under the local id its LiveData was registered with. Any id other
        // than 0, 1 or 2 returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeThemeHolder((ThemeState) object, fieldId);
            }
            case 1: {
                return onChangeTextLiveData((MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeFlagLiveData((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * This handler and the two below it mark a bit only for a whole-value change
     * (BindingVariables.ALL). They differ only in the bit they set: 0x1, 0x2 or 0x4.
     */
    public final boolean onChangeThemeHolder(ThemeState ThemeHolder, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextLiveData(MutableLiveData<String> TextLiveData, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlagLiveData(MutableLiveData<Boolean> FlagLiveData, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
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
        synchronized(this) {
            // The swap happens under the lock, so flags set during this pass start a new pass
            // instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is inherited and may be null. Every read below is guarded, and the defaults
        // null, false and 0 are left in place when it is.
        CommentViewModel viewModel = this.mViewModel;
        LiveData<String> viewModelMessage = null;
        LiveData<Boolean> viewModelLoading = null;
        LiveData<ThemeColors> viewModelThemeColors = null;
        ThemeColors viewModelThemeColorsGetValue = null;
        boolean viewModelLoadingBoolean = false;
        String viewModelMessageGetValue = null;
        Boolean viewModelLoadingGetValue = null;
        Drawable viewModelThemeColorsGetDrawableRightIconLightViewIds1 = null;
        int viewModelThemeColorsGetColorOFFFFFFFFViewIds2 = 0;
        int viewModelThemeColorsGetColorAppPrimaryColorViewIds3 = 0;
        int viewModelThemeColorsGetColorOFFFFFFFFViewIds3 = 0;
        int viewModelThemeColorsGetColorColorIconViewIds3 = 0;
        int viewModelThemeColorsGetColorColorContentViewIds3 = 0;
        int viewModelTopPadding = 0;

        // 0x37 covers every bit except 0x8. A fragment change alone needs no reads, because the
        // click handler reads mFragment at the moment of the click.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 is 0x1 | 0x10 | 0x20. Theme values are recomputed when the theme LiveData
            // fires, the view model is replaced, or everything is invalidated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.themeColors
                        viewModelThemeColors = viewModel.getThemeColors();
                    }
                    // Registering under id 0 routes later theme changes to onChangeThemeHolder.
                    // Passing null drops the previous registration.
                    updateLiveDataRegistration(0, viewModelThemeColors);


                    if (viewModelThemeColors != null) {
                        // read viewModel.themeColors.value
                        viewModelThemeColorsGetValue = viewModelThemeColors.getValue();
                    }


                    // Without a theme value, every color stays 0 and the right icon drawable stays
                    // null. Each getColor call passes two alternatives.
                    if (viewModelThemeColorsGetValue != null) {
                        viewModelThemeColorsGetColorOFFFFFFFFViewIds3 = viewModelThemeColorsGetValue.getColor("#FFFFFFFF", "#FFF6F6F6");
                        viewModelThemeColorsGetDrawableRightIconLightViewIds1 = viewModelThemeColorsGetValue.getDrawable(AppCompatResources.getDrawable(rightIcon.getContext(), DrawableRes.RIGHT_ICON_LIGHT), AppCompatResources.getDrawable(rightIcon.getContext(), DrawableRes.RIGHT_ICON_DARK));
                        viewModelThemeColorsGetColorOFFFFFFFFViewIds2 = viewModelThemeColorsGetValue.getColor("#FFFFFFFF", "#FF1F1F1F");
                        viewModelThemeColorsGetColorAppPrimaryColorViewIds3 = viewModelThemeColorsGetValue.getColor("#FFE01D0F", "#FF9A0000");
                        viewModelThemeColorsGetColorColorIconViewIds3 = viewModelThemeColorsGetValue.getColor("#FF181818", "#FFE0E0E0");
                        viewModelThemeColorsGetColorColorContentViewIds3 = viewModelThemeColorsGetValue.getColor("FF181818", "FFE0E0E0");
                    }
            }

            // 0x32 is 0x2 | 0x10 | 0x20. The message text is reread when its LiveData changes, the
            // view model is replaced, or everything is invalidated.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessageLiveData();
                    }
                    // Id 1 routes message changes to onChangeTextLiveData, which sets bit 0x2.
                    updateLiveDataRegistration(1, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.value
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Id 2 routes loading changes to onChangeFlagLiveData, which sets bit 0x4.
                    updateLiveDataRegistration(2, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.value
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }

                    // safeUnbox turns a null Boolean, for example one read before any loading
                    // value exists, into false.
                    viewModelLoadingBoolean = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            // 0x30 is 0x10 | 0x20. topPadding comes from a plain getter and is not observed, so it
            // is reread only when the view model changes or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topPadding
                        viewModelTopPadding = viewModel.getTopPadding();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The left icon is tinted with an int color rather than given a themed drawable. The
            // right icon instead swaps between two drawables.
            BindingAdaptersKt.setTint(this.leftIcon, viewModelThemeColorsGetColorColorIconViewIds3);
            this.titleView.setTextColor(viewModelThemeColorsGetColorColorContentViewIds3);
            ImageViewBindingAdapter.setImageDrawable(this.rightIcon, viewModelThemeColorsGetDrawableRightIconLightViewIds1);
            this.emptyText.setTextColor(viewModelThemeColorsGetColorOFFFFFFFFViewIds3);
            // Passes the primary color as the second argument and 2.0f as the third. The remaining
            // options are null or zero.
            BindingAdaptersKt.applyBackground(this.emptyText, null, viewModelThemeColorsGetColorAppPrimaryColorViewIds3, 2.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(viewModelThemeColorsGetColorOFFFFFFFFViewIds2));
        }
        // Listeners are attached only on a full invalidate (bit 0x20), which the constructor
        // triggers. mCallback1 and mCallback2 are final, so later passes have nothing new to
        // attach.
        if ((dirtyFlags & 0x20L) != 0) {

            this.leftIcon.setOnClickListener(mCallback1);
            this.rightIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The loading flag drives this call, with false whenever the LiveData or its value is
            // null.
            BindingAdaptersKt.setVisibleOrGone(this.emptyText, viewModelLoadingBoolean);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.emptyText, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The padding is written on the first pass and again whenever a new view model
            // arrives.
            ViewBindingAdapter.setPaddingTop(this.contentLayout, viewModelTopPadding);
        }
    }

    // sourceId 1 is the left icon, 2 the right icon
    @Override
    public final void _internalCallbackOnIndexedClick(int sourceId , View callbackArg_0) {
        // fragmentOnClickMessage != null
        boolean fragmentOnClickMessageJavaLangObjectNull = false;
        // fragment
        MyCommentFragment fragment = this.mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Each case uses the fragment read at the start and skips the call when it is null, so a
        // click before setFragment, or after it is set to null, does nothing. Any other sourceId
        // falls through without action.
        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickBack();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentOnClickMessageJavaLangObjectNull = (fragment) != (null);
                if (fragmentOnClickMessageJavaLangObjectNull) {
                    fragment.onClickMessage();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 lies in every mask tested (0x37, 0x31, 0x32, 0x34,
                // 0x30 and 0x20), so no pending work is lost.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false.
        switch (variableId) {
            case BindingVariables.FRAGMENT :
                setFragment((MyCommentFragment) variable);
                break;
            case BindingVariables.VIEW_MODEL :
                setViewModel((CommentViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable MyCommentFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x8 is tested by no group in executeBindings, so the rebind writes nothing. The
            // new fragment is still picked up because the click handler reads mFragment on each
            // click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.FRAGMENT);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every data mask but not in the listener mask 0x20. All values and
            // LiveData registrations are refreshed for the new view model, and the listeners stay
            // as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }
}
