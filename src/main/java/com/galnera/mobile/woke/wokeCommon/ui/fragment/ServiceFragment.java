/*
 * Builds a service detail page whose styling differs between the "talent" and "employer" types: an
 * image banner on top, then title, price, skill, sales, shop and company sections, all sized
 * through PhoneScreenUtils. The constructors put type and an optional TalentServer into the
 * arguments and onCreate restores them. onCreateView inflates the layout and fetches
 * PhoneScreenUtils, then onViewCreated calls initData. initData builds the banner from the
 * server's picture list or a default image, finds and sizes every view, and applies type-specific
 * drawables and colors. The public view fields and getters stay null until initData has run.
 */
package com.galnera.mobile.woke.wokeCommon.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.ui.widget.NetWebCommon.NetworkImageIndicatorView;
import com.galnera.mobile.common.ui.widget.baseitem.BaseItemLayout;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.R;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务详情fragment
 * 用于实现雇主与技师看到的样式不一样
 */

public abstract class ServiceFragment extends Fragment {
    public static final String TAG = ServiceFragment.class.getSimpleName();
    /**
     * Holds "talent" or "employer", and initData compares it against exactly those strings; any
     * other value gets neither branch's styling.
     */
    public String type;
    private NetworkImageIndicatorView home_networkIndicatorView;//轮播图
    private RelativeLayout info_banner_view;
    private LinearLayout service_info_ll;//大的父容器，为了处理四周的padding
    public TextView service_info_title;//商品文本
    private ImageView service_info_share;//分享按钮
    public TextView service_info_price;//金额部分
    public TextView service_info_skill;//技能部分
    public TextView service_info_sales_volume;//销量
    public TextView service_info_collect;//收藏
    public TextView service_info_score;//评分
    private BaseItemLayout service_info_check;//店铺部分
    public BaseItemLayout service_info_evaluation;//评价部分
    private ImageView service_info_company_icon;//公司icon
    private TextView service_info_shop_name;//店铺名称
    private TextView service_info_company_name;//公司名称
    private TextView service_info_company_info;//公司简介
    private LinearLayout service_info_sales_ll;//销售
    private LinearLayout service_info_company_ll;//公司


    /**
     * This reference is kept only in the field and is not written into the arguments.
     */
    public TabLayout tabLayout;//tablayout的对象
    public PhoneScreenUtils phoneScreenUtils;//屏幕尺寸适配

    /**
     * May be null, in which case the banner shows the default image and talentId keeps its default
     * of 0.
     */
    public TalentServer talentServer;//人才商品对象
    /**
     * Copied from talentServer in initData, so it reads 0 before that or when no talentServer is
     * present.
     */
    public int talentId;//人才id

    /**
     * The system recreates the fragment through this constructor; type and talentServer then come
     * back from the arguments in onCreate, and the host hands it its tabLayout.
     */
    public ServiceFragment() {
    }

    /**
     * @param type       类型 employer与talent
     * @param tabLayout
     */
    public ServiceFragment(String type, TabLayout tabLayout) {
        // No talentServer is stored, so onCreate reads null for it and the banner falls back to
        // the default image.
        this.type = type;
        this.tabLayout = tabLayout;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    /**
     * @param type        技师与雇主类型
     * @param tabLayout
     * @param talentServer 服务商品对象
     */
    public ServiceFragment(String type, TabLayout tabLayout, TalentServer talentServer) {
        this.type = type;
        this.tabLayout = tabLayout;
        this.talentServer = talentServer;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        // The server object travels in the bundle as a Serializable, which is what lets onCreate
        // hand back the same data after recreation.
        arguments.putSerializable("talentServer", talentServer);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
            // getSerializable returns null when the key is absent, as it is after the two-argument
            // constructor.
            talentServer = (TalentServer) getArguments().getSerializable("talentServer");
        }
    }

    private void initClick() {
        //点击查看评论，使页面切换到评论页面
        service_info_evaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the host's tabs to index 1, which therefore has to exist in tabLayout.
                tabLayout.getTabAt(1).select();
            }
        });
    }

    public ImageView getService_info_company_icon() {
        return service_info_company_icon;
    }

    public TextView getService_info_company_info() {
        return service_info_company_info;
    }

    public TextView getService_info_company_name() {
        return service_info_company_name;
    }

    public BaseItemLayout getService_info_evaluation() {
        return service_info_evaluation;
    }

    public ImageView getService_info_share() {
        return service_info_share;
    }

    public TextView getService_info_shop_name() {
        return service_info_shop_name;
    }

    public int getTalentId() {
        return talentId;
    }

    @Override
    @Nullable
    public View onCreateView( LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_service, null);
        // Fetched here because initData, which runs next from onViewCreated, sizes every view
        // through it.
        phoneScreenUtils = PhoneScreenUtils.getInstance(getActivity());
        return view;
    }


    @Override
    public void onViewCreated(View view,  @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(view);
    }

    @Override
    public void onDestroyView() {
        // Stops the banner started in initData and drops the reference, so the next initData
        // builds a new one.
        if (home_networkIndicatorView != null) {
            home_networkIndicatorView.stop();
            home_networkIndicatorView = null;
        }
        super.onDestroyView();
    }

    /**
     * 处理页面数据
     *
     * @param view
     */
    private void initData(View view) {

        info_banner_view = (RelativeLayout) view.findViewById(R.id.info_banner_view);
        // An old banner still referenced is stopped and removed from the container before a new
        // one is added, which keeps two banners from stacking.
        if (home_networkIndicatorView != null) {
            home_networkIndicatorView.stop();
            info_banner_view.removeView(home_networkIndicatorView);
            home_networkIndicatorView = null;
        }
        List<String> list = new ArrayList<>();
        if (talentServer == null)//如果获取不到talent，就加载默认的数据
        {
            list.add("http://static.example/parameter/mrzd/pic/yingyongbaobanner.jpg");
            list.add("http://static.example/parameter/mrzd/pic/yingyongbaobanner.jpg");
        } else {//获取数据成功之后，使用talent的数据，如果图片为空就放入默认数据，否则解析其中的图片
            // An empty or null picture string gets the same two default entries as a missing
            // talentServer.
            if (TextUtils.isEmpty(talentServer.getTalentServerPics())) {
                list.add("http://static.example/parameter/mrzd/pic/yingyongbaobanner.jpg");
                list.add("http://static.example/parameter/mrzd/pic/yingyongbaobanner.jpg");

            } else {
                // The picture field is parsed as a JSON array of strings, and each path is
                // prefixed with CompanyNetworkManager.BASE_URL_1; for example ["a.jpg","b.jpg"]
                // yields two URLs, BASE_URL_1 + "a.jpg" and BASE_URL_1 + "b.jpg".
                List<String> pics = GsonUtils.loadAsList(talentServer.getTalentServerPics(), String.class);
                for (int i = 0; i < pics.size(); i++) {
                    list.add(CompanyNetworkManager.BASE_URL_1 + pics.get(i));
                }
            }
        }
        home_networkIndicatorView = new NetworkImageIndicatorView(getActivity());
        // Only talent gets custom indicator drawables, indicator size and background, while
        // employer keeps NetworkImageIndicatorView's own defaults.
        if (type.equals("talent"))//设置技师轮播图
        {
            home_networkIndicatorView.setSelectBackground(R.drawable.indicate_normal, R.drawable.indicate_select);
            home_networkIndicatorView.setSelectBackgroundWidthAndHeight(30, 30, 5, 5);
            home_networkIndicatorView.getIndicateLayout().setBackgroundResource(R.drawable.indicate_bg);
        } else if (type.equals("employer")) {
        }
        // The image URLs are set first, then the size and placement in the container, and only
        // after that are show and start called.
        home_networkIndicatorView.setupLayoutByImageUrl(list);

        // The banner spans the full width, and its height is 520 converted by get1080ScaleWidth.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, phoneScreenUtils.get1080ScaleWidth(520));
        home_networkIndicatorView.setLayoutParams(lp);
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) info_banner_view.getLayoutParams();
        info_banner_view.addView(home_networkIndicatorView);
        home_networkIndicatorView.show();
        home_networkIndicatorView.start();
        // These lookups fill the fields that every sizing, styling and click step below depends
        // on, so they must stay ahead of those steps.
        service_info_ll = (LinearLayout) view.findViewById(R.id.service_info_ll);
        service_info_title = (TextView) view.findViewById(R.id.service_info_title);
        service_info_share = (ImageView) view.findViewById(R.id.service_info_share);
        service_info_price = (TextView) view.findViewById(R.id.service_info_price);
        service_info_skill = (TextView) view.findViewById(R.id.service_info_skill);
        service_info_sales_ll = (LinearLayout) view.findViewById(R.id.service_info_sales_ll);
        service_info_company_ll = (LinearLayout) view.findViewById(R.id.service_info_company_ll);
        service_info_sales_volume = (TextView) view.findViewById(R.id.service_info_sales_volume);
        service_info_collect = (TextView) view.findViewById(R.id.service_info_collect);
        service_info_score = (TextView) view.findViewById(R.id.service_info_score);
        service_info_check = (BaseItemLayout) view.findViewById(R.id.service_info_check);
        service_info_evaluation = (BaseItemLayout) view.findViewById(R.id.service_info_evaluation);
        service_info_company_icon = (ImageView) view.findViewById(R.id.service_info_company_icon);
        service_info_shop_name = (TextView) view.findViewById(R.id.service_info_shop_name);
        service_info_company_name = (TextView) view.findViewById(R.id.service_info_company_name);
        service_info_company_info = (TextView) view.findViewById(R.id.service_info_company_info);
        // Both item rows have their icon turned off before their margins are adjusted.
        service_info_check.showIcon(false);
        service_info_evaluation.showIcon(false);

        //为了解决baseLayoutItem的padding的问题，就通过设置linearlLayout的params来解决
        ((LinearLayout.LayoutParams) service_info_check.getLayoutParams()).setMargins(0, phoneScreenUtils.get1080ScaleWidth(-10), 0, phoneScreenUtils.get1080ScaleWidth(-10));
        ((LinearLayout.LayoutParams) service_info_evaluation.getLayoutParams()).setMargins(0, phoneScreenUtils.get1080ScaleWidth(-10), 0, phoneScreenUtils.get1080ScaleWidth(-10));
        //设置文本大小
        service_info_title.setTextSize(phoneScreenUtils.getSmallTextSize());
        service_info_price.setTextSize(phoneScreenUtils.getSmallTextSize());
        service_info_skill.setTextSize(phoneScreenUtils.getScaleTextSize(20));
        service_info_sales_volume.setTextSize(phoneScreenUtils.getSmallTextSize());
        service_info_collect.setTextSize(phoneScreenUtils.getSmallTextSize());
        service_info_score.setTextSize(phoneScreenUtils.getSmallTextSize());
        service_info_shop_name.setTextSize(phoneScreenUtils.getSmallTextSize());
        service_info_company_name.setTextSize(phoneScreenUtils.getSmallTextSize());
        service_info_company_info.setTextSize(phoneScreenUtils.getSmallTextSize());
        //适配
        service_info_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(50), phoneScreenUtils.get1080ScaleWidth(25), phoneScreenUtils.get1080ScaleWidth(50), phoneScreenUtils.get1080ScaleWidth(0));
        //设置share
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) service_info_share.getLayoutParams();
        // The share icon gets a width of 41 and a height of 48, both scaled, so its proportions
        // stay the same on any screen.
        layoutParams.width = phoneScreenUtils.get1080ScaleWidth(41);
        layoutParams.height = phoneScreenUtils.get1080ScaleWidth(48);
        layoutParams.topMargin = phoneScreenUtils.get1080ScaleWidth(10);
        //预留出分享的距离
        ((LinearLayout.LayoutParams) service_info_title.getLayoutParams()).rightMargin = phoneScreenUtils.get1080ScaleWidth(115 + 20);
        //设置金额部分
        ((LinearLayout.LayoutParams) service_info_price.getLayoutParams()).setMargins(phoneScreenUtils.get1080ScaleWidth(50), phoneScreenUtils.get1080ScaleWidth(20), phoneScreenUtils.get1080ScaleWidth(50), phoneScreenUtils.get1080ScaleWidth(20));
        //设置技能部分
        service_info_skill.setPadding(phoneScreenUtils.get1080ScaleWidth(18), phoneScreenUtils.get1080ScaleWidth(4), phoneScreenUtils.get1080ScaleWidth(18), phoneScreenUtils.get1080ScaleWidth(4));
        ((LinearLayout.LayoutParams) service_info_skill.getLayoutParams()).setMargins(phoneScreenUtils.get1080ScaleWidth(0), phoneScreenUtils.get1080ScaleWidth(27), phoneScreenUtils.get1080ScaleWidth(50), phoneScreenUtils.get1080ScaleWidth(5));

        //设置销售部分
        service_info_sales_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(50), phoneScreenUtils.get1080ScaleWidth(0), phoneScreenUtils.get1080ScaleWidth(50), phoneScreenUtils.get1080ScaleWidth(20));

        //设置公司图标icon
        service_info_company_icon.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(150);
        // Width and height both use 150, so the company icon stays square.
        service_info_company_icon.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(150);
        //设置公司部分
        service_info_company_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(50), phoneScreenUtils.get1080ScaleWidth(50), phoneScreenUtils.get1080ScaleWidth(50), phoneScreenUtils.get1080ScaleWidth(30));
        ((LinearLayout.LayoutParams) service_info_company_info.getLayoutParams()).topMargin = phoneScreenUtils.get1080ScaleWidth(20);
        //设置对应的数据，区分雇主与技师
        if (talentServer != null)
            talentId = talentServer.getTalentId();
        // Must come after service_info_evaluation has been found, since initClick attaches its
        // listener to that view.
        initClick();
        // The talent branch uses one share drawable, skill frame and text color, and the employer
        // branch uses another set.
        if (type.equals("talent"))//设置技师的数据
        {
            service_info_share.setBackgroundResource(R.drawable.ser_info_share);
            service_info_skill.setBackgroundResource(R.drawable.order_kuang);
            // Colors are read through getActivity(), so this branch needs the fragment to be
            // attached.
            service_info_skill.setTextColor(getActivity().getResources().getColor(R.color.homeTitleBg));

        } else if (type.equals("employer"))//设置雇主的数据
        {
            service_info_share.setBackgroundResource(R.drawable.employer_share);
            service_info_skill.setBackgroundResource(R.drawable.order_kuang1);
            service_info_skill.setTextColor(getActivity().getResources().getColor(R.color.red_text));

        }
    }

}
