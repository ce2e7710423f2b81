package app.alipay.support;

import com.alipay.sdk.app.AlipayResultActivity;

import java.util.concurrent.CountDownLatch;

public class PayResultCallback implements AlipayResultActivity.a {
    public final CountDownLatch latch;
    public final PaySession owner;

    public PayResultCallback(PaySession session, CountDownLatch countDownLatch) {
        this.owner = session;
        this.latch = countDownLatch;
    }

    @Override // com.alipay.sdk.app.AlipayResultActivity.a
    public void a(int i, String str, String str2) {
        // The result is stored before the latch is released, so a thread waiting on the latch
        // always sees it.
        this.owner.payResult = ResultFormatter.format(i, str, str2);
        this.latch.countDown();
    }
}
