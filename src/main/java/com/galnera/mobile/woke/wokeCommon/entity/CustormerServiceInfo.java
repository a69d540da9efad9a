/*
 * Profile holder for one user: ID, nickname, real name, mobile, QQ number, avatar, status,
 * real-name verification state, introduction title and text, plus lists of skills and roles. The
 * setters keep the passed lists and the getters hand them back as they are, so edits made through
 * a returned list show up in this object.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.util.List;

public class CustormerServiceInfo {

	/**
	 * 用户ID
	 */
	private int userId;

	/**
	 * 用户昵称
	 */
	private String nickname;

	/**
	 * 用户真实姓名
	 */
	private String realname;

	/**
	 * 用户手机号
	 */
	private String mobile;

	/**
	 * 用户QQ号
	 */
	private String qq;

	/**
	 * 技能列表
	 */
	private List<SkillInfo> skillsList;

	/**
	 * 用户状态
	 */
	private int status;
	//个人头像
	private String avatar;

	//真实身份认证状态
	private int realnameAuthenticationVerified;
	//个人介绍
	private String personalIntroduction;
	//角色列表
	private List<RoleInfo> roleList;
	//介绍标题
	private String personalIntroductionTitle;

	public String getAvatar() {
		return avatar;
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

	/**
	 * Primitive int, so an unset verification state reads 0 rather than null.
	 */
	public int getRealnameAuthenticationVerified() {
		return realnameAuthenticationVerified;
	}

	/**
	 * Returns null when no role list was set, so iterate only after a null check.
	 */
	public List<RoleInfo> getRoleList() {
		return roleList;
	}

	/**
	 * Returns the list last passed to setSkillsList, which is null if none was passed.
	 */
	public List<SkillInfo> getSkillsList() {
		return skillsList;
	}

	/**
	 * Primitive int that reads 0 when never set.
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * The user ID is a primitive int and reads 0 when never set.
	 */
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
