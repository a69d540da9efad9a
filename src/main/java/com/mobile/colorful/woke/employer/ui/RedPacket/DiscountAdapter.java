/*
 * Adapter for PacketInfo items with layout_tab_item as its row layout; getView returns whatever
 * view it is given, inflating and binding nothing.
 */
package com.mobile.colorful.woke.employer.ui.RedPacket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mobile.colorful.woke.employer.R;

public class DiscountAdapter extends ArrayAdapter<PacketInfo> {

	private Context context;

	public DiscountAdapter(Context context) {
		super(context, R.layout.layout_tab_item);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}

	class ViewHolder {
		public TextView txt1, txt2, txt3, txt4, txt5;
	}
}
