/*
 * Holds one user's real-name verification record as plain mutable properties: card number, card
 * pictures, card type, real name, the record id, two integer state codes, a remarks text and the
 * owning user id. Each getter returns its field as stored and each setter overwrites it with no
 * checks, so any value is accepted, including null strings and negative numbers.
 */
package com.mobile.colorful.woke.employer.entity;

public class RealNameInfo {

    /**
     * idCardType : 居民身份证
     * realnameAuthenticationId : 2
     * realnameAuthenticationStatus : 0
     * realnameAuthenticationVerified : 1
     * realnameAuthenticationVerifiedRemarks : 身份证过期
     * userId : 5
     */

    private String idCard;
    /**
     * The card pictures are held in a single String rather than in a collection.
     */
    private String idCardPics;
    private String idCardType;
    private String realname;
    /**
     * The int fields read as 0 when never set, so an unset value cannot be told apart from a real
     * 0.
     */
    private int realnameAuthenticationId;
    private int realnameAuthenticationStatus;
    private int realnameAuthenticationVerified;
    /**
     * The remarks go with the verified code, but nothing here links the two; setting one leaves
     * the other unchanged.
     */
    private String realnameAuthenticationVerifiedRemarks;
    /**
     * userId ties this record to a user by number only; no reference to a User object is kept.
     */
    private int userId;

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardPics() {
        return idCardPics;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getRealname() {
        return realname;
    }

    public int getRealnameAuthenticationId() {
        return realnameAuthenticationId;
    }

    public int getRealnameAuthenticationStatus() {
        return realnameAuthenticationStatus;
    }

    public int getRealnameAuthenticationVerified() {
        return realnameAuthenticationVerified;
    }

    public String getRealnameAuthenticationVerifiedRemarks() {
        return realnameAuthenticationVerifiedRemarks;
    }

    public int getUserId() {
        return userId;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardPics(String idCardPics) {
        this.idCardPics = idCardPics;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRealnameAuthenticationId(int realnameAuthenticationId) {
        this.realnameAuthenticationId = realnameAuthenticationId;
    }

    public void setRealnameAuthenticationStatus(int realnameAuthenticationStatus) {
        this.realnameAuthenticationStatus = realnameAuthenticationStatus;
    }

    public void setRealnameAuthenticationVerified(int realnameAuthenticationVerified) {
        this.realnameAuthenticationVerified = realnameAuthenticationVerified;
    }

    public void setRealnameAuthenticationVerifiedRemarks(String realnameAuthenticationVerifiedRemarks) {
        this.realnameAuthenticationVerifiedRemarks = realnameAuthenticationVerifiedRemarks;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
