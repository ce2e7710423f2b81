// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.managers.GDTAdSdk (the GDT SDK is not served
// by any registry): initialising only records the app id; the stand-in ads need nothing more.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public static synchronized void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }
}
