/*
 * Aggregate profile of one account: contact and display fields, a login token, the current
 * UserAuth, role and skill lists, and optional employer and talent profiles, all set and read
 * through plain accessors with no validation. No field is derived from another, so keeping userId
 * in step with the user ids inside the nested objects is left to whoever fills them. The nested
 * UserAuth, UserEmployer and UserTalent are themselves Serializable, so they can be written out
 * along with it.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing fields makes earlier serialized copies unreadable.
 */
public class User implements Serializable {

    private String avatar;

    /**
     * The nested UserAuth carries its own userId, and nothing here ties it to this object's
     * userId.
     */
    private UserAuth currentUserAuth;

    private String mobile;

    private String nickname;

    private String personalIntroduction;

    private String personalIntroductionTitle;

    private String qq;

    private String realname;

    /**
     * A primitive int, so an unset value reads as 0 rather than null, unlike the nullable Integer
     * status.
     */
    private int realnameAuthenticationVerified;

    /**
     * The setters store the given list itself, not a copy, so later changes by the caller show
     * through the getter, and a null list stays null.
     */
    private List<Role> roleList;

    private List<Skills> skillsList;

    private Integer status;

    private String token;

    private UserEmployer userEmployer;

    /**
     * A primitive int: a User whose id was never set reports 0, which can't be told apart from a
     * real id of 0.
     */
    private int userId;

    private UserTalent userTalent;

    public String getAvatar() {
        return avatar;
    }

    public UserAuth getCurrentUserAuth() {
        return currentUserAuth;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPersonalIntroduction() {
        return personalIntroduction;
    }

    public String getPersonalIntroductionTitle() {
        return personalIntroductionTitle;
    }

    public String getQq() {
        return qq;
    }

    public String getRealname() {
        return realname;
    }

    public int getRealnameAuthenticationVerified() {
        return realnameAuthenticationVerified;
    }

    public List<Role> getRoleList() {
        return roleList;
    }

    public List<Skills> getSkillsList() {
        return skillsList;
    }

    public Integer getStatus() {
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

    public UserTalent getUserTalent() {
        return userTalent;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCurrentUserAuth(UserAuth currentUserAuth) {
        this.currentUserAuth = currentUserAuth;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPersonalIntroduction(String personalIntroduction) {
        this.personalIntroduction = personalIntroduction;
    }

    public void setPersonalIntroductionTitle(String personalIntroductionTitle) {
        this.personalIntroductionTitle = personalIntroductionTitle;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRealnameAuthenticationVerified(int realnameAuthenticationVerified) {
        this.realnameAuthenticationVerified = realnameAuthenticationVerified;
    }

    public void setRoleList(List<Role> roleList) {
        this.roleList = roleList;
    }

    public void setSkillsList(List<Skills> skillsList) {
        this.skillsList = skillsList;
    }

    public void setStatus(Integer status) {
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

    public void setUserTalent(UserTalent userTalent) {
        this.userTalent = userTalent;
    }
}
