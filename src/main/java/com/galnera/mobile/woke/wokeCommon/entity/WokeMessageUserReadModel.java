/*
 * Records that one user, given by id and role, has read one message by pairing messageId with
 * readUserId and readUserRole; all three are nullable wrappers with plain accessors.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

public class WokeMessageUserReadModel {

    private Integer messageId;

    private Integer readUserId;

    private String readUserRole;

    public Integer getMessageId() {
        return messageId;
    }

    public Integer getReadUserId() {
        return readUserId;
    }

    public String getReadUserRole() {
        return readUserRole;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public void setReadUserId(Integer readUserId) {
        this.readUserId = readUserId;
    }

    public void setReadUserRole(String readUserRole) {
        this.readUserRole = readUserRole;
    }
}
