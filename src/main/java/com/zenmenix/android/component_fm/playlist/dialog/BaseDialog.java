/*
 * Base for dialog fragments whose window is set up from public fields: dimming, bottom gravity,
 * width and height, animations, cancelability and theme. onCreate settles the theme, using the
 * default when none was set, and applies it with no title. On every start the window attributes
 * are rebuilt from the fields. Field changes made before a start therefore take effect on that
 * start. The setters return this, so calls can be chained before showing.
 */
package com.zenmenix.android.component_fm.playlist.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.autoburry.VdsAgent;

import resources.Styles;

public abstract class BaseDialog extends DialogFragment {

    public boolean gravityBottom;
    public int dialogWidth;
    public int dialogHeight;
    /**
     * The window dim level, where 0 means no dimming and 1 means fully dark.
     */
    public float dimAmount = 0.5f;
    public int extraFlags = 0;
    public int windowAnimations = 0;
    public boolean cancelable = true;
    @StyleRes
    public int themeResId = -1;

    /**
     * Rounds to the nearest pixel for positive values: 33 dp at density 1.5 gives 49.5 + 0.5 = 50.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public final void applyWindowLayout() {
        // getDialog must already exist, which holds when this is called from onStart.
        Window window = getDialog().getWindow();
        if (window != null) {
            // Set custom layout
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Change transparency
            layoutParams.dimAmount = dimAmount;
            // Set gravity to bottom if need
            if (gravityBottom) layoutParams.gravity = Gravity.BOTTOM;
            // Set dialog width
            if (dialogWidth == 0) {
                // A width of 0 means full width.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            } else if (dialogWidth == -1) {
                // A width of -1 means wrap content, no dp conversion
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                // Any other width is taken as dp, for example 300 dp at density 2 becomes 600 px.
                layoutParams.width = dpToPx(getContext(), dialogWidth);
            }
            // Set dialog height
            if (dialogHeight == 0) {
                // Unlike width, a height of 0 means wrap content. Any other height is converted
                // from dp.
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.height = dpToPx(getContext(), dialogHeight);
            }
            // Set animations if any
            if (windowAnimations != 0) window.setWindowAnimations(windowAnimations);
            // Apply layout params to the window
            window.setAttributes(layoutParams);
        }
        // Set cancelable (backButton, outsideTouch)
        setCancelable(cancelable);
    }

    public BaseDialog setGravityBottom(boolean gravityBottom) {
        this.gravityBottom = gravityBottom;
        return this;
    }

    /**
     * The one flag controls both back-press and outside-touch cancelling, through setCancelable in
     * applyWindowLayout.
     */
    public BaseDialog setCancelOutside(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BaseDialog setThemeResId(@StyleRes int themeResId) {
        this.themeResId = themeResId;
        return this;
    }

    /**
     * The time-based tag matches the bottom-sheet base, so each show normally uses a new tag.
     */
    public BaseDialog showWithTag(FragmentManager fragmentManager) {
        String tag = String.valueOf(System.currentTimeMillis());
        super.show(fragmentManager, tag);
        VdsAgent.showDialogFragment(this, fragmentManager, tag);
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme must be set before onCreate to take effect, because setStyle is only called
        // here.
        if (themeResId == -1) {
            themeResId = Styles.theme_dialog;
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, themeResId);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, so the dialog and its window exist when the attributes are
        // applied.
        applyWindowLayout();
    }
}
