/*
 * Gives role names to four layout resources; the last three constants alias the first three, and
 * fourthLayout has no alias.
 */
package component.launcher;

public final class LayoutIds {

    public static final int firstLayout = R.layout.activity_group;

    public static final int secondLayout = R.layout.fragment_group;

    public static final int thirdLayout = R.layout.item_group;

    public static final int fourthLayout = R.layout.lt_container;

    public static final int activityLauncherContainer = firstLayout;

    public static final int fragmentGuide = secondLayout;

    public static final int itemGuide = thirdLayout;
}
