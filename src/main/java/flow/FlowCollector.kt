/*
 * Receives values for this package's Flow. The in variance lets a collector of a supertype accept
 * values of a subtype.
 */
package flow

interface FlowCollector<in T> {
    suspend fun emit(value: T)
}
