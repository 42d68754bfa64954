/*
 * Scans a QR code to receive files. When the base scanner reports a server IP, it shows a receive
 * progress dialog for that address instead of opening another screen. It sets up the status bar
 * and clears the viewfinder label. Back taps go to an ApkFragmentClickListener in mode 0, and scan
 * failures are ignored.
 */
package flc.ast.activity;

import app.apk.handlers.ApkFragmentClickListener;

import android.widget.TextView;

import com.stark.file.transfer.base.BaseReceiveScanQrActivity1;

import flc.ast.R;
import flc.ast.dialog.ReceiverProgressDialog;

import stark.common.basic.utils.StatusBarUtils;

import app.device.AdDeviceHelper;

public class FileScanQrActivity extends BaseReceiveScanQrActivity1 {

    @Override
    public void goFileReceiveActivity(String serverIp) {
        ShowReceiverDialog(serverIp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_scan_qr;
    }

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(true, this);

        mViewfinderView = findViewById(getViewfinderViewId());
        // The viewfinder may be missing from the layout, so it is checked before its label is
        // cleared.
        if (mViewfinderView != null) {
            mViewfinderView.setLabelText("");
        }
        TextView tvBack = findViewById(R.id.layoutNormal);
        tvBack.setOnClickListener(new ApkFragmentClickListener(this, 0));
    }

    private void ShowReceiverDialog(String serverIp) {
        ReceiverProgressDialog dialog = new ReceiverProgressDialog(this);
        // The dialog starts with success unset and gets the scanned address before it is shown.
        dialog.hasSuccess = false;
        dialog.serverIp = serverIp;
        dialog.setListener(new AdDeviceHelper(this, 5));
        dialog.show();
    }

    @Override
    public void onScanResultFailure() {

    }
}
