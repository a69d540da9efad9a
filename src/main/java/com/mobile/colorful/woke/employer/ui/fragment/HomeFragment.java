/*
 * Builds the employer home screen: a banner that can be rebuilt, a category grid, a two-step
 * demand form, an auto-advancing pager of customer service staff, and a list of recommended
 * services. initTitle subscribes to locally cached grid, customer and banner lists, and their
 * callbacks fill listGrid, rebuild the banner through initHomeBannerAd and rebuild the pager pages
 * through newRequestCustormerServiceList. updataView also fetches the employer's liked services
 * for the list. Taps on the banner or on the empty customer area fetch fresh data remotely and
 * hand it to local storage rather than to the views. The pager's auto-play runs on one main-thread
 * Handler, fed by the page-change listener and by its own messages, with currentItem as the shared
 * position.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.view.NoSlideGridView;
import com.galnera.mobile.common.ui.view.NoSlideListView;
import com.galnera.mobile.common.ui.widget.NetWebCommon.NetworkImageIndicatorView;
import com.galnera.mobile.common.ui.widget.fragment.BaseBackFragment;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.common.util.Utils;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerAppHomeAd;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.galnera.mobile.woke.wokeCommon.ui.view.BaseListItem;
import com.galnera.mobile.woke.wokeCommon.ui.view.ConsultantView;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.CustormerServiceInfo;
import com.mobile.colorful.woke.employer.entity.DemandInfo;
import com.mobile.colorful.woke.employer.entity.IndexGrid;
import com.mobile.colorful.woke.employer.entity.IndexGridSkills;
import com.mobile.colorful.woke.employer.entity.SkillInfo;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.activity.AllClassActivity;
import com.mobile.colorful.woke.employer.ui.activity.DemandDescActivity;
import com.mobile.colorful.woke.employer.ui.activity.EmployerServiceInfoActivity;
import com.mobile.colorful.woke.employer.ui.activity.NoticeDetailsActivity;
import com.mobile.colorful.woke.employer.ui.activity.PostDemandActivity;
import com.mobile.colorful.woke.employer.ui.activity.ServiceListActivity;
import com.mobile.colorful.woke.employer.ui.activity.VipActivity;
import com.mobile.colorful.woke.employer.ui.dialog.CustormerServiceDialog;
import com.mobile.colorful.woke.employer.ui.view.SlideScrollView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 首页fragment
 */
public class HomeFragment extends BaseBackFragment {
    private static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * listview适配器对象
     */
    private HomeListViewAdapter homeListViewAdapter;
    /**
     * gridview适配器对象
     */
    private HomeGridViewAdapter homeGridViewAdapter;
    /**
     * strings是ListView数据
     */
    private String[] home_lv_title = {"【主编操刀】FLASH动画 创意文案脚本策划 满意为止", "【主编操刀】FLASH动画 创意文案脚本策划 满意为止", "【主编操刀】FLASH动画 创意文案脚本策划 满意为止", "【主编操刀】FLASH动画 创意文案脚本策划 满意为止"};
    /**
     * 这是GridView数据
     */
    private String[] home_gv_tv = {"企业服务", "品牌服务", "影视动漫", "技术开发", "工业制造", "工程设计","生活服务", "电商服务"};
    /**
     * Parallel to home_gv_tv, so entry i is the local icon for label i. Both arrays must keep the
     * same length and order, because defaultIndexGrid and updataView index them together.
     */
    private int[] home_gv_iv = {R.mipmap.home_enterprise_service, R.mipmap.home_brand_service, R.mipmap.home_film_animation, R.mipmap.home_technology_development, R.mipmap.home_industrial_manufacturing,
            R.mipmap.home_engineering_design, R.mipmap.home_life_service, R.mipmap.home_electricity_service};
    /**
     * Entries shown by the category grid, filled either from the cached grid through updataView or
     * with the local defaults by defaultIndexGrid.
     */
    private List<IndexGrid> listGrid;
    /**
     * Stays true until a cached grid arrives; the completion callback in initTitle checks it to
     * decide whether the local defaults are still needed.
     */
    private boolean gridData = true;
    /**
     * 控件
     */
    private EditText search;
    private EditText home_search;
    private ImageView home_search_img;
    private ImageView search_img;
    /**
     * 需要发送需求 的内容
     */
    private SkillInfo item1;
    /**
     * Together with item1, holds the two category levels chosen through setTxt. The send button
     * uses item2's skills id as the demand's category and passes both levels on to the description
     * screen.
     */
    private SkillInfo item2;
    /**
     * banner的布局
     */
    private RelativeLayout home_banner;
    private RelativeLayout home_search_ll;
    private LinearLayout home_gridview_ll;
    private LinearLayout home_senddemand_ll;
    private LinearLayout home_consultant_ll;
    private LinearLayout home_like_ll;
    private EditText home_senddemand_title;
    private TextView home_tv1;
    private TextView home_tv2;
    private TextView home_tv3;
    private TextView home_tv4;
    private TextView home_more;
    private ImageView home_all_class;
    private NoSlideGridView home_gridview;
    private NoSlideListView home_like_lv;
    private EditText home_senddemand_info;
    private Button home_senddemand_send;
    private SlideScrollView home_scrollview;
    /**
     * 轮播图模块
     */
    private NetworkImageIndicatorView home_networkIndicatorView;
    // 客服购买问题布局
    private LinearLayout home_consultant_hsv_ll;
    private HorizontalScrollView horizontalScrollView;
    private ViewPager viewPager;
    /**
     * Message codes for the pager handler; the handler also handles the literal 666, which
     * rebuilds the customer pages from custormerServiceInfos.
     */
    protected static final int MSG_UPDATE_IMAGE = 11;
    protected static final int MSG_PAGE_CHANGED = 44;
    protected static final int MSG_KEEP_SILENT = 22;
    protected static final int MSG_BREAK_SILENT = 33;
    /**
     * Delay in milliseconds between automatic page advances and after a drag ends, so 3 seconds.
     */
    protected static final long MSG_DELAY = 3000l;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Pager position used for the next automatic advance. MSG_PAGE_CHANGED overwrites it with the
     * page the pager reports, and MSG_UPDATE_IMAGE increments it before moving.
     */
    private int currentItem = 0;
    private float scrollWidth;
    private Button shareButton;
    // 首页客服列表数据
    private List<CustormerServiceInfo> custormerServiceInfos;
    /**
     * 屏幕尺寸
     */
    private PhoneScreenUtils phoneScreenUtils;
    /**
     * Root view inflated by initContentView; initView looks up every child through this field
     * rather than through its own parameter.
     */
    private View view;

    /**
     * Builds one IndexGrid per label, pairing label i with icon i and leaving the picture URL
     * unset, so the grid adapter falls back to the local icon; the eight labels yield eight
     * entries. The adapter keeps its own list reference, so only an adapter created after this
     * call, as in initView, shows the new list.
     */
    private void defaultIndexGrid() {
        listGrid = new ArrayList<>();
        for (int i = 0; i < home_gv_tv.length; i++) {
            IndexGrid indexGrid = new IndexGrid();
            indexGrid.setDefaultPic(home_gv_iv[i]);
            IndexGridSkills indexGridSkills = new IndexGridSkills();
            indexGridSkills.setSkillsName(home_gv_tv[i]);
            indexGrid.setSkills(indexGridSkills);
            listGrid.add(indexGrid);
        }
    }

    /**
     * 获取屏幕尺寸
     */
    private int getScreenWidth() {
        // Reads the default display's metrics and returns its width in pixels.
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Wires every tap target of the content view. initView calls it last, once all the fields
     * these lambdas read have been found.
     */
    private void initListener() {

        // 点击轮播图区域重新请求轮播图数据
        home_banner.setOnClickListener(HomeFragment::requestBannerList);
                // 点击客服列表重新获取客服
        home_consultant_hsv_ll.setOnClickListener(this::onCustomerRefreshClick);
        //点击更多服务列表
        home_more.setOnClickListener(v -> ActivityUtils.startActivity(getActivity(), ServiceListActivity.class));
        //点击gridview条目,根据条目id来跳转到对应的选择, 这个id是服务器端传过来的, 也是条目中的id
        home_gridview.setOnItemClickListener((parent, view, position, id) -> {
            //点击之后的条目对象
            IndexGrid indexGrid = (IndexGrid) home_gridview.getAdapter().getItem(position);
            // Logs the tapped entry as JSON; the entry comes from whichever adapter is currently
            // set, so it follows any list applied by updataView.
            Log.e("IndexGrid", "IndexGrid: " + GsonUtils.toJson(indexGrid));
            //条目id
            ServiceListActivity.openServiceListActivity(getActivity(), indexGrid.getSkills().getSkillsId());
        });
        //分类
        home_all_class.setOnClickListener(v -> ActivityUtils.startActivity(getActivity(), AllClassActivity.class));
        //点击listview跳转到对应已经填写好的简介
        home_like_lv.setOnItemClickListener((parent, view, position, id) -> {
            // Items here are the TalentServer entries set by onEmployerLikeResult; the "employer"
            // argument is passed to the service detail screen unchanged.
            TalentServer item = (TalentServer) home_like_lv.getAdapter().getItem(position);
            EmployerServiceInfoActivity.startSerInfoActivity(getContext(), item, EmployerServiceInfoActivity.class, "employer");
        });

        /**
         * 发送需求
         * 跳转到发送需求界面
         */
        home_senddemand_title.setFocusable(false);
        // With focus off, the title field cannot be typed into. setOnClickListener below turns
        // clicking back on, so a tap still opens the post-demand screen in select mode, and setTxt
        // is what writes the chosen categories into the field.
        home_senddemand_title.setFocusableInTouchMode(false);
        home_senddemand_title.setClickable(false);
        home_senddemand_title.setOnClickListener(v -> PostDemandActivity.openPostDemandActivity(getActivity(),PostDemandActivity.TYPE_SELECT));

        /**
         * 点击发送需求,将那个三个广告条跳转到对应的界面中
         */
        home_senddemand_send.setOnClickListener(v -> {
            // Checks run in order: a chosen category, then a non-empty description, then at least
            // four characters. Only input that passes all three reaches the demand screen; for
            // example "abc" gets the third toast and "abcd" passes.
            if (TextUtils.isEmpty(home_senddemand_title.getText().toString())) {
                EmployerApplication.showToast("请先选择您想要的需求类型");
            } else {
                if (TextUtils.isEmpty(home_senddemand_info.getText().toString())) {
                    EmployerApplication.showToast("简单的告诉我们一下您想要做什么吧，可以让我们更好的为您服务哦");
                } else if (home_senddemand_info.getText().toString().length() < 4) {
                    EmployerApplication.showToast("为了让服务商能更好的理解您的需求，请输入不少于4个字的项目描述");
                } else {
                    // Builds the demand from the form: the category comes from item2, the title is
                    // the description text, the description is empty and the customer service type
                    // is 0.
                    DemandInfo demandInfo = new DemandInfo();
                    demandInfo.setDemandSkillsId(item2.getSkillsId());
                    demandInfo.setDemandTitle("" + home_senddemand_info.getText().toString());
                    demandInfo.setDemandDesc("");
                    demandInfo.setCustomerServiceType(0);
                    // Fills the employer id from the locally stored user inside the subscription
                    // callback.
                    LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj().subscribe(user ->
                            demandInfo.setEmployerId(user.getUserEmployer().getEmployerId()));
                    // Passes type 0, both chosen category levels and the partly filled demand to
                    // the description screen.
                    DemandDescActivity.startDemandDesc(getActivity(), 0, item1, item2, demandInfo);
                }
            }
        });
    }

    /**
     * Inflates the home layout with no parent and keeps it in view for initView.
     */
    @Override
    public View initContentView() {
        view = View.inflate(getActivity(), R.layout.fragment_home, null);
        return view;
    }

    @Override
    public String initRightView(TextView tv_right) {
        return null;
    }

    @Override
    public String initTitle(TextView tv_title) {
        // Caches the screen helper first, since initView and both adapters read phoneScreenUtils
        // without creating it. Then it subscribes to three local sources. A grid error falls back
        // to the defaults; a customer or banner error falls back to an empty list, which shows the
        // reload prompt or the default banner picture.
        phoneScreenUtils = PhoneScreenUtils.getInstance(getActivity());
        /**
         * 从本地加载类目数据
         */
        LocalDataSourceManager.getOtherLocalDataSource().getIndexGridObj()
                .subscribe(this::onIndexGridLoaded ,(Throwable t)->{Log.e(TAG, "getIndexGridObj throwable: " + t);defaultIndexGrid();},()->{if (gridData) defaultIndexGrid();});// 异常处理及默认更新

        /**
         * 首页客服列表
         */
        // The cached lists arrive once initView has found the pager and the banner they fill.
        LocalDataSourceManager.getOtherLocalDataSource().getCustomerListObj().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocalCustomerList ,(Throwable t)->{Log.e(TAG, "getCustomerListObj throwable: " + t);newRequestCustormerServiceList(new ArrayList<>());});

        /**
         * 从本地加载Banner数据
         */
        LocalDataSourceManager.getOtherLocalDataSource().getHomeBannerListObj().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHomeBannerList,(Throwable t)->{Log.e(TAG, "getHomeBannerListObj throwable: " + t);initHomeBannerAd(new ArrayList<>());});

        return null;
    }


    /**
     * Rebuilds the banner from scratch on each call: any existing indicator is stopped and removed
     * before a new one is added, so repeated cache updates leave one indicator in home_banner.
     */
    public void initHomeBannerAd(List<EmployerAppHomeAd> homeAds) {
        if(home_networkIndicatorView != null) {
            home_networkIndicatorView.stop();
            home_banner.removeView(home_networkIndicatorView);
            home_networkIndicatorView = null;
        }
        home_networkIndicatorView = new NetworkImageIndicatorView(getActivity());

        // Height is get1080ScaleWidth(520), the same value initView gives the home_banner
        // container.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(520));
        home_networkIndicatorView.setLayoutParams(lp);
        home_banner.addView(home_networkIndicatorView);

        List<String> list = new ArrayList<String>();
        // Setup, show and start are called in that order, and only when at least one image URL
        // exists.
        if (!homeAds.isEmpty()) {
            for (EmployerAppHomeAd homeAd : homeAds) {
                // Each image URL is BASE_URL followed directly by the ad's banner path, kept in
                // the same order as homeAds.
                String coverPath = CompanyNetworkManager.BASE_URL + homeAd.getAdBanner();
                list.add(coverPath);
            }
            home_networkIndicatorView.setupLayoutByImageUrl(list);
            home_networkIndicatorView.show();
            home_networkIndicatorView.start();
        } else {
            // An empty list gets the default background picture and no autoplay.
            home_networkIndicatorView.setBackgroundResource(R.drawable.emp_home_banner_def);
        }

        home_networkIndicatorView.setOnItemClickListener((v,index) -> {
            // The empty list has nothing to index, so item taps on the default picture do nothing.
            // Otherwise index picks the tapped ad, because the URLs were built in the same order.
            if (homeAds.isEmpty()) {
                return;
            }
            NoticeDetailsActivity.openNoticeDetailsActivity(getActivity(), homeAds.get(index));
        });
        // A click on the indicator view as a whole, rather than on an item, opens the VIP screen.
        home_networkIndicatorView.setOnClickListener(this::onVipClick);
    }

    @Override
    public void initLeftView(TextView tv_left) {
        super.initLeftView(tv_left);
        // Hides the left title view that the base class set up.
        tv_left.setVisibility(View.GONE);
    }

    /**
     * Replaces the title center with a search bar sized through get1080ScaleWidth. The Enter key
     * and the search icon both open the service list with the typed keyword.
     */
    @Override
    protected void initTitleCenterLayout(RelativeLayout titleCenterLayout) {
        super.initTitleCenterLayout(titleCenterLayout);
        View titleCenterView = View.inflate(getActivity(), R.layout.view_nearysearch_layout, null);
        search = (EditText) titleCenterView.findViewById(R.id.search);
        search_img = (ImageView) titleCenterView.findViewById(R.id.search_img);
        search_img.setPadding(PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(30),
                PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(28),
                PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(30),
                PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(30));
        search.setTextSize(PhoneScreenUtils.getInstance(getActivity()).getTipsTextSize());

        // The casts require both views to sit in a RelativeLayout in the inflated layout. The
        // params are changed in place before the view is added, so the new sizes apply on its
        // first layout.
        RelativeLayout.LayoutParams layoutSearch = (RelativeLayout.LayoutParams) search.getLayoutParams();
        layoutSearch.width = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(820);
        layoutSearch.height = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(95);

        RelativeLayout.LayoutParams layoutSearchImg = (RelativeLayout.LayoutParams) search_img.getLayoutParams();
        layoutSearchImg.width = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(93);
        layoutSearchImg.height = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(95);
        layoutSearchImg.rightMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(130);
        titleCenterLayout.addView(titleCenterView);
        titleCenterLayout.setVisibility(View.VISIBLE);

        search_img.setOnClickListener(this::onSearchClick);
        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 回车键
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    // Only the release of Enter passes the check, so one press opens the list once
                    // rather than on both key down and key up.
                    Log.e("HomeFragment", "+++++++++++++++++++++++++++++++++++++++++++++++: " + search.getText().toString());

                    if (TextUtils.isEmpty(search.getText().toString())) {
                        EmployerApplication.showToast("请输入需要搜索的关键字");
                    } else {
                        String txt = search.getText().toString();
                        ServiceListActivity.openServiceListActivity(getActivity(), txt);
                    }
                }
                // Returning false leaves the key event unconsumed, so the edit text still handles
                // it.
                return false;
            }
        });
    }

    /**
     * 点击"搜索框"搜索
     */
    private void onSearchClick(View v) {
        // Uses the same check and target as the Enter key: an empty keyword shows a toast,
        // otherwise the service list opens filtered by the text.
        if (TextUtils.isEmpty(search.getText().toString())) {
            EmployerApplication.showToast("请输入需要搜索的关键字");
        } else {
            String txt = search.getText().toString();
            ServiceListActivity.openServiceListActivity(getActivity(), txt);
        }
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView(View view) {

        // Looks up every child through the root kept by initContentView, sizes them through
        // phoneScreenUtils, sets up both adapters and the customer pager, and wires the listeners
        // last.
        home_scrollview = (SlideScrollView) this.view.findViewById(R.id.home_scrollview);
        home_banner = (RelativeLayout) this.view.findViewById(R.id.home_banner);
        home_search_ll = (RelativeLayout) this.view.findViewById(R.id.home_search_ll);
        home_gridview_ll = (LinearLayout) this.view.findViewById(R.id.home_gridview_ll);
        home_senddemand_ll = (LinearLayout) this.view.findViewById(R.id.home_senddemand_ll);
        home_consultant_ll = (LinearLayout) this.view.findViewById(R.id.home_consultant_ll);
        home_like_ll = (LinearLayout) this.view.findViewById(R.id.home_like_ll);
        home_consultant_hsv_ll = (LinearLayout) this.view.findViewById(R.id.home_consultant_hsv_ll);
        viewPager = (ViewPager) this.view.findViewById(R.id.viewPager);
        home_search = (EditText) this.view.findViewById(R.id.home_search);
        home_search_img = (ImageView) this.view.findViewById(R.id.home_search_img);
        home_senddemand_title = (EditText) this.view.findViewById(R.id.home_senddemand_title);
        home_senddemand_info = (EditText) this.view.findViewById(R.id.home_senddemand_info);
        home_tv1 = (TextView) this.view.findViewById(R.id.home_tv1);
        home_tv2 = (TextView) this.view.findViewById(R.id.home_tv2);
        home_tv3 = (TextView) this.view.findViewById(R.id.home_tv3);
        home_tv4 = (TextView) this.view.findViewById(R.id.home_tv4);
        home_more = (TextView) this.view.findViewById(R.id.home_more);
        home_all_class = (ImageView) this.view.findViewById(R.id.home_all_class);
        home_gridview = (NoSlideGridView) this.view.findViewById(R.id.home_gridview);
        home_like_lv = (NoSlideListView) this.view.findViewById(R.id.home_like_lv);
        home_senddemand_send = (Button) this.view.findViewById(R.id.home_senddemand_send);

        /*
        * banner高度
        * */
        ((LinearLayout.LayoutParams) home_banner.getLayoutParams()).height = phoneScreenUtils.get1080ScaleWidth(520);

        /*
        * 设置搜索栏的布局参数
        * */
        RelativeLayout.LayoutParams layoutSearch = (RelativeLayout.LayoutParams) home_search_ll.getLayoutParams();
        // The search icon and field sizes are changed in place on their existing params; the cast
        // types must match the parents in the layout.
        RelativeLayout.LayoutParams layoutSearchImg = (RelativeLayout.LayoutParams) home_search_img.getLayoutParams();

        layoutSearchImg.width = phoneScreenUtils.get1080ScaleWidth(33);
        layoutSearchImg.height = phoneScreenUtils.get1080ScaleWidth(37);

        RelativeLayout.LayoutParams layoutSearch1 = (RelativeLayout.LayoutParams) home_search.getLayoutParams();
        layoutSearch1.width = phoneScreenUtils.get1080ScaleWidth(820);
        layoutSearch1.height = phoneScreenUtils.get1080ScaleWidth(95);
        home_search.setTextSize(phoneScreenUtils.getTipsTextSize());

        // From Lollipop on, the top margins add the height from getStatusBarHeight; earlier
        // versions keep only the scaled margins. If that reflection fails it returns 0, and both
        // branches then give the same values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Do something for lollipop and above versions
            layoutSearchImg.topMargin = getStatusBarHeight(getActivity()) + phoneScreenUtils.get1080ScaleWidth(48);
            layoutSearchImg.rightMargin = phoneScreenUtils.get1080ScaleWidth(160);

            layoutSearch1.topMargin = getStatusBarHeight(getActivity()) + phoneScreenUtils.get1080ScaleWidth(20);
            layoutSearch1.bottomMargin = phoneScreenUtils.get1080ScaleWidth(20);

        } else {
            // do something for phones running an SDK before lollipop
            layoutSearchImg.topMargin = phoneScreenUtils.get1080ScaleWidth(48);
            layoutSearchImg.rightMargin = phoneScreenUtils.get1080ScaleWidth(160);

            layoutSearch1.topMargin = phoneScreenUtils.get1080ScaleWidth(20);
            layoutSearch1.bottomMargin = phoneScreenUtils.get1080ScaleWidth(20);
        }

        /**
         * 设置发送需求的四个标题的布局参数
         */
        ((LinearLayout.LayoutParams) home_tv1.getLayoutParams()).leftMargin = phoneScreenUtils.get1080ScaleWidth(20);
        ((LinearLayout.LayoutParams) home_tv2.getLayoutParams()).leftMargin = phoneScreenUtils.get1080ScaleWidth(20);
        ((LinearLayout.LayoutParams) home_tv3.getLayoutParams()).leftMargin = phoneScreenUtils.get1080ScaleWidth(20);
        ((LinearLayout.LayoutParams) home_tv4.getLayoutParams()).leftMargin = phoneScreenUtils.get1080ScaleWidth(20);

        /**
         * 设置字体大小
         */
        home_tv1.setTextSize(phoneScreenUtils.getNormalTextSize());
        home_tv2.setTextSize(phoneScreenUtils.getNormalTextSize());
        home_tv3.setTextSize(phoneScreenUtils.getNormalTextSize());
        home_tv4.setTextSize(phoneScreenUtils.getNormalTextSize());
        home_more.setTextSize(phoneScreenUtils.getTipsTextSize());

        /**
         * 设置发送需求的标题和详情的布局参数
         */
        //标题
        home_senddemand_title.setTextSize(phoneScreenUtils.getNormalTextSize());
        //详情
        home_senddemand_info.setTextSize(phoneScreenUtils.getNormalTextSize());
        LinearLayout.LayoutParams linearSenddemand = (LinearLayout.LayoutParams) home_senddemand_info.getLayoutParams();
        linearSenddemand.height = phoneScreenUtils.get1080ScaleWidth(300);
        linearSenddemand.topMargin = phoneScreenUtils.get1080ScaleWidth(15);
        linearSenddemand.bottomMargin = phoneScreenUtils.get1080ScaleWidth(15);

        /**
         * 设置"全部分类的按钮"的宽度和高度
         */
        home_all_class.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(72);
        home_all_class.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(57);

        /**
         *整体布局
         */
        ((LinearLayout.LayoutParams) home_gridview_ll.getLayoutParams()).bottomMargin = phoneScreenUtils.get1080ScaleWidth(20);
        // Each section gets the same scaled bottom gap of 20 and side padding of 50, with vertical
        // padding varying per section.
        home_gridview_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(50),
                phoneScreenUtils.get1080ScaleWidth(30),
                phoneScreenUtils.get1080ScaleWidth(50),
                phoneScreenUtils.get1080ScaleWidth(30));

        ((LinearLayout.LayoutParams) home_senddemand_ll.getLayoutParams()).bottomMargin = phoneScreenUtils.get1080ScaleWidth(20);
        home_senddemand_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(50),
                phoneScreenUtils.get1080ScaleWidth(30),
                phoneScreenUtils.get1080ScaleWidth(50),
                phoneScreenUtils.get1080ScaleWidth(15));

        // 客服购买问题
        ((LinearLayout.LayoutParams) home_consultant_ll.getLayoutParams()).bottomMargin = phoneScreenUtils.get1080ScaleWidth(20);
        home_consultant_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(50),
                phoneScreenUtils.get1080ScaleWidth(30),
                phoneScreenUtils.get1080ScaleWidth(50),
                phoneScreenUtils.get1080ScaleWidth(50));

        ((LinearLayout.LayoutParams) home_like_ll.getLayoutParams()).bottomMargin = phoneScreenUtils.get1080ScaleWidth(20);
        home_like_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(50),
                phoneScreenUtils.get1080ScaleWidth(30),
                phoneScreenUtils.get1080ScaleWidth(50),
                phoneScreenUtils.get1080ScaleWidth(30));

        /*
            给gridview设置构造器和对应的数据
         */
        homeGridViewAdapter = new HomeGridViewAdapter(getActivity(), listGrid);
        // The adapter takes listGrid as it is at this moment; later grid data goes through
        // updataView, which sets a new adapter.
        home_gridview.setAdapter(homeGridViewAdapter);

        /**
         * 设置gridView的间距
         */
        home_gridview.setVerticalSpacing(phoneScreenUtils.get1080ScaleWidth(50));
        home_gridview.setHorizontalSpacing(phoneScreenUtils.get1080ScaleWidth(60));
        /**
         * 设置gridView的高度
         */
        home_gridview.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(360);

        /**
         * 设置"马上搜荐"的按钮的属性
         */
        home_senddemand_send.setTextSize(phoneScreenUtils.getTipsTextSize());
        home_senddemand_send.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(210);
        home_senddemand_send.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(70);

        /**
         * 设置LK的构造器和对应的数据
         */
        homeListViewAdapter = new HomeListViewAdapter(getContext(), new ArrayList<>());
        // Starts with an empty list and zero height; onEmployerLikeResult later supplies the
        // services and a height based on their count.
        home_like_lv.setAdapter(homeListViewAdapter);
        /**
         * 设置ListView的初始高度,有数据后再按条目数设置
         */
        home_like_lv.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(0);

        /**
         * 设置分割线高度
         */
        home_like_lv.setDividerHeight(0);

        /**
         * 点客服问题型的高度
         *
         */
        home_consultant_hsv_ll.getLayoutParams().height = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(310);
        ((LinearLayout.LayoutParams) viewPager.getLayoutParams()).rightMargin = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(100);
        /**
         * 首页的横向滑动控件默认隐藏
         */
        viewPager.setVisibility(View.GONE);
        /*
            设置下面 "客服购买问题"的控件属性
         */
        setCustomerViewPager();
        /**
         * 初始化监听
         */
        initListener();
    }


    /**
     * Holds the two child views of a grid cell, so recycled cells skip the lookups.
     */
    class GridViewHolder {

        /*
        定义GridView的item的内部类
         */
        ImageView home_item_image;
        TextView home_item_text;
    }

    /**
     * Adapter over a list of IndexGrid. It keeps the reference it is given, so a new list needs a
     * new adapter, as updataView does.
     */
    class HomeGridViewAdapter extends BaseAdapter {
        private Context context;
        private List<IndexGrid> listGrid;

        public HomeGridViewAdapter(Context context, List<IndexGrid> listGrid) {
            this.context = context;
            this.listGrid = listGrid;
        }

        @Override
        public int getCount() {
            return listGrid.size();
        }

        @Override
        public Object getItem(int position) {
            return listGrid.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridViewHolder holder;
            // Recycles cells through the holder stored as the view tag, so findViewById runs once
            // per inflated cell.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.home_grid_item, null);
                holder = new GridViewHolder();
                holder.home_item_image = (ImageView) convertView.findViewById(R.id.home_item_image);
                holder.home_item_text = (TextView) convertView.findViewById(R.id.home_item_text);

                convertView.setTag(holder);
            }else {
                holder = (GridViewHolder)convertView.getTag();
            }
            IndexGrid item = (IndexGrid) getItem(position);
            // A picture URL from the server wins and is loaded from BASE_URL plus the path, with
            // home_icon as placeholder. Entries without one show the local icon set by
            // defaultIndexGrid or updataView.
            if (!TextUtils.isEmpty(item.getPicUrl())) {
                ImageLoaderUtil.getInstance(context).displayImage(imagePath(item.getPicUrl()), holder.home_item_image,R.drawable.home_icon);
            } else {
                holder.home_item_image.setImageResource(item.getDefaultPic());
            }
            holder.home_item_text.setText(item.getSkills().getSkillsName());
            // Sizes are reapplied on every bind, including recycled cells, so each icon stays 73
            // scaled units square.
            holder.home_item_image.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(73);
            holder.home_item_image.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(73);
            holder.home_item_text.setTextSize(phoneScreenUtils.getSmallTextSize());
            return convertView;
        }
    }

    /**
     * Holder for the single BaseListItem in a list row.
     */
    class ListViewHolder {
        BaseListItem baseListItem;
    }

    /**
     * Adapter for the recommended services. setServerList swaps the backing list, and the caller
     * then calls notifyDataSetChanged, as onEmployerLikeResult does.
     */
    class HomeListViewAdapter extends BaseAdapter {

        private Context context;
        private List<TalentServer> serverList;

        public HomeListViewAdapter(Context context, List<TalentServer> serverList) {
            this.context = context;
            this.serverList = serverList;
        }

        @Override
        public int getCount() {
            return serverList.size();
        }

        @Override
        public Object getItem(int position) {
            return serverList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public List<TalentServer> getServerList() {
            return serverList;
        }

        public void setServerList(List<TalentServer> serverList) {
            this.serverList = serverList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListViewHolder holder;
            if (convertView == null) {
                holder = new ListViewHolder();
                convertView = View.inflate(getActivity(), R.layout.home_list_item, null);
                holder.baseListItem = (BaseListItem) convertView.findViewById(R.id.home_list);
                convertView.setTag(holder);
            }else {
                holder = (ListViewHolder)convertView.getTag();
            }
            BaseListItem baseListItem = holder.baseListItem;
                baseListItem.setGravity(Gravity.CENTER);
            TalentServer item = (TalentServer) getItem(position);
            // Image path is BASE_URL plus the service's first picture path, with home_icon shown
            // while it loads.
            ImageLoaderUtil.getInstance(context).displayImage(CompanyNetworkManager.BASE_URL + item.getTalentServerPicFirst(), baseListItem.getItem_image(),R.drawable.home_icon);
            baseListItem.getItem_title().setText(item.getTalentServerTitle());
            // The price goes through longValue before formatting, so any fraction is dropped: a
            // price of 12.9 is formatted as 12.
            baseListItem.getItem_desc().setText("¥" + StringUtils.formatPrice(item.getTalentServerPrice().longValue()) + "/" + item.getTalentServerUnit());
            // The right tip reads city, a bar, the sold count and the unit. When the city is
            // empty, the next statement rewrites it with a fixed placeholder in place of the city.
            baseListItem.getItem_tips_right().setText(item.getCityname() + "|已售" + item.getTalentServerSoldCount() + item.getTalentServerUnit());
            if (TextUtils.isEmpty(item.getCityname())) {
                baseListItem.getItem_tips_right().setText("暂无" + "|已售" + item.getTalentServerSoldCount() + item.getTalentServerUnit());
            }
            // The left tip is set only when the service has a skill with a non-empty name.
            if (item.getSkills()!=null && !TextUtils.isEmpty(item.getSkills().getSkillsName())) {
                baseListItem.getItem_tips_left().setText(item.getSkills().getSkillsName());
            }
            return convertView;
        }
    }

    /**
     * Logs only the message of a failed like-list request; the list keeps whatever it already
     * showed.
     */
    private void logEmployerLikeError(Throwable throwable) {
        Log.e(TAG, "getEmployerLikeServerList-throwable: " + throwable.getMessage());
    }

    /**
     * Static, so it can serve as the banner's click listener by method reference; it ignores the
     * view. A result code of 0 writes the ads to local storage, while any other code or an error
     * leaves storage unchanged. The banner on screen is not touched here.
     */
    private static void requestBannerList(View view) {
    /*
    * 联网,轮播图数据
    * */
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().employerAppHomeAdListObj()
                .subscribe((ApiResult<List<EmployerAppHomeAd>> listApiResult) -> {
                            if (listApiResult.getResult() == 0) {
                                LocalDataSourceManager.getOtherLocalDataSource().saveHomeBannerListObj(listApiResult.getData());
                            }
                        }
                        , (Throwable throwable) -> {
                            Log.e(TAG, "throwable: " + throwable);
                        });
    }

    /**
     * 客服列表的无限循环ViewPager
     */
    private void setCustomerViewPager() {
        // Installs an adapter with no views yet, so the pager shows nothing until
        // newRequestCustormerServiceList sets its views.
        myPagerAdapter = new MyPagerAdapter(new ArrayList<>());
        viewPager.setAdapter(myPagerAdapter);
        // 设置页面间距和缓存页数
        viewPager.setPageMargin(PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(20));
        // Keeps one page on each side of the current one attached to the pager.
        viewPager.setOffscreenPageLimit(1);
        //注册页面改变监听器
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Hands the selected position to the handler as arg1, so currentItem follows
                // manual swipes as well as automatic moves.
                handler.sendMessage(Message.obtain(handler, MSG_PAGE_CHANGED, position, 0));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // A drag posts MSG_KEEP_SILENT. Handling it removes the pending advance, so
                    // autoplay pauses while the user drags; reaching idle queues a new advance
                    // after MSG_DELAY.
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        handler.sendEmptyMessage(MSG_KEEP_SILENT);
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);

                        break;
                    default:
                        break;
                }
            }
        });
        // Integer.MAX_VALUE / 2 is 1073741823, which leaves room to page both ways. With three
        // customer views, 1073741823 % 3 is 0, so the first page shown is the first view.
        // Selecting the page makes the listener post MSG_PAGE_CHANGED ahead of the advance queued
        // next.
        viewPager.setCurrentItem(Integer.MAX_VALUE / 2);
        handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
    }

    /**
     * Makes the handler skip removing pending advances for the first message it handles, so the
     * advance queued by setCustomerViewPager survives the initial page-change message.
     */
    private boolean first = true;
    /**
     * Runs on the main looper, so the pager calls inside it happen on the UI thread. For every
     * message after the first, all pending MSG_UPDATE_IMAGE messages are dropped before the
     * switch, so only an advance that a case re-posts stays queued.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (first) {
                first = false;
            }
            else {
                if (handler.hasMessages(MSG_UPDATE_IMAGE)) {
                    handler.removeMessages(MSG_UPDATE_IMAGE);
                }
            }
            switch (msg.what) {

                case MSG_UPDATE_IMAGE:
                    // Advances one page past the last known position and queues the next advance.
                    // The resulting page change comes back as MSG_PAGE_CHANGED, which removes that
                    // queued advance; the idle state callback then queues the next one.
                    currentItem++;
                    viewPager.setCurrentItem(currentItem);
                    //准备下次播放
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;
                // Syncs currentItem with the page the pager reports, so the next automatic advance
                // continues from a page the user swiped to.
                case MSG_PAGE_CHANGED:
                    //记录当前的页号，避免播放的时候页面显示不正确。
                    currentItem = msg.arg1;
                    Log.e(TAG, "MSG_PAGE_CHANGED " + currentItem);
                    break;
                // Nothing to do here: the pending advance was already removed above, and no new
                // one is queued until the pager reports idle.
                case MSG_KEEP_SILENT:
                    //只要不发送消息就暂停了

                    break;
                // Resumes autoplay by queuing one advance after MSG_DELAY.
                case MSG_BREAK_SILENT:
                    Log.e(TAG, "MSG_BREAK_SILENT ");
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);

                    break;

                // Rebuilds the customer pages from the list last given to updateCustomer.
                case 666:

                    newRequestCustormerServiceList(custormerServiceInfos);
                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Builds a standalone looping adapter over the given views, using the same position-to-view
     * mapping as MyPagerAdapter.
     */
    private PagerAdapter newPagerAdapter(List<View> views) {
        return new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public int getCount() {
                // Integer.MAX_VALUE pages let the pager scroll almost without end, while only
                // views.size() views exist.
                return Integer.MAX_VALUE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Maps the unbounded position onto the list: position 7 with three views gives
                // view 1, and a negative remainder is shifted up, so -1 gives view 2.
                int newPos = position % views.size();
                if (newPos < 0) {
                    newPos = views.size() + newPos;
                }
                View newView = views.get(newPos);
                // A view can still be attached for another position when it is asked for again, so
                // it is detached first; addView on a view that already has a parent throws
                // IllegalStateException.
                ViewParent vp = newView.getParent();
                if (vp != null) {
                    ((ViewGroup) vp).removeView(newView);
                }
                container.addView(newView);
                return newView;
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        };
    }


    /**
     * Builds one ConsultantView per customer and hands the list to the existing adapter, keeping
     * the pager and its listener. The pager is made visible in both branches.
     */
    private void newRequestCustormerServiceList(List<CustormerServiceInfo> infos) {

        viewPager.setVisibility(View.VISIBLE);
        // With at least one customer, the area stops handling clicks and gets a white background.
        // With none, it stays clickable and shows the no-network picture, and a tap runs
        // onCustomerRefreshClick.
        if (!infos.isEmpty()) {
            Log.e(TAG, "开始更新客服列表" + GsonUtils.toJson(infos));
            List<View> views = new ArrayList<>();
            for (int i = 0; i < infos.size(); i++) {
                Log.e(TAG, "infos 》》》 " + i);
                ConsultantView customerView = new ConsultantView(getActivity());
                views.add(customerView);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) customerView.getHome_consultant_view_ll().getLayoutParams();
                layoutParams.width = phoneScreenUtils.get1080ScaleWidth(850);
                layoutParams.leftMargin = phoneScreenUtils.get1080ScaleWidth(0);
                layoutParams.topMargin = phoneScreenUtils.get1080ScaleWidth(0);
                layoutParams.rightMargin = phoneScreenUtils.get1080ScaleWidth(0);
                layoutParams.bottomMargin = phoneScreenUtils.get1080ScaleWidth(0);

                // Name precedence: the real name is set, then replaced by a non-empty nickname,
                // then by a non-empty real name again. So the real name wins whenever it is
                // present, and the nickname is used only without one; for example, an empty real
                // name with nickname "A" shows "A".
                customerView.getHome_consultant_name().setText(infos.get(i).getRealname());
                if (!TextUtils.isEmpty(infos.get(i).getNickname())) {
                    customerView.getHome_consultant_name().setText(infos.get(i).getNickname());
                }
                if (!TextUtils.isEmpty(infos.get(i).getRealname())) {
                    customerView.getHome_consultant_name().setText(infos.get(i).getRealname());
                }
                customerView.getHome_consultant_title().setText(infos.get(i).getPersonalIntroductionTitle());
                customerView.getHome_consultant_view_ll().setBackgroundResource(R.color.background);
                // Shows up to two skill labels; a label stays as ConsultantView created it when
                // the list has fewer skills.
                List<SkillInfo> list = infos.get(i).getSkillsList();
                if (list.size() > 0) {
                    customerView.getLab1().setText(list.get(0).getSkillsName());
                    customerView.getLab1().setVisibility(View.VISIBLE);
                    if (list.size() > 1) {
                        customerView.getLab2().setText(list.get(1).getSkillsName());
                        customerView.getLab2().setVisibility(View.VISIBLE);
                    }
                }
                // Clears the cached avatar for this path before loading it, so each rebuild
                // fetches the avatar again instead of reusing the cached copy.
                String path = imagePath(infos.get(i).getAvatar());
                ImageLoaderUtil.getInstance(getContext()).clearCache(path);

                String path2 = imagePath(infos.get(i).getAvatar());
                ImageLoaderUtil.getInstance(getContext()).displayImage(path2, customerView.getHome_consultant_icon(),R.mipmap.ic_launcher1);
                Log.e(TAG, "ImageLoaderUtil.getInstance(getContext()) " + i);
                // Copies the loop index into a final local, so each click lambda reads its own
                // customer.
                final int position = i;
                //设置页面的item点击事件,弹出客服信息
                customerView.setOnClickListener(v -> {
                    // The dialog gets the customer at this page's index in the list passed to this
                    // call, which need not be the current custormerServiceInfos.
                    CustormerServiceInfo info = infos.get(position);
                    CustormerServiceDialog custormerServiceDialog = new CustormerServiceDialog(getContext(), R.style.SystemMatchDialog, info);
                    custormerServiceDialog.show();
                });
                //设置Q提问的点击事件,跳转到QQ聊天
                customerView.getQuestion().setOnClickListener(v -> {
                    // An empty QQ number falls back to the fixed number in the other branch.
                    if (!TextUtils.isEmpty(infos.get(position).getQq())) {
                        Utils.getInstance(getActivity()).joinQQTalk(infos.get(position).getQq());
                    } else {
                        Utils.getInstance(getActivity()).joinQQTalk("100000000");
                    }
                });
            }
            // Swaps the views on the adapter created in setCustomerViewPager, whose getCount stays
            // Integer.MAX_VALUE, and then notifies the pager of the change.
            myPagerAdapter.setViews(views);
            myPagerAdapter.notifyDataSetChanged();
            Log.e(TAG, "newPagerAdapter ");
            // 有数据时不再点击重新加载
            home_consultant_hsv_ll.setClickable(false);
            home_consultant_hsv_ll.setBackgroundResource(R.color.white);
        } else {
            Log.e(TAG, "客服列表暂无" + GsonUtils.toJson(infos));
            //设置了viewPager后需要drawable来提示用户网络异常或没有数据,点击重新刷数据刷新
            home_consultant_hsv_ll.setClickable(true);
            home_consultant_hsv_ll.setBackgroundResource(R.drawable.nonetwork);
        }

    }

    /**
     * Looping pager adapter whose view list can be swapped through setViews. destroyItem removes
     * nothing, because instantiateItem detaches and re-adds each view itself.
     */
    class MyPagerAdapter extends PagerAdapter {

        private List<View> views;

        public MyPagerAdapter(List<View> views) {
            this.views = views;
        }

        public void setViews(List<View> views) {
            this.views = views;
        }

        public List<View> getViews() {
            return views;
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        // 视图在instantiateItem中复用,这里不做销毁
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        //    实例化”位置”的项目(使在容器中的新视图)
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the position the same way as newPagerAdapter: position 1073741824 with three
            // views gives view 1.
            if (!views.isEmpty()) {

                //positon是无限自增长的，而我们的集合size是一定的，ViewPager内部机制也不允许直接使用-1解决
                int newPos = position % views.size();
                //在java中如果被除数为负数,那么其余数也为负数
                if (newPos < 0) {
                    newPos = views.size() + newPos;
                }

                //就是正常的取对象
                View newView = views.get(newPos);

                //视图被复用时可能已经添加在容器中,需要先移除
                ViewParent vp = newView.getParent();

                // With one or two views and one offscreen page on each side, two positions can map
                // to the same view; removing it first moves it to the position asked for last.
                if (vp != null) {
                    ViewGroup parent = (ViewGroup) vp;
                    parent.removeView(newView);
                }

                container.addView(newView);
                return newView;
            } else {
                // While no views are set, nothing is added to the container and null is returned
                // as the page key.
                return null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, ">>>>>>>>>>>>onDestroy: ");
        // Clears every pending message, so no advance or rebuild runs against the pager after
        // destruction; the banner's own playback is stopped separately.
        handler.removeCallbacksAndMessages(null);
        if (home_networkIndicatorView != null) {
            home_networkIndicatorView.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, ">>>>>>>>>>>>onResume: ");

    }

    /**
     * Moves the customer area left in an endless linear loop: translationX runs from 0 to minus
     * the given distance, then restarts at 0. The duration is 5 ms per unit, so 200 gives 1000 ms
     * per loop, and 0 returns before any animator is created.
     */
    private void startScroll(float tranlationY) {
        if (tranlationY == 0) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(home_consultant_hsv_ll, "translationX", 0f, -tranlationY);
        animator.setDuration((long) (5 * tranlationY));
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }

    /*
    * 首页获取轮播图的信息
    * */
    private void onHomeBannerList(List<EmployerAppHomeAd> employerAppHomeAds) {
        // Banner cache callback; each emission rebuilds the indicator.
        initHomeBannerAd(employerAppHomeAds);
    }

    private void onLocalCustomerList(List<CustormerServiceInfo> custormerServiceInfos) {
        Log.e(TAG, "LocalDataSourceManager 获取本地客服列表 ");
        // Customer cache callback, delivered on the main thread. It goes through updateCustomer so
        // the list is also kept for message 666.
        HomeFragment.this.updateCustomer(custormerServiceInfos);
    }

    /**
     * Joins BASE_URL and the relative path without adding a separator, so the path must carry any
     * slash it needs.
     */
    public String imagePath(String url) {
        return CompanyNetworkManager.BASE_URL + url;
    }

    /*
    * 获取商家喜欢的服务列表
    * */
    private void onUserLoaded(User user) {
        // Loads the liked services for the stored user's employer id. Success goes to
        // onEmployerLikeResult and failure to logEmployerLikeError.
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().getEmployerLikeServerList(user.getUserEmployer().getEmployerId()).subscribe(HomeFragment.this::onEmployerLikeResult, HomeFragment.this::logEmployerLikeError);
    }

    private void onCustomerRefreshClick(View view) {
        String dialogMsg = "获取客服...";
        // The loading dialog opened here is dismissed by both the success and the error handler,
        // and the completion handler does nothing. The fetched list is not applied to the pager in
        // this method.
        AnyscHttpLoading.showLoadingDialog(getActivity(), dialogMsg);

        RemoteDataSourceManager.getEmployerApiRemoteDataSource().GetCustormerServiceList()
                .subscribe(HomeFragment::saveCustomerList, HomeFragment::showCustomerListError, HomeFragment::noop);
    }

    /**
     * Dismisses the dialog first, then stores non-null data locally whatever the result code; null
     * data leaves storage as it was.
     */
    private static void saveCustomerList(ApiResult<List<CustormerServiceInfo>> listApiResult) {
        Log.e("GetCustormerServiceList", "data: " + GsonUtils.toJson(listApiResult));
        AnyscHttpLoading.dismissLoadingDialog();
        if (listApiResult.getData() != null) {
            LocalDataSourceManager.getOtherLocalDataSource().saveCustomerListObj(listApiResult.getData());
        }
    }

    private static void showCustomerListError(Throwable throwable) {
        Log.e("GetCustormerServiceList", "throwable: " + throwable);
        // The message text is compared exactly: only that one message is shown as it is, and any
        // other error gets a generic toast.
        if ("无网络,请检查网络".equals(throwable.getMessage())) {
            EmployerApplication.showToast(throwable.getMessage());
        } else {
            EmployerApplication.showToast("请求异常");
        }
        AnyscHttpLoading.dismissLoadingDialog();
    }
    private static void noop() {
    }

    /*
    * 根据个人对象更新数据
    * */
    private void onEmployerLikeResult(ApiResult<List<TalentServer>> listApiResult) {

        Log.e(TAG, "getEmployerLikeServerList-data: " + GsonUtils.toJson(listApiResult));
        // A null result or null data leaves the list and its height unchanged.
        if (listApiResult != null && listApiResult.getData() != null) {
            List<TalentServer> talentServers = listApiResult.getData();
            /*设置适配器*/
            homeListViewAdapter.setServerList(talentServers);
            homeListViewAdapter.notifyDataSetChanged();
            int height = 260;
            // Height is 260 scaled units per row: three services give get1080ScaleWidth(780), and
            // an empty list gives get1080ScaleWidth(0).
            home_like_lv.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(talentServers.size() * height);
        }
    }

    private void onVipClick(View view) {
        ActivityUtils.startActivity(getActivity(), VipActivity.class);
    }
    /**
     * Marks the grid as loaded, so the completion callback skips the defaults, then applies the
     * cached grid.
     */
    private void onIndexGridLoaded(List<IndexGrid> indexGrids){
        gridData = false;
        updataView(indexGrids);
    }

    /**
     * 获取状态栏高度
     *
     * @param context
     * @return
     */

    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            // Reads the dimen id by reflection: the field's value is the resource id, which the
            // context's resources turn into pixels. Any failure along the way is printed, and the
            // method returns 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return statusBarHeight;
    }

    /*
    * 根据传过来的indexGrids来修改首页的工具栏的信息
    * */
    public void updataView(List<IndexGrid> indexGrids) {
        /**
         * 在此处根据indexGrids来更新个条目中的控件的数据
         */
        this.listGrid = indexGrids;
        // The cached list must hold at least as many entries as home_gv_tv. Entry i gets icon i as
        // its fallback, which the grid shows when the entry's picture URL is empty.
        for (int i = 0; i < home_gv_tv.length; i++) {
            listGrid.get(i).setDefaultPic(home_gv_iv[i]);
        }
        // A new adapter is built because each adapter keeps the list reference it was created
        // with.
        homeGridViewAdapter = new HomeGridViewAdapter(getActivity(), listGrid);
        // The cached grid comes from initTitle, before initView; initView then shows listGrid.
        if (home_gridview != null) {
            home_gridview.setAdapter(homeGridViewAdapter);
        }

        // After the grid is applied, fetches the liked services for the stored user through
        // onUserLoaded.
        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj()
                .subscribe(this::onUserLoaded);
    }

    /*
    * 将发布需求的标题设置为所选的两级分类
    * */
    public void setTxt(SkillInfo skillInfo1, SkillInfo skillInfo2) {
        // Both levels are required; if either is missing, the title and the stored choices stay
        // unchanged.
        if (skillInfo1 == null || skillInfo2 == null) {
            return;
        }
        Log.e("setTxt", GsonUtils.toJson(skillInfo1));
        Log.e("setTxt", GsonUtils.toJson(skillInfo2));
        // The title shows both names joined by "|", so levels A and B give "A|B". The send
        // button's empty-title check reads this text.
        home_senddemand_title.setText(skillInfo1.getSkillsName() + "|" + skillInfo2.getSkillsName());
        item1 = skillInfo1;
        item2 = skillInfo2;
    }

    /*
    * 更新客服列表
    * */
    public void updateCustomer(List<CustormerServiceInfo> infos) {
        // Keeps the list for message 666 and rebuilds the pages from it right away.
        Log.e(TAG, "获取到了最新的客服列表" + GsonUtils.toJson(infos));
        custormerServiceInfos = infos;
        newRequestCustormerServiceList(custormerServiceInfos);
    }
}
