// Stand-in for Adobe Campaign Classic's Neolane client settings; records the settings and the calls made with them.
package com.neolane.android.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Neolane {
    private static final Neolane instance = new Neolane();

    private String integrationKey;
    private String marketingHost;
    private String trackingHost;
    final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public static Neolane getInstance() {
        return instance;
    }

    public void setIntegrationKey(String integrationKey) {
        this.integrationKey = integrationKey;
    }

    public String getIntegrationKey() {
        return integrationKey;
    }

    public void setMarketingHost(String marketingHost) {
        this.marketingHost = marketingHost;
    }

    public void setTrackingHost(String trackingHost) {
        this.trackingHost = trackingHost;
    }

    /** The calls made so far, e.g. "register userKey=..." and "open messageId=... deliveryId=...". */
    public List<String> getRecordedCalls() {
        return new ArrayList<>(calls);
    }

    public void notifyOpening(Integer messageId, String deliveryId) {
        calls.add("open messageId=" + messageId + " deliveryId=" + deliveryId + " tracking=" + trackingHost);
    }
}
