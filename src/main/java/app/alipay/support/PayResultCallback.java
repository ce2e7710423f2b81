/*
 * Formats the result activity's code, memo and result into the session's payResult, then counts
 * down the shared latch so a thread waiting on it can read the value.
 */
package app.alipay.support;

import com.alipay.sdk.app.AlipayResultActivity;

import java.util.concurrent.CountDownLatch;

public class PayResultCallback implements AlipayResultActivity.a {
    public final CountDownLatch latch;
    public final PaySession owner;

    public PayResultCallback(PaySession session, CountDownLatch latch) {
        this.owner = session;
        this.latch = latch;
    }

    @Override // com.alipay.sdk.app.AlipayResultActivity.a
    public void a(int resultCode, String memo, String result) {
        this.owner.payResult = ResultFormatter.format(resultCode, memo, result);
        this.latch.countDown();
    }
}
