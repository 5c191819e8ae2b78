// Stand-in for the makeup engine's eyeshadow layer.
package com.selverel.mfemakeupkit.effects;

import org.json.JSONObject;

public class MFEMakeupEyeshadowLayer extends MFEMakeupLayer {
    public enum Presets { FullLid, OuterSharp, Crease, Outer, asian1Color, asian2ColorB2, FullCatEye, Rectangular }

    public final Presets preset;

    public MFEMakeupEyeshadowLayer(Presets preset, JSONObject product) {
        super(product);
        this.preset = preset;
    }
}
