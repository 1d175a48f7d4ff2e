/*
 * Holds two view ids; fragmentContainer aliases firstViewId, and secondViewId has no alias.
 */
package component.launcher;

public final class ViewIds {

    public static final int firstViewId = R.id.elementId;

    public static final int secondViewId = R.id.item;

    public static final int fragmentContainer = firstViewId;
}
