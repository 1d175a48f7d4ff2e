/*
 * Looks up the ClassDescriptor for a JavaClass, or null if none.
 */
package provider

import descriptor.ClassDescriptor
import structure.JavaClass

interface PackageFragment {

    fun resolveClass(javaClass: JavaClass): ClassDescriptor?
}
