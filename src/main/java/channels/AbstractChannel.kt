/*
 * Base channel class that holds an optional handler for elements that were not delivered and
 * leaves the buffer state to subclasses.
 */
package channels

/**
 * 通道基类，子类通过四个标志说明缓冲区的状态
 */
abstract class AbstractChannel<E>(protected val onUndeliveredElement: ((E) -> Unit)?) {

    protected abstract val isBufferAlwaysEmpty: Boolean
    protected abstract val isBufferEmpty: Boolean
    protected abstract val isBufferAlwaysFull: Boolean
    protected abstract val isBufferFull: Boolean
}
