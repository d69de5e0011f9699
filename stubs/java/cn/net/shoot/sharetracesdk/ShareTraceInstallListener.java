/* Stand-in for ShareTrace (cn.net.shoot.sharetracesdk): install/wake-up parameters read locally, no attribution service (not the real SDK) */
package cn.net.shoot.sharetracesdk;

public interface ShareTraceInstallListener {
    void onInstall(AppData appData);

    void onError(int code, String msg);
}
