/*
 * Binds each Order into a row showing title, quantity, type, shop name, price and a status label.
 * All sizing and text-size work happens once, when a row is inflated. The styled views are kept in
 * a ViewHolder stored in the row's tag, and recycled rows only get new text. Order type and status
 * codes map to fixed labels, with "未知类型" and "未知" for codes not listed.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.woke.wokeCommon.entity.Order;
import com.mobile.colorful.woke.employer.R;

public class NewMyOrderAdapter extends ArrayAdapter<Order> {

    private Context context;

    public NewMyOrderAdapter(Context context) {
        super(context, R.layout.layout_myorder_item);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Only a fresh inflate is sized here. A recycled row keeps the layout params and text
        // sizes it got when first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.layout_myorder_item, null);

            // Outer block gets a height from 380 and a top margin from 24, passed through
            // get1080ScaleWidth like every dimension in this branch.
            LinearLayout lay = (LinearLayout) convertView.findViewById(R.id.lay);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lay.getLayoutParams();
            params.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(380);
            params.topMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(24);
            RelativeLayout lay1 = (RelativeLayout) convertView.findViewById(R.id.lay1);
            // lay1 gets top padding from 45 and bottom padding from 10, then a 970 by 160 box.
            lay1.setPadding(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(45), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(10));
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) lay1.getLayoutParams();
            params1.width = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(970);
            params1.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(160);

            LinearLayout lay2 = (LinearLayout) convertView.findViewById(R.id.lay2);
            // lay2 is 970 by 54 with a bottom margin from 5.
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) lay2.getLayoutParams();
            params2.width = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(970);
            params2.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(54);
            params2.bottomMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(5);

            LinearLayout lay3 = (LinearLayout) convertView.findViewById(R.id.lay3);
            // lay3 and the view below only get a width from 970; their heights stay as the layout
            // defines them.
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) lay3.getLayoutParams();
            params3.width = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(970);

            View view = convertView.findViewById(R.id.view);
            LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) view.getLayoutParams();
            params4.width = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(970);
            holder.txt1 = (TextView) convertView.findViewById(R.id.txt1);
            // Each text view takes the shared small text size from PhoneScreenUtils.
            holder.txt1.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
            holder.txt2 = (TextView) convertView.findViewById(R.id.txt2);
            holder.txt2.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
            holder.txt5 = (TextView) convertView.findViewById(R.id.txt5);
            holder.txt5.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
            holder.txt6 = (TextView) convertView.findViewById(R.id.txt6);
            holder.txt6.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());

            holder.moneylable = (TextView) convertView.findViewById(R.id.moneylable);
            holder.moneylable.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
            holder.money = (TextView) convertView.findViewById(R.id.money);
            holder.money.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());

            holder.txt4 = (TextView) convertView.findViewById(R.id.txt4);
            holder.txt4.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());

            holder.txt3 = (TextView) convertView.findViewById(R.id.txt3);
            holder.txt3.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
            // txt3, txt7 and txt8 share one style: horizontal padding from 25, height from 54 and
            // a right margin from 18.
            holder.txt3.setPadding(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(25), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(25), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0));
            LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) holder.txt3.getLayoutParams();
            params5.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(54);
            params5.rightMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(18);

            holder.txt7 = (TextView) convertView.findViewById(R.id.txt7);
            holder.txt7.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
            holder.txt7.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
            holder.txt7.setPadding(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(25), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(25), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0));
            LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) holder.txt7.getLayoutParams();
            params6.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(54);
            params6.rightMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(18);

            holder.txt8 = (TextView) convertView.findViewById(R.id.txt8);
            holder.txt8.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
            holder.txt8.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
            holder.txt8.setPadding(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(25), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(25), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0));
            // setTag stores the holder object itself, so fields assigned after this line are still
            // there when getTag returns it for a recycled row.
            convertView.setTag(holder);
            LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) holder.txt8.getLayoutParams();
            params7.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(54);
            params7.rightMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(18);

            // txt9 gets the same padding and height as txt3, txt7 and txt8, but no right margin.
            holder.txt9 = (TextView) convertView.findViewById(R.id.txt9);
            holder.txt9.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
            holder.txt9.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
            holder.txt9.setPadding(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(25), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(25), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0));
            convertView.setTag(holder);
            LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) holder.txt9.getLayoutParams();
            params8.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(54);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Binding writes txt1, txt2, txt4, txt6, txt7 and money. The other holder views are only
        // styled in the inflate branch.
        Order item = getItem(position);
        holder.txt1.setText(item.getOrderTitle());
        // Quantity is shown after a multiplication sign, so 3 units gives "×3".
        holder.txt2.setText("×" + item.getOrderTalentServerNum());
        String type = "";
        // Type 0 maps to "需求", type 1 to "买服务", and any other value to "未知类型".
        if (item.getOrderType() == 0) {
            type = "需求";
        } else if (item.getOrderType() == 1) {
            type = "买服务";
        } else {
            type = "未知类型";
        }
        holder.txt6.setText(type);
        // Placeholder text, replaced below whenever a talent is attached. With no talent the view
        // is hidden instead.
        holder.txt4.setText("暂无");
        if (item.getUserTalent() != null) {
            holder.txt4.setVisibility(View.VISIBLE);
            // An attached talent with an empty shop name shows "暂无店铺名称".
            if (TextUtils.isEmpty(item.getUserTalent().getTalentShopName())) {
                holder.txt4.setText("暂无店铺名称");
            } else {
                holder.txt4.setText(item.getUserTalent().getTalentShopName());
            }
        } else {
            holder.txt4.setVisibility(View.GONE);
        }
        // longValue() drops any fraction of the order price before formatting.
        holder.money.setText("¥" + StringUtils.formatPrice(item.getOrderPrice().longValue()));


        String status = "";
        // Several codes share a label: -3 and -1 give "已作废", -2 gives "已被放弃", 0 to 4 give "进行中", 5
        // gives "待确认", 6 and 7 give "已确认", 8 gives "订单完成", and anything else gives "未知". A status
        // of 7, for example, shows "已确认".
        Integer orderStatus = item.getOrderStatus();
        if (orderStatus == -3) {
            status = "已作废";
        } else if (orderStatus == -2) {
            status = "已被放弃";
        } else if (orderStatus == -1) {
            status = "已作废";
        } else if (orderStatus == 0) {
            status = "进行中";
        } else if (orderStatus == 1) {
            status = "进行中";
        } else if (orderStatus == 2) {
            status = "进行中";
        } else if (orderStatus == 3) {
            status = "进行中";
        } else if (orderStatus == 4) {
            status = "进行中";
        } else if (orderStatus == 5) {
            status = "待确认";
        } else if (orderStatus == 6) {
            status = "已确认";
        } else if (orderStatus == 7) {
            status = "已确认";
        } else if (orderStatus == 8) {
            status = "订单完成";
        } else {
            status = "未知";
        }

        holder.txt7.setText(status);

        return convertView;
    }

    /**
     * Holds the row's text views so getView looks them up only once per inflated row.
     */
    class ViewHolder {
        public TextView txt1;
        public TextView txt2;
        public TextView txt3;
        public TextView txt4;
        public TextView txt5;
        public TextView txt6;
        public TextView txt7;
        public TextView txt8;
        public TextView txt9;
        public TextView money;
        public TextView moneylable;
    }
}
