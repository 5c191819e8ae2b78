// Stand-in for the makeup engine's eyeliner layer.
package com.selverel.mfemakeupkit.effects;

import org.json.JSONObject;

public class MFEMakeupEyeLinerLayer extends MFEMakeupLayer {
    public enum Presets {
        naturalTop, naturalBoth, smokyTop, smokyBoth, wingedTop, wingedBoth, wingedsimpleTop, WingedSimpleFull,
        cateyeTop, cateyeBoth, cateye2Top, cateye2Both, Smoky2, smoky2Both, smokeyfullTop, smokeyfullBoth, kohlTop,
        kohlBoth, natural2Both, oapHalloween2020Look2_top
    }

    public final Presets preset;

    public MFEMakeupEyeLinerLayer(Presets preset, JSONObject product) {
        super(product);
        this.preset = preset;
    }
}
