/*
 * Stores the result from the entrance activity on the owning session, then wakes one thread
 * waiting on the shared monitor.
 */
package app.alipay.support;

import com.alipay.sdk.app.APayEntranceActivity;

public class PayEntranceCallback implements APayEntranceActivity.a {
    public final Object monitor;
    public final PaySession owner;

    public PayEntranceCallback(PaySession session, Object monitor) {
        this.owner = session;
        this.monitor = monitor;
    }

    @Override // com.alipay.sdk.app.APayEntranceActivity.a
    public void a(String result) {
        // The result is written before the notify so the woken waiter finds it set; a notify
        // failure is only logged.
        this.owner.entranceResult = result;
        synchronized (this.monitor) {
            try {
                this.monitor.notify();
            } catch (Throwable throwable) {
                StatRecorder.logException(this.owner.bizContext, "biz", "BSAResultEx", throwable);
            }
        }
    }
}
