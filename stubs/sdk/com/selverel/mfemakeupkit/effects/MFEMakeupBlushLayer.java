// Stand-in for the makeup engine's blush layer.
package com.selverel.mfemakeupkit.effects;

import org.json.JSONObject;

public class MFEMakeupBlushLayer extends MFEMakeupLayer {
    public enum Presets { Contour }

    public final Presets preset;

    public MFEMakeupBlushLayer(Presets preset, JSONObject product) {
        super(product);
        this.preset = preset;
    }
}
