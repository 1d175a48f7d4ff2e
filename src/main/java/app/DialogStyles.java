package app;

import com.zenmenix.android.R;

/**
 * Style ids of the app's dialogs: the dialog theme and the window animation, under the names the
 * dialogs use.
 */
public final class DialogStyles {
    public static final int DEFAULT = R.style.CommonDialogTheme;
    public static final int dialogTheme = DEFAULT;
    public static final int dialogStyle = DEFAULT;
    public static final int theme = DEFAULT;
    public static final int captchaDialog = DEFAULT;
    public static final int centerDialog = DEFAULT;
    public static final int PUSH = DEFAULT;
    public static final int fullScreen = R.style.ContentFullScreenDialog;
    public static final int BottomDialog = R.style.ContentBottomDialog;

    public static final int windowAnimation = R.style.CommonDialogAnimation;
    public static final int windowAnimations = windowAnimation;
    public static final int dialogAnimation = windowAnimation;
}
