/* Stand-in for azhon AppUpdate 3.x (com.azhon.appupdate): update dialog and APK download over HttpURLConnection (not the real library) */
package com.azhon.appupdate.listener;

import java.io.File;

/**
 * Download progress, reported on the main thread.
 */
public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
