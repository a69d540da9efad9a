/*
 * Returns a loaded list on success, or signals a network failure.
 */
package com.galnera.mobile.common.ui.view;

import java.util.List;

public interface CallBack<T> {
	
	/**
	 * 成功，返回数据
	 */
	void onSuccess(List<T> list);

	/**
	 * 网络异常
	 */
	void onError();
}
