package app;

import com.zenmenix.android.R;

/**
 * Animation ids: page slide-in/out for fragment transactions and the refresh spinner rotation.
 */
public final class AnimIds {
    public static final int enter = R.anim.anim_slide_enter;
    public static final int exit = R.anim.anim_slide_exit;
    public static final int popEnter = R.anim.anim_slide_pop_enter;
    public static final int popExit = R.anim.anim_slide_pop_exit;
    public static final int rotate = R.anim.anim_rotate;
    public static final int enterAnim = enter;
    public static final int exitAnim = exit;
    public static final int popEnterAnim = popEnter;
    public static final int popExitAnim = popExit;
}
