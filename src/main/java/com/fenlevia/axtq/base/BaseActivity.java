/*
 * Gives every screen a shared setup, a loading dialog and an interstitial ad chain. onCreate
 * registers the activity with ActivityCollector and makes the status bar translucent with light
 * icons. It then inflates the subclass layout, binds views, runs the init hooks in order, and
 * fills poPuAdList and poPuBaiduAdList with POPUP positions. showDialogAd starts the chain:
 * positions in poPuBaiduAdList are tried in turn, then positions in poPuAdList through KsAdSDK,
 * while a loading dialog stays open. A closed ad reaches onDialogAdClose, and exhaustion or a Ks
 * playback error reaches loadAdError; subclasses override both.
 */
package com.fenlevia.axtq.base;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.fenlevia.axtq.Application;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.adutils.BaiDuAdUtils;
import com.fenlevia.axtq.dialog.LoadingDialog;
import com.fenlevia.axtq.modle.AdModel;
import com.fenlevia.axtq.util.ActivityCollector;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.RDZToast;
import com.fenlevia.axtq.util.ViewUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must supply only provideContentViewId; every other hook has an empty default.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected int chooice_user_code = 1018;

    /**
     * Created by the first showMsgLoading call and reused afterwards, so the message given at
     * creation is the one it keeps.
     */
    private LoadingDialog loadingDialog;
    protected boolean isKsAd=false;
    /**
     * Position being tried in poPuBaiduAdList; each failure or no-ad advances it, and requestKsAd
     * resets it to 0.
     */
    private int currentBaiAdIndex=0;
    /**
     * Position being tried in poPuAdList; each Ks onError advances it, and requestKsAd resets it
     * to 0.
     */
    private int ksCurrentPopuIndex = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        ActivityCollector.getInstance().addActivity(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setContentView(provideContentViewId());
        // ButterKnife.bind needs the content view set first, and the hooks below run after binding
        // so they can use bound fields.
        ButterKnife.bind(this);
        // Both initMyView overloads run, the Bundle one first; savedInstanceState is null on a
        // fresh start.
        initMyView(savedInstanceState);
        initMyView();
        initMyData();
        setMyListener();
        // The ad lists are filled only after the hooks, so they are still null while the hooks
        // run; the ad chain has to start after this point.
        poPuAdList = Application.getKsAdAdModelList("POPUP");
        poPuBaiduAdList = BaiDuAdUtils.getBaiDuAdAdModelList("POPUP");
    }


    /**
     * Returns true below API 23, or when storage read, storage write and camera are all granted.
     * Otherwise it requests only the missing ones with RC_FEEDBACK_CHOOSE_IMG and returns false;
     * the user's answer arrives later in onRequestPermissionsResult, not through this return
     * value.
     */
    protected boolean checkCamarePermissions() {
        List<String> mPermissionList = new ArrayList<>();
        //判断SDK版本，版本在23以上的再进行代码动态权限获取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否已经有对应权限，有对应权限就不再获取，没有就获取
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.CAMERA);
            }
            //如果有list中的权限在系统中没允许，就请求这些权限
            if (mPermissionList.size() == 0) {//已全部授权
                return true;
            } else {
                requestPermissions(mPermissionList.toArray(new String[mPermissionList.size()]), RC_FEEDBACK_CHOOSE_IMG);
                return false;
            }
        }
        return true;
    }

    /**
     * Request code that checkCamarePermissions passes to requestPermissions.
     */
    public static final int RC_FEEDBACK_CHOOSE_IMG = 759;
    /**
     * 设置沉浸部分，高度取状态栏高度
     */
    public void setbar(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = QMUIDisplayHelper.getStatusBarHeight(this);
        // QMUIDisplayHelper can report 0, and ViewUtils then supplies the height.
        if (layoutParams.height == 0) {
            layoutParams.height = ViewUtils.getActivityStatusBarHeight(this);
        }
        view.setLayoutParams(layoutParams);
    }


    protected abstract int provideContentViewId();

    /**
     * 初始化自己的View,供子类重写
     */
    public void initMyView(Bundle savedInstanceState) {
    }

    public void initMyView() {
    }

    /**
     * 初始化自己的应用数据
     */
    public void initMyData() {
    }

    /**
     * 设置自己的监听器
     **/
    public void setMyListener() {
    }


    public void showLoading(boolean isCancel) {
        showMsgLoading("正在加载", isCancel);
    }

    /**
     * The dialog is built only on first use, so msg takes effect only then; cancelable is
     * reapplied on every call. Unlike showMsgLoading(String), this overload neither checks
     * isFinishing nor catches errors from show.
     */
    public void showMsgLoading(String msg, boolean isCancel) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, isCancel, msg);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.setCancelable(isCancel);
    }


    public void showLoading() {
        showMsgLoading("正在加载...");
    }

    public void showMsgLoading(String msg) {
        // Showing a dialog on a finishing activity can throw, hence this guard and the catch
        // below.
        if (!this.isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, true, msg);

            }
            if (!loadingDialog.isShowing()) {
                try {
                    loadingDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public void dismissLoading() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * 当没有数据的时候显示没有数据的提示
     */
    public void setAdapterHint(BaseQuickAdapter adapter, boolean isFirst, String hint) {
        // The adapter's own list is cleared and notified first, so the empty view set below is
        // what appears.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        View view = getLayoutInflater().inflate(R.layout.app_no_message_img, null);
        ConstraintLayout cl_no_message = view.findViewById(R.id.cl_no_message);
        TextView tv = view.findViewById(R.id.app_title);
        ImageView app_imageview2 = view.findViewById(R.id.app_imageview2);
        // isFirst picks the no-message image; false picks the unusual-state image.
        if (isFirst) {
            app_imageview2.setImageResource(R.drawable.no_message);
        } else {
            app_imageview2.setImageResource(R.drawable.icon_unusual);
        }
        tv.setText(hint);
        cl_no_message.setVisibility(View.VISIBLE);
        adapter.setEmptyView(view);
    }


    /**
     * 复制到粘贴板
     */
    public void copyMsg(String msg) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("Label", msg));
        RDZToast.showToast("已复制到粘贴板");
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        dismissLoading();
        super.onDestroy();
        ActivityCollector.getInstance().removeActivity(this);
    }


    /**
     * Drops any earlier Ks ad and resets both indexes, so each request walks both lists from their
     * first position. The loading dialog opened here stays up until a success callback or
     * exhaustion dismisses it.
     */
    public void requestKsAd() {
        mKsInterstitialAd = null;
        currentBaiAdIndex = 0;
        ksCurrentPopuIndex = 0;
        showLoading();
        loadBaiDuChaPingAd();
    }

    /**
     * Filled in onCreate; each entry's getPositionId names the slot to request.
     */
    ArrayList<AdModel> poPuBaiduAdList;
    ArrayList<AdModel> poPuAdList;

    /**
     * An empty poPuBaiduAdList goes straight to the Ks list. Each attempt builds a fresh listener
     * and ExpressInterstitialAd and overwrites both fields, so onAdCacheSuccess shows the most
     * recent one.
     */
    private void loadBaiDuChaPingAd() {
        if (poPuBaiduAdList.size() > 0) {
            mExpressInterstitialListener = new ExpressInterstitialListener() {
                @Override
                public void onADLoaded() {
                    MyLog.i("百度广告：onADLoaded");
                }

                @Override
                public void onAdClick() {
                    MyLog.i("百度广告：onAdClick");
                }

                @Override
                public void onAdClose() {
                    MyLog.i("百度广告：onAdClose");
                    // Subclass hook runs once the user closes the ad.
                    onDialogAdClose();
                }

                @Override
                public void onAdFailed(int i, String s) {
                    MyLog.i("百度广告：onAdFailed，当前：" + currentBaiAdIndex + "==总=" + poPuBaiduAdList.size());
                    // Moves to the next position, or to the Ks list once all are used. With two
                    // positions, a failure at index 0 loads index 1; a failure there makes the
                    // index 2, which equals the size, so loadKsChaPingAd runs.
                    currentBaiAdIndex++;
                    if (currentBaiAdIndex >= poPuBaiduAdList.size()) {
                        loadKsChaPingAd();
                    } else {
                        loadBaiDuChaPingAd();
                    }
                }

                @Override
                public void onNoAd(int i, String s) {
                    MyLog.i("百度广告：onNoAd，当前：" + currentBaiAdIndex + "==总=" + poPuBaiduAdList.size());
                    // Same advance as onAdFailed, so a no-fill and an error are treated alike.
                    currentBaiAdIndex++;
                    if (currentBaiAdIndex >= poPuBaiduAdList.size()) {
                        loadKsChaPingAd();
                    } else {
                        loadBaiDuChaPingAd();
                    }
                }

                @Override
                public void onADExposed() {
                    MyLog.i("百度广告：onADExposed");
                }

                @Override
                public void onADExposureFailed() {
                    MyLog.i("百度广告：onADExposureFailed");
                }

                @Override
                public void onAdCacheSuccess() {
                    MyLog.i("百度广告：开始显示=============");
                    // The ad is shown only once cached, not at onADLoaded, and the loading dialog
                    // closes at the same moment.
                    dismissLoading();
                    expressInterstitialAd.show();
                }

                @Override
                public void onAdCacheFailed() {
                    MyLog.i("百度广告：onAdCacheFailed");
                    // Nothing can be shown, so this position counts as failed.
                    onAdFailed(0, "onAdCacheFailed");
                }

                @Override
                public void onVideoDownloadSuccess() {
                    MyLog.i("百度广告：onVideoDownloadSuccess");
                }

                @Override
                public void onVideoDownloadFailed() {
                    MyLog.i("百度广告：onVideoDownloadFailed");
                }

                @Override
                public void onLpClosed() {
                    MyLog.i("百度广告：onLpClosed");
                }
            };

            MyLog.i("加载百度弹窗POPUP广告：" + poPuBaiduAdList.get(currentBaiAdIndex).getPositionId());
            expressInterstitialAd = new ExpressInterstitialAd(this, poPuBaiduAdList.get(currentBaiAdIndex).getPositionId());
            expressInterstitialAd.setLoadListener(mExpressInterstitialListener);
            expressInterstitialAd.load();
        } else {
            loadKsChaPingAd();
        }
    }

    /**
     * With no Ks position left, loading is dismissed and loadAdError is called. The position id
     * must parse as a long, or Long.parseLong throws.
     */
    private void loadKsChaPingAd() {
        if (ksCurrentPopuIndex >= poPuAdList.size()) {
            dismissLoading();
            loadAdError();
            return;
        }
        MyLog.i("加载快手弹窗POPUP广告开启请求，positionId：" + (ksCurrentPopuIndex) + "==总==" + poPuAdList.size());

        KsScene scene = new KsScene.Builder(Long.parseLong(poPuAdList.get(ksCurrentPopuIndex).getPositionId()))
                .build();

        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The index advances before the log line, so the log shows the next position, not
                // the failed one.
                ksCurrentPopuIndex++;
                MyLog.i("加载快手弹窗POPUP广告onError，" + (ksCurrentPopuIndex) + "==总==" + poPuAdList.size());
                if (ksCurrentPopuIndex >= poPuAdList.size()) {
                    dismissLoading();
                    loadAdError();
                } else {
                    loadKsChaPingAd();
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                // Loading is dismissed even when the list is empty or null. That case calls
                // loadAdError at once without trying the remaining Ks positions.
                dismissLoading();
                if (adList != null && !adList.isEmpty()) {
                    MyLog.i("插屏POPUP广告请求成功");
                    mKsInterstitialAd = adList.get(0); //实际场景中可以参考自己的业务需求，对返回的多个广告进行筛选后再选中某个广告
                    // 插屏广告播放配置
                    KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                            .build();
                    // Only the first returned ad is kept and shown.
                    showInterstitialAd(videoPlayConfig);
                } else {
                    loadAdError();
                }
            }
        });
    }

    /**
     * Empty hook for subclasses. It is reached when both lists are exhausted, when Ks returns no
     * ad, or when Ks video playback fails.
     */
    protected void loadAdError() {
    }

    ExpressInterstitialAd expressInterstitialAd;
    ExpressInterstitialListener mExpressInterstitialListener;
    protected KsInterstitialAd mKsInterstitialAd;//快手插屏广告

    /**
     * Attaches the interaction listener before showing; when mKsInterstitialAd is null, only a log
     * line is written.
     */
    private void showInterstitialAd(KsVideoPlayConfig videoPlayConfig) {
        if (mKsInterstitialAd != null) {
            mKsInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    MyLog.i("插屏广告点击");
                }

                @Override
                public void onAdShow() {
                    MyLog.i("插屏广告曝光");
                }

                @Override
                public void onAdClosed() {
                    MyLog.i("用户点击插屏关闭按钮");
                }

                @Override
                public void onPageDismiss() {
                    MyLog.i("插屏广告关闭");
                    // onPageDismiss, not onAdClosed, is what triggers onDialogAdClose.
                    onDialogAdClose();
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    MyLog.i("插屏广告播放出错");
                    loadAdError();
                }

                @Override
                public void onVideoPlayEnd() {
                    MyLog.i("插屏广告播放完成");
                }

                @Override
                public void onVideoPlayStart() {
                    MyLog.i("插屏广告播放开始");
                }

                @Override
                public void onSkippedAd() {
                    MyLog.i("插屏广告播放跳过");
                }
            });
            mKsInterstitialAd.showInterstitialAd(this, videoPlayConfig);
        } else {
            MyLog.i("暂无可用插屏广告，请等待缓存加载或者重新刷新");
        }
    }

    /**
     * 插屏广告关闭后调用
     */
    protected void onDialogAdClose() {

    }

    /**
     * Public entry for subclasses; it does exactly what requestKsAd does.
     */
    public void showDialogAd() {
        requestKsAd();
    }
}
