/*
 * Describes a class by name, qualified name, origin and enclosing class.
 */
package structure

import name.FqName
import names.Name

interface JavaClass {
    val name: Name
    val fqName: FqName?
    val sourceType: SourceType

    /**
     * 外部类，顶层类为 null
     */
    val outerClass: JavaClass?
}
