package com.galnera.mobile.common.ui.notification;

/**
 * Kinds of notification, by lifetime and whether the user may remove them.
 */
public enum NotiType {
	TYPE_SHOW_L,//长效通知，且用户无法取消
	TYPE_SHOW_S,//短效通知
	TYPE_SHOW_S_FIXED_UPDATE_VERSION,// 短效通知,且用户无法取消,更新通知
	TYPE_SHOW_S_FIXED//短效通知,且用户无法取消
	
}
