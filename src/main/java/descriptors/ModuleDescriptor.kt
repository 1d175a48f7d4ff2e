/*
 * A marker interface with no members, used as the module descriptor type.
 */
package descriptors

interface ModuleDescriptor
