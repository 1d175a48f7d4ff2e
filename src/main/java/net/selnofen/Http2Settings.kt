/*
 * Holds up to ten integer settings indexed by id, with presentFlags marking which ids have been
 * set so the getters can fall back to defaults.
 */
package net.selnofen

class Http2Settings {
    var presentFlags: Int = 0
    val values = IntArray(10)

    operator fun set(id: Int, value: Int): Http2Settings {
        if (id >= 0 && id < values.size) {
            // Example: set(4, 100) ORs in 16 (1 shl 4) and stores 100 in values[4]; ids outside
            // 0..9 are ignored, and this object is returned for chaining.
            presentFlags = presentFlags or (1 shl id)
            values[id] = value
        }
        return this
    }

    fun getValue(id: Int): Int {
        // Reads the array without checking the flag, so an unset id gives 0 and an id outside 0..9
        // throws.
        return values[id]
    }

    fun isSet(id: Int): Boolean {
        return presentFlags and (1 shl id) != 0
    }

    fun size(): Int {
        return java.lang.Integer.bitCount(presentFlags)
    }

    fun getHeaderTableSize(): Int {
        return if (presentFlags and (1 shl 1) != 0) values[1] else -1
    }

    fun getMaxConcurrentStreams(): Int {
        return if (presentFlags and (1 shl 4) != 0) values[4] else Int.MAX_VALUE
    }

    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (presentFlags and (1 shl 5) != 0) values[5] else defaultValue
    }

    fun getInitialWindowSize(): Int {
        val bit = 1 shl 7
        return if (presentFlags and bit != 0) values[7] else 65535
    }

    /**
     * Copies only the ids set in other, overwriting ours; ids unset there keep their current
     * values and flags.
     */
    fun merge(other: Http2Settings) {
        for (i in 0 until 10) {
            if (!other.isSet(i)) continue
            set(i, other.getValue(i))
        }
    }

    companion object

}
