// Stand-in for the stark account UI library's VIP center (the library is not served): it asks the
// account service for the goods on sale; the answer goes to the project's MultiTypeHandler (any
// type other than 10 to 12; 13 here), which fills the goods list.
package com.stark.usersysui.lib.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.MultiTypeHandler;

import com.stark.usersys.lib.user.UserManager;
import com.stark.usersysui.lib.base.BaseUserSysFragment;

public class BaseVipCenterFragment extends BaseUserSysFragment {

    public TextView emptyView;
    public RecyclerView goodsList;
    private final BaseGoodsAdapter adapter = new BaseGoodsAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = newColumn();
        emptyView = new TextView(requireContext());
        emptyView.setText("No goods for sale");
        column.addView(emptyView);
        goodsList = new RecyclerView(requireContext());
        goodsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        goodsList.setAdapter(adapter);
        column.addView(goodsList);
        return column;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        showDialog("Loading…");
        UserManager.getInstance().getGoodsList(new MultiTypeHandler(this, 13));
    }

    public static BaseGoodsAdapter getAdapter(BaseVipCenterFragment fragment) {
        return fragment.adapter;
    }

    /** Shows the empty hint only while there are no goods. */
    public static void onListUpdated(BaseVipCenterFragment fragment) {
        fragment.emptyView.setVisibility(fragment.adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
