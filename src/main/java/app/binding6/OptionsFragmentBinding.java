/*
 * Binds an options screen to an OptionsViewModel and an OptionsFragment through one bitmask,
 * mDirtyFlags. The constructor collects 44 binding slots from the inflated layout, clears their
 * binding tags, builds nine click handlers and requests a first full pass. Setters, LiveData
 * change callbacks and invalidateAll only set bits under the object lock and ask for a rebind.
 * executeBindings later takes and clears the mask, reads only what the set bits cover, and pushes
 * theme colors, visibility, checked states and one text into the views. Bit map: 0x1 theme switch,
 * 0x2 theme colors, 0x4 login state, 0x8 wifiOnly, 0x10 loadImage, 0x20 googleChannel, 0x40
 * cacheSize, 0x80 fragment, 0x100 view model, 0x200 full rebind.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import app.setting.BR;
import app.setting.ViewIds;
import com.zenmenix.android.component_setting.option.OptionsFragment;
import component.setting.option.OptionsViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import listener.BindingClickHandler;

/**
 * Implements ClickCallback so each BindingClickHandler it creates can report back with its source
 * id; most view fields come from FragmentBindingBase, and only the ten dividers are declared here.
 */
public class OptionsFragmentBinding extends FragmentBindingBase implements BindingClickHandler.ClickCallback {
    /**
     * No included layout has bindings of its own, so mapBindings is given null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to binding slots for views found by id instead of by a binding tag; slots 40
     * to 43 lie past the tagged slots 0 to 39, which is why the slot array has 44 entries.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds.text_packet_label, 40);
        viewsWithIds.put(ViewIds.image_packet_arrow, 41);
        viewsWithIds.put(ViewIds.switch_image, 42);
        viewsWithIds.put(ViewIds.switch_theme, 43);
    }

    // views
    @NonNull
    public final View divider1;
    /**
     * The dividers take slots 30 through 39 in numeric order, divider10 being slot 39.
     */
    @NonNull
    public final View divider10;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @NonNull
    public final View divider6;
    @NonNull
    public final View divider7;
    @NonNull
    public final View divider8;
    @NonNull
    public final View divider9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener callback8;
    /**
     * Each callback field is a BindingClickHandler built with the number in its name, so callback3
     * reports source id 3; the order of the declarations has no effect.
     */
    @Nullable
    public final android.view.View.OnClickListener callback3;
    @Nullable
    public final android.view.View.OnClickListener callback1;
    @Nullable
    public final android.view.View.OnClickListener callback9;
    @Nullable
    public final android.view.View.OnClickListener callback4;
    @Nullable
    public final android.view.View.OnClickListener callback2;
    @Nullable
    public final android.view.View.OnClickListener callback5;
    @Nullable
    public final android.view.View.OnClickListener callback7;
    @Nullable
    public final android.view.View.OnClickListener callback6;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows it to 0x200. Every access in this class holds the
     * lock on this.
     */
    public long mDirtyFlags = -0x1L;

    /**
     * mapBindings walks the inflated root and fills a 44-slot array indexed by binding tag number
     * or by viewsWithIds, then the array goes to the main constructor.
     */
    public OptionsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, includedLayouts, viewsWithIds));
    }

    public OptionsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable fields, matching ids 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange. The casts fix which slot becomes which
        // base-class view, so a slot whose view has another type throws ClassCastException here.
        super(bindingComponent, root, 7
                , (TextView) bindings[25]
                , (ImageView) bindings[26]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[27]
                , (ImageView) bindings[28]
                , (TextView) bindings[6]
                , (Switch) bindings[7]
                , (TextView) bindings[10]
                , (Switch) bindings[11]
                , (TextView) bindings[12]
                , (Switch) bindings[41]
                , (TextView) bindings[21]
                , (ImageView) bindings[22]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (Switch) bindings[43]
                , (Switch) bindings[42]
                , (LinearLayout) bindings[0]
                , (NestedScrollView) bindings[40]
                , (TextView) bindings[17]
                , (ImageView) bindings[18]
                , (TextView) bindings[29]
                , (TextView) bindings[8]
                , (Switch) bindings[9]
                , (TextView) bindings[23]
                , (ImageView) bindings[24]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[15]
                , (Switch) bindings[16]
        );
        // Clears the binding tags that mapBindings used to find each view, so the tag strings do
        // not stay on the views.
        this.textAccount.setTag(null);
        this.imageAccount.setTag(null);
        this.textAccountDetail.setTag(null);
        this.imageAccountArrow.setTag(null);
        this.imageAccountIndicator.setTag(null);
        this.textAdd.setTag(null);
        this.textAddDesc.setTag(null);
        this.textAppVersion.setTag(null);
        this.imageAppVersionDot.setTag(null);
        this.textBottomVersion.setTag(null);
        this.switchDialog.setTag(null);
        this.textDownloadWifi.setTag(null);
        this.switchDownloadWifi.setTag(null);
        // The dividers are fields of this class, so they are read from the array here rather than
        // passed in the super call.
        this.divider1 = (View) bindings[30];
        this.divider1.setTag(null);
        this.divider2 = (View) bindings[31];
        this.divider2.setTag(null);
        this.divider3 = (View) bindings[32];
        this.divider3.setTag(null);
        this.divider4 = (View) bindings[33];
        this.divider4.setTag(null);
        this.divider5 = (View) bindings[34];
        this.divider5.setTag(null);
        this.divider6 = (View) bindings[35];
        this.divider6.setTag(null);
        this.divider7 = (View) bindings[36];
        this.divider7.setTag(null);
        this.divider8 = (View) bindings[37];
        this.divider8.setTag(null);
        this.divider9 = (View) bindings[38];
        this.divider9.setTag(null);
        this.divider10 = (View) bindings[39];
        this.divider10.setTag(null);
        this.textFollow.setTag(null);
        this.textFollowArrow.setTag(null);
        this.imageFollowIndicator.setTag(null);
        this.textHelp.setTag(null);
        this.textFollowDesc.setTag(null);
        this.layout.setTag(null);
        this.textLogout.setTag(null);
        this.imageLogoutIndicator.setTag(null);
        this.textName.setTag(null);
        this.textPacket.setTag(null);
        this.switchImage.setTag(null);
        this.textPacketDesc.setTag(null);
        this.imagePacketIndicator.setTag(null);
        this.textPrivacy.setTag(null);
        this.container.setTag(null);
        this.textPush.setTag(null);
        this.switchPush.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // listeners
        this.callback8 = new BindingClickHandler(this, 8);
        this.callback3 = new BindingClickHandler(this, 3);
        this.callback1 = new BindingClickHandler(this, 1);
        this.callback9 = new BindingClickHandler(this, 9);
        this.callback4 = new BindingClickHandler(this, 4);
        this.callback2 = new BindingClickHandler(this, 2);
        this.callback5 = new BindingClickHandler(this, 5);
        this.callback7 = new BindingClickHandler(this, 7);
        this.callback6 = new BindingClickHandler(this, 6);
        // Sets the full-rebind bit and schedules the first pass, which attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x80 from setFragment, which no block in
            // executeBindings consumes.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 alone is enough, because every block in
            // executeBindings tests a mask that contains it.
            mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the one given to updateLiveDataRegistration, so id 0 is the theme
        // switch LiveData although its handler is named onChangeLoadingState, and id 1 is the
        // theme colors LiveData handled by onChangeViewModel. Any other id falls through and
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModel((ThemeState) object, fieldId);
            case 2:
                return onChangeSwitchState((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeAutoState((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeCheckedState((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeVisibility((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTitle(MutableLiveData<String> object, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x40, which makes the next pass re-read
        // cacheSize and reset textAddDesc; other field ids are ignored. Returning true tells the
        // framework a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVisibility(LiveData<Boolean> object, int fieldId) {
        // Bit 0x20 reruns the googleChannel read and the visibility of textPacketDesc and
        // imagePacketIndicator.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSwitchState(LiveData<Boolean> object, int fieldId) {
        // Bit 0x4 re-reads the login state and the visibility of the three account views.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCheckedState(MutableLiveData<Boolean> object, int fieldId) {
        // Bit 0x10 re-reads loadImage and re-checks switchDownloadWifi.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAutoState(MutableLiveData<Boolean> object, int fieldId) {
        // Bit 0x8 re-reads wifiOnly, which drives switchPush.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModel(ThemeState viewModel, int fieldId) {
        // Bit 0x2 recomputes all eight theme colors and repaints every background, text color and
        // tint in the theme block.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoadingState(LiveData<Boolean> object, int fieldId) {
        // Bit 0x1 re-reads the theme switch LiveData and re-checks switchImage.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the pending bits and clears them in one locked step, so a change that lands while
        // this pass runs sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the view model, a LiveData or its value is null, these initial values reach the
        // views: null text, color 0 and false.
        java.lang.String viewmodelTitle = null;
        int viewmodelLabelColor = 0;
        int viewmodelBackgroundColor = 0;
        boolean viewmodelAndroid10 = false;
        boolean viewmodelLoadImage = false;
        boolean viewmodelGoogleChannelGoogleChannel = false;
        int viewmodelDividerColor = 0;
        int viewmodelIconColor = 0;
        int viewmodelTextColor = 0;
        boolean viewmodelWifiOnly = false;
        int viewmodelOffColor = 0;
        int viewmodelHintColor = 0;
        boolean viewmodelAccountLoginState = false;
        boolean viewmodelThemeSwitchLiveData = false;
        int viewmodelPaddingTop = 0;
        int viewmodelSecondaryColor = 0;

        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        OptionsViewModel viewModel = mViewModel;
        // 0x37f is every bit except 0x80, so a fragment change alone reads nothing from the view
        // model.
        if ((dirtyFlags & 0x37fL) != 0) {

            // Plain getters, not LiveData: they are re-read only when the view model is replaced
            // or on a full rebind, since no observer reports their changes.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {

                    // read viewModel.isAndroid10OrLater()
                    viewmodelAndroid10 = viewModel.isAndroid10OrLater();

                    // read viewModel.getPaddingTop()
                    viewmodelPaddingTop = viewModel.getPaddingTop();
            }
            // Each LiveData block runs on its own bit or on 0x300. For example, dirtyFlags 0x4
            // after a login change skips this block (0x4 & 0x301 == 0) and runs only the 0x304
            // blocks.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read viewModel.getThemeSwitchLiveData()
                    LiveData<Boolean> themeSwitchLiveData = viewModel != null ? viewModel.getThemeSwitchLiveData() : null;
                    // Registering under id 0 replaces any earlier registration for that id, so a
                    // new view model's LiveData takes over and the old one stops notifying; a null
                    // LiveData just drops it.
                    updateLiveDataRegistration(0, themeSwitchLiveData);
                    // safeUnbox turns a null value into false, so a LiveData with no value yet
                    // leaves switchImage unchecked.
                    viewmodelThemeSwitchLiveData = ViewDataBinding.safeUnbox(themeSwitchLiveData != null ? themeSwitchLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel.themeColors
                    LiveData themeColorsLiveData = viewModel != null ? viewModel.getThemeColors() : null;
                    // Registered under id 1; its changes reach onFieldChange case 1, which sets
                    // bit 0x2.
                    updateLiveDataRegistration(1, themeColorsLiveData);
                    ThemeColors themeColors = themeColorsLiveData != null ? (ThemeColors) themeColorsLiveData.getValue() : null;
                    // With no ThemeColors value all eight colors stay 0, which is fully
                    // transparent both as a background drawable and as a text color or tint.
                    if (themeColors != null) {
                        viewmodelDividerColor = themeColors.select("#1A000820", "#14F1F3FA");

                        viewmodelOffColor = themeColors.select("#FFADADAD", "#FFD9D9D9");

                        viewmodelIconColor = themeColors.select("#FF999999", "#FF747474");

                        viewmodelBackgroundColor = themeColors.select("#FFFFFFFF", "#FF202022");

                        viewmodelHintColor = themeColors.select("#FFFF5349", "#FFA23B35");

                        viewmodelLabelColor = themeColors.select("#FFF5F6F8", "#FF18181A");

                        viewmodelSecondaryColor = themeColors.select("#FF181818", "#FF999999");

                        viewmodelTextColor = themeColors.select("#FF181818", "#FFE0E0E0");
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewModel.loginState
                    LiveData<Boolean> loginState = viewModel != null ? viewModel.isLogin() : null;
                    // Registered under id 2, whose handler sets bit 0x4.
                    updateLiveDataRegistration(2, loginState);
                    viewmodelAccountLoginState = ViewDataBinding.safeUnbox(loginState != null ? loginState.getValue() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel.wifiOnly
                    LiveData wifiOnly = viewModel != null ? viewModel.getWifiOnly() : null;
                    // wifiOnly feeds switchPush in the 0x308 block, not switchDownloadWifi.
                    updateLiveDataRegistration(3, wifiOnly);
                    viewmodelWifiOnly = ViewDataBinding.safeUnbox(wifiOnly != null ? (Boolean) wifiOnly.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    // read viewModel.loadImage
                    LiveData loadImage = viewModel != null ? viewModel.getLoadImage() : null;
                    // loadImage feeds switchDownloadWifi in the 0x310 block.
                    updateLiveDataRegistration(4, loadImage);
                    viewmodelLoadImage = ViewDataBinding.safeUnbox(loadImage != null ? (Boolean) loadImage.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    // read !viewModel.googleChannel
                    LiveData<Boolean> googleChannel = viewModel != null ? viewModel.isGoogleChannel() : null;
                    updateLiveDataRegistration(5, googleChannel);
                    // Negated after unboxing, so a missing LiveData or a null value yields true.
                    viewmodelGoogleChannelGoogleChannel = !ViewDataBinding.safeUnbox(googleChannel != null ? googleChannel.getValue() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel.cacheSize
                    LiveData cacheSize = viewModel != null ? viewModel.getCacheSize() : null;
                    updateLiveDataRegistration(6, cacheSize);
                    // The value is cast to String; when the LiveData is null viewmodelTitle stays
                    // null and textAddDesc is set from null.
                    if (cacheSize != null) {
                        viewmodelTitle = (String) cacheSize.getValue();
                    }
            }
        }
        // Theme block, run on 0x2, 0x100 or 0x200. Most rows take the background color and the
        // text color, and most images are tinted with the off color.
        if ((dirtyFlags & 0x302L) != 0) {

            ViewBindingAdapter.setBackground(this.textAccount, Converters.convertColorToDrawable(viewmodelBackgroundColor));
            this.textAccount.setTextColor(viewmodelTextColor);
            BindingAdaptersKt.setTint(this.imageAccount, viewmodelOffColor);
            ViewBindingAdapter.setBackground(this.textAccountDetail, Converters.convertColorToDrawable(viewmodelBackgroundColor));
            this.textAccountDetail.setTextColor(viewmodelTextColor);
            BindingAdaptersKt.setTint(this.imageAccountArrow, viewmodelOffColor);
            // imageAccountIndicator is tinted with the text color, unlike the other images.
            BindingAdaptersKt.setTint(this.imageAccountIndicator, viewmodelTextColor);
            ViewBindingAdapter.setBackground(this.textAdd, Converters.convertColorToDrawable(viewmodelBackgroundColor));
            this.textAdd.setTextColor(viewmodelTextColor);
            // textAddDesc keeps its own background and takes only the icon color.
            this.textAddDesc.setTextColor(viewmodelIconColor);
            ViewBindingAdapter.setBackground(this.textAppVersion, Converters.convertColorToDrawable(viewmodelBackgroundColor));
            this.textAppVersion.setTextColor(viewmodelTextColor);
            BindingAdaptersKt.setTint(this.imageAppVersionDot, viewmodelOffColor);
            ViewBindingAdapter.setBackground(this.textBottomVersion, Converters.convertColorToDrawable(viewmodelBackgroundColor));
            this.textBottomVersion.setTextColor(viewmodelTextColor);
            ViewBindingAdapter.setBackground(this.textDownloadWifi, Converters.convertColorToDrawable(viewmodelBackgroundColor));
            this.textDownloadWifi.setTextColor(viewmodelTextColor);
            ViewBindingAdapter.setBackground(this.divider1, Converters.convertColorToDrawable(viewmodelDividerColor));
            ViewBindingAdapter.setBackground(this.divider2, Converters.convertColorToDrawable(viewmodelDividerColor));
            ViewBindingAdapter.setBackground(this.divider3, Converters.convertColorToDrawable(viewmodelDividerColor));
            ViewBindingAdapter.setBackground(this.divider4, Converters.convertColorToDrawable(viewmodelDividerColor));
            ViewBindingAdapter.setBackground(this.divider5, Converters.convertColorToDrawable(viewmodelDividerColor));
            ViewBindingAdapter.setBackground(this.divider6, Converters.convertColorToDrawable(viewmodelDividerColor));
            ViewBindingAdapter.setBackground(this.divider7, Converters.convertColorToDrawable(viewmodelDividerColor));
            ViewBindingAdapter.setBackground(this.divider8, Converters.convertColorToDrawable(viewmodelDividerColor));
            ViewBindingAdapter.setBackground(this.divider9, Converters.convertColorToDrawable(viewmodelDividerColor));
            ViewBindingAdapter.setBackground(this.divider10, Converters.convertColorToDrawable(viewmodelDividerColor));
            ViewBindingAdapter.setBackground(this.textFollow, Converters.convertColorToDrawable(viewmodelBackgroundColor));
            this.textFollow.setTextColor(viewmodelTextColor);
            ViewBindingAdapter.setBackground(this.textFollowArrow, Converters.convertColorToDrawable(viewmodelBackgroundColor));
            this.textFollowArrow.setTextColor(viewmodelTextColor);
            BindingAdaptersKt.setTint(this.imageFollowIndicator, viewmodelOffColor);
            ViewBindingAdapter.setBackground(this.textHelp, Converters.convertColorToDrawable(viewmodelBackgroundColor));
            this.textHelp.setTextColor(viewmodelTextColor);
            ViewBindingAdapter.setBackground(this.textFollowDesc, Converters.convertColorToDrawable(viewmodelBackgroundColor));
            this.textFollowDesc.setTextColor(viewmodelTextColor);
            // The root layout takes the label color, while container below takes the background
            // color.
            ViewBindingAdapter.setBackground(this.layout, Converters.convertColorToDrawable(viewmodelLabelColor));
            ViewBindingAdapter.setBackground(this.textLogout, Converters.convertColorToDrawable(viewmodelBackgroundColor));
            this.textLogout.setTextColor(viewmodelTextColor);
            BindingAdaptersKt.setTint(this.imageLogoutIndicator, viewmodelOffColor);
            ViewBindingAdapter.setBackground(this.textName, Converters.convertColorToDrawable(viewmodelBackgroundColor));
            // textName uses the hint color for its text instead of the text color.
            this.textName.setTextColor(viewmodelHintColor);
            ViewBindingAdapter.setBackground(this.textPacket, Converters.convertColorToDrawable(viewmodelBackgroundColor));
            this.textPacket.setTextColor(viewmodelTextColor);
            ViewBindingAdapter.setBackground(this.textPacketDesc, Converters.convertColorToDrawable(viewmodelBackgroundColor));
            this.textPacketDesc.setTextColor(viewmodelTextColor);
            BindingAdaptersKt.setTint(this.imagePacketIndicator, viewmodelOffColor);
            // textPrivacy gets only a text color, the secondary one, and no background.
            this.textPrivacy.setTextColor(viewmodelSecondaryColor);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(viewmodelBackgroundColor));
            ViewBindingAdapter.setBackground(this.textPush, Converters.convertColorToDrawable(viewmodelBackgroundColor));
            this.textPush.setTextColor(viewmodelTextColor);
        }
        // Listeners are attached only on a full rebind; the handlers read mFragment when a click
        // arrives, so setFragment needs no rewiring.
        if ((dirtyFlags & 0x200L) != 0) {

            // The handler a view gets decides the fragment method it reaches: textAccount gets id
            // 7 (onClickPrivate), textAccountDetail id 2, imageAccountIndicator id 1
            // (onClickBack), textName id 9 (onClickLogout).
            this.textAccount.setOnClickListener(callback7);
            this.textAccountDetail.setOnClickListener(callback2);
            this.imageAccountIndicator.setOnClickListener(callback1);
            this.textAdd.setOnClickListener(callback4);
            this.textAppVersion.setOnClickListener(callback8);
            this.textFollowArrow.setOnClickListener(callback5);
            this.textLogout.setOnClickListener(callback3);
            this.textName.setOnClickListener(callback9);
            this.textPacketDesc.setOnClickListener(callback6);
        }
        // The login state drives three account views together; an unset or null value passes false
        // to each.
        if ((dirtyFlags & 0x304L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.textAccountDetail, viewmodelAccountLoginState);
            BindingAdaptersKt.setVisibleOrGone(this.imageAccountArrow, viewmodelAccountLoginState);
            BindingAdaptersKt.setVisibleOrGone(this.textName, viewmodelAccountLoginState);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Shows the cacheSize value, re-set whenever bit 0x40, 0x100 or 0x200 is present.
            TextViewBindingAdapter.setText(this.textAddDesc, viewmodelTitle);
        }
        // These values were read only when viewModel was non-null; with a null view model the
        // container padding is set to 0 and both views get false.
        if ((dirtyFlags & 0x300L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.textBottomVersion, viewmodelAndroid10);
            BindingAdaptersKt.setVisibleOrGone(this.switchDialog, viewmodelAndroid10);
            ViewBindingAdapter.setPaddingTop(this.container, viewmodelPaddingTop);
        }
        // One-way: the checked state flows from loadImage into switchDownloadWifi, and this
        // binding sets no change listener on the switch.
        if ((dirtyFlags & 0x310L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchDownloadWifi, viewmodelLoadImage);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // switchImage follows the theme switch LiveData registered under id 0.
            CompoundButtonBindingAdapter.setChecked(this.switchImage, viewmodelThemeSwitchLiveData);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Both views take the negated googleChannel value, so they get true when the value is
            // false or missing.
            BindingAdaptersKt.setVisibleOrGone(this.textPacketDesc, viewmodelGoogleChannelGoogleChannel);
            BindingAdaptersKt.setVisibleOrGone(this.imagePacketIndicator, viewmodelGoogleChannelGoogleChannel);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // switchPush follows wifiOnly.
            CompoundButtonBindingAdapter.setChecked(this.switchPush, viewmodelWifiOnly);
        }
    }

    // region listeners

    // Each source id forwards the click to the bound fragment, if any
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is the id given to BindingClickHandler in the constructor; an id outside 1 to 9
        // does nothing.
        switch (sourceId) {
            case 1: {
                // mFragment is copied to a local and null-checked, so a click before setFragment
                // or after it is cleared is ignored.
                com.zenmenix.android.component_setting.option.OptionsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onClickBack();
                }
                break;
            }
            // Id 2 is attached to textAccountDetail.
            case 2: {
                com.zenmenix.android.component_setting.option.OptionsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onClickAccountManager();
                }
                break;
            }
            // Id 3 is attached to textLogout.
            case 3: {
                com.zenmenix.android.component_setting.option.OptionsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onClickShareSetting();
                }
                break;
            }
            // Id 4 is attached to textAdd.
            case 4: {
                com.zenmenix.android.component_setting.option.OptionsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onClickCache();
                }
                break;
            }
            // Id 5 is attached to textFollowArrow.
            case 5: {
                com.zenmenix.android.component_setting.option.OptionsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onClickThirdPartySharing();
                }
                break;
            }
            // Id 6 is attached to textPacketDesc.
            case 6: {
                com.zenmenix.android.component_setting.option.OptionsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onClickRate();
                }
                break;
            }
            // Id 7 is attached to textAccount.
            case 7: {
                com.zenmenix.android.component_setting.option.OptionsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onClickPrivate();
                }
                break;
            }
            // Id 8 is attached to textAppVersion.
            case 8: {
                com.zenmenix.android.component_setting.option.OptionsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onClickAbout();
                }
                break;
            }
            // Id 9 is attached to textName.
            case 9: {
                com.zenmenix.android.component_setting.option.OptionsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onClickLogout();
                }
                break;
            }
        }
    }

    // endregion

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id other than fragment or viewModel, so the caller can
        // tell this layout does not use that id.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            // A value of another type throws ClassCastException at this cast.
            setFragment((com.zenmenix.android.component_setting.option.OptionsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((OptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_setting.option.OptionsFragment Fragment) {
        // The 0x80 bit is tested by no block in executeBindings, so the rebind repaints nothing;
        // it only keeps hasPendingBindings true until the pass runs.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Lets observers of this binding see that the fragment property changed.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OptionsViewModel viewModel) {
        // 0x100 is in every view-model mask, so the next pass re-reads all values and moves all
        // seven LiveData registrations to the new view model, or drops them when it is null.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
