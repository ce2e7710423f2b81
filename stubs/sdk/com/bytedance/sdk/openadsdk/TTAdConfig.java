// Stand-in for the ByteDance Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdConfig (Pangle is not
// served by any registry): the app id and name given at initialisation, which the stand-in does
// not read.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private TTAdConfig() {
    }

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
