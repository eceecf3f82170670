// Stand-in for DCSDKInitConfig of the DCloud uni mini-program SDK: how the host starts the SDK.
package io.dcloud.feature.sdk;

public class DCSDKInitConfig {
    public final boolean capsule;
    public final boolean enableBackground;
    public final String customOAID;

    private DCSDKInitConfig(Builder b) {
        capsule = b.capsule;
        enableBackground = b.enableBackground;
        customOAID = b.customOAID;
    }

    public static class Builder {
        private boolean capsule = true;
        private boolean enableBackground;
        private String customOAID;

        public Builder setCapsule(boolean capsule) {
            this.capsule = capsule;
            return this;
        }

        public Builder setEnableBackground(boolean enable) {
            this.enableBackground = enable;
            return this;
        }

        public Builder setCustomOAID(String oaid) {
            this.customOAID = oaid;
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig(this);
        }
    }
}
