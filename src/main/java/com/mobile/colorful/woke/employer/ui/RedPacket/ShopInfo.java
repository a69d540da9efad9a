/*
 * One followed-shop row fixed at construction; follow and deal counts are kept as display strings,
 * and the avatar Bitmap is held by reference.
 */
package com.mobile.colorful.woke.employer.ui.RedPacket;

import android.graphics.Bitmap;

/**
 * 关注店铺的一行：店铺名称、店铺类型、关注数、成交数和头像
 */
public class ShopInfo {
    private String name;
    private String type;
    private String follow;
    private String deal;
    private Bitmap bitmap;

    public ShopInfo(String name, String type, String follow, String deal, Bitmap bitmap) {
        this.name = name;
        this.type = type;
        this.follow = follow;
        this.deal = deal;
        this.bitmap = bitmap;
    }
}
