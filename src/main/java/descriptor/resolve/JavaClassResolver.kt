/*
 * Finds the class descriptor for a Java class by one of three routes, chosen in order. Source
 * classes with a name come from the resolver cache. Nested classes are looked up by simple name in
 * their outer class's inner-class scope, with the outer class resolved recursively. Any other
 * class is resolved through the first package fragment of its parent package. Each route returns
 * null when a step yields nothing.
 */
package descriptor.resolve

import cache.JavaResolverCache
import descriptor.ClassDescriptor
import lookup.LookupLocation.FROM_JAVA_LOADER
import provider.PackageFragmentProvider
import structure.JavaClass
import structure.SourceType

class JavaClassResolver(val packageFragmentProvider: PackageFragmentProvider,
    val javaResolverCache: JavaResolverCache
) {
    fun resolveClass(javaClass:JavaClass) : ClassDescriptor?{
        // 对于 Source 类型，直接从缓存中取，Binary类型则后续继续给 JavaClass 分配 ClassDescriptor
        val fqName = javaClass.fqName
        // A source class with a name returns the cache's answer directly, without trying the other
        // routes.
        if(fqName!=null && javaClass.sourceType== SourceType.SOURCE){
            return javaResolverCache.resolveCached(fqName)
        }

        // The return inside let exits resolveClass, so a nested class never falls through to the
        // package route, even when the inner-scope lookup fails.
        javaClass.outerClass?.let {
            javaClassDescriptors ->
            // 如果当前外部类不为空
            // 获取外部类的类描述器
            val outerClassDescriptor = resolveClass(javaClassDescriptors)
            // 根据类内名称、从外部描述器中获取
            // 内部类范围
            val innerClasses = outerClassDescriptor?.getInnerClassesScope()
            val vals = innerClasses?.getContributedClassifier(javaClass.name, FROM_JAVA_LOADER)
            // A classifier that is not a ClassDescriptor becomes null through the safe cast.
            return vals as? ClassDescriptor
        }
        // A null fqName, or a parent package with no fragments, makes the whole result null.
        return fqName?.parent()?.let {
            parentName ->
            // 从父包的第一个包片段中解析
            packageFragmentProvider.getPackageFragments(parentName).firstOrNull()?.resolveClass(javaClass)
        }
    }
}
