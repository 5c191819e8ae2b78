// Stand-in for the makeup engine's mascara layer.
package com.selverel.mfemakeupkit.effects;

import org.json.JSONObject;

public class MFEMakeupMascaraLayer extends MFEMakeupLayer {
    public enum Presets {
        Natural, NaturalLength, Length, Volume, VolumeLength, Doll, Lower, Natural2, Natural2Full, Volume2, Volume2Full,
        Doll2, Doll2Full, Subtle, SubtleFull, Extreme, ExtremeFull, Grandiose
    }

    public final Presets preset;

    public MFEMakeupMascaraLayer(Presets preset, JSONObject product) {
        super(product);
        this.preset = preset;
    }
}
