/*
 * Shows a QR code of this device's IP address so a receiver can connect. Alongside it are the
 * device model, the total send size and the estimated seconds, which PictureActivity stores in the
 * static fields before starting this screen. initView fills the labels, draws the QR code and
 * registers a connectivity receiver. It then asks TransferableSendManager to open a server socket
 * with a SendServerCallback and starts a CheckConnectTask through RxUtil. Helper classes reach the
 * private socket, progress dialog, QR refresh and send flag through the static methods at the end,
 * and onDestroy undoes the setup.
 */
package flc.ast.activity;

import netreceiver.NetChangeReceiver;

import app.apk.handlers.SendServerCallback;
import app.apk.handlers.CheckConnectTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.q_2;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityFileSendShowQrBinding;
import flc.ast.dialog.SendProgressDialog;

import java.net.ServerSocket;

import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

import lookup.GridSpanLookup;

import qrcode.QrCodeUtil;

import app.apk.handlers.ApkFragmentClickListener;

public class FileSendShowQrActivity extends BaseAc<ActivityFileSendShowQrBinding> {

    /**
     * Estimated send time in seconds, written by PictureActivity before this screen starts and
     * read once in initView.
     */
    public static long sSpendTime = 0;

    /**
     * Total bytes to send, set the same way; a value of zero or less makes initView show the fixed
     * "1mb" text.
     */
    public static long sTotalSize = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_file_send_show_qr;
    }

    private ImageView mQrCodeView;

    private BroadcastReceiver mNetReceiver;

    private ServerSocket mServerSocket;

    /**
     * Reset in initView and set through setHasGoFileSend; while it is false, onDestroy clears the
     * TransferableSendManager queue.
     */
    private boolean hasGoFileSend = false;

    @Override
    public void initView() {
        // The regex strips all whitespace from the model, so "Pixel 7 Pro" shows as "Pixel7Pro"; a
        // null model leaves only the label.
        mDataBinding.tvDeviceName.setText(getString(R.string.device_name_label) + (Build.MODEL != null ? Build.MODEL.trim().replaceAll("\\s*", "") : ""));
        mDataBinding.ivBack.setOnClickListener(new ApkFragmentClickListener(this, 1));
        Log.e("test", "initView: " + sTotalSize);
        if (sTotalSize <= 0) {
            mDataBinding.tvFileSize.setText("1mb");
        } else {
            // Uses one decimal place, e.g. 1572864 bytes shows as 1.5MB.
            mDataBinding.tvFileSize.setText(ConvertUtils.byte2FitMemorySize(sTotalSize, 1));
        }
        mDataBinding.tvSpendTime.setText(sSpendTime + getString(R.string.second_unit));

        hasGoFileSend = false;
        mQrCodeView = mDataBinding.ivQrCode;
        updateQrView(mQrCodeView);

        registerNetReceiver();

        TransferableSendManager.getInstance().createServerSocket(new SendServerCallback(this));
        createCheckConnectTask();
    }

    private void createCheckConnectTask() {
        RxUtil.create(new CheckConnectTask(this));
    }

    private void destroyCheckConnectTask() {
        // Closes the socket that was handed in through setServerSocket.
        IOUtil.close(mServerSocket);
    }

    private String getIp() {
        // Starts from the value of q_2.a(), which is kept unless the Wi-Fi DHCP address qualifies.
        String ip = q_2.a();
        try {
            WifiManager wifiManager = (WifiManager) Utils.getApp().getSystemService(Context.WIFI_SERVICE);
            String ipTmp = wifiManager == null ? "" : Formatter.formatIpAddress(wifiManager.getDhcpInfo().ipAddress);
            if (!TextUtils.isEmpty(ipTmp) && ipTmp.startsWith("192")) {
                ip = ipTmp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    private void updateQrView(ImageView view) {
        int size = SizeUtils.dp2px(300.0F);
        String ip = getIp();
        // An empty address still yields a scannable code, which holds the text "invalid_ip".
        String content = TextUtils.isEmpty(ip) ? "invalid_ip" : ip;
        view.setImageBitmap(QrCodeUtil.createQrCodeBitmap(size, content));
    }

    private void registerNetReceiver() {
        // The null check stops a second registration if this is called again;
        // unregisterNetReceiver nulls the field, so repeating it has no effect.
        if (mNetReceiver == null) {
            mNetReceiver = new NetChangeReceiver(false, this, 2);
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            BroadcastReceiverUtil.registerReceiver(this, mNetReceiver, filter);
        }
    }

    private void unregisterNetReceiver() {
        if (mNetReceiver != null) {
            BroadcastReceiverUtil.unregisterReceiver(this, mNetReceiver);
            mNetReceiver = null;
        }
    }

    private void showSendProgressDialog() {
        SendProgressDialog dialog = new SendProgressDialog(mContext);
        dialog.setListener(new GridSpanLookup(this, 4));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Leaving without going on to the send flow drops the files queued by the previous screen.
        if (!hasGoFileSend) {
            TransferableSendManager.getInstance().clear();
        }
        unregisterNetReceiver();
        destroyCheckConnectTask();
    }

    /**
     * These static methods let the callback, task and receiver classes read or change this
     * activity's private state.
     */
    public static ServerSocket getServerSocket(FileSendShowQrActivity activity) {
        return activity.mServerSocket;
    }

    public static void setServerSocket(FileSendShowQrActivity activity, ServerSocket serverSocket) {
        activity.mServerSocket = serverSocket;
    }

    public static void showSendProgressDialogFor(FileSendShowQrActivity activity) {
        activity.showSendProgressDialog();
    }

    public static void setHasGoFileSend(FileSendShowQrActivity activity, boolean hasGoFileSend) {
        activity.hasGoFileSend = hasGoFileSend;
    }

    /**
     * Redraws the QR code with a freshly read IP address into the same ImageView.
     */
    public static void updateQrViewFor(FileSendShowQrActivity activity) {
        activity.updateQrView(activity.mQrCodeView);
    }

}
