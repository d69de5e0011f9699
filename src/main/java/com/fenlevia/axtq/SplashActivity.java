/*
 * Runs the launch screen: it waits for privacy consent, then for runtime permissions, then fetches
 * the ad configuration and shows a splash ad. initMyData either goes straight to adNext or waits
 * on the consent dialog. adNext sends missing permissions through checkAndRequestPermission and
 * onRequestPermissionsResult before reaching fetchSplashAD. fetchSplashAD starts the config
 * request and a five-second fallback on the shared main-thread handler, and getAdSuccess,
 * ksOpenAdError and onDestroy cancel that fallback. Separately, onNewIntent passes each new launch
 * intent to the wake-up listener, which stores a share code on Application.
 */
package com.fenlevia.axtq;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceWakeUpListener;

import com.blankj.utilcode.util.GsonUtils;
import com.fenlevia.axtq.activity.LoginPwdActivity;
import com.fenlevia.axtq.dialog.UserPrivacyDialog;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.AppAdListModel;
import com.fenlevia.axtq.util.MyConfig;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.PermissionUtils;
import com.fenlevia.axtq.util.RDZToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplashActivity extends KsAdSplashActivity {
    /**
     * Main-looper handler whose only posted work is the five-second fallback from timerIntoMain,
     * so clearing all of its callbacks cancels exactly that fallback.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private ShareTraceWakeUpListener wakeUpListener = new ShareTraceWakeUpListener() {
        @Override
        public void onWakeUp(AppData appData) {

            if (appData != null) {
                String paramsData = appData.getParamsData();
                if (!TextUtils.isEmpty(paramsData)) {
                    if (paramsData.contains("=")) {
                        // The -1 limit keeps trailing empty strings, so "code=" gives an empty
                        // code instead of an index error. For example, "code=AB12" gives "AB12"
                        // and "a=b=c" gives "b".
                        Application.codeShare = paramsData.split("=", -1)[1];
                    }

                }
            }
            MyLog.i("获取分享数据：" + appData);
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Wake-up data is read here, from intents delivered to a running instance; no other method
        // in this class passes anything to the listener.
        ShareTrace.getWakeUpTrace(intent, wakeUpListener);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initMyData() {
        // The persisted isUserCheck flag records consent from an earlier launch, and its default
        // of false sends a first launch through the consent dialog.
        if (MyConfig.getInstance().getBoolean("isUserCheck", false)) {
            MyLog.i("去首页adNext 11111111");
            adNext();
        } else {
            UserPrivacyDialog userPrivacyDialog = new UserPrivacyDialog(this);

            userPrivacyDialog.setOnCancelClickListener(new UserPrivacyDialog.OnCancelClickListener() {
                @Override
                public void onClick() {
                    // Declining consent closes the splash without fetching anything.
                    finish();
                }
            });
            userPrivacyDialog.setOnCheckClickListener(new UserPrivacyDialog.OnCheckClickListener() {
                @Override
                public void onClick() {
                    // The flag is persisted before continuing so later launches skip the dialog,
                    // and the other SDKs are initialised only after consent.
                    MyConfig.getInstance().setBoolean("isUserCheck", true);
                    //初始化其他sdk
                    Application.getApplication().initOtherSdk();
                    adNext();
                }
            });
        }


    }

    private void adNext() {
        //快手广告
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Missing permissions go through checkAndRequestPermission, and none missing goes
            // straight to the ad request.
            if (PermissionUtils.checkMorePermissions(this, permissionsLocation).size() > 0) {
                checkAndRequestPermission();
            } else {
                fetchSplashAD();
            }
        } else {
            // Below Android 6.0 permissions are granted at install time, so no runtime check is
            // made.
            fetchSplashAD();
        }
    }

    /**
     * Reads the ad slot id from the ad_splash_id string resource.
     */
    protected String getPosId() {
        return getResources().getString(R.string.ad_splash_id);
    }


    /**
     * Builds the list of permissions to request at runtime. An empty list starts the ad fetch at
     * once; otherwise request code 1024 ties the user's answer back to onRequestPermissionsResult.
     */
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        final List<String> permissionsInManifest = getPermissionsInManifest();
        // Storage permissions are considered only below Android 12, and only when they are
        // declared in the manifest and not yet granted; from Android 12 on, just coarse location
        // is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            if (permissionsInManifest != null && permissionsInManifest.size() > 0 && permissionsInManifest.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            if (permissionsInManifest != null && permissionsInManifest.size() > 0 && permissionsInManifest.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        }
        // Coarse location is added whenever it is not granted, with no manifest check. Fine
        // location is listed in permissionsLocation but never requested here, so when it alone is
        // missing, adNext lands here, the list stays empty and fetchSplashAD runs directly.
        if (!(checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (lackedPermission.size() == 0) {
            fetchSplashAD();
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns the permissions this package declares in its manifest, read through PackageManager
     * with GET_PERMISSIONS.
     */
    private List<String> getPermissionsInManifest() {
        String[] permissions = null;
        try {
            permissions = getPackageManager().getPackageInfo(this.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Arrays.asList(permissions);
    }

    /**
     * Returns false at the first denied entry; an empty results array counts as all granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any single denial, takes the failure path: a toast, an
        // attempt to open this app's system settings page, and finishing the splash. For example,
        // denying coarse location leaves the user on the settings screen with the splash closed.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD();
        } else {
            RDZToast.showToast("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
            // A failure to start the settings screen is swallowed so that finish() still runs.
            try {
                Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                mIntent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(mIntent);
            } catch (Exception ignored) {
            }
            finish();
        }
    }

    /**
     * Starts the ad-config request and, right after it, the five-second fallback, so the user
     * still moves on if no ad is ever shown.
     */
    private void fetchSplashAD() {
        CommonInterface.getAdConfig(true, new MyModelRequestCallback<AppAdListModel>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onMySuccess(AppAdListModel appAdListModel) {
                super.onMySuccess(appAdListModel);
                Log.i("testDemo", GsonUtils.toJson(appAdListModel));
                // The config is stored and the ad shown only for a live activity with a non-empty
                // list. A null or empty list does nothing here and leaves the fallback timer to
                // move on.
                if (!isFinishing() && appAdListModel != null && appAdListModel.getData() != null && appAdListModel.getData().size() > 0) {
                    Application.setAdConfig(appAdListModel);
                    toSplashAD();
                }
            }

            @Override
            public void onMyErrorStatus(int status, String msg) {
                super.onMyErrorStatus(status, msg);
                // A 401 status opens the password login screen and closes the splash. Other
                // statuses get only the superclass handling, and the fallback timer still runs.
                if (status == 401) {
                    isError = true;
                    startActivity(new Intent(SplashActivity.this, LoginPwdActivity.class));
                    finish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Loading is dismissed only while the activity is not finishing.
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        });

        timerIntoMain();
    }

    private void toSplashAD() {
        showKsAdView();
    }


    /**
     * Permissions adNext checks to decide whether to go through the runtime request flow.
     */
    protected String[] permissionsLocation = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void getAdSuccess() {
        super.getAdSuccess();
        //成功获取到广告数据，移除定时
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void ksOpenAdError() {
        // The fallback is cancelled first so the timer cannot call gotoMainActivity a second time.
        handler.removeCallbacksAndMessages(null);
        gotoMainActivity();
    }

    boolean isError = false;

    /**
     * Posts gotoMainActivity after 5000 ms on the shared handler; getAdSuccess, ksOpenAdError and
     * onDestroy remove it.
     */
    public void timerIntoMain() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoMainActivity();
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the handler stops the fallback from opening the main screen after this activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private String getToken() {
        return "";
    }


    /**
     * 是否点击桌面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // The back key keeps its default handling and the home key code is consumed by returning
        // true; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return super.onKeyDown(keyCode, msg);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, msg);
        }
    }
}
