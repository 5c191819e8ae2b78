// Stand-in for the native makeup engine (a renderer): keeps the camera, view and look settings it is given and
// renders nothing; a capture returns a picture of the attached view.
package com.selverel.mfemakeupkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.selverel.mfemakeupkit.camera.MFEAndroidCameraParameters;
import com.selverel.mfemakeupkit.data.MFEMakeupRenderingParameters;
import com.selverel.mfemakeupkit.effects.MFEMakeupLook;
import com.selverel.mfemakeupkit.widgets.MFEMakeupView;

import java.util.ArrayList;

public class MFEMakeupEngine {
    public enum Region { Europe }

    public enum ErrorSeverity { Warning, Fatal }

    public enum ErrorType { Resources, Camera, Rendering }

    public interface MFEMakeupEngineErrorCallback {
        void onMakeupEngineError(ErrorSeverity severity, ErrorType type, ArrayList<Throwable> errors);
    }

    public interface MFEMakeupEngineLoadResourcesCallback {
        void onResourcesLoaded(boolean success);
    }

    public interface MFEMakeupEngineCaptureCallback {
        void onCaptureOutput(Bitmap beforeOutput, Bitmap afterOutput);
    }

    private final Region region;
    private final MFEMakeupEngineErrorCallback errorCallback;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MFEAndroidCameraParameters cameraParameters = new MFEAndroidCameraParameters();
    private MFEMakeupRenderingParameters renderingParameters = new MFEMakeupRenderingParameters(false);
    private MFEMakeupView makeupView;
    private MFEMakeupLook look;
    private boolean running;
    private boolean closed;

    public MFEMakeupEngine(Context context, Region region, MFEMakeupEngineErrorCallback errorCallback) {
        this.region = region;
        this.errorCallback = errorCallback;
    }

    public void loadResources(Context context, MFEMakeupEngineLoadResourcesCallback callback) {
        main.post(() -> callback.onResourcesLoaded(true));
    }

    public void setCameraParameters(Context context, MFEAndroidCameraParameters parameters) {
        cameraParameters = parameters;
    }

    public void attachMakeupView(MFEMakeupView view) {
        makeupView = view;
    }

    public void setMakeupRenderingParameters(MFEMakeupRenderingParameters parameters) {
        renderingParameters = parameters;
    }

    public void startRunningWithCamera(Context context) {
        running = !closed;
    }

    public void onResume(Context context) {
        running = !closed;
    }

    public void onPause() {
        running = false;
    }

    public void onConfigurationChanged(Context context) {
        if (makeupView != null) makeupView.invalidate();
    }

    public void setMakeupLook(MFEMakeupLook look) {
        this.look = look;
    }

    public void clearMakeupLook() {
        look = null;
    }

    public void captureOutputWithCompletionHandler(MFEMakeupEngineCaptureCallback callback) {
        main.post(() -> {
            MFEMakeupView view = makeupView;
            int width = view == null ? 0 : view.getWidth();
            int height = view == null ? 0 : view.getHeight();
            Bitmap output = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
            if (width > 0 && height > 0) view.draw(new Canvas(output));
            callback.onCaptureOutput(output, output);
        });
    }

    public void close() {
        running = false;
        closed = true;
        makeupView = null;
    }

    @Override
    public void finalize() {
        close();
    }
}
