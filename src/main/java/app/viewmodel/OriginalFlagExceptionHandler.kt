/*
 * Coroutine exception handler that stores false under "is_original" in SPUtils' default
 * preferences whenever an uncaught exception reaches it; the exception itself is not inspected.
 */
package app.viewmodel

import com.blankj.utilcode.util.SPUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class OriginalFlagExceptionHandler(key: CoroutineContext.Key<*>)
    : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        SPUtils.getInstance().put("is_original", false)
    }
}
