/*
 * Runs a splash-ad waterfall. showKsAdView reads bid responses from the intent and the "OPEN"
 * position lists for Baidu and Kuaishou, then tries each Baidu position in order. After every
 * Baidu position fails, or when there are none, the Kuaishou positions are tried in order, and
 * running out of them calls the ksOpenAdError hook. A loaded ad is shown in its container, and ad
 * end, skip or dismiss leads to gotoMainActivity. That method opens the login or main screen
 * depending on the token and finishes this activity. getAdSuccess and ksOpenAdError are empty
 * protected hooks that a subclass can override.
 */
package com.fenlevia.axtq;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.fenlevia.axtq.activity.LoginPwdActivity;
import com.fenlevia.axtq.adutils.BaiDuAdUtils;
import com.fenlevia.axtq.adutils.KSSdkInitUtil;
import com.fenlevia.axtq.base.BaseActivity;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.modle.AdModel;
import com.fenlevia.axtq.util.MyLog;

import java.util.ArrayList;

public class KsAdSplashActivity extends BaseActivity {

    private static final String TAG = "splash_test";
    public final static String KEY_GO_TO_MAIN = "KEY_GO_TO_MAIN";//是否跳转到主页面
    public final static String KEY_BID_RESPONSE = "KEY_BID_RESPONSE";
    public final static String KEY_BID_RESPONSE_V2 = "KEY_BID_RESPONSE_V2";

    public final static String KEY_IS_LANDSCAPE = "KEY_IS_LANDSCAPE";//是否横屏模式

    private RelativeLayout baiDuViewGroup;
    private boolean mIsPaused;
    private boolean mIsResumeGoToMain;//进入后即跳转到主页面
    private boolean mGotoMainActivity;
    private ViewGroup mSplashAdContainer;
    private ViewGroup mEmptyView;
    private Context mContext;

    /**
     * Index of the Kuaishou position being tried. It only grows, so each position is requested at
     * most once per activity instance.
     */
    private int currentKsAdIndex = 0;
    private ArrayList<AdModel> openKsAdList;
    /**
     * If both bid responses arrive in the intent, only mBidResponse is applied to the request; the
     * V2 value is used only when the first is empty.
     */
    private String mBidResponse;
    private String mBidResponseV2;

    private SplashAd splashAdBaiDu;

    /**
     * A show error reports through the ksOpenAdError hook, ad end and skip both navigate away, and
     * clicks and download-dialog events only log.
     */
    private final KsSplashScreenAd.SplashScreenAdInteractionListener mInteractionListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {

        @Override
        public void onAdClicked() {
            MyLog.i("开屏广告点击");
        }

        @Override
        public void onAdShowError(int code, String extra) {
            MyLog.i("开屏广告显示错误 " + code + " extra " + extra);
            ksOpenAdError();
        }

        @Override
        public void onAdShowEnd() {
            MyLog.i("开屏广告显示结束");
            gotoMainActivity();
        }

        @Override
        public void onAdShowStart() {
            MyLog.i("开屏广告显示开始");
        }

        @Override
        public void onSkippedAd() {
            MyLog.i("用户跳过开屏广告");
            gotoMainActivity();
        }

        @Override
        public void onDownloadTipsDialogShow() {
            MyLog.i("开屏广告显示下载合规弹窗");
        }

        @Override
        public void onDownloadTipsDialogDismiss() {
            MyLog.i("开屏广告关闭下载合规弹窗");
        }

        @Override
        public void onDownloadTipsDialogCancel() {
            MyLog.i("开屏广告取消下载合规弹窗");
        }

    };

    protected void getAdSuccess() {

    }

    /**
     * Must run after a layout with splashBaiDuContainer and splash_container is set, since both
     * are looked up by id. The waterfall begins with Baidu, not Kuaishou.
     */
    protected void showKsAdView() {
        baiDuViewGroup=findViewById(R.id.splashBaiDuContainer);
        mIsResumeGoToMain = getIntent().getBooleanExtra(KEY_GO_TO_MAIN, false);
        mBidResponse = getIntent().getStringExtra(KEY_BID_RESPONSE);
        mBidResponseV2 = getIntent().getStringExtra(KEY_BID_RESPONSE_V2);
        openKsAdList = Application.getKsAdAdModelList("OPEN");
        openBaiDuAdList = BaiDuAdUtils.getBaiDuAdAdModelList("OPEN");
        //加载百度广告
        requestSplashScreenAdBaiDu();
    }

    /**
     * 请求快手开屏广告，失败时依次尝试下一个广告位
     */
    public void requestSplashScreenAdKs() {
        // An empty list, for example when setAdConfig never ran, goes straight to the error hook.
        // With two positions only indices 0 and 1 are requested.
        if (currentKsAdIndex >= openKsAdList.size()) {
            //没有可用的快手广告位
            ksOpenAdError();
            return;
        }
        // positionId must be numeric text; null or non-numeric text makes parseLong throw, and
        // nothing here catches it.
        long posId = Long.parseLong(openKsAdList.get(currentKsAdIndex).getPositionId());
        MyLog.i("快手open广告数据请求 id:" + posId);
        KsScene.Builder builder = KSSdkInitUtil.createKSSceneBuilder(posId);
        if (!TextUtils.isEmpty(mBidResponse)) {
            builder.setBidResponse(mBidResponse);
        } else if (!TextUtils.isEmpty(mBidResponseV2)) {
            builder.setBidResponseV2(mBidResponseV2);
        }
        KsScene scene = builder.build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Counts up before checking. With two positions, the first failure gives 1 and
                // retries, and the second gives 2, which is at least the size, so the error action
                // runs.
                currentKsAdIndex++;
                MyLog.i("快手open广告onError：" + currentKsAdIndex + "==总==" + openKsAdList.size());
                if (currentKsAdIndex >= openKsAdList.size()) {
                    showRequestKsAdErrorAction(code, msg);
                } else {
                    requestSplashScreenAdKs();
                }
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                showRequestKsAdSuccessAction(ksSplashScreenAd);
            }
        });
    }

    private void showRequestKsAdSuccessAction(KsSplashScreenAd ads) {
        getAdSuccess();
        MyLog.i("开屏OPEN广告请求成功");
        // Hides the Baidu container so the Kuaishou ad shows alone.
        baiDuViewGroup.setVisibility(View.GONE);
        addView(ads);
    }

    private void showRequestKsAdErrorAction(int code, String msg) {
        MyLog.i("快手开屏广告请求结束,无广告，进入首页" + code + msg);
        this.ksOpenAdError();
    }

    private void addView(KsSplashScreenAd ad) {
        // Skips rendering when a callback arrives after the activity has begun finishing.
        if (isFinishing()) {
            return;
        }
        View view = ad.getView(this, mInteractionListener);
        // Without a view there is nothing to show, so the splash ends at once.
        if (view == null) {
            gotoMainActivity();
            return;
        }
        MyLog.i("快手open广告数据请求渲染");
        ViewGroup container = this.findViewById(R.id.splash_container);
        container.setVisibility(View.VISIBLE);
        // Clears anything previously added so repeated calls don't stack ad views.
        container.removeAllViews();

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        container.addView(view);
    }

    protected void ksOpenAdError() {

    }

    @Override
    protected int provideContentViewId() {
        return 0;
    }

    @Override
    public void finish() {
        super.finish();

    }

    protected void gotoMainActivity() {
        // An empty token sends the user to login instead of the main screen.
        if (CommonInterface.isEmptyToken()) {
            startActivity(new Intent(this, LoginPwdActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Removes the transition animation. finish then drops the splash from the back stack, so
        // Back won't return to it.
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Index of the Baidu position being tried; only onAdFailed advances it.
     */
    private int currentDaiDuKaiAdIndex = 0;
    private ArrayList<AdModel> openBaiDuAdList;


    public void requestSplashScreenAdBaiDu() {
        // With no Baidu positions the waterfall skips straight to Kuaishou.
        if(openBaiDuAdList.size()>0) {
            String mAdPlaceId = openBaiDuAdList.get(currentDaiDuKaiAdIndex).getPositionId();
            MyLog.i("百度open广告数据请求 id:" + mAdPlaceId);
            RequestParameters.Builder requestParametersBuilder = new RequestParameters.Builder();
            requestParametersBuilder.addExtra("timeout", "3000");
            requestParametersBuilder.addExtra("displayDownloadInfo", "true");
            requestParametersBuilder.addExtra("use_dialog_frame", "true");
            requestParametersBuilder.setWidth(1080);
            requestParametersBuilder.setHeight(1920);
            requestParametersBuilder.addExtra("fetchAd", "false");
            // Each attempt creates a new SplashAd and replaces the field, so onADLoaded shows the
            // most recent request.
            splashAdBaiDu = new SplashAd(this, mAdPlaceId, requestParametersBuilder.build(), listener);
            splashAdBaiDu.load();
        }else {
            requestSplashScreenAdKs();
        }
    }


    /**
     * 百度开屏广告回调
     */
    SplashInteractionListener listener = new SplashInteractionListener() {

        //点击后，回来
        @Override
        public void onLpClosed() {
            // Returning from the landing page calls the error hook before navigating.
            ksOpenAdError();
            gotoMainActivity();
        }

        //播放完毕
        @Override
        public void onAdDismissed() {
            MyLog.i("222222");
            gotoMainActivity();
        }

        //点击倒计时
        @Override
        public void onAdSkip() {
            // Only logs; it does not navigate by itself.
            MyLog.i("333333");

        }

        @Override
        public void onADLoaded() {
            MyLog.i("百度开屏广告onADLoaded ");
            // getAdSuccess is also called from onAdPresent, so if both callbacks fire the hook
            // runs twice for one ad.
            splashAdBaiDu.show(baiDuViewGroup);
            getAdSuccess();
        }


        @Override
        public void onAdExposed() {
            MyLog.i("44444");
        }

        @Override
        public void onAdFailed(String arg0) {
            //百度广告加载失败，开始加载快手广告

            currentDaiDuKaiAdIndex++;
            MyLog.i("百度广告加载onAdFailed：" + currentDaiDuKaiAdIndex + "==总==" + openBaiDuAdList.size());
            if (currentDaiDuKaiAdIndex >= openBaiDuAdList.size()) {
                MyLog.i("百度广告加载失败，开始加载快手广告");
                //再次加载快手的
                requestSplashScreenAdKs();
            } else {
                requestSplashScreenAdBaiDu();
            }
        }

        @Override
        public void onAdPresent() {
            getAdSuccess();
            MyLog.i("百度开屏广告onAdPresent " + Thread.currentThread().getName());
        }

        @Override
        public void onAdClick() {
            MyLog.i("666666");
        }

        @Override
        public void onAdCacheSuccess() {
            MyLog.i("777777");
        }

        @Override
        public void onAdCacheFailed() {
            MyLog.i("888888");
        }
    };




}
