package app.clock

import androidx.lifecycle.MutableLiveData
import com.dravabex.shizhong.entity.api.ApiMessage
import result.Result

/**
 * Where the app's server replies and the WeChat reply activities hand their outcomes to the
 * screens waiting for them.
 */
object ApiErrorHandler {
    /** A server error with a message (state != 0), for the screen on show to tell the user. */
    val errorLiveData = MutableLiveData<ApiMessage>()

    /** The outcome of a WeChat sign-in (WXEntryActivity). */
    val authResult = MutableLiveData<Result<Boolean>>()

    /** The outcome of a WeChat payment (WXPayEntryActivity). */
    val payResult = MutableLiveData<Result<Boolean>>()

    /** Called on OkHttp's thread by SignedRequestInterceptor. */
    fun handle(apiMessage: ApiMessage) {
        // postValue works off the main thread; values posted close together may merge, so
        // observers might see only the last.
        errorLiveData.postValue(apiMessage)
    }
}
