// Stand-in for OpenCV's loader (org.opencv, as the WeChatQRCode library ships it), not the
// library: there is no native OpenCV here; QR decoding hands on to ZXing instead
// (com.telnovia.wallet.scan.WeChatQRCodeDetector), which needs no loading.
package org.opencv;

import android.content.Context;

public final class OpenCV {
    private OpenCV() {
    }

    public static void initAsync(Context context) {
    }
}
