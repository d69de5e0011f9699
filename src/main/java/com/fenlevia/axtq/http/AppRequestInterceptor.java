package com.fenlevia.axtq.http;

import android.net.Proxy;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenlevia.axtq.Application;
import com.fenlevia.axtq.util.MyConfig;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.SystemUtil;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.IResponse;
import com.sd.lib.http.interceptor.IRequestInterceptor;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

public class AppRequestInterceptor implements IRequestInterceptor {

    public static final String TAG = "testDemo";
    public static Map<String, String> appInfoMap = new WeakHashMap<>();

    private final Map<IRequest, Long> mMapTime = new WeakHashMap<>();


    /**
     * This must run before the first request, or beforeExecute copies null values from appInfoMap
     * into the headers.
     */
    public static void initAppInfo() {
        //版本
        SystemUtil.getVersionCode();
        String deviceId = "000000000";
        String macAddress = "0.0.0.0";
        // Real MAC and ANDROID_ID are read only once the "isUserCheck" flag is true; until then
        // the placeholder values are what the headers carry.
        Boolean actionfalg = MyConfig.getInstance().getBoolean("isUserCheck",false);
        if (actionfalg) {
            macAddress = SystemUtil.getMacAddress();
            deviceId = Settings.System.getString(Application.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);

        }
        //防止deviceId为空;如果ANDROID_ID为null，获取手机序列号替代
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Build.SERIAL;
            MyLog.i("设备 序列号:"+deviceId);
        }else {
            MyLog.i("设备 androidId:"+deviceId);
        }

        appInfoMap.put("App-Model",Build.MODEL + " Android:" + Build.VERSION.RELEASE);
        appInfoMap.put("App-Brand",Build.BRAND);
        appInfoMap.put("App-UID", deviceId);
        appInfoMap.put("App-MAC", macAddress);
        MyLog.i("设备信息："+ new Gson().toJson(appInfoMap));
    }

    @Override
    public IResponse beforeExecute(IRequest request) {
        // The start time is keyed by the request, so afterExecute can compute the elapsed
        // milliseconds for that same request.
        mMapTime.put(request, System.currentTimeMillis());

        request.getHeaders().put("App-Code",  "20240601");
        request.getHeaders().put("App-Model",  appInfoMap.get("App-Model"));
        request.getHeaders().put("App-Brand",  appInfoMap.get("App-Brand"));
        request.getHeaders().put("App-UID",  appInfoMap.get("App-UID"));
        request.getHeaders().put("App-MAC",  appInfoMap.get("App-MAC"));
        // The token is read on every request, so a changed token applies from the next call.
        request.getHeaders().put("Authorization", "Bearer " + CommonInterface.getToken());

        // Nothing is sent through a proxy: the call fails instead.
        if (isWifiProxy()){
            throw new IllegalStateException("proxy in use");
        }

        return null;
    }

    public static boolean isWifiProxy() {
        boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = Proxy.getHost(Application.getApplication());
            proxyPort = Proxy.getPort(Application.getApplication());
        }
        // A proxy counts only when the host is non-empty and the port is not -1. A missing
        // http.proxyPort property maps to -1.
        return !(TextUtils.isEmpty(proxyAddress) || (proxyPort == -1));
    }

    @Override
    public IResponse afterExecute(IRequest request, IResponse response) throws IOException {
        long diff = System.currentTimeMillis() - mMapTime.get(request);
        MyLog.i("haha","afterExecute:" + request + " " + diff);
        return null;
    }

    @Override
    public void onError(Exception e) {
    }
}
