/*
 * Two drawable identifiers; iconDefault and iconTagged alias the primary and secondary values.
 */
package app.collect;

public final class DrawableIds {
    public static final int PRIMARY_DRAWABLE = 2131230888;
    public static final int SECONDARY_DRAWABLE = 2131230889;
    public static final int iconDefault = PRIMARY_DRAWABLE;
    public static final int iconTagged = SECONDARY_DRAWABLE;
}
