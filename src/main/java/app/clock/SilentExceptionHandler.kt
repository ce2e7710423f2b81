/*
 * A coroutine exception handler that discards every exception it receives, with no logging,
 * registered under whatever context key the caller supplies.
 */
package app.clock

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程异常处理: 吃掉协程内未捕获的异常
 */
class SilentExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // 自动吃掉异常
    }
}
