package app.util

object ThrottleGate {

    private var lastCheckTime: Long = 0

    fun tryAcquire(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastCheckTime >= 1000) {
            lastCheckTime = now
            return true
        }
        return false
    }
}
