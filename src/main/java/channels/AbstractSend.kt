/*
 * Base class for a queued send: a lock-free list node that also acts as a SendTarget and, by
 * default, reports OFFER_SUCCESS as its pending value.
 */
package channels

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.Symbol

abstract class AbstractSend<E>: LockFreeLinkedListNode(), SendTarget<E> {

    /**
     * 通道已关闭时调用
     */
    abstract fun resumeWithClosed(closed: Closed<*>)

    override fun getPendingValue(): Symbol {
        return OFFER_SUCCESS
    }

    /**
     * By default there is no handler; a subclass may supply one for a value that is never
     * delivered.
     */
    open fun getUndeliveredHandler(value: E): ((Throwable) -> Unit)?{
        return null
    }
}
