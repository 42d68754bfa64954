// Stand-in for the stark file-transfer library's Wi-Fi pairing receive screen: it starts the
// connect (as the Context of app.cache.DataHolder) and tells the user how it ended.
package com.stark.file.transfer.base;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import flc.ast.R;

public abstract class BaseReceiveScanQrActivity extends AppCompatActivity {

    /** The outcome of the Wi-Fi connect that this screen started. */
    public void onWifiConnectResult(boolean success) {
        Toast.makeText(this, success ? R.string.stk_wifi_connected : R.string.stk_wifi_not_connected,
                Toast.LENGTH_SHORT).show();
    }
}
