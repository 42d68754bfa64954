package app.device;

import callback.ReceiveProgressListener;

import flc.ast.R;
import flc.ast.activity.PictureActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyImgAndVideoBean;

import media.MediaFileBean;

/**
 * One listener class for several screens; {@link #type} says which role an instance plays:
 * 5 the receive dialog's listener (it holds the scan screen), 6 the picture picker's listener
 * for files toggled inside a date row, 10 the holder of the account phone-change screen
 * (MultiTypeHandler type 10 reads its target).
 */
public class AdDeviceHelper implements ReceiveProgressListener, AlbumAdapter.OnSelectChangedListener {
    public final Object target;
    public final int type;

    public AdDeviceHelper(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /**
     * Type 6: rebuilds the picture picker's selection from the per-file flags, then its
     * select-all state and send label.
     */
    @Override
    public void onSelectChanged() {
        // The other roles share this listener interface but have nothing to rebuild here.
        if (type != 6) {
            return;
        }
        PictureActivity activity = (PictureActivity) target;
        // The list is cleared and rebuilt from the flags, so it never keeps a file that was
        // unselected.
        activity.mSelPicList.clear();
        boolean allSelected = true;
        for (MyImgAndVideoBean bean : PictureActivity.getAlbumAdapter(activity).getData()) {
            // Select-all follows the row flags, while the send list follows the per-file flags. An
            // empty album counts as all selected.
            if (!bean.isSelect()) {
                allSelected = false;
            }
            for (MediaFileBean file : bean.getList()) {
                if (file.selected) {
                    activity.mSelPicList.add(file.path);
                }
            }
        }
        activity.mClickAll = !allSelected;
        activity.mDataBinding.ivSelectAll.setSelected(allSelected);
        // The label is the prefix, the count and a closing bracket: three files give prefix +
        // "3)".
        activity.mDataBinding.tvSend.setText(activity.getString(R.string.send_label_prefix) + activity.mSelPicList.size() + ")");
    }
}
