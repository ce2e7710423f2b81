/*
 * Holds one nullable, mutable SdkHandle, exposed to Java as a public static field.
 */
package app.support

import app.sdk.SdkHandle

object SdkHolder {
    @JvmField
    var sdkHandle: SdkHandle? = null
}
