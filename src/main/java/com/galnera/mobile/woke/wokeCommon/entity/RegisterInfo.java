/*
 * Carries six string values for a registration request; it has no logic, and each setter stores
 * its argument as given, with no check for null or empty text.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

/**
 * All fields are String, so any of them stays null until its setter runs, and code that reads them
 * must handle null.
 */
public class RegisterInfo {
    private String appKey;
    private String appName;
    private String code;
    private String credential;
    private String identifier;
    private String identityType;

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getCode() {
        return code;
    }

    public String getCredential() {
        return credential;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }
}
