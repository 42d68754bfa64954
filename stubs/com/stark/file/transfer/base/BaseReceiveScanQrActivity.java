// Stand-in for the stark file-transfer library's Wi-Fi pairing receive screen; only its type is
// used (as a Context in app.cache.DataHolder).
package com.stark.file.transfer.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseReceiveScanQrActivity extends AppCompatActivity {
}
