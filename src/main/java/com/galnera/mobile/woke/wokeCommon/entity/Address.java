/*
 * Serializable holder for one place record: its own ID, a parent ID, a city name, a code, a status
 * and a hot flag, set and read through plain getters and setters.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

public class Address implements Serializable{

	private Integer addressId;

	private Integer parentId;

	private String cityname;

	private Integer codeId;

	private Integer addressStatus;
	//是否是热门城市
	private int hot;

	/**
	 * The boxed Integer fields return null until set, while getHot returns 0 for an unset flag.
	 */
	public Integer getAddressId() {
		return addressId;
	}

	public Integer getAddressStatus() {
		return addressStatus;
	}

	public String getCityname() {
		return cityname;
	}

	public Integer getCodeId() {
		return codeId;
	}

	public int getHot() {
		return hot;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setAddressId(Integer addressId) {
		this.addressId = addressId;
	}

	public void setAddressStatus(Integer addressStatus) {
		this.addressStatus = addressStatus;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public void setCodeId(Integer codeId) {
		this.codeId = codeId;
	}

	public void setHot(int hot) {
		this.hot = hot;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}
}
