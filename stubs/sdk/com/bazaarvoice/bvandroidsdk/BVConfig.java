// Stand-in for Bazaarvoice's BVConfig (client id and API key).
package com.bazaarvoice.bvandroidsdk;

/**
 * Holds only the client id and the conversations API key, with no checks on them, where the
 * library's BVConfig builder takes further keys and settings.
 */
public class BVConfig {
    final String clientId;
    final String apiKeyConversations;

    private BVConfig(String clientId, String apiKeyConversations) {
        this.clientId = clientId;
        this.apiKeyConversations = apiKeyConversations;
    }

    public static class Builder {
        private String clientId;
        private String apiKeyConversations;

        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder apiKeyConversations(String apiKey) {
            this.apiKeyConversations = apiKey;
            return this;
        }

        public BVConfig build() {
            return new BVConfig(clientId, apiKeyConversations);
        }
    }
}
