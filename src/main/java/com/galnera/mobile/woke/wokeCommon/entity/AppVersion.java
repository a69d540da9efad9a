/*
 * Plain data holder for one app version: its ID, app and package names, version name and numeric
 * code, platform, download link, and the title, text and time of its update notice. It has no
 * logic beyond getters and setters and does not implement Serializable.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

public class AppVersion {

	/**
	 * 应用版本ID
	 */
	private int appVersionId;

	/**
	 * 应用名称
	 */
	private String appName;

	/**
	 * 包名
	 */
	private String packageName;

	/**
	 * 版本名，如1.0.0
	 */
	private String versionName;

	/**
	 * 版本号versionCode
	 */
	private int versionCode;

	/**
	 * 手机系统：Android/ios
	 */
	private String phoneSystem;

	/**
	 * APP下载路径
	 */
	private String url;

	/**
	 * 应用版本升级内容
	 */
	private String updateContent;

	/**
	 * 版本更新标题
	 */
	private String updateTitle;

	/**
	 * 升级更新时间（时间戳）
	 */
	private Long updateTime;

	public String getAppName() {
		return appName;
	}

	public int getAppVersionId() {
		return appVersionId;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getPhoneSystem() {
		return phoneSystem;
	}

	public String getUpdateContent() {
		return updateContent;
	}

	/**
	 * Returns a boxed Long, so unboxing it into a long throws NullPointerException when no update
	 * time was set.
	 */
	public Long getUpdateTime() {
		return updateTime;
	}

	public String getUpdateTitle() {
		return updateTitle;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Returns a primitive int that reads 0 when never set, so an unset code cannot be told apart
	 * from a real 0. Only this field is numeric; versionName is free text.
	 */
	public int getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVersionId(int appVersionId) {
		this.appVersionId = appVersionId;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setPhoneSystem(String phoneSystem) {
		this.phoneSystem = phoneSystem;
	}

	public void setUpdateContent(String updateContent) {
		this.updateContent = updateContent;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateTitle(String updateTitle) {
		this.updateTitle = updateTitle;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
}
