package app.alipay.support;

/**
 * The state one payment shares with its callbacks: the business context used in logs, and the
 * results that the entrance and result activities hand back.
 */
public class PaySession {
    public String bizContext;
    /**
     * Volatile so a result written on one thread is seen by the waiting thread.
     */
    public volatile String entranceResult;
    public volatile String payResult;
}
