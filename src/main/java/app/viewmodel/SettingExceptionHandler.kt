/*
 * Routes an uncaught coroutine exception into the settings delete result, so the UI sees an error
 * state instead of a crash.
 */
package app.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 将协程异常转交给设置页的删除结果
 */
class SettingExceptionHandler(
    key: CoroutineContext.Key<*>,
    val viewModel: SettingViewModel
) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Any exception in the scope lands here, not only one thrown by the delete.
        viewModel.deleteResult.error(exception)
    }
}
