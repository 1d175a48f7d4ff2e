/*
 * An annotation known by its fully qualified name, which may be null.
 */
package annotations

import name.FqName

interface AnnotationDescriptor {
    val fqName: FqName?
}
