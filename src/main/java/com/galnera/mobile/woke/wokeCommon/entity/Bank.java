/*
 * Holds one bank's ID, name and logo string. BankCard embeds it next to its own separate bankId.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

public class Bank {
	/**
	 * Boxed, so null until set.
	 */
	private Integer bankId;
	private String bankName;
	private String bankLogo;

	public Integer getBankId() {
		return bankId;
	}

	public String getBankLogo() {
		return bankLogo;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankId(Integer bankId) {
		this.bankId = bankId;
	}

	public void setBankLogo(String bankLogo) {
		this.bankLogo = bankLogo;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

}
