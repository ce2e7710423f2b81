package livedata

import androidx.lifecycle.MutableLiveData
import app.model.Resource

/**
 * LiveData holding the state of one load as a Resource. The plain-named calls must run on the main
 * thread; the post calls may run on any thread.
 */
class StateLiveData<T> : MutableLiveData<Resource<T>>() {

    fun loading() {
        value = Resource(Resource.Status.LOADING, null, null)
    }

    /**
     * Delivered later on the main thread; if several posts land before then, observers see only
     * the last.
     */
    fun startLoading() {
        postValue(Resource(Resource.Status.LOADING, null, null))
    }

    fun success(data: T?) {
        value = Resource(Resource.Status.SUCCESS, data, null)
    }

    fun postSuccess(data: T?) {
        postValue(Resource(Resource.Status.SUCCESS, data, null))
    }

    fun error(error: Throwable) {
        value = Resource(Resource.Status.ERROR, null, error)
    }

    fun postError(error: Throwable) {
        postValue(Resource(Resource.Status.ERROR, null, error))
    }

    /**
     * Clears the last state, so a new observer sees nothing until the next load reports.
     */
    fun reset() {
        // Active observers are called with null here, so they must accept a null Resource.
        value = null
    }
}
