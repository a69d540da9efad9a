/*
 * Shows each TalentServer as a BaseListItem row with an image, the title, a price per unit, the
 * city with the sold count, and a skill name. getView inflates home_list_item only for rows that
 * have no recycled view and keeps the BaseListItem in a tagged holder. On every bind it rescales
 * padding and image size through PhoneScreenUtils and then fills the texts. The image comes from
 * the first-picture field; when that is empty it falls back to the first entry of a JSON list of
 * pictures, and then to the home_icon drawable.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.galnera.mobile.woke.wokeCommon.ui.view.BaseListItem;
import com.mobile.colorful.woke.employer.R;

import java.util.List;

public class ServiceListAdapter extends ArrayAdapter<TalentServer> {
    private Context context;

    /**
     * The context is kept for inflating rows, loading images and getting PhoneScreenUtils in
     * getView.
     */
    public ServiceListAdapter(Context context) {
        super(context, R.layout.home_list_item);
        this.context = context;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Only a new row is inflated and searched for home_list; recycled rows reuse the tagged
        // holder.
        ListViewHolder listViewHolder = null;
        if (convertView == null) {
            listViewHolder = new ListViewHolder();
            convertView = View.inflate(context, R.layout.home_list_item, null);
            listViewHolder.baseListItem = (BaseListItem) convertView.findViewById(R.id.home_list);
            convertView.setTag(listViewHolder);
        } else {
            listViewHolder = (ListViewHolder) convertView.getTag();
        }

        TalentServer server = getItem(position);

        // The left padding is 30 + 25 = 55 before scaling, and the image is forced square at 210
        // by 210. These run on each bind, so recycled rows get the same sizes.
        listViewHolder.baseListItem.getItem_rl().setPadding(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(30 + 25), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(40), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(40), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(45));
        listViewHolder.baseListItem.getItem_image().getLayoutParams().width = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(210);
        listViewHolder.baseListItem.getItem_image().getLayoutParams().height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(210);
        listViewHolder.baseListItem.setGravity(Gravity.CENTER);


        // BASE_URL plus the first picture is always requested, even when that field is empty. The
        // block below runs after it, so for an empty field its second load or drawable is applied
        // last.
        ImageLoaderUtil.getInstance(context).displayImage(CompanyNetworkManager.BASE_URL + server.getTalentServerPicFirst(), listViewHolder.baseListItem.getItem_image(), R.drawable.home_icon);
        if (TextUtils.isEmpty(server.getTalentServerPicFirst())) {
            //if TextUtils.isEmpty(server.getTalentServerPicFirst()，显示TalentServerPics中的第一个
            if (!TextUtils.isEmpty(server.getTalentServerPics())) {
                //TalentServerPics是一个json数组的字符
                List<String> listPics = GsonUtils.loadAsList(server.getTalentServerPics(), String.class);
                // An empty parsed list falls back to the drawable, as a missing pictures string
                // does.
                if (listPics.size() != 0) {
                    //显示listPics的第一个图片

                    ImageLoaderUtil.getInstance(context).displayImage(CompanyNetworkManager.BASE_URL + listPics.get(0), listViewHolder.baseListItem.getItem_image(), R.drawable.home_icon);

                } else {
                    listViewHolder.baseListItem.getItem_image().setImageResource(R.drawable.home_icon);
                }
            } else {
                listViewHolder.baseListItem.getItem_image().setImageResource(R.drawable.home_icon);
            }

        }

        listViewHolder.baseListItem.getItem_title().setText(server.getTalentServerTitle());

        // Shown as ¥, then the price formatted from its long value, a slash and the unit.
        listViewHolder.baseListItem.getItem_desc().setText("¥" + StringUtils.formatPrice(server.getTalentServerPrice().longValue()) + "/" + server.getTalentServerUnit());


        // The city text is written first and then overwritten with 暂无 when the city is null or
        // empty, so a null city never shows as the word null.
        listViewHolder.baseListItem.getItem_tips_right().setText(server.getCityname() + "|已售" + server.getTalentServerSoldCount() + server.getTalentServerUnit());
        if (TextUtils.isEmpty(server.getCityname())) {
            listViewHolder.baseListItem.getItem_tips_right().setText("暂无|已售" + server.getTalentServerSoldCount() + server.getTalentServerUnit());
        }
        // A missing skills object and an empty skill name both show 暂无.
        if (server.getSkills() != null) {

            if (!TextUtils.isEmpty(server.getSkills().getSkillsName())) {
                listViewHolder.baseListItem.getItem_tips_left().setText(server.getSkills().getSkillsName());
            } else {
                listViewHolder.baseListItem.getItem_tips_left().setText("暂无");

            }
        } else {
            listViewHolder.baseListItem.getItem_tips_left().setText("暂无");
        }
        return convertView;
    }

    /**
     * Caches only the BaseListItem; its child views are reached through its getters on each bind.
     */
    class ListViewHolder {
        BaseListItem baseListItem;
    }
}
