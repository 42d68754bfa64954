/*
 * Adapts a unified native ad to the mediation layer: call() converts the incoming ValueSet to a
 * SparseArray and applyFunction dispatches on the numeric method id. Each operation either calls
 * the SDK object directly or, when inMainThread is set, wraps the call in a task for
 * AdTaskExecutor. Queries that need a result wait up to 500 ms on a Future and fall back to a
 * default. bindView moves the developer's views into a NativeAdContainer and registers click and
 * CTA views, using the shared MediaView from createMediaView when getImageMode() is 5. Destroying
 * sets the volatile destroyed flag at once and posts the SDK cleanup to the main looper.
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
import android.view.ViewTreeObserver;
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
import lookup.GridSpanLookup;
import observer.ViewLayoutListener;
import tasks.BindViewTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class GdtNativeAd extends MediationNativeAd {

    /**
     * Null until an ad is set; the direct call paths check it, so calls made before then do
     * nothing or report not ready.
     */
    public NativeUnifiedADData nativeAd;

    /**
     * Volatile, so a status query on another thread sees the value written by destroy without
     * locking.
     */
    public volatile boolean destroyed;

    /** 视频播放参数 */
    public VideoOption videoOption;

    /** When set, calls into the SDK are dispatched through AdTaskExecutor. */
    public boolean inMainThread;

    /**
     * Needed to create the MediaView and to decode the logo; both branches return null or the
     * default while it is unset.
     */
    public Context context;

    /**
     * Built lazily once and reused across binds; createMediaView detaches it from any earlier
     * parent before handing it out.
     */
    public MediaView mediaView;

    public GdtNativeAdListener listener;

    public GdtNativeAd(MediationAdLoaderBaseFunction adLoader, Function serverParameterGetter) {
        super(adLoader, serverParameterGetter);
    }

    /**
     * The result of applyFunction is cast to T unchecked, so a mismatched returnType fails only
     * where the caller uses the value.
     */
    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> returnType) {
        return (T) applyFunction(method, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), returnType);
    }

    @Override
    public final Object applyFunction(int method, SparseArray valueSet, Class returnType) {
        if (method == 8159) {
            // bind the ad to the developer's views
            Activity activity = MediationValueUtil.objectValue(valueSet.get(20033), Activity.class, null);
            ViewGroup adContainer = MediationValueUtil.objectValue(valueSet.get(8067), ViewGroup.class, null);
            List creativeViews = MediationValueUtil.objectValue(valueSet.get(8068), List.class, null);
            List clickViews = MediationValueUtil.objectValue(valueSet.get(8069), List.class, null);
            List extraClickViews = MediationValueUtil.objectValue(valueSet.get(8070), List.class, null);
            Object viewBinderObj = MediationValueUtil.objectValue(valueSet.get(8071),  Object.class,null);

            // On the direct path the raw binder object is converted to a MediationViewBinder here;
            // the task path receives the unconverted object instead.
            if (!inMainThread) {
                bindView(activity, adContainer, creativeViews, clickViews, extraClickViews, BiddingUtils.toViewBinder(AdnAdapterBridgeWrapper.covertToFunction(viewBinderObj)));
            } else {
                BindViewTask bindViewRunnable = new BindViewTask(this, activity, adContainer, creativeViews, clickViews, extraClickViews, viewBinderObj, 1);
                AdTaskExecutor.runTask(bindViewRunnable);
            }
        } else if (method == 8149) {
            // The branches for 8149, 8148, 8191, 8192 and 8194 share one shape: call the SDK
            // directly behind a null check, or run a NativeAdRunnable with a distinct action code.
            if (!inMainThread) {
                if (nativeAd != null) {
                    nativeAd.pauseVideo();
                }
            } else {
                NativeAdRunnable nativeAdRunnable = new NativeAdRunnable(this, 1);
                AdTaskExecutor.runTask(nativeAdRunnable);
            }
        } else if (method == 8148) {
            if (!inMainThread) {
                if (nativeAd != null) {
                    nativeAd.resume();
                }
            } else {
                NativeAdRunnable nativeAdRunnable = new NativeAdRunnable(this, 0);
                AdTaskExecutor.runTask(nativeAdRunnable);
            }

        } else if (method == 8121) {
            // 2: ready, 4: not ready
            Integer isready = 4;
            // On the dispatch path the check runs through ReadyStatusCallable and this thread
            // blocks for at most 500 ms; a timeout, interruption, SDK error or null result all
            // yield 4, so a slow SDK reports not ready instead of stalling the caller.
            if (inMainThread) {
                Future<Integer> future = AdTaskExecutor.submitTask(new ReadyStatusCallable(this));
                try {
                    isready = future.get(500, TimeUnit.MILLISECONDS);
                    if (isready == null) {
                        isready = 4;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isready = 4;
                }
            } else {
                isready = (nativeAd != null && nativeAd.isValid()) ? 2 : 4;
            }
            Object ret = isReadyStatusForProto2(isready, valueSet, returnType);
            return ret;
        } else if (method == 8191) {
            if (!inMainThread) {
                if (nativeAd != null) {
                    nativeAd.pauseAppDownload();
                }
            } else {
                NativeAdRunnable nativeAdRunnable = new NativeAdRunnable(this, 3);
                AdTaskExecutor.runTask(nativeAdRunnable);
            }
        } else if (method == 8192) {
            if (!inMainThread) {
                if (nativeAd != null) {
                    nativeAd.resumeAppDownload();
                }
            } else {
                NativeAdRunnable nativeAdRunnable = new NativeAdRunnable(this, 4);
                AdTaskExecutor.runTask(nativeAdRunnable);
            }
        } else if (method == 8120) {
            // Answers from the flag alone without touching the SDK, so it still works after
            // destroy.
            return destroyed;
        } else if (method == 8109) {
            // The flag is set synchronously before posting, so a status query made right after
            // this sees true even though the SDK cleanup on the main thread has not run yet.
            destroyed = true;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new NativeAdRunnable(this, 2));
        } else if (method == 6164) {
            // Without a context this returns null explicitly rather than the default from
            // checkClassType.
            if (context != null) {
                return createMediaView();
            }
            return null;
        } else if (method == 8267) {
            // Without a context this branch falls through to the default return at the end.
            if(context != null) {
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.tt_gdt_logo);
            }
        } else if (method == 8147) {
            if (!inMainThread) {
                return getRequestId();
            } else {
                // The request id is read on the executor; a timeout after 500 ms or any failure is
                // printed and null is returned.
                Future<String> future = AdTaskExecutor.submitTask(new RequestIdCallable(this));
                try {
                    return future.get(500, TimeUnit.MILLISECONDS);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return null;
            }
        } else if (method == 8144) {
            Map<String,Object> lossNotificationInfo = MediationValueUtil.objectValue(
                    valueSet.get(8006),Map.class,null);
            if (lossNotificationInfo != null && nativeAd != null) {
                try {
                    // When toInt yields -1 no notification is sent; otherwise the first and third
                    // SDK arguments are fixed at 0 and null, and any exception is swallowed.
                    int lossReason = BiddingUtils.toInt(lossNotificationInfo.get("bidding_lose_reason"));
                    if(lossReason != -1) {
                        if(!inMainThread) {
                            nativeAd.sendLossNotification(0, lossReason, null);
                        } else {
                            LossNotifyTask lossNotifyTask = new LossNotifyTask(lossReason, 1, this);
                            AdTaskExecutor.postTask(lossNotifyTask);
                        }
                    }
                } catch (Exception e) {
                }
            }
        } else if (method == 8142) {
            if (nativeAd != null) {
                try {
                    if(!inMainThread) {
                        // The int cast truncates the cpm toward zero, for example 12.9 becomes 12;
                        // exceptions from the SDK are swallowed.
                        nativeAd.sendWinNotification((int)getCpm());
                    } else {
                        AdTaskExecutor.postTask(new NativeAdRunnable(this, 5));
                    }
                } catch (Exception e) {
                }
            }
        } else if (method == 8194) {
            if (!inMainThread) {
                if (nativeAd != null) {
                    nativeAd.negativeFeedback();
                }
            } else {
                NativeAdRunnable runnable = new NativeAdRunnable(this, 6);
                AdTaskExecutor.runTask(runnable);
            }

        }
        // Every branch that does not return earlier ends here and returns whatever checkClassType
        // gives for the requested type.
        return MediationValueUtil.checkClassType(returnType);
    }
    
    /**
     * Returns the single cached MediaView, creating it on first use at match-parent size with a
     * global layout listener; later calls only detach it from its current parent so the caller can
     * add it again. Returns null while context is null.
     */
    public final MediaView createMediaView() {
        if(context != null) {
            if(mediaView == null) {
                mediaView = new MediaView(context);
                mediaView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));


                ViewTreeObserver vto = mediaView.getViewTreeObserver();
                if(vto != null) {


                    vto.addOnGlobalLayoutListener(new ViewLayoutListener(this, 1));
                }
            }
            if( mediaView != null){

                // Detaching is required because adding a view that still has a parent throws
                // IllegalStateException.
                if(mediaView.getParent() !=null)
                    ((ViewGroup)mediaView.getParent()).removeView(mediaView);
            }


            return mediaView;
        }
        return null;
    }


    public final void bindView(Context context, ViewGroup container, List creativeViews, List clickViews, List extraClickViews, MediationViewBinder viewBinder) {
        // Extras are appended to the caller's own clickViews list, or to a new list when it is
        // null; for example 2 click views and 1 extra register 3 click views.
        if(extraClickViews != null) {
            if(clickViews == null) {
                clickViews = new ArrayList();
            }
            clickViews.addAll(extraClickViews);
        }
        // Under server bidding the bid price is set to the ad's own eCPM before binding.
        if(isServerBidding() && nativeAd != null) {
            nativeAd.setBidECPM(nativeAd.getECPM());
        }

        if (nativeAd != null) {
            // container is dereferenced here and below, so it must not be null even when a context
            // is given.
            Context c = context == null ? container.getContext() : context;

            NativeAdContainer nativeAdContainer = null;
            //支开发者没有设计adContainer
            if (container.getChildCount() == 0 || !(container.getChildAt(0) instanceof NativeAdContainer)) {
                // Wrapping path: every existing child is tagged as a developer view and moved into
                // a new NativeAdContainer, which then becomes the container's only child at full
                // size; the root tag marks the wrapper.
                nativeAdContainer = new NativeAdContainer(c);
                nativeAdContainer.setTag(R.id.tt_mediation_gdt_developer_view_root_tag_key, "tt_gdt_developer_view_root");

                while (container.getChildCount() > 0) {
                    View v = container.getChildAt(0);
                    v.setTag(R.id.tt_mediation_gdt_developer_view_tag_key, "tt_gdt_developer_view");
                    // The child is removed from the container before addView because a view can
                    // have only one parent.
                    container.removeViewInLayout(v);
                    nativeAdContainer.addView(v, v.getLayoutParams());
                }
                container.removeAllViews();
                container.addView(nativeAdContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                //otherwise, reuse the existing adContainer and remove every child not tagged tt_gdt_developer_view
                nativeAdContainer = (NativeAdContainer) container.getChildAt(0);
                // Reuse path: i advances only when a child is kept, because a removal shifts the
                // next child into index i. Example: children [dev, other, dev] end as [dev, dev]
                // after i goes 0 to 1, the removal at 1, then i goes 1 to 2.
                int i = 0;
                while(i < nativeAdContainer.getChildCount()) {
                    View childAt = nativeAdContainer.getChildAt(i);
                    if(childAt != null) {
                        Object tag = childAt.getTag(R.id.tt_mediation_gdt_developer_view_tag_key);
                        if(tag != null){
                            if( (tag instanceof String) && ((String) tag).equals("tt_gdt_developer_view")) {
                                i++;
                            } else {
                                nativeAdContainer.removeView(childAt);
                            }
                        } else {
                            nativeAdContainer.removeView(childAt);
                        }
                    } else {
                        // A null child is skipped by advancing i, otherwise the loop would never
                        // end.
                        i++;
                    }
                }
            }

            if (viewBinder != null) {
                // When getImageMode() is 5 the shared MediaView replaces whatever the media
                // container holds, with -1, -1 filling both dimensions.
                FrameLayout mediaViewContainer = container.findViewById(viewBinder.mediaViewId);
                if (mediaViewContainer != null) {
                    if (getImageMode() == 5) {
                        MediaView gdtTPMediaView = createMediaView();
                        mediaViewContainer.removeAllViews();
                        mediaViewContainer.addView(gdtTPMediaView, -1,-1);
                    }
                }
                // With a binder, only the single view found by callToActionId is bound as CTA, and
                // only when the ad has CTA text; a failed lookup puts null into the list.
                if(!TextUtils.isEmpty(nativeAd.getCTAText())) {
                    // 正常情况，ADN侧需要传递CTA文案
                    View callToActionView = container.findViewById(viewBinder.callToActionId);
                    List ctaViewList = new ArrayList();
                    ctaViewList.add(callToActionView);
                    nativeAd.bindCTAViews(ctaViewList);
                }
            } else {
                // Without a binder the whole clickViews list, extras included, is also bound as
                // CTA views.
                List ctaViewList = clickViews;
                if(ctaViewList != null && !TextUtils.isEmpty(nativeAd.getCTAText())){
                    // 正常情况，ADN侧需要传递CTA文案
                    nativeAd.bindCTAViews(ctaViewList);
                }
            }
                
            // The ad is bound to the NativeAdContainer, not the developer's container, and the
            // event listener is attached only after binding.
            nativeAd.bindAdToView(c, nativeAdContainer, null, creativeViews, clickViews);

            nativeAd.setNativeAdEventListener(new GridSpanLookup(this, 14));
        }
    }

    /**
     * Reads request_id from the ad's extra info as a string; returns null when the ad, the map or
     * the entry is missing, or when the SDK throws.
     */
    public final String getRequestId() {
        try {
            if (nativeAd != null) {
                Map<String, Object> extraInfo = nativeAd.getExtraInfo();
                if (extraInfo != null) {
                    Object requestIdObj = extraInfo.get("request_id");
                    return requestIdObj != null ? requestIdObj.toString() : null;
                }
            }
        } catch (Throwable e) {

        }
        return null;
    }
}
