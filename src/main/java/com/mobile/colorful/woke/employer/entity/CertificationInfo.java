/*
 * Holds the data of an identity certification: the id card number and its type, the real name and
 * the user id, as a mutable bean with plain getters and setters. It is not Serializable.
 */
package com.mobile.colorful.woke.employer.entity;

/**
 * 认证实体
 */

public class CertificationInfo {
    private String idCard;
    private String idCardType;
    private String realname;
    /**
     * Boxed Integer, so it reads null until set.
     */
    private Integer userId;

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getRealname() {
        return realname;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
