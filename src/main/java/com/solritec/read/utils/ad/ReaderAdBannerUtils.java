/*
 * Fetches the ad configuration for the "fullAD" slot from ContentApi and fills a ViewGroup with
 * the first entry of its code_list that loads and renders. loadAd treats the list as a queue. It
 * takes off the head entry and skips it when the test-ad filter, the clean_AD flag or the SDK
 * check applies. Otherwise it sends company "1" to loadVideoAd (NativeUnifiedAD) and company "2"
 * to loadBannerAd (TTAdSdk banner express). Each failure path calls loadAd again with the shorter
 * list, and once the list is empty the container is cleared and hidden. Banner loads reuse the
 * singleton's one adNative field.
 */
package com.solritec.read.utils.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.solritec.read.AdHelper;
import com.solritec.read.AppUtils;
import com.solritec.read.R;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.ADData;
import com.solritec.read.bean.NewAdSubstituteAll;
import com.solritec.read.utils.DelegatingNativeAdListener;
import com.solritec.read.utils.SharedPrefManager;
import com.aldano.library.log.AppLogger;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.util.DisplayUtils;
import com.aldano.library.util.GsonUtils;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class ReaderAdBannerUtils {

    /**
     * Shared instance, created lazily by getInstance; later calls return the same object.
     */
    private static ReaderAdBannerUtils instance;

    public static ReaderAdBannerUtils getInstance() {
        if (instance == null) {
            instance = new ReaderAdBannerUtils();
        }
        return instance;
    }

    /**
     * 广告软件集成
     */

    private TTAdNative adNative;

    /**
     * Nothing is loaded unless the reply status is 200 and the body parses to a non-null ADData;
     * in any other case the container is left untouched.
     */
    public void loadFullAd(final Context activity, final ViewGroup group) {
        ContentApi.getInstance().adverConfig("fullAD", 7, new DecodedStringCallback() {
            @Override
            public boolean onResult(String s2, int i2, String s1, int i1, boolean b) {
                if (i2 == 200) {
                    ADData o = GsonUtils.fromJson(s2, ADData.class);
                    if (o != null) {
                        loadAd(activity, group, o.getCode_list());
                    }
                }
                return false;
            }
        });
    }

    /**
     * Mutates adList by removing its head, so the caller's list is consumed. For example, with
     * three entries that all fail there are three load attempts, and a fourth call sees the empty
     * list and hides the container.
     */
    public void loadAd(final Context context, final ViewGroup container, final ArrayList<NewAdSubstituteAll>  adList){
        if (adList==null || adList.size()==0){
            AppLogger.debug("AD_RELOAD_END");
            container.removeAllViews();
            container.setVisibility(View.GONE);
            return;
        }

        container.setVisibility(View.VISIBLE);

        final NewAdSubstituteAll adInfo = adList.get(0);
        // Removing the entry before trying it is what makes the retry recursion end; the callback
        // below closes over this same, shrinking list.
        adList.remove(adInfo);

        // 失败时继续加载列表中的下一个广告
        DelegatingNativeAdListener callback = new DelegatingNativeAdListener(null){
            @Override
            public void onAdError(String code) {
                super.onAdError(code);
                AppLogger.debug("logADs----"+ "搜索AD失败 "+code);
                loadAd(context, container,adList);
            }
        };

        // In the foreground, a positive "test_ad" preference limits loading to that one company
        // id. For example, test_ad = 2 skips every entry whose company id is "1" and moves on to
        // the next entry.
        if (AppUtils.isForeground){
            int test_ad_id = SharedPrefManager.getInstance().getInt("test_ad", 0);
            if (test_ad_id >  0 && test_ad_id != Integer.parseInt(adInfo.getAd_company_id())){
                callback.onAdError("");
                return;
            }
        }

        // With clean_AD set, every entry fails in turn, so the chain runs down to the empty list
        // and the container ends up hidden.
        if (SharedPrefManager.getInstance().getBoolean("clean_AD", false)) {
            callback.onAdError("");
            return;
        }

        AppLogger.log("logADs-------------分割线-----------------");
        AppLogger.debug("logADs----"+ "开始加载搜索 AD"+ AdHelper.getAdTypeName(adInfo.getAd_company_id())+"---"+adInfo.getCode_id());

        if (!AdHelper.isSdkSupported(adInfo.getAd_company_id())) {
            callback.onAdError("版本过低");
            return;
        }

        // Company ids are compared as strings. Any id other than "1" or "2" is skipped like a
        // failure.
        switch (adInfo.getAd_company_id()){
            case "1":
                loadVideoAd(context, container,adInfo,callback);
                break;
            case "2":
                loadBannerAd(context, container,adInfo,callback);
                break;
            default:
                callback.onAdError("");
                break;
        }
    }


    /**
     * banner 广告
     * */

    public void loadBannerAd(final Context context, final ViewGroup container, final NewAdSubstituteAll adInfo, final DelegatingNativeAdListener callback){

        // The container spans the screen width at a 4:1 ratio, e.g. 1080 px wide gives 270 px
        // high. The express view size below asks for the same ratio, converted to dp.
        container.getLayoutParams().width = AppUtils.getScreenWidth();
        container.getLayoutParams().height = AppUtils.getScreenWidth()/4;

        String codeId = adInfo.getCode_id();
        // Replaces the shared adNative field on every banner load.
        adNative = TTAdSdk.getAdManager().createAdNative(context);

        // Deep-link support follows AppUtils.networkReady, and only one ad is requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告广告位id
                .setSupportDeepLink(AppUtils.networkReady)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DisplayUtils.px2dip(context,AppUtils.getScreenWidth()), DisplayUtils.px2dip(context,AppUtils.getScreenWidth())/4)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(600, 300)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // An SDK load error passes its message to the callback, which tries the next
                // entry.
                callback.onAdError(s);
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result moves on to the next entry.
                if (list == null || list.size() == 0) { callback.onAdError(""); return; }
                /**成功获取的广告**/
                container.setVisibility(View.VISIBLE);
                TTNativeExpressAd ttNativeExpressAd = list.get(0);
                // The context must be an Activity for this cast. Choosing a dislike reason clears
                // and hides the container without trying further entries.
                ttNativeExpressAd.setDislikeCallback((Activity)context, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int i, String s, boolean b) {
                        container.removeAllViews();
                        container.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
                ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        // A render failure, like a load error, moves the chain on to the next
                        // entry.
                        callback.onAdError(s);
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        // A successful render replaces whatever the container held with the
                        // rendered view. The x_ad close overlay is added only when show_close_btn
                        // is 1, and tapping its iv_x clears and hides the container.
                        container.removeAllViews();
                        container.addView(view);
                        final View closeView = View.inflate(context,R.layout.x_ad,null);

                        if(adInfo.getShow_close_btn() == 1) {
                            container.addView(closeView);
                        }
                        closeView.findViewById(R.id.iv_x).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                container.removeAllViews();
                                container.setVisibility(View.GONE);
                            }
                        });
                    }
                });
                // Rendering is what triggers onRenderSuccess or onRenderFail above.
                ttNativeExpressAd.render();
            }
        });
    }

    /**
     * video  广告
     * */
    public void loadVideoAd(final  Context  context, final ViewGroup container, final NewAdSubstituteAll adInfo,  final  DelegatingNativeAdListener callback ){


        String codeId = adInfo.getCode_id();

        // The video item layout is inflated up front but added to the container only after an ad
        // arrives.
        final View videoView = View.inflate(context, R.layout.list_video_item,null);

        container.getLayoutParams().width = AppUtils.getScreenWidth();
        // Height is width × 420 / 750, multiplied first so integer division keeps precision. For
        // example, 1080 × 420 = 453600, and 453600 / 750 gives 604 px.
        container.getLayoutParams().height = AppUtils.getScreenWidth()*420/750;

        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(context, codeId, new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                AppLogger.debug("adError.getErrorCode()="+adError.getErrorCode()+",adError.getErrorMsg()="+adError.getErrorMsg());
                // No ad from this SDK passes the error message on so the next entry is tried.
                callback.onAdError(adError.getErrorMsg());
                return;
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                AppLogger.debug("嵌入式广告加载"+"  ,ad size ="+list.size());
                if (list==null || list.size()<=0 || container==null){
                    AppLogger.log("广告没获取到啊 ");
                    return;
                }
                // On load the container is shown, emptied and given the video item view, with the
                // close overlay handled as in the banner path.
                container.setVisibility(View.VISIBLE);
                container.removeAllViews();
                container.addView(videoView);

                final View closeView = View.inflate(context,R.layout.x_ad,null);

                if(adInfo.getShow_close_btn() == 1) {
                    container.addView(closeView);
                }
                closeView.findViewById(R.id.iv_x).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        container.removeAllViews();
                        container.setVisibility(View.GONE);
                    }
                });

                // These views come from the inflated list_video_item. AQuery wraps rl_Ad_video so
                // text and images can be set by id inside it.
                ViewGroup   mFeedAdView = container.findViewById(R.id.rl_Ad_video);
                View rlGroup = container.findViewById(R.id.rl_grp);
                com.androidquery.AbstractAQuery<com.androidquery.AQuery> queryV = new com.androidquery.AQuery(mFeedAdView.findViewById(R.id.rl_Ad_video));

                NativeAdContainer mAdContainer = mFeedAdView.findViewById(R.id.native_ad_container);
                TextView titleView = container.findViewById(R.id.tv_title);
                rlGroup.setBackgroundColor(0xffffffff);
                titleView.setVisibility(View.GONE);


                mAdContainer.getLayoutParams().width = AppUtils.getScreenWidth();
                mAdContainer.getLayoutParams().height =  AppUtils.getScreenWidth()*420/750;

                // Only the first returned ad is shown.
                NativeUnifiedADData nativeUnifiedADData = list.get(0);
                NativeUnifiedADData ad = list.get(0);
                String title = nativeUnifiedADData.getTitle();  //  获取广告标题
                String desc = ad.getDesc(); //  获取广告描述
                String imgUrl = ad.getImgUrl(); //  获取广告图片
                ad.getIconUrl(); //  获取广告图标

                // 注册广告
                Button goBtn = mFeedAdView.findViewById(R.id.ad_btn);
                goBtn.getLayoutParams().height = container.getHeight();

                // The button covers a 16:9 area of the screen width, e.g. 1080 × 9 / 16 = 607 px
                // high.
                goBtn.getLayoutParams().height  = AppUtils.getScreenWidth()*9/16;
                goBtn.getLayoutParams().width = AppUtils.getScreenWidth();


                queryV.id(R.id.tv_title).text(title);  //广告标题
                // Titles shorter than four characters get the description appended, e.g. "abc"
                // with "desc" becomes "abc : desc".
                if (title.length()<4){
                    titleView.setText(title+" : "+desc);
                }else{
                    titleView.setText(title);
                }
                queryV.id(R.id.iv_ad).image(imgUrl, false, true, 0, 0);  //广告主图

                ArrayList<View> clickableViews = new ArrayList<View>();

                clickableViews.add(goBtn);

                // Binds the ad to mAdContainer with goBtn as its only clickable view. The event
                // listener that follows only logs.
                ad.bindAdToView(context, mAdContainer, null, clickableViews);
                ad.setNativeAdEventListener(new NativeADEventListener() {

                    @Override
                    public void onADExposed() {
                        AppLogger.log("B广告成功展示");
                    }

                    @Override
                    public void onADClicked() {
                        AppLogger.log("B广告点击");
                    }

                    @Override
                    public void onADError(AdError error) {
                        AppLogger.log("B广告展示失败");
                    }

                    @Override
                    public void onADStatusChanged() {
                    }
                });
            }

        });


        // Requests one ad; results arrive asynchronously in onADLoaded or onNoAD.
        nativeUnifiedAD.loadData(1);
    }

}
