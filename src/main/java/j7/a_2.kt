@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j7

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.Android10SocketAdapter
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.tls.CertificateChainCleaner

/** Platform for Android 10+ which configures SSL sockets through the first supported socket adapter. */
class a_2 : Platform() {
    @JvmField
    val d: List<SocketAdapter> = listOfNotNull(
        if (("Dalvik" == System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29) Android10SocketAdapter() else null,
        DeferredSocketAdapter(
            AndroidSocketAdapter.playProviderFactory
        ),
        DeferredSocketAdapter(
            ConscryptSocketAdapter.factory
        ),
        DeferredSocketAdapter(
            BouncyCastleSocketAdapter.factory
        )
    ).filter { it.isSupported() }

    companion object {
        @JvmField
        val e = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

        @JvmField
        val f: a_2? = null
    }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }

        return extensions?.let { AndroidCertificateChainCleaner(trustManager, it) } ?: super.buildCertificateChainCleaner(trustManager)
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        d.find { it.matchesSocket(sslSocket) }?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        d.find { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)

    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
}
