package callback;

import android.util.Log;

import com.stark.file.transfer.core.TransferableSendManager;

/**
 * Second send listener of SendProgressDialog: logs the send progress.
 */
public final class SendStateCallback implements TransferableSendManager.ISendListener {

    @Override
    public void onCompleteCount(int total, int completeCount) {
        // Logs only. e.g. three of ten done logs "onSend : 3/10".
        Log.i("fileTransfer", "onSend : " + completeCount + "/" + total);
    }
}
