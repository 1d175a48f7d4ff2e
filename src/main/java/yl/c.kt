package yl

/**
 * Inherits the b_2 helpers, and the companion adds only the suspension marker accessor.
 */
public open class c : b_2() {
    companion object {
        /**
         * Marker returned by a suspending call that has suspended instead of completing.
         */
        @JvmStatic
        public fun c(): Any = a_2.COROUTINE_SUSPENDED
    }
}
