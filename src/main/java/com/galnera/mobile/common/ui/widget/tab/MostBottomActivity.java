/*
 * FragmentActivity that shows a BottomTabBar and swaps one fragment per tab into the main content
 * area. In onCreate the subclass supplies data through initData and the tab setup through
 * initBottomConfig. initView turns that setup into parallel lists, the activity registers itself
 * as the bar's listener, and setCustomItem builds the tabs. Each selection the bar reports reaches
 * changeFragment, which hides the previous tab's fragment and adds or shows the new one, tagged by
 * its class name. The selected tab is saved in onSaveInstanceState and selected again on
 * recreation.
 */
package com.galnera.mobile.common.ui.widget.tab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示底部主页面的Activity
 * 保存当前tab状态
 */
public abstract class MostBottomActivity extends FragmentActivity implements BottomTabBar.ChildViewClickListen{
	
	/**
	 * Bundle key for the selected tab index.
	 */
	public static final String KEY_CURRENT_TAB = "currentTab";
	private String TagTime;
	private int lastIndex;
	private ImageView main_back,ad_close;
	private ImageView adFloatView;
	/**
	 * Tab index restored from saved state.
	 */
	private int CURRENT_TAB = 0;
	/**
	 * Last tab index reported by the bar.
	 */
	private int position = 0;
	LinearLayout.LayoutParams params;
	LinearLayout.LayoutParams textparams;
	LinearLayout.LayoutParams imageparams;
	FragmentManager fragmentManager;
	Fragment fragment;
	List<Integer> downRes;
	List<Integer> nomalRes;
	List<String> names;
	List<Integer> nameColor;
	List<Fragment> fragments;
	BottomTabBar navigationCustomLayout;
	
	private void bindListen() {
		navigationCustomLayout
				.setOnChildClickListen(this);
	}
	
	/**
	 * Fills the lists the bar needs from the subclass config, keeping item order; a null config
	 * leaves them empty, so the bar gets no tabs and nothing is selected.
	 */
	private void initView() {
		downRes = new ArrayList<>();
		nomalRes = new ArrayList<>();
		nameColor = new ArrayList<>();
		names = new ArrayList<>();
		fragments =new ArrayList<>();
		
		MostBottomActivityConfig config = initBottomConfig();
		if (config!=null) {
			imageparams=config.getImageParams();
			textparams=config.getTextParams();
			params=config.getLayoutParams();
			for (MostBottomActivityItemConfig itemConfig : config.getItemConfigList()) {
				downRes.add(itemConfig.getSelectRes());
				nomalRes.add(itemConfig.getNormalRes());
				// Two colors are added for each item, normal then selected, but BottomTabBar reads
				// only indexes 0 and 1, so the first item's colors apply to every tab.
				nameColor.add(itemConfig.getNormalTextColor());
				nameColor.add(itemConfig.getSelectTextColor());
				names.add(itemConfig.getText());
				fragments.add(itemConfig.getFragment());
			}
		}
		
	}
	
	
	/**
	 * 切换Fragment
	 */
		public void changeFragment(int index) {

			// The previous tab comes from the bar, which updated it before notifying this
			// activity.
			lastIndex = getNavigationCustomLayout().getLastPosition();
			if (index != lastIndex) {
				// 隐藏上一个Fragment
				Fragment lastFragment = fragmentManager.findFragmentByTag(fragments.get(lastIndex).getClass().getName());
				// Prefers the fragment the manager holds under the class-name tag and falls back
				// to the configured instance.
				if (lastFragment == null) {
					lastFragment = fragments.get(lastIndex);
				}
				// onPause is called on the fragment directly before it is hidden.
				lastFragment.onPause();
				fragmentManager.beginTransaction().hide(lastFragment).commitAllowingStateLoss();
			}
			fragment = fragments.get(index);
			fragment=fragmentManager.findFragmentByTag(fragment.getClass().getName());
			// Looks up the fragment under a fixed tag; when it is present and a tab other than the
			// first is chosen, it is paused, hidden and removed.
			Fragment newsFragmentfragment = fragmentManager.findFragmentByTag("com.mobile.colorful.woke.receiver.ui.fragment.index.MainIndexFragment");
			//切换到非首页时移除首页Fragment
			if(newsFragmentfragment==null){
				Log.e("MostBottomActivity", "newsFragment == null");
		    }else if(index!=0){
		    	Log.e("MostBottomActivity", "newsFragment == ! null"+index);
		    	newsFragmentfragment.onPause();
				fragmentManager.beginTransaction().hide(newsFragmentfragment).commitAllowingStateLoss();
		    	fragmentManager.beginTransaction().remove(newsFragmentfragment).commitAllowingStateLoss();
		    }
			if (fragment == null){
				// 未找到已添加的Fragment时使用配置中的实例
				fragment = fragments.get(index);
				Log.e("MostBottomActivity", "fragment == null");
			}
			/**
			 * Fragment未被添加时，添加并显示Fragment
			 */
			if (!fragment.isAdded()){
				Log.e("MostBottomActivity", "ft.add(R.id.main_content, fragment, fragment.getClass().getName())");
				// Each step is its own transaction, queued in order: remove, then add into
				// main_content under the class-name tag, then show. commitAllowingStateLoss lets
				// these commit even after the activity state has been saved.
				fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
				fragmentManager.beginTransaction().add(R.id.main_content, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
				fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
			}else {
				Log.e("MostBottomActivity", fragment.toString());
				fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
			}
	    }


	@Override
	public void onChildViewClickListen(int position) {
		// Hides the back image for every tab except the first, then switches fragments.
		this.position = position;
		Log.e("postion", "postion>>>"+position);
		if(position!=0){
			getMain_Back().setVisibility(View.GONE);
		}
		changeFragment(position);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Runs before super.onCreate, so subclass work here happens before the fragment manager
		// restores saved fragments.
		onSuperOnCreateFront(savedInstanceState);
		super.onCreate(savedInstanceState);
		//初始化数据
		initData();
		//设置状态栏颜色
		Utils.setWindowStatusBarColor(MostBottomActivity.this, R.color.top_bar_bg);
		setContentView(R.layout.activity_most_bottom);
		TagTime = System.currentTimeMillis() + "";
		fragmentManager = getSupportFragmentManager();
		navigationCustomLayout = (BottomTabBar) findViewById(R.id.NavigationCustomLayout);
		adFloatView = (ImageView) findViewById(R.id.main_float_ad);
		main_back = (ImageView) findViewById(R.id.main_back);
		ad_close = (ImageView) findViewById(R.id.ad_close);
		// Needs fragmentManager and the bar found above, and runs after initData.
		initView();
		bindListen();
		// Posts a selection of tab 0, and with a saved tab the call below posts a second one. Both
		// are handled after onCreate returns and read the bar's current position, so a saved index
		// of 2 ends with tab 2 selected.
		navigationCustomLayout.setCustomItem(names, nomalRes, downRes, params, imageparams,
				textparams, nameColor);
		// Restores only when the key exists and at least one tab was built.
		if (savedInstanceState != null&&savedInstanceState.containsKey(KEY_CURRENT_TAB) && !names.isEmpty()) {
			CURRENT_TAB = savedInstanceState.getInt(KEY_CURRENT_TAB, 0);
			navigationCustomLayout.setPublicPostion(CURRENT_TAB);
		}
		// Runs once the tabs are built, before any selection message has been handled.
		onSuperOnCreateDone(savedInstanceState);
	}

	public  void onSuperOnCreateDone(Bundle savedInstanceState){}
	
	public  void onSuperOnCreateFront(Bundle savedInstanceState){}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the bar's current tab for onCreate to restore.
		if (navigationCustomLayout != null){
			outState.putInt(KEY_CURRENT_TAB, navigationCustomLayout.getClickPosition());
		}
	}

	/**
	 * 初始化底部布局设置
	 */
	public abstract MostBottomActivityConfig initBottomConfig();
	
	public abstract void initData();
	
	
	/**
	 * Selects a tab from code through the same path as a tap, without the 50 ms delay.
	 */
	public void clickPosition(int position) {
		navigationCustomLayout.setPublicPostion(position);
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public BottomTabBar getNavigationCustomLayout() {
		return navigationCustomLayout;
	}
	public ImageView getMain_Back() {
		return main_back;
	}
	public ImageView getAd_close() {
		return ad_close;
	}
	public ImageView getAdFloatView() {
		return adFloatView;
	}
	
	
}
