/*
 * Immutable invoice-list row, built once through the six-argument constructor and read only
 * through getters. Being Serializable, a row can be put into an Intent or Bundle extra whole. The
 * fields keep the column order of the class comment, txt1 first and txt6 last.
 */
package com.mobile.colorful.woke.employer.ui.RedPacket;

import java.io.Serializable;

/**
 * 发票列表的一行：服务名称、申请状态、金额、说明、发票类型、纳税人识别号(txt6为空时不显示)
 */
public class BillInfo implements Serializable {
    private String txt1;
    private String txt2;
    private String txt3;
    private String txt4;
    private String txt5;
    private String txt6;

    public BillInfo(String txt1, String txt2, String txt3, String txt4, String txt5, String txt6) {
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txt4 = txt4;
        this.txt5 = txt5;
        this.txt6 = txt6;
    }

    public String getTxt1() {
        return txt1;
    }

    public String getTxt2() {
        return txt2;
    }

    public String getTxt3() {
        return txt3;
    }

    public String getTxt4() {
        return txt4;
    }

    public String getTxt5() {
        return txt5;
    }

    public String getTxt6() {
        return txt6;
    }
}
