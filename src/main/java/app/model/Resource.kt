package app.model

/**
 * One state of a load: while loading, after a failure (with its error) or after success (with its
 * data). Observers branch on status.ordinal, so the order of Status is fixed.
 */
class Resource<T>(
    @JvmField
    val status: Status,
    @JvmField
    val data: T?,
    @JvmField
    val error: Throwable?,
) {
    /**
     * New statuses go at the end, or observers reading ordinal would misread them.
     */
    enum class Status {
        LOADING,
        ERROR,
        SUCCESS,
    }

    override fun toString(): String = "Resource(status=$status, data=$data, error=$error)"
}
