/*
 * Handles a page's file input for ChatWebDialogFragment by storing the WebView's callback on the
 * fragment and opening an image picker.
 */
package app.ui

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class FileChooserClient(private val fragment: ChatWebDialogFragment) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        // Cancel any pending callback and keep the new one
        fragment.filePathCallback?.onReceiveValue(null)
        fragment.filePathCallback = filePathCallback

        val intent = android.content.Intent().apply {
            action = android.content.Intent.ACTION_PICK
            type = "image/*"
        }
        // Request code 1 must match the check in the fragment's onActivityResult.
        fragment.startActivityForResult(intent, 1)

        // Returning true tells the WebView the callback will be answered later.
        return true
    }


}
