// Stand-in for OneTrust's OTResponse (answer of startSDK).
package com.onetrust.otpublishers.headless.Public.Response;

public class OTResponse {
    private final String responseData;
    private final int responseCode;
    private final String responseMessage;

    public OTResponse(String responseData, int responseCode, String responseMessage) {
        this.responseData = responseData;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    public String getResponseData() {
        return responseData;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
