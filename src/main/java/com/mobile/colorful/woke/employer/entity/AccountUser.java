/*
 * Holds one account's balance, its account and user ids and whether a payment password exists,
 * with a plain getter and setter per field; it is Serializable.
 */
package com.mobile.colorful.woke.employer.entity;

import java.io.Serializable;

/**
 * 账号实体
 */
public class AccountUser implements Serializable {
    /**
     * Boxed Long, so the balance reads null until set, while the int ids read 0 and the flag reads
     * false.
     */
    private Long accountBalance;
    private int accountId;
    private boolean existPayPassword;
    private int userId;

    public Long getAccountBalance() {
        return this.accountBalance;
    }

    public int getAccountId() {
        return this.accountId;
    }

    public int getUserId() {
        return this.userId;
    }

    public boolean isExistPayPassword() {
        return this.existPayPassword;
    }

    public void setAccountBalance(Long accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setExistPayPassword(boolean existPayPassword) {
        this.existPayPassword = existPayPassword;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
