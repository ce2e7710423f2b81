package config

/**
 * The one setting that points the app's outside servers at another machine: the system property
 * "shizhong.server" (host:port). The start command and the tests set it to the stand-in server in
 * stubs/; unset, every address stays as the code names it.
 */
object ServerHost {
    /**
     * Read on every call, so setting the property at runtime takes effect on the next url.
     */
    private val server: String? get() = System.getProperty("shizhong.server")

    /** The url with its scheme, host and port replaced by the setting's, the path kept. */
    @JvmStatic
    fun url(url: String): String {
        val to = server ?: return url
        // Only a lowercase scheme matches, and the result is always http. A url without a scheme
        // and host comes back unchanged.
        return url.replaceFirst(Regex("^[a-z]+://[^/]+"), "http://$to")
    }

    /** The NTP server for TrueTime: the setting's host:port (UDP), else the given host. */
    @JvmStatic
    fun ntpHost(default: String): String = server ?: default
}
