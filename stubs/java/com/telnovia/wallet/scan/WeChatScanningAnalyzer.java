// Stand-in for WeChatQRCode's WeChatScanningAnalyzer, not the library (its caller in this package
// names it without an import): it decodes the QR codes of a camera image with
// WeChatQRCodeDetector and reports them when there is at least one.
package com.telnovia.wallet.scan;

import android.graphics.Bitmap;

import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.analyze.Analyzer;

import java.util.List;

public class WeChatScanningAnalyzer implements Analyzer<List<String>> {
    @Override
    public AnalyzeResult<List<String>> analyze(Bitmap image) {
        List<String> texts = WeChatQRCodeDetector.detectAndDecode(image);
        return texts.isEmpty() ? null : new AnalyzeResult<>(texts);
    }
}
