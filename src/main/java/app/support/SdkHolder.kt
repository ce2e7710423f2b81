package app.support

import app.sdk.SdkHandle

object SdkHolder {
    var sdkHandle: SdkHandle? = null
}
