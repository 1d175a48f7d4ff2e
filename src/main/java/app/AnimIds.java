/*
 * Integer animation ids copied from R.anim for page transitions, scale and move animations, and
 * slides. Several fields are second names for one resource, so changing a shared animation file
 * changes every name that points at it.
 */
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
    /**
     * These four repeat the ids of enter, exit, popEnter and popExit, so either name gives the
     * same animation.
     */
    public static final int enterAnim = enter;
    public static final int exitAnim = exit;
    public static final int popEnterAnim = popEnter;
    public static final int popExitAnim = popExit;
    public static final int Main_Activity_PopScaleIn = R.anim.main_activity_pop_scale_in;
    public static final int Main_Activity_PopScaleOut = R.anim.main_activity_pop_scale_out;
    public static final int Main_Activity_ScaleIn = R.anim.main_activity_scale_in;
    public static final int Main_Activity_ScaleOut = R.anim.main_activity_scale_out;
    public static final int moveLeftIn = R.anim.move_left_in;
    public static final int moveLeftOut = R.anim.move_left_out;
    public static final int moveRightIn = R.anim.move_right_in;
    public static final int moveRightOut = R.anim.move_right_out;
    public static final int pop_enter = R.anim.pop_enter;
    public static final int pop_exit = R.anim.pop_exit;
    /**
     * The top and bottom slide names point at the audio_ slide resources.
     */
    public static final int slide_in_top = R.anim.audio_slide_in_top;
    public static final int slide_out_top = R.anim.audio_slide_out_top;
    public static final int slide_in_bottom = R.anim.audio_slide_in_bottom;
    public static final int slide_out_bottom = R.anim.audio_slide_out_bottom;
    /**
     * Same four ids as moveRightIn through moveLeftOut above, under the anim_ prefix.
     */
    public static final int anim_right_in = R.anim.move_right_in;
    public static final int anim_right_out = R.anim.move_right_out;
    public static final int anim_left_in = R.anim.move_left_in;
    public static final int anim_left_out = R.anim.move_left_out;
}
