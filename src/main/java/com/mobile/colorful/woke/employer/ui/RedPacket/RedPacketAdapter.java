/*
 * Renders each RedPacketRecord as a list row showing the packet's value, kind, condition and
 * validity dates, and lets the user act on packets that are still usable. getView reuses rows
 * through a ViewHolder kept in the view's tag, rescales the row's parts through PhoneScreenUtils
 * on every bind, and then fills text and styling from the record's RedPacket. For a status-0
 * packet, the use button fetches the linked talent server remotely and, on a zero result code,
 * opens EmployerServiceInfoActivity with it. Any other status shows a disabled image instead.
 */
package com.mobile.colorful.woke.employer.ui.RedPacket;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.view.FilletImageView;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.galnera.mobile.woke.wokeCommon.entity.redPacket.RedPacket;
import com.galnera.mobile.woke.wokeCommon.entity.redPacket.RedPacketRecord;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.activity.EmployerServiceInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RedPacketAdapter extends ArrayAdapter<RedPacketRecord> {

    private static final String TAG = RedPacketAdapter.class.getSimpleName();

    /**
     * Used to inflate rows and to start the detail activity from the click handler.
     */
    private Context context;
    /**
     * Fetched once in the constructor and used for every size, margin and text size below.
     */
    private PhoneScreenUtils phoneScreenUtils;
    /**
     * Constructor of <code>RedPacketAdapter</code>
     *
     * @param context 上下文
     */
    public RedPacketAdapter(Context context) {
        // The layout id is handed to ArrayAdapter, but getView inflates the same layout itself, so
        // the superclass never builds a row.
        super(context, R.layout.layout_tab_item);
        this.context = context;
        this.phoneScreenUtils = PhoneScreenUtils.getInstance(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // Views are looked up only when a row is first inflated; a recycled row brings its holder
        // back through getTag.
        if (convertView == null){
            convertView = View.inflate(context, R.layout.layout_tab_item,null);
            holder = new ViewHolder();
            holder.lay1 = (LinearLayout) convertView.findViewById(R.id.lay1);
            holder.lay2 = (RelativeLayout) convertView.findViewById(R.id.lay2);
            // lay3 is kept as a plain View because only its layout params and background are
            // changed.
            holder.lay3 = convertView.findViewById(R.id.lay3);
            holder.way_packet_item = (TextView) convertView.findViewById(R.id.way_packet_item);
            holder.startTime_packet_item = (TextView) convertView.findViewById(R.id.startTime_packet_item);
            holder.info_packet_item = (TextView) convertView.findViewById(R.id.info_packet_item);
            holder.num_packet_item = (TextView) convertView.findViewById(R.id.num_packet_item);
            holder.edit_packet_item = (FilletImageView) convertView.findViewById(R.id.edit_packet_item);
            holder.use = (TextView) convertView.findViewById(R.id.use);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Sizes are reapplied on every bind, not only at inflation, with design values passed
        // through get1080ScaleWidth. lay1 spans 55 to 305 and lay2 starts at 305, while the
        // 62-wide lay3 strip at 274 covers 274 to 336, overlapping the seam by 31 on each side.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.lay1.getLayoutParams();
        params.width = phoneScreenUtils.get1080ScaleWidth(250);
        params.height = phoneScreenUtils.get1080ScaleWidth(264);
        params.topMargin = phoneScreenUtils.get1080ScaleWidth(24);
        params.leftMargin = phoneScreenUtils.get1080ScaleWidth(55);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) holder.lay2.getLayoutParams();
        params2.width = phoneScreenUtils.get1080ScaleWidth(720);
        params2.height = phoneScreenUtils.get1080ScaleWidth(264);
        params2.topMargin = phoneScreenUtils.get1080ScaleWidth(24);
        params2.leftMargin = phoneScreenUtils.get1080ScaleWidth(305);

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) holder.lay3.getLayoutParams();
        params3.width = phoneScreenUtils.get1080ScaleWidth(62);
        params3.height = phoneScreenUtils.get1080ScaleWidth(264);
        params3.topMargin = phoneScreenUtils.get1080ScaleWidth(24);
        params3.leftMargin = phoneScreenUtils.get1080ScaleWidth(274);

        holder.way_packet_item.setTextSize(phoneScreenUtils.get1080ScaleTextSize(85));
        holder.startTime_packet_item.setTextSize(phoneScreenUtils.getSmallTextSize());
        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) holder.startTime_packet_item.getLayoutParams();
        params4.leftMargin = phoneScreenUtils.get1080ScaleWidth(61);
        params4.bottomMargin = phoneScreenUtils.get1080ScaleWidth(170);

        holder.info_packet_item.setTextSize(phoneScreenUtils.getTipsTextSize());

        holder.num_packet_item.setTextSize(phoneScreenUtils.getTipsTextSize());
        RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) holder.num_packet_item.getLayoutParams();
        params5.leftMargin = phoneScreenUtils.get1080ScaleWidth(61);
        params5.bottomMargin = phoneScreenUtils.get1080ScaleWidth(110);

        holder.use.setTextSize(phoneScreenUtils.getSmallTextSize());
        // Padding is scaled through getScaleTextSize, not the width scaler used for the margins.
        holder.use.setPadding(phoneScreenUtils.getScaleTextSize(30), phoneScreenUtils.getScaleTextSize(15), phoneScreenUtils.getScaleTextSize(30), phoneScreenUtils.getScaleTextSize(15));
        RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) holder.use.getLayoutParams();
        params6.rightMargin = phoneScreenUtils.get1080ScaleWidth(20);
        params6.bottomMargin = phoneScreenUtils.get1080ScaleWidth(20);

        final RedPacketRecord item = getItem(position);
        RedPacket redPacket = item.getRedPacket();
        // Formats the start and end times as year/month/day for the validity line.
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy/MM/dd");
        // Status 0 means usable. Both branches set the button and image visibility and both
        // backgrounds, because a recycled row may still carry the other state's settings.
        if(redPacket.getRedPacketStatus() == 0){
            holder.use.setText("立即使用");
            holder.use.setVisibility(View.VISIBLE);
            holder.edit_packet_item.setVisibility(View.GONE);
            holder.lay1.setBackgroundResource(R.color.homeTitleBg);
            holder.lay3.setBackgroundResource(R.mipmap.packet_midbg_on);
            // The listener is replaced on each bind and captures this row's item, so a recycled
            // row never opens a previous record's server.
            holder.use.setOnClickListener(view -> {
                RemoteDataSourceManager.getEmployerApiRemoteDataSource().getTalentServerByTalentServerId(item.getTalentServerId())
                        .subscribe(data -> {
                            // A result of 0 counts as success: the returned TalentServer goes
                            // straight to the detail activity with the source tag "employer". Any
                            // other code shows the server's message.
                            if (data.getResult() == 0) {
                                Log.e("getTalentServerByTalentServerId", "data: " + GsonUtils.toJson(data));
                                TalentServer talentServer = data.getData();
                                EmployerServiceInfoActivity.startSerInfoActivity(context,talentServer,EmployerServiceInfoActivity.class,"employer");
                            } else {
                                EmployerApplication.showToast(data.getMessage());
                            }
                        }, throwable -> {
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of passing null to showToast.
                            EmployerApplication.showToast(""+throwable.getMessage());
                        });

            });
        }else{
            holder.use.setVisibility(View.GONE);
            holder.edit_packet_item.setVisibility(View.VISIBLE);
            holder.edit_packet_item.setImageResource(R.mipmap.packet_disable);
            holder.lay1.setBackgroundResource(R.color.bg_disable_packet);
            holder.lay3.setBackgroundResource(R.mipmap.packet_midbg_off);
        }
        // Full-reduction packets show the reduce amount large and a condition line built from both
        // amounts, e.g. satisfy 100 and reduce 20 give "满100元减20元" if formatPrice prints them
        // plainly.
        if(redPacket.getRedPacketType() == 0){//type 0 为满减红包
            holder.way_packet_item.setText(""+ StringUtils.formatPrice(redPacket.getRedPacketReduceMoney()));
            holder.info_packet_item.setText("满减红包");
            holder.startTime_packet_item.setText("满" + StringUtils.formatPrice(redPacket.getRedPacketSatisfyMoney()) + "元减" + StringUtils.formatPrice(redPacket.getRedPacketReduceMoney()) + "元");
        }else if(redPacket.getRedPacketType() == 1){//type 1 为折扣红包
            // The discount is stored as an integer in tenths: 85 becomes 8.5 and shows "8.5折".
            double d = redPacket.getRedPacketDiscount()/10.0;
            holder.way_packet_item.setText(d+"折");
            holder.info_packet_item.setText("折扣红包");
            holder.startTime_packet_item.setText(d + "折折扣红包");

            Integer num = 0;
            // Whole values drop the decimal: 80 first yields "8.0折", and this branch overwrites
            // both texts with "8折".
            if(redPacket.getRedPacketDiscount()%10 == 0){
                num = redPacket.getRedPacketDiscount()/10;
                holder.way_packet_item.setText(num+"折");
                holder.startTime_packet_item.setText(num+"折折扣红包");
            }
        }else if(redPacket.getRedPacketType() == 2){//type 2 为定额红包
            // Fixed-amount packets show the amount both as the large value and in the description
            // line.
            holder.way_packet_item.setText(""+StringUtils.formatPrice(redPacket.getRedPacketMoney()));
            holder.info_packet_item.setText("定额红包");
            holder.startTime_packet_item.setText(StringUtils.formatPrice(redPacket.getRedPacketMoney())+"元定额红包");
        }else{
            holder.way_packet_item.setText(""+redPacket.getRedPacketType());
            holder.info_packet_item.setText("红包错误: "+redPacket.getRedPacketType() );
            holder.startTime_packet_item.setText("红包错误: "+redPacket.getRedPacketType() );
        }
        // Start and end are passed to Date as epoch milliseconds. If either is missing, a masked
        // range is shown rather than a half-filled one.
        if(redPacket.getRedPacketStartTime() != null && redPacket.getRedPacketEndTime() != null){
            holder.num_packet_item.setText("有效期："+sdf.format(new Date(redPacket.getRedPacketStartTime()))+"－"+sdf.format(new Date(redPacket.getRedPacketEndTime())));
        }else{
            holder.num_packet_item.setText("有效期："+"****/**/**－****/**/**");
        }

        return convertView;
    }



    /**
     * ListView的条目控件的持有者
     *
     */
    class ViewHolder{

        /**
         * Caches the row's child views per inflated row so that rebinding skips findViewById.
         */
        public LinearLayout lay1;
        public RelativeLayout lay2;
        public FilletImageView edit_packet_item;
        public TextView info_packet_item;
        public View lay3;
        public TextView num_packet_item;
        public TextView startTime_packet_item;

        public TextView use;

        public TextView way_packet_item;
    }
}
