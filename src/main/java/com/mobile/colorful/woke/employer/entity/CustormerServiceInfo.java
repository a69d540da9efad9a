/*
 * Holds one customer-service person's profile: avatar, contact numbers, nickname, introduction
 * text and title, real name, a real-name verification flag, a status code, the user id, and lists
 * of roles and skills. It is a mutable bean with no logic; every setter stores its argument and
 * every getter hands it back.
 */
package com.mobile.colorful.woke.employer.entity;

import java.util.List;

/**
 * 客服信息实体类
 */
public class CustormerServiceInfo {
    private String avatar;
    private String mobile;
    private String nickname;
    private String personalIntroduction;

    private String personalIntroductionTitle;
    private String qq;
    private String realname;
    /**
     * Stored as an int code rather than a boolean; it reads 0 until set.
     */
    private int realnameAuthenticationVerified;
    /**
     * The list is stored by reference: setRoleList keeps the caller's list and getRoleList returns
     * that same object, so changes made through either side are seen by both.
     */
    private List<RoleInfo> roleList;
    /**
     * Shared the same way as roleList; a null list stays null, so readers must check before
     * iterating.
     */
    private List<SkillInfo> skillsList;
    private int status;
    /**
     * Primitive int ids default to 0, so here 0 cannot be told apart from a value that was never
     * set.
     */
    private int userId;

    public String getAvatar() {
        return this.avatar;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getPersonalIntroduction() {
        return this.personalIntroduction;
    }

    public String getPersonalIntroductionTitle() {
        return this.personalIntroductionTitle;
    }

    public String getQq() {
        return this.qq;
    }

    public String getRealname() {
        return this.realname;
    }

    public int getRealnameAuthenticationVerified() {
        return this.realnameAuthenticationVerified;
    }

    public List<RoleInfo> getRoleList() {
        return this.roleList;
    }

    public List<SkillInfo> getSkillsList() {
        return this.skillsList;
    }

    public int getStatus() {
        return this.status;
    }

    public int getUserId() {
        return this.userId;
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

    public void setRoleList(List<RoleInfo> roleList) {
        this.roleList = roleList;
    }

    public void setSkillsList(List<SkillInfo> skillsList) {
        this.skillsList = skillsList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
