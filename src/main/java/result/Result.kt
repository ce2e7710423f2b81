package result

/**
 * A one-time outcome delivered through LiveData: the first observer that reads it marks it
 * handled, so it is not acted on again when the observer is attached anew.
 */
class Result<T>(@JvmField val value: T) {
    /**
     * Not synchronized; read and set it on the main thread, where LiveData delivers.
     */
    @JvmField
    var handled = false
}
