/*
 * Plain holder of fourteen string fields describing the app and the device, each filled through
 * its own setter. Fields that are never set stay null. The class defines setters only, and each
 * setter just stores the value it is given.
 */
package com.galnera.mobile.common.util;

/**
 * 设备与客户端信息，由 PhoneModelUtils.getFirmware 填充
 */
public class Firmware {

    private String clientVersion;
    /**
     * The version code is kept as a string, like every other field.
     */
    private String versionCode;
    private String imei;
    private String imsi;
    private String model;
    private String netEnv;
    private String operators;
    private String os;
    private String pkg;
    private String resolution;
    /**
     * Field names with underscores are kept as written, and their setters follow them.
     */
    private String android_id;
    private String mac;
    private String device_id;
    private String brand;

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetEnv(String netEnv) {
        this.netEnv = netEnv;
    }

    public void setOperators(String operators) {
        this.operators = operators;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
