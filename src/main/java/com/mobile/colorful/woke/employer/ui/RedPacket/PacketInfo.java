/*
 * One red packet or coupon row fixed at construction; usable is a plain flag, while money,
 * condition and time stay display strings.
 */
package com.mobile.colorful.woke.employer.ui.RedPacket;

/**
 * 红包/优惠券的一行：金额、名称、使用条件、是否可用、有效期
 */
public class PacketInfo {
    private String money;
    private String name;
    private String condition;
    private boolean usable;
    private String time;

    public PacketInfo(String money, String name, String condition, boolean usable, String time) {
        this.money = money;
        this.name = name;
        this.condition = condition;
        this.usable = usable;
        this.time = time;
    }
}
