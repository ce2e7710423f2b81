// Stand-in for the Alipay SDK's com.alipay.sdk.app.AlipayResultActivity (Alipay's SDK is not
// served by any registry): only its callback interface, which the SDK's own pay flow
// (app/alipay/support/PayResultCallback) implements. The stand-in never starts this activity.
package com.alipay.sdk.app;

import android.app.Activity;

public class AlipayResultActivity extends Activity {

    /** Receives the result code, memo and result that the Alipay app returned. */
    public interface a {
        void a(int resultCode, String memo, String result);
    }
}
