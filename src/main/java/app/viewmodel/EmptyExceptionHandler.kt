package app.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 忽略所有协程异常
 */
class EmptyExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    /**
     * Swallows every exception: a failed job ends with no result posted and no crash.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
