// Stand-in for the makeup engine's product info parser: reads the product dictionary and builds looks from shade JSON.
package com.selverel.mfemakeupkit.utils;

import com.selverel.mfemakeupkit.effects.MFEMakeupBlushLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupEyeLinerLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupEyeshadowLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupLook;
import com.selverel.mfemakeupkit.effects.MFEMakeupMascaraLayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class MFEMakeupProductInfoParser {
    private MFEMakeupProductInfoParser() {
    }

    /** The dictionary: each product's shades by EAN code. */
    public static class Result {
        public final String cmsVersion;
        public final Map<String, JSONArray> shadesByEan;

        Result(String cmsVersion, Map<String, JSONArray> shadesByEan) {
            this.cmsVersion = cmsVersion;
            this.shadesByEan = shadesByEan;
        }
    }

    /** Reads {cmsVersion, products: {brand: {category: {ean: {shadeArray: [shade]}}}}}. */
    public static Result parse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        Map<String, JSONArray> shades = new LinkedHashMap<>();
        JSONObject brands = root.getJSONObject("products");
        for (Iterator<String> b = brands.keys(); b.hasNext(); ) {
            JSONObject categories = brands.getJSONObject(b.next());
            for (Iterator<String> c = categories.keys(); c.hasNext(); ) {
                JSONObject products = categories.getJSONObject(c.next());
                for (Iterator<String> e = products.keys(); e.hasNext(); ) {
                    String ean = e.next();
                    shades.put(ean, products.getJSONObject(ean).getJSONArray("shadeArray"));
                }
            }
        }
        return new Result(root.optString("cmsVersion"), shades);
    }

    /** One layer per shade, chosen by its "category", with the kind's first preset; other categories add nothing. */
    public static MFEMakeupLook parseLookFromJSONArray(JSONArray shades) {
        MFEMakeupLook look = new MFEMakeupLook();
        for (int i = 0; i < shades.length(); i++) {
            JSONObject shade = shades.optJSONObject(i);
            if (shade == null) continue;
            String category = shade.optString("category").toLowerCase(Locale.ROOT);
            if (category.contains("blush")) {
                look.blushLayers.add(new MFEMakeupBlushLayer(MFEMakeupBlushLayer.Presets.values()[0], shade));
            } else if (category.contains("liner")) {
                look.eyeLinerLayers.add(new MFEMakeupEyeLinerLayer(MFEMakeupEyeLinerLayer.Presets.values()[0], shade));
            } else if (category.contains("shadow")) {
                look.eyeShadowLayers.add(new MFEMakeupEyeshadowLayer(MFEMakeupEyeshadowLayer.Presets.values()[0], shade));
            } else if (category.contains("mascara")) {
                look.mascaraLayers.add(new MFEMakeupMascaraLayer(MFEMakeupMascaraLayer.Presets.values()[0], shade));
            }
        }
        return look;
    }
}
