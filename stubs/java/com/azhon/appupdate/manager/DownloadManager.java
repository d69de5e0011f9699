/* Stand-in for azhon AppUpdate 3.x (com.azhon.appupdate): update dialog and APK download over HttpURLConnection (not the real library) */
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * download() shows a dialog with the version and description (no "later" button and not
 * cancelable when the upgrade is forced). "Update" downloads the APK into the external cache dir
 * (the cache dir if there is none) with a progress dialog, reports OnDownloadListener callbacks on
 * the main thread, and then opens the installer through the FileProvider
 * "<package>.fileprovider" when jumpInstallPage is on. Cancelling the progress dialog cancels the
 * download. Nothing is shown when apkVersionCode is not newer than the installed version
 * (a toast if showNewerToast).
 */
public class DownloadManager {
    private static final String TAG = "AppUpdate";
    private static DownloadManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private String mApkName = "update.apk";
    private String mApkUrl;
    private int mSmallIcon;
    private boolean mShowNewerToast;
    private UpdateConfiguration mConfiguration = new UpdateConfiguration();
    private int mApkVersionCode = Integer.MAX_VALUE;
    private String mApkVersionName;
    private String mApkDescription;
    private volatile boolean mDownloading;
    private volatile boolean mCancelled;

    /**
     * The one manager, bound to context (an Activity, for the dialogs).
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        sInstance.mContext = context;
        return sInstance;
    }

    public DownloadManager setApkName(String apkName) {
        mApkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    /**
     * Stored but never read in this stub, so the icon is not shown anywhere; the library shows it
     * on the notification that tracks the download.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        mSmallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        mShowNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        mConfiguration = configuration == null ? new UpdateConfiguration() : configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        mApkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        mApkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        mApkDescription = apkDescription;
        return this;
    }

    public void download() {
        if (mDownloading || TextUtils.isEmpty(mApkUrl)) return;
        if (mApkVersionCode <= installedVersionCode()) {
            if (mShowNewerToast) Toast.makeText(mContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        final boolean forced = mConfiguration.isForcedUpgrade();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle(TextUtils.isEmpty(mApkVersionName) ? "发现新版本" : "发现新版本 " + mApkVersionName)
                .setMessage(mApkDescription)
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        buttonClick(OnButtonClickListener.UPDATE);
                        startDownload(forced);
                    }
                });
        if (!forced) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    buttonClick(OnButtonClickListener.CANCEL);
                }
            });
        }
        AlertDialog dialog = builder.show();
        Button update = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (update != null && mConfiguration.getDialogButtonColor() != 0) {
            update.setTextColor(mConfiguration.getDialogButtonColor());
        }
    }

    private void buttonClick(int id) {
        OnButtonClickListener listener = mConfiguration.getButtonClickListener();
        if (listener != null) listener.onButtonClick(id);
    }

    private int installedVersionCode() {
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The download runs on a plain thread behind a ProgressDialog, with no service and no
     * notification, whereas the library runs the download in a service and reports progress in a
     * notification.
     */
    private void startDownload(boolean forced) {
        final Context context = mContext;
        final OnDownloadListener listener = mConfiguration.getOnDownloadListener();
        final boolean install = mConfiguration.isJumpInstallPage();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(dir, mApkName);
        final String url = mApkUrl;

        final ProgressDialog progress = new ProgressDialog(context);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setTitle("正在下载");
        progress.setMax(100);
        progress.setCancelable(!forced);
        progress.setCanceledOnTouchOutside(false);
        progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mCancelled = true;
            }
        });
        progress.show();

        mDownloading = true;
        mCancelled = false;
        if (listener != null) listener.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, apk, progress, listener);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            mDownloading = false;
                            progress.dismiss();
                            if (mCancelled) {
                                if (listener != null) listener.cancel();
                                return;
                            }
                            if (listener != null) listener.done(apk);
                            if (install) install(context, apk);
                        }
                    });
                } catch (final Exception e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            mDownloading = false;
                            progress.dismiss();
                            if (listener != null) listener.error(e);
                        }
                    });
                }
            }
        }).start();
    }

    private void fetch(String url, File apk, final ProgressDialog progress, final OnDownloadListener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15 * 1000);
        connection.setReadTimeout(30 * 1000);
        try {
            int code = connection.getResponseCode();
            if (code >= 400) throw new IOException("HTTP " + code + " for " + url);
            final int max = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            byte[] buffer = new byte[8192];
            int len;
            int done = 0;
            int lastPercent = -1;
            try {
                while (!mCancelled && (len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    final int percent = max > 0 ? (int) (done * 100L / max) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final int progressBytes = done;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                progress.setProgress(percent);
                                if (listener != null) listener.downloading(max, progressBytes);
                            }
                        });
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            if (mCancelled) apk.delete();
        } finally {
            connection.disconnect();
        }
    }

    private static void install(Context context, File apk) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "cannot open the installer for " + apk, e);
        }
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }
}
