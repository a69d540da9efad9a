/*
 * Holds a user's profile as mutable fields: avatar, mobile, nickname, a verification code, a
 * status code, a token, the user id and a nested UserEmployer. UserTalent embeds this type by
 * reference. Changes made through one holder are therefore seen by any other holder that shares
 * the same instance.
 */
package com.mobile.colorful.woke.employer.entity;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so reshaping the fields breaks earlier serialized
 * copies. The nested UserEmployer is also Serializable, so a User with an employer attached can be
 * written by Java serialization.
 */
public class User implements Serializable {
    /**
     * realnameAuthenticationVerified : 1
     * status : 0
     * userEmployer : {"employerId":42,"employerStatus":2,"employerUserId":205,"employerVipExpirationDate":1557928355000,"employerVipRank":2,"vipLevel":"VIP2"}
     * userId : 42
     */

    private String avatar;
    private String mobile;
    private String nickname;
    private int realnameAuthenticationVerified;
    private int status;
    private String token;
    /**
     * userEmployer is null until it is set, so callers must check it before reading employer
     * fields through it.
     */
    private UserEmployer userEmployer;
    private int userId;

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRealnameAuthenticationVerified() {
        return realnameAuthenticationVerified;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public UserEmployer getUserEmployer() {
        return userEmployer;
    }

    public int getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealnameAuthenticationVerified(int realnameAuthenticationVerified) {
        this.realnameAuthenticationVerified = realnameAuthenticationVerified;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserEmployer(UserEmployer userEmployer) {
        this.userEmployer = userEmployer;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
