/*
 * Exposes one string resource under two names; posterCountdown aliases stringId.
 */
package component.launcher;

public final class StringIds {

    public static final int stringId = R.string.app_groups;

    public static final int posterCountdown = stringId;
}
