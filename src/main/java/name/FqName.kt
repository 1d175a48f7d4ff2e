/*
 * Wraps a dotted name; parent drops the last segment, so a single-segment name has the root as its
 * parent.
 */
package name

/**
 * 以点分隔的全限定名，空串为根
 */
data class FqName(val asString: String) {

    val isRoot: Boolean get() = asString.isEmpty()

    /**
     * 根没有父名称，返回 null
     */
    fun parent(): FqName? = if (isRoot) null else FqName(asString.substringBeforeLast('.', ""))

    override fun toString(): String = asString
}
