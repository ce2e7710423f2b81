// Stand-in for the ByteDance Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdManager (Pangle is not
// served by any registry).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
