/*
 * Lets through at most one action per second, with a single timestamp shared by both entry points.
 */
package app.util

object ThrottleGate {

    private var lastCheckTime: Long = 0

    @JvmField
    val instance: ThrottleGate = this

    fun canClick(): Boolean = tryAcquire()

    fun isValidClick(): Boolean = tryAcquire()

    fun tryAcquire(): Boolean {
        val now = System.currentTimeMillis()
        // The first call passes because the timestamp starts at 0. A call 999 ms after a pass
        // fails, and one at 1000 ms passes.
        if (now - lastCheckTime >= 1000) {
            lastCheckTime = now
            return true
        }
        return false
    }
}
