/*
 * Stand-in for the ad service's request (com.bytedance.sdk.openadsdk.AdSlot): the service is
 * not served and not rebuilt here; nothing goes to the network.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;

    AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
