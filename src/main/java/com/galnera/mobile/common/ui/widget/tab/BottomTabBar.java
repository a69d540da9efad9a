/*
 * Horizontal tab bar that builds one tab for each entry of the lists given to setCustomItem; each
 * tab is a vertical stack of an icon and a label, and its view id is its index. A tap or a
 * selection from code records the previous and new positions and posts message 1000 to the
 * handler. The handler calls setSelectBG, which shows the selected icon and color, restores the
 * previous tab and notifies the ChildViewClickListen. The lists are read by index, so they must
 * share one order, and nameColor holds the unselected color at index 0 and the selected color at
 * index 1.
 */
package com.galnera.mobile.common.ui.widget.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.util.PhoneScreenUtils;

import java.util.List;

/**
 * 首页底部导航栏
 */
public class BottomTabBar extends LinearLayout implements View.OnClickListener {
	
	private Context context;
	
	/**
	 * Number of tabs, taken from nomalRes; names and downRes need at least this many entries.
	 */
	private int ItemCount;

	/**
	 * Same object as the bar itself; tabs are added to it and read back from it.
	 */
	private LinearLayout parentView = BottomTabBar.this;

	// 正常底部资源
	private List<Integer> nomalRes;

	// 高亮底部资源
	private List<Integer> downRes;

	private List<String> names;
	
	private List<Integer> nameColor;
	
	private ChildViewClickListen listen;

	private LinearLayout.LayoutParams expandedTabLayoutParams;
	
	private LinearLayout.LayoutParams textparams;

	private LinearLayout.LayoutParams imageparams;

	// 默认每个item平分宽度的布局属性
	private LinearLayout.LayoutParams defaultTabLayoutParams;

	// 点击的位置
	private int clickPosition = 0;

	// 上次点的位置
	private int lastPosition = 0;

	/**
	 * Message 1000 selects the tab at clickPosition as it stands when the message is handled, not
	 * when it was sent.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1000:
				setSelectBG(clickPosition);
				break;
			}
		}
	};

	public BottomTabBar(Context context) {
		this(context, null);
	}

	public BottomTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Default tab layout: zero width with weight 1, so the tabs share the bar's width equally.
		defaultTabLayoutParams = new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1.0f);
		parentView.setOrientation(LinearLayout.HORIZONTAL);
		parentView.setBackgroundResource(R.drawable.home_buttombar_bg);
	}
	
	/**
	 * The view id set here is the index that onClick and setSelectBG rely on.
	 */
	private void addImage(LinearLayout itemView, int position) {
		parentView.addView(itemView, position, expandedTabLayoutParams != null ? expandedTabLayoutParams : defaultTabLayoutParams);
		itemView.setOnClickListener(this);
		itemView.setId(position);
	}
	
	/**
	 * setSelectBG expects the icon as child 0 and the label as child 1.
	 */
	private void addItemView(int poistion){
		LinearLayout itemView = new LinearLayout(context);
		itemView.setOrientation(LinearLayout.VERTICAL);
		
		ImageView item = new ImageView(context);
		item.setBackgroundResource(nomalRes.get(poistion));
		item.setLayoutParams(imageparams);
		
		TextView text = new TextView(context);
		text.setTextSize(PhoneScreenUtils.getInstance(context).getTipsTextSize());
		text.setGravity(Gravity.CENTER_HORIZONTAL);
		text.setText(names.get(poistion));
		// Every tab starts with the unselected color; setSelectBG later applies the selected one.
		text.setTextColor(nameColor.get(0));
		text.setLayoutParams(textparams);
		
		itemView.addView(item);
		itemView.addView(text);
		
		addImage(itemView, poistion);
		
	}
	
	
	/**
	 * Builds a bitmap of the same size in which every pixel takes the given color with the
	 * drawable's alpha, giving a single-color silhouette; the drawable must be a BitmapDrawable
	 * because of the cast.
	 */
	public static Bitmap getAlphaBitmap(Context context, int drawableId, int color) {
		BitmapDrawable bmpDraw = (BitmapDrawable) context.getResources()
				.getDrawable(drawableId);
		Bitmap bmp = bmpDraw.getBitmap();
		Bitmap alphaBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(alphaBitmap);
		Paint paint = new Paint();
		paint.setColor(color);
		// 提取原始位图的透明度通道
		Bitmap ibmp = bmp.extractAlpha();
		// 用画笔颜色画出提取的部分
		canvas.drawBitmap(ibmp, 0, 0, paint);

		return alphaBitmap;
	}

	public int getClickPosition() {
		return clickPosition;
	}

	public int getLastPosition() {
		return lastPosition;
	}

	/**
	 * Only ids 0 to 5 are handled, so taps on a seventh or later tab do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 0:
			setPostion(0);
			break;
		case 1:
			setPostion(1);
			break;
		case 2:
			setPostion(2);
			break;
		case 3:
			setPostion(3);
			break;
		case 4:
			setPostion(4);
			break;
		case 5:
			setPostion(5);
			break;
		}
	}

	/**
	 * 自定义按钮的参数
	 * 
	 * @param names
	 *            名字集合
	 * @param nomalRes
	 *            正常资源id
	 * @param downRes
	 *            高亮资源id
	 * @param expandedTabLayoutParams
	 *            item平分布局属性
	 * @param imageparams
	 *            itemimage布局属性
	 * @param textparams
	 *            itemtext布局属性
	 * @param nameColor
	 *            item名字颜色集合
	 */
	public void setCustomItem(List<String> names, List<Integer> nomalRes, List<Integer> downRes, LayoutParams expandedTabLayoutParams, LayoutParams imageparams, LayoutParams textparams, List<Integer> nameColor) {

		// Old tabs are removed first, so calling this again replaces the whole bar.
		parentView.removeAllViews();
		this.nomalRes = nomalRes;
		this.downRes = downRes;
		this.nameColor = nameColor;
		this.names = names;
		this.expandedTabLayoutParams = expandedTabLayoutParams;
		this.imageparams = imageparams;
		this.textparams = textparams;
		ItemCount = nomalRes.size();
		for(int i=0;i<ItemCount;i++){
			addItemView(i);
		}
		// The first tab is selected through the handler, so the listener hears about it only after
		// this call returns.
		if (ItemCount > 0) {
			setPublicPostion(0);
		}
	}
	
	public void setOnChildClickListen(ChildViewClickListen listen){
		this.listen = listen;
	}

	/**
	 * Any pending selection is dropped and a new one is posted 50 ms later, so rapid taps
	 * highlight only the last tab.
	 */
	public void setPostion(int poistion) {
		lastPosition = clickPosition;
		clickPosition = poistion;
		handler.removeMessages(1000);
		handler.sendEmptyMessageDelayed(1000, 50);
	}

	/**
	 * Same as setPostion, but posted without delay and without dropping a pending message.
	 */
	public void setPublicPostion(int poistion) {
		lastPosition = clickPosition;
		clickPosition = poistion;
		handler.sendEmptyMessage(1000);
	}
	
	/**
	 * Calls the listener without a null check, so setOnChildClickListen must be called before a
	 * selection message is handled. Selecting the current tab again still notifies the listener
	 * but leaves the other tabs alone.
	 */
	public void setSelectBG(int clickPosition){

		LinearLayout itemView = (LinearLayout) parentView.getChildAt(clickPosition);
		ImageView item = (ImageView) itemView.getChildAt(0);
		TextView textview = (TextView) itemView.getChildAt(1);
		textview.setTextColor(nameColor.get(1));
		item.setBackgroundResource(downRes.get(clickPosition));
		listen.onChildViewClickListen(clickPosition);
		if (clickPosition != lastPosition) {
			
			LinearLayout lastitemView = (LinearLayout) parentView.getChildAt(lastPosition);
			ImageView lastitem = (ImageView) lastitemView.getChildAt(0);
			TextView lasttextview = (TextView) lastitemView.getChildAt(1);
			lasttextview.setTextColor(nameColor.get(0));
			lastitem.setBackgroundResource(nomalRes.get(lastPosition));
		
		}
		
	}
	
	/**
	 * 点击底部导航tab的监听类
	 */
	public interface ChildViewClickListen {
		public void onChildViewClickListen(int position);
	}

}
