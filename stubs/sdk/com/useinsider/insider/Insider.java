// Stand-in for the Insider SDK (personalisation and recommendations): keeps settings, the user and the cart
// events, and answers every recommendation request with an empty "data" list.
package com.useinsider.insider;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Insider {
    public static final Insider Instance = new Insider();

    private String partner;
    private boolean gdprConsent;
    private boolean carrierCollection;
    private boolean ipCollection;
    private boolean locationCollection;
    private final InsiderUser currentUser = new InsiderUser();
    private final List<InsiderProduct> cart = new ArrayList<>();

    /**
     * The Application is ignored in this stub, unlike the Insider SDK, which sets itself up with
     * it.
     */
    public void init(Application application, String partner) {
        this.partner = partner;
    }

    public void setGDPRConsent(boolean consent) {
        gdprConsent = consent;
    }

    public void enableCarrierCollection(boolean enabled) {
        carrierCollection = enabled;
    }

    public void enableIpCollection(boolean enabled) {
        ipCollection = enabled;
    }

    public void enableLocationCollection(boolean enabled) {
        locationCollection = enabled;
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    public InsiderProduct createNewProduct(String id, String name, String[] taxonomy, String imageUrl, double price, String currency) {
        return new InsiderProduct(id, name, taxonomy, imageUrl, price, currency);
    }

    /**
     * Only kept in a list here; the Insider SDK reports the event to its service.
     */
    public void itemAddedToCart(InsiderProduct product) {
        cart.add(product);
    }

    public void getSmartRecommendation(int recommendationId, String locale, String currency,
                                       RecommendationEngine.SmartRecommendation callback) {
        answerEmpty(callback);
    }

    public void getSmartRecommendationWithProduct(InsiderProduct product, int recommendationId, String locale,
                                                  RecommendationEngine.SmartRecommendation callback) {
        answerEmpty(callback);
    }

    private static void answerEmpty(RecommendationEngine.SmartRecommendation callback) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("data", new JSONArray());
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.loadRecommendationData(answer));
    }
}
