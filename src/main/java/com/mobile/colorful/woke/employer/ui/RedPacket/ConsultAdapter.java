/*
 * Shows a list of ConsultItemInfo entries, each row being one BaseItemLayout from
 * layout_consult_item kept in a ViewHolder on the row's tag. Unlike setup done only at inflation,
 * every getView call reapplies the styling and sizing, then fills the left titles, right text and
 * left bitmap from the item.
 */
package com.mobile.colorful.woke.employer.ui.RedPacket;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.galnera.mobile.common.ui.widget.baseitem.BaseItemLayout;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.R;

public class ConsultAdapter extends ArrayAdapter<ConsultItemInfo> {

	private Context context;

	public ConsultAdapter(Context context) {
		super(context, R.layout.layout_consult_item);
		this.context = context;
	}

	@NonNull
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.layout_consult_item,null);
			holder.item=(BaseItemLayout)convertView.findViewById(R.id.base_item);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ConsultItemInfo useclient=getItem(position);
		// Reapplied on every bind, so a recycled row ends in the same state whatever item it
		// showed before.
		holder.item.showArrow(false);
		holder.item.setLeftText(useclient.getTxt1(), useclient.getTxt2());
		// The right side gets the item's third text and an empty second text.
		holder.item.setRightText(useclient.getTxt3(),"");
		holder.item.getRightTitleTextView().setBackgroundResource(R.drawable.boder_txt);
		holder.item.getRightTitleTextView().setGravity(Gravity.CENTER);
		holder.item.getLeftImage().setImageBitmap(useclient.getBitmap());
		RelativeLayout.LayoutParams rl=(RelativeLayout.LayoutParams) holder.item.getLeftImage().getLayoutParams();
		rl.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(170);
		rl.height=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(170);
		// The radius is half of the 170 side set just above.
		holder.item.getLeftImage().setAdius(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(85));
		// The right title gets a fixed 200 by 80 box at the 1080 scale, with its text centered by
		// the gravity set above.
		RelativeLayout.LayoutParams rl1=(RelativeLayout.LayoutParams) holder.item.getRightTitleTextView().getLayoutParams();
		rl1.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(200);
		rl1.height=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(80);
		return convertView;
	}

	class ViewHolder {
		public BaseItemLayout item;
	}
}
