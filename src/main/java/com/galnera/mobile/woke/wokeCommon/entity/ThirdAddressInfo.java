/*
 * Adds province, city and county names, with ids for the province and the city, to the inherited
 * Address fields; it has no logic beyond plain accessors.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

public class ThirdAddressInfo extends Address implements Serializable{
    private String city;
    private Integer cityAddressId;
    /**
     * The county has a name but no id field here, unlike the province and the city.
     */
    private String county;
    private String province;
    /**
     * Integer, so it reads null when unset and must be checked before unboxing.
     */
    private Integer provinceAddressId;

    public String getCity() {
        return city;
    }

    public Integer getCityAddressId() {
        return cityAddressId;
    }

    public String getCounty() {
        return county;
    }

    public String getProvince() {
        return province;
    }

    public Integer getProvinceAddressId() {
        return provinceAddressId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityAddressId(Integer cityAddressId) {
        this.cityAddressId = cityAddressId;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceAddressId(Integer provinceAddressId) {
        this.provinceAddressId = provinceAddressId;
    }
}
