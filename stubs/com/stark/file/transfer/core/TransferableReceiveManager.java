// Stand-in for the stark file-transfer library's TransferableReceiveManager: the receiver's client.
package com.stark.file.transfer.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Connects to a sender's transfer port, learns the item count, then receives each item: files
 * are saved in the app's "receive" files dir. Callbacks run on the main thread, in order.
 */
public class TransferableReceiveManager {

    private static final String TAG = "TransferableReceiveMgr";
    private static final int CONNECT_TIMEOUT = 10000;
    private static TransferableReceiveManager sInstance;

    private IReceiveListener mListener;

    public static synchronized TransferableReceiveManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableReceiveManager();
        }
        return sInstance;
    }

    public void setListener(IReceiveListener listener) {
        mListener = listener;
    }

    /**
     * Receives the sender's batch in the background, reporting to the listener set before; the
     * socket is closed after the last item.
     */
    public void connectSender(String serverIp) {
        Context context = Utils.getApp();
        IReceiveListener listener = mListener;
        new Thread(() -> receive(serverIp, context, listener), "transfer-receive").start();
    }

    private void receive(String serverIp, Context context, IReceiveListener listener) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(InetAddress.getByName(serverIp),
                    TransferableSendManager.PORT), CONNECT_TIMEOUT);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            int total = in.readInt();
            new Handler(Looper.getMainLooper()).post(() -> listener.onGetTotalReceiveCount(total));
            File dir = receiveDir(context);
            for (int i = 0; i < total; i++) {
                Transferable item = TransferWire.read(in, dir);
                out.writeByte(1);
                out.flush();
                int completeCount = i + 1;
                new Handler(Looper.getMainLooper()).post(() -> {
                    listener.onReceivedTransferable(item);
                    listener.onCompleteCount(total, completeCount);
                });
            }
        } catch (IOException e) {
            Log.e(TAG, "receive from " + serverIp, e);
        }
    }

    private static File receiveDir(Context context) {
        File dir = context.getExternalFilesDir("receive");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "receive");
        }
        dir.mkdirs();
        return dir;
    }

    public interface IReceiveListener {
        void onGetTotalReceiveCount(int total);

        void onReceivedTransferable(@NonNull Transferable transferable);

        void onCompleteCount(int total, int completeCount);
    }
}
