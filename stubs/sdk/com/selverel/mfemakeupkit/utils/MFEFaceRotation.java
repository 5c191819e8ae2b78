// Stand-in for the makeup engine's MFEFaceRotation (head pitch, yaw and roll).
package com.selverel.mfemakeupkit.utils;

public class MFEFaceRotation {
    public final float pitch;
    public final float yaw;
    public final float roll;

    public MFEFaceRotation(float pitch, float yaw, float roll) {
        this.pitch = pitch;
        this.yaw = yaw;
        this.roll = roll;
    }
}
