/*
 * An Annotations view over a Java annotation owner that maps each raw annotation to a descriptor
 * lazily. Results are cached per annotation through the storage manager's memoized function.
 * Iteration and lookups also consult the mapper for mapped annotations, such as deprecation, that
 * the owner may not carry as a raw annotation.
 */
package app.annotations.lazy

import annotations.AnnotationDescriptor
import annotations.Annotations
import builtins.StandardNames
import mapping.JavaAnnotationMapper
import name.FqName
import structure.JavaAnnotation
import structure.JavaAnnotationOwner

class LazyAnnotations(private val c: ResolutionContext, private val annotationOwner: JavaAnnotationOwner, private val includeInherited: Boolean = false): Annotations {



    /**
     * Null mapping results are allowed, so an annotation that maps to nothing yields null and is
     * filtered out later.
     */
    private val annotationCache = c.components.storageManager.createMemoizedFunctionWithNullableValues(
            { annotation: JavaAnnotation ->  JavaAnnotationMapper.mapOrResolveJavaAnnotation(annotation, c, includeInherited)})

    override fun iterator(): Iterator<AnnotationDescriptor> {
        // The owner's mapped annotations come first, then the deprecated lookup result;
        // filterNotNull drops unmapped entries and a null deprecated result.
        return annotationOwner.annotations.asSequence().map(annotationCache)
                .plus(JavaAnnotationMapper.findMappedJavaAnnotation(StandardNames.FqNames.deprecated, annotationOwner, c))
                .filterNotNull().iterator()
    }

    /**
     * The isDeprecatedInJavaDoc check matches the extra deprecated entry the iterator can yield
     * even with no raw annotations.
     */
    override fun isEmpty(): Boolean  = annotationOwner.annotations.isEmpty() && !annotationOwner.isDeprecatedInJavaDoc

    override fun hasAnnotation(fqName: FqName): Boolean {
        return super.hasAnnotation(fqName)
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val annotation = annotationOwner.findAnnotation(fqName)
        // Fall back to the mapped annotation when the owner has none or it cannot be resolved.
        return if (annotation != null) {
            annotationCache.invoke(annotation) ?: JavaAnnotationMapper.findMappedJavaAnnotation(fqName, annotationOwner, c)
        } else {
            JavaAnnotationMapper.findMappedJavaAnnotation(fqName, annotationOwner, c)
        }

    }
}
