/*
 * A flow made from a suspend block that runs with the wrapped collector as its receiver. Each
 * collect runs the block again, and its emit calls reach that collector.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector

class BlockFlow<T>(
    private val block: suspend FlowCollector<T>.() -> Unit
) : AbstractFlow<T>() {

    override suspend fun collectSafely(collector: FlowCollector<T>) {
        collector.block()
    }
}
