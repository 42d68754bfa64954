package lookup;

import ad.gdt.nativead.GdtNativeAd;

import callback.SendProgressListener;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

import flc.ast.R;
import flc.ast.activity.VideoActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyImgAndVideoBean;

import media.MediaFileBean;

/**
 * One listener class for several screens; {@link #type} says which role an instance plays:
 * 4 the send dialog's listener (it holds the sender screen), 5 the video picker's listener for
 * files toggled inside a date row, 14 the event listener of a native ad (it holds the GdtNativeAd).
 */
public class GridSpanLookup implements SendProgressListener, AlbumAdapter.OnSelectChangedListener,
        NativeADEventListener {
    public final Object target;
    public final int type;

    public GridSpanLookup(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /**
     * Type 5: rebuilds the video picker's selection from the per-file flags, then its
     * select-all state and confirm label.
     */
    @Override
    public void onSelectChanged() {
        // Only the video picker's instance reacts here. The other types share this class for its
        // other interfaces.
        if (type != 5) {
            return;
        }
        VideoActivity activity = (VideoActivity) target;
        // The list is rebuilt from scratch, so entries from earlier calls never linger.
        activity.mVideoList.clear();
        boolean allSelected = true;
        for (MyImgAndVideoBean bean : VideoActivity.getAlbumAdapter(activity).getData()) {
            // Select-all follows each date row's own flag, not its files' flags. One unselected
            // row clears select-all; with no rows at all it stays true.
            if (!bean.isSelect()) {
                allSelected = false;
            }
            for (MediaFileBean file : bean.getList()) {
                if (file.selected) {
                    activity.mVideoList.add(file.path);
                }
            }
        }
        activity.mClickAll = !allSelected;
        activity.mDataBinding.ivSelectAll.setSelected(allSelected);
        // The label is the confirm text, then the count, then ")". For example, three selected
        // files end the label with "3)".
        activity.mDataBinding.tvConfirm.setText(activity.getString(R.string.img_confirm_choose)
                + activity.mVideoList.size() + ")");
    }

    /** Type 14: the ad was shown; the host is told. */
    @Override
    public void onADExposed() {
        // Exposures and clicks reach the host only for type 14.
        if (type == 14) {
            ((GdtNativeAd) target).notifyOnShowAd();
        }
    }

    /** Type 14: the ad was clicked; the host is told. */
    @Override
    public void onADClicked() {
        if (type == 14) {
            ((GdtNativeAd) target).notifyOnClickAd();
        }
    }

    /**
     * Every type ignores errors and status changes.
     */
    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADStatusChanged() {
    }
}
