// Stand-in for the stark account library's order bean (the library is not served): an order the
// account service made for one goods item.
package com.stark.usersys.lib.order.bean;

import com.stark.usersys.lib.goods.bean.GoodsBean;

public class OrderInfo {

    public final String orderNo;
    public final GoodsBean goods;

    public OrderInfo(String orderNo, GoodsBean goods) {
        this.orderNo = orderNo;
        this.goods = goods;
    }
}
