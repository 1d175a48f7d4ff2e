package home

/**
 * The list positions of [visible] that were not visible last time ([lastVisible]), in order.
 */
fun diffIndexes(visible: List<Int>, lastVisible: List<Int>): List<Int> =
    visible.filter { it !in lastVisible }
