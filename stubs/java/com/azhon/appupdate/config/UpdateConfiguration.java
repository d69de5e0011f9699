/* Stand-in for azhon AppUpdate 3.x (com.azhon.appupdate): update dialog and APK download over HttpURLConnection (not the real library) */
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;

/**
 * Options of the update dialog and download. Log, notification and dialog image are stored only.
 */
public class UpdateConfiguration {
    private boolean mEnableLog;
    private boolean mJumpInstallPage = true;
    private int mDialogImage;
    private int mDialogButtonColor;
    private int mDialogButtonTextColor;
    private boolean mShowNotification = true;
    private boolean mForcedUpgrade;
    private OnButtonClickListener mButtonClickListener;
    private OnDownloadListener mOnDownloadListener;

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        mEnableLog = enableLog;
        return this;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        mJumpInstallPage = jumpInstallPage;
        return this;
    }

    public boolean isJumpInstallPage() {
        return mJumpInstallPage;
    }

    public UpdateConfiguration setDialogImage(int dialogImage) {
        mDialogImage = dialogImage;
        return this;
    }

    public UpdateConfiguration setDialogButtonColor(int dialogButtonColor) {
        mDialogButtonColor = dialogButtonColor;
        return this;
    }

    public int getDialogButtonColor() {
        return mDialogButtonColor;
    }

    /**
     * The button text colour is only stored and has no getter. In AppUpdate it colours the text of
     * the update dialog's button.
     */
    public UpdateConfiguration setDialogButtonTextColor(int dialogButtonTextColor) {
        mDialogButtonTextColor = dialogButtonTextColor;
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        mShowNotification = showNotification;
        return this;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        mForcedUpgrade = forcedUpgrade;
        return this;
    }

    public boolean isForcedUpgrade() {
        return mForcedUpgrade;
    }

    public UpdateConfiguration setButtonClickListener(OnButtonClickListener listener) {
        mButtonClickListener = listener;
        return this;
    }

    public OnButtonClickListener getButtonClickListener() {
        return mButtonClickListener;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener listener) {
        mOnDownloadListener = listener;
        return this;
    }

    public OnDownloadListener getOnDownloadListener() {
        return mOnDownloadListener;
    }
}
