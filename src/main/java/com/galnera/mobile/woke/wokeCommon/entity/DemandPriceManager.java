/*
 * Serializable holder for one price entry: its ID, a numeric price type with its display name, and
 * a total price.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

public class DemandPriceManager implements Serializable{
	private int demandPriceId;	
	
	/**
	 * 价格类型
	 */
	private int demandPriceType;
	
	/**
	 * 价格类型名称
	 */
	private String demandPriceTypeName;
	
	/**
	 * 总价
	 */
	private long demandPrice;

	/**
	 * The total is a long, so it can hold amounts beyond the int range. Every field here is a
	 * primitive or a String, and the numbers read 0 when unset.
	 */
	public long getDemandPrice() {
		return demandPrice;
	}

	public int getDemandPriceId() {
		return demandPriceId;
	}

	public int getDemandPriceType() {
		return demandPriceType;
	}

	public String getDemandPriceTypeName() {
		return demandPriceTypeName;
	}

	public void setDemandPrice(long demandPrice) {
		this.demandPrice = demandPrice;
	}

	public void setDemandPriceId(int demandPriceId) {
		this.demandPriceId = demandPriceId;
	}

	public void setDemandPriceType(int demandPriceType) {
		this.demandPriceType = demandPriceType;
	}

	public void setDemandPriceTypeName(String demandPriceTypeName) {
		this.demandPriceTypeName = demandPriceTypeName;
	}
	
	

}
