/*
 * Runs one ad attempt chain for a fragment. requestRewardAd resets the cursors, reloads the slot
 * lists and randomly picks either the Baidu interstitial (POPUP) path or the Baidu reward-video
 * (BONUS) path. Each path first reports a watch to the server through CommonInterface, then loads
 * the slot from the ad SDK. On a load failure it advances its index cursor and retries from the
 * watch call. The reward path moves on to Kuaishou reward slots once its Baidu list is empty or
 * used up, while the interstitial path only dismisses the loading view. User and record ids, ecpm
 * and lookComplete live in fields inherited from AdTxBaseFragment, and the empty hooks popuAdClose
 * and ksAdClose are called when an ad closes.
 */
package com.fenlevia.axtq.base;

import android.content.pm.ActivityInfo;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.GsonUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.fenlevia.axtq.Application;
import com.fenlevia.axtq.adutils.BaiDuAdUtils;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.AdModel;
import com.fenlevia.axtq.modle.AdWatchModle;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.RDZToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 快手
 */
public class AdKsBaseFragment extends AdTxBaseFragment {

    /**
     * Kuaishou ad taken by rewardVideoSuccess as the first of the returned list; showRewardVideoAd
     * treats null as nothing to show.
     */
    protected KsRewardVideoAd mRewardVideoAd;
    /**
     * Kuaishou BONUS slots, tried in order through ksCurrentAdIndex; assigned only in
     * requestRewardAd, so the request methods need that call first.
     */
    protected ArrayList<AdModel>ksBonusAdList;
    protected int adSelIndex=0;
    /**
     * Baidu BONUS reward-video slots, walked by baiDuAdIndex; when this list is empty or used up
     * the flow continues with ksBonusAdList.
     */
    protected ArrayList<AdModel>baiDuBonusAdList;


    /**
     * Every cursor is zeroed so a new request starts at the first slot of each list, and
     * lookComplete is cleared so an earlier completion cannot count for this one.
     */
    public void requestRewardAd(){
        lookComplete=false;
        mRewardVideoAd=null;
        ksBonusAdList= Application.getKsAdAdModelList("BONUS");
        baiDuBonusAdList=BaiDuAdUtils.getBaiDuAdAdModelList("BONUS");
        poPuAdList= Application.getKsAdAdModelList("POPUP");
        poPuBaiduAdList=BaiDuAdUtils.getBaiDuAdAdModelList("POPUP");
        baiDuAdIndex=0;
        ksCurrentAdIndex=0;
        baiDuChaAdIndex=0;
        ksCurrentPopuIndex=0;
        showLoading();
        Random random=new Random();
        int index=random.nextInt(100)+1;
        MyLog.i("随机数："+index+"===="+index%2);
        // index is 1..100 and each last digit 0-9 occurs ten times, so digits 0-6 send 70 of the
        // 100 values to the interstitial path; e.g. 45 gives 5 (interstitial), 37 gives 7 (reward
        // video).
        if(index%10<=6){
            requestBauDuAdChaPingWatch();
        }else{
            requestBauDuAdWatch();
        }
    }

    ArrayList<AdModel> poPuAdList;
    /**
     * Baidu POPUP slots walked by baiDuChaAdIndex in the interstitial path.
     */
    ArrayList<AdModel> poPuBaiduAdList;
    private int ksCurrentPopuIndex=0;
    private int baiDuChaAdIndex=0;

    /**
     * The SDK ad is loaded only after the server watch call succeeds; a server error ends the
     * attempt without trying further slots.
     */
    public void requestBauDuAdChaPingWatch(){
        // With an empty popup list no watch request is made, no ad is loaded and the loading view
        // is dismissed.
        if(poPuBaiduAdList.size()>0){
            // Kept in a protected field so code handling the close can read which ad id was
            // reported.
            currentPoPuAdId=poPuBaiduAdList.get(baiDuChaAdIndex).getAdId();
            CommonInterface.getAdChaPingWatch(currentPoPuAdId,new MyModelRequestCallback<AdWatchModle>(){
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onMySuccess(AdWatchModle response) {
                    super.onMySuccess(response);
                    MyLog.i("百度popu watch返回值："+ GsonUtils.toJson(response));
                    // loadBaiDuChaPinAd reads the same baiDuChaAdIndex, so the loaded slot matches
                    // the reported id.
                    loadBaiDuChaPinAd();
                }

                @Override
                public void onError(Exception e) {
                    super.onError(e);
                    dismissLoading();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }else{
            dismissLoading();
        }

    }

    /**
     * Builds a new listener and ExpressInterstitialAd for the slot at baiDuChaAdIndex; the ad is
     * shown only from onAdCacheSuccess.
     */
    private void loadBaiDuChaPinAd() {
        mExpressInterstitialListener=new ExpressInterstitialListener(){

            @Override
            public void onADLoaded() {
                //广告加载成功回调
                MyLog.i("百度广告：onADLoaded");
            }

            @Override
            public void onAdClick() {
                //广告点击时回调
                MyLog.i("百度广告：onAdClick");
            }

            @Override
            public void onAdClose() {
                //广告关闭时回调
                MyLog.i("百度广告：onAdClose");
                // Hands the close to the empty popuAdClose hook.
                popuAdClose();
            }

            /*
             * 广告加载失败的回调，尝试下一个广告位
             * */
            @Override
            public void onAdFailed(int i, String s) {
                // Each failure moves to the next slot and restarts from the watch call; with 3
                // slots, failures at index 0 and 1 try slots 1 and 2, and a failure at 2 makes the
                // index 3 and stops.
                MyLog.i("百度广告：onAdFailed"+"，当前："+baiDuChaAdIndex+"=="+"总="+poPuBaiduAdList.size());
                baiDuChaAdIndex++;
                if(baiDuChaAdIndex>=poPuBaiduAdList.size()){
                    dismissLoading();
                }else{
                    requestBauDuAdChaPingWatch();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                //视频下载失败时回调
                MyLog.i("百度广告：onVideoDownloadFailed");
            }

            @Override
            public void onVideoDownloadSuccess() {
                //插屏视频下载成功时回调
                MyLog.i("百度广告：onVideoDownloadSuccess");
            }



            @Override
            public void onLpClosed() {
                //视频素材落地页关闭
                MyLog.i("百度广告：onLpClosed");
            }

            @Override
            public void onADExposed() {
                //广告曝光以后回调
                MyLog.i("百度广告：onADExposed");
                // The loading view is removed once the ad is exposed.
                dismissLoading();
            }

            @Override
            public void onADExposureFailed() {
                //广告曝光失败回调
                MyLog.i("百度广告：onADExposureFailed");
            }

            @Override
            public void onNoAd(int i, String s) {
                //广告数据下载失败回调
                MyLog.i("百度广告：onNoAd"+"，当前："+baiDuChaAdIndex+"=="+"总="+poPuBaiduAdList.size());
                // Handled like onAdFailed: advance and retry, or stop after the last slot.
                baiDuChaAdIndex++;
                if(baiDuChaAdIndex>=poPuBaiduAdList.size()){
                    dismissLoading();
                }else{
                    requestBauDuAdChaPingWatch();
                }
            }

            @Override
            public void onAdCacheSuccess() {
                //广告物料缓存完毕后展示广告
                MyLog.i("百度广告：开始显示=============");
                // Showing here means the interstitial is displayed only after its material cache
                // completes.
                expressInterstitialAd.show();
                showAdAct();
            }

            @Override
            public void onAdCacheFailed() {
                //广告数据拉取成功，但物料素材缓存失败
                MyLog.i("百度广告：onAdCacheFailed");
                // Nothing can be shown, so this slot counts as failed.
                onAdFailed(0, "onAdCacheFailed");
            }
        };
        MyLog.i("加载百度弹窗POPUP广告："+poPuBaiduAdList.get(baiDuChaAdIndex).getPositionId());
        // Position id comes from the same slot as the reported ad id.
        expressInterstitialAd = new ExpressInterstitialAd(getActivity(), poPuBaiduAdList.get(baiDuChaAdIndex).getPositionId());
        expressInterstitialAd.setLoadListener(mExpressInterstitialListener);
        expressInterstitialAd.load();
    }

    /**
     * The listener calls show() through the expressInterstitialAd field, which each load replaces,
     * so it acts on the latest ad.
     */
    ExpressInterstitialListener mExpressInterstitialListener;
    ExpressInterstitialAd expressInterstitialAd;
    /**
     * Empty hook called when the interstitial closes.
     */
    protected void popuAdClose(){}
    protected int currentPoPuAdId=0;

    /**
     * 激励视频
     */
    private int baiDuAdIndex=0;
    /**
     * The server reply supplies userId and recordId, which getBaiduRecord passes to the SDK as the
     * user id and the extra info.
     */
    public void requestBauDuAdWatch(){
        if(baiDuBonusAdList.size()>0){
            CommonInterface.getAdWatch(baiDuBonusAdList.get(baiDuAdIndex).getAdId(),new MyModelRequestCallback<AdWatchModle>(){
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onMySuccess(AdWatchModle response) {
                    super.onMySuccess(response);
                    // Without an attached activity the response is dropped, since the SDK ad needs
                    // the activity.
                    if(getActivity()!=null) {
                        userId = response.getData().getUserId();
                        recordId = response.getData().getRecordId();
                        MyLog.i("百度激励视频getAdWatch：" + userId + "====" + recordId);
                        getBaiduRecord();
                    }
                }

                @Override
                public void onError(Exception e) {
                    super.onError(e);
                    dismissLoading();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }else{
            // No Baidu reward slots at all, so the Kuaishou path starts directly.
            requestKsAdWatch();
        }

    }

    private void getBaiduRecord() {
        // A new RewardVideoAd is made per attempt; CustomRewardListener decides whether to show it
        // or retry.
        mBaiDuRewardVideoAd=new RewardVideoAd(getActivity(),baiDuBonusAdList.get(baiDuAdIndex).getPositionId(),new CustomRewardListener());
        mBaiDuRewardVideoAd.setUserId(userId);
        mBaiDuRewardVideoAd.setExtraInfo(recordId);
        RequestParameters requestParameters=new RequestParameters.Builder().build();
        mBaiDuRewardVideoAd.setRequestParameters(requestParameters);
        mBaiDuRewardVideoAd.load();
    }

    private int ksCurrentAdIndex=0;
    /**
     * Kuaishou reward path: server watch call, then getKsAdBonusView for the slot at
     * ksCurrentAdIndex.
     */
    public void requestKsAdWatch(){
        // With no Kuaishou reward slot left, only the loading view is dismissed.
        if(ksCurrentAdIndex>=ksBonusAdList.size()){
            dismissLoading();
            return;
        }
        // A server error here stops the chain rather than advancing to the next slot.
        CommonInterface.getAdWatch(ksBonusAdList.get(ksCurrentAdIndex).getAdId(),new MyModelRequestCallback<AdWatchModle>(){
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onMySuccess(AdWatchModle response) {
                super.onMySuccess(response);
                if(getActivity()!=null) {
                    userId = response.getData().getUserId();
                    recordId = response.getData().getRecordId();
                    setKsAdConfig();
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                dismissLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void setKsAdConfig() {
        getKsAdBonusView(ksCurrentAdIndex);
    }

    //获取激励广告信息
    private void getKsAdBonusView(int keyPosition) {
        // 获取码位id
        Map<String, String> result = new HashMap<String, String>();
        // thirdUserId and extraData carry the server's userId and recordId into the Kuaishou
        // reward callback data.
        result.put("thirdUserId", userId);
        result.put("extraData", recordId);
        String positionId= ksBonusAdList.get(keyPosition).getPositionId();
        MyLog.i("快手激励视频BONUS广告！"+ positionId+"==userId=="+userId+"=recordId=="+recordId+ Thread.currentThread().getName());
        // The position id string must be numeric; Long.parseLong throws NumberFormatException
        // otherwise.
        KsScene scene = new KsScene.Builder(Long.parseLong(positionId))
                .rewardCallbackExtraData(result)
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                MyLog.i("快手激励视频BONUS广告请求失败"+code+";"+msg);
                // Failure advances to the next Kuaishou slot; with 2 slots, a failure at 0 retries
                // slot 1 and a failure at 1 stops with the loading view dismissed.
                ksCurrentAdIndex++;
                if(ksCurrentAdIndex>=ksBonusAdList.size()) {
                    dismissLoading();
                }else{
                    requestKsAdWatch();
                }
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                // This callback passes the list to rewardVideoSuccess, which shows the ad;
                // onRewardVideoAdLoad below only logs.
                dismissLoading();
                rewardVideoSuccess(list);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                dismissLoading();
                MyLog.i("快手激励视频广告数据请求且资源缓存成功！"+adList.size());
            }

        });
    }

    /**
     * Uses only the first ad; a null or empty list returns without showing, leaving lookComplete
     * false.
     */
    private void rewardVideoSuccess(List<KsRewardVideoAd> adList) {
        if(getActivity()!=null) {
            dismissLoading();
            if(adList==null||adList.isEmpty())return;
            MyLog.i("快手激励视频广告数据请求成功！" + adList.size());
            mRewardVideoAd = adList.get(0);
            // getECPM() is stored as text in the inherited ecpm and used in the ecpmMsgAd message.
            ecpm=mRewardVideoAd.getECPM()+"";
            ecpmMsgAd="快手 激励视频广告奖励 ecpm："+ecpm;
            showAdAct();
            showAd();
        }
    }


    /**
     * Clears the inherited appLoadAd flag; code and msg are not used here.
     */
    protected void ksAdError(int code,String msg){
        appLoadAd=false;
    }

    protected void nextKsAd(){
    }

    public RewardVideoAd mBaiDuRewardVideoAd;

    /**
     * Drives the Baidu reward video: shows it once the video is downloaded, moves to the next slot
     * or to Kuaishou on failure, and ends the session on reward verification.
     */
    class CustomRewardListener implements RewardVideoAd.RewardVideoAdListener{

        @Override
        public void onVideoDownloadSuccess() {
            dismissLoading();
            // The Baidu value comes from getECPMLevel and is stored as text in ecpm.
            ecpm=mBaiDuRewardVideoAd.getECPMLevel()+"";
            MyLog.i("百度激励视频：onVideoDownloadSuccess"+ecpm+"====="+mBaiDuRewardVideoAd.getECPMLevel());
            mBaiDuRewardVideoAd.show();
            showAdAct();
        }

        @Override
        public void onVideoDownloadFailed() {
            MyLog.i("百度激励视频：onVideoDownloadFailed");
            // Past the last Baidu slot the flow continues on Kuaishou at ksCurrentAdIndex, which
            // requestRewardAd set to 0.
            baiDuAdIndex++;
            if(baiDuAdIndex>=baiDuBonusAdList.size()){
                requestKsAdWatch();
            }else{
                requestBauDuAdWatch();
            }
        }

        @Override
        public void playCompletion() {

        }

        @Override
        public void onRewardVerify(boolean b) {
            MyLog.i("百度激励视频奖励回调：onRewardVerify"+b);
            // The flag b is only logged: lookComplete becomes true and ksAdClose runs on any
            // verify callback.
            lookComplete=true;
            dismissLoading();
            ksAdClose();
        }

        @Override
        public void onAdSkip(float v) {
            MyLog.i("百度激励视频：onAdSkip");
        }

        @Override
        public void onAdLoaded() {
            MyLog.i("百度激励视频：onAdLoaded");
        }

        @Override
        public void onAdShow() {
            MyLog.i("百度激励视频：onAdShow");
            dismissLoading();
        }

        @Override
        public void onAdClick() {
            MyLog.i("百度激励视频：onAdClick");
        }

        @Override
        public void onAdClose(float v) {
            MyLog.i("百度激励视频：onAdClose");
        }

        @Override
        public void onAdFailed(String s) {
            //s为视频资源下载失败，渲染失败或广告数据请求失败的对应描述
            MyLog.i("百度激励视频：onAdFailed");
            // Same advance-or-fall-through rule as onVideoDownloadFailed.
            baiDuAdIndex++;
            if(baiDuAdIndex>=baiDuBonusAdList.size()){
                requestKsAdWatch();
            }else{
                requestBauDuAdWatch();
            }
        }


    }
    /**
     * Empty hook called when a reward ad session ends, from both the Baidu and the Kuaishou path.
     */
    protected void ksAdClose(){

    }

    private void showAd() {
        int orientation = getActivity().getRequestedOrientation();
        // Any requested orientation other than SCREEN_ORIENTATION_PORTRAIT counts as landscape;
        // e.g. UNSPECIFIED gives showPortrait 2 and so showLandscape(true).
        boolean isLandscape =  orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? false : true;
        int showPortrait = isLandscape ? 2 : 1;
        showRewardVideoAd(new KsVideoPlayConfig.Builder().showLandscape(showPortrait == 2).build());
    }


    private void showRewardVideoAd(KsVideoPlayConfig videoPlayConfig) {
        // An ad that is missing or no longer enabled is not shown and counts as not watched.
        if (mRewardVideoAd == null || !mRewardVideoAd.isAdEnable()) {
            lookComplete=false;
            return;
        }
        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                MyLog.i("快手激励视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                // Closing before onVideoPlayEnd or onRewardVerify set lookComplete calls cancelAd;
                // ksAdClose runs either way.
                if (!lookComplete){
                    cancelAd();
                }
                ksAdClose();
                MyLog.i("快手激励视频广告关闭");
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // lookComplete is forced false, so cancelAd always runs on a play error.
                lookComplete=false;
                if (!lookComplete){
                    cancelAd();
                }
                MyLog.i("快手激励视频广告播放出错");
                RDZToast.showToastCenter("激励视频广告播放出错!");
            }

            @Override
            public void onVideoPlayEnd() {
                lookComplete=true;
                MyLog.i("快手激励视频广告播放完成");
            }

            @Override
            public void onVideoPlayStart() {
                // Reset at play start so only an end or reward callback during this play marks it
                // complete.
                lookComplete=false;
                MyLog.i("快手激励视频广告播放开始");
            }

            @Override
            public void onRewardVerify() {
                lookComplete=true;
                MyLog.i("快手激励视频广告获取激励");
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                MyLog.i("激励视频广告分阶段获取激励 taskType："+taskType);
                MyLog.i("激励视频广告分阶段获取激励 currentTaskStatus："+currentTaskStatus);
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {

            }

            @Override
            public void onRewardVerify(Map<String, Object> map) {

            }

            @Override
            public void onExtraRewardVerify(int i) {

            }

        });

        // The interaction listener is attached above, before this call, so completion tracking
        // applies to this play.
        mRewardVideoAd.showRewardVideoAd(getActivity(), videoPlayConfig);
    }

}
