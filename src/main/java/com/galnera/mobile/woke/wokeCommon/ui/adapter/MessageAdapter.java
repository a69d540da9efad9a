/*
 * Binds MessageTopObj items into MessageItemLayout rows. Inflated rows are reused through a
 * ViewHolder stored in each row's tag. Styling that never changes is applied once, when a row is
 * first inflated, while per-item content is set on every getView call.
 */
package com.galnera.mobile.woke.wokeCommon.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.entity.MessageTopObj;
import com.galnera.mobile.woke.wokeCommon.ui.view.MessageItemLayout;

public class MessageAdapter extends ArrayAdapter<MessageTopObj> {
    private Context context;

    public MessageAdapter(Context context) {
        // The layout passed to super is not used for rows, because getView inflates
        // adapter_message_item_layout itself.
        super(context, R.layout.baseitem_layout);
        this.context = context;
    }

    class ViewHolder {
        MessageItemLayout messageItemLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            // A recycled row already carries its ViewHolder and its grey, small right title, so
            // only the item content below is applied again.
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = View.inflate(context, com.galnera.mobile.woke.wokeCommon.R.layout.adapter_message_item_layout, null);
            holder.messageItemLayout = convertView.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.message_item);
            holder.messageItemLayout.getRightTitleTextView().setTextColor(context.getResources().getColor(com.galnera.mobile.woke.wokeCommon.R.color.gray_text));
            holder.messageItemLayout.getRightTitleTextView().setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
            convertView.setTag(holder);
        }
        MessageTopObj messageTopObj = getItem(position);
        // The count is set in both branches so a recycled row never keeps the previous item's
        // value; a title equal to "系统通知" shows 2, any other title shows 0.
        if (messageTopObj.getTitle().equals("系统通知")) {
            holder.messageItemLayout.setMessageNum(2);
        } else {
            holder.messageItemLayout.setMessageNum(0);
        }
        holder.messageItemLayout.setIcon(com.galnera.mobile.woke.wokeCommon.R.drawable.icon_mess, null);
        holder.messageItemLayout.setLeftText(messageTopObj.getTitle(), messageTopObj.getTips());
        holder.messageItemLayout.setRightText(messageTopObj.getTime(), " ");
        holder.messageItemLayout.showArrow(false);
        return convertView;
    }
}
