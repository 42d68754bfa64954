// Stand-in for the stark pay library's purchaser and the billing behind it (the library is not
// served; billing is a service): the order is made through the account service, the project's
// DataHolder (its order callback) picks the pay method, and billing answers unpaid.
package com.stark.usersyspay.lib;

import androidx.fragment.app.FragmentActivity;

import app.cache.DataHolder;

import com.stark.usersys.lib.goods.bean.GoodsBean;
import com.stark.usersys.lib.order.PayType;
import com.stark.usersys.lib.order.bean.OrderInfo;
import com.stark.usersys.lib.user.UserManager;

import stark.common.basic.retrofit.IReqRetCallback;

public class Purchaser {

    private final UserManager userManager;
    private PayType lastChannel;

    public Purchaser(UserManager userManager) {
        this.userManager = userManager;
    }

    /** Buys the goods item, paid by payType (null: Alipay); the callback hears whether it was paid. */
    public void buy(FragmentActivity activity, GoodsBean goods, PayType payType, IReqRetCallback<Boolean> callback) {
        userManager.createOrder(goods, new DataHolder(this, callback, payType, activity));
    }

    /** The channel the last payment was asked through, or null. */
    public PayType getLastChannel() {
        return lastChannel;
    }

    public static void payByWechat(Purchaser purchaser, FragmentActivity activity, OrderInfo order,
                                   IReqRetCallback callback) {
        purchaser.pay(PayType.WECHAT, callback);
    }

    public static void payByAlipay(Purchaser purchaser, FragmentActivity activity, OrderInfo order,
                                   IReqRetCallback callback) {
        purchaser.pay(PayType.ALIPAY, callback);
    }

    public static void payByOther(Purchaser purchaser, FragmentActivity activity, OrderInfo order,
                                  IReqRetCallback callback) {
        purchaser.pay(PayType.OTHER, callback);
    }

    private void pay(PayType channel, IReqRetCallback callback) {
        lastChannel = channel;
        if (callback != null) {
            callback.onResult(false, "unpaid", Boolean.FALSE);
        }
    }
}
