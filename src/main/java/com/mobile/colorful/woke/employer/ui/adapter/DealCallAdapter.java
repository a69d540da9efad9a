/*
 * Shows a list of WokeMessage rows with a time, title, body, unread dot and an optional checkbox.
 * When selection mode is off, a tap opens a screen chosen by the message's open type and, for an
 * unread message, asks the server to mark it read. A successful read flips the message's readable
 * flag, redraws the list, lowers the locally stored unread count by one and fires the
 * MessageSuccessCallback. When selection mode is on, taps only flip the message's checked flag,
 * which other code can read back from the items. getView rebinds all listeners on each bind, so
 * any change to showCheckd takes effect on the next redraw.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.baseitem.BaseItemLayout;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.entity.Order;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.galnera.mobile.woke.wokeCommon.entity.WokeMessage;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.model.main.MessageSuccessCallback;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.activity.EmployerServiceInfoActivity;
import com.mobile.colorful.woke.employer.ui.activity.MyAccountActivity;
import com.mobile.colorful.woke.employer.ui.activity.OrderDefultActivity;
import com.mobile.colorful.woke.employer.ui.activity.PersonalInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DealCallAdapter extends ArrayAdapter<WokeMessage> {

    /**
     * Selection mode switch, false by default. It decides whether the checkbox is visible and
     * whether a row tap toggles the check or opens the message.
     */
    private boolean showCheckd = false;
    /**
     * May be null; onMessageRead checks for that before calling it.
     */
    private MessageSuccessCallback callback;

    public void setShowCheckd(boolean show) {
        showCheckd = show;
    }

    /**
     * The layout id given to super is also inflated directly in getView, and the rows come from
     * ArrayAdapter's own item list.
     */
    public DealCallAdapter(Context context, MessageSuccessCallback callback) {
        super(context, R.layout.layout_system_message_item);
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        // Sizes, padding and margins are applied only when a row is first inflated, because a
        // recycled row keeps the values it already has.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_system_message_item,
                    null);
            TextView time = (TextView) convertView.findViewById(R.id.time);
            CheckBox check = (CheckBox) convertView.findViewById(R.id.check);
            RelativeLayout unread = (RelativeLayout) convertView.findViewById(R.id.unread);
            viewHolder.unread = unread;
            TextView title = (TextView) convertView.findViewById(R.id.title);
            TextView txt = (TextView) convertView.findViewById(R.id.txt);
            BaseItemLayout item = (BaseItemLayout) convertView.findViewById(R.id.item);
            viewHolder.item = item;

            time.setTextSize(PhoneScreenUtils.getInstance(context).getTipsTextSize());
            title.setTextSize(PhoneScreenUtils.getInstance(context).getNormalTextSize());
            txt.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());

            LinearLayout lay2 = (LinearLayout) convertView.findViewById(R.id.lay2);
            lay2.setPadding(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(55),
                    PhoneScreenUtils.getInstance(context).get1080ScaleWidth(30),
                    PhoneScreenUtils.getInstance(context).get1080ScaleWidth(55),
                    PhoneScreenUtils.getInstance(context).get1080ScaleWidth(30));

            LinearLayout.LayoutParams l1 = (LinearLayout.LayoutParams) check.getLayoutParams();
            l1.rightMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(75);
            l1.leftMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20);

            LinearLayout.LayoutParams l2 = (LinearLayout.LayoutParams) unread.getLayoutParams();
            l2.rightMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20);
            l2.topMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20);

            LinearLayout.LayoutParams l4 = (LinearLayout.LayoutParams) txt.getLayoutParams();

            item.showIcon(false);
            // The detail item shows only a left label and no icon.
            item.setLeftText("查看详情", "");
            item.getLeftTitleTextView().setTextSize(PhoneScreenUtils.getInstance(context).getTipsTextSize());
            LinearLayout.LayoutParams itemL =
                    (LinearLayout.LayoutParams) item.getLayoutParams();
            itemL.rightMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(10);
            itemL.leftMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(10);
            viewHolder.time = time;
            viewHolder.title = title;
            viewHolder.lay2 = lay2;
            viewHolder.txt = txt;
            viewHolder.check = check;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WokeMessage message = getItem(position);
        // publishTime is passed to Date(long), so it is read as milliseconds since the epoch and
        // shown in the device's time zone with the pattern below.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        viewHolder.time.setText(sdf.format(new Date(message.getPublishTime())));
        viewHolder.title.setText(message.getTitle());
        viewHolder.txt.setText(message.getContent());

        // Every visibility and checked state is set in both directions, because a recycled row can
        // still show the state of the message it held before.
        if (message.getReadable()) {
            viewHolder.unread.setVisibility(View.GONE);
        } else {
            viewHolder.unread.setVisibility(View.VISIBLE);
        }

        if (showCheckd) {
            viewHolder.check.setVisibility(View.VISIBLE);
        } else {
            viewHolder.check.setVisibility(View.GONE);
        }

        if (message.isChecked()) {
            viewHolder.check.setChecked(true);
        } else {
            viewHolder.check.setChecked(false);
        }

        // The CheckBox has already toggled itself by the time this runs, so setCheckedFromBox only
        // copies its new state into the message.
        viewHolder.check.setOnClickListener(v -> setCheckedFromBox(viewHolder,message,v));

        // Both the body and the detail item are rebound on each call, so the mode in force when a
        // row was last drawn decides what a tap does.
        if (showCheckd) {
            viewHolder.lay2.setOnClickListener(v -> toggleChecked(viewHolder,message,v));
            viewHolder.item.setOnClickListener(v -> toggleChecked(viewHolder,message,v));
        } else {
            viewHolder.lay2.setOnClickListener(v -> onLayoutClick(message,v));
            viewHolder.item.setOnClickListener(v -> onItemClick(message,v));
        }
        return convertView;
    }

    void onLayoutClick(WokeMessage message, View v) {
        click(message);
    }

    /**
     * Picks a destination by comparing openType with fixed strings. Any other type, including an
     * unknown one, only shows a "not yet open" toast, yet the read request below still runs.
     */
    private void click(WokeMessage message) {
        String type = message.getOpenType();
        if (type.equals("TALENT_SERVER") || type.equals("TALENT_SERVER_ACTIVITY")) {
            // The server is asked for the full TalentServer by openDataId, and openServiceInfo
            // opens it only if the result code is 0.
            RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                    .getTalentServerByTalentServerId(message.getOpenDataId())
                    .subscribe(this::openServiceInfo, DealCallAdapter::showRequestError);
        } else if (type.equals("ORDER")) {
            // An Order carrying only the id is enough for OrderDefultActivity to be opened.
            Order order = new Order();
            order.setOrderId(message.getOpenDataId());
            OrderDefultActivity.openOrderDefultActivity(context, order);
        } else if (type.equals("REAL_NAME_AUTHENTICATION")) {
            // These two branches cast context to Activity, so the adapter must be built with an
            // Activity context.
            ActivityUtils.startActivity((Activity) context, PersonalInfoActivity.class);
        } else if (type.equals("WITH_DRAW_CASH")) {
            ActivityUtils.startActivity((Activity) context, MyAccountActivity.class);
        } else {
            EmployerApplication.showToast("暂未开放");
        }
        
        // Only unread messages trigger the read request, so tapping an already read message never
        // changes the stored unread count.
        if (!message.getReadable()) {
            BasicsParams param = BasicsParams.getInstance(context);
            // The stored user id is a string and is parsed to an int here. A value that is not
            // numeric throws before any request is sent.
            int id = Integer.valueOf(param.getUserId());
            RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                    .readMessageIdObj(message.getMessageId(), id)
                    .subscribe(result->onMessageRead(message,result),
                            DealCallAdapter::showRequestError);
        }
    }

    /**
     * A result code of 0 is the only case treated as success, and any other code leaves the
     * message unread with no feedback.
     */
    void onMessageRead(WokeMessage message, ApiResult result) {
        if (result.getResult() == 0) {
            if (callback != null) {
                callback.onSuccess();
            }
            // Setting readable before notifyDataSetChanged makes the next bind hide the unread
            // dot.
            message.setReadable(true);
            DealCallAdapter.this.notifyDataSetChanged();
            // Reads the stored unread count and writes back one less. For example, a stored 5
            // becomes 4, which matches the one message just marked read.
            LocalDataSourceManager.getOtherLocalDataSource()
                    .getMessageUnreadCountObj()
                    .subscribe(DealCallAdapter::saveUnreadCount);
        }
    }

    void onItemClick(WokeMessage message,View v){
        click(message);
    }

    /**
     * The result data is cast to TalentServer, so the server call must return that type whenever
     * the code is 0.
     */
    void openServiceInfo(ApiResult result) {
        if (result.getResult() == 0) {
            TalentServer talentServer = (TalentServer) result.getData();
            EmployerServiceInfoActivity.startSerInfoActivity(context,
                    talentServer,
                    EmployerServiceInfoActivity.class,
                    "employer");
        }
    }

    static void saveUnreadCount(Integer count) {
        LocalDataSourceManager.getOtherLocalDataSource().saveMessageUnreadCountObj(count - 1);
    }

    /**
     * Only the exact no-network message is shown as is, and every other error becomes a generic
     * "request error" toast.
     */
    static void showRequestError(Throwable throwable) {
        if (throwable.getMessage().equals("无网络,请检查网络")) {
            EmployerApplication.showToast(throwable.getMessage());
        } else {
            EmployerApplication.showToast("请求异常");
        }
    }

    /**
     * Used in selection mode when the row body or detail item is tapped. It flips the message flag
     * and the box together so they stay in step.
     */
    static void toggleChecked(ViewHolder holder, WokeMessage message, View v) {
        if (holder.check.isChecked()) {
            message.setChecked(false);
            holder.check.setChecked(false);
        } else {
            message.setChecked(true);
            holder.check.setChecked(true);
        }
    }

    static void setCheckedFromBox(ViewHolder holder, WokeMessage message, View v) {
        if (holder.check.isChecked()) {
            message.setChecked(true);
        } else {
            message.setChecked(false);
        }

    }

    /**
     * Set in the constructor and used for inflating, sizing and starting activities.
     */
    private Context context;

    /**
     * Cached views of one row, stored in the row's tag and read back when the row is recycled.
     */
    class ViewHolder {
        public TextView title;
        public TextView txt;
        public BaseItemLayout item;
        private LinearLayout lay2;
        private RelativeLayout unread;
        private CheckBox check;
        private TextView time;
    }
}
