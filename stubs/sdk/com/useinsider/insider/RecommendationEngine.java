// Stand-in for Insider's RecommendationEngine callback type.
package com.useinsider.insider;

import org.json.JSONObject;

public class RecommendationEngine {
    public interface SmartRecommendation {
        void loadRecommendationData(JSONObject recommendation);
    }
}
