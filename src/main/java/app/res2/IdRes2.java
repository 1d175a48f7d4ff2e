/*
 * Holds six layout view ids as int constants: three assigned in a static block and three copied
 * from audio notification ids in R.
 */
package app.res2;

public final class IdRes2 {

    public static final int firstId;

    public static final int secondId;

    public static final int thirdId;

    public static final int coverImage = R.id.audio_notification_cover;
    public static final int playStateImage = R.id.audio_notification_play_state;
    public static final int titleText = R.id.audio_notification_title;

    static {
        firstId = 2131297019;
        secondId = 2131297059;
        thirdId = 2131297945;
    }

}
