/*
 * Shows a chat web page in a full-screen dialog, forcing the host activity to portrait while it is
 * open and to landscape on dismiss. onCreateView loads the page with session and device details as
 * query parameters and registers a soft-input listener, which onDestroyView unregisters. When the
 * page asks for a file, FileChooserClient stores the WebView's callback in filePathCallback and
 * starts a picker with request code 1. onActivityResult passes the picked Uri to
 * AppState.dispatchResult with FileResultCallback and then clears the field.
 */
package app.ui

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.fragment.app.DialogFragment
import app.clock.AppInfo
import app.clock.UserSession
import app.ui.binding.WebViewBinding
import config.AppState
import config.ServerHost
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RomUtils
import com.dravabex.shizhong.R

class ChatWebDialogFragment : DialogFragment() {
    lateinit var binding: WebViewBinding
    /**
     * Holds at most one pending file-chooser callback; null when no chooser is open.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Wraps the single picked Uri in the one-element array that a WebView file callback takes.
     */
    object FileResultCallback : (ValueCallback<Array<Uri>>, Uri) -> Unit {
        override fun invoke(callback: ValueCallback<Array<Uri>>, result: Uri) {
            callback.onReceiveValue(arrayOf(result))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ThemeOverlay_KP_Dialog_FullScreen)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog ?: return
        val window = dialog.window ?: return

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A transparent background with no dimming leaves the page as the only visible layer.
        window.setDimAmount(0f)

        // From API 23 the light status bar flag gives dark icons; older versions get a black
        // status bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.statusBarColor = Color.BLACK
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = WebViewBinding.inflate(inflater, container, false)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.frameLayout)

        binding.webView.run {
            webViewClient = LoadInPlaceWebViewClient()
            webChromeClient=FileChooserClient(this@ChatWebDialogFragment)
            // A missing user makes the id template print the text "null" in both userId and uuid;
            // timestamp and time are read separately and can differ by a few milliseconds.
            loadUrl(ServerHost.url("https://chat-server.example:1250/backend/#/chatDetail?") +
                    "userId=${UserSession.userInfo()?.id}" +
                    "&appVersion=${AppUtils.getAppVersionName()}" +
                    "&bundleId=${AppUtils.getAppPackageName()}" +
                    "&devicePlatform=android" +
                    "&uuid=${AppInfo.getUuidBase()}-${UserSession.userInfo()?.id}" +
                    "&channel=${AppInfo.channel()}" +
                    "&timestamp=${System.currentTimeMillis()}" +
                    "&isDev=false" +
                    "&clientPlatform=1" +
                    "&devicePlatform=android" +
                    "&userAgent=${AppInfo.getUserAgent()}" +
                    "&brand=${RomUtils.getRomInfo().name}" +
                    "&brandVersion=${RomUtils.getRomInfo().version}" +
                    "&model=${DeviceUtils.getModel()}" +
                    "&osVersion=${DeviceUtils.getSDKVersionName()}" +
                    "&time=${System.currentTimeMillis()}")
        }
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), SoftInputListener(this@ChatWebDialogFragment))
        binding.imageView.setOnClickListener {
            dismiss()
        }
        // Throws if the fragment is not attached to an activity.
        activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return binding.root
    }

    override fun dismiss() {
        // Portrait is set in onCreateView, so every dismissal, including the one from onCancel,
        // puts the activity back to landscape.
        activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        super.dismiss()
    }

    // A back press closes the dialog the same way as the close image.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 matches the one FileChooserClient starts the picker with; a cancelled
        // pick gives null data, so result is null.
        if (requestCode == 1 && filePathCallback != null) {
            val result = data?.data
            AppState.dispatchResult(filePathCallback!!, result, FileResultCallback)
            // Cleared so the next chooser does not answer a callback that has already been used.
            filePathCallback = null
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
