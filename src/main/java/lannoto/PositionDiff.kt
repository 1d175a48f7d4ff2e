package lannoto

/**
 * Positions in [current] that were not among [last], in the order of [current].
 */
fun diffPositions(current: List<Int>, last: List<Int>): List<Int> = current.filter { it !in last }
