// Stand-in for MLKit camera's CameraScan (com.king.mlkit.vision.camera 1.x), not the library.
// The camera is a device and is not modelled: startCamera opens nothing, and images reach the
// scan through onCameraFrame. While the camera is started and analysis is on, each image goes to
// the analyzer; what it finds goes to OnScanResultCallback (with a short vibration when asked).
package com.king.mlkit.vision.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Vibrator;

import com.king.mlkit.vision.camera.analyze.Analyzer;

public class CameraScan<T> {
    private final Context context;
    private Analyzer<T> analyzer;
    private OnScanResultCallback<T> callback;
    private boolean vibrate;
    private boolean analyzeImage = true;
    private boolean started;

    public CameraScan(Context context) {
        this.context = context;
    }

    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public CameraScan<T> setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /** Turns the analysis of incoming images on or off. */
    public CameraScan<T> setAnalyzeImage(boolean analyzeImage) {
        this.analyzeImage = analyzeImage;
        return this;
    }

    public void startCamera() {
        started = true;
    }

    public void stopCamera() {
        started = false;
    }

    public void release() {
        stopCamera();
        analyzer = null;
        callback = null;
    }

    /** One image from the camera. */
    public void onCameraFrame(Bitmap image) {
        if (!started || !analyzeImage || analyzer == null) {
            return;
        }
        AnalyzeResult<T> result = analyzer.analyze(image);
        if (result == null || callback == null) {
            return;
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(150);
            }
        }
        callback.onScanResultCallback(result);
    }

    public interface OnScanResultCallback<T> {
        void onScanResultCallback(AnalyzeResult<T> result);
    }
}
