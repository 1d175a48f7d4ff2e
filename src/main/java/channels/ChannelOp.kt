/*
 * Abstract lock-free list node for a channel operation. Subclasses supply prepare, tryPrepare
 * against another node's PrepareOp, getResult and handling for a closed channel, while onPrepared
 * is a no-op hook.
 */
package channels

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.LockFreeLinkedListNode.PrepareOp
import kotlinx.coroutines.internal.Symbol

abstract class ChannelOp: LockFreeLinkedListNode() {

    abstract fun prepare()

    /**
     * 默认不做任何处理
     */
    open fun onPrepared(){}

    abstract fun getResult(): Any?

    /**
     * 通道已关闭时调用
     */
    abstract fun resumeWithClosed(closed: Closed<*>)

    abstract fun tryPrepare(otherOp: PrepareOp): Symbol?
}
