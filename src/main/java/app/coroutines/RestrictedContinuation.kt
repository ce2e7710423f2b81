/*
 * Serves as the base for restricted-suspension continuations. Construction rejects any completion
 * whose context is not EmptyCoroutineContext, and the continuation itself always reports
 * EmptyCoroutineContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

internal abstract class RestrictedContinuation(completion: Continuation<Any?>?) : BaseContinuationImpl(completion) {

    init {
        // A null completion passes this check.
        if (completion != null && completion.context != EmptyCoroutineContext) {
            throw IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString())
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
