/*
 * Base for flows whose subclasses write only collectSafely. collect wraps the caller's collector
 * in the coroutines library's internal SafeCollector, bound to the current coroutine context. It
 * then always releases that collector's intercepted continuation, even when collection throws. The
 * file-level Suppress lets this code reach that internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<T> : Flow<T> {
    /**
     * This method is final, so subclasses cannot skip the wrapping and release steps.
     */
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector,coroutineContext)
        try {
            collectSafely(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    abstract suspend fun collectSafely(collector: FlowCollector<T>)
}
