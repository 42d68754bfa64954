// Stand-in for the stark file-transfer library's send-QR fragment; only its permission hook is
// called (from app.common.MultiTypeHandler).
package com.stark.file.transfer.base;

import androidx.fragment.app.Fragment;

public abstract class BaseSendShowQrFragment extends Fragment {

    /** Goes on with the screen once the needed permissions are granted. */
    public abstract void initAfterGetPermission();
}
