/*
 * Coroutine context element that forwards any uncaught coroutine exception to the given view
 * model's events as an error. downloadRing registers it under CoroutineExceptionHandler.Key so
 * coroutines find it as their handler.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ViewModelErrorHandler(key: CoroutineContext.Key<*>, private val viewModel: SelectRingToneViewModel) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.events.postError(exception)
    }
}
