/*
 * Shows a customer-service contact card in a dialog: avatar, name, a grid of skill tags, an
 * introduction, and tappable SMS, phone and QQ entries. The constructors keep the context and a
 * PhoneScreenUtils instance. onCreate inflates the layout, then init scales every view and binds
 * data only when a CustormerServiceInfo was passed in. The SMS and dial taps show a toast when
 * there is no mobile number; otherwise they start an activity and dismiss. The QQ tap always
 * dismisses, and the inner adapter renders one text tag per skill.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.view.FilletImageView;
import com.galnera.mobile.common.ui.view.NoSlideGridView;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.Utils;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.CustormerServiceInfo;
import com.mobile.colorful.woke.employer.entity.SkillInfo;

import java.util.List;

/**
 * 描述:     客服弹窗
 */


public class CustormerServiceDialog extends Dialog{

    /**
     * View references are filled by init, so they stay null until onCreate has run; initdata
     * depends on that order.
     */
    private TextView name,introduce,title,message,phone,qq;
    private FilletImageView im;
    /**
     * Cast to Activity when the SMS and dial intents start, so those taps need an Activity here.
     */
    private Context context;
    private NoSlideGridView gridView;
    private PhoneScreenUtils psu;
    /**
     * Stays null when the two-argument constructor is used; then no data is bound and the SMS,
     * phone and QQ views get no click listeners.
     */
    private CustormerServiceInfo info;

    public CustormerServiceDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context=context;
        psu=PhoneScreenUtils.getInstance(context);
    }

    public CustormerServiceDialog(@NonNull Context context, @StyleRes int themeResId, CustormerServiceInfo info) {
        super(context, themeResId);
        this.context=context;
        psu=PhoneScreenUtils.getInstance(context);
        this.info=info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_costormer_dialog);
        // Touches outside the card don't dismiss; the close icon and the contact taps do.
        setCanceledOnTouchOutside(false);
        // init has to come after setContentView, because findViewById only sees views from the
        // inflated layout.
        init();
    }

    private void init(){
        LinearLayout lay=(LinearLayout)findViewById(R.id.lay);
        name=(TextView) findViewById(R.id.name);
        LinearLayout lay1=(LinearLayout)findViewById(R.id.lay1);
        gridView=(NoSlideGridView) findViewById(R.id.gridView);
        introduce=(TextView) findViewById(R.id.introduce);
        title=(TextView) findViewById(R.id.title);
        LinearLayout lay2=(LinearLayout)findViewById(R.id.lay2);
        message=(TextView) findViewById(R.id.message);
        phone=(TextView) findViewById(R.id.phone);
        qq=(TextView) findViewById(R.id.qq);
        im=(FilletImageView) findViewById(R.id.im);
        ImageView close=(ImageView)findViewById(R.id.close);

        name.setTextSize(psu.getTitleTextSize());
        introduce.setTextSize(psu.getSmallTextSize());
        title.setTextSize(psu.getSmallTextSize());
        message.setTextSize(psu.getSmallTextSize());
        phone.setTextSize(psu.getSmallTextSize());
        qq.setTextSize(psu.getSmallTextSize());

        // Layout params are changed in place during onCreate, before the dialog is first laid out,
        // so the new sizes take effect on that first layout without a separate request.
        RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)lay.getLayoutParams();
        lp.width= psu.get1080ScaleWidth(955);
        lp.topMargin=psu.get1080ScaleWidth(90);

        LinearLayout.LayoutParams lp7= (LinearLayout.LayoutParams) name.getLayoutParams();
        lp7.topMargin=psu.get1080ScaleWidth(180);
        lp7.bottomMargin=psu.get1080ScaleWidth(30);

        LinearLayout.LayoutParams lp1=(LinearLayout.LayoutParams)lay1.getLayoutParams();
        lp1.width=psu.get1080ScaleWidth(795);

        LinearLayout.LayoutParams lp2=(LinearLayout.LayoutParams)introduce.getLayoutParams();
        lp2.width= psu.get1080ScaleWidth(795);
        lp2.topMargin=psu.get1080ScaleWidth(40);
        lp2.bottomMargin=psu.get1080ScaleWidth(30);

        LinearLayout.LayoutParams lp3=(LinearLayout.LayoutParams)title.getLayoutParams();
        lp3.width= psu.get1080ScaleWidth(795);
        lp3.bottomMargin=psu.get1080ScaleWidth(30);

        LinearLayout.LayoutParams lp4=(LinearLayout.LayoutParams)lay2.getLayoutParams();
        lp4.width=psu.get1080ScaleWidth(795);
        lp4.topMargin=psu.get1080ScaleWidth(30);
        lp4.bottomMargin=psu.get1080ScaleWidth(30);


        // The avatar is a square of 260 design units; the first radius argument, 130, is half that
        // side.
        RelativeLayout.LayoutParams lp5=(RelativeLayout.LayoutParams)im.getLayoutParams();
        lp5.width= psu.get1080ScaleWidth(260);
        lp5.height= psu.get1080ScaleWidth(260);
        im.setRectAdius(psu.get1080ScaleWidth(130),psu.get1080ScaleWidth(5));

        RelativeLayout.LayoutParams lp6=(RelativeLayout.LayoutParams)close.getLayoutParams();
        lp6.width=psu.get1080ScaleWidth(90);
        lp6.height=psu.get1080ScaleWidth(90);
        lp6.topMargin=psu.get1080ScaleWidth(120);
        lp6.rightMargin=psu.get1080ScaleWidth(30);

        close.setOnClickListener(v -> closeOnClick(v));

        // Data binding and the contact listeners depend on info, so without it the dialog only
        // shows its empty scaled layout.
        if (info!=null){
            initdata(info);
        }
    }

    /**
     * info is final because the three click lambdas capture it and read the mobile and QQ values
     * only when tapped.
     */
    private void initdata(final CustormerServiceInfo info){
        // The avatar path is appended to the CompanyNetworkManager.BASE_URL_49 prefix, with
        // R.mipmap.ic_launcher1 as the placeholder; when the avatar is empty or null, no load
        // starts.
        if (!TextUtils.isEmpty(info.getAvatar())){
            ImageLoaderUtil.getInstance(context).displayImage(CompanyNetworkManager.BASE_URL_49 +info.getAvatar(),im,R.mipmap.ic_launcher1);
        }
        // TextUtils.isEmpty treats null as empty, so a null real name falls back to the nickname
        // line.
        name.setText("姓名："+info.getRealname());
        if (TextUtils.isEmpty(info.getRealname())){
            name.setText("姓名："+info.getNickname());
        }
        List<SkillInfo> skillList=info.getSkillsList();
        // The grid is hidden both for a null list and for an empty one, so InfoAdapter is only
        // built with a non-empty list.
        if (skillList!=null){
            if (skillList.size()>0){
                Log.e("length","skillsList.size()/3: "+skillList.size()/3f);
                // Rows are counted at three tags per row and rounded up: 7 skills give 7/3f =
                // 2.33, which becomes 3 rows, and the height becomes get1080ScaleWidth(300).
                int line= (int) Math.ceil(skillList.size()/3f);
                InfoAdapter adapter=new InfoAdapter(context,skillList);

                gridView.setAdapter(adapter);

                // Each row gets 100 design units of grid height.
                gridView.getLayoutParams().height= PhoneScreenUtils.getInstance(context).get1080ScaleWidth(line*100);

                Log.e("length","line: "+line);
                gridView.setVerticalSpacing(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(35));
                gridView.setHorizontalSpacing(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20));
            }else {
                gridView.setVisibility(View.GONE);
            }
        }else {
            gridView.setVisibility(View.GONE);
        }


        introduce.setText("简介："+info.getPersonalIntroduction());
        // A null or empty introduction replaces the line with a fixed placeholder text.
        if (TextUtils.isEmpty(info.getPersonalIntroduction())){
            introduce.setText("简介：暂无介绍");
        }

        title.setText("标题："+info.getPersonalIntroductionTitle());
        if (TextUtils.isEmpty(info.getPersonalIntroductionTitle())){
            title.setVisibility(View.GONE);
        }
        title.setVisibility(View.GONE);

        // The listeners are wired only here, so they exist only when info was supplied.
        message.setOnClickListener(v -> sendSmsOnClick(info, v));

        phone.setOnClickListener(v -> dialOnClick(info, v));

        qq.setOnClickListener(v -> joinQqOnClick(info, v));

    }



    /**
     * Shows one text tag per SkillInfo; datas must not be null, because getCount calls size on it
     * directly.
     */
    class InfoAdapter extends BaseAdapter {

        private Context context;

        public InfoAdapter(Context context, List<SkillInfo> datas) {
            this.context = context;
            this.datas = datas;
        }
        private List<SkillInfo> datas;

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Text size and padding are applied only when a row is first inflated; recycled rows
            // get their holder back from the view tag and only have their text reset.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.layout_custormer_item, null);
                holder.txt = (TextView)convertView.findViewById(R.id.txt);
                holder.txt.setTextSize(psu.getTipsTextSize());
                holder.txt.setPadding(psu.get1080ScaleWidth(30), psu.get1080ScaleWidth(10), psu.get1080ScaleWidth(30), psu.get1080ScaleWidth(10));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            SkillInfo item=datas.get(position);
            holder.txt.setText(item.getSkillsName());

            return convertView;
        }

        /**
         * Holds the single text view of a tag so that recycled rows skip findViewById.
         */
        class ViewHolder {  //布局内容
            public TextView txt;

        }
    }

    void closeOnClick(View v){
        dismiss();
    }

    /**
     * With no mobile number, a toast is shown and the dialog stays open; otherwise an smsto intent
     * with an empty sms_body is started through the Activity-cast context, and the dialog closes.
     */
    void sendSmsOnClick(CustormerServiceInfo info, View v){
        if (TextUtils.isEmpty(info.getMobile())){
            EmployerApplication.showToast("暂无该客服短信联系方式，请查看其它联系方式。");
        }else {
            Uri uri = Uri.parse("smsto:"+info.getMobile());
            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
            it.putExtra("sms_body", "");
            ActivityUtils.startActivity((Activity) context,it);
            dismiss();
        }
    }

    void dialOnClick(CustormerServiceInfo info, View v){
        if (TextUtils.isEmpty(info.getMobile())){
            EmployerApplication.showToast("暂无该客服电话联系方式，请查看其它联系方式。");
        }else {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getMobile()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity((Activity) context,intent);
            dismiss();
        }
    }

    /**
     * Uses the info QQ value when it is present and a fixed fallback value when it is not, and
     * dismisses in both cases.
     */
    void joinQqOnClick(CustormerServiceInfo info, View v){
        if (!TextUtils.isEmpty(info.getQq())){
            Utils.getInstance(context).joinQQTalk(info.getQq());
        }else {
            Utils.getInstance(context).joinQQTalk("123456789");
        }
        dismiss();
    }

}
