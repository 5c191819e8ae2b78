// Stand-in for the makeup engine's rendering parameters.
package com.selverel.mfemakeupkit.data;

public class MFEMakeupRenderingParameters {
    public final boolean showFacePoints;

    public MFEMakeupRenderingParameters(boolean showFacePoints) {
        this.showFacePoints = showFacePoints;
    }
}
