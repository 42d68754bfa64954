/*
 * On first load, shows a loading dialog and starts five count jobs, one per category, each given
 * this fragment. The clickable category entries and the receive button are wired to this fragment.
 * Clicks are then routed by view id: storage-backed pickers, contacts and receive go through a
 * permission request with a matching explanation string. The app list instead opens straight away.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import app.ui.callback.HomeAppCountCallback;
import app.ui.callback.HomeAudioCountCallback;
import app.ui.callback.HomeContactCountCallback;
import app.ui.callback.HomeImageLoadCallback;
import app.ui.callback.HomeVideoLoadCallback;
import app.ui.callback.OpenAudioCallback;
import app.ui.callback.OpenContactCallback;
import app.ui.callback.OpenFileScanQrCallback;
import app.ui.callback.OpenPictureCallback;
import app.ui.callback.OpenVideoCallback;

import flc.ast.R;
import flc.ast.activity.AppActivity;
import flc.ast.databinding.FragmentHomeBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * The home tab: how many pictures, videos, audio files, contacts and installed apps the phone
 * has, each opening its picker once its permission is granted, and the receive button.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // Each view gets the fragment itself as its listener, so every tap lands in
        // onClickCallback.
        mDataBinding.llImage.setOnClickListener(this);
        mDataBinding.llVideo.setOnClickListener(this);
        mDataBinding.llAudio.setOnClickListener(this);
        mDataBinding.llContact.setOnClickListener(this);
        mDataBinding.llApp.setOnClickListener(this);
        mDataBinding.tvReceive.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The loading dialog is raised before any count job starts, so it covers the whole loading
        // phase.
        showDialog(getString(R.string.loading));
        // Each RxUtil.create call takes a callback that receives this fragment, so results can
        // reach the fragment's views.
        RxUtil.create(new HomeImageLoadCallback(this));
        RxUtil.create(new HomeVideoLoadCallback(this));
        RxUtil.create(new HomeAudioCountCallback(this));
        RxUtil.create(new HomeContactCountCallback(this));
        RxUtil.create(new HomeAppCountCallback(this));
    }

    @Override
    public void onClickCallback(View v) {
        // Routing is by id only; a view with any other id does nothing.
        int id = v.getId();
        if (id == R.id.llImage) {
            // Pictures, videos and audio all ask for READ_EXTERNAL_STORAGE with the same storage
            // description.
            request(new OpenPictureCallback(this), R.string.home_storage_desc,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        } else if (id == R.id.llVideo) {
            request(new OpenVideoCallback(this), R.string.home_storage_desc,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        } else if (id == R.id.llAudio) {
            request(new OpenAudioCallback(this), R.string.home_storage_desc,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        } else if (id == R.id.llContact) {
            // Contacts need READ_CONTACTS and show their own description.
            request(new OpenContactCallback(this), R.string.home_contact_desc,
                    Manifest.permission.READ_CONTACTS);
        } else if (id == R.id.llApp) {
            // Installed apps are listed without any runtime permission, so AppActivity is opened
            // directly.
            startActivity(AppActivity.class);
        } else if (id == R.id.tvReceive) {
            // Receiving asks for two permissions in one request, CAMERA and
            // WRITE_EXTERNAL_STORAGE, under one camera description.
            request(new OpenFileScanQrCallback(this), R.string.home_camera_desc,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Builds one StkPermissionHelper chain: the permissions, then the explanation text resolved
     * from descId, then the callback, and request starts it; the varargs let one helper serve both
     * single- and two-permission cases.
     */
    private void request(StkPermissionHelper.ACallback callback, int descId, String... permissions) {
        StkPermissionHelper.permission(permissions)
                .reqPermissionDesc(getString(descId))
                .callback(callback)
                .request();
    }
}
