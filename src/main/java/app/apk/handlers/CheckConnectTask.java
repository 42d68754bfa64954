/*
 * Waits in the background for one TCP connection on port 8898, keeping the listening socket on
 * FileSendShowQrActivity, and then emits true.
 */
package app.apk.handlers;

import flc.ast.activity.FileSendShowQrActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.net.ServerSocket;

import stark.common.basic.utils.RxUtil;

public final class CheckConnectTask implements RxUtil.Callback {
    public final FileSendShowQrActivity activity;
    public CheckConnectTask(FileSendShowQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object _success) {
        Boolean success = (Boolean) _success;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        FileSendShowQrActivity activity = this.activity;
        try {
            // The socket is stored on the activity before accept blocks, and the listening socket
            // is closed once one client connects.
            FileSendShowQrActivity.setServerSocket(activity, new ServerSocket(8898));
            FileSendShowQrActivity.getServerSocket(activity).accept();
            FileSendShowQrActivity.getServerSocket(activity).close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This line is also reached after an IOException, so true is emitted whether or not a
        // client connected.
        emitter.onNext(true);
    }
}
