// Stand-in for the stark account library's goods bean (the library is not served): one VIP
// product the account service sells.
package com.stark.usersys.lib.goods.bean;

public class GoodsBean {

    public final String id;
    public final String name;
    public final String price;

    public GoodsBean(String id, String name, String price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }
}
