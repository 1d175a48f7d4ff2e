/*
 * Models an annotation by the qualified name of its class.
 */
package structure

import name.FqName

interface JavaAnnotation {
    /**
     * 注解类的全限定名，无法解析时为 null
     */
    val fqName: FqName?
}
