/*
 * An extension that wraps an owner in LazyAnnotations using this context, with includeInherited
 * left false.
 */
package app.annotations.lazy

import annotations.Annotations
import structure.JavaAnnotationOwner

fun ResolutionContext.createLazyAnnotations(annotationsOwner: JavaAnnotationOwner): Annotations {
    return LazyAnnotations(this, annotationsOwner)
}
