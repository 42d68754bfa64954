// Stand-in for the stark account UI library's goods adapter (the library is not served): its rows
// are drawn by the project's ContactItemProvider in its goods branch (viewType 2).
package com.stark.usersysui.lib.vip;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.usersys.lib.goods.bean.GoodsBean;

import app.adapter.ContactItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Rows are GoodsBeans. The adapter is typed Object so that convert(holder, goods) below stays the
 * provider's helper and does not override the adapter's own convert, which asks the provider.
 */
public class BaseGoodsAdapter extends StkProviderMultiAdapter<Object> {

    public BaseGoodsAdapter() {
        addItemProvider(new ContactItemProvider(this, 2));
    }

    /** The row layout: the goods name over its price. */
    public int getLayoutId() {
        return android.R.layout.simple_list_item_2;
    }

    public void convert(BaseViewHolder holder, GoodsBean goods) {
        holder.setText(android.R.id.text1, goods.name);
        holder.setText(android.R.id.text2, goods.price);
    }
}
