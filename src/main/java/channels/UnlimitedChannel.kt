package channels

open class UnlimitedChannel<E>(onUndeliveredElement: ((E)-> Unit)?) : AbstractChannel<E>(onUndeliveredElement) {
    /**
     * All four flags are fixed and final, so subclasses cannot change them.
     */
    final override val isBufferAlwaysEmpty: Boolean get() = true
    final override val isBufferEmpty: Boolean get() = true
    final override val isBufferAlwaysFull: Boolean get() = false
    final override val isBufferFull: Boolean get() = false
}
