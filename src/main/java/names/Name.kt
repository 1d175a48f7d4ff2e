/*
 * Wraps a single identifier, which toString returns unchanged.
 */
package names

/**
 * 类、函数或变量的简单名称
 */
data class Name(val identifier: String) {
    override fun toString(): String = identifier
}
