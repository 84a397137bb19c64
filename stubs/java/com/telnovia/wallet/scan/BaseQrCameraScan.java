// Stand-in for the QR camera scan of the MLKit camera library, not the library (its callers in
// this package name it without an import): a CameraScan of QR texts on the screen's preview
// view. The camera is a device and is not modelled (see CameraScan).
package com.telnovia.wallet.scan;

import android.app.Activity;
import android.view.View;

import com.king.mlkit.vision.camera.CameraScan;

import java.util.List;

public class BaseQrCameraScan extends CameraScan<List<String>> {
    public BaseQrCameraScan(Activity activity, View previewView) {
        super(activity);
    }
}
