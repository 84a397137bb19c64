// Stand-in for XPopup's PopupPosition (com.lxj.xpopup), not the library: the one position the app asks for.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
