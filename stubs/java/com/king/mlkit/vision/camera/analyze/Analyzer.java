// Stand-in for MLKit camera's Analyzer (com.king.mlkit.vision.camera 1.x), not the library: it
// looks at one camera image and returns what it found, or null.
package com.king.mlkit.vision.camera.analyze;

import android.graphics.Bitmap;

import com.king.mlkit.vision.camera.AnalyzeResult;

public interface Analyzer<T> {
    AnalyzeResult<T> analyze(Bitmap image);
}
