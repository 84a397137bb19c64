// Stand-in for XPopup's BubbleAttachPopupView (com.lxj.xpopup), not the library: shown like any
// other popup; it draws no bubble and attaches to no view.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class BubbleAttachPopupView extends BasePopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
    }
}
