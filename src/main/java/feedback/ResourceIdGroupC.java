/*
 * Holds four fixed integer constants; the last three are consecutive, and the first is two lower
 * than the second.
 */
package feedback;

public final class ResourceIdGroupC {
    public static final int firstResourceId = 2131886350;

    public final static int secondResourceId = 2131886352;

    public final static int thirdResourceId = 2131886353;

    public final static int fourthResourceId = 2131886354;
}
