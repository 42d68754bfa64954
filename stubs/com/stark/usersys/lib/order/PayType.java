// Stand-in for the stark account library's pay types (the library is not served): the channel an
// order is paid through.
package com.stark.usersys.lib.order;

public enum PayType {
    WECHAT,
    ALIPAY,
    OTHER
}
