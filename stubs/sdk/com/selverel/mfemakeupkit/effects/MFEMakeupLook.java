// Stand-in for the makeup engine's look: the layers to render, per kind.
package com.selverel.mfemakeupkit.effects;

import java.util.ArrayList;

public class MFEMakeupLook {
    public ArrayList<MFEMakeupLayer> blushLayers = new ArrayList<>();
    public ArrayList<MFEMakeupLayer> eyeLinerLayers = new ArrayList<>();
    public ArrayList<MFEMakeupLayer> eyeShadowLayers = new ArrayList<>();
    public ArrayList<MFEMakeupLayer> mascaraLayers = new ArrayList<>();
}
