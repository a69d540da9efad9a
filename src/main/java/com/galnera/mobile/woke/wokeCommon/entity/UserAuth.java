/*
 * One login credential of a user: an identity type and identifier pair, a credential value,
 * verification and status codes, and the time and IP of the last login. Both argument constructors
 * fill only the user id, identity type, identifier and credential, and the second one also the
 * last-login IP. userAuthId, status, verified and lastLoginTime stay null until their setters are
 * called.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;
import java.sql.Timestamp;

public class UserAuth implements Serializable {
    /**
     * This stays null until setLastLoginTime is called; no constructor sets it.
     */
    private Timestamp lastLoginTime;

    private Integer status;

    private Integer userAuthId;

    private Integer userId;

    private Integer verified;

    /**
     * Stored exactly as given. It is not transient, so it is written out with the rest of the
     * object when serialized.
     */
    private String credential;

    /**
     * 如用户名、用户UID
     */
    private String identifier;

    private String identityType;

    /**
     * 最后登录IP
     */
    private String lastLoginIp;

    public UserAuth(Integer userId, String identityType, String identifier, String credential) {
        this.userId = userId;
        this.identityType = identityType;
        this.identifier = identifier;
        this.credential = credential;
    }

    /**
     * Repeats the four-argument constructor's assignments and adds lastLoginIp; the two are kept
     * in step by hand, so a field added to one should be checked against the other.
     */
    public UserAuth(Integer userId, String identityType, String identifier, String credential, String lastLoginIp) {
        this.userId = userId;
        this.identityType = identityType;
        this.identifier = identifier;
        this.credential = credential;
        this.lastLoginIp = lastLoginIp;
    }

    /**
     * Every field starts null here, so any getter may return null until its setter runs.
     */
    public UserAuth() {}

    public String getCredential() {
        return credential;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public Timestamp getLastLoginTime() {
        return lastLoginTime;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getUserAuthId() {
        return userAuthId;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getVerified() {
        return verified;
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

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLastLoginTime(Timestamp lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserAuthId(Integer userAuthId) {
        this.userAuthId = userAuthId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setVerified(Integer verified) {
        this.verified = verified;
    }
}
