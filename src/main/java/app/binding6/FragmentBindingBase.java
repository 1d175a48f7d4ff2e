/*
 * Holds the views of the settings options page and its two nullable variables, the options
 * fragment and its view model. The constructor takes thirty-four views in a fixed order and keeps
 * each in a final field. The abstract setters are left to a subclass, and the getters here read
 * the protected fields directly. getHandler and setHandler give the fragment a second name, and
 * four getters expose switches under other names.
 */
package app.binding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_setting.option.OptionsFragment;
import component.setting.option.OptionsViewModel;

/**
 * Base binding of the settings options layout (component_setting_options_layout).
 */
public abstract class FragmentBindingBase extends ViewDataBinding {
    /**
     * Every view field is final and annotated non-null, and each is assigned once in the
     * constructor in the same order as its parameter.
     */
    @NonNull public final TextView textAccount;
    @NonNull public final ImageView imageAccount;
    @NonNull public final TextView textAccountDetail;
    @NonNull public final ImageView imageAccountArrow;
    @NonNull public final ImageView imageAccountIndicator;
    @NonNull public final TextView textAdd;
    @NonNull public final TextView textAddDesc;
    @NonNull public final TextView textAppVersion;
    @NonNull public final ImageView imageAppVersionDot;
    @NonNull public final TextView textBottomVersion;
    @NonNull public final Switch switchDialog;
    @NonNull public final TextView textDownloadWifi;
    @NonNull public final Switch switchDownloadWifi;
    @NonNull public final TextView textFollow;
    @NonNull public final Switch notificationSwitch;
    @NonNull public final TextView textFollowArrow;
    @NonNull public final ImageView imageFollowIndicator;
    @NonNull public final TextView textHelp;
    @NonNull public final TextView textFollowDesc;
    @NonNull public final Switch pushSwitch;
    @NonNull public final Switch imageSwitch;
    @NonNull public final LinearLayout layout;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final TextView textLogout;
    @NonNull public final ImageView imageLogoutIndicator;
    @NonNull public final TextView textName;
    @NonNull public final TextView textPacket;
    @NonNull public final Switch switchImage;
    @NonNull public final TextView textPacketDesc;
    @NonNull public final ImageView imagePacketIndicator;
    @NonNull public final TextView textPrivacy;
    @NonNull public final FrameLayout container;
    @NonNull public final TextView textPush;
    @NonNull public final Switch switchPush;

    /**
     * Nullable and protected: a subclass setter can write them, and getHandler and getViewModel
     * return them as they stand.
     */
    @Nullable protected OptionsFragment mFragment;
    @Nullable protected OptionsViewModel mViewModel;

    /**
     * The parameter order is the contract with the subclass that maps the layout. Two adjacent
     * parameters of the same type, such as neighbouring TextView or Switch parameters, can be
     * swapped without a compile error, so this order must match the caller's argument list exactly
     * or a field will hold the wrong view.
     */
    public FragmentBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView textAccount,
            ImageView imageAccount,
            TextView textAccountDetail,
            ImageView imageAccountArrow,
            ImageView imageAccountIndicator,
            TextView textAdd,
            TextView textAddDesc,
            TextView textAppVersion,
            ImageView imageAppVersionDot,
            TextView textBottomVersion,
            Switch switchDialog,
            TextView textDownloadWifi,
            Switch switchDownloadWifi,
            TextView textFollow,
            Switch notificationSwitch,
            TextView textFollowArrow,
            ImageView imageFollowIndicator,
            TextView textHelp,
            TextView textFollowDesc,
            Switch pushSwitch,
            Switch imageSwitch,
            LinearLayout layout,
            NestedScrollView scrollView,
            TextView textLogout,
            ImageView imageLogoutIndicator,
            TextView textName,
            TextView textPacket,
            Switch switchImage,
            TextView textPacketDesc,
            ImageView imagePacketIndicator,
            TextView textPrivacy,
            FrameLayout container,
            TextView textPush,
            Switch switchPush) {
        // Passes localFieldCount through unchanged; this class registers no observed field itself.
        super(bindingComponent, root, localFieldCount);
        this.textAccount = textAccount;
        this.imageAccount = imageAccount;
        this.textAccountDetail = textAccountDetail;
        this.imageAccountArrow = imageAccountArrow;
        this.imageAccountIndicator = imageAccountIndicator;
        this.textAdd = textAdd;
        this.textAddDesc = textAddDesc;
        this.textAppVersion = textAppVersion;
        this.imageAppVersionDot = imageAppVersionDot;
        this.textBottomVersion = textBottomVersion;
        this.switchDialog = switchDialog;
        this.textDownloadWifi = textDownloadWifi;
        this.switchDownloadWifi = switchDownloadWifi;
        this.textFollow = textFollow;
        this.notificationSwitch = notificationSwitch;
        this.textFollowArrow = textFollowArrow;
        this.imageFollowIndicator = imageFollowIndicator;
        this.textHelp = textHelp;
        this.textFollowDesc = textFollowDesc;
        this.pushSwitch = pushSwitch;
        this.imageSwitch = imageSwitch;
        this.layout = layout;
        this.scrollView = scrollView;
        this.textLogout = textLogout;
        this.imageLogoutIndicator = imageLogoutIndicator;
        this.textName = textName;
        this.textPacket = textPacket;
        this.switchImage = switchImage;
        this.textPacketDesc = textPacketDesc;
        this.imagePacketIndicator = imagePacketIndicator;
        this.textPrivacy = textPrivacy;
        this.container = container;
        this.textPush = textPush;
        this.switchPush = switchPush;
    }

    // The switches under the names the options page uses.
    public Switch getAutoNightSwitch() { return switchDialog; }
    public Switch getLoadImageSwitch() { return switchDownloadWifi; }
    public Switch getNightModeSwitch() { return switchImage; }
    public Switch getWifiOnlySwitch() { return switchPush; }

    /**
     * Left abstract so the subclass decides how a fragment change is recorded; setHandler routes
     * here too.
     */
    public abstract void setFragment(@Nullable OptionsFragment fragment);

    /**
     * Unlike the fragment, the view model has no second setter name here.
     */
    public abstract void setViewModel(@Nullable OptionsViewModel viewModel);

    /**
     * Reads mFragment directly, so it returns whatever a subclass stored there, or null.
     */
    @Nullable
    public OptionsFragment getHandler() { return mFragment; }

    /**
     * Delegates to setFragment rather than writing mFragment, so any work the subclass does on a
     * fragment change also happens under this name.
     */
    public void setHandler(@Nullable OptionsFragment handler) { setFragment(handler); }

    /**
     * Reads mViewModel directly, so it reflects only what the subclass stored, or null.
     */
    @Nullable
    public OptionsViewModel getViewModel() { return mViewModel; }
}
