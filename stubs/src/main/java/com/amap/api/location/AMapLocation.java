// Stand-in for the AMap location SDK (com.amap.api.location): one location answer. Not the vendor's code.
package com.amap.api.location;

/**
 * In this stub the fields have no setters and can be filled only from this package, as
 * AMapLocationClient's readLocation does; the AMap SDK's AMapLocation has public setters for these
 * values.
 */
public class AMapLocation {
    int errorCode;
    String errorInfo;
    double latitude;
    double longitude;
    float accuracy;
    String provider;
    String address;
    String country;
    String province;
    String city;
    String district;
    String street;
    String poiName;
    String cityCode;
    String adCode;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public String getProvider() {
        return provider;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
