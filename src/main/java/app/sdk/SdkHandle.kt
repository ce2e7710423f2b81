package app.sdk

import android.content.Context

/**
 * The QQ sign-in SDK instance for the app's QQ app id. QQ login is offered only once it has been
 * created (SdkHolder.sdkHandle), at start.
 */
class SdkHandle(val appId: String, context: Context) {
    /**
     * Keeps the application context, so no activity is held.
     */
    val context: Context = context.applicationContext
}
