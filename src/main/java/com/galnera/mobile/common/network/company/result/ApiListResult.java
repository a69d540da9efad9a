/*
 * ApiResult whose payload is a list, with one extra integer, pStatus, carried alongside it.
 */
package com.galnera.mobile.common.network.company.result;

import java.util.List;

public class ApiListResult<T> extends ApiResult<List<T>> {
    private int pStatus;

    public int getpStatus() {
        return pStatus;
    }

    public void setpStatus(int pStatus) {
        this.pStatus = pStatus;
    }
}
