/*
 * Shows a searchable list of service providers inside a ServiceListFragment, with a five-tab bar
 * that drives sorting and filtering. SuperCreate reads a skill id or name from the launching
 * Intent, saves null for the three cached filter lists and calls initData. initData subscribes to
 * those lists and, on completion, falls back to built-in defaults or a remote address request.
 * initView installs the fragment and passes the skill on. Each tab click restyles the bar and
 * calls one of the fragment's loadData overloads. Tabs 2 and 3 first show a direction popup; tab 5
 * first shows a filter popup built from serLists, addressList and hotAddressList.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.ui.view.PopupWindowView;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.AddressInfo;
import com.mobile.colorful.woke.employer.entity.MixConditionInfo;
import com.mobile.colorful.woke.employer.entity.ScreeningData;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.fragment.ServiceListFragment;
import com.mobile.colorful.woke.employer.ui.view.SelectGridview;

import java.util.ArrayList;
import java.util.List;

public class ServiceListActivity extends BaseBackActivity {
    private static final String TAG = ServiceListActivity.class.getSimpleName();
    /**
     * Screen-scaling helper set in SuperCreate; initView and both popups size views through its
     * get1080ScaleWidth and text-size getters.
     */
    private PhoneScreenUtils phoneScreenUtils;
    private EditText search;
    private ImageView search_img;
    private LinearLayout service_list_tab_ll;
    private TextView service_list_tab1;
    private TextView service_list_tab2;
    private TextView service_list_tab3;
    private TextView service_list_tab4;
    private TextView service_list_tab5;
    /**
     * Every tab, the search icon and the filter popup's finish button reload the list through one
     * of this fragment's loadData overloads.
     */
    private ServiceListFragment serviceListFragment;
    /**
     * 0 means no id was passed; SuperCreate copies the extra only when it is nonzero.
     */
    private int skillsId = 0;
    private String skillsName;

    /**
     * Labels for the two provider-type options; createDefaultScreeningData turns each into a
     * ScreeningData, and the filter finish handler compares the chosen tab against these same
     * literals.
     */
    private String[] serStr = {"会员服务商", "普通服务商"};
    /**
     * Shared by all three cache subscriptions: a load callback sets it false for a non-empty list
     * and true for an empty list or an error, and the completion fallbacks act only while it is
     * true.
     */
    private boolean getLocal = true;
    /**
     * Last direction picked in the sort popup, true for the price_up row and false for price_down;
     * tabs 2 and 3 share it, and it decides which row is highlighted the next time the popup
     * opens.
     */
    private boolean priceTag = true;
    /**
     * Filled by initData's callbacks, by the default builder or by the remote results; the filter
     * popup reads them when it opens.
     */
    private List<ScreeningData> serLists;
    private List<AddressInfo> addressList;
    private List<AddressInfo> hotAddressList;
    /**
     * Object-typed copies that SelectGridview takes, rebuilt each time the filter popup opens.
     */
    private List<Object> serListObj;
    private List<Object> addressListObj;
    private List<Object> hotAddressListObj;
    /**
     * True while the nationwide option is on; it disables both address grids and makes the finish
     * handler discard address selections. As a field it keeps its value between popup openings.
     */
    private boolean selectCountry = false;

    /**
     * Starts this screen with a skill id; SuperCreate ignores an id of 0.
     */
    public static void openServiceListActivity(Activity activity, int skillsId) {
        Intent intent = new Intent(activity, ServiceListActivity.class);
        intent.putExtra("skillsId", skillsId);
        ActivityUtils.startActivity(activity, intent);
    }

    /**
     * Starts this screen with a skill name, which initView puts into the search box; the search
     * box's Enter key also reopens this screen this way with the typed text.
     */
    public static void openServiceListActivity(Activity activity, String skillsName) {
        Intent intent = new Intent(activity, ServiceListActivity.class);
        intent.putExtra("skillsName", skillsName);
        ActivityUtils.startActivity(activity, intent);
    }


    /**
     * Copies the id extra only when present and nonzero, and the name extra whenever present, so
     * both can be set. It then saves null for the screening, hot-address and address lists before
     * initData subscribes to those same three lists.
     */
    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        if (getIntent().hasExtra("skillsId") && getIntent().getIntExtra("skillsId", 0) != 0) {
            skillsId = getIntent().getIntExtra("skillsId", 0);
            Log.e("IndexGrid", "skillsId: " + getIntent().getIntExtra("skillsId", 0));
        }
        if (getIntent().hasExtra("skillsName")) {
            skillsName = getIntent().getStringExtra("skillsName");
            Log.e("IndexGrid", "skillsName: " + getIntent().getStringExtra("skillsName"));
        }
        LocalDataSourceManager.getOtherLocalDataSource().saveScreeningDataListObj(null);
        LocalDataSourceManager.getOtherLocalDataSource().saveHotAddressListObj(null);

        LocalDataSourceManager.getOtherLocalDataSource().saveAddressListObj(null);

        initData();
        phoneScreenUtils = PhoneScreenUtils.getInstance(this);
    }

    /**
     * The list body comes from activity_service_list, whose service_list_fl container later
     * receives the fragment.
     */
    @Override
    public View initContentView() {
        return View.inflate(this, R.layout.activity_service_list, null);
    }

    /**
     * No title text or right-view text; the title's center holds the search bar built in
     * initTitleCenterLayout.
     */
    @Override
    public String initTitle(TextView titleView) {
        return null;
    }

    @Override
    public String initRightView(TextView rightView) {
        return null;
    }

    /**
     * Inflates the search bar into the title center and sizes it in 1080-scale units: the box is
     * 820×95, and the icon is 93×95 with a 130 right margin. Tapping the icon searches within the
     * current fragment, while Enter opens a new ServiceListActivity with the text as its skill
     * name.
     */
    @Override
    public void initTitleCenterLayout(RelativeLayout centerLayout) {
        super.initTitleCenterLayout(centerLayout);
        View view = View.inflate(this, R.layout.view_nearysearch_layout, null);
        search = (EditText) view.findViewById(R.id.search);
        search_img = (ImageView) view.findViewById(R.id.search_img);
        search_img.setPadding(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(30), PhoneScreenUtils.getInstance(this).get1080ScaleWidth(28)
                , PhoneScreenUtils.getInstance(this).get1080ScaleWidth(30), PhoneScreenUtils.getInstance(this).get1080ScaleWidth(30));
        search.setTextSize(PhoneScreenUtils.getInstance(this).getTipsTextSize());
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) search.getLayoutParams();
        params3.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(820);
        params3.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(95);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) search_img.getLayoutParams();
        params2.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(93);
        params2.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(95);
        params2.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(130);
        centerLayout.addView(view);
        centerLayout.setVisibility(View.VISIBLE);

        // Empty text shows a toast and stops; otherwise the fragment receives the icon view
        // together with the keyword.
        search_img.setOnClickListener(v -> {
            if (TextUtils.isEmpty(search.getText().toString())) {
                EmployerApplication.showToast("请输入需要搜索的关键字");
                return;
            }
            String str = search.getText().toString();
            serviceListFragment.loadData(search_img, str);
        });
        search.setOnKeyListener((v, keyCode, event) -> {
            // Acts only on key release, so one Enter press opens one screen instead of firing for
            // both ACTION_DOWN and ACTION_UP. Returning false in every branch leaves the key
            // unconsumed.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                if (TextUtils.isEmpty(search.getText().toString())) {
                    EmployerApplication.showToast("请输入需要搜索的关键字");
                    return false;
                }
                openServiceListActivity(ServiceListActivity.this, search.getText().toString());
            }
            return false;
        });
    }


    /**
     * Finds and sizes the five tabs, puts the fragment into service_list_fl, passes it the skill
     * from the Intent, wires the tab clicks and marks tab 1 as selected.
     */
    @Override
    protected void initView() {
        service_list_tab_ll = (LinearLayout) findViewById(R.id.service_list_tab_ll);
        service_list_tab1 = (TextView) findViewById(R.id.service_list_tab1);
        service_list_tab2 = (TextView) findViewById(R.id.service_list_tab2);
        service_list_tab3 = (TextView) findViewById(R.id.service_list_tab3);
        service_list_tab4 = (TextView) findViewById(R.id.service_list_tab4);
        service_list_tab5 = (TextView) findViewById(R.id.service_list_tab5);

        //计算控件大小
        service_list_tab_ll.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(100);
        service_list_tab1.setTextSize(phoneScreenUtils.getSmallTextSize());
        service_list_tab2.setTextSize(phoneScreenUtils.getSmallTextSize());
        service_list_tab3.setTextSize(phoneScreenUtils.getSmallTextSize());
        service_list_tab4.setTextSize(phoneScreenUtils.getSmallTextSize());
        service_list_tab5.setTextSize(phoneScreenUtils.getSmallTextSize());

        serviceListFragment = new ServiceListFragment();
        if (serviceListFragment != null) {
            // commit schedules the replace instead of running it at once, while setSkills below is
            // called directly on the fragment object.
            getSupportFragmentManager().beginTransaction().replace(R.id.service_list_fl, serviceListFragment).commit();
        }

        // A name selects the "skillsName" mode and also fills the search box. If a nonzero id
        // arrived as well, the "skillsId" call below runs second.
        if (!TextUtils.isEmpty(skillsName)) {
            search.setText(skillsName);
            serviceListFragment.setSkills("skillsName", skillsId, skillsName);
        }

        if (skillsId != 0) {
            serviceListFragment.setSkills("skillsId", skillsId, skillsName);
        }

        initClick();

        //设置默认状态
        service_list_tab1.setSelected(true);
        service_list_tab1.setTextColor(getResources().getColor(R.color.red_text));
    }

    /**
     * Tabs 1 and 4 reload directly through textClick, tabs 2 and 3 open the direction popup, and
     * tab 5 opens the filter popup. Each first clears every tab so that only one stays
     * highlighted.
     */
    private void initClick() {
        service_list_tab1.setOnClickListener(v -> {
            textClick(service_list_tab1);
        });

        //根据销量排序
        service_list_tab2.setOnClickListener(v -> {
            textNormalColor();
            service_list_tab2.setSelected(true);
            service_list_tab2.setTextColor(getResources().getColor(R.color.red_text));
            initListPrice("tab2");
        });

        //根据价格排序
        service_list_tab3.setOnClickListener(v -> {
            textNormalColor();
            service_list_tab3.setSelected(true);
            service_list_tab3.setTextColor(getResources().getColor(R.color.red_text));
            initListPrice("tab3");
        });
        service_list_tab4.setOnClickListener(v -> {
            textClick(service_list_tab4);
        });
        //筛选
        service_list_tab5.setOnClickListener(v -> {
            textNormalColor();
            service_list_tab5.setSelected(true);
            service_list_tab5.setTextColor(getResources().getColor(R.color.red_text));
            initListScreen();
        });
    }

    /**
     * The fragment receives only the tab view, so it has to tell the tabs apart by which view it
     * gets.
     */
    private void textClick(TextView view) {
        textNormalColor();
        view.setSelected(true);
        view.setTextColor(getResources().getColor(R.color.red_text));
        serviceListFragment.loadData(view);
    }

    /**
     * Clears the selection and restores black text on all five tabs; every caller then marks a
     * single tab red.
     */
    private void textNormalColor() {
        service_list_tab1.setSelected(false);
        service_list_tab1.setTextColor(getResources().getColor(R.color.black_text));
        service_list_tab2.setSelected(false);
        service_list_tab2.setTextColor(getResources().getColor(R.color.black_text));
        service_list_tab3.setSelected(false);
        service_list_tab3.setTextColor(getResources().getColor(R.color.black_text));
        service_list_tab4.setSelected(false);
        service_list_tab4.setTextColor(getResources().getColor(R.color.black_text));
        service_list_tab5.setSelected(false);
        service_list_tab5.setTextColor(getResources().getColor(R.color.black_text));
    }

    /**
     * The same two-row popup serves tabs 2 and 3, and type changes only the labels and which tab
     * the fragment receives. Picking a row stores the direction in priceTag, closes the popup and
     * reloads, so the next popup, from either tab, highlights the row last chosen.
     */
    private void initListPrice(String type) {
        View view = View.inflate(this, R.layout.pop_serlist_price, null);
        // Anchored to tab 3 whichever tab opened it.
        PopupWindowView popWindow = new PopupWindowView(this, service_list_tab3, view);
        popWindow.showPop();
        TextView price_up = (TextView) view.findViewById(R.id.price_up);
        TextView price_down = (TextView) view.findViewById(R.id.price_down);

        //设置控件大小
        price_up.setTextSize(phoneScreenUtils.getSmallTextSize());
        price_down.setTextSize(phoneScreenUtils.getSmallTextSize());

        //初始化数据
        if (priceTag) {
            price_up.setTextColor(getResources().getColor(R.color.red_text));
            price_down.setTextColor(getResources().getColor(R.color.black_text));
        } else {
            price_up.setTextColor(getResources().getColor(R.color.black_text));
            price_down.setTextColor(getResources().getColor(R.color.red_text));
        }
        // A type other than "tab2" or "tab3" keeps the layout's labels, and the row clicks then
        // only set priceTag and dismiss.
        if (type.equals("tab2")) {
            price_up.setText("销量由高到低");
            price_down.setText("销量由低到高");
        } else if (type.equals("tab3")) {
            price_up.setText("价格由高到低");
            price_down.setText("价格由低到高");
        }
        price_up.setOnClickListener(v -> {
            priceTag = true;
            popWindow.dismiss();
            if (type.equals("tab2")) {
                serviceListFragment.loadData(service_list_tab2, priceTag);
            } else if (type.equals("tab3")) {
                serviceListFragment.loadData(service_list_tab3, priceTag);
            }
        });
        price_down.setOnClickListener(v -> {
            priceTag = false;
            popWindow.dismiss();
            if (type.equals("tab2")) {
                serviceListFragment.loadData(service_list_tab2, priceTag);
            } else if (type.equals("tab3")) {
                serviceListFragment.loadData(service_list_tab3, priceTag);
            }
        });
    }

    /**
     * Each subscription stores a non-empty list through its load callback, sets getLocal on error,
     * and runs a fallback on completion. The fallbacks build default screening data or request
     * both address lists remotely. Because getLocal is shared, each fallback sees whatever value
     * the callbacks before it left.
     */
    private void initData() {
        LocalDataSourceManager.getOtherLocalDataSource().getScreeningDataListObj()
                .subscribe(this::onScreeningDataLoaded, this::onScreeningDataError, this::createDefaultScreeningData);

        LocalDataSourceManager.getOtherLocalDataSource().getAddressListObj()
                .subscribe(this::onAddressListLoaded, this::onAddressListError, this::loadRemoteAddressList);

        LocalDataSourceManager.getOtherLocalDataSource().getHotAddressListObj()
                .subscribe(this::onHotAddressListLoaded, this::onHotAddressListError, this::loadRemoteHotAddressList);
    }

    /**
     * Calls initData again, then builds the popup from the fields as they stand when initData
     * returns. The popup opens only when addressList has entries; otherwise a toast is shown.
     */
    private void initListScreen() {
        initData();
        serListObj = new ArrayList<>();
        addressListObj = new ArrayList<>();
        hotAddressListObj = new ArrayList<>();
        if (!addressList.isEmpty()) {
            // Each element goes into an Object list in the form SelectGridview takes; the elements
            // themselves are not copied.
            for (ScreeningData data : serLists) {
                serListObj.add(data);
            }
            for (AddressInfo data : addressList) {
                addressListObj.add(data);
            }
            for (AddressInfo data : hotAddressList) {
                hotAddressListObj.add(data);
            }

            View view = View.inflate(this, R.layout.pop_serlist_screen, null);
            PopupWindowView popWindow = new PopupWindowView(this, service_list_tab5, view);
            // Fills the space from the bottom of tab 5 to the bottom of the screen: for example, a
            // 1920-pixel screen with a location y of 250 and a 100-pixel tab gives 1920 − (250 +
            // 100) = 1570.
            popWindow.setHeight(phoneScreenUtils.getHeightPixels() - (popWindow.getLocation()[1] + service_list_tab5.getHeight()));
            popWindow.showPop();

            LinearLayout pop_screen_ll = (LinearLayout) view.findViewById(R.id.pop_screen_ll);
            LinearLayout pop_screen_ll_1 = (LinearLayout) view.findViewById(R.id.pop_screen_ll_1);
            TextView pop_screen_type = (TextView) view.findViewById(R.id.pop_screen_type);
            Button pop_screen_finish_bt = (Button) view.findViewById(R.id.pop_screen_finish_bt);
            LinearLayout pop_add_gv = (LinearLayout) view.findViewById(R.id.pop_add_gv);
            //地区热点
            RelativeLayout pop_screen_area_rl = (RelativeLayout) view.findViewById(R.id.pop_screen_area_rl);
            TextView pop_screen_area = (TextView) view.findViewById(R.id.pop_screen_area);
            ImageView pop_screen_area_img = (ImageView) view.findViewById(R.id.pop_screen_area_img);
            LinearLayout pop_area_add_gv = (LinearLayout) view.findViewById(R.id.pop_area_add_gv);
            //热门城市
            RelativeLayout pop_hot_address_rl = (RelativeLayout) view.findViewById(R.id.pop_hot_address_rl);
            TextView pop_hot_address = (TextView) view.findViewById(R.id.pop_hot_address);
            ImageView pop_hot_address_img = (ImageView) view.findViewById(R.id.pop_hot_address_img);
            LinearLayout pop_hot_add_gv = (LinearLayout) view.findViewById(R.id.pop_hot_add_gv);
            //省
            RelativeLayout pop_sheng_rl = (RelativeLayout) view.findViewById(R.id.pop_sheng_rl);
            TextView pop_sheng = (TextView) view.findViewById(R.id.pop_sheng);
            ImageView pop_sheng_img = (ImageView) view.findViewById(R.id.pop_sheng_img);
            LinearLayout pop_sheng_add_gv = (LinearLayout) view.findViewById(R.id.pop_sheng_add_gv);

            //设置控件大小
            pop_screen_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(50), phoneScreenUtils.get1080ScaleWidth(35), phoneScreenUtils.get1080ScaleWidth(50), phoneScreenUtils.get1080ScaleWidth(35));
            LinearLayout.LayoutParams params_pop_screen_ll_1 = (LinearLayout.LayoutParams) pop_screen_ll_1.getLayoutParams();
            params_pop_screen_ll_1.bottomMargin = phoneScreenUtils.get1080ScaleWidth(35);

            pop_screen_type.setTextSize(phoneScreenUtils.getNormalTextSize());

            pop_screen_finish_bt.setTextSize(phoneScreenUtils.getTipsTextSize());
            pop_screen_finish_bt.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(150);
            pop_screen_finish_bt.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(70);
            //地区热点
            LinearLayout.LayoutParams params_pop_hot_address_rl = (LinearLayout.LayoutParams) pop_hot_address_rl.getLayoutParams();
            params_pop_hot_address_rl.bottomMargin = phoneScreenUtils.get1080ScaleWidth(35);

            pop_screen_area.setTextSize(phoneScreenUtils.getNormalTextSize());
            pop_screen_area_img.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(33);
            pop_screen_area_img.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(24);

            LinearLayout.LayoutParams params_pop_screen_area_rl_bottom = (LinearLayout.LayoutParams) pop_screen_area_rl.getLayoutParams();
            params_pop_screen_area_rl_bottom.bottomMargin = phoneScreenUtils.get1080ScaleWidth(35);

            pop_hot_address.setTextSize(phoneScreenUtils.getNormalTextSize());
            pop_hot_address_img.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(33);
            pop_hot_address_img.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(24);

            LinearLayout.LayoutParams params_pop_sheng_rl = (LinearLayout.LayoutParams) pop_sheng_rl.getLayoutParams();
            params_pop_sheng_rl.bottomMargin = phoneScreenUtils.get1080ScaleWidth(35);

            pop_sheng.setTextSize(phoneScreenUtils.getNormalTextSize());
            pop_sheng_img.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(33);
            pop_sheng_img.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(24);

            // Single-choice grid for provider type, one row 145 scaled units tall.
            SelectGridview serSelectGridview = new SelectGridview(this, serListObj, "单选", ScreeningData.class.getSimpleName());
            serSelectGridview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, phoneScreenUtils.get1080ScaleWidth(145)));
            serSelectGridview.setGVAdapter();
            pop_add_gv.addView(serSelectGridview);

            // The nationwide toggle is built in code at 220×110 scaled units with a 35-unit bottom
            // margin, and starts unselected in style.
            TextView area_china = new TextView(this);
            LinearLayout.LayoutParams params_china = new LinearLayout.LayoutParams(phoneScreenUtils.get1080ScaleWidth(220), phoneScreenUtils.get1080ScaleWidth(110));
            area_china.setTextSize(phoneScreenUtils.getSmallTextSize());
            area_china.setTextColor(getResources().getColor(R.color.black));
            params_china.setMargins(phoneScreenUtils.get1080ScaleWidth(0), phoneScreenUtils.get1080ScaleWidth(0), phoneScreenUtils.get1080ScaleWidth(0), phoneScreenUtils.get1080ScaleWidth(35));
            area_china.setText("全国");
            area_china.setBackgroundResource(R.drawable.button_white_selector);
            area_china.setLayoutParams(params_china);
            area_china.setGravity(Gravity.CENTER);
            pop_area_add_gv.addView(area_china);

            SelectGridview hotAddressSelectGridview = new SelectGridview(this, hotAddressListObj, "多选", AddressInfo.class.getSimpleName());
            // Rows of three, so the row count is size/3 rounded up, each row 180 scaled units
            // tall: 7 hot cities give 7/3 = 2 plus 1 for the remainder, so 3 rows; 6 give exactly
            // 2; 0 gives zero height.
            int number = hotAddressList.size() % 3 == 0 ? (hotAddressList.size() / 3) : (hotAddressList.size() / 3 + 1);
            hotAddressSelectGridview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, number * phoneScreenUtils.get1080ScaleWidth(180)));
            hotAddressSelectGridview.setGVAdapter();
            pop_hot_add_gv.addView(hotAddressSelectGridview);

            // Same row arithmetic as the hot-city grid, applied to the full address list.
            SelectGridview addsSelectGridview = new SelectGridview(this, addressListObj, "多选", AddressInfo.class.getSimpleName());
            int number2 = addressList.size() % 3 == 0 ? (addressList.size() / 3) : (addressList.size() / 3 + 1);
            addsSelectGridview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, number2 * phoneScreenUtils.get1080ScaleWidth(180)));
            addsSelectGridview.setGVAdapter();
            pop_sheng_add_gv.addView(addsSelectGridview);
            // Restores the nationwide state kept from earlier openings: while it is on, both
            // address grids are disabled and drawn in the disabled style.
            if (selectCountry) {
                area_china.setTextColor(getResources().getColor(R.color.white));
                area_china.setBackgroundResource(R.drawable.button_selector);
                hotAddressSelectGridview.setEnabled(false);
                addsSelectGridview.setEnabled(false);
                hotAddressSelectGridview.setItemTextSelectorStyle(R.drawable.button_disable, R.drawable.button_disable, R.color.black_text, R.color.black_text);
                addsSelectGridview.setItemTextSelectorStyle(R.drawable.button_disable, R.drawable.button_disable, R.color.black_text, R.color.black_text);
            } else {
                area_china.setTextColor(getResources().getColor(R.color.black));
                area_china.setBackgroundResource(R.drawable.button_white_selector);
                hotAddressSelectGridview.setEnabled(true);
                addsSelectGridview.setEnabled(true);
                hotAddressSelectGridview.setItemTextSelectorStyle(R.drawable.button_selector, R.drawable.button_white_selector, R.color.white, R.color.black);
                addsSelectGridview.setItemTextSelectorStyle(R.drawable.button_selector, R.drawable.button_white_selector, R.color.white, R.color.black);
            }
            // Flips selectCountry and swaps the toggle's colors, the grids' enabled state and
            // their item style in step, mirroring the restore above.
            area_china.setOnClickListener(v -> {
                if (selectCountry) {
                    selectCountry = false;
                    area_china.setTextColor(getResources().getColor(R.color.black));
                    area_china.setBackgroundResource(R.drawable.button_white_selector);
                    hotAddressSelectGridview.setEnabled(true);
                    addsSelectGridview.setEnabled(true);
                    hotAddressSelectGridview.setItemTextSelectorStyle(R.drawable.button_selector, R.drawable.button_white_selector, R.color.white, R.color.black);
                    addsSelectGridview.setItemTextSelectorStyle(R.drawable.button_selector, R.drawable.button_white_selector, R.color.white, R.color.black);
                } else {
                    selectCountry = true;
                    area_china.setTextColor(getResources().getColor(R.color.white));
                    area_china.setBackgroundResource(R.drawable.button_selector);
                    hotAddressSelectGridview.setEnabled(false);
                    addsSelectGridview.setEnabled(false);
                    hotAddressSelectGridview.setItemTextSelectorStyle(R.drawable.button_disable, R.drawable.button_disable, R.color.black_text, R.color.black_text);
                    addsSelectGridview.setItemTextSelectorStyle(R.drawable.button_disable, R.drawable.button_disable, R.color.black_text, R.color.black_text);
                }
            });
            // Collects all three grids' items, saves them back to the local cache, builds a
            // MixConditionInfo and reloads the list through tab 5.
            pop_screen_finish_bt.setOnClickListener(v -> {
                // Starts from the grid's single selection, then takes the last item in getSelects
                // whose click is 1; if none is clicked, getSelect's result stands.
                ScreeningData data = (ScreeningData) serSelectGridview.getSelect();
                List<Object> sers = serSelectGridview.getSelects();
                // This local list shadows the field; the field changes only when initData's
                // callbacks deliver the saved list.
                List<ScreeningData> serLists = new ArrayList<>();
                for (int i = 0; i < sers.size(); i++) {
                    serLists.add((ScreeningData) sers.get(i));
                    if (serLists.get(i).getClick() == 1) {
                        data = serLists.get(i);
                    }
                }
                List<Object> _hotAddresss = hotAddressSelectGridview.getSelects();
                List<AddressInfo> hotAddressInfoList = new ArrayList<>();
                // Gathers ids of clicked items from the hot grid first and then from the full
                // grid, without merging an id that appears in both.
                List<Integer> areaIds = new ArrayList<>();
                for (int i = 0; i < _hotAddresss.size(); i++) {
                    AddressInfo addressInfo = (AddressInfo) _hotAddresss.get(i);
                    hotAddressInfoList.add(addressInfo);
                    if (addressInfo.getClick() == 1) {
                        areaIds.add(addressInfo.getAddressId());
                    }
                }
                List<Object> _addresss = addsSelectGridview.getSelects();
                List<AddressInfo> addressInfoList = new ArrayList<>();
                for (int i = 0; i < _addresss.size(); i++) {
                    AddressInfo addressInfo = (AddressInfo) _addresss.get(i);
                    addressInfoList.add(addressInfo);
                    if (addressInfo.getClick() == 1) {
                        areaIds.add(addressInfo.getAddressId());
                    }
                }
                // VIP is set true only when the first label is chosen with click 1. The second
                // label sets false whatever its click value, and with no chosen item the info
                // keeps its default.
                MixConditionInfo mixConditionInfo = new MixConditionInfo();
                if (data != null) {
                    if (data.getTab().equals("会员服务商") && data.getClick() == 1) {
                        mixConditionInfo.setVip(true);
                    } else if (data.getTab().equals("普通服务商")) {
                        mixConditionInfo.setVip(false);
                    }
                }
                LocalDataSourceManager.getOtherLocalDataSource().saveScreeningDataListObj(serLists);

                // When not nationwide, both address lists are saved with their click state and the
                // ids are sent. When nationwide, both are saved as null and no id list is set.
                // Either way initData runs again to reload the fields.
                if (!selectCountry) {
                    LocalDataSourceManager.getOtherLocalDataSource().saveHotAddressListObj(hotAddressInfoList);
                    LocalDataSourceManager.getOtherLocalDataSource().saveAddressListObj(addressInfoList);
                    initData();
                    mixConditionInfo.setAddressIdList(areaIds);
                } else {
                    LocalDataSourceManager.getOtherLocalDataSource().saveHotAddressListObj(null);
                    LocalDataSourceManager.getOtherLocalDataSource().saveAddressListObj(null);
                    initData();
                }
                // Reloads with the tab 5 view and the built conditions, then closes the popup.
                serviceListFragment.loadData(service_list_tab5, mixConditionInfo);
                popWindow.dismiss();
            });
        } else {
            EmployerApplication.showToast("筛选信息获取失败");
        }

    }

    /**
     * Keeps the list even when it is empty; an empty list leaves getLocal true so the completion
     * fallback builds defaults.
     */
    void onScreeningDataLoaded(List<ScreeningData> dataList) {
        getLocal = false;
        if (dataList.isEmpty()) {
            getLocal = true;
        }
        serLists = dataList;
    }

    /**
     * Under the Rx contract no completion follows an error, so this flag only affects a fallback
     * that runs later from another subscription.
     */
    void onScreeningDataError(Throwable throwable) {
        getLocal = true;
    }

    /**
     * Runs on completion, and only while getLocal is true: it builds one unclicked ScreeningData
     * per serStr label, two in all, then stores and caches them.
     */
    void createDefaultScreeningData() {
        if (getLocal) {
            getLocal = true;
            serLists = new ArrayList<>();
            for (int i = 0; i < serStr.length; i++) {
                ScreeningData data = new ScreeningData();
                data.setTab(serStr[i]);
                data.setClick(0);
                serLists.add(data);
            }
            LocalDataSourceManager.getOtherLocalDataSource().saveScreeningDataListObj(serLists);
        }

    }

    /**
     * Same rule as the screening list: an empty list keeps getLocal true so loadRemoteAddressList
     * will fetch.
     */
    void onAddressListLoaded(List<AddressInfo> dataList) {
        getLocal = false;
        if (dataList.isEmpty()) {
            getLocal = true;
        }
        addressList = dataList;
    }

    void onAddressListError(Throwable throwable) {
        getLocal = true;
    }


    /**
     * Requests the full address list with arguments 0 and null; a failure only prints its stack
     * trace and leaves addressList unchanged.
     */
    void loadRemoteAddressList() {
        if (getLocal) {
            getLocal = true;
            RemoteDataSourceManager.getEmployerApiRemoteDataSource().getAddressInfo((Integer) 0, (Integer) null)
                    .subscribe(this::onRemoteAddressResult, throwable -> throwable.printStackTrace());
        }
    }

    /**
     * A result of 0 counts as success: every entry's click is reset to 0, then the list is stored
     * and cached. Any other code leaves addressList as it was.
     */
    void onRemoteAddressResult(ApiResult<List<AddressInfo>> data) {
        if (data.getResult() == 0) {
            for (AddressInfo addressInfo : data.getData()) {
                addressInfo.setClick(0);
            }
            addressList = data.getData();
            LocalDataSourceManager.getOtherLocalDataSource().saveAddressListObj(data.getData());
        }
    }

    /**
     * Same rule as the other load callbacks, applied to the hot-address list.
     */
    void onHotAddressListLoaded(List<AddressInfo> dataList) {
        getLocal = false;
        if (dataList.isEmpty()) {
            getLocal = true;
        }
        hotAddressList = dataList;
    }

    void onHotAddressListError(Throwable throwable) {
        getLocal = true;
    }

    /**
     * Requests the hot-address list with arguments null and 1; a failure only prints its stack
     * trace.
     */
    void loadRemoteHotAddressList() {
        if (getLocal) {
            getLocal = true;
            RemoteDataSourceManager.getEmployerApiRemoteDataSource().getAddressInfo((Integer) null, (Integer) 1)
                    .subscribe(this::onRemoteHotAddressResult, throwable -> throwable.printStackTrace());
        }
    }

    /**
     * On result 0, resets each entry's click to 0, then stores and caches the hot list; any other
     * code changes nothing.
     */
    void onRemoteHotAddressResult(ApiResult<List<AddressInfo>> data) {
        if (data.getResult() == 0) {
            for (AddressInfo addressInfo : data.getData()) {
                addressInfo.setClick(0);
            }
            hotAddressList = data.getData();
            LocalDataSourceManager.getOtherLocalDataSource().saveHotAddressListObj(data.getData());
        }
    }

}
