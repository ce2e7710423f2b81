// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.compliance.DownloadConfirmListener (the GDT
// SDK is not served by any registry). The stand-in ads never offer an app download, so the
// listener is only held, never called.
package com.qq.e.comm.compliance;

/**
 * Declares nothing, unlike the GDT interface with its onDownloadConfirm.
 */
public interface DownloadConfirmListener {
}
