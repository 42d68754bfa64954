// Stand-in for the stark file-transfer library's TransferableSendManager: the sender's server.
package com.stark.file.transfer.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the queued items and serves them over TCP on {@link #PORT} to the first receiver that
 * connects: first the item count, then each item, waiting for the receiver's ack before counting
 * it as sent. Callbacks run on the main thread.
 */
public class TransferableSendManager {

    /** The transfer port, known to both managers. */
    public static final int PORT = 8899;

    private static final String TAG = "TransferableSendManager";
    private static TransferableSendManager sInstance;

    private List<Transferable> mTransferables = new ArrayList<>();
    private ServerSocket mServerSocket;
    private Socket mClient;
    private ISendListener mSendListener;
    private ISendListener mSendListener1;

    public static synchronized TransferableSendManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableSendManager();
        }
        return sInstance;
    }

    public synchronized void setTransferables(List<Transferable> transferables) {
        mTransferables = transferables == null ? new ArrayList<>() : new ArrayList<>(transferables);
    }

    public void setSendListener(ISendListener listener) {
        mSendListener = listener;
    }

    public void setSendListener1(ISendListener listener) {
        mSendListener1 = listener;
    }

    /** Listens on the transfer port (replacing an earlier server) and serves in the background. */
    public void createServerSocket(IServerCallback callback) {
        ServerSocket server;
        synchronized (this) {
            closeQuietly(mServerSocket);
            try {
                server = new ServerSocket();
                server.setReuseAddress(true);
                server.bind(new InetSocketAddress(PORT));
            } catch (IOException e) {
                Log.e(TAG, "createServerSocket", e);
                return;
            }
            mServerSocket = server;
        }
        Context context = Utils.getApp();
        new Thread(() -> serve(server, callback, context), "transfer-send").start();
    }

    /** Drops the queue and stops the server and any transfer under way. */
    public synchronized void clear() {
        mTransferables = new ArrayList<>();
        closeQuietly(mServerSocket);
        closeQuietly(mClient);
        mServerSocket = null;
        mClient = null;
    }

    private void serve(ServerSocket server, IServerCallback callback, Context context) {
        List<Transferable> items;
        Socket client;
        try {
            client = server.accept();
        } catch (IOException e) {
            // closed by clear() or a newer server
            return;
        }
        synchronized (this) {
            closeQuietly(server);
            if (mServerSocket != server) {
                closeQuietly(client);
                return;
            }
            mServerSocket = null;
            mClient = client;
            items = new ArrayList<>(mTransferables);
        }
        new Handler(Looper.getMainLooper()).post(callback::onFirstClientCome);
        try {
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(client.getOutputStream()));
            DataInputStream in = new DataInputStream(new BufferedInputStream(client.getInputStream()));
            int total = items.size();
            out.writeInt(total);
            out.flush();
            for (int i = 0; i < total; i++) {
                TransferWire.write(out, items.get(i), context);
                out.flush();
                in.readByte();
                int completeCount = i + 1;
                new Handler(Looper.getMainLooper()).post(() -> notifyComplete(total, completeCount));
            }
        } catch (IOException e) {
            Log.e(TAG, "send", e);
        } finally {
            closeQuietly(client);
        }
    }

    private void notifyComplete(int total, int completeCount) {
        if (mSendListener != null) {
            mSendListener.onCompleteCount(total, completeCount);
        }
        if (mSendListener1 != null) {
            mSendListener1.onCompleteCount(total, completeCount);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    public interface IServerCallback {
        void onFirstClientCome();
    }

    public interface ISendListener {
        void onCompleteCount(int total, int completeCount);
    }
}
