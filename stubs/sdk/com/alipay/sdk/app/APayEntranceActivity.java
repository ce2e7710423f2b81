// Stand-in for the Alipay SDK's com.alipay.sdk.app.APayEntranceActivity (Alipay's SDK is not
// served by any registry): only its callback interface, which the SDK's own pay flow
// (app/alipay/support/PayEntranceCallback) implements. The stand-in never starts this activity.
package com.alipay.sdk.app;

import android.app.Activity;

public class APayEntranceActivity extends Activity {

    /** Receives the result string that the entrance activity hands back. */
    public interface a {
        void a(String result);
    }
}
