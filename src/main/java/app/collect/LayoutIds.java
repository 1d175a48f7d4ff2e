/*
 * Three layout identifiers; COLLECT_FRAGMENT_LAYOUT equals FOOTER_LAYOUT and
 * CONTAINER_ACTIVITY_LAYOUT equals HEADER_LAYOUT.
 */
package app.collect;

public final class LayoutIds {
    public static final int HEADER_LAYOUT = 2131492913;
    public static final int ITEM_LAYOUT = 2131492914;
    public static final int FOOTER_LAYOUT = 2131492915;
    public static final int COLLECT_FRAGMENT_LAYOUT = FOOTER_LAYOUT;
    public static final int CONTAINER_ACTIVITY_LAYOUT = HEADER_LAYOUT;
}
