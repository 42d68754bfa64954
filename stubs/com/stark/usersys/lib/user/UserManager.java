// Stand-in for the stark account library's user manager and the account server behind it
// (sign-in and account are services): accounts, the SMS codes sent, the goods for sale and the
// orders are kept in memory, and every request is answered at once on the caller's thread.
// Result codes: 0 success, 1 refused, -1 server not reachable (data then null).
package com.stark.usersys.lib.user;

import androidx.lifecycle.LifecycleOwner;

import com.stark.usersys.lib.goods.bean.GoodsBean;
import com.stark.usersys.lib.order.bean.OrderInfo;
import com.stark.usersys.lib.user.bean.User;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stark.common.basic.retrofit.INewReqRetCallback;

public class UserManager {

    private static UserManager instance;

    private final Map<String, User> accounts = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final List<GoodsBean> goods = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private User user;
    private boolean reachable = true;
    private int orderCount;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /** Starts over as a fresh, reachable server with no accounts, goods or orders. */
    public void reset() {
        accounts.clear();
        sentCodes.clear();
        goods.clear();
        user = null;
        reachable = true;
        orderCount = 0;
    }

    /** The signed-in user, or null. */
    public User getUser() {
        return user;
    }

    public void logout() {
        user = null;
    }

    /** Set by a test to make the server unreachable. */
    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    /** Puts a goods item on sale. */
    public void addGoods(GoodsBean item) {
        goods.add(item);
    }

    /** The last code sent to the phone: what its SMS shows. */
    public String readSms(String phone) {
        return sentCodes.get(phone);
    }

    /** Sends a six-digit code to the phone; answers whether it was sent. */
    public void sendCode(String phone, INewReqRetCallback<Boolean> callback) {
        if (!reachable) {
            callback.onResult(-1, "server not reachable", null);
            return;
        }
        if (phone == null || phone.isEmpty()) {
            callback.onResult(1, "enter the phone number", false);
            return;
        }
        sentCodes.put(phone, String.format(Locale.US, "%06d", random.nextInt(1000000)));
        callback.onResult(0, "code sent", true);
    }

    /** Signs in with the code last sent to the phone; answers the user or null. */
    public void loginByPhone(String phone, String code, INewReqRetCallback<User> callback) {
        String refusal = checkCode(phone, code);
        if (refusal != null) {
            callback.onResult(reachable ? 1 : -1, refusal, null);
            return;
        }
        User account = accounts.get(phone);
        if (account == null) {
            account = new User();
            account.phone = phone;
            accounts.put(phone, account);
        }
        user = account.copy();
        callback.onResult(0, "signed in", user);
    }

    /** Moves the signed-in account to a new phone, checked with the code sent to it. */
    public void modifyPhone(String phone, String code, INewReqRetCallback<User> callback) {
        String refusal = user == null ? "not signed in" : checkCode(phone, code);
        if (refusal != null) {
            callback.onResult(reachable ? 1 : -1, refusal, null);
            return;
        }
        accounts.remove(user.phone);
        user.phone = phone;
        accounts.put(phone, user.copy());
        callback.onResult(0, "phone changed", user);
    }

    /** Saves the profile of the signed-in user; answers whether it was saved. */
    public void updateUserInfo(LifecycleOwner owner, User newUser, INewReqRetCallback<Boolean> callback) {
        if (!reachable) {
            callback.onResult(-1, "server not reachable", null);
            return;
        }
        if (user == null || !user.phone.equals(newUser.phone)) {
            callback.onResult(1, "not signed in", false);
            return;
        }
        user = newUser.copy();
        accounts.put(user.phone, user.copy());
        callback.onResult(0, "saved", true);
    }

    /** Answers the goods on sale. */
    public void getGoodsList(INewReqRetCallback<List<GoodsBean>> callback) {
        if (!reachable) {
            callback.onResult(-1, "server not reachable", null);
            return;
        }
        callback.onResult(0, "", new ArrayList<>(goods));
    }

    /** Makes an order for the signed-in user; answers it, or null. */
    public void createOrder(GoodsBean item, INewReqRetCallback<OrderInfo> callback) {
        if (!reachable) {
            callback.onResult(-1, "server not reachable", null);
            return;
        }
        if (user == null) {
            callback.onResult(1, "not signed in", null);
            return;
        }
        if (item == null || !goods.contains(item)) {
            callback.onResult(1, "no such goods", null);
            return;
        }
        orderCount++;
        callback.onResult(0, "", new OrderInfo("order-" + orderCount, item));
    }

    private String checkCode(String phone, String code) {
        if (!reachable) {
            return "server not reachable";
        }
        if (code == null || !code.equals(sentCodes.get(phone))) {
            return "wrong verification code";
        }
        sentCodes.remove(phone);
        return null;
    }
}
