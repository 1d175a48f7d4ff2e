/*
 * Declares a lookup of class descriptors by fully qualified name.
 */
package cache

import descriptor.ClassDescriptor
import name.FqName

interface JavaResolverCache {

    /**
     * 已为源码类记录的描述器，没有时返回 null
     */
    fun resolveCached(fqName: FqName): ClassDescriptor?
}
