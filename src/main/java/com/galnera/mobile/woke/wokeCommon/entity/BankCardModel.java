/*
 * Serializable bundle of bank card fields: account and bank IDs, card type, number and mobile,
 * plus an app key and a code string. Unlike BankCard it has no card ID, status or embedded Bank.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

public class BankCardModel implements Serializable{
    /**
     * These IDs are primitive ints, so unset values read 0, not null as in BankCard.
     */
    private int accountId;
    private int bankId;
    private String cardType;
    private String cardNum;
    private String cardMobile;
    private String appKey;
    private String code;

    public int getAccountId() {
        return accountId;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getBankId() {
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

    public String getCode() {
        return code;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setBankId(int bankId) {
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

    public void setCode(String code) {
        this.code = code;
    }
}
