package dorbevik

/**
 * Indexes in [current] that were not in [last], in the order of [current].
 */
fun diff(current: List<Int>, last: List<Int>): List<Int> = current.filter { it !in last }
