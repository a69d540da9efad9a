/*
 * Serializable record for one ad: title, content, banner string, status and publish time. It also
 * holds an optional link to a WokeActivity, kept both as an ID and as an embedded object.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

public class EmployerAppHomeAd implements Serializable {

	private int adId;

	private String adTitle;
	private String adContent;
	private Integer activityId;
	private WokeActivity activity;
	private int adStatus;
	private String adBanner;
	private long  adPublishTime;

	/**
	 * Returns the embedded activity, which is null unless setActivity was called. activityId is
	 * set separately and is never checked against it.
	 */
	public WokeActivity getActivity() {
		return activity;
	}

	public Integer getActivityId() {
		return activityId;
	}

	public String getAdBanner() {
		return adBanner;
	}

	public String getAdContent() {
		return adContent;
	}

	public int getAdId() {
		return adId;
	}

	/**
	 * The publish time is a primitive long, so an unset time reads 0.
	 */
	public long getAdPublishTime() {
		return adPublishTime;
	}

	public int getAdStatus() {
		return adStatus;
	}

	public String getAdTitle() {
		return adTitle;
	}

	public void setActivity(WokeActivity activity) {
		this.activity = activity;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public void setAdBanner(String adBanner) {
		this.adBanner = adBanner;
	}

	public void setAdContent(String adContent) {
		this.adContent = adContent;
	}

	public void setAdId(int adId) {
		this.adId = adId;
	}

	public void setAdPublishTime(long adPublishTime) {
		this.adPublishTime = adPublishTime;
	}

	public void setAdStatus(int adStatus) {
		this.adStatus = adStatus;
	}

	public void setAdTitle(String adTitle) {
		this.adTitle = adTitle;
	}
}
