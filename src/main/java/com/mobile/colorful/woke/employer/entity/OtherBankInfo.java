/*
 * Describes a bank card record: the bank name, a bank number in both String and Integer form, the
 * card name, a card number and the card type. It is a mutable bean with plain accessors.
 */
package com.mobile.colorful.woke.employer.entity;

/**
 * 其他银行卡实体类
 */
public class OtherBankInfo {
    private String bank;//银行名称
    private String bin;//银行号
    /**
     * Held apart from bin; nothing here keeps the two in step, so setting one leaves the other
     * unchanged.
     */
    private Integer binNumber;//银行号
    private String cardName;//卡片名称
    private Integer cardNumber;//卡片编号
    private String cardType;//卡片类型

    public String getBank() {
        return this.bank;
    }

    public String getBin() {
        return this.bin;
    }

    public Integer getBinNumber() {
        return this.binNumber;
    }

    public String getCardName() {
        return this.cardName;
    }

    public Integer getCardNumber() {
        return this.cardNumber;
    }

    public String getCardType() {
        return this.cardType;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setBinNumber(Integer binNumber) {
        this.binNumber = binNumber;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(Integer cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
