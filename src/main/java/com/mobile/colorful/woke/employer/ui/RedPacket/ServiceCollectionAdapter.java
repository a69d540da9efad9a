/*
 * Lists the user's collected services, binding each CollectionSerList's TalentServer into a
 * BaseListItem row and opening EmployerServiceInfoActivity for it on tap. getView inflates
 * home_list_item only when no recycled view is given, sets the divider and item margins at that
 * point, and keeps the BaseListItem in a ListViewHolder on the view's tag. Every bind then fills
 * the title, price, sold count and first picture, falling back to fixed placeholder text or the
 * home_icon drawable when fields are empty, and reapplies sizes, colours and padding.
 */
package com.mobile.colorful.woke.employer.ui.RedPacket;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.woke.wokeCommon.ui.view.BaseListItem;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.CollectionSerList;
import com.mobile.colorful.woke.employer.ui.activity.EmployerServiceInfoActivity;

import java.util.List;

public class ServiceCollectionAdapter extends ArrayAdapter<CollectionSerList> {

    /**
     * Used for inflation, resources, image loading and starting the detail activity.
     */
    private Context context;

    /**
     * Constructor of <code>ServiceCollectionAdapter</code>
     *
     * @param context 上下文
     */
    public ServiceCollectionAdapter(Context context) {
        super(context, R.layout.home_list_item);
        this.context = context;
    }

    /**
     * The Jelly Bean requirement matches View.setBackground, which is called on tips_left below
     * and first exists at API 16.
     */
    @NonNull
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public View getView(int position, View convertView, ViewGroup parent) {

        ListViewHolder holder;
        if (convertView == null){
            holder = new ListViewHolder();
            convertView = View.inflate(context, R.layout.home_list_item, null);
            // The divider gets 45 on each side, scaled, set once at inflation because it never
            // varies by item.
            View line = convertView.findViewById(R.id.view);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) line.getLayoutParams();
            params1.leftMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(45);
            params1.rightMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(45);
            holder.baseListItem = (BaseListItem) convertView.findViewById(R.id.home_list);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.baseListItem.getLayoutParams();
            params.rightMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20);
            convertView.setTag(holder);
        }else{
            holder = (ListViewHolder) convertView.getTag();
        }

        // Every field below is read through the item's TalentServer, so each item must carry one.
        final CollectionSerList item = this.getItem(position);

        // An empty title shows a fixed placeholder title instead.
        if(!TextUtils.isEmpty(item.getTalentServer().getTalentServerTitle())){
            holder.baseListItem.getItem_title().setText(item.getTalentServer().getTalentServerTitle());
        }else{
            holder.baseListItem.getItem_title().setText("服务标题");
        }

        // The price is shown only together with a unit: "¥", the formatted price, "/" and the
        // unit, e.g. unit 次 gives "¥<price>/次". Without a unit, a fixed placeholder replaces the
        // whole label even when a price exists.
        if(!TextUtils.isEmpty(item.getTalentServer().getTalentServerUnit())){
            holder.baseListItem.getItem_tips_right().setText("¥"+ StringUtils.formatPrice(item.getTalentServer().getTalentServerPrice())+"/"+item.getTalentServer().getTalentServerUnit());
        }else{
            holder.baseListItem.getItem_tips_right().setText("¥888/元");
        }

        // The pictures field is a JSON array of strings. Only the first entry is loaded, appended
        // to BASE_URL, with home_icon as the loader's placeholder. Every branch sets the image, so
        // a recycled row never keeps a previous picture.
        if(!TextUtils.isEmpty(item.getTalentServer().getTalentServerPics())) {
            List picture = GsonUtils.loadAsList(item.getTalentServer().getTalentServerPics(), String.class);
            if (picture.size() != 0) {
                ImageLoaderUtil.getInstance(context).displayImage(CompanyNetworkManager.BASE_URL +picture.get(0), holder.baseListItem.getItem_image(), R.drawable.home_icon);
            } else {
                holder.baseListItem.getItem_image().setImageResource(R.drawable.home_icon);
            }
        }else{
            holder.baseListItem.getItem_image().setImageResource(R.drawable.home_icon);
        }

        // Inner padding of 55 left, 40 top, 40 right and 45 bottom, scaled like the other design
        // values, is reapplied on each bind.
        holder.baseListItem.getItem_rl().setPadding(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(55),
                PhoneScreenUtils.getInstance(context).get1080ScaleWidth(40),
                PhoneScreenUtils.getInstance(context).get1080ScaleWidth(40),
                PhoneScreenUtils.getInstance(context).get1080ScaleWidth(45));

        // The thumbnail is forced square at 210 by 210, scaled.
        holder.baseListItem.getItem_image().getLayoutParams().width = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(210);
        holder.baseListItem.getItem_image().getLayoutParams().height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(210);

        holder.baseListItem.getItem_title().setTextSize(PhoneScreenUtils.getInstance(context).getNormalTextSize());
        // Collected-service rows have no description line.
        holder.baseListItem.getItem_desc().setVisibility(View.GONE);

        // tips_left is restyled as plain text showing the sold count: background removed, padding
        // zeroed, wrap-content size and left gravity.
        holder.baseListItem.getItem_tips_left().setText("已售"+item.getTalentServer().getTalentServerSoldCount());
        holder.baseListItem.getItem_tips_left().setBackground(null);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) holder.baseListItem.getItem_tips_left().getLayoutParams();
        params2.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params2.gravity = Gravity.LEFT;
        holder.baseListItem.getItem_tips_left().setPadding(0,0,0,0);

        holder.baseListItem.getItem_tips_left().setTextColor(context.getResources().getColor(R.color.black_text));
        holder.baseListItem.getItem_tips_right().setTextColor(context.getResources().getColor(R.color.red_text));
        holder.baseListItem.getItem_tips_right().setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());

        holder.baseListItem.setGravity(Gravity.CENTER);
        // Unlike the red packet row, the click uses the TalentServer already in the item without a
        // remote fetch. The listener is replaced on each bind.
        holder.baseListItem.setOnClickListener(v->{
            EmployerServiceInfoActivity.startSerInfoActivity(context,item.getTalentServer(),EmployerServiceInfoActivity.class,"employer");
        });
        return convertView;
    }

    /**
     * ListView的条目控件的持有者
     *
     */
    class ListViewHolder{
        /**
         * The only view cached; all sub-views are reached through its getters.
         */
        BaseListItem baseListItem;
    }
}
