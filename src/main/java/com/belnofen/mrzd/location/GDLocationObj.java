/*
 * Holds one position fix from the AMap SDK as plain text fields. GdLocationUtils.onLocationChanged
 * fills it, and LocationUtils converts it into a LocationObj. Every value is stored as a String,
 * numbers included, so any reader that needs a number must parse it back. It implements
 * Serializable, and since every field is a String, an instance can be written out as a whole.
 */
package com.belnofen.mrzd.location;

import java.io.Serializable;

/**
 * 高德位置信息
 */
public class GDLocationObj implements Serializable {
    /**
     * Written with String.valueOf of a double, so 39.9 becomes "39.9". LocationUtils reads it back
     * with Double.valueOf, so it must stay a parseable decimal.
     */
    private String LocationLat; // 纬度
    private String Locationlng; // 经度
    private String LocationTime; // 时间
    private String LocationMethod; // 方法
    private String LocationDes; // 地址
    /**
     * Set from String.valueOf of a float and parsed with Float.parseFloat in LocationUtils. A null
     * or non-numeric value makes that conversion throw.
     */
    private String LocationAccurancy; // Accurancy 精度
    private String LocationCountry; // 国家
    /**
     * When the SDK gives no province, the four-letter text "null" is stored here instead of a null
     * reference.
     */
    private String LocationProvince; // 行政区划--省
    private String LocationCity; // 城市
    private String LocationCounty; // 区县
    private String LocationRoad; // 街道
    private String LocationPOI; // POI信息
    private String LocationCityCode; //城市编码
    private String LocationAreaCode; //地区编码

    public String getLocationAccurancy() {
        return LocationAccurancy;
    }

    public void setLocationAccurancy(String locationAccurancy) {
        LocationAccurancy = locationAccurancy;
    }

    public String getLocationAreaCode() {
        return LocationAreaCode;
    }

    public void setLocationAreaCode(String locationAreaCode) {
        LocationAreaCode = locationAreaCode;
    }

    public String getLocationCity() {
        return LocationCity;
    }

    public void setLocationCity(String locationCity) {
        LocationCity = locationCity;
    }

    public String getLocationCityCode() {
        return LocationCityCode;
    }

    public void setLocationCityCode(String locationCityCode) {
        LocationCityCode = locationCityCode;
    }

    public String getLocationCountry() {
        return LocationCountry;
    }

    public void setLocationCountry(String locationCountry) {
        LocationCountry = locationCountry;
    }

    public String getLocationCounty() {
        return LocationCounty;
    }

    public void setLocationCounty(String locationCounty) {
        LocationCounty = locationCounty;
    }

    public String getLocationDes() {
        return LocationDes;
    }

    public void setLocationDes(String locationDes) {
        LocationDes = locationDes;
    }

    public String getLocationLat() {
        return LocationLat;
    }

    public void setLocationLat(String locationLat) {
        LocationLat = locationLat;
    }

    public String getLocationMethod() {
        return LocationMethod;
    }

    public void setLocationMethod(String locationMethod) {
        LocationMethod = locationMethod;
    }

    public String getLocationPOI() {
        return LocationPOI;
    }

    public void setLocationPOI(String locationPOI) {
        LocationPOI = locationPOI;
    }

    public String getLocationProvince() {
        return LocationProvince;
    }

    public void setLocationProvince(String locationProvince) {
        LocationProvince = locationProvince;
    }

    public String getLocationRoad() {
        return LocationRoad;
    }

    public void setLocationRoad(String locationRoad) {
        LocationRoad = locationRoad;
    }

    public String getLocationTime() {
        return LocationTime;
    }

    public void setLocationTime(String locationTime) {
        LocationTime = locationTime;
    }

    /**
     * The accessor keeps the field's lowercase lng spelling, and LocationUtils calls it by this
     * exact name.
     */
    public String getLocationlng() {
        return Locationlng;
    }

    public void setLocationlng(String locationlng) {
        Locationlng = locationlng;
    }


}
