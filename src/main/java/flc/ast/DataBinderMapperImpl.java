/*
 * Turns a layout resource id into its binding object: getDataBinder switches on the id, finds each
 * listed view inside the inflated root through find, and passes them to that layout's binding
 * constructor by position. The array overload ends in the same switch, so a layout missing from it
 * yields null there too. getLayoutId goes the other way, from a bound root's tag back to the
 * layout id, by reflection on R.layout.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.*;

/**
 * Layout id to binding: creates each layout's binding with the views that its layout holds,
 * found by id, in the order of the binding's fields.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Each view is searched only under v, so an id such as ivAppSelectAll or tvAppSend can be
     * shared by several layouts. An id missing from the inflated root gives a null field, not an
     * error here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View v, int layoutId) {
        // The arguments after c and v must match the binding constructor's parameters in order:
        // for activity_app the six finds line up with ivAppSelectAll, tvAppSelectAll, rvApp,
        // ivAppBack, ivAppEmpty, tvAppSend. Swapping two views of the same type still compiles and
        // binds the wrong view.
        switch (layoutId) {
            // layouts of the start, home and mine screens
            case R.layout.fragment_mine:
                // Only the two rows tvAbout and tvContactUs are bound.
                return new FragmentMineBinding(c, v, find(v, R.id.tvAbout), find(v, R.id.tvContactUs));
            case R.layout.activity_contact_us:
                // Built from the root alone, with no views looked up by id.
                return new ActivityContactUsBindingImpl(c, v, 0);
            // layouts of the send pickers
            case R.layout.fragment_home:
                // Eleven views, here in alphabetical order of id: the five ll rows first, then the
                // tv texts, with tvReceive among the count texts.
                return new FragmentHomeBindingImpl(c, v, find(v, R.id.llApp), find(v, R.id.llAudio),
                        find(v, R.id.llContact), find(v, R.id.llImage), find(v, R.id.llVideo),
                        find(v, R.id.tvAppCount), find(v, R.id.tvAudioCount), find(v, R.id.tvContactCount),
                        find(v, R.id.tvImageCount), find(v, R.id.tvReceive), find(v, R.id.tvVideoCount));
            case R.layout.activity_app:
                return new ActivityAppBindingImpl(c, v, find(v, R.id.ivAppSelectAll), find(v, R.id.tvAppSelectAll),
                        find(v, R.id.rvApp), find(v, R.id.ivAppBack), find(v, R.id.ivAppEmpty), find(v, R.id.tvAppSend));
            case R.layout.activity_audio:
                // Reuses the select-all, back and send ids of activity_app; each is found inside
                // this layout's own root.
                return new ActivityAudioBindingImpl(c, v, find(v, R.id.ivAppSelectAll), find(v, R.id.tvAppSelectAll),
                        find(v, R.id.rvAudio), find(v, R.id.ivAppBack), find(v, R.id.tvAudioEmpty), find(v, R.id.tvAppSend));
            case R.layout.activity_picture:
                return new ActivityPictureBindingImpl(c, v, find(v, R.id.ivSelectAll), find(v, R.id.tv_select_all),
                        find(v, R.id.rvAlbum), find(v, R.id.ivBack), find(v, R.id.tvPictureEmpty), find(v, R.id.tv_send));
            case R.layout.activity_video:
                // Seven views, including event1Container, the container that receives the event
                // view.
                return new ActivityVideoBindingImpl(c, v, find(v, R.id.ivSelectAll), find(v, R.id.tvFinishChooseVideo),
                        find(v, R.id.event1Container), find(v, R.id.rvVideo), find(v, R.id.ivBack),
                        find(v, R.id.tvVideoEmpty), find(v, R.id.tvDialogConfirm));
            case R.layout.activity_contact:
                return new ActivityContactBindingImpl(c, v, find(v, R.id.ivSelectAll), find(v, R.id.btnSelectAll),
                        find(v, R.id.eventContainer), find(v, R.id.rvContact), find(v, R.id.layoutNormal),
                        find(v, R.id.tvContactEmpty), find(v, R.id.tvSend));
            // The row that AlbumAdapter fills: its select icon, the inner grid of files and the
            // date.
            case R.layout.item_img_and_video:
                return new ItemImgAndVideoBindingImpl(c, v, find(v, R.id.ivSelect), find(v, R.id.rvImgList),
                        find(v, R.id.tvDate));
            case R.layout.item_rv_app_style:
                return new ItemRvAppStyleBindingImpl(c, v, find(v, R.id.ivIcon), find(v, R.id.ivSelect),
                        find(v, R.id.tvName), find(v, R.id.tvPackage), find(v, R.id.tvSize), find(v, R.id.viewLine));
            case R.layout.item_rv_choose_audio_style:
                return new ItemRvChooseAudioStyleBindingImpl(c, v, find(v, R.id.ivAudioSelect),
                        find(v, R.id.tvAudioName), find(v, R.id.tvAudioSize));
            // layouts of the transfer screens
            case R.layout.activity_file_send_show_qr:
                return new ActivityFileSendShowQrBindingImpl(c, v, find(v, R.id.ivQrCode), find(v, R.id.ivBack),
                        find(v, R.id.tvDeviceName), find(v, R.id.tvFileSize), find(v, R.id.tvSpendTime));
            case R.layout.activity_file_scan_qr:
                // Like activity_contact_us, built from the root with no views looked up.
                return new ActivityFileScanQrBindingImpl(c, v, 0);
            case R.layout.dialog_progress_style:
                // The progress dialog binds just its seek bar and its title.
                return new DialogProgressStyleBindingImpl(c, v, find(v, R.id.sbProgress), find(v, R.id.tvProgressTitle));
            // layouts of the records tab
            case R.layout.fragment_record:
                return new FragmentRecordBindingImpl(c, v, find(v, R.id.editView), find(v, R.id.event1Container),
                        find(v, R.id.event5Container), find(v, R.id.rvRecord), find(v, R.id.rvTab),
                        find(v, R.id.cancelView), find(v, R.id.emptyView));
            case R.layout.item_rv_record_style:
                return new ItemRvRecordStyleBindingImpl(c, v, find(v, R.id.rvRecordChild), find(v, R.id.tvRecordDesc),
                        find(v, R.id.tvRecordTime));
            case R.layout.item_rv_tab_style:
                return new ItemRvTabStyleBindingImpl(c, v, find(v, R.id.tvTab));
            case R.layout.item_rv_img_style:
                return new ItemRvImgStyleBindingImpl(c, v, find(v, R.id.ivRecordImg), find(v, R.id.ivRecordSelect),
                        find(v, R.id.llRecordDuration), find(v, R.id.tvRecordDuration));
            case R.layout.item_rv_child_app_style:
                return new ItemRvChildAppStyleBindingImpl(c, v, find(v, R.id.ivChildAppIcon),
                        find(v, R.id.ivChildAppSelect), find(v, R.id.tvChildAppName), find(v, R.id.tvChildAppPath),
                        find(v, R.id.tvChildAppSize), find(v, R.id.viewChildAppLine));
            case R.layout.item_rv_child_audio_style:
                return new ItemRvChildAudioStyleBindingImpl(c, v, find(v, R.id.ivChildAudioSelect),
                        find(v, R.id.tvChildAudioName), find(v, R.id.tvChildAudioSize));
            // layouts of the APK screens
            case R.layout.fragment_apk:
                return new FragmentApkBindingImpl(c, v, find(v, R.id.ivExportedAppClock), find(v, R.id.flInstalledTab),
                        find(v, R.id.ivInstalledTab), find(v, R.id.ivCollectTab), find(v, R.id.event1Container),
                        find(v, R.id.event5Container), find(v, R.id.rvExportedApp), find(v, R.id.svApkTab),
                        find(v, R.id.tvAppCount), find(v, R.id.tvCollectCount), find(v, R.id.ivExportedEmpty));
            case R.layout.item_rv_out_put_app_style:
                return new ItemRvOutPutAppStyleBindingImpl(c, v, find(v, R.id.ivExportedAppIcon),
                        find(v, R.id.tvExportedAppName), find(v, R.id.tvExportedAppPath), find(v, R.id.tvExportedAppSize));
            case R.layout.activity_local_apk_file:
                return new ActivityLocalApkFileBindingImpl(c, v, find(v, R.id.rvLocalApk), find(v, R.id.ivBack),
                        find(v, R.id.tvLocalApkEmpty));
            case R.layout.activity_collect_apk_file:
                // Nine views; btn_edit_entry and tv_action keep underscore ids while the rest use
                // camel case, so each must be written as the layout declares it.
                return new ActivityCollectApkFileBindingImpl(c, v, find(v, R.id.btn_edit_entry), find(v, R.id.layoutEmpty),
                        find(v, R.id.ivSelectAll), find(v, R.id.btnSelectAll), find(v, R.id.layoutEditBottom),
                        find(v, R.id.rvApk), find(v, R.id.layoutNormal), find(v, R.id.layoutEdit), find(v, R.id.tv_action));
            case R.layout.item_rv_apk_style:
                return new ItemRvApkStyleBindingImpl(c, v, find(v, R.id.ivApkIcon), find(v, R.id.ivApkSelect),
                        find(v, R.id.tvApkPath), find(v, R.id.tvApkName), find(v, R.id.tvApkSize));
            case R.layout.dialog_app_detail_style:
                // The app detail dialog has eleven views, passed in the order its constructor
                // lists them: the five ll action rows sit between the icon and the tv texts.
                return new DialogAppDetailStyleBindingImpl(c, v, find(v, R.id.llCollect), find(v, R.id.ivAppDetailIcon),
                        find(v, R.id.llCopy), find(v, R.id.llInstall), find(v, R.id.llMarket), find(v, R.id.llShare),
                        find(v, R.id.tvCopyName), find(v, R.id.tvCopyPath), find(v, R.id.tvAppDetailName),
                        find(v, R.id.tvAppDetailSize), find(v, R.id.tvAppDetailTime));
            case R.layout.dialog_delete_style:
                // The delete dialog binds only its cancel and confirm icons.
                return new DialogDeleteStyleBindingImpl(c, v, find(v, R.id.ivDeleteCancel), find(v, R.id.ivDeleteConfirm));
            default:
                // A layout id not listed above has no binding, and null is returned.
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
        // Only the first root is used: for views {a, b} the binding is built from a alone. A null
        // or empty array gives null, the same as an unknown layout.
        return views == null || views.length == 0 ? null : getDataBinder(c, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A bound layout's root carries the tag "layout/<name>_0" (DataBindingUtil.bind reads it).
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
            // Rejects a null tag, a tag without the prefix, or one whose last underscore falls
            // inside the prefix: "layout/x" has no '_' at all (index -1), so it gives 0, the value
            // for no layout.
            return 0;
        }
        try {
            // The name runs from just after the 7-character prefix up to the last underscore, so
            // underscores inside the name are kept: "layout/activity_app_0" gives "activity_app",
            // and getInt(null) reads that static field of R.layout.
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            // An unknown name throws NoSuchFieldException, a ReflectiveOperationException, and
            // maps to 0; "layout/_0" passes the check above but has an empty name, so it ends
            // here.
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR id is given a name; every id yields null.
        return null;
    }

    /** The view of the given id inside a layout's root, typed as its binding field. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        // The cast is unchecked, so a view whose type differs from the binding field fails with
        // ClassCastException at the constructor call in getDataBinder, not here. A missing id
        // returns null.
        return (T) root.findViewById(id);
    }
}
