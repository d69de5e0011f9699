/*
 * Starts the Baidu ad SDK once per process: initSDK builds the config and calls init, and the
 * listener's success callback sets the shared flag and then grants the device-ID, location and
 * storage permissions. The flag stays false until success fires, so calls made before then start
 * init again.
 */
package com.fenlevia.axtq.adutils;

import android.content.Context;
import android.util.Log;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;

public final class BaiDuSdkInitUtil {

    /**
     * Volatile so a value set inside the SDK callback is seen by callers on other threads.
     */
    public static volatile boolean baiDuHasInit = false;

    public static void initSDK(Context context) {
        if (baiDuHasInit) return;
        //baiDuHasInit == false
        new BDAdConfig.Builder()
                .setAppName("安心天气")
                .setAppsid("YOUR_BAIDU_APP_SID")
                .setDialogParams(new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(0).build())
                .setDebug(false)
                .setWXAppid("")
                .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                    @Override
                    public void success() {
                        baiDuHasInit = true;
                        successInit();
                        Log.i("testDemo", "====百度初始化成功=====");
                    }

                    // A failure leaves the flag false, so the next initSDK call retries.
                    @Override
                    public void fail() {
                    }
                }).build(context).init();
    }

    private static void successInit() {// 参数设置在init成功后
        MobadsPermissionSettings.setPermissionReadDeviceID(true);//授权获取设备ID true：允许，false：禁止
        MobadsPermissionSettings.setPermissionLocation(true);//授权获取地理坐标 true：允许，false：禁止
        MobadsPermissionSettings.setPermissionStorage(true);//授权sd卡读区功能 true：允许，false：禁止
    }
}
