/*
 * Holds the name kotlin.Deprecated as a shared FqName. @JvmField exposes it to Java as a plain
 * static field.
 */
package builtins

import name.FqName

object StandardNames {
    object FqNames {
        @JvmField
        val deprecated = FqName("kotlin.Deprecated")
    }
}
