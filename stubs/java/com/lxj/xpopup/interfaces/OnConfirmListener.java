// Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup), not the library.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
