/*
 * Gives the APK tab typed access to its views, all final and all set by one positional
 * constructor. There are two tabs, each a FrameLayout paired with an ImageView indicator, and two
 * library event containers. A horizontally scrolling tab strip sits over one list, and two count
 * texts and an empty image complete the layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkHorizontalScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * The APK tab: the collect tab (ivExportedAppClock) and the installed tab with their indicators,
 * the two event containers, the exported list, the tab scroller, the installed and collect counts
 * and the empty view.
 */
public abstract class FragmentApkBinding extends ViewDataBinding {
    /**
     * The frame of the collect tab; it is paired with ivCollectTab as its indicator.
     */
    public final FrameLayout ivExportedAppClock;
    /**
     * The frame of the installed tab; it is paired with ivInstalledTab.
     */
    public final FrameLayout flInstalledTab;
    public final ImageView ivInstalledTab;
    public final ImageView ivCollectTab;
    public final StkRelativeLayout event1Container;
    public final StkRelativeLayout event5Container;
    /**
     * The single list on this tab.
     */
    public final StkRecycleView rvExportedApp;
    /**
     * A library horizontal scroller that holds the tab frames.
     */
    public final StkHorizontalScrollView svApkTab;
    /**
     * Count for the installed tab; tvCollectCount is the collect tab's count.
     */
    public final TextView tvAppCount;
    public final TextView tvCollectCount;
    public final ImageView ivExportedEmpty;

    /**
     * Several arguments share a type: two FrameLayouts, two ImageView indicators, two containers
     * and two count TextViews. Swapping either pair at a call site still compiles, for example
     * passing tvCollectCount where tvAppCount belongs would show the collect count on the
     * installed tab. Keep the order as declared.
     */
    public FragmentApkBinding(DataBindingComponent component, View root, FrameLayout ivExportedAppClock,
            FrameLayout flInstalledTab, ImageView ivInstalledTab, ImageView ivCollectTab,
            StkRelativeLayout event1Container, StkRelativeLayout event5Container, StkRecycleView rvExportedApp,
            StkHorizontalScrollView svApkTab, TextView tvAppCount, TextView tvCollectCount, ImageView ivExportedEmpty) {
        // Zero local fields, so the base class tracks no observables.
        super((Object) component, root, 0);
        this.ivExportedAppClock = ivExportedAppClock;
        this.flInstalledTab = flInstalledTab;
        this.ivInstalledTab = ivInstalledTab;
        this.ivCollectTab = ivCollectTab;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.rvExportedApp = rvExportedApp;
        this.svApkTab = svApkTab;
        this.tvAppCount = tvAppCount;
        this.tvCollectCount = tvCollectCount;
        this.ivExportedEmpty = ivExportedEmpty;
    }
}
