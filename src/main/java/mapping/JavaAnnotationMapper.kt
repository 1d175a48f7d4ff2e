/*
 * Maps Java annotations to descriptors. Every named annotation except java.lang.Deprecated is
 * wrapped as it is, and the Kotlin deprecated name is served by looking for the Java annotation or
 * for a Javadoc deprecation on the owner.
 */
package mapping

import annotations.AnnotationDescriptor
import app.annotations.lazy.ResolutionContext
import builtins.StandardNames
import name.FqName
import structure.JavaAnnotation
import structure.JavaAnnotationOwner

object JavaAnnotationMapper {

    private val javaDeprecated = FqName("java.lang.Deprecated")

    /**
     * java.lang.Deprecated 不在此映射（返回 null），由 findMappedJavaAnnotation 换成 kotlin.Deprecated
     */
    fun mapOrResolveJavaAnnotation(annotation: JavaAnnotation, c: ResolutionContext, includeInherited: Boolean = false): AnnotationDescriptor? {
        // An annotation without a resolved name cannot be mapped, so it yields null.
        val fqName = annotation.fqName ?: return null
        if (fqName == javaDeprecated) return null
        return JavaAnnotationDescriptor(fqName, annotation)
    }

    /**
     * 查找与 Kotlin 注解 [kotlinName] 对应的 Java 注解；kotlin.Deprecated 也可来自 Javadoc
     */
    fun findMappedJavaAnnotation(kotlinName: FqName, annotationOwner: JavaAnnotationOwner, c: ResolutionContext): AnnotationDescriptor? {
        if (kotlinName == StandardNames.FqNames.deprecated) {
            val javaAnnotation = annotationOwner.findAnnotation(javaDeprecated)
            if (javaAnnotation != null || annotationOwner.isDeprecatedInJavaDoc) {
                // The descriptor carries the Kotlin name, and javaAnnotation is null when only the
                // Javadoc marks the owner deprecated.
                return JavaAnnotationDescriptor(kotlinName, javaAnnotation)
            }
        }
        return null
    }
}
