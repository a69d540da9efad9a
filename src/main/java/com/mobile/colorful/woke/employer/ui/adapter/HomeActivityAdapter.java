/*
 * Shows talent-server activities grouped by shop in an expandable list. Each group is looked up in
 * talentSerActGroup with the key "talent" plus the id at the same index in keyTalentId, and the
 * shop name at that index in talentIdShopName becomes the group header. Each group has exactly one
 * child view, which builds one BaseListItem row and one divider per activity in the group. A tap
 * on a row opens EmployerServiceInfoActivity for that row's TalentServer.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.ui.view.NoSlideExpandableListView;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServerActivity;
import com.galnera.mobile.woke.wokeCommon.ui.view.BaseListItem;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.ui.activity.EmployerServiceInfoActivity;

import java.util.List;
import java.util.Map;

public class HomeActivityAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Shop names indexed by group position, in step with keyTalentId. An empty entry shows a "shop
     * name not found" text.
     */
    private List<String> talentIdShopName;
    /**
     * Ids in group order. It must have at least getGroupCount() entries, because every lookup
     * builds its map key from the id at the group position.
     */
    private List<Integer> keyTalentId;
    /**
     * Activities per shop, keyed "talent" + id. For example, id 12 is stored under "talent12". Its
     * size is the group count.
     */
    private Map<String, List<TalentServerActivity>> talentSerActGroup;
    private PhoneScreenUtils phoneScreenUtils;

    /**
     * Used only to ask whether a group is expanded when its header is drawn.
     */
    private NoSlideExpandableListView screening_listview;

    public HomeActivityAdapter(Context context,
                               NoSlideExpandableListView listview,
                               Map<String, List<TalentServerActivity>> talentSerActGroup,
                               List<Integer> keyTalentId,
                               List<String> talentIdShopName) {
        this.context = context;
        this.screening_listview = listview;
        this.talentSerActGroup = talentSerActGroup;
        this.keyTalentId = keyTalentId;
        this.talentIdShopName = talentIdShopName;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
    }

    @Override
    public int getGroupCount() {
        return talentSerActGroup.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always 1, because the single child view renders every activity of the group as stacked
        // rows.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the whole activity list of the group, not a single item.
        return talentSerActGroup.get("talent" + String.valueOf(keyTalentId.get(groupPosition)));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<TalentServerActivity> talentSerActlist = talentSerActGroup.get("talent" + String.valueOf(keyTalentId.get(groupPosition)));
        // Since getChildrenCount is 1, childPosition is always 0 here, so this returns the group's
        // first activity.
        return talentSerActlist.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, and positions move when the data changes.
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (null == convertView) {
            holder = new ChildHolder();
            convertView = View.inflate(context, R.layout.item, null);
            holder.item_ll = (LinearLayout) convertView.findViewById(R.id.item_ll);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        List<TalentServerActivity> list = talentSerActGroup.get("talent" + String.valueOf(keyTalentId.get(groupPosition)));
        // The recycled container may still hold the rows of another group, so it is cleared before
        // the rows are rebuilt.
        holder.item_ll.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TalentServer talentServer = list.get(i).getTalentServer();
            BaseListItem item = new BaseListItem(context);
            // The view id stores the row's index in the group list, and onActivityClick reads it
            // back to find the tapped activity.
            item.setId(i);
            View view = new View(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(phoneScreenUtils.get1080ScaleWidth(35), 0, phoneScreenUtils.get1080ScaleWidth(35), 0);
            item.setLayoutParams(layoutParams);
            view.setBackgroundResource(R.color.gray_line);
            // A full-width divider 1 pixel high is added after each row, including the last one.
            LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            view.setLayoutParams(layoutParam2);
            // When an activity has no TalentServer, its row is still added but stays blank.
            if (null != talentServer) {
                String img_url = CompanyNetworkManager.BASE_URL + talentServer.getTalentServerPicFirst();
                ImageLoaderUtil.getInstance(context).displayImage(img_url, item.getItem_image(), R.drawable.home_icon);
                item.getItem_title().setText(talentServer.getTalentServerTitle());
                // The price is shown as "¥", then the formatted price, then "/" and the unit, with
                // the price passed as a long.
                item.getItem_desc().setText("¥" + StringUtils.formatPrice(talentServer.getTalentServerPrice().longValue()) + "/" + talentServer.getTalentServerUnit());
                // Sets the city followed by the sold count first. The check below replaces this
                // text with only the sold count when the city is empty.
                item.getItem_tips_right().setText(talentServer.getCityname() + "|" + "已售" + talentServer.getTalentServerSoldCount() + talentServer.getTalentServerUnit());
                //第二种情况
                if (TextUtils.isEmpty(talentServer.getCityname())) {
                    item.getItem_tips_right().setText("已售" + talentServer.getTalentServerSoldCount() + talentServer.getTalentServerUnit());
                }
                // The left tip is set only when a skill name exists, so a recycled row never shows
                // it because every row here is newly built.
                if (null != talentServer.getSkills() && !TextUtils.isEmpty(talentServer.getSkills().getSkillsName())) {
                    item.getItem_tips_left().setText(talentServer.getSkills().getSkillsName());
                }
            }
            holder.item_ll.addView(item);
            holder.item_ll.addView(view);

            // Only the group position is captured, and the row index comes from the clicked view's
            // id at click time.
            item.setOnClickListener(v -> onActivityClick(groupPosition, v));
        }

        return convertView;
    }

    /**
     * The list is looked up again at click time, so it reflects the map's current contents for
     * that group.
     */
    void onActivityClick(int groupPosition,View v) {
        List<TalentServerActivity> talentSerActlist = talentSerActGroup.get("talent" + String.valueOf(keyTalentId.get(groupPosition)));
        EmployerServiceInfoActivity.startSerInfoActivity(context, talentSerActlist.get(v.getId()).getTalentServer(), EmployerServiceInfoActivity.class, "employer");
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (null == convertView) {
            holder = new GroupHolder();
            convertView = View.inflate(context, R.layout.item_expandable_group, null);
            holder.expandable_group_rl = (RelativeLayout) convertView.findViewById(R.id.expandable_group_rl);
            holder.expandable_group_tv = (TextView) convertView.findViewById(R.id.expandable_group_tv);
            holder.expandable_group_iv = (ImageView) convertView.findViewById(R.id.expandable_group_iv);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        //隐藏箭头
        holder.expandable_group_iv.setVisibility(View.GONE);
        // Padding and sizes are set on every bind, whether the header was just inflated or
        // recycled.
        holder.expandable_group_rl.setPadding(phoneScreenUtils.get1080ScaleWidth(35), 0, phoneScreenUtils.get1080ScaleWidth(35), 0);
        holder.expandable_group_tv.setTextSize(phoneScreenUtils.getNormalTextSize());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.expandable_group_tv.getLayoutParams();
        lp.topMargin = phoneScreenUtils.get1080ScaleWidth(20);
        lp.bottomMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20);

        // The arrow is hidden, but its size and up or down icon are still set from the list's
        // expanded state.
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) holder.expandable_group_iv.getLayoutParams();
        l.width = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(33);
        l.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(24);

        //判断扩展栏是否展开,来显示向上或向下的箭头图标
        if (screening_listview.isGroupExpanded(groupPosition))
            holder.expandable_group_iv.setBackgroundResource(R.mipmap.icon_up);
        else
            holder.expandable_group_iv.setBackgroundResource(R.mipmap.icon_down);

        // Uses the shop name at the same position as the group, with a fixed fallback text when
        // that name is empty.
        holder.expandable_group_tv.setText(TextUtils.isEmpty(talentIdShopName.get(groupPosition)) ? "未查询到店铺名称" : talentIdShopName.get(groupPosition));
        return convertView;
    }

    /**
     * Holds only the container that the child rows are added to.
     */
    class ChildHolder {
        LinearLayout item_ll;
    }

    class GroupHolder {
        TextView expandable_group_tv;
        ImageView expandable_group_iv;
        RelativeLayout expandable_group_rl;
    }
}
