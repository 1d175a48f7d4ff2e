/*
 * Describes an element's annotations, a lookup by qualified name, and Javadoc deprecation.
 */
package structure

import name.FqName

interface JavaAnnotationOwner {
    val annotations: Collection<JavaAnnotation>

    /**
     * Javadoc 中写有 @deprecated
     */
    val isDeprecatedInJavaDoc: Boolean

    fun findAnnotation(fqName: FqName): JavaAnnotation?
}
