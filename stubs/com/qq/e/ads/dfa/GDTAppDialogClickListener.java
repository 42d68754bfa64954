// Stand-in for the GDT ad SDK's download-confirm dialog listener (the SDK is not served).
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int position);
}
