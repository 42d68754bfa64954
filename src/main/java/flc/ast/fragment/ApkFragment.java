/*
 * Tab page for apk management. It lists AeExporter's exported apps and keeps the list in step
 * through AeExportListener callbacks: an added entry reloads the whole list, a deleted one removes
 * that item, and an empty image shows when the list is empty. Every onResume, or whenever the page
 * is shown again, it starts a background apk scan behind a loading dialog and refreshes the
 * collect count. The clock tab first scrolls the tab strip and swaps icons, and later taps open
 * CollectApkFileActivity; an item's more button opens a CirclePopup whose two entries go to
 * ApkItemClickListener. Static methods expose the popup, adapter and tab counters to other code.
 */
package flc.ast.fragment;

import popup.CirclePopup;

import app.ui.callback.ApkItemClickListener;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.apk.handlers.ApkFragmentClickListener;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeCollectManager;
import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.apkextract.lib.model.AeExportListener;
import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.R;
import flc.ast.activity.CollectApkFileActivity;
import flc.ast.activity.LocalApkFileActivity;
import flc.ast.adapter.ExportedAppAdapter;
import flc.ast.databinding.FragmentApkBinding;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class ApkFragment extends BaseNoModelFragment<FragmentApkBinding> implements AeExportListener {

    private ExportedAppAdapter mExportedAppAdapter;

    private CirclePopup mCirclePop;

    /**
     * Set to 1 in initView and to 0 on each clock tap; other code reads and changes it through
     * getOneCount and setOneCount.
     */
    private int mOneCount;
    /**
     * Counts clock taps: from 0 the first tap makes 1 and scrolls; the next makes 2, which is set
     * back to 1 and opens the collect screen, and every later tap does the same. resetTwoCount
     * returns it to 0, so the next tap scrolls again.
     */
    private int mTwoCount;

    private void checkToShowNoData() {
        // Does nothing until initView has built the adapter.
        if (mExportedAppAdapter == null) {
            return;
        }
        if (!CollectionUtils.isEmpty(mExportedAppAdapter.getData())) {
            mDataBinding.rvExportedApp.setVisibility(View.VISIBLE);
            mDataBinding.ivExportedEmpty.setVisibility(View.GONE);
        } else {
            mDataBinding.rvExportedApp.setVisibility(View.GONE);
            mDataBinding.ivExportedEmpty.setVisibility(View.VISIBLE);
        }
        // The empty image is set once more from the adapter's item count, which decides its final
        // visibility.
        mDataBinding.ivExportedEmpty.setVisibility(mExportedAppAdapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
    }

    public static CirclePopup getCirclePop(ApkFragment fragment) {
        return fragment.mCirclePop;
    }

    private void getCollectData() {
        List<String> collectPackageNames = AeCollectManager.getInstance().getCollectPackageNames();
        // For example, three collected packages show "3" followed by the apk_next_index string;
        // none shows the my_collect text.
        if (!CollectionUtils.isEmpty(collectPackageNames)) {
            mDataBinding.tvCollectCount.setText(collectPackageNames.size() + getString(R.string.apk_next_index));
        } else {
            mDataBinding.tvCollectCount.setText(R.string.my_collect);
        }
    }

    private void getLocalApkFile() {
        showDialog(getString(R.string.str_loading));
        // The scan runs through RxUtil with an ApkScanTask holding this fragment, after the
        // loading dialog is shown.
        RxUtil.create(new app.ui.callback.ApkScanTask(this));
    }

    public static ExportedAppAdapter getExportedAppAdapter(ApkFragment fragment) {
        return fragment.mExportedAppAdapter;
    }

    public static int getOneCount(ApkFragment fragment) {
        return fragment.mOneCount;
    }

    public static void setOneCount(ApkFragment fragment, int oneCount) {
        fragment.mOneCount = oneCount;
    }

    public static void resetTwoCount(ApkFragment fragment) {
        fragment.mTwoCount = 0;
    }

    @Override
    public void initData() {
        // Relies on the adapter built in initView and loads the exports that already exist when it
        // runs.
        AeExporter.getInstance().addListener(this);
        mExportedAppAdapter.setList(AeExporter.getInstance().getExportInfos());
        checkToShowNoData();
    }

    @Override
    public void initView() {
        mOneCount = 1;
        mTwoCount = 0;
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        // The installed tab gets its own handler, created with this fragment and the value 2.
        mDataBinding.flInstalledTab.setOnClickListener(new ApkFragmentClickListener(this, 2));
        mDataBinding.ivExportedAppClock.setOnClickListener(this);
        mDataBinding.rvExportedApp.setLayoutManager(new LinearLayoutManager(mContext));
        mExportedAppAdapter = new ExportedAppAdapter();
        mDataBinding.rvExportedApp.setAdapter(mExportedAppAdapter);
        mExportedAppAdapter.setOnItemClickListener(this);
        // ivExportedAppMore is the only item child view that reports clicks.
        mExportedAppAdapter.addChildClickViewIds(R.id.ivExportedAppMore);
        mExportedAppAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onAddExportInfo(AeExportInfo info) {
        mExportedAppAdapter.setList(AeExporter.getInstance().getExportInfos());
        checkToShowNoData();
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeated taps.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivExportedAppClock) {
            mOneCount = 0;
            mTwoCount++;
            if (mTwoCount == 2) {
                mTwoCount = 1;
                startActivity(CollectApkFileActivity.class);
            } else {
                // Scrolls by 240 converted through SizeUtils.dp2px before swapping the tab icons.
                mDataBinding.svApkTab.smoothScrollTo(SizeUtils.dp2px(240.0F), 0);
                mDataBinding.ivCollectTab.setImageResource(R.drawable.ic_home_tab_check);
                mDataBinding.ivInstalledTab.setImageResource(R.drawable.ic_home_tab_uncheck);
            }
            return;
        }
        // Any other view goes to the base class's click handling.
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the add button is handled here; it opens LocalApkFileActivity.
        if (v.getId() != R.id.ivExportedAppAdd) {
            return;
        }
        startActivity(LocalApkFileActivity.class);
    }

    @Override
    public void onDelExportInfo(AeExportInfo info) {
        // Only the deleted entry is removed, while an added one reloads the full list.
        mExportedAppAdapter.remove(info);
        checkToShowNoData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so AeExporter stops calling this fragment after it is destroyed.
        AeExporter.getInstance().delListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown again does the same rescan and count refresh as onResume.
        if (!hidden) {
            getLocalApkFile();
            getCollectData();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        if (v.getId() == R.id.ivExportedAppMore) {
            CirclePopup popup = new CirclePopup();
            // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT for both size fields.
            popup.width = -2;
            popup.height = -2;
            popup.dimAlpha = 0.7F;
            popup.applied = false;
            popup.context = getContext();
            popup.contentView = null;
            popup.dimAlpha = 0.0F;
            mCirclePop = popup;
            if (!popup.applied) {
                popup.applied = true;
            }
            // The popup window is built only if it does not exist yet; the anchor is the tapped
            // more button.
            if (popup.popupWindow == null) {
                popup.apply();
            }
            popup.anchorView = v;
            // dims the whole window behind the popup
            if (popup.getContentView() != null && popup.getContentView().getContext() != null && popup.getContentView().getContext() instanceof Activity) {
                ViewGroup rootView = (ViewGroup) ((Activity) popup.getContentView().getContext()).getWindow().getDecorView().getRootView();
                Drawable drawable = new ColorDrawable(-16777216);
                drawable.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
                drawable.setAlpha((int) (popup.dimAlpha * 255.0F));
                rootView.getOverlay().add(drawable);
            }
            // With width -2 the horizontal offset is 0 - (-2) = 2 pixels, and gravity 0 is
            // Gravity.NO_GRAVITY.
            PopupWindowCompat.showAsDropDown(popup.popupWindow, v, 0 - popup.width, 0, 0);
            mCirclePop.apply();
            TextView shareApkTv = null;
            if (mCirclePop.getContentView() != null) {
                shareApkTv = mCirclePop.getContentView().findViewById(R.id.tvShareApk);
            }
            TextView importApkTv = null;
            if (mCirclePop.getContentView() != null) {
                importApkTv = mCirclePop.getContentView().findViewById(R.id.tvImportApk);
            }
            // Both entries get the item's position; action 0 goes with the tvShareApk entry and 1
            // with tvImportApk.
            shareApkTv.setOnClickListener(new ApkItemClickListener(position, 0, this));
            importApkTv.setOnClickListener(new ApkItemClickListener(position, 1, this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescans and refreshes the collect count each time the page resumes.
        getLocalApkFile();
        getCollectData();
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_apk;
    }
}
