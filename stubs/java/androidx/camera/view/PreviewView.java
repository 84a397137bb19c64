// Stand-in for CameraX's PreviewView (androidx.camera:camera-view, which Maven Central does not
// serve), not the library: the camera is a device, so this is an empty view where its picture
// would be.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
