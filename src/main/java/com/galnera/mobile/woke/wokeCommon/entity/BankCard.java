/*
 * Holds one saved bank card: its ID, owning account, bank ID and embedded Bank object, card type,
 * number, bound mobile and status. Nothing ties bankId to bank, so the two can disagree when they
 * are set separately.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

public class BankCard {

	private Integer bankCardId;
	
	private Integer accountId;
	
	private Integer bankId;

	private Bank bank;
	
	private String cardType;
	
	private String cardNum;
	
	private String cardMobile;

	private int bankCardStatus;
	
	public Integer getAccountId() {
		return accountId;
	}

	/**
	 * Returns null unless setBank was called, so reading the bank's name needs a null check.
	 */
	public Bank getBank() {
		return bank;
	}

	public Integer getBankCardId() {
		return bankCardId;
	}

	/**
	 * Primitive int, so an unset status reads 0 rather than null.
	 */
	public int getBankCardStatus() {
		return bankCardStatus;
	}

	public Integer getBankId() {
		return bankId;
	}

	public String getCardMobile() {
		return cardMobile;
	}

	public String getCardNum() {
		return cardNum;
	}

	public String getCardType() {
		return cardType;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

	public void setBank(Bank bank) {
		this.bank = bank;
	}

	public void setBankCardId(Integer bankCardId) {
		this.bankCardId = bankCardId;
	}

	public void setBankCardStatus(int bankCardStatus) {
		this.bankCardStatus = bankCardStatus;
	}

	public void setBankId(Integer bankId) {
		this.bankId = bankId;
	}

	public void setCardMobile(String cardMobile) {
		this.cardMobile = cardMobile;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

}
