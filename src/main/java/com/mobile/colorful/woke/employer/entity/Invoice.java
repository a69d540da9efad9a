/*
 * Holds the details for one invoice: the account it belongs to, the invoice id and type, the
 * content, the unit name and an identification number, bank and opening-bank details, a postal
 * address, a mobile number and a real name. It is a mutable bean with no validation or logic; each
 * setter stores its argument as given and each getter returns it. It is not Serializable.
 */
package com.mobile.colorful.woke.employer.entity;

/**
 * 发票
 **/
public class Invoice {
    /**
     * Both ids are boxed Integers and read null until set.
     */
    private Integer accountId;
    private String address;
    /**
     * Kept as a String, so leading zeros survive and a long digit string fits without overflow.
     */
    private String bankNum;
    private String content;
    private String indentifyNumber;
    private Integer invoiceId;
    /**
     * The type is a free String; this class does not restrict it to any set of values.
     */
    private String invoiceType;
    private String mobile;
    private String openingBank;
    private String realname;
    private String unitName;

    public Integer getAccountId() {
        return this.accountId;
    }

    public String getAddress() {
        return this.address;
    }

    public String getBankNum() {
        return this.bankNum;
    }

    public String getContent() {
        return this.content;
    }

    public String getIndentifyNumber() {
        return this.indentifyNumber;
    }

    public Integer getInvoiceId() {
        return this.invoiceId;
    }

    public String getInvoiceType() {
        return this.invoiceType;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getOpeningBank() {
        return this.openingBank;
    }

    public String getRealname() {
        return this.realname;
    }

    public String getUnitName() {
        return this.unitName;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIndentifyNumber(String indentifyNumber) {
        this.indentifyNumber = indentifyNumber;
    }

    public void setInvoiceId(Integer invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
