/*
 * Holds four untyped slots (context, values, settings, editor) whose contents depend on which
 * constructor or factory filled them, and each method casts those slots to the types it expects.
 * Built from a context and a name, it wraps one SharedPreferences file for reading, removing keys
 * and committing. Built by init, it becomes the shared instance that caches crash collectors per
 * crash type and fills report headers. Built with the four-argument constructor, it acts as a list
 * item click listener, a payment-order callback or a file-receiver starter. Calling a method meant
 * for another role casts a non-null slot to the wrong type and throws ClassCastException.
 */
package app.cache;

import com.blankj.utilcode.util.StringUtils;

import transfer.ReceiverRegistrar;
import transfer.FileReceiver;

import process.ProcessUtils;

import sender.EventSender;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.component.utils.pl;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.stark.file.transfer.base.BaseReceiveScanQrActivity;
import com.stark.usersys.lib.order.PayType;
import com.stark.usersys.lib.order.bean.OrderInfo;
import com.stark.usersyspay.lib.Purchaser;

import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.ImgAndVideoItemAdapter;
import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.databinding.ItemImgAndVideoBinding;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.retrofit.IReqRetCallback;

import crash.CrashCollector;
import crash.CrashConfig;

import monitor.AppInfoHolder;
import monitor.CrashType;

import netreceiver.NetChangeReceiver;
import battery.BatteryStats;

import report.EventParams;
import report.HeaderBuilder;

import media.MediaFileBean;
import app.common.MultiTypeHandler;

public final class DataHolder implements OnItemClickListener, INewReqRetCallback {
    /**
     * Stays null until the first init call and is assigned only there.
     */
    public static volatile DataHolder instance;
    public Object settings;
    public Object editor;
    public Object values;
    public Object context;

    /**
     * Stores the four slots exactly as passed; the click, payment and receiver methods each read
     * them under their own types, so the caller must pass the objects in the slots those methods
     * cast.
     */
    public DataHolder(Object context, Object values, Serializable settings, Object editor) {
        this.context = context;
        this.values = values;
        this.settings = settings;
        this.editor = editor;
    }

    /**
     * Builds the shared instance once: values becomes the collector cache, settings the
     * CrashConfig and editor the BatteryStats. Later calls do nothing once instance is set.
     */
    public static void init(Context context) {
        if (instance == null) {
            DataHolder dataHolder = new DataHolder();
            dataHolder.values = new HashMap<>();
            dataHolder.context = context;
            dataHolder.settings = new CrashConfig(context);
            BatteryStats batteryStats = new BatteryStats();
            try {
                // The receiver shares batteryStats and listens for battery-changed broadcasts; a
                // registration failure is swallowed so the holder is still created, only without
                // that listener.
                NetChangeReceiver receiver = new NetChangeReceiver(false, batteryStats, 5);
                context.registerReceiver(receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            } catch (Throwable th) {
            }
            dataHolder.editor = batteryStats;
            // Assigned only after every slot is filled, so a reader that sees a non-null instance
            // sees its fields set.
            instance = dataHolder;
        }
    }

    /**
     * Returns "" both when no preferences file was opened (null context at construction) and when
     * the key is missing or stored empty, so callers cannot tell these cases apart.
     */
    public String getString(String key) {
        String string;
        SharedPreferences sharedPreferences = (SharedPreferences) this.settings;
        return (sharedPreferences == null || StringUtils.isEmpty(string = sharedPreferences.getString(key, ""))) ? "" : string;
    }

    /**
     * Commits pending removals synchronously, then reopens the preferences file under the name
     * kept in values; this needs values to hold the String name set by the two-argument
     * constructor.
     */
    public void commitEdits() {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.editor;
        if (editor != null) {
            editor.commit();
        }
        if (this.settings != null) {
            Context context = (Context) this.context;
            if (context != null) {
                this.settings = context.getSharedPreferences((String) this.values, Context.MODE_PRIVATE);
            }
        }
    }

    /**
     * Queues a key removal, creating the editor on first use; nothing is written until commitEdits
     * runs.
     */
    public void removeKey(String key) {
        // Empty keys and the key "t" are never removed.
        if (StringUtils.isEmpty(key) || key.equals("t")) {
            return;
        }
        if (this.editor == null) {
            SharedPreferences sharedPreferences = (SharedPreferences) this.settings;
            if (sharedPreferences != null) {
                this.editor = sharedPreferences.edit();
            }
        }
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.editor;
        // Stays null when no preferences file is open, and then the removal is silently skipped.
        if (editor != null) {
            editor.remove(key);
        }
    }

    /**
     * Expects context to be a BaseReceiveScanQrActivity, values the network name and settings the
     * password.
     */
    public void unregisterAll() {
        BaseReceiveScanQrActivity baseReceiveScanQrActivity = (BaseReceiveScanQrActivity) this.context;
        Context applicationContext = baseReceiveScanQrActivity.getApplicationContext();
        FileReceiver reportBuilder = new FileReceiver(applicationContext);
        reportBuilder.ssid = (String) this.values;
        reportBuilder.password = (String) this.settings;
        // Gives the receiver 15 seconds.
        reportBuilder.timeoutMillis = 15000L;
        reportBuilder.callback = new MultiTypeHandler(this, 8);
        // Unregisters the receiver's three broadcast receivers before start, so a start on this
        // object begins with none of them registered.
        ReceiverRegistrar.unregisterReceiver(applicationContext, reportBuilder.wifiReceiver);
        ReceiverRegistrar.unregisterReceiver(applicationContext, reportBuilder.receiverHandler);
        ReceiverRegistrar.unregisterReceiver(applicationContext, reportBuilder.connectReceiver);
        reportBuilder.start(null);
    }

    /**
     * Adds common report fields and a JSON header to eventParams in place and returns the same
     * object; crash types without a collector leave it unchanged.
     */
    public EventParams fillEventHeader(CrashType crashType, EventParams eventParams) {
        // Collectors are created once per crash type and cached in the map
        CrashCollector crashCollector = (CrashCollector) ((HashMap) this.values).get(crashType);
        if (crashCollector == null) {
            BatteryStats batteryStats = (BatteryStats) this.editor;
            CrashConfig crashConfig = (CrashConfig) this.settings;
            Context context = (Context) this.context;
            // Each handled crash type maps to a fixed kind: JAVA to 0, ANR to 1, CUSTOM_JAVA to 2,
            // which selects the branch below.
            switch (crashType) {
                case JAVA:
                    crashCollector = new CrashCollector(CrashType.JAVA, context, crashConfig, batteryStats, 0);
                    break;
                case ANR:
                    crashCollector = new CrashCollector(CrashType.ANR, context, crashConfig, batteryStats, 1);
                    break;
                case CUSTOM_JAVA:
                    crashCollector = new CrashCollector(CrashType.CUSTOM_JAVA, context, crashConfig, batteryStats, 2);
                    break;
                // Any other crash type gets no collector, nothing is cached, and the params come
                // back as given.
                default:
                    break;
            }
            if (crashCollector != null) {
                ((HashMap) this.values).put(crashType, crashCollector);
            }
        }
        if (crashCollector != null) {
            // All three kinds call prepare first and build the same header; kind 0 adds version
            // fields before it, kind 1 adds the process name after it, and only kinds 0 and 1 pass
            // the result to EventSender.
            int i = crashCollector.kind;
            if (i == 0) {
                crashCollector.prepare(eventParams);
                // Fields put here are in place before the header and sender step; the version
                // fields below are copied only for keys present in the app info map.
                eventParams.put("app_count", 1);
                eventParams.put("magic_tag", "ss_app_log");
                Map appInfo = AppInfoHolder.provider.getAppInfo();
                if (appInfo.containsKey("app_version")) {
                    eventParams.put("crash_version", appInfo.get("app_version"));
                }
                if (appInfo.containsKey("version_name")) {
                    eventParams.put("app_version", appInfo.get("version_name"));
                }
                if (appInfo.containsKey("version_code")) {
                    try {
                        // A numeric string becomes an int, for example "105" gives 105; a value
                        // that does not parse, such as "1.0.5", is stored unchanged instead.
                        eventParams.put("crash_version_code", Integer.parseInt(appInfo.get("version_code").toString()));
                    } catch (Exception unused) {
                        eventParams.put("crash_version_code", appInfo.get("version_code"));
                    }
                }
                if (appInfo.containsKey("update_version_code")) {
                    try {
                        eventParams.put("crash_update_version_code", Integer.parseInt(appInfo.get("update_version_code").toString()));
                    } catch (Exception unused2) {
                        eventParams.put("crash_update_version_code", appInfo.get("update_version_code"));
                    }
                }
                HeaderBuilder headerBuilder = HeaderBuilder.create(crashCollector.context);
                headerBuilder.addParams(AppInfoHolder.provider.getAppInfo());
                String deviceId = AppInfoHolder.getConfig().getDeviceId();
                JSONObject header = headerBuilder.json;
                try {
                    // A JSONException here is passed to pl.xj and the header is still attached,
                    // only without device_id.
                    header.put("device_id", deviceId);
                } catch (JSONException e) {
                    pl.xj(e);
                }
                headerBuilder.addExtras(crashCollector.config.getExtraHeader());
                eventParams.put("header", headerBuilder.json);
                EventSender.attach(eventParams, headerBuilder, crashCollector.crashType);
            } else if (i == 1) {
                crashCollector.prepare(eventParams);
                HeaderBuilder headerBuilder = HeaderBuilder.create(crashCollector.context);
                headerBuilder.addParams(AppInfoHolder.provider.getAppInfo());
                String deviceId = AppInfoHolder.getConfig().getDeviceId();
                JSONObject header = headerBuilder.json;
                try {
                    header.put("device_id", deviceId);
                } catch (JSONException e) {
                    pl.xj(e);
                }
                headerBuilder.addExtras(crashCollector.config.getExtraHeader());
                eventParams.put("header", headerBuilder.json);
                // Only the ANR kind records the current process name.
                eventParams.put("process_name", ProcessUtils.getProcessName());
                EventSender.attach(eventParams, headerBuilder, crashCollector.crashType);
            } else {
                // Kind 2 (CUSTOM_JAVA) gets the header but is not passed to EventSender.
                crashCollector.prepare(eventParams);
                HeaderBuilder headerBuilder = HeaderBuilder.create(crashCollector.context);
                headerBuilder.addParams(AppInfoHolder.provider.getAppInfo());
                String deviceId = AppInfoHolder.getConfig().getDeviceId();
                JSONObject header = headerBuilder.json;
                try {
                    header.put("device_id", deviceId);
                } catch (JSONException e) {
                    pl.xj(e);
                }
                headerBuilder.addExtras(crashCollector.config.getExtraHeader());
                eventParams.put("header", headerBuilder.json);
            }
        }
        return eventParams;
    }

    /**
     * Expects values to be the item adapter, settings the group bean, editor the group's item
     * binding and context the album adapter.
     */
    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ImgAndVideoItemAdapter itemAdapter = (ImgAndVideoItemAdapter) this.values;
        boolean anySelected = false;
        // Flips the clicked item's selected flag, and the next step redraws only that row.
        if (itemAdapter.getItem(position).selected) {
            itemAdapter.getItem(position).selected = false;
        } else {
            itemAdapter.getItem(position).selected = true;
        }
        itemAdapter.notifyItemChanged(position);
        MyImgAndVideoBean myImgAndVideoBean = (MyImgAndVideoBean) this.settings;
        // The group starts as selected with the selected icon, then drops back to unselected as
        // soon as one file in its list is not selected; so the icon shows selected only when every
        // file is selected, and an empty list counts as selected.
        myImgAndVideoBean.setSelect(true);
        ImageView imageView = ((ItemImgAndVideoBinding) this.editor).ivSelect;
        imageView.setImageResource(R.drawable.ic_item_selected);
        for (MediaFileBean mediaFileBean : myImgAndVideoBean.getList()) {
            if (!mediaFileBean.selected) {
                myImgAndVideoBean.setSelect(false);
                imageView.setImageResource(R.drawable.ic_item_unselected);
            }
        }
        Iterator<MediaFileBean> it = myImgAndVideoBean.getList().iterator();
        while (true) {
            if (it.hasNext()) {
                if (it.next().selected) {
                    anySelected = true;
                    break;
                }
            } else {
                break;
            }
        }
        String path = itemAdapter.getItem(position).path;
        ((AlbumAdapter) this.context).listener.onSelectChanged();
    }

    /**
     * Receives the created order and hands it to the matching payment path; callback (values) may
     * be null.
     */
    @Override // stark.common.basic.retrofit.INewReqRetCallback
    public void onResult(int code, String msg, Object data) {
        OrderInfo orderInfo = (OrderInfo) data;
        IReqRetCallback callback = (IReqRetCallback) this.values;
        // No order means creation failed: the callback, if any, gets false with the server message
        // and Boolean.FALSE, and no payment starts.
        if (orderInfo == null) {
            if (callback != null) {
                callback.onResult(false, msg, Boolean.FALSE);
                return;
            }
            return;
        }
        Purchaser purchaser = (Purchaser) this.context;
        FragmentActivity fragmentActivity = (FragmentActivity) this.editor;
        PayType payType = (PayType) this.settings;
        // Without a pay type the order is paid through Alipay
        if (payType == null) {
            payType = PayType.ALIPAY;
        }
        // WECHAT and ALIPAY have dedicated paths; every other pay type goes to payByOther.
        if (payType == PayType.WECHAT) {
            Purchaser.payByWechat(purchaser, fragmentActivity, orderInfo, callback);
        } else if (payType == PayType.ALIPAY) {
            Purchaser.payByAlipay(purchaser, fragmentActivity, orderInfo, callback);
        } else {
            Purchaser.payByOther(purchaser, fragmentActivity, orderInfo, callback);
        }
    }

    /**
     * Opens a private preferences file under name, with values keeping that name so commitEdits
     * can reopen it; the editor is created lazily by removeKey.
     */
    public DataHolder(Context context, String name) {
        settings = null;
        editor = null;
        values = name;
        this.context = context;
        // With a null context, settings stays null, getString returns "" and removeKey does
        // nothing.
        if (context != null) {
            settings = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    /**
     * Leaves every slot null; init fills them after construction.
     */
    public DataHolder() {}
}
