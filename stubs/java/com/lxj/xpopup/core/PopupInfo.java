// Stand-in for XPopup's PopupInfo (com.lxj.xpopup), not the library: the options that
// XPopup.Builder collects and the popup reads when it shows, closes and takes touches.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    /** Kept for callers that turn it off; the stand-in has no drag-to-close gesture. */
    public boolean enableDrag = true;
    public boolean isViewMode = false;
    public boolean isDarkTheme = false;
    public boolean hasBlurBg = false;
    public PopupPosition popupPosition;
    public SimpleCallback xPopupCallback;
    /** A touch inside this view does not count as a touch outside the popup. */
    public View notDismissWhenTouchInView;
}
