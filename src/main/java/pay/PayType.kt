package pay

/**
 * How an order is paid; the code is what the server's order/create/clock takes as payType.
 */
enum class PayType(val code: Byte) {
    /**
     * These codes go to the server as they are, so they must not be renumbered.
     */
    ALIPAY(1),
    WEIXIN(2),
}
