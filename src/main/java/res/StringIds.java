/*
 * Gives the captcha dialog, activation and audio notification strings of the app's R class int
 * constants, so callers pick a text by these names rather than by resource name.
 */
package res;

import com.zenmenix.android.R;

/**
 * String ids of the graph captcha dialog.
 */
public final class StringIds {
    public static final int imageLoadError = R.string.captcha_image_load_error;
    public static final int verifySuccess = R.string.captcha_verify_success;
    public static final int verifyError = R.string.captcha_verify_error;
    public static final int notificationTitle = R.string.captcha_notification_title;
    public static final int notificationMessage = R.string.captcha_notification_message;
    public static final int notificationConfirm = R.string.captcha_notification_confirm;
    /**
     * These activation constants keep the resource names unchanged, while the captcha ones above
     * drop the captcha_ prefix.
     */
    public static final int activationSuccess = R.string.activationSuccess;
    public static final int activationFail = R.string.activationFail;
    public static final int codeTooShort = R.string.codeTooShort;
    public static final int loadingActivation = R.string.loadingActivation;
    /**
     * The audio constants are named for the control, not the resource, so which text each control
     * gets is set only by this mapping.
     */
    public static final int pre_audio = R.string.audio_notification_previous;
    public static final int play_audio = R.string.audio_notification_pause;
    public static final int stop_audio = R.string.audio_notification_play;
    public static final int next_audio = R.string.audio_notification_next;
}
