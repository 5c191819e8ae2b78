// Stand-in for the makeup engine's MFEPoint (a point on the face).
package com.selverel.mfemakeupkit.utils;

public class MFEPoint {
    public final float x;
    public final float y;

    public MFEPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
