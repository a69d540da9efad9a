/*
 * Builds ready-to-use BaseNetView instances and supplies preset EmptyDataBean configs for the
 * screens' empty and offline states. InitNetView creates the view and calls initNetView before
 * initNetData, which is the order BaseNetView needs because its setup dereferences the looked-up
 * fields. Each preset returns a new bean and passes the caller's listener through unchanged, so a
 * null listener yields a label with no tap action.
 */
package com.galnera.mobile.common.ui.view;

import android.app.Activity;
import android.view.View;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

/**
 * Every method here is static and keeps no state between calls.
 */
public class BaseNetViewUtils {
	
	  /**
	   * The view argument must contain the ids BaseNetView looks up; a missing one leaves a null
	   * field that fails once that panel is configured or shown.
	   */
	  public static BaseNetView InitNetView(Activity activity, View view, EmptyDataBean no_dataBean, EmptyDataBean no_netBean) {
	   BaseNetView m_view = new BaseNetView();
	   m_view.initNetView(view);
	   m_view.initNetData(activity, no_dataBean, no_netBean);
	   return m_view;
	  }

	/**
	 * 通用空数据视图
	 * @param listener
	 * @return
	 */
	public static EmptyDataBean getDefaultNoData(EmptyDataBean.RetryClickListen listener){
		return new EmptyDataBean(R.drawable.no_data, "点击重试", listener, "暂无数据");
	}

	/**
	 * 通用无网络视图
	 * @param listener
	 * @return
	 */
	public static EmptyDataBean getDefaultNoNet(EmptyDataBean.RetryClickListen listener){
		// Meant for the no-network slot, where initNoNet never calls getRetry, so whatever retry
		// text this bean holds goes unused there; its listener alone decides whether the refresh
		// button shows.
		return new EmptyDataBean(R.drawable.no_net, null, listener, "");
	}

	/**
	 * 收益记录视图
	 * @param listener
	 * @return
	 */
	public static EmptyDataBean getIncomeRecodeNoData(EmptyDataBean.RetryClickListen listener){
		return new EmptyDataBean(R.drawable.no_data,"去赚钱",listener,"什么也没有~");
	}

	/**
	 * 提现记录视图
	 * @param listener
	 * @return
	 */
	public static EmptyDataBean getWithdrawRecodeNoData(EmptyDataBean.RetryClickListen listener){
		return new EmptyDataBean(R.drawable.no_data,"去赚钱",listener," 您还没有提现记录，快去赚钱吧！");
	}

	/**
	 * 限时任务每日任务视图
	 * @param listener
	 * @return
	 */
	public static EmptyDataBean getLimitTaskDailyNoData(EmptyDataBean.RetryClickListen listener){
		// Passes the same arguments as getLimitTaskLimitedNoData; the two differ only by name.
		return new EmptyDataBean(R.drawable.no_data,"刷新任务",listener, "暂时没有任务呢，稍后再来看看吧！");
	}

	/**
	 * 限时任务限时赚钱视图
	 * @param listener
	 * @return
	 */
	public static EmptyDataBean getLimitTaskLimitedNoData(EmptyDataBean.RetryClickListen listener){
		return new EmptyDataBean(R.drawable.no_data,"刷新任务",listener, "暂时没有任务呢，稍后再来看看吧！");
	}

	/**
	 * 限时任务深度任务视图
	 * @param listener
	 * @return
	 */
	public static EmptyDataBean getLimitTaskDepthNoData(EmptyDataBean.RetryClickListen listener){
		return new EmptyDataBean(R.drawable.no_data,"去做任务",listener, "当前没有软件签到，去做点任务吧～");
	}

	/**
	 * 限时任务完成任务视图
	 * @param listener
	 * @return
	 */
	public static EmptyDataBean getLimitTaskIncomeNoData(EmptyDataBean.RetryClickListen listener){
		return new EmptyDataBean(R.drawable.no_data,"去做任务",listener, "当前没有待激活任务，去做点任务吧～");
	}

	/**
	 * 看新闻视图
	 * @param listener
	 * @return
	 */
	public static EmptyDataBean getNewsPressNoData(EmptyDataBean.RetryClickListen listener){
		return new EmptyDataBean(R.drawable.no_data,"看新闻",listener, "今天还没有收益，看新闻就有钱哦~");
	}

	/**
	 * 红包记录视图
	 * @param listener
	 * @return
	 */
	public static EmptyDataBean getRedPackageRecodeNoData(EmptyDataBean.RetryClickListen listener){
		return new EmptyDataBean(R.drawable.no_data,"邀请好友一起拆红包",listener, "什么也没有~");
	}

	/**
	 * 哈皮赚钱每日任务视图
	 * @param listener
	 * @return
	 */
	public static EmptyDataBean getHpTaskStartNoData(EmptyDataBean.RetryClickListen listener){
		return new EmptyDataBean(R.drawable.no_data,"刷新任务",listener, "暂无任务，每天不定时更新新任务，请随时关注哦");

	}

	/**
	 * 哈皮赚钱已经开始视图
	 * @param listener
	 * @return
	 */
	public static EmptyDataBean getHpTaskNoData(EmptyDataBean.RetryClickListen listener){
		return new EmptyDataBean(R.drawable.no_data,"去做任务",listener, "您还没有做任务，去做点任务吧～");
	}

	/**
	 * 给好友发红包视图
	 * @param listener
	 * @return
	 */
	public static EmptyDataBean getInviteBonusNoData(EmptyDataBean.RetryClickListen listener){
		return new EmptyDataBean(R.drawable.no_data,"给好友发红包",listener, "当前没有红包可拆，现在去邀请好友一起来拆红包");
	}


}
