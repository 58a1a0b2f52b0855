/*
 * Fills a reader-screen ad container by trying a list of ad slots in order until one shows.
 * loadAds takes the head slot off the list and skips it on a test filter, the clean_AD preference,
 * missing SDK support or an unknown company id. Otherwise it hands the slot to loadBannerAd for
 * company "1" or loadExpressAd for company "2". Every failure ends in the listener's onAdError,
 * which calls loadAds again with the shorter list. The chain stops at the first ad that shows, or
 * hides the container once the list is empty; closing a shown ad goes through hideAd.
 */
package com.solritec.read.utils.ad;

import android.app.Activity;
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
import com.solritec.read.acitivity.ReadActivity;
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
 * One shared loader, so bannerView and adNative carry over between calls and each new load
 * replaces what the last call left.
 */
public class AdBannerLoader {
    private static AdBannerLoader instance;
    /**
     * Banner from the previous loadBannerAd call, kept so the next call can detach and destroy it
     * before building another.
     */
    UnifiedBannerView bannerView;
    private TTAdNative adNative;
    public static boolean isAdLoaded;

    private AdBannerLoader() {

    }

    /**
     * Width is the full default-display width in pixels; height is a fixed 60 dp converted to
     * pixels, so the band is equally tall on every density.
     */
    private FrameLayout.LayoutParams createLayoutParams(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return new FrameLayout.LayoutParams(point.x, DisplayUtils.dip2px(activity, 60f));
    }

    /**
     * Creates the instance on first use without locking, so every caller shares one loader and its
     * fields.
     */
    public static AdBannerLoader getInstance() {
        if (instance == null) {
            instance = new AdBannerLoader();
        }
        return instance;
    }

    /**
     * Requests one express banner and shows it only after it renders; request errors, empty
     * results and render failures all go to listener.onAdError so the chain can advance.
     * nreightSize is the accepted height in dp, where 0 means half the width.
     */
    public void loadExpressAd(ReadActivity activity, ViewGroup adContainer, NewAdSubstituteAll newAdSubstitute, DelegatingNativeAdListener listener, int nreightSize) {
        // Below API 21 this reports an error to the listener, so the fallback chain moves on to
        // the next slot.
        if (Build.VERSION.SDK_INT < 21) {
            listener.onAdError("版本过低");
            return;
        }
        int adNum = 1;
        String codeId = newAdSubstitute.getCode_id();

        adNative = TTAdSdk.getAdManager().createAdNative(activity);

        // The accepted express size is given in dp, so the pixel screen width is converted first.
        int expressViewWidth = DisplayUtils.px2dip(activity, AppUtils.getScreenWidth());
        int expressViewHeight = nreightSize;
        // No height asked for gives a 2:1 box: a width that converts to 360 dp gives a height of
        // 180 dp.
        if (nreightSize == 0) {
            expressViewHeight = expressViewWidth / 2;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(AppUtils.networkReady)
                .setAdCount(adNum)
                .setExpressViewAcceptedSize(DisplayUtils.px2dip(activity, AppUtils.getScreenWidth()), expressViewHeight)
                .setImageAcceptedSize(640, 320)
                .build();
        // Cleared before the request so the previous ad is not left in place while this one loads.
        adContainer.removeAllViews();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onAdError(message);
                AppLogger.print("详情页广告" + code + "_" + message+codeId);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result is reported to the listener, so the next slot is tried.
                if (ads == null || ads.size() == 0) {
                    listener.onAdError("");
                    return;
                }
                isAdLoaded = true;
                // Only one ad was requested, so only the first entry is used.
                TTNativeExpressAd ad = ads.get(0);
                ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Choosing a dislike reason closes the ad the same way as the close
                        // button.
                        hideAd(activity, adContainer);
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

                    // A render failure is reported to the listener, so the chain moves on to the
                    // next slot.
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        listener.onAdError(msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // loadAds hid the container, so it is shown only once there is a rendered
                        // view to put in it.
                        adContainer.setVisibility(View.VISIBLE);
                        adContainer.removeAllViews();
                        // Added after the ad view, so by child order the close button is drawn
                        // above it.
                        View xAd = View.inflate(activity, R.layout.x_ad, null);
                        xAd.findViewById(R.id.iv_x).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideAd(activity, adContainer);
                            }
                        });
                        adContainer.addView(view);
                        // Only slots whose flag is 1 get the close button; any other value shows
                        // the ad alone.
                        if (newAdSubstitute.getShow_close_btn() == 1) {
                            adContainer.addView(xAd);
                        }
                    }
                });
                // Nothing is shown until render() answers with onRenderSuccess or onRenderFail.
                ad.render();
            }
        });
    }

    /**
     * @param activity         Context
     * @param adContainer      广告容器
     * @param newAdSubstitute  广告代码位
     * @param listener         回调
     */
    public UnifiedBannerView loadBannerAd(ReadActivity activity, ViewGroup adContainer, NewAdSubstituteAll newAdSubstitute, DelegatingNativeAdListener listener) {
        // Detaching and destroying the earlier banner first means this loader keeps at most one
        // live banner.
        if (bannerView != null) {
            adContainer.removeView(bannerView);
            bannerView.destroy();
        }

        String codeId = newAdSubstitute.getCode_id();
        adContainer.removeAllViews();
        bannerView = new UnifiedBannerView(activity, codeId,
                new UnifiedBannerADListener() {
                    @Override
                    public void onNoAD(AdError adError) {


                        // The only path from this banner back into the chain, so loadAds tries the
                        // next slot.
                        listener.onAdError(adError.getErrorMsg());
                        AppLogger.print("详情页广告" + adError.getErrorMsg() + "_" + adError.getErrorCode()+codeId);
                    }

                    @Override
                    public void onADReceive() {
                        AppLogger.print("onADReceive");
                        isAdLoaded = false;
                    }

                    @Override
                    public void onADExposure() {
                        AppLogger.print("onADExposure");
                        View xAd = View.inflate(activity, R.layout.x_ad, null);
                        if (newAdSubstitute.getShow_close_btn() == 1) {
                            adContainer.addView(xAd);
                        }
                        xAd.findViewById(R.id.iv_x).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideAd(activity, adContainer);
                            }
                        });
                    }

                    @Override
                    public void onADClosed() {
                        // A close reported by the banner takes the same path as the close button.
                        hideAd(activity, adContainer);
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
        // Added before loadAD so the banner already has its full-width, 60 dp place when content
        // arrives.
        adContainer.addView(bannerView, createLayoutParams(activity));
        if (bannerView != null) {
            bannerView.loadAD();
        }
        // Shown at once, unlike the express path, which waits for a successful render.
        adContainer.setVisibility(View.VISIBLE);

        return bannerView;
    }

    /**
     * Every close and dislike path ends here, clearing and collapsing the container before
     * closeBottomAd lets the activity react.
     */
    final void hideAd(ReadActivity activity, ViewGroup adContainer) {
        adContainer.removeAllViews();
        adContainer.setVisibility(View.GONE);
        activity.closeBottomAd();
    }

    /**
     * 加载广告
     *
     * @param activity
     * @param adContainer 显示广告的容器
     * @param ads         广告代码位
     */
    public void loadAds(ReadActivity activity, ViewGroup adContainer, ArrayList<NewAdSubstituteAll> ads, int nreightSize) {
        // Null or empty is the end of the chain; since each call removes one slot, there are at
        // most as many calls as slots.
        if (ads == null || ads.size() == 0) {
            AppLogger.log("AD_RELOAD_END");
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
            return;
        }
        adContainer.setVisibility(View.GONE);
        NewAdSubstituteAll newAdSubstitute = ads.get(0);
        // Removes from the caller's own list, so the list is used up as the chain advances.
        ads.remove(newAdSubstitute);
        // Each slot gets its own listener, whose error handler reruns this method with the
        // remaining slots.
        DelegatingNativeAdListener listener = new DelegatingNativeAdListener(null) {
            @Override
            public void onAdError(String s) {
                super.onAdError(s);
                AppLogger.log("logADs----失败 AD" + s);
                loadAds(activity, adContainer, ads, nreightSize);
            }
        };
        // In the foreground a positive test_ad keeps only that company id: with test_ad 2 and
        // slots "1" then "2", the first is skipped and the second loads.
        if (AppUtils.isForeground) {
            int ad_id = SharedPrefManager.getInstance().getInt("test_ad", 0);
            if (ad_id>0 && ad_id != Integer.parseInt(newAdSubstitute.getAd_company_id())) {
                listener.onAdError("");
                return;
            }
        }
        // With clean_AD set, every slot is skipped in turn and the container ends hidden.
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
        // An id other than "1" or "2" is skipped like a failure.
        switch (newAdSubstitute.getAd_company_id()) {
            case "1":
                AdBannerLoader.getInstance().loadBannerAd(activity, adContainer, newAdSubstitute, listener

                );
                break;
            case "2":
                AdBannerLoader.getInstance().loadExpressAd(activity, adContainer, newAdSubstitute, listener, nreightSize

                );
                break;
            default:
                listener.onAdError("");
                break;
        }
    }
}
