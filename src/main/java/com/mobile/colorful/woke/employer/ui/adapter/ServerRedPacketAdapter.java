/*
 * Binds red packets from the ArrayAdapter's list into rows for ServiceInfoRedPacketActivity and
 * handles the row button. getView sizes each row's views through PhoneScreenUtils. It then picks
 * colours, icons and the button label from the packet's two status fields, and picks the texts
 * from its type. A tap on a claimed packet hands it back to the calling activity as its result and
 * finishes that activity. A tap on an unclaimed packet asks the remote data source to claim it for
 * this employer and talent service, and onReceiveResult reports the outcome and calls the
 * activity's load().
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.view.FilletImageView;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.galnera.mobile.woke.wokeCommon.entity.redPacket.RedPacket;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.activity.EmployerOrderConfirmActivity;
import com.mobile.colorful.woke.employer.ui.activity.ServiceInfoRedPacketActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ServerRedPacketAdapter extends ArrayAdapter<RedPacket> {
    private static final String TAG = ServerRedPacketAdapter.class
            .getSimpleName();
    /**
     * Kept as the concrete activity type because onUseClick sets its result and finishes it, and
     * onReceiveResult calls its load().
     */
    private ServiceInfoRedPacketActivity activity;
    /**
     * talentServer and employerId are read only when claiming a packet; they supply the employer
     * id, talent id and service id of the receive request.
     */
    private TalentServer talentServer;
    private int employerId;
    private PhoneScreenUtils phoneScreenUtils;

    /**
     * getView inflates layout_tab_item itself, so the layout id given to ArrayAdapter does not
     * draw these rows; PhoneScreenUtils is fetched once here and reused for every bind.
     */
    public ServerRedPacketAdapter(ServiceInfoRedPacketActivity context,
                                  TalentServer talentServer, int employerId) {
        super(context, R.layout.layout_tab_item);
        activity = context;
        this.talentServer = talentServer;
        this.employerId = employerId;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView,
                        @NonNull ViewGroup parent) {
        // Holder pattern: findViewById runs only when a row is first inflated, and recycled rows
        // get their views back from the tag.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.layout_tab_item, null);
            holder = new ViewHolder();
            holder.lay1 = (LinearLayout) convertView.findViewById(R.id.lay1);
            holder.lay2 = (RelativeLayout) convertView.findViewById(R.id.lay2);
            holder.lay3 = convertView.findViewById(R.id.lay3);
            holder.way_packet_item = (TextView) convertView
                    .findViewById(R.id.way_packet_item);
            holder.startTime_packet_item = (TextView) convertView
                    .findViewById(R.id.startTime_packet_item);
            holder.info_packet_item = (TextView) convertView
                    .findViewById(R.id.info_packet_item);
            holder.num_packet_item = (TextView) convertView
                    .findViewById(R.id.num_packet_item);
            holder.edit_packet_item = (FilletImageView) convertView
                    .findViewById(R.id.edit_packet_item);
            holder.use = (TextView) convertView.findViewById(R.id.use);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Sizes are set again on every bind, for new and recycled rows alike, and each cast
        // requires the view's parent to be a RelativeLayout. lay1 starts at 55 and is 250 wide, so
        // it ends at 305, where lay2 starts. lay3 starts at 274 and is 62 wide, so it spans 274 to
        // 336 across that joint. All three share height 264 and top margin 24.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.lay1
                .getLayoutParams();
        lp.width = phoneScreenUtils.get1080ScaleWidth(250);
        lp.height = phoneScreenUtils.get1080ScaleWidth(264);
        lp.topMargin = phoneScreenUtils.get1080ScaleWidth(24);
        lp.leftMargin = phoneScreenUtils.get1080ScaleWidth(55);

        lp = (RelativeLayout.LayoutParams) holder.lay2.getLayoutParams();
        lp.width = phoneScreenUtils.get1080ScaleWidth(720);
        lp.height = phoneScreenUtils.get1080ScaleWidth(264);
        lp.topMargin = phoneScreenUtils.get1080ScaleWidth(24);
        lp.leftMargin = phoneScreenUtils.get1080ScaleWidth(305);

        lp = (RelativeLayout.LayoutParams) holder.lay3.getLayoutParams();
        lp.width = phoneScreenUtils.get1080ScaleWidth(62);
        lp.height = phoneScreenUtils.get1080ScaleWidth(264);
        lp.topMargin = phoneScreenUtils.get1080ScaleWidth(24);
        lp.leftMargin = phoneScreenUtils.get1080ScaleWidth(274);

        holder.way_packet_item.setTextSize(phoneScreenUtils
                .get1080ScaleTextSize(85));

        holder.startTime_packet_item.setTextSize(phoneScreenUtils
                .getSmallTextSize());
        lp = (RelativeLayout.LayoutParams) holder.startTime_packet_item
                .getLayoutParams();
        lp.leftMargin = phoneScreenUtils.get1080ScaleWidth(61);
        lp.bottomMargin = phoneScreenUtils.get1080ScaleWidth(170);

        holder.info_packet_item.setTextSize(phoneScreenUtils.getTipsTextSize());

        holder.num_packet_item.setTextSize(phoneScreenUtils.getTipsTextSize());
        lp = (RelativeLayout.LayoutParams) holder.num_packet_item
                .getLayoutParams();
        lp.leftMargin = phoneScreenUtils.get1080ScaleWidth(61);
        lp.bottomMargin = phoneScreenUtils.get1080ScaleWidth(110);

        holder.use.setTextSize(phoneScreenUtils.getSmallTextSize());
        // Button padding uses getScaleTextSize rather than get1080ScaleWidth: 30 on the left and
        // right, 15 on the top and bottom.
        holder.use.setPadding(phoneScreenUtils.getScaleTextSize(30),
                phoneScreenUtils.getScaleTextSize(15),
                phoneScreenUtils.getScaleTextSize(30),
                phoneScreenUtils.getScaleTextSize(15));

        lp = (RelativeLayout.LayoutParams) holder.use.getLayoutParams();
        lp.rightMargin = phoneScreenUtils.get1080ScaleWidth(20);
        lp.bottomMargin = phoneScreenUtils.get1080ScaleWidth(20);

        RedPacket redPacket = getItem(position);
        // A new formatter is made on each bind and is used only for the validity line below.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");

        // Both branches set every visibility and background explicitly, because a recycled row may
        // still carry the look of another packet. Any status other than 0 hides the button and
        // shows the packet_disable mark on the off backgrounds.
        if (redPacket.getRedPacketStatus() == 0) {
            // Within status 0, receiver status 1 labels the button 使用 (use) and shows the
            // packet_receiver mark; any other value labels it 领取 (claim) and hides the mark.
            // onUseClick branches on this same field.
            if (redPacket.getReceiverStatus() == 1) {
                holder.use.setText("使用");
                holder.use.setVisibility(View.VISIBLE);
                holder.edit_packet_item.setVisibility(View.VISIBLE);
                holder.edit_packet_item
                        .setImageResource(R.mipmap.packet_receiver);
                holder.lay1.setBackgroundResource(R.color.homeTitleBg);
                holder.lay3.setBackgroundResource(R.mipmap.packet_midbg_on);
            } else {
                holder.use.setText("领取");
                holder.use.setVisibility(View.VISIBLE);
                holder.edit_packet_item.setVisibility(View.GONE);
                holder.lay1.setBackgroundResource(R.color.homeTitleBg);
                holder.lay3.setBackgroundResource(R.mipmap.packet_midbg_on);
            }

        } else {
            holder.use.setVisibility(View.GONE);
            holder.edit_packet_item.setVisibility(View.VISIBLE);
            holder.edit_packet_item.setImageResource(R.mipmap.packet_disable);
            holder.lay1.setBackgroundResource(R.color.bg_disable_packet);
            holder.lay3.setBackgroundResource(R.mipmap.packet_midbg_off);
        }

        // Type 0 is a spend-threshold reduction: the large text is the reduction amount, and the
        // line below reads 满X元减Y元, with both amounts passed through formatPrice as longs.
        if (redPacket.getRedPacketType() == 0) {
            String money = "" + StringUtils.formatPrice(redPacket.getRedPacketReduceMoney().longValue());
            holder.way_packet_item.setText(money);
            holder.info_packet_item.setText("满减红包");
            String info = "满"
                    + StringUtils.formatPrice(redPacket.getRedPacketSatisfyMoney().longValue()) + "元"
                    + "减" + StringUtils.formatPrice(redPacket.getRedPacketReduceMoney().longValue()) + "元";
            holder.startTime_packet_item.setText(info);

        } else if (redPacket.getRedPacketType() == 1) {
            // The discount is an integer in tenths: 85 gives 8.5 and shows 8.5折. For a multiple of
            // ten such as 80, the double would print 8.0, so the block below overwrites both texts
            // with 80 / 10 = 8, giving 8折.
            double times = redPacket.getRedPacketDiscount().intValue() / 10.0;
            holder.way_packet_item.setText(times + "折");
            holder.info_packet_item.setText("折扣红包");
            holder.startTime_packet_item.setText(times + "折折扣红包");
            Integer wholeTime = 0;
            if (redPacket.getRedPacketDiscount().intValue() % 10 == 0) {
                wholeTime = redPacket.getRedPacketDiscount().intValue() / 10;
                holder.way_packet_item.setText(wholeTime + "折");
                holder.startTime_packet_item.setText(wholeTime + "折折扣红包");
            }
        } else if (redPacket.getRedPacketType() == 2) {
            // Type 2 is a fixed amount, shown as the formatted money and as 元定额红包 after it.
            holder.way_packet_item.setText("" + StringUtils.formatPrice(redPacket.getRedPacketMoney().longValue()));
            holder.info_packet_item.setText("定额红包");
            holder.startTime_packet_item.setText(StringUtils.formatPrice(redPacket.getRedPacketMoney().longValue()) + "元定额红包");
        } else {
            // An unknown type still renders a row, showing the raw type number and the label 红包错误
            // with that number.
            holder.way_packet_item.setText(redPacket.getRedPacketType() + "");
            holder.info_packet_item.setText("红包错误: "
                    + redPacket.getRedPacketType());
            holder.startTime_packet_item.setText("红包错误: "
                    + redPacket.getRedPacketType());
        }

        // Both timestamps are turned into Dates as epoch milliseconds. If either one is null, the
        // whole range is replaced by a masked placeholder rather than showing half a range.
        if (redPacket.getRedPacketStartTime() != null
                && redPacket.getRedPacketEndTime() != null) {
            holder.num_packet_item.setText("有效期："
                    + format.format(new Date(redPacket.getRedPacketStartTime().longValue()))
                    + "－" + format.format(new Date(
                    redPacket.getRedPacketEndTime().longValue()
            )));
        } else {
            holder.num_packet_item.setText("有效期：****/**/**－****/**/**");
        }

        // The listener is set on every bind, so a recycled button acts on the packet now shown at
        // this position rather than the one it was first bound to.
        holder.use.setOnClickListener((v) -> {
            onUseClick(redPacket, v);
        });
        return convertView;
    }

    /**
     * Only the receiver status is checked here; disabled rows never reach this method because
     * their button is hidden. For a claimed packet, the intent only carries the result: the packet
     * goes under the extra key redPacket with RESULT_OK, and the activity is finished so its
     * caller receives it. Otherwise the claim request is subscribed to with onReceiveResult and
     * onReceiveError.
     */
    void onUseClick(RedPacket redPacket, View view) {
        if (redPacket.getReceiverStatus() == 1) {
            Intent intent = new Intent(activity,
                    EmployerOrderConfirmActivity.class);
            intent.putExtra("redPacket", redPacket);
            activity.setResult(Activity.RESULT_OK, intent);
            ActivityUtils.finishActivity(activity);
        } else {
            //未领取领取红包
            RemoteDataSourceManager.getEmployerApiRemoteDataSource().receiveRedpacketObj(
                    employerId, talentServer.getTalentId(),
                    talentServer.getTalentServerId(), redPacket.getRedPacketId())
                    .subscribe(this::onReceiveResult, ServerRedPacketAdapter::onReceiveError);
        }
    }

    /**
     * A result code of 0 counts as success, showing a toast and calling the activity's load(); any
     * other code shows the server's message as a toast.
     */
    void onReceiveResult(ApiResult result) {
        if (result.getResult() == 0) {
            EmployerApplication.showToast("领取红包成功");
            activity.load();
        } else {
            EmployerApplication.showToast(result.getMessage());
        }
    }

    /**
     * Errors from the claim request are only logged under the class tag, and the user sees no
     * message.
     */
    static void onReceiveError(Throwable e) {
        Log.e(TAG, "throwable: " + e);
    }

    /**
     * Caches the row's views. lay3 is a plain View because only its background and layout params
     * are touched.
     */
    class ViewHolder {
        public LinearLayout lay1;
        public RelativeLayout lay2;
        public View lay3;
        public TextView way_packet_item;
        public TextView startTime_packet_item;
        public TextView info_packet_item;
        public TextView num_packet_item;
        public FilletImageView edit_packet_item;
        public TextView use;
    }
}
