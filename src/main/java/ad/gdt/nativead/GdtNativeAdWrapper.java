/*
 * Adapts a GDT NativeUnifiedADData to the mediation native-ad interface: call turns the incoming
 * ValueSet into a SparseArray, and applyFunction dispatches on the integer code. Depending on
 * useAsyncCall, each action either calls the SDK object on the calling thread or is handed to
 * AdTaskExecutor, and queries wait at most 500 ms on a Future. bindNativeView wraps the
 * developer's views in a NativeAdContainer, binds CTA, click and creative views, attaches the
 * shared MediaView from getOrCreateMediaView, and installs an event listener. Codes with no value
 * of their own fall through to checkClassType for the requested class.
 */
package ad.gdt.nativead;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.R;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.LADI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import app.common.MultiTypeHandler;
import tasks.BindViewTask;

public final class GdtNativeAdWrapper extends MediationNativeAd {
    /**
     * Every direct SDK call in this class checks this for null first; the asynchronous paths hand
     * it off without checking.
     */
    public NativeUnifiedADData nativeAdData;
    /**
     * Set by code 8109 and read back by code 8120; volatile so a write made on one thread is seen
     * by reads on another.
     */
    public volatile boolean exposed;
    /**
     * Created lazily and reused by getOrCreateMediaView; bindNativeView binds it to the ad
     * whenever it is non-null.
     */
    public MediaView mediaView;
    /**
     * Passed unchanged to bindAdToView.
     */
    public FrameLayout.LayoutParams layoutParams;
    /**
     * When null, bindNativeView binds the media view with a freshly built default VideoOption.
     */
    public VideoOption videoOption;
    /**
     * When true, SDK work goes through AdTaskExecutor instead of the calling thread, and queries
     * block for at most 500 ms.
     */
    public boolean useAsyncCall;
    public MediaViewConfig mediaViewConfig;
    /**
     * Needed for the logo bitmap and the MediaView; without it, code 8267 falls back to
     * checkClassType and code 6164 returns null.
     */
    public Context context;

    /**
     * Reads its arguments from sparseArray by integer key. Branches that return no value,
     * including fire-and-forget actions and lookups that find no data, all end with the
     * checkClassType(cls) result.
     */
    @Override
    public final Object applyFunction(int v, SparseArray sparseArray, Class cls) {
        if (v == 8109) {
            exposed = true;
            // Posted to the main looper, so action 2 runs on the UI thread whatever thread made
            // the call.
            new Handler(Looper.getMainLooper()).post(new NativeAdActionRunnable(this, 2));
        } else if (v == 8121) {
            Integer readyStatus;
            if (useAsyncCall) {
                // Waits up to 500 ms. A timeout, an exception or a null result all become 4, so a
                // slow SDK gives the same code as invalid data.
                Future f = AdTaskExecutor.submit(new NativeAdReadyCallable(this));
                try {
                    readyStatus = (Integer) f.get(500, TimeUnit.MILLISECONDS);
                    if (readyStatus == null) {
                        readyStatus = 4;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    readyStatus = 4;
                }
            } else {
                LADI ladi = nativeAdData;
                // Example: non-null data whose isValid() is true gives 2; null or invalid data
                // gives 4.
                readyStatus = ladi != null && ladi.isValid() ? 2 : 4;
            }
            // The raw code is handed to isReadyStatusForProto2 together with the original
            // arguments and the requested class.
            return isReadyStatusForProto2(readyStatus, sparseArray, cls);
        } else if (v == 8120) {
            return Boolean.valueOf(exposed);
        } else if (v == 8147) {
            if (useAsyncCall) {
                Future f = AdTaskExecutor.submit(new NativeAdDataCallable(this));
                try {
                    // On timeout or failure the stack trace is printed and the branch returns
                    // null, the same as getRequestId when there is no id.
                    return (String) f.get(500, TimeUnit.MILLISECONDS);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                return getRequestId();
            }
            return null;
        } else if (v == 8148) {
            if (useAsyncCall) {
                // Asynchronous actions are posted and not awaited, so the branch returns the
                // fallback at once. The direct path silently skips when nativeAdData is null; the
                // same pattern holds for the next four codes.
                AdTaskExecutor.post(new NativeAdActionRunnable(this, 0));
            } else if (nativeAdData != null) {
                nativeAdData.resume();
            }
        } else if (v == 8149) {
            if (useAsyncCall) {
                AdTaskExecutor.post(new NativeAdActionRunnable(this, 1));
            } else if (nativeAdData != null) {
                nativeAdData.pauseVideo();
            }
        } else if (v == 8191) {
            if (useAsyncCall) {
                AdTaskExecutor.post(new NativeAdActionRunnable(this, 3));
            } else if (nativeAdData != null) {
                nativeAdData.pauseAppDownload();
            }
        } else if (v == 8192) {
            if (useAsyncCall) {
                AdTaskExecutor.post(new NativeAdActionRunnable(this, 4));
            } else if (nativeAdData != null) {
                nativeAdData.resumeAppDownload();
            }
        } else if (v == 8194) {
            if (useAsyncCall) {
                AdTaskExecutor.post(new NativeAdActionRunnable(this, 6));
            } else if (nativeAdData != null) {
                nativeAdData.negativeFeedback();
            }
        } else if (v == 8142) {
            // Checked before either path, so no win is sent without ad data; any exception from
            // dispatch or from the SDK is swallowed.
            if (nativeAdData != null) {
                try {
                    if (useAsyncCall) {
                        AdTaskExecutor.execute(new NativeAdActionRunnable(this, 5));
                    } else {
                        // getCpm() is truncated by the int cast, so a cpm of 15.7 is sent as 15.
                        nativeAdData.sendWinNotification((int) getCpm());
                    }
                } catch (Exception ignored) {
                }
            }
        } else if (v == 8144) {
            // Loss details arrive as a Map under key 8006; a missing or non-Map value gives null,
            // and then nothing is sent.
            final Map biddingLoss = MediationValueUtil.objectValue(sparseArray.get(8006), Map.class, null);
            if (biddingLoss != null && nativeAdData != null) {
                try {
                    // The winning price sent on the direct path is always 0.
                    int winPrice = 0;
                    int loseReason = BiddingUtils.parseLoseReason(biddingLoss.get("bidding_lose_reason"));
                    // A parsed reason of -1 suppresses the notification on both paths.
                    if (loseReason != -1) {
                        if (useAsyncCall) {
                            AdTaskExecutor.execute(new LossNotifyTask(loseReason, 2, this));
                        } else {
                            nativeAdData.sendLossNotification(winPrice, loseReason, null);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        } else if (v == 8159) {
            // Every input is read with a null default, so missing keys reach the binder as null.
            Activity activity = MediationValueUtil.objectValue(sparseArray.get(20033), Activity.class, null);
            ViewGroup viewGroup = MediationValueUtil.objectValue(sparseArray.get(8067), ViewGroup.class, null);
            List list = MediationValueUtil.objectValue(sparseArray.get(8068), List.class, null);
            List list2 = MediationValueUtil.objectValue(sparseArray.get(8069), List.class, null);
            List list3 = MediationValueUtil.objectValue(sparseArray.get(8070), List.class, null);
            Object functionObj = MediationValueUtil.objectValue(sparseArray.get(8071), Object.class, null);

            if (useAsyncCall) {
                // The asynchronous path passes the raw function object to BindViewTask; the direct
                // path converts it to a MediationViewBinder first.
                AdTaskExecutor.post(new BindViewTask(this, activity, viewGroup, list, list2, list3, functionObj, 2));
            } else {
                MediationViewBinder viewBinder = BiddingUtils.toViewBinder(AdnAdapterBridgeWrapper.covertToFunction(functionObj));
                bindNativeView(activity, viewGroup, list, list2, list3, viewBinder);
            }
        } else if (v == 8193) {
            // Starts at 1, the value mapAppStatus gives without ad data, and stays 1 on timeout,
            // failure or a null result.
            int mappedAppStatus = 1;
            if (useAsyncCall) {
                Future f = AdTaskExecutor.submit(new NativeAdStateCallable(this));
                try {
                    Integer status = (Integer) f.get(500, TimeUnit.MILLISECONDS);
                    if (status != null) {
                        mappedAppStatus = status;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mappedAppStatus = mapAppStatus();
            }
            return mappedAppStatus;
        } else if (v == 8267) {
            if (context != null) {
                // Decodes the bundled logo drawable on every call; no bitmap is cached.
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.tt_gdt_logo);
            }
        } else if (v == 8268) {
            if (nativeAdData != null) {
                // The duration is cast to double, so the boxed result is a Double.
                return (double) nativeAdData.getVideoDuration();
            }
        } else if (v == 6164) {
            if (context != null) {
                return getOrCreateMediaView();
            }
            return null;
        }
        return MediationValueUtil.checkClassType(cls);
    }

    public GdtNativeAdWrapper(
            MediationAdLoaderBaseFunction baseFunction,
            Function dataHandler) {
        super(baseFunction, dataHandler);
    }

    /**
     * Converts the ValueSet to a SparseArray and casts the result to T without a check, so a
     * mismatched type only fails where the caller uses the value.
     */
    @Override
    public <T> T call(int v, ValueSet value, Class<T> cls) {
        return (T) applyFunction(v, AdnAdapterValueSetBuilder.converToSparseArray(value), cls);
    }

    /**
     * Returns one shared MediaView per wrapper, created with MATCH_PARENT size on first use. It is
     * detached from any current parent on every call, because Android refuses to add a view that
     * already has a parent. Without a context it returns null.
     */
    public final MediaView getOrCreateMediaView() {
        if (context != null) {
            if (mediaView == null) {
                mediaView = new MediaView(context);
                mediaView.setLayoutParams(new ViewGroup.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (mediaView != null && mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            return mediaView;
        }
        return null;
    }

    /**
     * A null context is replaced by viewGroup's own context. Views from clickFilterViewList are
     * appended to creativeViewList, which changes the caller's list, or to a new list when that is
     * null. Because only the first child is checked, repeated binds on the same viewGroup reuse
     * one NativeAdContainer.
     */
    public final void bindNativeView(Context context, ViewGroup viewGroup, List clickViewList,
                                List creativeViewList, List clickFilterViewList, MediationViewBinder viewBinder) {
        if (clickFilterViewList != null) {
            if (creativeViewList == null) {
                creativeViewList = new ArrayList();
            }
            creativeViewList.addAll(clickFilterViewList);
        }

        // For server bidding, the bid eCPM is set to the ad's own reported eCPM before binding.
        if (isServerBidding() && nativeAdData != null) {
            nativeAdData.setBidECPM(nativeAdData.getECPM());
        }

        if (nativeAdData != null) {
            if (context == null) {
                context = viewGroup.getContext();
            }

            NativeAdContainer mMediaEventContainer;
            if (viewGroup.getChildCount() == 0 || !(viewGroup.getChildAt(0) instanceof NativeAdContainer)) {
                // Wrap the developer's views in a new container the SDK can track
                mMediaEventContainer = new NativeAdContainer(context);
                mMediaEventContainer.setTag(R.id.tt_mediation_gdt_developer_view_root_tag_key, "tt_gdt_developer_view_root");
                // Always takes child 0, because each removal shifts the remaining children down.
                // Each moved view is tagged so that a later bind keeps it.
                while (viewGroup.getChildCount() > 0) {
                    View view = viewGroup.getChildAt(0);
                    view.setTag(R.id.tt_mediation_gdt_developer_view_tag_key, "tt_gdt_developer_view");
                    viewGroup.removeViewInLayout(view);
                    mMediaEventContainer.addView(view, view.getLayoutParams());
                }
                viewGroup.removeAllViews();
                viewGroup.addView(mMediaEventContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                // Reuse the existing container, dropping every child not tagged as a developer view
                mMediaEventContainer = (NativeAdContainer) viewGroup.getChildAt(0);
                for (int i = 0; i < mMediaEventContainer.getChildCount(); i++) {
                    View v = mMediaEventContainer.getChildAt(i);
                    if (v != null) {
                        Object o = v.getTag(R.id.tt_mediation_gdt_developer_view_tag_key);
                        // Any child without the exact developer tag string is removed; i-- stops
                        // the loop from skipping the child that shifts into slot i.
                        if (o == null || !(o instanceof String) || !((String) o).equals("tt_gdt_developer_view")) {
                            mMediaEventContainer.removeView(v);
                            i--;
                        }
                    }
                }
            }

            if (viewBinder != null) {
                FrameLayout fl = viewGroup.findViewById(viewBinder.mediaViewId);
                // The media view is placed only when a view with mediaViewId is found and
                // getImageMode() returns 5. Otherwise mediaView may stay null, and no media view
                // is bound below.
                if (fl != null && getImageMode() == 5) {
                    MediaView mediaView = getOrCreateMediaView();
                    fl.removeAllViews();
                    fl.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

                // With a binder, only the single view found by callToActionId is bound as a CTA
                // view, and only when the ad has CTA text.
                if (!TextUtils.isEmpty(nativeAdData.getCTAText())) {
                    View tvBtn = viewGroup.findViewById(viewBinder.callToActionId);
                    ArrayList<View> tvBtnList = new ArrayList<>();
                    tvBtnList.add(tvBtn);
                    nativeAdData.bindCTAViews(tvBtnList);
                }
            } else {
                // Without a binder, the whole creative list, including any appended click-filter
                // views, is bound as CTA views.
                if (creativeViewList != null && !TextUtils.isEmpty(nativeAdData.getCTAText())) {
                    nativeAdData.bindCTAViews(creativeViewList);
                }
            }

            // The SDK binds to the container built or reused above, together with the click and
            // creative lists.
            nativeAdData.bindAdToView(context, mMediaEventContainer, layoutParams, clickViewList, creativeViewList);

            if (mediaView != null) {
                // mediaView may also exist from an earlier 6164 request, so it is bound here even
                // when the binder path did not place it.
                nativeAdData.bindMediaView(mediaView, videoOption == null ?
                        new VideoOption.Builder().build() : videoOption, mediaViewConfig);
            }

            // The listener is set only after all views are bound, and it receives this wrapper.
            nativeAdData.setNativeAdEventListener(new MultiTypeHandler(this, 16));
        }
    }

    // Translates the GDT app status flags into the mediation download status codes
    public final int mapAppStatus() {
        // Only exact values match: appStatus 4 maps to 2 and 64 maps to 7, while a combined value
        // such as 12, or any value not listed, stays 1. Without ad data the result is also 1.
        if (nativeAdData != null) {
            int appStatus = nativeAdData.getAppStatus();

            int mappedAppStatus = 1;
            if (appStatus == 0) {
                mappedAppStatus = 0;
            } else if (appStatus == 1) {
                mappedAppStatus = 6;
            } else if (appStatus == 2) {
                mappedAppStatus = 8;
            } else if (appStatus == 4) {
                mappedAppStatus = 2;
            } else if (appStatus == 8) {
                mappedAppStatus = 5;
            } else if (appStatus == 16) {
                mappedAppStatus = 4;
            } else if (appStatus == 32) {
                mappedAppStatus = 3;
            } else if (appStatus == 64) {
                mappedAppStatus = 7;
            }

            return mappedAppStatus;
        }
        return 1;
    }

    /**
     * Returns the string form of request_id from the ad's extra-info map. Null data, a missing
     * key, or any Throwable, such as one from a null map, gives null.
     */
    public final String getRequestId() {
        try {
            if (nativeAdData != null) {
                Object object = nativeAdData.getExtraInfo().get("request_id");
                if (object != null) {
                    return object.toString();
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
