/*
 * Serializable trio of demand, employer and invoice IDs. All are boxed, so any of them may be
 * null.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

public class EmployerApplyInvoiceModel implements Serializable{
    private Integer employerId;
    private Integer demandId;
    private Integer invoiceId;

    /**
     * Takes demand, employer, invoice in that order, which differs from the field order. Since all
     * three are Integer, swapping the first two still compiles. There is no no-arg constructor, so
     * all three must be passed here.
     */
    public EmployerApplyInvoiceModel(Integer demandId,Integer employerId,Integer invoiceId){
        this.demandId = demandId;
        this.employerId = employerId;
        this.invoiceId = invoiceId;
    }

    public Integer getDemandId() {
        return demandId;
    }

    public Integer getEmployerId() {
        return employerId;
    }

    public Integer getInvoiceId() {
        return invoiceId;
    }

    public void setDemandId(Integer demandId) {
        this.demandId = demandId;
    }

    public void setEmployerId(Integer employerId) {
        this.employerId = employerId;
    }

    public void setInvoiceId(Integer invoiceId) {
        this.invoiceId = invoiceId;
    }
}
