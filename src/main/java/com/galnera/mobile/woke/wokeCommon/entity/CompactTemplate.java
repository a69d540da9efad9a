/*
 * Holds one template record: ID, title, content text, creation time, creator user ID and status.
 * Every field is boxed, so any of them can be null when absent. It has only getters and setters,
 * with no validation.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

public class CompactTemplate {
	
	private Integer compactTemplateId;
	
	private String compactTemplateTitle;
	
	private String compactTemplateContent;
	
	private Long compactTemplateCreateTime;
	
	private Integer compactTemplateCreateUserId;
	
	private Integer compactTemplateStatus;

	public String getCompactTemplateContent() {
		return compactTemplateContent;
	}

	/**
	 * Returns a boxed Long, so unboxing it into a long throws NullPointerException when no
	 * creation time was set.
	 */
	public Long getCompactTemplateCreateTime() {
		return compactTemplateCreateTime;
	}

	public Integer getCompactTemplateCreateUserId() {
		return compactTemplateCreateUserId;
	}

	public Integer getCompactTemplateId() {
		return compactTemplateId;
	}

	/**
	 * Status is a boxed Integer, so == against another Integer compares identity rather than
	 * value. Use equals, or unbox first.
	 */
	public Integer getCompactTemplateStatus() {
		return compactTemplateStatus;
	}

	public String getCompactTemplateTitle() {
		return compactTemplateTitle;
	}

	public void setCompactTemplateContent(String compactTemplateContent) {
		this.compactTemplateContent = compactTemplateContent;
	}

	public void setCompactTemplateCreateTime(Long compactTemplateCreateTime) {
		this.compactTemplateCreateTime = compactTemplateCreateTime;
	}

	public void setCompactTemplateCreateUserId(Integer compactTemplateCreateUserId) {
		this.compactTemplateCreateUserId = compactTemplateCreateUserId;
	}

	public void setCompactTemplateId(Integer compactTemplateId) {
		this.compactTemplateId = compactTemplateId;
	}

	public void setCompactTemplateStatus(Integer compactTemplateStatus) {
		this.compactTemplateStatus = compactTemplateStatus;
	}

	public void setCompactTemplateTitle(String compactTemplateTitle) {
		this.compactTemplateTitle = compactTemplateTitle;
	}
	
	
}
