/*
 * Feeds a list of PhoneMarket entries to a ListView as image rows, one row per entry. Rows are
 * reused through a ViewHolder stored in each row's tag. The list is kept by reference, so adapter
 * positions match the caller's list.
 */
package com.galnera.mobile.woke.wokeCommon.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.R;
import com.galnera.mobile.woke.wokeCommon.entity.PhoneMarket;

import java.util.List;

class MarketAdapter extends BaseAdapter {
    private List<PhoneMarket> phoneMarkets;
    private Context context;

    public MarketAdapter(Context context, List<PhoneMarket> phoneMarkets) {
        this.phoneMarkets = phoneMarkets;
        this.context = context;
    }

    @Override
    public int getCount() {
        return phoneMarkets.size();
    }

    @Override
    public Object getItem(int position) {
        return phoneMarkets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id belongs to a slot and not to a particular
        // entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // The context is cast to Activity to get its layout inflater, so the adapter must be
            // built with an Activity.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_market_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.item_market_image = convertView.findViewById(R.id.item_market_image);
            // The image size, 400 by 150 passed through get1080ScaleWidth, and the centring are
            // set once per inflated row and carry over when the row is recycled.
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(400)
                    , PhoneScreenUtils.getInstance(context).get1080ScaleWidth(150));
            layout.gravity = Gravity.CENTER;
            viewHolder.item_market_image.setLayoutParams(layout);
            convertView.setTag(viewHolder);
        }
        // getLcon supplies a drawable resource id, set as the background on every bind so a
        // recycled row shows the current entry.
        viewHolder.item_market_image.setBackgroundResource(phoneMarkets.get(position).getLcon());
        return convertView;
    }

    class ViewHolder {
        ImageView item_market_image;
    }

}
