// Stand-in for the stark file-transfer library's QR-scan receive screen base, with the camera
// (a device) left out: the host hands it camera frames through onCameraFrame.
package com.stark.file.transfer.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Patterns;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.zxing.ViewfinderView;

import alert.AlertPlayer;

/**
 * Scans for the sender's QR code. A frame whose QR text is an IPv4 address plays the scan alert
 * and goes to {@link #goFileReceiveActivity(String)} once; any other frame is a scan failure and
 * scanning goes on.
 */
public abstract class BaseReceiveScanQrActivity1 extends AppCompatActivity {

    public ViewfinderView mViewfinderView;
    private AlertPlayer mAlertPlayer;
    private boolean mScanned;

    public abstract void goFileReceiveActivity(String serverIp);

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public void initUI() {
        mViewfinderView = findViewById(getViewfinderViewId());
        mAlertPlayer = new AlertPlayer(this);
        mAlertPlayer.soundEnabled = true;
        mAlertPlayer.vibrateEnabled = true;
    }

    public int getViewfinderViewId() {
        return com.king.zxing.R.id.viewfinderView;
    }

    /** A QR code was read but holds no address; scanning goes on. */
    public void onScanResultFailure() {
    }

    /** One camera frame: decodes a QR code in it with zxing. */
    public void onCameraFrame(Bitmap frame) {
        if (mScanned) {
            return;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        String text;
        try {
            text = new QRCodeReader().decode(bitmap).getText();
        } catch (ReaderException e) {
            // no readable QR code in this frame
            return;
        }
        if (text == null || !Patterns.IP_ADDRESS.matcher(text).matches()) {
            onScanResultFailure();
            return;
        }
        mScanned = true;
        mAlertPlayer.playAlert();
        goFileReceiveActivity(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAlertPlayer != null) {
            mAlertPlayer.close();
        }
    }
}
