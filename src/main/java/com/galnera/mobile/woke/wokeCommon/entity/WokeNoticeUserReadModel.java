/*
 * Pairs a noticeId with the id and role of the user who read it, the notice-side counterpart of
 * WokeMessageUserReadModel. Each field is a nullable wrapper with a plain getter and setter.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

public class WokeNoticeUserReadModel {

    /**
     * 通知ID
     */
    private Integer noticeId;

    /**
     * 用户ID
     */
    private Integer readUserId;

    /**
     * 用户角色
     */
    private String readUserRole;

    public Integer getNoticeId() {
        return noticeId;
    }

    public Integer getReadUserId() {
        return readUserId;
    }

    public String getReadUserRole() {
        return readUserRole;
    }

    public void setNoticeId(Integer noticeId) {
        this.noticeId = noticeId;
    }

    public void setReadUserId(Integer readUserId) {
        this.readUserId = readUserId;
    }

    public void setReadUserRole(String readUserRole) {
        this.readUserRole = readUserRole;
    }
}
