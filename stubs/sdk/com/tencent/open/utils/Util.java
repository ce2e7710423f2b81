// Stand-in for the QQ Connect SDK's com.tencent.open.utils.Util (the QQ SDK is not served by any
// registry): the device check that QQ sign-in uses to prefer the tablet QQ client.
package com.tencent.open.utils;

import android.content.Context;
import android.content.res.Configuration;

public class Util {

    /** True on devices with a large or extra-large screen. */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
