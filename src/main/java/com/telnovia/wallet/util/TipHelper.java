/*
 * Gives a short one-shot vibration through the vibrator service of the application context, and
 * can cancel one still running.
 */
package com.telnovia.wallet.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * A short vibration as touch feedback (tab changes, pull to refresh).
 */
public class TipHelper {

    private static final long VIBRATE_MS = 30;

    private final Vibrator mVibrator;

    public TipHelper(Context context) {
        mVibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void vibrateStart() {
        // A missing service or a device without a vibrator makes this do nothing.
        if (mVibrator == null || !mVibrator.hasVibrator()) {
            return;
        }
        // API 26 and later take a one-shot VibrationEffect at default strength; older releases use
        // the length-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_MS, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            mVibrator.vibrate(VIBRATE_MS);
        }
    }

    /**
     * Stops any vibration still running.
     */
    public void realease() {
        if (mVibrator != null) {
            mVibrator.cancel();
        }
    }
}
