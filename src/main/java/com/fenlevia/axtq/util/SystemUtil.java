package com.fenlevia.axtq.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.fenlevia.axtq.Application;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class SystemUtil {

    private static PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        Application app = Application.getApplication();
        return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
    }

    /**
     * versionName of this app, or "" if it cannot be read.
     */
    public static String getVersionName() {
        try {
            String name = getPackageInfo().versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * versionCode of this app, or 0 if it cannot be read.
     */
    public static int getVersionCode() {
        try {
            return getPackageInfo().versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * MAC address of wlan0 as "aa:bb:cc:dd:ee:ff". Android 6+ hides it, so the fallback is the
     * value Android itself reports then, "02:00:00:00:00:00".
     */
    public static String getMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * Decodes a base64 image (the captcha), with or without a "data:image/..;base64," prefix.
     * Returns null for an empty or undecodable string.
     */
    public static Bitmap stringToBitmap(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        String data = string;
        if (data.startsWith("data:")) {
            int comma = data.indexOf(',');
            data = comma >= 0 ? data.substring(comma + 1) : "";
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
