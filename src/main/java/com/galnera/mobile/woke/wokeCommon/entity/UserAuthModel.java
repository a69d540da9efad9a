/*
 * Flat holder of six strings for a login attempt: identity type, identifier and credential, plus
 * an app name and the user name and icon that come with them, all set and read without checks.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

public class UserAuthModel {
    private String appName;

    /**
     * These names match UserAuth's credential, identifier and identityType, but nothing in this
     * class converts between the two types.
     */
    private String credential;

    private String identifier;

    private String identityType;

    private String userIcon;

    private String userName;

    public String getAppName() {
        return appName;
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

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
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

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
