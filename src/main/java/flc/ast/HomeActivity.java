package flc.ast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.fragment.ApkFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MineFragment;
import flc.ast.fragment.RecordFragment;

import stark.common.core.base.BaseActivityWithTerms;

/**
 * The launcher screen: four tabs (home, APK, records, mine) kept as fragments that are shown and
 * hidden, and the edit bar that the records tab asks for through clickModify.
 */
public class HomeActivity extends BaseActivityWithTerms implements View.OnClickListener {

    /** Broadcast that a finished receive sends; the records tab then shows its receive page. */
    public static final String ACTION_SEND = "send";

    /**
     * The order home, APK, records, mine matches tabs, and the records tab is index 2 wherever it
     * is cast.
     */
    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    private View tabBar;
    private View editBar;
    private TextView selectAllView;
    private boolean allSelected;
    /**
     * -1 means no tab is shown yet, so the first showTab hides nothing.
     */
    private int current = -1;

    private final BroadcastReceiver receiveDoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a true "type" extra switches tabs. A missing or false extra is ignored.
            if (intent.getBooleanExtra("type", false)) {
                showTab(2);
                ((RecordFragment) fragments[2]).getReceiverPager();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tabs = new TextView[]{findViewById(R.id.tvTabHome), findViewById(R.id.tvTabApk),
                findViewById(R.id.tvTabRecord), findViewById(R.id.tvTabMine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        tabBar = findViewById(R.id.llTabs);
        editBar = findViewById(R.id.llEditBar);
        selectAllView = findViewById(R.id.tvEditSelectAll);
        selectAllView.setOnClickListener(this);
        findViewById(R.id.tvEditDelete).setOnClickListener(this);

        fragments[0] = new HomeFragment();
        fragments[1] = new ApkFragment();
        fragments[2] = new RecordFragment();
        fragments[3] = new MineFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // All four are added once and hidden, so switching tabs only shows and hides them and
            // each keeps its state.
            transaction.add(R.id.flContainer, fragment).hide(fragment);
        }
        // commitNow adds the fragments before showTab's own transaction runs.
        transaction.commitNow();
        showTab(0);

        IntentFilter filter = new IntentFilter(ACTION_SEND);
        // RECEIVER_NOT_EXPORTED exists from Android 13. With it, only broadcasts from this app
        // reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiveDoneReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiveDoneReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(receiveDoneReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvEditSelectAll) {
            // The bar keeps its own flag, and the records tab only learns of it through
            // hasSelectAll.
            allSelected = !allSelected;
            selectAllView.setSelected(allSelected);
            ((RecordFragment) fragments[2]).hasSelectAll(allSelected);
        } else if (id == R.id.tvEditDelete) {
            ((RecordFragment) fragments[2]).deleteRecord();
        } else {
            // Tabs are matched by identity with the clicked view.
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i] == v) {
                    showTab(i);
                }
            }
        }
    }

    /**
     * Shows the edit bar with select all and delete in place of the tab bar while the records tab
     * is in edit mode, and the tab bar again when it leaves it.
     */
    public void clickModify(boolean edit) {
        // Entering or leaving edit mode always clears select all.
        allSelected = false;
        selectAllView.setSelected(false);
        editBar.setVisibility(edit ? View.VISIBLE : View.GONE);
        tabBar.setVisibility(edit ? View.GONE : View.VISIBLE);
    }

    private void showTab(int index) {
        // Re-tapping the current tab does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // A receive can end while this screen is stopped under the scan screen; the tab is still
        // switched then, and the records tab reloads when it resumes.
        transaction.show(fragments[index]).commitNowAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            // Only the shown tab stays selected.
            tabs[i].setSelected(i == index);
        }
        current = index;
    }
}
