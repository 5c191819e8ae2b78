// Stand-in for the makeup engine's layer base: a preset (where the product goes) and the product (its shade JSON).
package com.selverel.mfemakeupkit.effects;

import org.json.JSONObject;

public abstract class MFEMakeupLayer {
    private final JSONObject product;

    protected MFEMakeupLayer(JSONObject product) {
        this.product = product;
    }

    public JSONObject getProduct() {
        return product;
    }
}
