/*
 * Holds three fixed integer constants with consecutive values, inlined wherever they are used.
 */
package feedback;

public final class ResourceIdGroupB {
    public static final int firstResourceId = 2131493007;

    public static final int secondResourceId = 2131493008;

    public static final int thirdResourceId = 2131493009;
}
