/*
 * Records one operation an employer performed, as a mutable bean whose fields are set one at a
 * time and read back unchanged. The employer id and record id are primitive int, so an unset value
 * reads as 0, while the optional target ids and the time are wrappers that stay null until set.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

/**
 * 雇主操作记录
 */
public class EmployerOperationRecord {
    //操作说明
    private String content;
    //雇主id
    private int employerId;
    //雇主操作记录id
    private int employerOperationRecordId;
    //操作对象雇主需求id
    private Integer operationDataDemandId;
    //操作对象id
    private Integer operationDataId;
    //操作对象人才服务id
    private Integer operationDataTalentServerId;
    //操作时间
    private Long operationTime;
    //要执行操作的人才id
    private Integer operationToTalentId;
    //操作类型
    private String operationType;
    //操作对象图片
    private String pic;
    //操作对象标题
    private String title;

    public String getContent() {
        return content;
    }

    /**
     * Returns 0, not null, when setEmployerId was never called, since the field is a primitive
     * int.
     */
    public int getEmployerId() {
        return employerId;
    }

    public int getEmployerOperationRecordId() {
        return employerOperationRecordId;
    }

    /**
     * Each target id is independent; a record may carry a demand id, a talent server id, both or
     * neither, and nothing here checks which.
     */
    public Integer getOperationDataDemandId() {
        return operationDataDemandId;
    }

    public Integer getOperationDataId() {
        return operationDataId;
    }

    public Integer getOperationDataTalentServerId() {
        return operationDataTalentServerId;
    }

    /**
     * Null until set; the time is a raw Long with no unit conversion here.
     */
    public Long getOperationTime() {
        return operationTime;
    }

    public Integer getOperationToTalentId() {
        return operationToTalentId;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmployerId(int employerId) {
        this.employerId = employerId;
    }

    public void setEmployerOperationRecordId(int employerOperationRecordId) {
        this.employerOperationRecordId = employerOperationRecordId;
    }

    public void setOperationDataDemandId(Integer operationDataDemandId) {
        this.operationDataDemandId = operationDataDemandId;
    }

    public void setOperationDataId(Integer operationDataId) {
        this.operationDataId = operationDataId;
    }

    public void setOperationDataTalentServerId(Integer operationDataTalentServerId) {
        this.operationDataTalentServerId = operationDataTalentServerId;
    }

    public void setOperationTime(Long operationTime) {
        this.operationTime = operationTime;
    }

    public void setOperationToTalentId(Integer operationToTalentId) {
        this.operationToTalentId = operationToTalentId;
    }

    /**
     * The type is free text; any String, including null, is accepted.
     */
    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
