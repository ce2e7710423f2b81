/*
 * Exposes the download confirmation listener from DownloadConfirmCallbacks through one
 * object-level reference.
 */
package app.support

import app.listener.DownloadConfirmCallbacks
import com.qq.e.comm.compliance.DownloadConfirmListener

object DownloadConfirmHolder {
    val downloadListener: DownloadConfirmListener = DownloadConfirmCallbacks.confirmListener
}
