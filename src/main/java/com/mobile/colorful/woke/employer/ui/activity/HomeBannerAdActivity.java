/*
 * Shows the detail page for a home-screen ad's activity: a banner carousel, the title, publish
 * date and text, then the service providers taking part, grouped by talent. SuperCreate reads the
 * ad object and/or an activity id from the launching Intent, and initTitle keeps the toolbar title
 * view. initView builds the banner and texts from the ad and then calls initData. initData asks
 * the remote source for the activity's talent service records. handleTalentListResult groups them
 * into a map plus two parallel lists that feed a HomeActivityAdapter whose groups are all kept
 * expanded. The carousel is started in initView and stopped in onDestroy.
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
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.view.NoSlideExpandableListView;
import com.galnera.mobile.common.ui.widget.NetWebCommon.NetworkImageIndicatorView;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerAppHomeAd;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServerActivity;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.adapter.HomeActivityAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class HomeBannerAdActivity extends BaseBackActivity {

    private static final String TAG = HomeBannerAdActivity.class.getSimpleName();
    private ScrollView home_activity_info_sv;
    private LinearLayout home_activity_info_banner_ll;
    private LinearLayout home_activity_info_ll;
    private TextView home_activity_info_title;
    private TextView home_activity_info_time;
    private TextView home_activity_info_content;
    private NoSlideExpandableListView home_activity_info_talent_list;
    /**
     * Set in SuperCreate and used throughout initView for sizes and text sizes, so initView throws
     * NullPointerException if it runs first.
     */
    private PhoneScreenUtils phoneScreenUtils;

    private EmployerAppHomeAd employerAppHomeAd;
    /**
     * Id sent with the talent-list request. It comes from the Intent extra, but initData
     * overwrites it with the ad's own id whenever an ad was passed.
     */
    private Integer activityId;
    /**
     * Toolbar title view handed over in initTitle. When an ad is present, initView dereferences
     * it, so initTitle must have run before that.
     */
    private TextView title;
    private NetworkImageIndicatorView home_networkIndicatorView;

    /**
     * Talent records keyed by "talent" + talentId, with one list per distinct talent.
     */
    private Map<String, List<TalentServerActivity>> talentSerActGroup;
    private List<TalentServerActivity> talentSerActChild;
    /**
     * Distinct talent ids in first-seen order. Index i is group position i in the list and matches
     * talentIdShopName at the same index.
     */
    private List<Integer> keyTalentId;
    private List<String> talentIdShopName;
    private HomeActivityAdapter homeActivityAdapter;
    private TextView empty;

    /**
     * Resets the grouping containers so each load starts empty, then resolves the id to query and
     * subscribes. Success goes to handleTalentListResult; failure is only logged and leaves the
     * list as it was. If neither extra was given, activityId stays null and is passed as is.
     */
    private void initData() {
        talentSerActGroup = new HashMap<>();
        keyTalentId = new ArrayList<>();
        talentIdShopName = new ArrayList<>();
        // The ad's id takes priority over the Intent's activityId extra. With only the extra, the
        // value read in SuperCreate is kept.
        if (employerAppHomeAd != null) {
            activityId = employerAppHomeAd.getActivityId();
        }
        final int api_activityTalentSerListObj = 5005;
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().activityTalentSerListObj(activityId, api_activityTalentSerListObj)
                .subscribe(new Action1<ApiResult<List<TalentServerActivity>>>() {
                    @Override
                    public void call(ApiResult<List<TalentServerActivity>> result) {
                        handleTalentListResult(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logTalentListError(throwable);
                    }
                });
    }

    private static void logTalentListError(Throwable throwable) {
        Log.e(TAG, "activityTalentSerListObj throwable: ", throwable);
    }

    /**
     * Launches with the full ad, so title, date, content and banners can be shown. The context
     * must be an Activity; any other Context makes the cast throw ClassCastException.
     */
    public static void startHomeBannerAdActivity(Context context, EmployerAppHomeAd employerAppHomeAd) {
        Intent intent = new Intent(context, HomeBannerAdActivity.class);
        intent.putExtra("employerAppHomeAd", employerAppHomeAd);
        ActivityUtils.startActivity((Activity) context, intent);
    }

    //需要有activityId优先使用ForEmployerAppHomeAd下的
    public static void startHomeBannerAdActivity(Context context, Integer activityId) {
        Intent intent = new Intent(context, HomeBannerAdActivity.class);
        intent.putExtra("activityId", activityId);
        ActivityUtils.startActivity((Activity) context, intent);
    }

    @Override
    protected void initView() {
        home_activity_info_sv = findViewById(R.id.home_activity_info_sv);
        home_activity_info_banner_ll = findViewById(R.id.home_activity_info_banner_ll);
        home_activity_info_ll = findViewById(R.id.home_activity_info_ll);
        home_activity_info_title = findViewById(R.id.home_activity_info_title);
        home_activity_info_time = findViewById(R.id.home_activity_info_time);
        home_activity_info_content = findViewById(R.id.home_activity_info_content);
        empty = findViewById(R.id.empty);
        home_activity_info_talent_list = findViewById(R.id.home_activity_info_talent_list);

        // Stops and detaches a carousel left from an earlier initView call before creating a new
        // one, so the old one is not left running in the container.
        if (home_networkIndicatorView != null) {
            home_networkIndicatorView.stop();
            home_activity_info_banner_ll.removeView(home_networkIndicatorView);
            home_networkIndicatorView = null;
        }
        home_networkIndicatorView = new NetworkImageIndicatorView(this);
        // Full width, with a height from phoneScreenUtils' 1080-based scaling of 520.
        home_networkIndicatorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                phoneScreenUtils.get1080ScaleWidth(520F)));
        home_activity_info_banner_ll.addView(home_networkIndicatorView);
        List<String> imageUrlList = new ArrayList<>();
        if (employerAppHomeAd != null) {
            // The banners field is parsed as a list of strings, and each one is prefixed with
            // CompanyNetworkManager.BASE_URL, e.g. "img/a.png" becomes BASE_URL + "img/a.png".
            // getActivity() must be non-null whenever an ad is passed.
            for (String url : GsonUtils.loadAsList(employerAppHomeAd.getActivity().getActivityBanners(), String.class)) {
                imageUrlList.add(CompanyNetworkManager.BASE_URL + url);
            }
        }
        home_networkIndicatorView.setDefultDrawable(R.drawable.activity_default);
        home_networkIndicatorView.setupLayoutByImageUrl(imageUrlList);
        home_networkIndicatorView.show();
        home_networkIndicatorView.start();

        // Paddings and margins use the same scaling as the banner, so spacing keeps its proportion
        // to the screen width.
        home_activity_info_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(45F),
                phoneScreenUtils.get1080ScaleWidth(30F),
                phoneScreenUtils.get1080ScaleWidth(45F),
                phoneScreenUtils.get1080ScaleWidth(45F));
        ((LinearLayout.LayoutParams) home_activity_info_title.getLayoutParams()).bottomMargin = phoneScreenUtils.get1080ScaleWidth(30F);
        ((LinearLayout.LayoutParams) home_activity_info_time.getLayoutParams()).bottomMargin = phoneScreenUtils.get1080ScaleWidth(30F);
        ((LinearLayout.LayoutParams) empty.getLayoutParams()).topMargin = phoneScreenUtils.get1080ScaleWidth(30F);
        //文字大小
        home_activity_info_title.setTextSize(phoneScreenUtils.getNormalTextSize());
        home_activity_info_time.setTextSize(phoneScreenUtils.getSmallTextSize());
        home_activity_info_content.setTextSize(phoneScreenUtils.getSmallTextSize());
        empty.setTextSize(phoneScreenUtils.getTitleTextSize());
        //赋值
        if (employerAppHomeAd != null) {
            // The toolbar title and the in-page title fall back to two different placeholder texts
            // when the ad has no title.
            title.setText(!TextUtils.isEmpty(employerAppHomeAd.getActivity().getActivityTitle()) ?
                    employerAppHomeAd.getActivity().getActivityTitle() : "暂无活动标题");

            home_activity_info_title.setText(!TextUtils.isEmpty(employerAppHomeAd.getActivity().getActivityTitle()) ?
                    employerAppHomeAd.getActivity().getActivityTitle() : "没有活动标题");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            // adPublishTime is treated as epoch milliseconds. 0 means unset and shows a dashed
            // placeholder rather than a date near 1970.
            if (employerAppHomeAd.getAdPublishTime() != 0) {
                home_activity_info_time.setText("发布时间:" + simpleDateFormat.format(new Date(employerAppHomeAd.getAdPublishTime())));
            } else {
                home_activity_info_time.setText("发布时间:----/--/--");
            }
            home_activity_info_content.setText(!TextUtils.isEmpty(employerAppHomeAd.getActivity().getActivityContent()) ?
                    employerAppHomeAd.getActivity().getActivityContent() : "没有活动内容");
        }
        // Fetching starts only after the views are bound, because handleTalentListResult writes to
        // empty and to the list view.
        initData();
        // No group arrow and no dividers; groups are expanded in code and are never collapsed by
        // taps.
        home_activity_info_talent_list.setGroupIndicator(null);
        home_activity_info_talent_list.setDivider(null);
    }

    /**
     * Groups the records by talent and binds them. Example: records r1, r2, r3 with talentIds 7,
     * 3, 7 give the map {talent7: [r1, r3], talent3: [r2]} and keyTalentId [7, 3], with shop names
     * from r1 and r2, so group 0 is talent 7. A result code other than 0 only shows the server
     * message.
     */
    void handleTalentListResult(ApiResult<List<TalentServerActivity>> result) {
        if (result.getResult() == 0) {
            // getData() must be non-null on success. An empty list shows the placeholder text
            // instead of groups.
            if (result.getData().isEmpty()) {
                empty.setVisibility(View.VISIBLE);
                empty.setText("暂时没有参加该活动的服务商");
            } else {
                empty.setVisibility(View.GONE);
                for (TalentServerActivity talentServerActivity : result.getData()) {
                    if (talentSerActGroup.containsKey("talent" + talentServerActivity.getTalentId())) {
                        talentSerActGroup.get("talent" + talentServerActivity.getTalentId()).add(talentServerActivity);
                    } else {
                        talentSerActChild = new ArrayList<>();
                        talentSerActChild.add(talentServerActivity);
                        talentSerActGroup.put("talent" + talentServerActivity.getTalentId(), talentSerActChild);
                        keyTalentId.add(talentServerActivity.getTalentId());
                        // The shop name comes from the first record seen for each talent, and
                        // getUserTalent() must be non-null for it.
                        talentIdShopName.add(talentServerActivity.getUserTalent().getTalentShopName());
                    }
                }
                homeActivityAdapter = new HomeActivityAdapter(this, home_activity_info_talent_list, talentSerActGroup, keyTalentId, talentIdShopName);
                home_activity_info_talent_list.setAdapter(homeActivityAdapter);
                // Expands one group per distinct talent id, i.e. every group the adapter was
                // given.
                for (int i = 0; i < keyTalentId.size(); i++) {
                    home_activity_info_talent_list.expandGroup(i);
                }
                // Returning true consumes the click, so tapping a group header never collapses it.
                home_activity_info_talent_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        return true;
                    }
                });
                // Posted to the ScrollView's message queue, so the scroll runs after this call
                // returns and the new list content has been added.
                home_activity_info_sv.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToTop();
                    }
                });
            }
        } else {
            EmployerApplication.showToast(result.getMessage());
        }
    }

    /**
     * Scrolls the page back to the top of its content, where the banner sits.
     */
    void scrollToTop() {
        home_activity_info_sv.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Reads whichever of the two launch extras is present. Both may be present, and initData then
     * prefers the ad's id.
     */
    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        phoneScreenUtils = PhoneScreenUtils.getInstance(this);
        if (getIntent() != null) {
            if (getIntent().hasExtra("employerAppHomeAd")) {
                employerAppHomeAd = (EmployerAppHomeAd) getIntent().getSerializableExtra("employerAppHomeAd");
            }
            if (getIntent().hasExtra("activityId")) {
                activityId = getIntent().getIntExtra("activityId", 0);
            }
        }
    }

    @Override
    public View initContentView() {
        return View.inflate(this, R.layout.activity_home_banner_ad, null);
    }

    /**
     * Keeps the title view so initView can replace the default heading with the activity title.
     */
    @Override
    public String initTitle(TextView title) {
        this.title = title;
        return "活动详情";
    }

    @Override
    public String initRightView(TextView right) {
        return null;
    }

    /**
     * Stops the carousel started in initView once the screen is torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (home_networkIndicatorView != null) {
            home_networkIndicatorView.stop();
        }
    }

}
