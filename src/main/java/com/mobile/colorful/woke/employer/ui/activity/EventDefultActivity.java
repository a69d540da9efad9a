/*
 * Displays one promotion activity fetched by id. SuperCreate reads the activity id and a message
 * flag from the intent. initView then sizes every view through PhoneScreenUtils, fills in
 * placeholder text, hides lay2 for message launches and sends the detail request. initView reads
 * both intent values, so SuperCreate must have run before it. onActivityLoaded replaces the title,
 * banner carousel, heading, date range and body with server data, and onDestroy cancels the
 * pending request and stops the carousel.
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
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.NetWebCommon.NetworkImageIndicatorView;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.entity.WokeActivity;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 活动详情
 */

public class EventDefultActivity extends BaseBackActivity{
    private View view;
    private TextView title;
    private View lay;
    private NetworkImageIndicatorView im;
    private TextView txt1;
    private TextView txt2;
    private TextView txt3;
    private Button btn;
    /**
     * Stays 0 unless the launch intent carries a non-zero openStyle extra; the detail request is
     * sent with whatever value it holds.
     */
    private int activityId = 0;
    /**
     * True only when the intent's isMessage extra is true; it makes initView hide lay2.
     */
    private boolean isMessage = false;
    /**
     * Rebuilt on each response that has banners: either full image URLs, or a single empty string
     * when the banner list is empty.
     */
    private List<String> urls;
    /**
     * Handle on the detail request, kept so that onDestroy can cancel it if the screen closes
     * before the response arrives.
     */
    private Subscription subscription;

    /**
     * Both overloads pass the id under the openStyle key that SuperCreate reads; the cast requires
     * the context to be an Activity.
     */
    public static void openEventDefultActivity(Context context, int activityId) {
        Intent intent = new Intent(context, EventDefultActivity.class);
        intent.putExtra("openStyle", activityId);
        ActivityUtils.startActivity((Activity) context, intent);
    }

    /**
     * Also passes isMessage; a value of true hides lay2 once initView runs.
     */
    public static void openEventDefultActivity(Context context, int activityId,boolean isMessage) {
        Intent intent = new Intent(context, EventDefultActivity.class);
        intent.putExtra("openStyle", activityId);
        intent.putExtra("isMessage", isMessage);
        ActivityUtils.startActivity((Activity) context, intent);
    }

    /**
     * Keeps the title view so onActivityLoaded can replace the fixed title with the activity's own
     * title.
     */
    @Override
    public String initTitle(TextView titleview) {
        title=titleview;
        return "活动详情";
    }

    @Override
    protected void initView() {

        // Every size below is a design value passed through PhoneScreenUtils.get1080ScaleWidth,
        // for example a divider height of 22 and a banner of 970 by 422 with side margins of 55.
        lay=this.view.findViewById(R.id.view);
        LinearLayout lay2= (LinearLayout)this.view.findViewById(R.id.lay2);
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) lay.getLayoutParams();
        layoutParams.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(22);

        im = (NetworkImageIndicatorView)this.view.findViewById(R.id.im);
        LinearLayout.LayoutParams layoutParams2 =
                (LinearLayout.LayoutParams) im.getLayoutParams();
        layoutParams2.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        layoutParams2.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(422);
        layoutParams2.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        layoutParams2.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        layoutParams2.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(53);

        txt1=(TextView)this.view.findViewById(R.id.txt1);
        LinearLayout.LayoutParams layoutParams3 =
                (LinearLayout.LayoutParams) txt1.getLayoutParams();
        layoutParams3.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        layoutParams3.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        layoutParams3.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        layoutParams3.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(46);
        txt1.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        // This placeholder heading, like the date and body texts below, shows until
        // onActivityLoaded replaces it.
        txt1.setText("***活动正在火爆进行中");

        txt2=(TextView)this.view.findViewById(R.id.txt2);
        LinearLayout.LayoutParams layoutParams4 =
                (LinearLayout.LayoutParams) txt2.getLayoutParams();
        layoutParams4.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        layoutParams4.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        layoutParams4.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        layoutParams4.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(25);
        txt2.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        txt2.setText("活动时间：2016/01/4--2016/01/4");

        txt3=(TextView)this.view.findViewById(R.id.txt3);
        LinearLayout.LayoutParams layoutParams5 =
                (LinearLayout.LayoutParams) txt3.getLayoutParams();
        layoutParams5.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        layoutParams5.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        layoutParams5.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        layoutParams5.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(35);
        layoutParams5.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(50);
        txt3.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        txt3.setText("&#160;&#160;打开什么的努力咯是你的快乐马萨拉蒂可能返款返款罚款扣分，打" +
                "开什么的努力咯是你的快乐马萨拉蒂可能返款返款罚款扣分。\n\n&#160;&#160;打开什么的" +
                "努力咯是你的快乐马萨拉蒂可能返款返款罚款扣分，打开什么的努力咯是你的快乐马萨拉蒂可能返" +
                "款返款罚款扣分。");

        btn=(Button)this.view.findViewById(R.id.btn);
        LinearLayout.LayoutParams layoutParams6 =
                (LinearLayout.LayoutParams) btn.getLayoutParams();
        layoutParams6.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        layoutParams6.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        layoutParams6.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        layoutParams6.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        layoutParams6.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(45);
        layoutParams6.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(45);
        btn.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        btn.setVisibility(View.GONE);

        // Default drawable for the banner carousel.
        im.setDefultDrawable(R.drawable.activity_default);

        if (isMessage){
            lay2.setVisibility(View.GONE);
        }
        // The request starts only after every view above has been found, because onActivityLoaded
        // writes into txt1, txt2, txt3, im and title.
        subscription = RemoteDataSourceManager.getEmployerApiRemoteDataSource().getActivityByActivityId
                (activityId).subscribe(activity -> onActivityLoaded(activity),throwable -> onActivityError(throwable));

    }

    /**
     * Cancelling the subscription first stops its callbacks from reaching the views during
     * destruction; after that the carousel is stopped.
     */
    @Override
    protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        im.stop();
        super.onDestroy();
    }

    /**
     * Logs the failure and shows a generic toast; the placeholder texts remain on screen.
     */
    static void onActivityError(Throwable throwable) {
        Log.e("getActivityList","throwable: "+throwable.getMessage());
        EmployerApplication.showToast("获取数据失败");
    }

    @Override
    public View initContentView() {
        view= View.inflate(this,R.layout.activity_eventdefult,null);
        return view;
    }

    @Override
    public String initRightView(TextView rightTv) {
        return null;
    }

    /**
     * Uses the payload only when it is non-null; a null payload shows a no-data toast and the
     * placeholders stay.
     */
    void onActivityLoaded(ApiResult<WokeActivity> data){
        if (data.getData() != null){
            WokeActivity wokeActivity = data.getData();
            Log.e("getActivityList","activity: "+GsonUtils.toJson(wokeActivity));
            if (!TextUtils.isEmpty(wokeActivity.getActivityTitle())){
                title.setText(wokeActivity.getActivityTitle());
            }
            // activityBanners holds a JSON array of relative paths, each prefixed with BASE_URL.
            // For example, ["a.png","b.png"] gives two URLs and start() is called; an empty array
            // gives one empty URL, which is shown but not started.
            if (!TextUtils.isEmpty(wokeActivity.getActivityBanners())){
                urls = new ArrayList<>();
                List<String> imgs = GsonUtils.loadAsList(wokeActivity.getActivityBanners(),String.class);
                if (imgs.isEmpty()){
                    urls.add("");
                    im.setupLayoutByImageUrl(urls);
                    im.show();
                }else {
                    for (int i = 0; i<imgs.size(); i++){
                        urls.add(CompanyNetworkManager.BASE_URL + imgs.get(i));
                    }
                    Log.e("getActivityList","urls: "+GsonUtils.toJson(urls));
                    im.setupLayoutByImageUrl(urls);
                    im.show();
                    im.start();
                }

            }
            // Start and end times are epoch milliseconds, wrapped in Timestamp and formatted as
            // year/month/day.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            String date1 = format.format(new Timestamp(wokeActivity.getActivityStartTime()));
            String date2 = format.format(new Timestamp(wokeActivity.getActivityEndTime()));
            // A null or empty title would otherwise appear as a prefix, so the check below
            // overwrites the text with the fixed phrase alone.
            txt1.setText(wokeActivity.getActivityTitle()+"活动正在火爆进行中");
            if (TextUtils.isEmpty(wokeActivity.getActivityTitle())){
                txt1.setText("活动正在火爆进行中");
            }
            txt2.setText("活动时间："+date1+"--"+date2);
            // Null or empty content is replaced by the fixed no-content text.
            txt3.setText(wokeActivity.getActivityContent());
            if (TextUtils.isEmpty(wokeActivity.getActivityContent())){
                txt3.setText("暂无内容");
            }

        }else {
            EmployerApplication.showToast("暂无数据");
        }


    }

    /**
     * A zero openStyle is ignored, leaving activityId at 0; isMessage is only ever set to true
     * here, and its default is false.
     */
    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        if (this.getIntent().hasExtra("openStyle") && (this.getIntent().getIntExtra
                ("openStyle",0)!=0)){
            this.activityId=this.getIntent().getIntExtra("openStyle",0);
        }
        if (this.getIntent().hasExtra("isMessage") && this.getIntent().getBooleanExtra
                ("isMessage",false)){
            isMessage = this.getIntent().getBooleanExtra("isMessage",false);
        }
    }
}
