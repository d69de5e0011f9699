/*
 * Keeps the last ad configuration and a filtered copy holding only entries with channel 3.
 * setAdConfig must run first to fill that copy, then getBaiDuAdAdModelList picks entries from it
 * by ad position. Both fields are static, so all callers share them.
 */
package com.fenlevia.axtq.adutils;

import android.text.TextUtils;

import com.fenlevia.axtq.modle.AdModel;
import com.fenlevia.axtq.modle.AppAdListModel;

import java.util.ArrayList;
import java.util.List;

public class BaiDuAdUtils {

    public static AppAdListModel appAdListModel;
    public static List<AdModel> baiDuConfigList = new ArrayList<>();

    public static void setAdConfig(AppAdListModel adListModel) {
        appAdListModel = adListModel;
        // Rebuilt on each call so entries from an earlier config do not pile up.
        baiDuConfigList = new ArrayList<>();
        for (int i = 0; i < appAdListModel.getData().size(); i++) {
            if (appAdListModel.getData().get(i).getChannel() == 3) {
                baiDuConfigList.add(appAdListModel.getData().get(i));
            }
        }
    }

    public static ArrayList<AdModel> getBaiDuAdAdModelList(String adPosition) {
        ArrayList<AdModel> list = new ArrayList<>();
        for (int i = 0; i < baiDuConfigList.size(); i++) {
            // Entries with a null or empty position are skipped so equals never runs on null; a
            // null argument then matches nothing.
            if (TextUtils.isEmpty(baiDuConfigList.get(i).getAdPosition())) {
                continue;
            }
            if (baiDuConfigList.get(i).getAdPosition().equals(adPosition)) {
                list.add(baiDuConfigList.get(i));
            }
        }
        return list;
    }

}
