/*
 * Shows the mine tab's two entries and opens an activity for whichever one is tapped. Both entries
 * get a DispatchClickListener built from this fragment and the same number. The static
 * onViewClicked method maps the clicked view's id to the contact us screen or the library's
 * default about screen.
 */
package flc.ast.fragment;

import android.view.View;

import com.stark.more.about.DefAboutActivity;

import app.dispatch.DispatchClickListener;

import flc.ast.R;
import flc.ast.activity.ContactUsActivity;
import flc.ast.databinding.FragmentMineBinding;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The mine tab: contact us and about.
 */
public class MineFragment extends BaseNoModelFragment<FragmentMineBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // Both entries use identical listener arguments, so the tapped view's id is all that
        // distinguishes them.
        mDataBinding.tvContactUs.setOnClickListener(new DispatchClickListener(this, 3));
        mDataBinding.tvAbout.setOnClickListener(new DispatchClickListener(this, 3));
    }

    /**
     * Empty: the tab loads no data.
     */
    @Override
    public void initData() {
    }

    /**
     * Static, taking the fragment as an argument; any other id opens nothing.
     */
    public static void onViewClicked(MineFragment fragment, View v) {
        int id = v.getId();
        if (id == R.id.tvContactUs) {
            fragment.startActivity(ContactUsActivity.class);
        } else if (id == R.id.tvAbout) {
            fragment.startActivity(DefAboutActivity.class);
        }
    }
}
