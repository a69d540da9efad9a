/*
 * Holds filter values for an order query: a customer-service user id, an employer id, a talent id
 * and a list of status codes, each read and written through plain getters and setters. Every field
 * is a boxed type, so any one left unset reads back as null.
 */
package com.galnera.mobile.woke.wokeCommon.entity.order;

import java.util.List;

public class OrderQueryModel {

    private Integer customerServiceUserId; //客服用户ID
    private Integer employerId; //雇主ID.
    private List<Integer> statusIdList; //状态码对象组
    private Integer talentId; //服务商ID

    public Integer getCustomerServiceUserId() {
        return customerServiceUserId;
    }

    public Integer getEmployerId() {
        return employerId;
    }

    public List<Integer> getStatusIdList() {
        return statusIdList;
    }

    public Integer getTalentId() {
        return talentId;
    }

    public void setCustomerServiceUserId(Integer customerServiceUserId) {
        this.customerServiceUserId = customerServiceUserId;
    }

    public void setEmployerId(Integer employerId) {
        this.employerId = employerId;
    }

    public void setStatusIdList(List<Integer> statusIdList) {
        this.statusIdList = statusIdList;
    }

    public void setTalentId(Integer talentId) {
        this.talentId = talentId;
    }
}
