/*
 * Drives a loading, empty and offline overlay inside a caller-supplied layout. initNetView looks
 * up the progress bar and the no-data and no-network panels by id, and initNetData then fills
 * those panels from two EmptyDataBean configs. After setup, callers switch states with
 * showProgress, showNoDataView, showNoNetView and loadComplete, each of which sets panel
 * visibility directly. initNetView has to run before initNetData and before any show method,
 * because all of them dereference the fields it looks up.
 */
package com.galnera.mobile.common.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

public class BaseNetView {
	
	/**
	 * Protected, so outside the package and its subclasses an instance is obtained through
	 * BaseNetViewUtils.InitNetView, which runs both init steps in order.
	 */
	protected BaseNetView() {
		
	}

	/**
	 * Root of the overlay; only loadComplete and showProgress change its visibility, while the
	 * panel methods leave it as it is.
	 */
	private View view;

	private LinearLayout no_data;
	private LinearLayout no_net;
	private ProgressBar progress_bar;

	private ImageView no_data_img;
	private TextView no_data_title;
	private TextView no_data_retry;

	private ImageView img;
	private TextView title;
	private TextView retry;
	private TextView reconncet;

	/**
	 * Configs stored by initNetData for the two private setup helpers; either may be null, and
	 * then that panel keeps its layout defaults.
	 */
	private EmptyDataBean no_dataBean;
	private EmptyDataBean no_netBean;


	/**
	 * 初始化view
	 * 
	 * @param view
	 */
	protected void initNetView(View view) {
		this.view = view;
		progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);

		no_data_img = (ImageView) view.findViewById(R.id.no_data_img);
		no_data_title = (TextView) view.findViewById(R.id.no_data_title);
		no_data_retry = (TextView) view.findViewById(R.id.no_data_retry);
		no_data = (LinearLayout) view.findViewById(R.id.no_data);

		no_net = (LinearLayout) view.findViewById(R.id.net_view);
		img = (ImageView) view.findViewById(R.id.nonet_img);
		title = (TextView) view.findViewById(R.id.nonet_title);
		retry = (TextView) view.findViewById(R.id.nonet_retry);
		reconncet = (TextView) view.findViewById(R.id.nonet_reconnect);

	}




	/**
	 * 初始化数据
	 * 
	 * @param activity
	 * @param no_dataBean
	 * @param no_netBean
	 */
	protected void initNetData(final Activity activity,
                               final EmptyDataBean no_dataBean, final EmptyDataBean no_netBean) {
		this.no_dataBean = no_dataBean;
		this.no_netBean = no_netBean;
		initNoData();
		initNoNet(activity);
	}

	private void initNoData() {
		if (no_dataBean != null) {

			// A resource id of 0 means none was given, so the layout's own image stays.
			if (no_dataBean.getRes() != 0) {
				no_data_img.setBackgroundResource(no_dataBean.getRes());
			}

			// Absent or empty text hides the view, and nothing here makes it visible again, so a
			// later call with text still leaves it hidden.
			if (no_dataBean.getTitle() == null || no_dataBean.getTitle().equals("")) {
				no_data_title.setVisibility(View.GONE);
			} else {
				no_data_title.setText(no_dataBean.getTitle());
			}

			if (no_dataBean.getRetry() == null || no_dataBean.getRetry().equals("")) {
				no_data_retry.setVisibility(View.GONE);
			} else {
				no_data_retry.setText(no_dataBean.getRetry());
				final EmptyDataBean.RetryClickListen clickListen = no_dataBean.getClickListen();
				// With label text but no listener, the button shows yet does nothing on tap.
				if (clickListen!=null) {
					no_data_retry.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View view) {
							clickListen.onClick();
						}
					});
				}
			}

		}
	}

	/**
	 * 设置断网视图
	 */
	private void initNoNet(final Activity activity) {
		if (no_netBean != null) {
			if (no_netBean.getRes() != 0) {
				img.setBackgroundResource(no_netBean.getRes());
			}
			if (no_netBean.getTitle() == null || no_netBean.getTitle().equals("")) {
				title.setVisibility(View.GONE);
			} else {
				title.setText(no_netBean.getTitle());
			}

			// The no-network bean's retry text is never read here: this button always gets a fixed
			// label and opens the system settings screen.
			retry.setBackgroundResource(R.drawable.button_share_bg_selector);
			retry.setText("检查网络");
			retry.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Intent intent = new Intent(Settings.ACTION_SETTINGS);
					ActivityUtils.startActivity(activity,intent);
				}
			});

			final EmptyDataBean.RetryClickListen clickListen = no_netBean.getClickListen();
			// The refresh button appears only when a listener exists, since its tap has no other
			// action.
			if (clickListen == null) {
				reconncet.setVisibility(View.GONE);
			} else {
				reconncet.setBackgroundResource(R.drawable.button_share_bg_selector);
				reconncet.setText("点击刷新");
				reconncet.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						clickListen.onClick();
					}
				});
			}

		}
	}


	/**
	 * 隐藏所有视图，显示正常视图
	 */
	public void loadComplete() {
		// Hides the root too, so a following showNoDataView or showNoNetView stays invisible until
		// showProgress makes the root visible again.
		view.setVisibility(View.GONE);
		no_data.setVisibility(View.GONE);
		no_net.setVisibility(View.GONE);
		progress_bar.setVisibility(View.GONE);
	}

	/**
	 * 显示无数据view
	 */
	public void showNoDataView() {
		no_data.setVisibility(View.VISIBLE);
		no_net.setVisibility(View.GONE);
		progress_bar.setVisibility(View.GONE);
	}

	/**
	 * 显示无网络view
	 */
	public void showNoNetView() {
		no_net.setVisibility(View.VISIBLE);
		no_data.setVisibility(View.GONE);
		progress_bar.setVisibility(View.GONE);
	}

	/**
	 * 显示进度条
	 */
	public void showProgress() {
		view.setVisibility(View.VISIBLE);
		no_data.setVisibility(View.GONE);
		no_net.setVisibility(View.GONE);
		progress_bar.setVisibility(View.VISIBLE);
	}

	/** A retry listener that reloads: a tap on retry or refresh calls load(). */
	public interface IReLoadDatas extends EmptyDataBean.RetryClickListen {
		void load();
		default void onClick() { load(); }
	}
}
