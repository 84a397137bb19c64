package com.android.common.utils;

import android.app.Activity;
import android.content.Context;

import com.android.common.view.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One loading dialog per screen.
 */
public final class DialogUtil {

    private static final Map<Context, WeakReference<LoadingDialog>> DIALOGS = new WeakHashMap<>();

    private DialogUtil() {
    }

    public static void showLoading(Context context) {
        showLoading(context, (String) null);
    }

    /** Shows the loading dialog of [context] with [msg]; one already showing only takes the message. */
    public static void showLoading(Context context, String msg) {
        WeakReference<LoadingDialog> ref = DIALOGS.get(context);
        LoadingDialog dialog = ref == null ? null : ref.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(msg);
        } else {
            showLoading(context, new LoadingDialog.Option().setMessage(msg));
        }
    }

    /** Shows a loading dialog set up by [option] in place of any that [context] shows. */
    public static void showLoading(Context context, LoadingDialog.Option option) {
        hiddenLoading(context);
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        LoadingDialog dialog = new LoadingDialog(context, option);
        DIALOGS.put(context, new WeakReference<>(dialog));
        dialog.show();
    }

    public static void hiddenLoading(Context context) {
        WeakReference<LoadingDialog> ref = DIALOGS.remove(context);
        LoadingDialog dialog = ref == null ? null : ref.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
