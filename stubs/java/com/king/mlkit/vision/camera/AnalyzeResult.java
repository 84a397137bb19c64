// Stand-in for MLKit camera's AnalyzeResult (com.king.mlkit.vision.camera 1.x), not the library:
// what an analyzer found in one image.
package com.king.mlkit.vision.camera;

public class AnalyzeResult<T> {
    private final T result;

    public AnalyzeResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
