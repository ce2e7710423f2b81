/*
 * Extends the standard library's base continuation with a stored context and a cached intercepted
 * wrapper. intercepted() asks the context's ContinuationInterceptor once and caches the result, or
 * caches this continuation itself when no interceptor is installed. releaseIntercepted hands a
 * distinct wrapper back to that interceptor and then marks the cache with CompletedContinuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.CompletedContinuation

internal abstract class InterceptableContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?,
) : BaseContinuationImpl(completion) {

    /**
     * Takes the context from the completion, so a null completion leaves the stored context null.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    @Transient
    private var intercepted: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = _context!!

    fun intercepted(): Continuation<Any?> {
        return intercepted
            ?: (context[ContinuationInterceptor]
                ?.interceptContinuation(this)
                ?: this)
                .also { intercepted = it }
    }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // Storing CompletedContinuation instead of null keeps the cache non-null, so a later
        // intercepted() call returns it without asking the interceptor again.
        this.intercepted = CompletedContinuation as Continuation<Any?>?
    }
}
