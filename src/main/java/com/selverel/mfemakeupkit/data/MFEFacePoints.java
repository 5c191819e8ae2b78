/*
 * Wraps a face-landmark state held in native code, addressed by the handle that jniInit returns,
 * and converts between flat float arrays passed to native methods and MFEPoint or MFEFaceRotation
 * objects. Points are grouped by PointGroup: its internalCode names the group to native code and
 * its pointsNum fixes how many x,y pairs are copied. Getters allocate a buffer, let native code
 * fill it, then unpack it, and setters pack their input the same way. close releases the native
 * state and zeroes the handle, and finalize calls close.
 */
package com.selverel.mfemakeupkit.data;

import com.selverel.mfemakeupkit.utils.MFEFaceRotation;
import com.selverel.mfemakeupkit.utils.MFEPoint;

import java.util.EnumMap;

public class MFEFacePoints {

    /**
     * Native handle; 0 means no native state, either because none was created or because close
     * already released it.
     */
    private long mNativeState = 0;

    public static void onLibraryLoaded() {
        registerNatives();
    }
    private static native void registerNatives();

    public enum PointGroup {

        Undefined(0, 0),
        LeftEye(1, 4),
        RightEye(2, 4),
        Cheek(3, 4),
        Nose(4, 11),
        OuterMouth(5, 10),
        InnerMouth(6, 8),
        LeftBrow(7, 3),
        RightBrow(8, 3),
        Face(9, 9),
        Forehead(10, 3);

        /**
         * Sent to native methods as the group id.
         */
        public final int internalCode;
        /**
         * Number of points in the group; float buffers for the group hold twice this many values,
         * x then y.
         */
        public final int pointsNum;

        PointGroup(int internalCode, int pointsNum) {
            this.internalCode = internalCode;
            this.pointsNum = pointsNum;
        }
    }

    public MFEFacePoints() {
        mNativeState = jniInit();
    }

    public long getNativeState() {
        return mNativeState;
    }

    public void close() {
        // The zero check makes close idempotent, so finalize after an explicit close skips
        // jniDestroy.
        if (mNativeState != 0) {
            jniDestroy();
            mNativeState = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        close();
        super.finalize();
    }

    public MFEPoint[] getFaceBox() {
        float[] out = new float[4];
        jniGetFaceBox(out);
        // Floats 0 and 1 form the first point and floats 2 and 3 the second.
        return new MFEPoint[]{new MFEPoint(out[0], out[1]), new MFEPoint(out[2], out[3])};
    }

    public EnumMap<PointGroup, MFEPoint[]> getFacePoints() {
        EnumMap<PointGroup, MFEPoint[]> out = new EnumMap<>(PointGroup.class);
        // Undefined has pointsNum 0, so its entry is an empty array.
        for (PointGroup pointGroup : PointGroup.values()) {
            out.put(pointGroup, getFacePointsForGroup(pointGroup));
        }
        return out;
    }

    public MFEPoint[] getFacePointsForGroup(PointGroup pointGroup) {
        if (pointGroup == null)
            throw new IllegalArgumentException("PointGroup cannot be null for getting face points");
        // For example, Nose has 11 points, so the buffer holds 22 floats and point i reads indices
        // 2i and 2i+1.
        float[] out = new float[pointGroup.pointsNum * 2];
        jniGetFacePointsForGroup(pointGroup.internalCode, out);
        MFEPoint[] mfePoints = new MFEPoint[pointGroup.pointsNum];
        for (int i = 0; i < mfePoints.length; i++) {
            int offset = i * 2;
            mfePoints[i] = new MFEPoint(out[offset], out[offset + 1]);
        }
        return mfePoints;
    }

    public MFEFaceRotation getFaceRotation() {
        float[] out = new float[3];
        jniGetFaceRotation(out);
        return new MFEFaceRotation(out[0], out[1], out[2]);
    }

    public boolean isMouthOpen() {
        return jniIsMouthOpen();
    }

    public void setFacePoints(EnumMap<PointGroup, MFEPoint[]> in) {
        if (in == null) return;
        for (PointGroup pointGroup : in.keySet()) {
            // Entries that are null or have the wrong length are skipped silently, whereas
            // setFacePointsForGroup throws for them.
            if (pointGroup == null) continue;
            MFEPoint[] pointsForGroup = in.get(pointGroup);
            if (pointsForGroup != null && pointsForGroup.length == pointGroup.pointsNum)
                setFacePointsForGroup(pointGroup, pointsForGroup);
        }
    }

    public void setFacePointsForGroup(PointGroup pointGroup, MFEPoint[] points) {
        if (pointGroup == null)
            throw new IllegalArgumentException("PointGroup cannot be null for setting face points");
        if (points == null || points.length != pointGroup.pointsNum)
            throw new IllegalArgumentException("points null or does not have the same length as specified in PointGroup.pointsNum for setting face points");
        // Packs points into a buffer ordered x0, y0, x1, y1 and so on, mirroring
        // getFacePointsForGroup.
        float[] in = new float[pointGroup.pointsNum * 2];
        for (int i = 0; i < points.length; i++) {
            int offset = i * 2;
            in[offset] = points[i].x;
            in[offset + 1] = points[i].y;
        }
        jniSetFacePointsForGroup(pointGroup.internalCode, in);
    }

    public void setFaceRotation(MFEFaceRotation in) {
        // Order pitch, yaw, roll matches how getFaceRotation unpacks its buffer; a null argument
        // throws NullPointerException here.
        float[] rotIn = new float[]{in.pitch, in.yaw, in.roll};
        jniSetFaceRotation(rotIn);
    }

    public void setIsMouthOpen(boolean isMouthOpen) {
        jniSetIsMouthOpen(isMouthOpen);
    }


    private native long jniInit();

    private native void jniDestroy();

    private native void jniGetFaceBox(float[] out);

    private native void jniGetFacePointsForGroup(int pointGroupId, float[] out);

    private native void jniGetFaceRotation(float[] out);

    private native boolean jniIsMouthOpen();

    private native void jniSetFacePointsForGroup(int pointGroupId, float[] in);

    private native void jniSetFaceRotation(float[] in);

    private native void jniSetIsMouthOpen(boolean in);
}
