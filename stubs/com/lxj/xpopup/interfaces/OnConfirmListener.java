// Stand-in for XPopup's confirm-button listener (XPopup is not served).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {

    void onConfirm();
}
