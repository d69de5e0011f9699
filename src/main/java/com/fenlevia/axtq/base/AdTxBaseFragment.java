/*
 * Fills the fragment's bottom banner container with one ad, trying each Baidu express ad position
 * in turn and, once they are used up, each Kuaishou feed position in turn. requestKsBannerAd
 * starts the chain by fetching both position lists and resetting their indices. The SDK callbacks
 * then either move the index on and call the loader again, or hand the result to a render step
 * that adds the ad view to mBannerContainer. Subclasses must assign mBannerContainer before ads
 * render, since every successful render writes into it. The other protected fields are shared ad
 * state for subclasses, and cancelAd clears appLoadAd and calls the server.
 */
package com.fenlevia.axtq.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.fenlevia.axtq.Application;
import com.fenlevia.axtq.adutils.BaiDuAdUtils;
import com.fenlevia.axtq.adutils.KSSdkInitUtil;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.AdModel;
import com.fenlevia.axtq.modle.BaseModle;
import com.fenlevia.axtq.util.MyLog;

import java.util.ArrayList;
import java.util.List;

public class AdTxBaseFragment extends BaseFragment {

    protected String ecpm ="";
    protected String recordId ="";
    protected String userId = "";//用户ID
    protected String transid ="";
    protected String videoDuration ="";
    protected boolean lookComplete = false;
    protected int  adIndex = -1;
    protected int currentAdId = 0;
    protected String ecpmMsgAd = "";
    protected boolean ksBonusShow = false;
    protected boolean appLoadAd = false;

    String editPosId;
    /**
     * Both indices go back to 0 on each call, so a repeated request walks the lists from the first
     * position again. Baidu is always tried before Kuaishou.
     */
    protected void requestKsBannerAd(){
        ksBannerAdList = Application.getKsAdAdModelList("BANNER");
        baiDuBannerAdList = BaiDuAdUtils.getBaiDuAdAdModelList("BANNER");
        ksFeedAdIndex = 0;
        baiDuFeedIndex = 0;
        loadBaiDuFeedAd();
    }

    private BaiduNativeManager mBaiduNativeManager;
    private int ksFeedAdIndex = 0;
    private int baiDuFeedIndex = 0;
    protected ArrayList<AdModel> ksBannerAdList;//快手banner广告
    protected ArrayList<AdModel> baiDuBannerAdList;//百度banner广告
    protected FrameLayout mBannerContainer;//banner容器

    // 依次尝试百度的各个广告位，全部失败后改为加载快手
    private void loadBaiDuFeedAd(){
        if(baiDuBannerAdList.size() >0){
            // A new manager is built per attempt because each one is tied to a single position id.
            mBaiduNativeManager = new BaiduNativeManager(getActivity(), baiDuBannerAdList.get(baiDuFeedIndex).getPositionId());
            RequestParameters parameters = new RequestParameters.Builder().build();
            mBaiduNativeManager.loadExpressAd(parameters, new BaiduNativeManager.ExpressAdListener(){

                @Override
                public void onNativeLoad(List<ExpressResponse> list) {
                    MyLog.i("百度feed流加载成功");
                    // Only the first response is used. Listeners are bound before render() so that
                    // the render result reaches onAdRenderSuccess, which adds the view.
                    if (list != null && list.size() > 0) {
                        bindExpressListeners(list.get(0));
                        list.get(0).render();
                    }
                }

                @Override
                public void onNoAd(int i, String s, ExpressResponse expressResponse) {
                    // A missing ad and a failed load advance the chain the same way.
                    baiDuFeedIndex++;
                    MyLog.i("百度feed流onNoAd："+baiDuFeedIndex+"==总=="+baiDuBannerAdList.size());
                    if(baiDuFeedIndex >= baiDuBannerAdList.size()){
                        loadKsFeedAd();
                    } else {
                        loadBaiDuFeedAd();
                    }
                }

                @Override
                public void onNativeFail(int i, String s, ExpressResponse expressResponse) {
                    baiDuFeedIndex++;
                    MyLog.i("百度feed流onNativeFail："+baiDuFeedIndex+"==总=="+baiDuBannerAdList.size());
                    if(baiDuFeedIndex >= baiDuBannerAdList.size()){
                        loadKsFeedAd();
                    } else {
                        loadBaiDuFeedAd();
                    }
                }

                @Override
                public void onVideoDownloadFailed() {

                }

                @Override
                public void onVideoDownloadSuccess() {

                }

                @Override
                public void onLpClosed() {

                }
            });

        } else {
            // An empty Baidu list skips straight to Kuaishou.
            loadKsFeedAd();
        }
    }

    private void loadKsFeedAd(){
        if(ksBannerAdList.size()>0) {
            // The stored position id must be numeric, or Long.parseLong throws a
            // NumberFormatException.
            long posId = Long.parseLong(ksBannerAdList.get(ksFeedAdIndex).getPositionId());
            MyLog.i("快手底部banner广告数据 PositionId:" + posId);
            // Up to three ads are requested for the one position, so a batch can fall back to its
            // next ad when a render fails.
            KsScene scene = KSSdkInitUtil.createKSSceneBuilder(posId)
                    .adNum(3)
                    .build();
            KSSdkInitUtil.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    ksFeedAdIndex++;
                    MyLog.i("快手底部banner广告数据请求失败onError "+ksFeedAdIndex+"==总=="+ksBannerAdList.size());
                    // After the last Kuaishou position fails, nothing more is tried and the
                    // container keeps whatever it already holds.
                    if(ksFeedAdIndex >= ksBannerAdList.size()){
                        MyLog.i("底部信息流加载失败");
                    } else {
                        loadKsFeedAd();
                    }
                }

                @Override
                public void onFeedAdLoad(List<KsFeedAd> adList) {
                    MyLog.i("快手底部信息流加载成功");
                    // An empty result goes to requestKsAdSuccess, which ignores it, so the next
                    // position is not tried in that case.
                    requestKsAdSuccess(adList);
                }
            });


        }
    }

    private void requestKsAdSuccess(List<KsFeedAd> adList) {
        // Results arriving after the activity has gone or is finishing are dropped, so no views
        // are added to a dead screen.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if ((adList == null) || (adList.isEmpty())) {

        } else {
            // The new batch replaces the previous one, and rendering restarts from its first ad.
            this.adList.clear();
            ksLoadIndex = 0;
            this.adList.addAll(adList);
            startLoadKsAd();
        }
    }
    private  int ksLoadIndex = 0;
    List<KsFeedAd> adList = new ArrayList<>();
    /**
     * Renders the ad at ksLoadIndex. A render failure moves to the next ad, so at most one
     * successful render happens per batch.
     */
    private void startLoadKsAd(){
        if(ksLoadIndex>=adList.size()){
            return;
        }
        final KsFeedAd ksFeedAd = adList.get(ksLoadIndex);
        ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                MyLog.i("快手banner 广告点击回调");
            }

            @Override
            public void onAdShow() {
                MyLog.i("快手banner 广告曝光回调");
            }

            @Override
            public void onDislikeClicked() {
                MyLog.i("快手banner 广告不喜欢回调");
            }

            @Override
            public void onDownloadTipsDialogShow() {
                MyLog.i("快手banner 广告展示下载合规弹窗");
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                MyLog.i("快手banner 广告关闭下载合规弹窗");
            }
        });
        // The ad is set to start its video automatically before render() is called.
        ksFeedAd.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                .dataFlowAutoStart(true)
                .videoAutoPlayType(1)
                .build());

        ksFeedAd.render(new KsFeedAd.AdRenderListener() {
            @Override
            public void onAdRenderSuccess(View view) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    MyLog.i("快手banner 广告 渲染成功");
                    // The SDK's getFeedView is added, not the callback's view argument. Unlike the
                    // Baidu path, existing children are not removed first.
                    mBannerContainer.addView(ksFeedAd.getFeedView(getContext()));
                }
            }

            @Override
            public void onAdRenderFailed(int code, String msg) {
                // When the last ad in the batch fails, the index stays at the size and the chain
                // ends with only a log line.
                ksLoadIndex++;
                if(ksLoadIndex<adList.size()) {
                    startLoadKsAd();
                }
                MyLog.i("快手banner 广告 渲染失败"+msg+"===="+code);
            }
        });
    }

    /**
     * Empty hook for subclasses to override.
     */
    protected void showAdAct (){

    }
    /**
     * Clears the local flag before the server call, so appLoadAd is false whatever the request
     * returns. The callback has no overrides, so the response is not handled here.
     */
    protected void cancelAd (){
        appLoadAd = false;
        CommonInterface.delAdWatch(new MyModelRequestCallback<BaseModle>() {
        });
    }

    protected void setStepLog(String str) {
    }

    @Override
    protected int provideContentViewId() {
        // A layout id of 0 is returned, leaving the view setup to BaseFragment or to subclasses.
        return 0;
    }

    private void bindExpressListeners(final ExpressResponse expressAd) {
        expressAd.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
            @Override
            public void onAdRenderSuccess(View expressView, float width, float height) {
                // Clearing the container first keeps a single Baidu banner in place if render
                // succeeds more than once.
                mBannerContainer.removeAllViews();
                // The banner fills the width, and its height is fixed at 500 pixels because
                // LayoutParams takes pixel values.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500);
                // The activity is bound before the view is attached, so clicks on the ad have an
                // activity to open from.
                expressAd.bindInteractionActivity(getActivity());
                mBannerContainer.addView(expressAd.getExpressAdView(),params);
            }


            @Override
            public void onAdRenderFail(View expressView, String reason, int code) {

            }

            @Override
            public void onAdUnionClick() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdExposed() {

            }
        });

        // The privacy, permission and download-window callbacks are all empty, so those dialogs
        // run only with the SDK's own behavior.
        expressAd.setAdPrivacyListener(new ExpressResponse.ExpressAdDownloadWindowListener() {

            @Override
            public void onADPrivacyClick() {
            }

            @Override
            public void onADPermissionClose() {
                // 权限信息dialog消失回调
            }

            @Override
            public void onADPermissionShow() {
                // 权限信息dialog弹出回调
            }

            @Override
            public void onADFunctionClick() {
            }

            @Override
            public void adDownloadWindowShow() {
            }

            @Override
            public void adDownloadWindowClose() {
            }
        });

        expressAd.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
            @Override
            public void onDislikeWindowShow() {
                // dislike弹窗show
            }

            @Override
            public void onDislikeItemClick(String reason) {
                // 点击dislike选项
            }

            @Override
            public void onDislikeWindowClose() {
                // dislike弹窗close
            }
        });

        // The close callback is empty, so closing the ad does not remove its view from
        // mBannerContainer.
        expressAd.setAdCloseListener(new ExpressResponse.ExpressCloseListener() {
            @Override
            public void onAdClose(ExpressResponse expressResponse) {

            }
        });
    }

}
