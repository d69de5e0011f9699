/*
 * Sets up the app when its process starts. It installs MultiDex and loads stored config, then
 * gives the shared HTTP manager a persistent cookie store and a request interceptor, gives WebView
 * a per-process data directory, pre-initialises Umeng and registers with WeChat. The further SDKs
 * start only when a stored "isUserCheck" flag is already true. It also keeps process-wide static
 * state: the ad configuration, the Kuaishou subset of it, and user counters that other classes
 * read and write. setAdConfig must run before the getKsAd* lookups can find anything, because
 * ksConfigList starts empty.
 */
package com.fenlevia.axtq;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import cn.net.shoot.sharetracesdk.ShareTrace;

import com.fenlevia.axtq.adutils.BaiDuAdUtils;
import com.fenlevia.axtq.adutils.BaiDuSdkInitUtil;
import com.fenlevia.axtq.adutils.KSSdkInitUtil;
import com.fenlevia.axtq.http.AppRequestInterceptor;
import com.fenlevia.axtq.modle.AdModel;
import com.fenlevia.axtq.modle.AppAdListModel;
import com.fenlevia.axtq.util.MyConfig;
import com.fenlevia.axtq.util.X5WebViewUtil;
import com.sd.lib.http.RequestManager;
import com.sd.lib.http.cookie.SerializableCookieStore;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Application extends android.app.Application {
    /**
     * Set only in onCreate, so getApplication returns null until the process's onCreate has run.
     */
    private static Application instance = null;
    public static IWXAPI iwxapi;//微信api
    public static String codeShare;
    public static int gold;
    public static int level;
    public static int rightNum;
    public static int jinLi;
    public static boolean hasDb;
    public static AppAdListModel appAdListModel;
    /**
     * Holds only the entries whose channel is 2. setAdConfig swaps in a new list instead of
     * clearing this one, so a list a caller already holds is left unchanged.
     */
    public static List<AdModel> ksConfigList = new ArrayList<>();

    public static boolean takeMoneyTest = true;

    public static Application getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        codeShare = "";
        MultiDex.install(this);
        instance = this;
        // MyConfig must be initialised before the "isUserCheck" read further down, which goes
        // through it.
        MyConfig.getInstance().init(this);
        RequestManager.getInstance().setCookieStore(new SerializableCookieStore(getApplicationContext()));
        RequestManager.getInstance().setRequestInterceptor(new AppRequestInterceptor());
        // From API 28, each process that uses WebView needs its own data directory. This must run
        // before any WebView is created in the process. The process name, the same on every
        // launch, serves as the suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            WebView.setDataDirectorySuffix(processName);
        }
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(this, getString(R.string.umeng_appkey), "Umeng");
        //注册微信
        iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), this.getResources().getString(R.string.wx_app_id), false);
        iwxapi.registerApp(this.getResources().getString(R.string.wx_app_id));
        // The default is false, so until the flag is stored as true none of the SDKs in
        // initOtherSdk are started from here.
        if (MyConfig.getInstance().getBoolean("isUserCheck", false)) {
            //初始化其他Sdk
            initOtherSdk();
        }
    }

    /**
     * Needs a non-null model with a non-null data list; either null throws here. For example, data
     * with channels [1, 2, 2] leaves ksConfigList holding the second and third entries.
     */
    public static void setAdConfig(AppAdListModel appAdListModel) {
        Application.appAdListModel = appAdListModel;
        Application.ksConfigList = new ArrayList<>();
        //保存百度的配置
        BaiDuAdUtils.setAdConfig(appAdListModel);
        //保存快手的配置
        for (int i = 0; i < appAdListModel.getData().size(); i++) {
            if (appAdListModel.getData().get(i).getChannel()==2) {//快手
                Application.ksConfigList.add(appAdListModel.getData().get(i));
            }
        }
    }

    /**
     * The scan has no break, so with duplicate positions the last match wins. Entries with a null
     * position are skipped, and the result is null when nothing matches.
     */
    public static AdModel getKsAdAdModel(String adPosition) {
        AdModel adModel=null;
        for (int i = 0; i < ksConfigList.size(); i++) {
            if (ksConfigList.get(i).getAdPosition()!=null&&ksConfigList.get(i).getAdPosition().equals(adPosition)) {//快手
                adModel=ksConfigList.get(i);
            }
        }
        return adModel;
    }
    /**
     * Returns every match in list order, or an empty list when none match (never null). Entries
     * with an empty or null position are skipped.
     */
    public static ArrayList<AdModel> getKsAdAdModelList(String adPosition) {
        ArrayList<AdModel>list=new ArrayList<>();
        for (int i = 0; i < ksConfigList.size(); i++) {
            if (!TextUtils.isEmpty(ksConfigList.get(i).getAdPosition())&&ksConfigList.get(i).getAdPosition().equals(adPosition)) {//快手
                list.add( ksConfigList.get(i));
            }
        }
        return list;
    }

    /**
     * Picks the num-th match, counting from zero. For three "OPEN" entries, num 1 gives the second
     * and num 3 gives null; a negative num makes list.get throw.
     */
    public static AdModel getKsAdAdModel(String adPosition, int num) {
        AdModel adModel=null;
        List<AdModel>list=new ArrayList<>();
        for (int i = 0; i < ksConfigList.size(); i++) {
            if (!TextUtils.isEmpty(ksConfigList.get(i).getAdPosition())&&ksConfigList.get(i).getAdPosition().equals(adPosition)) {//快手
                list.add( ksConfigList.get(i));
            }
        }
        if (num<list.size()) {
            adModel=list.get(num);
        }
        return adModel;
    }

    /**
     * 初始化其他sdk
     */
    public void initOtherSdk() {
        //初始化快手
        KSSdkInitUtil.initSDK(this);
        //初始化百度
        BaiDuSdkInitUtil.initSDK(this);
        //初始化X5内核
        X5WebViewUtil.init(this);
        //初始化Bugly
        initBugly();
        //开始AppInfo的初始化
        AppRequestInterceptor.initAppInfo();
        //初始化ShareTrace
        ShareTrace.init(this);
    }


    private void initBugly() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash upload is on only for the main process, whose name equals the package name, or
        // when the name can't be read. A "com.fenlevia.axtq:remote" process would not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, getResources().getString(R.string.bugly_appkey), false, strategy);
    }

    /**
     * cmdline holds NUL-separated arguments, and trim also strips NUL characters, which leaves
     * just the process name. Returns null for an empty file (readLine returns null) or on any
     * error.
     */
    private static String getProcessName(final int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Closing runs on every path, and a close failure is only logged, so it can't replace
            // the returned name.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
