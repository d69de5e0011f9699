package com.fenlevia.axtq.util;

import android.content.Context;

import com.fenlevia.axtq.R;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * Sets up the analytics and share SDK with the app key and secret read from string resources. It
 * then registers the WeChat app credentials and the FileProvider authority used when sharing
 * files. A null context skips all of this.
 */
public class UmInitUtils {
    /**
     * 初始化友盟及微信分享配置
     */
    public static void umShareInit(Context mContext) {
        if (mContext != null) {
            String wxAppId = mContext.getResources().getString(R.string.wx_app_id);
            String wxAppSecret = mContext.getResources().getString(R.string.wx_app_secret);
            String umAppKey = mContext.getString(R.string.umeng_appkey);
            String umSecret = mContext.getString(R.string.umeng_secret);
            //appkey 渠道 设备信息类型 推送密钥
            UMConfigure.init(mContext, umAppKey, "Umeng",
                    UMConfigure.DEVICE_TYPE_PHONE, umSecret);

            // The authority is the package name plus .fileprovider; a FileProvider must be
            // declared with exactly this authority for file shares to be granted.
            String fileProvider = mContext.getPackageName() + ".fileprovider";
            PlatformConfig.setWeixin(wxAppId, wxAppSecret);
            PlatformConfig.setWXFileProvider(fileProvider);
        }
    }
}
