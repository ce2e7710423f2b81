/*
 * Turns any uncaught exception from a theme download into an error on the preview view model's
 * theme state; a new Throwable is posted in place of the original exception.
 */
package app.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ThemeDownloadExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val viewModel: ClockThemePreviewViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.getThemeLiveData().postError(Throwable())
    }
}
