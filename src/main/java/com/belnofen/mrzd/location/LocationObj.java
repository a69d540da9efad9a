/*
 * Plain holder for a location result handed to LocationUtils callers, whatever its source.
 * Coordinates and accuracy are numeric here, unlike in GDLocationObj. Any field a source does not
 * supply keeps its default of null or 0.
 */
package com.belnofen.mrzd.location;

/**
 * 位置信息
 */

public class LocationObj {

    /**
     * Set to the name of a LocationUtils.LocationFrom constant, such as "GD". It stays null when
     * an IP response fails to parse.
     */
    private String Locationfrom;//方法来源

    private String LocationDes;//位置描述

    private String LocationCountry;//国家

    private String LocationProvince;//行政区划--省

    private String LocationCity;//城市

    private String LocationPOI;//POI点

    /**
     * Only the GD source fills latitude, longitude and accuracy; IP-based results leave them at 0.
     */
    private double LocationLat;//纬度

    private double Locationlng;//经度

    /**
     * Parsed from GDLocationObj's text with Float.parseFloat.
     */
    private float LocationAccurancy;//精度

    public float getLocationAccurancy() {
        return LocationAccurancy;
    }

    public void setLocationAccurancy(float locationAccurancy) {
        LocationAccurancy = locationAccurancy;
    }

    public String getLocationCity() {
        return LocationCity;
    }

    public void setLocationCity(String locationCity) {
        LocationCity = locationCity;
    }

    public String getLocationCountry() {
        return LocationCountry;
    }

    public void setLocationCountry(String locationCountry) {
        LocationCountry = locationCountry;
    }

    public String getLocationDes() {
        return LocationDes;
    }

    public void setLocationDes(String locationDes) {
        LocationDes = locationDes;
    }

    public double getLocationLat() {
        return LocationLat;
    }

    public void setLocationLat(double locationLat) {
        LocationLat = locationLat;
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

    public String getLocationfrom() {
        return Locationfrom;
    }

    public void setLocationfrom(String locationfrom) {
        Locationfrom = locationfrom;
    }

    public double getLocationlng() {
        return Locationlng;
    }

    public void setLocationlng(double locationlng) {
        Locationlng = locationlng;
    }
}
