/*
 * Network helpers built on ConnectivityManager. isNetworkAvalible reports whether any known
 * network is connected, and checkNetwork uses it to show a dialog that leads to the wireless
 * settings when none is.
 */
package com.fenlevia.axtq.http;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.TextView;

import com.fenlevia.axtq.R;

public class NetUtil {
    /**
     * 检查当前网络是否可用
     */
    public static boolean isNetworkAvalible(Context activity) {
        // Returns true at the first network whose state is CONNECTED. A missing
        // ConnectivityManager or a null or empty list gives false. Any Context works, not only an
        // Activity.
        ConnectivityManager connectivity = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }

        NetworkInfo[] info = connectivity.getAllNetworkInfo();
        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing while online. Offline, it shows a dialog with a single OK button that opens the
     * wireless settings with request code 0, which the activity's onActivityResult receives on
     * return.
     */
    public static void checkNetwork(final Activity activity) {
        if (!NetUtil.isNetworkAvalible(activity)) {
            TextView msg = new TextView(activity);
            msg.setText("当前没有可以使用的网络，请设置网络！");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle("网络状态提示")
                    .setView(msg)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            activity.startActivityForResult(intent, 0);
                        }
                    });
            builder.create().show();
        }
    }
}
