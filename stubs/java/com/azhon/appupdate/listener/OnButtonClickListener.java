/* Stand-in for azhon AppUpdate 3.x (com.azhon.appupdate): update dialog and APK download over HttpURLConnection (not the real library) */
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    /**
     * id of the "update" button.
     */
    int UPDATE = 0;
    /**
     * id of the "cancel" button.
     */
    int CANCEL = 1;

    void onButtonClick(int id);
}
