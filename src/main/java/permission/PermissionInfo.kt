/*
 * Pairs a permission name with a mutable state that starts as Denied.
 */
package permission

data class PermissionInfo(val name: String, var state: PermissionState = PermissionState.Denied)
