/*
 * Bundles unrelated callbacks into one class: each instance pairs an int type with a target
 * object, callbacks cast target to the class they expect, and callbacks shared by several uses
 * switch on type. Some constructors fill target themselves: a LinkedHashMap that round-trips
 * through a JSON array of pairs, a Reed-Solomon decoder that decodeQr needs, or an
 * extension-to-MIME table for getMimeType and openFile. decodeQr reads a Data Matrix module grid
 * into codewords, error-corrects them per block and turns the data bytes into text. buildPacket
 * joins fixed, random and caller-supplied fields into one byte array.
 */
package app.common;

import adlog.AdLogger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import app.apk.handlers.CollectDeletePermissionCallback;
import app.apk.handlers.DeleteCallback;
import app.cache.DataHolder;

import blocks.EcBlock;

import click.ButtonClickListener;

import codeblocks.BlockInfo;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.w_2;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.bytedance.sdk.openadsdk.core.a.i_2;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;
import com.stark.apkextract.lib.model.ApkCallback;
import com.stark.file.transfer.FileReceiveScanQrActivity1;
import com.stark.file.transfer.base.BaseReceiveScanQrActivity;
import com.stark.file.transfer.base.BaseSendShowQrFragment;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.usersys.lib.oss.ObaCallback;
import com.stark.usersys.lib.user.bean.User;
import com.stark.usersysui.lib.base.BaseModifyPhoneFragment;
import com.stark.usersysui.lib.base.BasePhoneLoginFragment;
import com.stark.usersysui.lib.base.BaseUserDelAccountFragment;
import com.stark.usersysui.lib.vip.BaseVipCenterFragment;

import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;

import decoder.DataBlock;
import decoder.DecodeTables;
import app.qr.QrVersion;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;

import flc.ast.R;
import flc.ast.activity.CollectApkFileActivity;
import flc.ast.activity.LocalApkFileActivity;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import gdt.GdtInitWrapper;
import ad.gdt.nativead.GdtNativeAdWrapper;
import gdt.GdtRewardVideoWrapper;

import gdtmedia.FullScreenVideoWrapper;
import gdtmedia.NativeListHolder;
import gdtmedia.NativeVideoItem;
import gdtmedia.RewardHolder;
import gdtmedia.RewardVideoWrapper;
import gdtmedia.VideoErrorInfo;

import app.device.AdDeviceHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logging.ExceptionLogger;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.BitSource;
import com.google.zxing.common.DecoderResult;

import app.util.Enums;

import okhttp3.Call;
import okhttp3.EventListener;

import options.PacketOptions;

import org.json.JSONArray;

import packet.PacketInfo;

import permission.PermissionCallback;

import random.SecureRandomHolder;

import scan.ScanSupport;

import service.MainService;

import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.core.splash.ADBaseSplashActivity;

import titlebar.TitleBarListener;

import transfer.BitMatrixParser;
import transfer.FileReceiver;
import transfer.ReceiverRegistrar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Which listener methods work depends on the (type, target) pair the object was built with.
 * execute switches on 6, onResult on 10, 11 and 12, and the video callbacks on 17, 19 and 20. Any
 * other value goes to the default branch, whose cast must then fit target. A new type must
 * therefore get a case in every switch whose default cast would not fit its target.
 */
public final class MultiTypeHandler implements OSSCompletedCallback, EventListener.Factory, PermissionCallback, w_2, INewReqRetCallback, NativeADEventListener, NativeADMediaListener, GDTAppDialogClickListener, ADRewardListener, NativeADUnifiedListener, ApkCallback, ButtonClickListener, TitleBarListener, FileReceiver.ConnectionListener {
    /**
     * Shared instance made lazily by getInstance with type 0, so its target is the MIME table from
     * the int constructor's default branch.
     */
    public static MultiTypeHandler instance;
    /**
     * Fixed at construction. It picks the branch in the methods that switch on it, and in the int
     * constructor it decides what target holds.
     */
    public final int type;
    /**
     * Object each callback acts on; every method casts it to its own expected class, so it must
     * match the type the instance was made for. It is public and mutable, so it can be set after
     * construction, as needed for type 15, where the int constructor leaves it null.
     */
    public Object target;

    /**
     * Generic constructor where the caller supplies target directly; nothing ties target's class
     * to type, so a mismatch shows up only as a ClassCastException once a callback runs.
     */
    public MultiTypeHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private void noOp() {
    }

    /**
     * Builds a byte packet from twelve parts in this order: a 1 byte, the low bytes of
     * deviceName's first two chars, an empty part, two random bytes, packetInfo.flagA and flagB, a
     * copy of packetInfo.key, payload as two little-endian bytes, two random bytes, a single 0, an
     * empty part and four random bytes. deviceName must have at least two chars or charAt throws.
     * The array is returned as the target of a type 27 handler.
     */
    public static MultiTypeHandler buildPacket(String deviceName, long deviceNameLength, PacketInfo packetInfo, short payload, PacketOptions options) throws UnsupportedEncodingException {
        SecureRandom secureRandom = SecureRandomHolder.random;
        byte[] header = {1};
        // Masking with 0xff keeps only the low 8 bits of each char, e.g. 'A' (0x41) stays 0x41
        // while the char 0x4E2D becomes 0x2D.
        byte[] deviceNameBytes = {(byte) (deviceName.charAt(0) & 0xff), (byte) (deviceName.charAt(1) & 0xff)};
        byte[] emptyField = {};
        byte[] serviceName = new byte[2];
        // Fresh bytes from SecureRandomHolder on every call, so two packets built from the same
        // inputs differ here and in the later random parts.
        SecureRandomHolder.get().nextBytes(serviceName);
        // flagA, flagB and key are read only after prepare() returns, so whatever prepare sets on
        // packetInfo is what goes into the packet.
        packetInfo.prepare();
        byte[] clientType = {packetInfo.flagA};
        byte[] clientSubType = {packetInfo.flagB};
        // The key is copied, so later changes to packetInfo.key do not reach the packet.
        byte[] pubkey = packetInfo.key.clone();
        // Low byte first: payload 0x0102 gives {0x02, 0x01}; a negative short keeps its
        // two's-complement bytes, e.g. -1 gives {0xFF, 0xFF}.
        byte[] pubkeyLength = {(byte) payload, (byte) (payload >> 8)};
        byte[] preferredRelay = new byte[2];
        SecureRandomHolder.get().nextBytes(preferredRelay);
        byte[] relayAddress = new byte[0];
        byte[] relayPartial = {0};
        byte[] relaySerial = relayAddress.clone();
        byte[] unusedBytes = new byte[4];
        SecureRandomHolder.get().nextBytes(unusedBytes);
        // The order of this array is the byte order of the packet. Both loops below walk exactly
        // 12 entries, so adding or removing a part also means changing those bounds.
        byte[][] parts = {header, deviceNameBytes, emptyField, serviceName, clientType, clientSubType, pubkey, pubkeyLength, preferredRelay, relayPartial, relaySerial, unusedBytes};
        // Sum of part lengths: 1+2+0+2+1+1+key.length+2+2+1+0+4 = 16 + key.length, e.g. 48 bytes
        // for a 32-byte key.
        int totalLength = 0;
        for (int index = 0; index < 12; index++) {
            totalLength += parts[index].length;
        }
        // concatenate all parts into a single packet
        byte[] packet = null;
        int offset = 0;
        for (int index = 0; index < 12; index++) {
            byte[] part = parts[index];
            if (packet == null) {
                // The first part seeds the buffer: Arrays.copyOf copies it and zero-pads to the
                // full length, so each later part only needs System.arraycopy at the running
                // offset.
                packet = Arrays.copyOf(part, totalLength);
                offset = part.length;
            } else {
                System.arraycopy(part, 0, packet, offset, part.length);
                offset += part.length;
            }
        }
        // 27 has no case label in this class, so any switching method called on this handler takes
        // its default branch; callers read the packet from target.
        return new MultiTypeHandler(packet, 27);
    }

    /**
     * Creates the shared instance on first call under the class lock, so concurrent first callers
     * inside this method end up with a single instance. It uses type 0, which the int constructor
     * fills with the MIME table that getMimeType and openFile need.
     */
    public static MultiTypeHandler getInstance() {
        synchronized (MultiTypeHandler.class) {
            if (instance == null) {
                instance = new MultiTypeHandler(0);
            }
        }
        return instance;
    }

    private void skip() {
    }

    private void ignoreError(AdError adError) {
    }

    private void ignore() {
    }

    private void idle() {
    }

    private void pass() {
    }

    private void ignoreState(int downloadState) {
    }

    private void skipState(int downloadState) {
    }

    private void dropState(int downloadState) {
    }

    private void hold() {
    }

    private void rest() {
    }

    private void pause() {
    }

    private void keep() {
    }

    private void leave() {
    }

    private void drop() {
    }

    private void mute() {
    }

    private void quiet() {
    }

    private void still() {
    }

    private void stay() {
    }

    /**
     * Runs with a FileReceiver as target once Wi-Fi is on. It first removes the Wi-Fi-state
     * receiver and the service listeners. Then, only if a password is set, it starts a scan and
     * waits for results; if the scan cannot start but ScanSupport allows it, it processes results
     * right away; otherwise it reports error code 2. With a null password it stops after the
     * cleanup.
     */
    public void onWifiEnabled() {
        FileReceiver.log("WIFI ENABLED...");
        FileReceiver fileReceiver = (FileReceiver) this.target;
        // Removed before any registration below, so the Wi-Fi-state receiver is gone by the time
        // the scan-results receiver is added on the same fileReceiver.receiver.
        ReceiverRegistrar.unregisterReceiver(fileReceiver.receiver, fileReceiver.wifiReceiver);
        MainService service = fileReceiver.service;
        // service may be null; then only the receiver is removed and the scan logic still runs.
        if (service != null) {
            service.uninstallListeners();
        }

        if (fileReceiver.password != null) {
            FileReceiver.log("START SCANNING....");
            // WifiManager.startScan returns false when the system refuses the scan. Only a started
            // scan gets a receiver for SCAN_RESULTS_AVAILABLE_ACTION, because only then is a
            // results broadcast expected.
            if (fileReceiver.wifiManager.startScan()) {
                IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
                ReceiverRegistrar.registerReceiver(fileReceiver.receiver, fileReceiver.receiverHandler, intentFilter);
            } else {
                // Fallback when no scan was started: results are handled at once through
                // scanResultsHandler instead of waiting for a broadcast.
                if (ScanSupport.isSupported()) {
                    Log.d("", "onWifiEnabled: called onScanResultsReady directly");
                    fileReceiver.scanResultsHandler.onScanResults();
                } else {
                    // With no scan and no fallback there is nothing to wait for, so the failure is
                    // reported through errorReporter and the method ends.
                    fileReceiver.errorReporter.reportError(2);
                    FileReceiver.log("ERROR COULDN'T SCAN");
                }
            }
        }
    }

    /**
     * The Wi-Fi connect result for type 8 (DataHolder.unregisterAll), handed on to the screen that
     * started the connect.
     */
    @Override
    public void onConnectResult(boolean success, int errorCode) {
        ((BaseReceiveScanQrActivity) ((DataHolder) this.target).context).onWifiConnectResult(success);
    }

    /**
     * Opens file in whatever app handles the type getMimeType returns for it, so this instance's
     * target must be the MIME table, as on getInstance(). The URI comes from UriUtils.file2Uri.
     * Any failure, including no app for the type, is printed and dropped, so callers get no
     * signal.
     */
    public void openFile(Context context, File file) {
        Uri uri;
        try {
            uri = UriUtils.file2Uri(file);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            // 获得打开文件的读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Android refuses to start an activity from a context that is not an Activity unless
            // this flag is set, so it lets callers pass any Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, getMimeType(file));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 6 uninstalls through CollectApkFileActivity with the stored activity and request code.
     * Every other type treats target as a DeleteCallback and uninstalls the adapter item at its
     * saved position, so that position must still be valid in the adapter when this runs.
     */
    @Override
    public void execute() {
        switch (this.type) {
            case 6:
                CollectDeletePermissionCallback collectDeletePermissionCallback = (CollectDeletePermissionCallback) this.target;
                CollectApkFileActivity.callUninstallApp(collectDeletePermissionCallback.activity, collectDeletePermissionCallback.requestCode);
                return;
            default:
                DeleteCallback deleteCallback = (DeleteCallback) this.target;
                LocalApkFileActivity activity = deleteCallback.activity;
                LocalApkFileActivity.uninstallAppFor(activity, LocalApkFileActivity.getApkAdapter(activity).getItem(deleteCallback.position));
                return;
        }
    }

    /**
     * Serialises a type 1 map as an array of two-element arrays in insertion order, e.g. {a=1,
     * b=2} gives [["a","1"],["b","2"]]. The String constructor reads this same shape back.
     */
    public String toJsonString() {
        try {
            JSONArray jsonArray = new JSONArray();
            // The unchecked cast works only when target holds a LinkedHashMap, as for type 1 or
            // the String constructor; any other target throws and is caught below.
            for (Map.Entry<String, String> entry : ((LinkedHashMap<String, String>) this.target).entrySet()) {
                JSONArray pair = new JSONArray();
                pair.put(entry.getKey()).put(entry.getValue());
                jsonArray.put(pair);
            }

            return jsonArray.toString();
        } catch (Throwable th) {
            // Every failure, including a wrong target class, is logged and yields the empty array
            // "[]", so callers always get valid JSON text.
            ExceptionLogger.logError(th);
            return new JSONArray().toString();
        }
    }

    /**
     * Permission result for a BaseSendShowQrFragment target. Initialisation continues only when
     * every requested permission was granted. Any denial, even of one permission, shows a toast
     * and finishes the hosting activity, so the screen never runs with partial permissions.
     */
    @Override
    public void callback(boolean allGranted, List grantedList, List deniedForeverList, List deniedList) {
        BaseSendShowQrFragment baseSendShowQrFragment = (BaseSendShowQrFragment) this.target;
        if (allGranted) {
            baseSendShowQrFragment.initAfterGetPermission();
        } else {
            ToastUtils.showShort(R.string.permission_denied);
            baseSendShowQrFragment.getActivity().finish();
        }
    }

    /**
     * OkHttp asks this factory once per call. It returns the same EventListener held in target for
     * every call, so that one listener sees events from all calls and must tell them apart itself.
     */
    @Override
    public EventListener create(Call call) {
        // A null call is rejected by the Kotlin null check before the listener is returned.
        Intrinsics.checkNotNullParameter(call, "call");
        return (EventListener) this.target;
    }

    /**
     * Decodes a Data Matrix symbol from its sampled grid in three stages. It reads codewords along
     * the placement path, regroups them into blocks and corrects each with the Reed-Solomon
     * decoder in target, so this needs a type 5 instance. It then turns the corrected data bytes
     * into text. A wrong codeword count or a bad data stream throws FormatException; an
     * uncorrectable block throws ChecksumException.
     */
    public DecoderResult decodeQr(BitMatrix bits) throws ChecksumException, FormatException {
        // The parser supplies the symbol version, the data-region grid (bitMatrix) and the
        // mappingBitMatrix that the sweeps consult to skip cells.
        BitMatrixParser parser = new BitMatrixParser(bits);
        QrVersion version = parser.version;
        // Codeword count expected from the version; the walk must produce exactly this many, and
        // the data and EC split relies on that total.
        int totalCodewords = version.totalCodewords;
        byte[] codewords = new byte[totalCodewords];
        BitMatrix mapping = parser.bitMatrix;
        int numRows = mapping.getHeight();
        int column = 0;
        int corner1Read = 0;
        int resultOffset = 0;
        int corner2Read = 0;
        int corner3Read = 0;
        int corner4Read = 0;
        // Placement starts at row 4, column 0. row and column may run outside the grid; only
        // in-range cells start a codeword.
        int row = 4;
        int numColumns;
        // walk the module placement; each of the four corner layouts is read at most once
        do {
            numColumns = mapping.getWidth();
            // First corner case, reached when the diagonal lands at (numRows, 0). Eight fixed
            // cells from the bottom-left and top-right are packed into one codeword. Each
            // cornerNRead flag makes sure its corner is taken at most once.
            if (row == numRows && column == 0 && corner1Read == 0) {
                int nextOffset = resultOffset + 1;
                int lastRow = numRows - 1;
                // Bits are shifted in one at a time, so the first cell read ends up as bit 7, e.g.
                // cells reading 1,0,1,1,0,0,0,1 give 0xB1.
                int value = (parser.readBit(lastRow, 0, numRows, numColumns) ? 1 : 0) << 1;
                if (parser.readBit(lastRow, 1, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readBit(lastRow, 2, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readBit(0, numColumns - 2, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                int lastColumn = numColumns - 1;
                if (parser.readBit(0, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readBit(1, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readBit(2, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readBit(3, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                codewords[resultOffset] = (byte) value;
                // After a corner the walk takes one diagonal step up-right, exactly as the regular
                // sweep would.
                row -= 2;
                column += 2;
                resultOffset = nextOffset;
                corner1Read = 1;
            } else {
                int secondLastRow = numRows - 2;
                // Second corner: at (numRows-2, 0) when the width is not a multiple of 4, e.g.
                // width 10.
                if (row == secondLastRow && column == 0 && (numColumns & 3) != 0 && corner2Read == 0) {
                    int nextOffset = resultOffset + 1;
                    int value = (parser.readBit(numRows - 3, 0, numRows, numColumns) ? 1 : 0) << 1;
                    if (parser.readBit(secondLastRow, 0, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    if (parser.readBit(numRows - 1, 0, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    if (parser.readBit(0, numColumns - 4, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    if (parser.readBit(0, numColumns - 3, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    if (parser.readBit(0, numColumns - 2, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    int lastColumn = numColumns - 1;
                    if (parser.readBit(0, lastColumn, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    if (parser.readBit(1, lastColumn, numRows, numColumns)) {
                        value |= 1;
                    }
                    codewords[resultOffset] = (byte) value;
                    row -= 2;
                    column += 2;
                    resultOffset = nextOffset;
                    corner2Read = 1;
                } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && corner3Read == 0) {
                    int nextOffset = resultOffset + 1;
                    int lastRow = numRows - 1;
                    int value = (parser.readBit(lastRow, 0, numRows, numColumns) ? 1 : 0) << 1;
                    int lastColumn = numColumns - 1;
                    if (parser.readBit(lastRow, lastColumn, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    int thirdLastColumn = numColumns - 3;
                    if (parser.readBit(0, thirdLastColumn, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    int secondLastColumn = numColumns - 2;
                    if (parser.readBit(0, secondLastColumn, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    if (parser.readBit(0, lastColumn, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    if (parser.readBit(1, thirdLastColumn, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    if (parser.readBit(1, secondLastColumn, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    if (parser.readBit(1, lastColumn, numRows, numColumns)) {
                        value |= 1;
                    }
                    codewords[resultOffset] = (byte) value;
                    row -= 2;
                    column += 2;
                    resultOffset = nextOffset;
                    corner3Read = 1;
                } else {
                    // Goes to the diagonal sweeps unless this is the fourth corner: (numRows-2, 0)
                    // with width mod 8 equal to 4, e.g. 12. Such a width is a multiple of 4, so
                    // this corner never competes with the second corner at the same position.
                    if (row != secondLastRow || column != 0 || (numColumns & 7) != 4 || corner4Read != 0) {
                        BitMatrix readMapping;
                        // sweep upward diagonally
                        while (true) {
                            // Only cells inside the grid and not set in mappingBitMatrix start a
                            // codeword; positions past the edges add nothing but still advance the
                            // walk.
                            readMapping = parser.mappingBitMatrix;
                            if (row < numRows && column >= 0 && !readMapping.get(column, row)) {
                                codewords[resultOffset] = (byte) parser.readByte(row, column, numRows, numColumns);
                                resultOffset++;
                            }
                            // The step is taken only while it stays in range, so on exit row and
                            // column hold the last visited position. For example, (0, 8) becomes
                            // (-1, 13) below, the start of the downward sweep.
                            int nextRow = row - 2;
                            int nextColumn = column + 2;
                            if (nextRow < 0 || nextColumn >= numColumns) {
                                break;
                            }
                            row = nextRow;
                            column = nextColumn;
                        }
                        row--;
                        column += 5;
                        // sweep downward diagonally
                        while (true) {
                            // Mirror of the upward sweep, moving down-left and reading only
                            // in-range cells not set in the mapping matrix.
                            if (row >= 0 && column < numColumns && !readMapping.get(column, row)) {
                                codewords[resultOffset] = (byte) parser.readByte(row, column, numRows, numColumns);
                                resultOffset++;
                            }
                            int nextRow = row + 2;
                            int nextColumn = column - 2;
                            if (nextRow >= numRows || nextColumn < 0) {
                                break;
                            }
                            row = nextRow;
                            column = nextColumn;
                        }
                        // Turn for the next upward sweep: a last position (r, c) becomes (r+5,
                        // c-1), e.g. (9, 2) becomes (14, 1).
                        row += 5;
                        column--;
                        continue;
                    }
                    // Fourth corner: eight fixed cells from the left edge and the top-right
                    // corner, packed most significant bit first like the other corners.
                    int nextOffset = resultOffset + 1;
                    int value = (parser.readBit(numRows - 3, 0, numRows, numColumns) ? 1 : 0) << 1;
                    if (parser.readBit(secondLastRow, 0, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    if (parser.readBit(numRows - 1, 0, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    if (parser.readBit(0, numColumns - 2, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    int lastColumn = numColumns - 1;
                    if (parser.readBit(0, lastColumn, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    if (parser.readBit(1, lastColumn, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    if (parser.readBit(2, lastColumn, numRows, numColumns)) {
                        value |= 1;
                    }
                    value <<= 1;
                    if (parser.readBit(3, lastColumn, numRows, numColumns)) {
                        value |= 1;
                    }
                    codewords[resultOffset] = (byte) value;
                    row -= 2;
                    column += 2;
                    resultOffset = nextOffset;
                    corner4Read = 1;
                }
            }
        } while (row < numRows || column < numColumns);
        // Any count other than the version's total is rejected as a format error before the blocks
        // are built.
        if (resultOffset != version.totalCodewords) {
            throw FormatException.getFormatInstance();
        }

        // split the codewords into data blocks
        BlockInfo ecBlocks = version.ecBlocks;
        // Each EcBlock group stands for count blocks of equal size, and all blocks share the
        // version's ecCodewords.
        EcBlock[] blockArray = ecBlocks.blocks;
        int totalBlocks = 0;
        for (EcBlock ecBlock : blockArray) {
            totalBlocks += ecBlock.count;
        }
        DataBlock[] dataBlocks = new DataBlock[totalBlocks];
        int blockArrayLength = blockArray.length;
        int blockIndex = 0;
        int numResultBlocks = 0;
        int ecCodewords;
        while (true) {
            ecCodewords = ecBlocks.ecCodewords;
            if (blockIndex >= blockArrayLength) {
                break;
            }
            EcBlock ecBlock = blockArray[blockIndex];
            int count = 0;
            while (count < ecBlock.count) {
                int numDataCodewords = ecBlock.dataCodewords;
                // Each block holds its data codewords at the front, followed by ecCodewords
                // error-correction codewords.
                byte[] blockCodewords = new byte[ecCodewords + numDataCodewords];
                dataBlocks[numResultBlocks] = new DataBlock(numDataCodewords, blockCodewords);
                count++;
                numResultBlocks++;
            }
            blockIndex++;
        }
        // Data length of the first block, taken as the longest; shorter blocks have one fewer.
        // Example: two blocks of 5 data and 7 EC codewords give longer = 5 and shorter = 4.
        int longerBlocksNumDataCodewords = dataBlocks[0].codewords.length - ecCodewords;
        int shorterBlocksNumDataCodewords = longerBlocksNumDataCodewords - 1;
        int rawOffset = 0;
        // Codewords are interleaved across blocks. With two blocks, raw 0 goes to block 0 position
        // 0, raw 1 to block 1 position 0, raw 2 to block 0 position 1, and so on up to position
        // shorter-1.
        for (int position = 0; position < shorterBlocksNumDataCodewords; position++) {
            int blockNumber = 0;
            while (blockNumber < numResultBlocks) {
                dataBlocks[blockNumber].codewords[position] = codewords[rawOffset];
                blockNumber++;
                rawOffset++;
            }
        }
        int specialVersion;
        // Version number 24 is handled specially. Only its first 8 blocks take the extra data
        // codeword, and its EC codewords are placed with a shifted start below.
        if (version.version == 24) {
            specialVersion = 1;
        } else {
            specialVersion = 0;
        }
        // Outside version 24 every block gets a codeword at position shorter, so all blocks are
        // filled as equally long.
        int numLongerBlocks = specialVersion != 0 ? 8 : numResultBlocks;
        int longerBlock = 0;
        while (longerBlock < numLongerBlocks) {
            dataBlocks[longerBlock].codewords[shorterBlocksNumDataCodewords] = codewords[rawOffset];
            longerBlock++;
            rawOffset++;
        }
        // The remaining positions, from longer to the end of a block, are filled round-robin the
        // same way.
        int maxBlockLength = dataBlocks[0].codewords.length;
        for (; longerBlocksNumDataCodewords < maxBlockLength; longerBlocksNumDataCodewords++) {
            int blockNumber = 0;
            while (blockNumber < numResultBlocks) {
                int blockOffset;
                if (specialVersion != 0) {
                    // For version 24 each round starts at block 8 and wraps. Blocks 8 and up write
                    // one position earlier because they lack the extra data codeword, which keeps
                    // their EC codewords directly after their data.
                    blockOffset = (blockNumber + 8) % numResultBlocks;
                } else {
                    blockOffset = blockNumber;
                }
                int position = specialVersion != 0 && blockOffset > 7 ? longerBlocksNumDataCodewords - 1 : longerBlocksNumDataCodewords;
                dataBlocks[blockOffset].codewords[position] = codewords[rawOffset];
                blockNumber++;
                rawOffset++;
            }
        }
        // Every raw codeword must be used exactly once; any leftover means the block layout and
        // the codeword count disagree.
        if (rawOffset != totalCodewords) {
            throw new IllegalArgumentException();
        }

        // error-correct each block and interleave the data bytes
        int totalDataBytes = 0;
        for (int blockNumber = 0; blockNumber < totalBlocks; blockNumber++) {
            totalDataBytes += dataBlocks[blockNumber].numDataCodewords;
        }
        byte[] resultBytes = new byte[totalDataBytes];
        for (int blockNumber = 0; blockNumber < totalBlocks; blockNumber++) {
            DataBlock dataBlock = dataBlocks[blockNumber];
            byte[] blockBytes = dataBlock.codewords;
            int numDataCodewords = dataBlock.numDataCodewords;
            int blockLength = blockBytes.length;
            // Bytes are widened to unsigned values 0..255 because the decoder works on field
            // elements, e.g. byte -1 becomes 255.
            int[] codewordsInts = new int[blockLength];
            for (int position = 0; position < blockLength; position++) {
                codewordsInts[position] = blockBytes[position] & 0xff;
            }
            int position;
            // decode corrects codewordsInts in place using blockLength - numDataCodewords check
            // symbols, i.e. the block's EC count. An uncorrectable block becomes
            // ChecksumException. The cast needs target to be a ReedSolomonDecoder, as the type 5
            // constructor sets.
            try {
                ((ReedSolomonDecoder) target).decode(codewordsInts, blockBytes.length - numDataCodewords);
                position = 0;
            } catch (ReedSolomonException e) {
                throw ChecksumException.getChecksumInstance();
            }
            // Only data positions are copied back; the corrected EC values are not used after
            // this.
            for (; position < numDataCodewords; position++) {
                blockBytes[position] = (byte) codewordsInts[position];
            }
            for (int dataIndex = 0; dataIndex < numDataCodewords; dataIndex++) {
                // Data bytes are re-interleaved into resultBytes: byte i of block b goes to
                // i*totalBlocks + b, e.g. with 3 blocks, block 1's byte 2 lands at index 7.
                resultBytes[dataIndex * totalBlocks + blockNumber] = blockBytes[dataIndex];
            }
        }

        // decode the bit stream
        BitSource bitSource = new BitSource(resultBytes);
        StringBuilder result = new StringBuilder(100);
        StringBuilder resultTrailer = new StringBuilder(0);
        // Raw bytes of each length-prefixed byte run, returned with the text; replaced by null in
        // the result when no run occurred.
        ArrayList byteSegments = new ArrayList<>(1);
        // Decoding starts in mode 2, the byte-per-codeword branch. Latch codewords switch to other
        // values, which Enums.ordinal maps to the branch indexes tested below.
        int mode = 2;
        do {
            // 6 is the mode left in place by codeword 240, since that case breaks out without
            // setting nextMode.
            int nextMode = 6;
            if (mode == 2) {
                int upperShift = 0;
                // Reads codewords one at a time. 1..128 are characters, 130..229 are two-digit
                // numbers, 230, 231, 238, 239 and 240 leave this loop to switch mode, and 129 ends
                // decoding.
                asciiLoop: while (true) {
                    int oneByte = bitSource.readBits(8);
                    // 0 is never accepted as a codeword in this branch.
                    if (oneByte == 0) {
                        throw FormatException.getFormatInstance();
                    }
                    // A character codeword returns to the outer loop right away. Its value is the
                    // codeword minus 1, plus 128 after an upper shift, e.g. 66 gives 'A' (65) or
                    // 193.
                    if (oneByte <= 128) {
                        if (upperShift != 0) {
                            oneByte += 128;
                        }
                        oneByte--;
                        result.append((char) oneByte);
                        nextMode = 2;
                        break;
                    }
                    // Mode 1 stops the outer loop even if bits remain.
                    if (oneByte == 129) {
                        nextMode = 1;
                        break;
                    }
                    // Pairs of digits: 130 gives "00", 142 gives "12" and 229 gives "99"; the zero
                    // pad keeps single-digit values two characters long.
                    if (oneByte <= 229) {
                        oneByte -= 130;
                        if (oneByte < 10) {
                            result.append('0');
                        }
                        result.append(oneByte);
                    } else {
                        switch (oneByte) {
                            case 230:
                                nextMode = 3;
                                break asciiLoop;
                            case 231:
                                nextMode = 7;
                                break asciiLoop;
                            // 232 inserts the group separator character 0x1D into the text.
                            case 232:
                                result.append('\u001d');
                                break;
                            // These codewords are accepted and add nothing to the text.
                            case 233:
                            case 234:
                            case 241:
                                break;
                            // Upper shift lasts until the next character codeword; digit pairs
                            // read in between do not clear it.
                            case 235:
                                upperShift = 1;
                                break;
                            case 236:
                                result.append("");
                                resultTrailer.insert(0, "");
                                break;
                            case 237:
                                result.append("");
                                resultTrailer.insert(0, "");
                                break;
                            case 238:
                                nextMode = 5;
                                break asciiLoop;
                            case 239:
                                nextMode = 4;
                                break asciiLoop;
                            case 240:
                                break asciiLoop;
                            // Any other value above 240 is a format error, except 254 when no bits
                            // remain after it.
                            default:
                                if (oneByte != 254 || bitSource.available() != 0) {
                                    throw FormatException.getFormatInstance();
                                }
                                break;
                        }
                    }
                    // Running out of bits ends this loop in mode 2, and the outer loop then stops
                    // on available() <= 0.
                    if (bitSource.available() <= 0) {
                        nextMode = 2;
                        break;
                    }
                }
                mode = nextMode;
            } else {
                // All other modes: the stored mode value is mapped to the branch index tested
                // below, and a value that maps to no branch is a format error.
                int modeIndex = Enums.ordinal(mode);
                // C40-table branch. Each pair of bytes carries three values unpacked by
                // DecodeTables.parseTwoBytes. Values 0..2 select a shift set for the value that
                // follows.
                if (modeIndex == 2) {
                    int[] cValues = new int[3];
                    int upperShift = 0;
                    int shift = 0;
                    do {
                        // With exactly one byte left no pair can be read, so the branch ends and
                        // mode 2 reads that byte.
                        if (bitSource.available() == 8) {
                            break;
                        }
                        int firstByte = bitSource.readBits(8);
                        // 254 as the first byte of a pair leaves this branch for mode 2 without
                        // reading a second byte.
                        if (firstByte == 254) {
                            break;
                        }
                        DecodeTables.parseTwoBytes(firstByte, bitSource.readBits(8), cValues);
                        for (int index = 0; index < 3; index++) {
                            int cValue = cValues[index];
                            // shift records which set the current value belongs to: 0 is the basic
                            // set, and 1..3 are the sets chosen by a preceding 0, 1 or 2.
                            if (shift != 0) {
                                if (shift != 1) {
                                    if (shift != 2) {
                                        if (shift != 3) {
                                            throw FormatException.getFormatInstance();
                                        }
                                        // Shift set 3 maps a value to value + 96, e.g. 1 gives 'a'
                                        // (97); under upper shift 224 is added instead, and the
                                        // shift is cleared.
                                        if (upperShift == 0) {
                                            cValue += 96;
                                            result.append((char) cValue);
                                        } else {
                                            cValue += 224;
                                            result.append((char) cValue);
                                            upperShift = 0;
                                        }
                                    } else if (cValue >= 27) {
                                        // In shift set 2, 27 is the group separator and 30 turns
                                        // on upper shift for the next character; 28, 29 and values
                                        // above 30 are format errors.
                                        if (cValue != 27) {
                                            if (cValue != 30) {
                                                throw FormatException.getFormatInstance();
                                            }
                                            upperShift = 1;
                                        } else {
                                            result.append('\u001d');
                                        }
                                    } else {
                                        // Values 0..26 come from c40Shift2Chars, raised by 128
                                        // under upper shift.
                                        int character = DecodeTables.c40Shift2Chars[cValue];
                                        if (upperShift == 0) {
                                            result.append((char) character);
                                        } else {
                                            character += 128;
                                            result.append((char) character);
                                            upperShift = 0;
                                        }
                                    }
                                } else if (upperShift == 0) {
                                    // Shift set 1 emits the value itself as a character, e.g. 9
                                    // gives a tab, or value + 128 under upper shift.
                                    result.append((char) cValue);
                                } else {
                                    cValue += 128;
                                    result.append((char) cValue);
                                    upperShift = 0;
                                }
                                // Every shifted value, even one that only turns on upper shift,
                                // uses up the shift.
                                shift = 0;
                            } else if (cValue < 3) {
                                // e.g. value 2 makes the next value use shift set 3.
                                shift = cValue + 1;
                            } else {
                                // Basic values 3..39 come from c40BasicChars; 40 or more is a
                                // format error.
                                if (cValue >= 40) {
                                    throw FormatException.getFormatInstance();
                                }
                                int character = DecodeTables.c40BasicChars[cValue];
                                if (upperShift != 0) {
                                    character += 128;
                                    result.append((char) character);
                                    upperShift = 0;
                                } else {
                                    result.append((char) character);
                                }
                            }
                        }
                    } while (bitSource.available() > 0);
                } else if (modeIndex == 3) {
                    // Text-table branch with the same pairing, stop and shift rules as the
                    // C40-table branch. Its shift set 2 and 3 values and basic values are looked
                    // up in textShift2Chars, textShift3Chars and textBasicChars instead, and shift
                    // set 3 accepts only 0..31.
                    int[] cValues = new int[3];
                    int upperShift = 0;
                    int shift = 0;
                    do {
                        if (bitSource.available() == 8) {
                            break;
                        }
                        int firstByte = bitSource.readBits(8);
                        if (firstByte == 254) {
                            break;
                        }
                        DecodeTables.parseTwoBytes(firstByte, bitSource.readBits(8), cValues);
                        for (int index = 0; index < 3; index++) {
                            int cValue = cValues[index];
                            if (shift != 0) {
                                if (shift != 1) {
                                    if (shift != 2) {
                                        if (shift != 3) {
                                            throw FormatException.getFormatInstance();
                                        }
                                        if (cValue >= 32) {
                                            throw FormatException.getFormatInstance();
                                        }
                                        int character = DecodeTables.textShift3Chars[cValue];
                                        if (upperShift == 0) {
                                            result.append((char) character);
                                        } else {
                                            character += 128;
                                            result.append((char) character);
                                            upperShift = 0;
                                        }
                                    } else if (cValue >= 27) {
                                        if (cValue != 27) {
                                            if (cValue != 30) {
                                                throw FormatException.getFormatInstance();
                                            }
                                            upperShift = 1;
                                        } else {
                                            result.append('\u001d');
                                        }
                                    } else {
                                        int character = DecodeTables.textShift2Chars[cValue];
                                        if (upperShift == 0) {
                                            result.append((char) character);
                                        } else {
                                            character += 128;
                                            result.append((char) character);
                                            upperShift = 0;
                                        }
                                    }
                                } else if (upperShift == 0) {
                                    result.append((char) cValue);
                                } else {
                                    cValue += 128;
                                    result.append((char) cValue);
                                    upperShift = 0;
                                }
                                shift = 0;
                            } else if (cValue < 3) {
                                cValue++;
                                shift = cValue;
                            } else {
                                if (cValue >= 40) {
                                    throw FormatException.getFormatInstance();
                                }
                                int character = DecodeTables.textBasicChars[cValue];
                                if (upperShift != 0) {
                                    character += 128;
                                    result.append((char) character);
                                    upperShift = 0;
                                } else {
                                    result.append((char) character);
                                }
                            }
                        }
                    } while (bitSource.available() > 0);
                } else if (modeIndex == 4) {
                    // Branch without shifts. Each value maps directly: 0 to CR, 1 to '*', 2 to
                    // '>', 3 to a space, 4..13 to '0'..'9' (value + 44) and 14..39 to 'A'..'Z'
                    // (value + 51), e.g. 14 gives 'A'.
                    int[] cValues = new int[3];
                    do {
                        if (bitSource.available() == 8) {
                            break;
                        }
                        int firstByte = bitSource.readBits(8);
                        if (firstByte == 254) {
                            break;
                        }
                        DecodeTables.parseTwoBytes(firstByte, bitSource.readBits(8), cValues);
                        for (int index = 0; index < 3; index++) {
                            int cValue = cValues[index];
                            if (cValue != 0) {
                                if (cValue != 1) {
                                    if (cValue != 2) {
                                        if (cValue != 3) {
                                            if (cValue < 14) {
                                                cValue += 44;
                                                result.append((char) cValue);
                                            } else {
                                                if (cValue >= 40) {
                                                    throw FormatException.getFormatInstance();
                                                }
                                                cValue += 51;
                                                result.append((char) cValue);
                                            }
                                        } else {
                                            result.append(' ');
                                        }
                                    } else {
                                        result.append('>');
                                    }
                                } else {
                                    result.append('*');
                                }
                            } else {
                                result.append('\r');
                            }
                        }
                    } while (bitSource.available() > 0);
                } else if (modeIndex == 5) {
                    // Reads 6-bit values four at a time while more than 16 bits remain.
                    edifactLoop: while (bitSource.available() > 16) {
                        for (int index = 0; index < 4; index++) {
                            int edifactValue = bitSource.readBits(6);
                            // 31 ends this branch; the rest of the current byte is skipped so mode
                            // 2 resumes on a byte boundary, e.g. at bit offset 6 two bits are
                            // skipped and at offset 0 none.
                            if (edifactValue == 31) {
                                int bitsLeft = 8 - bitSource.getBitOffset();
                                if (bitsLeft != 8) {
                                    bitSource.readBits(bitsLeft);
                                }
                                break edifactLoop;
                            }
                            // Values 0..31 gain bit 0x40, so 1 gives 'A' (65); values 32..63 are
                            // used as they are, e.g. 32 gives a space and 48 gives '0'.
                            if ((edifactValue & 0x20) == 0) {
                                edifactValue |= 0x40;
                            }
                            result.append((char) edifactValue);
                        }
                        if (bitSource.available() <= 0) {
                            break;
                        }
                    }
                } else {
                    // Remaining branch: a length-prefixed run of raw bytes, each passed through
                    // unrandomize255State with its own position.
                    if (modeIndex != 6) {
                        throw FormatException.getFormatInstance();
                    }
                    // Byte offset before the length field: the length byte uses codewordPosition +
                    // 1 and the first data byte codewordPosition + 2.
                    int codewordPosition = bitSource.getByteOffset();
                    int firstByte = bitSource.readBits(8);
                    int position = codewordPosition + 2;
                    int count = DecodeTables.unrandomize255State(firstByte, codewordPosition + 1);
                    if (count == 0) {
                        // A length of 0 means the run lasts to the end of the data, e.g. 40
                        // remaining bits give 5 bytes.
                        count = bitSource.available() / 8;
                    } else if (count >= 250) {
                        // Values of 250 and up start a two-byte length, (value - 249) * 250 +
                        // second value, e.g. 251 then 10 gives 2 * 250 + 10 = 510; the data then
                        // start one position later.
                        count -= 249;
                        int secondByte = bitSource.readBits(8);
                        codewordPosition += 3;
                        count = count * 250 + DecodeTables.unrandomize255State(secondByte, position);
                        position = codewordPosition;
                    }
                    // A negative length is rejected before the byte array is allocated.
                    if (count < 0) {
                        throw FormatException.getFormatInstance();
                    }
                    byte[] bytes = new byte[count];
                    int index = 0;
                    while (index < count) {
                        // Each byte must be fully present; a run longer than the remaining data is
                        // a format error.
                        if (bitSource.available() < 8) {
                            throw FormatException.getFormatInstance();
                        }
                        bytes[index] = (byte) DecodeTables.unrandomize255State(bitSource.readBits(8), position);
                        index++;
                        position++;
                    }
                    // The raw bytes are kept in byteSegments and also appended to the text as one
                    // char per byte through ISO-8859-1.
                    byteSegments.add(bytes);
                    try {
                        result.append(new String(bytes, "ISO8859_1"));
                    } catch (UnsupportedEncodingException e) {
                        String message = "Platform does not support required encoding: ".concat(String.valueOf(e));
                        throw new IllegalStateException(message);
                    }
                }
                // Every branch other than mode 2 hands back to mode 2 when it ends.
                mode = 2;
            }
        } while (mode != 1 && bitSource.available() > 0);
        if (resultTrailer.length() > 0) {
            result.append(resultTrailer);
        }
        String text = result.toString();
        // An empty segment list is passed on as null.
        ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
        return new DecoderResult(resultBytes, text, segments, null);
    }

    /**
     * Opens the preview for a picked item. data is only cast; position and a fixed 2 go to the
     * hosting PictureSelectActivity, so target must be a SelectPhotoFragment attached to that
     * activity.
     */
    @Override
    public void previewMedia(int position, Object data) {
        SelectMediaEntity localMedia = (SelectMediaEntity) data;
        ((PictureSelectActivity) ((SelectPhotoFragment) this.target).getActivity()).goPreview(2, position);
    }

    public String getMimeType(File file) {
        String type = "*/*";
        String fName = file.getName();
        // The last dot decides, so "a.tar.zip" is looked up as ".zip".
        int dotIndex = fName.lastIndexOf(".");
        if (dotIndex < 0) {
            return type;
        }
        // The extension keeps its dot and is lowercased, e.g. "Report.PDF" gives ".pdf" and so
        // "application/pdf".
        String end = fName.substring(dotIndex, fName.length()).toLowerCase();
        if (end.equals("")) {
            return type;
        }
        int i = 0;
        while (true) {
            String[][] mimeTable = (String[][]) this.target;
            if (i >= mimeTable.length) {
                return type;
            }
            if (end.equals(mimeTable[i][0])) {
                type = mimeTable[i][1];
            }
            i++;
        }
    }

    /**
     * Hands control to the splash activity held in target so it goes on to the main screen.
     */
    public void goToMainActivity2() {
        ((ADBaseSplashActivity) this.target).goToMainActivity();
    }

    /**
     * Native ad click on a GdtNativeAdWrapper target, forwarded to notifyOnClickAd; exposure below
     * is forwarded to notifyOnShowAd in the same way.
     */
    @Override
    public void onADClicked() {
        ((GdtNativeAdWrapper) this.target).notifyOnClickAd();
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADExposed() {
        ((GdtNativeAdWrapper) this.target).notifyOnShowAd();
    }

    /**
     * Turns a loaded batch of native ads into NativeVideoItem wrappers and hands them to the
     * NativeListHolder callback in one SparseArray. Nothing is sent when the callback or list is
     * null, while an empty list still produces a call with an empty item list.
     */
    @Override
    public void onADLoaded(List list) {
        AdLogger.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
        NativeListHolder nativeListHolder = (NativeListHolder) this.target;
        if (nativeListHolder.callback != null && list != null) {
            SparseArray sparseArray = new SparseArray();
            ArrayList arrayList = new ArrayList(list.size());
            for (NativeUnifiedADData nativeUnifiedADData : (List<NativeUnifiedADData>) list) {
                NativeVideoItem nativeVideoItem = new NativeVideoItem();
                // Each item starts with isValid false; nothing in this method sets it.
                nativeVideoItem.isValid = false;
                // Each item gets its own type 22 handler targeting itself. 22 has no case in the
                // video callbacks, so that item's video events take their default branches, which
                // cast target to NativeVideoItem.
                nativeVideoItem.listener = new MultiTypeHandler(nativeVideoItem, 22);
                nativeVideoItem.adData = nativeUnifiedADData;
                arrayList.add(nativeVideoItem);
            }
            // The wrapper list goes under key 50015, next to two fixed entries, and the whole
            // array is passed to the callback as it is.
            sparseArray.put(50015, arrayList);
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            nativeListHolder.callback.apply(sparseArray);
        }
    }

    @Override
    public void onADStatusChanged() {
    }

    /**
     * Forwards a button position to the init callback in the GdtInitWrapper's config, in a
     * SparseArray first filled by i_2.n and then given the position under key 8095. Without a
     * config or a callback the click is dropped.
     */
    @Override
    public void onButtonClick(int position) {
        GdtInitWrapper gdtInitWrapper = (GdtInitWrapper) this.target;
        MediationInitConfig mediationInitConfig = gdtInitWrapper.config;
        if (mediationInitConfig != null) {
            if (mediationInitConfig.getInitCallback() != null) {
                SparseArray<Object> sparseArray = new SparseArray<>();
                i_2.n(8212, sparseArray, -99999987, -99999985, Void.class);
                sparseArray.put(8095, position);
                gdtInitWrapper.config.getInitCallback().apply(sparseArray);
            }
        }
    }

    /**
     * Upload failure for an ObaCallback target: only onFail is called, neither exception is passed
     * on, and a null target makes this do nothing.
     */
    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) request;
        ObaCallback obaCallback = (ObaCallback) this.target;
        if (obaCallback != null) {
            obaCallback.onFail();
        }
    }

    /**
     * The left title-bar button acts as the back key of the FileReceiveScanQrActivity1 target.
     */
    @Override
    public void onLeftClick(View view) {
        ((FileReceiveScanQrActivity1) this.target).onBackPressed();
    }

    /**
     * Logs the error and lets NativeListHolder.notifyError report it for the holder in target.
     */
    @Override
    public void onNoAD(AdError adError) {
        AdLogger.log("" + adError);
        NativeListHolder.notifyError((NativeListHolder) this.target, adError);
    }

    /**
     * Shared result handler for user-account requests, split by type: 10 for phone change, 11 for
     * phone login, 12 for account deletion and any other value for the VIP list. Each branch first
     * dismisses the fragment's dialog, so it closes on success and failure alike.
     */
    @Override
    public void onResult(int code, String msg, Object data) {
        switch (this.type) {
            // Type 10 reaches the fragment through the AdDeviceHelper's own target, then steps
            // back in that fragment's activity.
            case 10:
                User user = (User) data;
                AdDeviceHelper adDeviceHelper = (AdDeviceHelper) this.target;
                ((BaseModifyPhoneFragment) adDeviceHelper.target).dismissDialog();
                ((BaseModifyPhoneFragment) adDeviceHelper.target).getActivity().onBackPressed();
                return;
            case 11:
                User loggedInUser = (User) data;
                BasePhoneLoginFragment basePhoneLoginFragment = (BasePhoneLoginFragment) this.target;
                basePhoneLoginFragment.dismissDialog();
                // Login state follows only whether a user came back. A null user shows msg and
                // keeps the screen open; otherwise RESULT_OK is set before finish so the calling
                // screen sees success.
                BasePhoneLoginFragment.updateLoginState(basePhoneLoginFragment, loggedInUser != null);
                if (loggedInUser == null) {
                    ToastUtils.showShort(msg);
                    return;
                } else {
                    basePhoneLoginFragment.getActivity().setResult(Activity.RESULT_OK);
                    basePhoneLoginFragment.getActivity().finish();
                    return;
                }
            case 12:
                Boolean bool = (Boolean) data;
                BaseUserDelAccountFragment baseUserDelAccountFragment = (BaseUserDelAccountFragment) this.target;
                baseUserDelAccountFragment.dismissDialog();
                // Only an explicit true restarts the countdown and disables the button; null or
                // false shows msg instead.
                if (bool != null && bool) {
                    BaseUserDelAccountFragment.getCountdown(baseUserDelAccountFragment).restart();
                    BaseUserDelAccountFragment.getButton(baseUserDelAccountFragment).setEnabled(false);
                    return;
                }
                ToastUtils.showShort(msg);
                return;
            default:
                List list = (List) data;
                BaseVipCenterFragment baseVipCenterFragment = (BaseVipCenterFragment) this.target;
                baseVipCenterFragment.dismissDialog(500L);
                // A null or empty list shows msg, but the list, null included, is still handed to
                // the adapter when one exists.
                if (list == null || list.size() == 0) {
                    ToastUtils.showShort(msg);
                }
                if (BaseVipCenterFragment.getAdapter(baseVipCenterFragment) != null) {
                    BaseVipCenterFragment.getAdapter(baseVipCenterFragment).setNewInstance(list);
                    BaseVipCenterFragment.onListUpdated(baseVipCenterFragment);
                    return;
                }
                return;
        }
    }

    /**
     * Reward event for a RewardHolder target: the reward map is passed under key 50010 in a
     * SparseArray first filled by i_2.n; with no callback nothing is sent.
     */
    @Override
    public void onReward(Map map) {
        i_2.x("onReward map = ", map);
        RewardHolder rewardHolder = (RewardHolder) this.target;
        if (rewardHolder.callback != null) {
            SparseArray sparseArray = new SparseArray();
            i_2.n(60007, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(50010, map);
            rewardHolder.callback.apply(sparseArray);
        }
    }

    @Override
    public void onRightClick(View view) {
    }

    /**
     * Upload success: the ObaCallback gets the object key taken from the request, not from the
     * result; a null target skips the call.
     */
    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) request;
        PutObjectResult putObjectResult = (PutObjectResult) result;
        ObaCallback obaCallback = (ObaCallback) this.target;
        if (obaCallback != null) {
            obaCallback.onSuccess(putObjectRequest.getObjectKey());
        }
    }

    @Override
    public void onTitleClick(View view) {
    }

    /**
     * Types 17, 19 and 20 select a GdtRewardVideoWrapper (log only), a RewardVideoWrapper and a
     * FullScreenVideoWrapper. Any other type, such as the 22 set in onADLoaded, treats target as a
     * NativeVideoItem.
     */
    @Override
    public void onVideoClicked() {
        switch (this.type) {
            case 17:
                GdtRewardVideoWrapper gdtRewardVideoWrapper = (GdtRewardVideoWrapper) this.target;
                MediationApiLog.i(gdtRewardVideoWrapper.tag, "onVideoClicked");
                return;
            case 19:
                AdLogger.log("onVideoCompleted");
                ((RewardVideoWrapper) this.target).notifyClicked();
                return;
            case 20:
                AdLogger.log("onVideoCompleted");
                ((FullScreenVideoWrapper) this.target).notifyClicked();
                return;
            default:
                AdLogger.log("onVideoCompleted");
                ((NativeVideoItem) this.target).notifyClicked();
                return;
        }
    }

    /**
     * Same type split as onVideoClicked. Type 17 does nothing; the others build a SparseArray
     * through i_2.n with 60005 as its first argument and pass it to the wrapper's callback when
     * one is set.
     */
    @Override
    public void onVideoCompleted() {
        SparseArray sparseArray;
        switch (this.type) {
            case 17:
                break;
            case 19:
                AdLogger.log("onVideoCompleted");
                RewardVideoWrapper rewardVideoWrapper = (RewardVideoWrapper) this.target;
                if (rewardVideoWrapper.callback != null) {
                    sparseArray = new SparseArray();
                    i_2.n(60005, sparseArray, -99999987, -99999985, Void.class);
                    rewardVideoWrapper.callback.apply(sparseArray);
                }
                break;
            case 20:
                AdLogger.log("onVideoCompleted");
                FullScreenVideoWrapper fullScreenVideoWrapper = (FullScreenVideoWrapper) this.target;
                if (fullScreenVideoWrapper.callback != null) {
                    sparseArray = new SparseArray();
                    i_2.n(60005, sparseArray, -99999987, -99999985, Void.class);
                    fullScreenVideoWrapper.callback.apply(sparseArray);
                }
                return;
            default:
                AdLogger.log("onVideoCompleted");
                NativeVideoItem nativeVideoItem = (NativeVideoItem) this.target;
                if (nativeVideoItem.callback != null) {
                    sparseArray = new SparseArray();
                    i_2.n(60005, sparseArray, -99999987, -99999985, Void.class);
                    nativeVideoItem.callback.apply(sparseArray);
                }
                return;
        }
    }

    /**
     * Unlike the other video events, the SparseArray is filled directly: 60010 under -99999987,
     * Void.class under -99999985 and the error wrapped in VideoErrorInfo under 50006. Type 17
     * sends nothing.
     */
    @Override
    public void onVideoError(AdError adError) {
        SparseArray sparseArray;
        switch (this.type) {
            case 17:
                break;
            case 19:
                AdLogger.log("onVideoError adError = " + adError);
                RewardVideoWrapper rewardVideoWrapper = (RewardVideoWrapper) this.target;
                if (rewardVideoWrapper.callback != null) {
                    sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new VideoErrorInfo(adError));
                    rewardVideoWrapper.callback.apply(sparseArray);
                }
                break;
            case 20:
                AdLogger.log("onVideoError adError = " + adError);
                FullScreenVideoWrapper fullScreenVideoWrapper = (FullScreenVideoWrapper) this.target;
                if (fullScreenVideoWrapper.callback != null) {
                    sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new VideoErrorInfo(adError));
                    fullScreenVideoWrapper.callback.apply(sparseArray);
                }
                return;
            default:
                AdLogger.log("onVideoError adError = " + adError);
                NativeVideoItem nativeVideoItem = (NativeVideoItem) this.target;
                if (nativeVideoItem.callback != null) {
                    sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new VideoErrorInfo(adError));
                    nativeVideoItem.callback.apply(sparseArray);
                }
                return;
        }
    }

    /**
     * Only type 17 reacts, by logging to its wrapper's tag; onVideoLoaded, onVideoLoading,
     * onVideoReady and onVideoStop follow the same pattern with their own messages.
     */
    @Override
    public void onVideoInit() {
        switch (this.type) {
            case 17:
                GdtRewardVideoWrapper gdtRewardVideoWrapper = (GdtRewardVideoWrapper) this.target;
                MediationApiLog.i(gdtRewardVideoWrapper.tag, "onVideoInit: ");
                return;
            default:
                return;
        }
    }

    @Override
    public void onVideoLoaded(int i) {
        switch (this.type) {
            case 17:
                GdtRewardVideoWrapper gdtRewardVideoWrapper = (GdtRewardVideoWrapper) this.target;
                MediationApiLog.i(gdtRewardVideoWrapper.tag, "onVideoLoaded: ");
                return;
            default:
                return;
        }
    }

    @Override
    public void onVideoLoading() {
        switch (this.type) {
            case 17:
                GdtRewardVideoWrapper gdtRewardVideoWrapper = (GdtRewardVideoWrapper) this.target;
                MediationApiLog.i(gdtRewardVideoWrapper.tag, "onVideoLoading: ");
                return;
            default:
                return;
        }
    }

    /**
     * Same pattern as onVideoCompleted, with 60019 as the first argument to i_2.n.
     */
    @Override
    public void onVideoPause() {
        SparseArray sparseArray;
        switch (this.type) {
            case 17:
                break;
            case 19:
                AdLogger.log("onVideoPause");
                RewardVideoWrapper rewardVideoWrapper = (RewardVideoWrapper) this.target;
                if (rewardVideoWrapper.callback != null) {
                    sparseArray = new SparseArray();
                    i_2.n(60019, sparseArray, -99999987, -99999985, Void.class);
                    rewardVideoWrapper.callback.apply(sparseArray);
                }
                break;
            case 20:
                AdLogger.log("onVideoPause");
                FullScreenVideoWrapper fullScreenVideoWrapper = (FullScreenVideoWrapper) this.target;
                if (fullScreenVideoWrapper.callback != null) {
                    sparseArray = new SparseArray();
                    i_2.n(60019, sparseArray, -99999987, -99999985, Void.class);
                    fullScreenVideoWrapper.callback.apply(sparseArray);
                }
                return;
            default:
                AdLogger.log("onVideoPause");
                NativeVideoItem nativeVideoItem = (NativeVideoItem) this.target;
                if (nativeVideoItem.callback != null) {
                    sparseArray = new SparseArray();
                    i_2.n(60019, sparseArray, -99999987, -99999985, Void.class);
                    nativeVideoItem.callback.apply(sparseArray);
                }
                return;
        }
    }

    @Override
    public void onVideoReady() {
        switch (this.type) {
            case 17:
                GdtRewardVideoWrapper gdtRewardVideoWrapper = (GdtRewardVideoWrapper) this.target;
                MediationApiLog.i(gdtRewardVideoWrapper.tag, "onVideoReady");
                return;
            default:
                return;
        }
    }

    /**
     * Same pattern as onVideoCompleted, with 60020 as the first argument to i_2.n.
     */
    @Override
    public void onVideoResume() {
        SparseArray sparseArray;
        switch (this.type) {
            case 17:
                break;
            case 19:
                AdLogger.log("onVideoResume");
                RewardVideoWrapper rewardVideoWrapper = (RewardVideoWrapper) this.target;
                if (rewardVideoWrapper.callback != null) {
                    sparseArray = new SparseArray();
                    i_2.n(60020, sparseArray, -99999987, -99999985, Void.class);
                    rewardVideoWrapper.callback.apply(sparseArray);
                }
                break;
            case 20:
                AdLogger.log("onVideoResume");
                FullScreenVideoWrapper fullScreenVideoWrapper = (FullScreenVideoWrapper) this.target;
                if (fullScreenVideoWrapper.callback != null) {
                    sparseArray = new SparseArray();
                    i_2.n(60020, sparseArray, -99999987, -99999985, Void.class);
                    fullScreenVideoWrapper.callback.apply(sparseArray);
                }
                return;
            default:
                AdLogger.log("onVideoResume");
                NativeVideoItem nativeVideoItem = (NativeVideoItem) this.target;
                if (nativeVideoItem.callback != null) {
                    sparseArray = new SparseArray();
                    i_2.n(60020, sparseArray, -99999987, -99999985, Void.class);
                    nativeVideoItem.callback.apply(sparseArray);
                }
                return;
        }
    }

    /**
     * Type 17 only logs here; the other types send a SparseArray built through i_2.n with 60018 to
     * their wrapper's callback.
     */
    @Override
    public void onVideoStart() {
        SparseArray sparseArray;
        switch (this.type) {
            case 17:
                GdtRewardVideoWrapper gdtRewardVideoWrapper = (GdtRewardVideoWrapper) this.target;
                MediationApiLog.i(gdtRewardVideoWrapper.tag, "onVideoStart");
                return;
            case 19:
                AdLogger.log("onVideoStart");
                RewardVideoWrapper rewardVideoWrapper = (RewardVideoWrapper) this.target;
                if (rewardVideoWrapper.callback != null) {
                    sparseArray = new SparseArray();
                    i_2.n(60018, sparseArray, -99999987, -99999985, Void.class);
                    rewardVideoWrapper.callback.apply(sparseArray);
                }
                return;
            case 20:
                AdLogger.log("onVideoStart");
                FullScreenVideoWrapper fullScreenVideoWrapper = (FullScreenVideoWrapper) this.target;
                if (fullScreenVideoWrapper.callback != null) {
                    sparseArray = new SparseArray();
                    i_2.n(60018, sparseArray, -99999987, -99999985, Void.class);
                    fullScreenVideoWrapper.callback.apply(sparseArray);
                }
                return;
            default:
                AdLogger.log("onVideoStart");
                NativeVideoItem nativeVideoItem = (NativeVideoItem) this.target;
                if (nativeVideoItem.callback != null) {
                    sparseArray = new SparseArray();
                    i_2.n(60018, sparseArray, -99999987, -99999985, Void.class);
                    nativeVideoItem.callback.apply(sparseArray);
                }
                return;
        }
    }

    @Override
    public void onVideoStop() {
        switch (this.type) {
            case 17:
                GdtRewardVideoWrapper gdtRewardVideoWrapper = (GdtRewardVideoWrapper) this.target;
                MediationApiLog.i(gdtRewardVideoWrapper.tag, "onVideoStop");
                return;
            default:
                return;
        }
    }

    /**
     * Rebuilds a type 1 map from the shape toJsonString writes, an array of [key, value] arrays
     * read in order. A repeated key replaces the value but keeps its first position. A malformed
     * string is logged and leaves the entries read before the error, e.g. [["a","1"],5] keeps a=1.
     */
    public MultiTypeHandler(String jsonStr) {
        this.type = 1;
        this.target = new LinkedHashMap();
        try {
            // Text that is not a JSON array throws here, so the map stays empty.
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray arr = jsonArray.getJSONArray(i);
                ((LinkedHashMap<String, String>) this.target).put(arr.getString(0), arr.getString(1));
            }
        } catch (Throwable th) {
            ExceptionLogger.logError(th);
        }
    }

    /**
     * Sets target by type: 1 gives an empty LinkedHashMap for the JSON pair methods, 5 a
     * Reed-Solomon decoder over the Data Matrix 256 field for decodeQr, and 15 leaves target null.
     * Any other value, including the 0 from getInstance, gives the extension-to-MIME table read by
     * getMimeType.
     */
    public MultiTypeHandler(int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.target = new LinkedHashMap();
                return;
            case 5:
                this.target = new ReedSolomonDecoder(GenericGF.DATA_MATRIX_FIELD_256);
                return;
            case 15:
                return;
            default:
                // Each row is {extension with leading dot, MIME type}. Extensions are compared
                // after lowercasing, so rows must be lowercase to match, and a later row overrides
                // an earlier one for the same extension.
                this.target = new String[][]{new String[]{"", "video/3gpp"}, new String[]{".apk", "application/vnd.android.package-archive"}, new String[]{"", ""}, new String[]{".avi", "video/x-msvideo"}, new String[]{".bin", "application/octet-stream"}, new String[]{".bmp", "image/bmp"}, new String[]{"", "text/plain"}, new String[]{".class", "application/octet-stream"}, new String[]{".conf", "text/plain"}, new String[]{"", "text/plain"}, new String[]{".doc", "application/msword"}, new String[]{"", "application/octet-stream"}, new String[]{".gif", "image/gif"}, new String[]{".gtar", "application/x-gtar"}, new String[]{"", "application/x-gzip"}, new String[]{"", "text/plain"}, new String[]{"", "text/html"}, new String[]{".html", "text/html"}, new String[]{".jar", "application/java-archive"}, new String[]{".java", "text/plain"}, new String[]{".jpeg", "image/jpeg"}, new String[]{".jpg", "image/jpeg"}, new String[]{"", "application/x-javascript"}, new String[]{".log", "text/plain"}, new String[]{"", "audio/x-mpegurl"}, new String[]{"", "audio/mp4a-latm"}, new String[]{"", "audio/mp4a-latm"}, new String[]{"", "audio/mp4a-latm"}, new String[]{"", "video/vnd.mpegurl"}, new String[]{"", "video/x-m4v"}, new String[]{"", "video/quicktime"}, new String[]{"", "audio/x-mpeg"}, new String[]{"", "audio/x-mpeg"}, new String[]{"", "video/mp4"}, new String[]{"", "application/vnd.mpohun.certificate"}, new String[]{"", "video/mpeg"}, new String[]{".mpeg", "video/mpeg"}, new String[]{"", "video/mpeg"}, new String[]{"", "video/mp4"}, new String[]{".mpga", "audio/mpeg"}, new String[]{".msg", "application/vnd.ms-outlook"}, new String[]{".ogg", "audio/ogg"}, new String[]{".pdf", "application/pdf"}, new String[]{".png", "image/png"}, new String[]{"", "application/vnd.ms-powerpoint"}, new String[]{"", "application/vnd.ms-powerpoint"}, new String[]{".prop", "text/plain"}, new String[]{"", "application/x-rar-compressed"}, new String[]{"", "text/plain"}, new String[]{"", "audio/x-pn-realaudio"}, new String[]{"", "application/rtf"}, new String[]{"", "text/plain"}, new String[]{"", "application/x-tar"}, new String[]{"", "application/x-compressed"}, new String[]{".txt", "text/plain"}, new String[]{".wav", "audio/x-wav"}, new String[]{"", ""}, new String[]{"", ""}, new String[]{"", "application/vnd.ms-works"}, new String[]{".xml", "text/plain"}, new String[]{"", "application/x-compress"}, new String[]{".zip", "application/zip"}, new String[]{"", "*/*"}};
                return;
        }
    }
}
