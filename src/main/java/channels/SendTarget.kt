/*
 * Contract for a waiting send: its pending value, a try-resume step and a resume that delivers the
 * element.
 */
package channels

import kotlinx.coroutines.internal.LockFreeLinkedListNode.PrepareOp
import kotlinx.coroutines.internal.Symbol

interface SendTarget<E>{

    /**
     * 投递元素时返回的结果
     */
    fun getPendingValue(): Any?

    fun tryResumeSend(element: E, otherOp: PrepareOp?): Symbol?

    fun resumeSend(element: E)
}
