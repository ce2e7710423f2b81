// Stand-in for the QQ Connect SDK's com.tencent.open.utils.SystemUtils (the QQ SDK is not served by
// any registry): installed-app version lookups. It reports what the device really has, so where
// no QQ client is installed, QQ sign-in counts as unsupported.
package com.tencent.open.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class SystemUtils {

    /** The versionName of the installed package, or null when it is not installed. */
    public static String getAppVersionName(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Compares dotted version strings part by part as numbers ("4.10" > "4.9"); a missing part
     * counts as 0 and a null version is lower than any other. Returns a negative number, 0 or a
     * positive number.
     */
    public static int compareVersion(String version1, String version2) {
        if (version1 == null || version2 == null) {
            return version1 == null ? (version2 == null ? 0 : -1) : 1;
        }
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int a = i < parts1.length ? leadingNumber(parts1[i]) : 0;
            int b = i < parts2.length ? leadingNumber(parts2[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static int leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    }
}
