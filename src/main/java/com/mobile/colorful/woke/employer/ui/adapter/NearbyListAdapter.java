/*
 * Binds each TalentServer into a BaseListItem row showing picture, red-pack badge, title, price
 * per unit, skill name, and city with sold count. Rows are recycled through a holder kept in the
 * view's tag. Every field is rewritten on each call, so a recycled row shows none of the previous
 * item's content.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.galnera.mobile.woke.wokeCommon.ui.view.BaseListItem;
import com.mobile.colorful.woke.employer.R;

public class NearbyListAdapter extends ArrayAdapter<TalentServer> {

    private Context context;

    public NearbyListAdapter(Context context) {
        super(context, R.layout.home_list_item);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder;

        if (convertView == null) {
            holder = new ListViewHolder();
            convertView = View.inflate(context, R.layout.home_list_item, null);
            holder.baseListItem = (BaseListItem) convertView.findViewById(R.id.home_list);
            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }

        TalentServer item = getItem(position);
        holder.baseListItem.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // A non-empty picture path is loaded from BASE_URL plus that path, with home_icon as
        // fallback. An empty path sets home_icon directly.
        if (!TextUtils.isEmpty(item.getTalentServerPicFirst())) {
            ImageLoaderUtil.getInstance(context).displayImage(CompanyNetworkManager.BASE_URL + item.getTalentServerPicFirst(), holder.baseListItem.getItem_image(), R.drawable.home_icon);
        } else {
            holder.baseListItem.getItem_image().setImageResource(R.drawable.home_icon);
        }
        // A null hasRedPack hides the discount badge.
        if (item.getHasRedPack() != null && item.getHasRedPack()) {
            holder.baseListItem.getItem_discounts().setVisibility(View.VISIBLE);
        } else {
            holder.baseListItem.getItem_discounts().setVisibility(View.GONE);
        }
        holder.baseListItem.getItem_title().setText("" + item.getTalentServerTitle());
        // longValue() drops any fraction of the price. The text is ¥, then the formatted price, a
        // slash and the unit.
        holder.baseListItem.getItem_desc().setText("¥" + StringUtils.formatPrice(item.getTalentServerPrice().longValue()) + "/" + item.getTalentServerUnit());
        // Shows "--" when there are no skills or when the skill name is empty.
        if (item.getSkills() != null) {
            holder.baseListItem.getItem_tips_left().setText(TextUtils.isEmpty(item.getSkills().getSkillsName()) ? "--" : item.getSkills().getSkillsName());
        } else {
            holder.baseListItem.getItem_tips_left().setText("--");
        }
        // The text is first set with the city and replaced below when the city is empty. For
        // example, an empty city with 12 sold gives "暂无|成交12笔".
        holder.baseListItem.getItem_tips_right().setText(item.getCityname() + "|成交" + item.getTalentServerSoldCount() + "笔");
        if (TextUtils.isEmpty(item.getCityname())) {
            holder.baseListItem.getItem_tips_right().setText("暂无" + "|成交" + item.getTalentServerSoldCount() + "笔");
        }

        return convertView;
    }

    class ListViewHolder {
        BaseListItem baseListItem;
    }
}
