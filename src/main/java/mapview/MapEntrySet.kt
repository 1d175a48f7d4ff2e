/*
 * Abstract mutable entry set whose contains delegates to containsEntry, which accepts any
 * Map.Entry of key and value types.
 */
package mapview

internal abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean

    abstract override fun remove(element: E): Boolean
}
