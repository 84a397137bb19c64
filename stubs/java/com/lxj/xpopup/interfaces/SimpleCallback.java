// Stand-in for XPopup's SimpleCallback (com.lxj.xpopup), not the library: the popup calls
// beforeShow when it is about to show and beforeDismiss when it starts to close.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public void beforeShow(BasePopupView popupView) {
    }

    public void beforeDismiss(BasePopupView popupView) {
    }
}
