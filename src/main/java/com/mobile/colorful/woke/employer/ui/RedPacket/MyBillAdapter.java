/*
 * Shows bill rows, one per BillInfo, using the view-holder pattern. A row from layout_bill_item
 * holds three bands, lay1 to lay3 inside lay, each with two text views. On inflation the bands and
 * texts are sized once through PhoneScreenUtils, and only the six TextViews go into the holder
 * because nothing else changes after setup. Each call then copies the item's six strings into
 * them.
 */
package com.mobile.colorful.woke.employer.ui.RedPacket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.R;

public class MyBillAdapter extends ArrayAdapter<BillInfo> {

	private Context context;

	public MyBillAdapter(Context context) {
		super(context, R.layout.layout_bill_item);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.layout_bill_item, null);
			// The band layouts stay local, since their padding, height and margins are set here
			// once and never change per item.
			LinearLayout layout=(LinearLayout)convertView.findViewById(R.id.lay);
			LinearLayout lay1=(LinearLayout)convertView.findViewById(R.id.lay1);
			LinearLayout lay2=(LinearLayout)convertView.findViewById(R.id.lay2);
			LinearLayout lay3=(LinearLayout)convertView.findViewById(R.id.lay3);
			TextView txt1 = (TextView) convertView.findViewById(R.id.txt1_lay1);
			TextView txt2 = (TextView) convertView.findViewById(R.id.txt2_lay1);
			TextView txt3 = (TextView) convertView.findViewById(R.id.txt1_lay2);
			TextView txt4 = (TextView) convertView.findViewById(R.id.txt2_lay2);
			TextView txt5 = (TextView) convertView.findViewById(R.id.txt1_lay3);
			TextView txt6 = (TextView) convertView.findViewById(R.id.txt2_lay3);
		
			layout.setPadding(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(55), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(55), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0));
			// lay must sit in a RelativeLayout and lay1 to lay3 in LinearLayouts in the row
			// layout, or these casts throw ClassCastException.
			RelativeLayout.LayoutParams r=(RelativeLayout.LayoutParams )layout.getLayoutParams();
			r.height=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(280);
			
			LinearLayout.LayoutParams l=(LinearLayout.LayoutParams)lay1.getLayoutParams();
			l.topMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(38);
			
			// In the first two bands the first text uses the normal size and the second the tips
			// size; the third band uses the small size for both.
			txt1.setTextSize(PhoneScreenUtils.getInstance(context).getNormalTextSize());
			txt2.setTextSize(PhoneScreenUtils.getInstance(context).getTipsTextSize());
			// Only this text gets padding: 25 on each side and 10 above and below, at the 1080
			// scale.
			txt2.setPadding(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(25), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(10),PhoneScreenUtils.getInstance(context).get1080ScaleWidth(25), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(10));
			
			LinearLayout.LayoutParams l1=(LinearLayout.LayoutParams)lay2.getLayoutParams();
			l1.height=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(90);
			
			txt3.setTextSize(PhoneScreenUtils.getInstance(context).getNormalTextSize());
			txt4.setTextSize(PhoneScreenUtils.getInstance(context).getTipsTextSize());
		
			LinearLayout.LayoutParams l2=(LinearLayout.LayoutParams)lay3.getLayoutParams();
			l2.height=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(100);
			
			txt5.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
			txt6.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
		
			holder.txt1 = txt1;
			holder.txt2 = txt2;
			holder.txt3 = txt3;
			holder.txt4 = txt4;
			holder.txt5 = txt5;
			holder.txt6 = txt6;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		BillInfo useclient = getItem(position);
		holder.txt1.setText(useclient.getTxt1());
		holder.txt2.setText(useclient.getTxt2());
		holder.txt3.setText(useclient.getTxt3());
		holder.txt4.setText(useclient.getTxt4());
		holder.txt5.setText(useclient.getTxt5());
		// A null or empty sixth text makes the view INVISIBLE rather than GONE, so it still takes
		// its space and the third band keeps the same layout in every row; any old text stays but
		// is not shown.
		if(useclient.getTxt6()==null||useclient.getTxt6().equals("")){
			holder.txt6.setVisibility(View.INVISIBLE);
		}else{
			holder.txt6.setText(useclient.getTxt6());
			// a recycled row may have hidden this view
			holder.txt6.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

	/**
	 * Holds a row's six texts, set once at inflation and reused on every bind of that row.
	 */
	class ViewHolder {
		public TextView txt1, txt2, txt3, txt4, txt5, txt6;
	}
}
