/*
 * Keeps link navigation inside the WebView by loading the requested URL in place and reporting it
 * handled.
 */
package app.ui

import android.webkit.WebViewClient

class LoadInPlaceWebViewClient: WebViewClient() {
    override fun shouldOverrideUrlLoading(view: android.webkit.WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}
