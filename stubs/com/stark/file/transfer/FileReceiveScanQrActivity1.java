// Stand-in for the stark file-transfer library's own receive-scan screen; only its type and
// onBackPressed are used (from app.common.MultiTypeHandler's title bar listener).
package com.stark.file.transfer;

import com.stark.file.transfer.base.BaseReceiveScanQrActivity1;

public abstract class FileReceiveScanQrActivity1 extends BaseReceiveScanQrActivity1 {
}
