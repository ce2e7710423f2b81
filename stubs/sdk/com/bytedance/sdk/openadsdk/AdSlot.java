// Stand-in for the ByteDance Pangle ad SDK's com.bytedance.sdk.openadsdk.AdSlot (Pangle is not
// served by any registry): which ad to load, and the image size the app accepts; the stand-in's
// ads read neither.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private AdSlot() {
    }

    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
