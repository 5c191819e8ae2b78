// Stand-in for OneTrust's OTSdkParams (consent SDK start parameters); no parameters are used.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    private OTSdkParams() {
    }

    public static class SdkParamsBuilder {
        public OTSdkParams build() {
            return new OTSdkParams();
        }
    }
}
