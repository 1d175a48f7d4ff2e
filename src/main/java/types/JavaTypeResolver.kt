/*
 * Declares a resolver holding a resolution context and type-parameter resolver, without members.
 */
package types

import app.annotations.lazy.ResolutionContext
import app.annotations.lazy.TypeParameterResolver

class JavaTypeResolver(private val c: ResolutionContext, private val typeParameterResolver: TypeParameterResolver)
