/*
 * Server callback for a transfer send; it opens FileSendShowQrActivity's send progress dialog when
 * the first client arrives.
 */
package app.apk.handlers;

import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.activity.FileSendShowQrActivity;

public final class SendServerCallback implements TransferableSendManager.IServerCallback {
    public final FileSendShowQrActivity activity;
    public SendServerCallback(FileSendShowQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFirstClientCome() {
        FileSendShowQrActivity.showSendProgressDialogFor(activity);
    }
}
