/*
 * Provides two coroutine helpers as static extensions. a turns a suspend block that takes a
 * receiver into a continuation that runs without dispatcher interception, and b adds the
 * interception that a leaves out. The continuation from a runs the block only once it is resumed
 * with Unit, and it reports the outcome to the given completion.
 */
package yl

import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

public open class b_2 {
    companion object {
        /**
         * Wraps the receiver block into a continuation that runs it with [receiver] on its first resume,
         * without interception.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun <R, T> Function2<R, Continuation<T>, Any?>.a(
            receiver: R,
            completion: Continuation<T>
        ): Continuation<Unit> {
            // The debug probe hook may substitute the completion, and the wrapper reports its
            // result to whatever continuation the hook returns.
            val probeCompletion = probeCoroutineCreated(completion)
            // A compiled suspend lambda is already a state machine, so create binds a new instance
            // to the receiver and completion instead of wrapping it.
            return if (this is BaseContinuationImpl)
                create(receiver, probeCompletion)
            else {
                val block = this
                val context = probeCompletion.context
                // RestrictedContinuationImpl accepts only an empty context, so any other context
                // takes the ContinuationImpl branch, which carries that context along.
                if (context === EmptyCoroutineContext)
                    object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
                        // This is the step counter: 0 before the first resume, 1 while the block
                        // is suspended, and 2 once the block has finished.
                        private var label = 0

                        override fun invokeSuspend(result: Any?): Any? {
                            when (label) {
                                0 -> {
                                    label = 1
                                    // A failure delivered with the first resume is rethrown here,
                                    // before the block starts.
                                    result.throwOnFailure()
                                    // label is already 1, so if the block returns the suspension
                                    // marker, the next resume arrives in the branch below carrying
                                    // the block's final value.
                                    return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
                                }
                                1 -> {
                                    label = 2
                                    result.throwOnFailure()
                                    // The value is handed on to the completion, and any third
                                    // resume reaches error.
                                    return result // result is the value, return it
                                }
                                else -> error("This coroutine had already completed")
                            }
                        }
                    } as Continuation<Unit>
                else
                    object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
                        // This is the same three-step machine as the restricted branch, but it
                        // keeps the completion's context.
                        private var label = 0

                        override fun invokeSuspend(result: Any?): Any? {
                            when (label) {
                                0 -> {
                                    label = 1
                                    result.throwOnFailure()
                                    return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
                                }
                                1 -> {
                                    label = 2
                                    result.throwOnFailure()
                                    return result // result is the value, return it
                                }
                                else -> error("This coroutine had already completed")
                            }
                        }
                    } as Continuation<Unit>
            }
        }

        /**
         * Returns the intercepted continuation of a [ContinuationImpl], otherwise the receiver itself.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun <T> Continuation<T>.b(): Continuation<T> =
            ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
    }
}
