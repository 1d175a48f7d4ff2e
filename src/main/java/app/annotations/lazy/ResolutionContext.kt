/*
 * Bundles resolver components, a type parameter resolver and lazily computed default type
 * qualifiers. It also builds a type resolver over itself and exposes the module and storage
 * manager from components.
 */
package app.annotations.lazy

import descriptors.ModuleDescriptor
import qualifiers.TypeQualifiers
import types.JavaTypeResolver

class ResolutionContext (val components: ResolverComponents, val typeParameterResolver: TypeParameterResolver, val delegateForDefaultTypeQualifiers: Lazy<TypeQualifiers>) {

    private val defaultTypeQualifiers = this.delegateForDefaultTypeQualifiers

    /**
     * This is created during construction and receives this context before the constructor
     * finishes.
     */
    val annotationResolver: JavaTypeResolver = JavaTypeResolver(this,typeParameterResolver)


    fun getDefaultTypeQualifiers(): TypeQualifiers? {
        // The first call forces the Lazy, and later calls reuse its value.
        return defaultTypeQualifiers.value
    }

    fun getModule(): ModuleDescriptor = components.module


    fun getStorageManager() = components.storageManager

}
