package util;

import app.ui.callback.ApkItemClickListener;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.fragment.ApkFragment;

import java.io.File;

/**
 * The confirm button of a confirm dialog. Type 6 (the only kind the app creates) shares the
 * exported APK file at the popup listener's position in the APK tab.
 */
public final class ConfirmListener implements OnConfirmListener {
    public final Object target;
    public final int type;

    public ConfirmListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onConfirm() {
        // Any other type does nothing.
        if (type == 6) {
            // target must be an ApkItemClickListener whose holder is the ApkFragment. Anything
            // else throws ClassCastException.
            ApkItemClickListener listener = (ApkItemClickListener) target;
            ApkFragment fragment = (ApkFragment) listener.holder;
            // position is looked up at confirm time, so it indexes the adapter's list as it stands
            // then.
            AeExportInfo info = ApkFragment.getExportedAppAdapter(fragment).getItem(listener.position);
            AeUtil.shareApkFile(new File(info.exportFilePath));
        }
    }
}
