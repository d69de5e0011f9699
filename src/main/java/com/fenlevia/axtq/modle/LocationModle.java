/*
 * Holds one location: coordinates in both double and String form, address parts from province down
 * to street, a full address, a region code and a selection flag. The seven-argument constructor
 * fills the doubles and derives lat and lng from them. The setters do not keep the two forms in
 * step.
 */
package com.fenlevia.axtq.modle;

import android.text.TextUtils;

import java.io.Serializable;

//当前定位数据
public class LocationModle implements Serializable {

    private String code;//地区code
    private boolean isSel;//是否选中
    /**
     * lng and lat are the text forms of the coordinates. Only the constructor derives them, e.g. a
     * latitude of 30.5 becomes "30.5". setLatitude and setLongitude leave them unchanged.
     */
    private String lng;//经度
    private String lat;//纬度
    private double latitude;//纬度
    private double longitude;//经度
    private String adminArea;//省
    private String locality;//市
    private String subAdminArea;//区
    private String featureName;//街道
    private String address;//详细地址

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Leaves every field null, false or 0; Gson-style parsers and setters fill it afterwards.
     */
    public LocationModle() {
    }

    public LocationModle(double latitude, double longitude, String adminArea, String locality, String subAdminArea, String featureName, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.lat = "" + latitude;
        this.lng = "" + longitude;
        this.adminArea = adminArea;
        this.locality = locality;
        this.subAdminArea = subAdminArea;
        this.featureName = featureName;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * The four area getters return "" for a null or empty value, so callers can join them without
     * null checks. getAddress has no such guard and may return null.
     */
    public String getAdminArea() {
        if (TextUtils.isEmpty(adminArea)) return "";
        return adminArea;
    }

    public void setAdminArea(String adminArea) {
        this.adminArea = adminArea;
    }

    public String getLocality() {
        if (TextUtils.isEmpty(locality)) return "";
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getSubAdminArea() {
        if (TextUtils.isEmpty(subAdminArea)) return "";
        return subAdminArea;
    }

    public void setSubAdminArea(String subAdminArea) {
        this.subAdminArea = subAdminArea;
    }

    public String getFeatureName() {
        if (TextUtils.isEmpty(featureName)) return "";
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an unset area shows as null here even though its getter
        // returns "". code, isSel, lat and lng are left out.
        return "LocationModle{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", adminArea='" + adminArea + '\'' +
                ", locality='" + locality + '\'' +
                ", subAdminArea='" + subAdminArea + '\'' +
                ", featureName='" + featureName + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
