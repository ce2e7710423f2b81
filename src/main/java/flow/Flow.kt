/*
 * A minimal flow interface for this package, separate from the kotlinx.coroutines Flow that
 * AbstractFlow implements.
 */
package flow

interface Flow<out T> {
    suspend fun collect(collector: FlowCollector<T>)
}
