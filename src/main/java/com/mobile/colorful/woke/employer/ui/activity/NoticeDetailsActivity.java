/*
 * Shows one detail screen for either a system notice (WokeNotice) or a home-page ad
 * (EmployerAppHomeAd), passed in as a serializable Intent extra by one of the two static open
 * methods. SuperCreate reads whichever extras are present into fields, initTitle picks the title
 * from them, and initView sizes the views and fills the banner, title, time, body and button from
 * that object. If both objects are present, the ad block runs second and overwrites what the
 * notice block set. onDestroy stops the banner indicator that initView may have started.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.NetWebCommon.NetworkImageIndicatorView;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerAppHomeAd;
import com.galnera.mobile.woke.wokeCommon.entity.WokeNotice;
import com.mobile.colorful.woke.employer.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NoticeDetailsActivity extends BaseBackActivity {

    /**视图容器*/
    private View view ;
    private WokeNotice wokeNotice;
    private EmployerAppHomeAd employerAppHomeAd;
    /**
     * Image URLs handed to the banner indicator; only built when the notice or ad has a non-empty
     * banner field, otherwise it stays null.
     */
    private List<String> urls;

    /**
     * The context is cast to Activity, so callers must pass an Activity or this throws
     * ClassCastException.
     */
    public static void openNoticeDetailsActivity(Context context ,  EmployerAppHomeAd employerAppHomeAd){
        Intent intent = new Intent(context , NoticeDetailsActivity.class);
        intent.putExtra("employerAppHomeAd", employerAppHomeAd);
        ActivityUtils.startActivity((Activity) context ,intent);
    }

    public static void openNoticeDetailsActivity(Context context , WokeNotice wokeNotice){
        Intent intent = new Intent(context , NoticeDetailsActivity.class);
        intent.putExtra("wokeNotice", wokeNotice);
        ActivityUtils.startActivity((Activity) context ,intent);
    }

    /**
     * Either field stays null when its extra is missing or null; each open method sets only one of
     * them, so normally exactly one is non-null.
     */
    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        if(getIntent().hasExtra("wokeNotice")&&getIntent().getSerializableExtra("wokeNotice")!=null){
            wokeNotice = (WokeNotice) getIntent().getSerializableExtra("wokeNotice");
        }
        if(getIntent().hasExtra("employerAppHomeAd")&&getIntent().getSerializableExtra("employerAppHomeAd")!=null){
            employerAppHomeAd = (EmployerAppHomeAd) getIntent().getSerializableExtra("employerAppHomeAd");
        }
    }

    @Override
    public View initContentView() {
        view = View.inflate(this ,R.layout.activity_eventdefult , null);
        return view;
    }

    @Override
    public String initRightView(TextView rightText) {
        return null;
    }

    @Override
    public String initTitle(TextView titleText) {
        // Any screen without a notice gets the first title, including one opened for an ad.
        return (wokeNotice==null)?"活动详情":"消息详情";
    }

    /**
     * Depends on wokeNotice and employerAppHomeAd having been read in SuperCreate first; with
     * neither set, the views keep the fixed texts written below.
     */
    @Override
    protected void initView() {
        final View  v1 = view.findViewById(R.id.view);
        LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams) v1.getLayoutParams();
        params9.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(22);
        final LinearLayout lay2 = (LinearLayout)view.findViewById(R.id.lay2);
        NetworkImageIndicatorView networkImageIndicatorView = (NetworkImageIndicatorView) view.findViewById(R.id.im);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) networkImageIndicatorView.getLayoutParams();
        // Sizes are design numbers passed through get1080ScaleWidth; width 970 plus 55 on each
        // side adds up to 1080, and the text blocks and button below use the same split.
        params.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        params.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(422);
        params.rightMargin  = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        params.leftMargin  = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        params.topMargin  = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(53);
        final TextView  txt1 = (TextView)view.findViewById(R.id.txt1);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) txt1.getLayoutParams();
        params1.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        params1.rightMargin  = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        params1.leftMargin  = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        params1.topMargin  = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(46);
        txt1.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        txt1.setText("***活动正在火爆进行中");
        final TextView  txt2 = (TextView)view.findViewById(R.id.txt2);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) txt2.getLayoutParams();
        params2.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        params2.rightMargin  = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        params2.leftMargin  = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        params2.topMargin  = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(25);
        txt2.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        txt2.setText("活动时间：2016/01/4--2016/01/4");
        final TextView  txt3 = (TextView)view.findViewById(R.id.txt3);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) txt3.getLayoutParams();
        params3.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        params3.rightMargin  = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        params3.leftMargin  = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        params3.topMargin  = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(35);
        params3.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(50);
        txt3.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        txt3.setText("&#160;&#160;打开什么的努力咯是你的快乐马萨拉蒂可能返款返款罚款扣分，打开什么的努力咯是你的快乐马萨拉蒂可能返款返款罚款扣分。\n" +
                "\n" +
                "&#160;&#160;打开什么的努力咯是你的快乐马萨拉蒂可能返款返款罚款扣分，打开什么的努力咯是你的快乐马萨拉蒂可能返款返款罚款扣分。");
        final Button  btn = (Button)view.findViewById(R.id.btn);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) btn.getLayoutParams();
        params4.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        params4.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        params4.rightMargin  = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        params4.leftMargin  = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        params4.topMargin  = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(45);
        params4.bottomMargin  = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(45);
        btn.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        // Default banner image for notices; the ad branch replaces it with its own default.
        networkImageIndicatorView.setDefultDrawable(R.drawable.system_notice_default);
        if(wokeNotice!=null){//系统消息数据
            // With no activity id the whole lay2 row, which holds the button, is hidden; otherwise
            // the button opens EventDefultActivity with that id and true.
            if(wokeNotice.getActivityId()==null){//没有活动ID 不显示按钮
                lay2.setVisibility(View.GONE);
            }else {//有活动ID 显示按钮
                lay2.setVisibility(View.VISIBLE);
                btn.setText("查看活动");
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventDefultActivity.openEventDefultActivity(NoticeDetailsActivity.this, wokeNotice.getActivityId(), true);
                    }
                });
            }
            // getBanners holds a JSON array of relative image paths; when it is empty the
            // indicator is never set up.
            if(!TextUtils.isEmpty(wokeNotice.getBanners())){
                urls = new ArrayList<>();
                List<String> strings = GsonUtils.loadAsList(wokeNotice.getBanners(), String.class);
                // An array that parses to an empty list gets one empty URL, so the indicator shows
                // a single slot and start is not called.
                if(strings.isEmpty()){
                    urls.add("");
                    networkImageIndicatorView.setupLayoutByImageUrl(urls);
                    networkImageIndicatorView.show();
                }
                else {
                    for(int i=0 ; i<strings.size() ; i++){
                        // Each path is prefixed with the server base URL, e.g. ["a.png","b.png"]
                        // becomes [BASE_URL+"a.png", BASE_URL+"b.png"].
                        urls.add(CompanyNetworkManager.BASE_URL +strings.get(i));
                    }
                    Log.e("getWokeNoticeList", "urls: " + GsonUtils.toJson(urls));
                    networkImageIndicatorView.setupLayoutByImageUrl(urls);
                    networkImageIndicatorView.show();
                    networkImageIndicatorView.start();
                }
            }
            // getPublishTime is read as epoch milliseconds and shown as year/month/day with
            // four-digit year and two-digit month and day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String text = simpleDateFormat.format(new Timestamp(wokeNotice.getPublishTime()));
            txt1.setText(wokeNotice.getTitle());
            // An empty title or content falls back to a fixed default text instead of leaving the
            // view blank.
            if(TextUtils.isEmpty(wokeNotice.getTitle()))
                txt1.setText( "系统通知");
            txt2.setText("发布时间：" + text);
            txt3.setText(wokeNotice.getContent());
            if(TextUtils.isEmpty(wokeNotice.getContent()))
                txt3.setText("暂无内容");
        }
        // Runs after the notice block, so with both objects present this overwrites the image
        // default, button row, texts and click listener.
        if(employerAppHomeAd!=null){//首页广告
            networkImageIndicatorView.setDefultDrawable(R.drawable.activity_default);
            if(employerAppHomeAd.getActivityId() == null){//没有活动ID 不显示按钮
                lay2.setVisibility(View.GONE);
            }else {//有活动ID 显示按钮
                lay2.setVisibility(View.VISIBLE);
                btn.setText("查看活动");
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the notice branch, the button passes the whole ad object to
                        // HomeBannerAdActivity rather than just its activity id.
                        HomeBannerAdActivity.startHomeBannerAdActivity(NoticeDetailsActivity.this,employerAppHomeAd);
                    }
                });
            }
            // An ad carries a single banner path, so the list holds at most one URL.
            if(!TextUtils.isEmpty(employerAppHomeAd.getAdBanner())){
                urls = new ArrayList<>();
                String adBanner = employerAppHomeAd.getAdBanner();
                if(TextUtils.isEmpty(adBanner)){
                    urls.add("");
                    networkImageIndicatorView.setupLayoutByImageUrl(urls);
                    networkImageIndicatorView.show();
                }
                else {
                    // The one relative path gets the same base-URL prefix as notice banners.
                    urls.add(CompanyNetworkManager.BASE_URL + adBanner);
                    Log.e("getemployerAppHomeAdList", "urls: " + GsonUtils.toJson(urls));
                    networkImageIndicatorView.setupLayoutByImageUrl(urls);
                    networkImageIndicatorView.show();
                    networkImageIndicatorView.start();
                }
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            // getAdPublishTime is read as epoch milliseconds and formatted like the notice time.
            String text = simpleDateFormat.format(new Timestamp(employerAppHomeAd.getAdPublishTime()));
            txt1.setText(employerAppHomeAd.getAdTitle());
            if(TextUtils.isEmpty(employerAppHomeAd.getAdTitle()))
                txt1.setText( "公告");
            txt2.setText("发布时间：" + text);
            txt3.setText(employerAppHomeAd.getAdContent());
            if(TextUtils.isEmpty(employerAppHomeAd.getAdContent()))
                txt3.setText("暂无内容");
        }
    }

    /**
     * Looks the indicator up again in the inflated view and calls stop on every destroy, whether
     * or not initView called start.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((NetworkImageIndicatorView) view.findViewById(R.id.im)).stop();
    }
}
