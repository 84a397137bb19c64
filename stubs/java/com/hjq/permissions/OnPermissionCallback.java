// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), not the library.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Called with the permissions that were granted; allGranted when none was refused. */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * Called with the permissions that were refused; doNotAskAgain when the system will no longer
     * ask for one of them, so only the settings screen can grant it.
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
