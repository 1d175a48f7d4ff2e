/*
 * Factories for lazy values and per-key caches.
 */
package ko

/**
 * 惰性值与带缓存的函数
 */
open class n_2 {

    fun <T : Any> createLazyValue(computable: () -> T): () -> T {
        // Kotlin's lazy is synchronized by default, so concurrent first reads compute only once.
        val value = lazy(computable)
        return { value.value }
    }

    /**
     * 每个 key 只计算一次，null 结果同样缓存
     */
    fun <K, V : Any> createMemoizedFunctionWithNullableValues(compute: (K) -> V?): (K) -> V? {
        val values = HashMap<K, V?>()
        return { key ->
            synchronized(values) {
                // Checking containsKey rather than null lets a cached null skip recomputation;
                // compute runs inside the lock.
                if (values.containsKey(key)) values[key] else compute(key).also { values[key] = it }
            }
        }
    }
}
