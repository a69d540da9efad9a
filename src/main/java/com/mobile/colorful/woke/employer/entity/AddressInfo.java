/*
 * Holds one address record: its id, a status code, a city name, a click count, a code id and a
 * parent id. Each field has a plain getter and setter with no checks, and the class is
 * Serializable.
 */
package com.mobile.colorful.woke.employer.entity;

import java.io.Serializable;

/**
 * 地址实体类
 */
public class AddressInfo implements Serializable {
    private int addressId;
    private int addressStatus;
    private String cityname;
    private int click;
    private int codeId;
    /**
     * Every numeric field here is a primitive int, so each reads 0 until set and can never be
     * null.
     */
    private int parentId;

    public int getAddressId() {
        return this.addressId;
    }

    public int getAddressStatus() {
        return this.addressStatus;
    }

    public String getCityname() {
        return this.cityname;
    }

    public int getClick() {
        return this.click;
    }

    public int getCodeId() {
        return this.codeId;
    }

    public double getParentId() {
        return this.parentId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAddressStatus(int addressStatus) {
        this.addressStatus = addressStatus;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setCodeId(int codeId) {
        this.codeId = codeId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
