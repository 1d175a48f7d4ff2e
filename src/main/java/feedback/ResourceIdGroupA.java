/*
 * Holds one fixed integer constant, resourceId, as a compile-time value.
 */
package feedback;

public final class ResourceIdGroupA {
    public static final int resourceId = 2131296952;
}
