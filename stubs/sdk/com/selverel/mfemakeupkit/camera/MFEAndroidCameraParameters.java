// Stand-in for the makeup engine's camera parameters (which camera feeds it).
package com.selverel.mfemakeupkit.camera;

public class MFEAndroidCameraParameters {
    private boolean frontCamera = true;

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }
}
