/*
 * Pairs a float key with its display text as one value.
 */
package audio

data class AudioChoiceInfo(
    val key: Float,
    val text: String
)
