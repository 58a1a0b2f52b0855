/*
 * Fills an ad container by trying a list of ad slots in order until one shows, driven by a plain
 * Context. The Context is cast to Activity for the banner, its layout size and the dislike
 * callback, so it must be one. loadAds removes the head slot, skips it on the test filter,
 * clean_AD, SDK support or an unknown company id, and otherwise calls loadBannerAd for "1" or
 * loadExpressAd for "2". Each failure reported to the listener reruns loadAds with the rest of the
 * list. Closing an ad only clears and hides the container, with no call back to the caller.
 */
package com.solritec.read.utils.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.solritec.read.AdHelper;
import com.solritec.read.AppUtils;
import com.solritec.read.R;
import com.solritec.read.bean.NewAdSubstituteAll;
import com.solritec.read.utils.DelegatingNativeAdListener;
import com.solritec.read.utils.SharedPrefManager;
import com.aldano.library.log.AppLogger;
import com.aldano.library.util.DisplayUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared loader whose bannerView, adNative and expressAd fields persist between calls, so each
 * load disposes of what the previous one left.
 */
public class AdBannerLoaderAlt {
    private static AdBannerLoaderAlt instance;
    UnifiedBannerView bannerView;
    private TTAdNative adNative;
    /**
     * Last express ad received, kept so the next request can destroy it first.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Static and shared by every caller; both the express load and the banner receive callback set
     * it to true.
     */
    public static boolean isAdLoaded;

    private AdBannerLoaderAlt() {

    }

    /**
     * The cast throws ClassCastException unless the context is an Activity; the size is full
     * display width by 60 dp in pixels.
     */
    private FrameLayout.LayoutParams createLayoutParams(Context context) {
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(point);
        return new FrameLayout.LayoutParams(point.x, DisplayUtils.dip2px(context, 60f));
    }

    /**
     * Created on first use without locking; all callers share one instance.
     */
    public static AdBannerLoaderAlt getInstance() {
        if (instance == null) {
            instance = new AdBannerLoaderAlt();
        }
        return instance;
    }

    /**
     * Requests one express banner and shows it after rendering; request errors, empty results and
     * render failures are passed to listener.onAdError. nreightSize is the accepted height in dp,
     * where 0 means a quarter of the width.
     */
    public void loadExpressAd(Context context, ViewGroup adContainer, NewAdSubstituteAll newAdSubstitute, DelegatingNativeAdListener listener, int nreightSize) {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        int adNum = 1;
        String codeId = newAdSubstitute.getCode_id();

        adNative = TTAdSdk.getAdManager().createAdNative(context);

        int expressViewWidth = DisplayUtils.px2dip(context, AppUtils.getScreenWidth());
        int expressViewHeight = nreightSize;
        // No height asked for gives a 4:1 box: a width that converts to 360 dp gives a height of
        // 90 dp.
        if (nreightSize == 0) {
            expressViewHeight = expressViewWidth / 4;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(AppUtils.networkReady)
                .setAdCount(adNum)
                .setExpressViewAcceptedSize(DisplayUtils.px2dip(context, AppUtils.getScreenWidth()), expressViewHeight)
                .setImageAcceptedSize(640, 320)
                .build();
        // Clearing the container and destroying the previous express ad before the request keeps
        // at most one live express ad.
        adContainer.removeAllViews();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onAdError(message);
                AppLogger.print("详情页广告" + code + "_" + message + codeId);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result moves on to the next slot.
                if (ads == null || ads.size() == 0) {
                    listener.onAdError("");
                    return;
                }
                isAdLoaded = true;
                TTNativeExpressAd ad = ads.get(0);
                // Stored so the next loadExpressAd call can destroy it.
                expressAd = ad;
                // The cast needs an Activity; choosing a dislike reason clears and hides the
                // container.
                ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        adContainer.removeAllViews();
                        adContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onShow() {

                    }
                });
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    // A render failure moves on to the next slot.
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        listener.onAdError(msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // loadAds hid the container while loading, so it is shown only now.
                        adContainer.setVisibility(View.VISIBLE);
                        // Emptied so only this ad and its optional close button remain.
                        adContainer.removeAllViews();
                        View xAd = View.inflate(context, R.layout.x_ad, null);
                        xAd.findViewById(R.id.iv_x).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adContainer.removeAllViews();
                                adContainer.setVisibility(View.GONE);
                            }
                        });
                        // The ad view goes in first so the close button, added after it, is drawn
                        // on top.
                        adContainer.addView(view);
                        // Only a flag of 1 adds the close button; other values show the ad alone.
                        if (newAdSubstitute.getShow_close_btn() == 1) {
                            adContainer.addView(xAd);
                        }
                    }
                });
                // Results arrive later through onRenderSuccess or onRenderFail.
                ad.render();
            }
        });
    }

    /**
     * @param context          Context
     * @param adContainer      广告容器
     * @param newAdSubstitute  广告代码位
     * @param listener         回调
     */
    public UnifiedBannerView loadBannerAd(Context context, ViewGroup adContainer, NewAdSubstituteAll newAdSubstitute, DelegatingNativeAdListener listener) {
        // The earlier banner is detached and destroyed before a new one is built.
        if (bannerView != null) {
            adContainer.removeView(bannerView);
            bannerView.destroy();
        }

        String codeId = newAdSubstitute.getCode_id();
        adContainer.removeAllViews();
        // Returns at once with the view added; content arrives later through this listener.
        bannerView = new UnifiedBannerView((Activity) context, codeId,
                new UnifiedBannerADListener() {
                    @Override
                    public void onNoAD(AdError adError) {


                        // The only path from this banner back into the chain.
                        listener.onAdError(adError.getErrorMsg());
                        AppLogger.print("详情页广告" + adError.getErrorMsg() + "_" + adError.getErrorCode() + codeId);
                    }

                    @Override
                    public void onADReceive() {
                        AppLogger.print("onADReceive");
                        isAdLoaded = true;
                    }

                    @Override
                    public void onADExposure() {
                        AppLogger.print("onADExposure");
                        // On exposure the close button is added after the banner view, so it sits
                        // above it.
                        View xAd = View.inflate(context, R.layout.x_ad, null);
                        if (newAdSubstitute.getShow_close_btn() == 1) {
                            adContainer.addView(xAd);
                        }
                        xAd.findViewById(R.id.iv_x).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adContainer.removeAllViews();
                                adContainer.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onADClosed() {
                        // A close reported by the banner empties and hides the container, as the
                        // close button does.
                        adContainer.removeAllViews();
                        adContainer.setVisibility(View.GONE);
                        AppLogger.print("onADClosed");
                    }

                    @Override
                    public void onADLeftApplication() {
                        AppLogger.print("onADLeftApplication");
                    }

                    @Override
                    public void onADClicked() {
                        AppLogger.print("onADClicked");
                    }
                });


        // 关闭自动刷新
        bannerView.setRefresh(0);
        // Added before loadAD so the banner has its full-width, 60 dp place when content arrives.
        adContainer.addView(bannerView, createLayoutParams(context));
        if (bannerView != null) {
            bannerView.loadAD();
        }
        // Shown at once, whereas the express path waits for a render.
        adContainer.setVisibility(View.VISIBLE);

        return bannerView;
    }

    /**
     * 加载广告
     *
     * @param context
     * @param adContainer 显示广告的容器
     * @param ads         广告代码位
     */
    public void loadAds(Context context, ViewGroup adContainer, ArrayList<NewAdSubstituteAll> ads, int nreightSize) {
        // Null or empty ends the chain with the container cleared and hidden; each call removes
        // one slot, so the recursion is bounded by the list length.
        if (ads == null || ads.size() == 0) {
            AppLogger.log("AD_RELOAD_END");
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
            return;
        }
        adContainer.setVisibility(View.GONE);
        NewAdSubstituteAll newAdSubstitute = ads.get(0);
        // Mutates the caller's list, which is used up as slots fail.
        ads.remove(newAdSubstitute);
        // The error handler reruns this method with the remaining slots, so every failure below
        // falls through to the next one.
        DelegatingNativeAdListener listener = new DelegatingNativeAdListener(null) {
            @Override
            public void onAdError(String s) {
                super.onAdError(s);
                AppLogger.log("logADs----失败 AD" + s);
                loadAds(context, adContainer, ads, nreightSize);
            }
        };
        // In the foreground a positive test_ad keeps only matching company ids: with test_ad 1 and
        // slots "2" then "1", the first is skipped and the second loads.
        if (AppUtils.isForeground) {
            int ad_id = SharedPrefManager.getInstance().getInt("test_ad", 0);
            if (ad_id>0&&ad_id != Integer.parseInt(newAdSubstitute.getAd_company_id())) {
                listener.onAdError("");
                return;
            }
        }
        // With clean_AD set, every slot is skipped and the container ends hidden.
        if (SharedPrefManager.getInstance().getBoolean("clean_AD", false)) {
            listener.onAdError("");
            return;
        }
        AppLogger.e("logADs-------------分割线-----------------");
        AppLogger.log("logADs----开始加载 AD" + AdHelper.getAdTypeName(newAdSubstitute.getAd_company_id()) + "---" + newAdSubstitute.getCode_id());
        if (!AdHelper.isSdkSupported(newAdSubstitute.getAd_company_id())) {
            listener.onAdError("版本过低");
            return;
        }
        // Any company id besides "1" and "2" is treated as a failure and skipped.
        switch (newAdSubstitute.getAd_company_id()) {
            case "1":
                AdBannerLoaderAlt.getInstance().loadBannerAd(context, adContainer, newAdSubstitute, listener

                );
                break;
            case "2":
                AdBannerLoaderAlt.getInstance().loadExpressAd(context, adContainer, newAdSubstitute, listener, nreightSize

                );
                break;
            default:
                listener.onAdError("");
                break;
        }
    }
}
