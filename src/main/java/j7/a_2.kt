package j7

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import b7.b0_2
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import k7.g_2
import k7.i_2
import k7.j_2
import k7.k_2
import m7.c_2
import okhttp3.internal.platform.Platform

/** Platform for Android 10+ which configures SSL sockets through the first supported socket adapter. */
class a_2 : Platform() {
    @JvmField
    val d: List<k_2> = listOfNotNull(
        if (("Dalvik" == System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29) k7.a_2() else null,
        j_2(
            k7.f_2.f
        ),
        j_2(
            i_2.a
        ),
        j_2(
            g_2.a
        )
    ).filter { it.isSupported() }

    companion object {
        @JvmField
        val e = Platform.c.c() && Build.VERSION.SDK_INT >= 29

        @JvmField
        val f: a_2? = null
    }

    override fun b(trustManager: X509TrustManager): c_2 {
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }

        return extensions?.let { k7.b_2(trustManager, it) } ?: super.b(trustManager)
    }

    override fun d(sslSocket: SSLSocket, hostname: String?, protocols: List<b0_2>) {
        d.find { it.a(sslSocket) }?.c(sslSocket, hostname, protocols)
    }

    override fun f(sslSocket: SSLSocket): String? =
        d.find { it.a(sslSocket) }?.b(sslSocket)

    @SuppressLint("NewApi")
    override fun h(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
}
