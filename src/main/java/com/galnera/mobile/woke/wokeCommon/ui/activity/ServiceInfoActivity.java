/*
 * Shows a service detail screen with a two-page tab pager, a bottom action bar and a bouncing red
 * packet icon, and leaves the page content and the shop and consult actions to subclasses.
 * startSerInfoActivity puts a type and a TalentServer into the intent. initData reads them,
 * creates the TabLayout and asks the subclass for the pages through one of the setListFragment
 * overloads. initView then binds the pager to those pages, sizes the bottom bar and icon, and
 * shows or hides them by type. The handler loop that animates the icon runs only between onResume
 * and onPause.
 */
package com.galnera.mobile.woke.wokeCommon.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.R;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.galnera.mobile.woke.wokeCommon.ui.fragment.AppraiseFragment;
import com.galnera.mobile.woke.wokeCommon.ui.fragment.InfoFragment;
import com.galnera.mobile.woke.wokeCommon.ui.fragment.ServiceFragment;
import com.galnera.mobile.woke.wokeCommon.utils.AnimUtils;

import java.util.List;

public abstract class ServiceInfoActivity extends BaseBackActivity {

    public static final String TAG = ServiceInfoActivity.class.getSimpleName();
    public PhoneScreenUtils phoneScreenUtils;
    private Button employer_collect,employer_shop,employer_consult,service_submit_bt;
    private LinearLayout employer_bottom_left_ll,employer_bottom_ll;
    private View view;
    private TabLayout tablayout;
    private ViewPager viewpager;
    private ImageView serinfo_redbag;
    /**
     * Pages returned by the subclass in initData; the adapter reads its size and items straight
     * from this list.
     */
    private List<Fragment> fragmentList;
    /**
     * Tab labels indexed by page position, so it needs an entry for every page in fragmentList.
     */
    private String[] title;
    private AppraiseFragment appraiseFragment;
    private ServiceFragment serviceFragment;
    private InfoFragment infoFragment;
    /**
     * Read from the "type" extra and compared in initData, initView and initClickListener, so it
     * must be non-null; only "talent" and "employer" set up titles and pages.
     */
    private String type;
    /**
     * Filled only when the intent carries a "talentServer" extra; talentId copies its id and
     * otherwise keeps its previous value, 0 on first use.
     */
    public TalentServer talentServer;
    public int talentId;

    @Override
    public View initContentView() {
        // Kept in a field because initView sizes every widget through it.
        phoneScreenUtils = PhoneScreenUtils.getInstance(this);
        // The inflated root is kept so initView can look up its children from it.
        view=View.inflate(this, R.layout.activity_service_info,null);
        return view;
    }

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        // initView and initTitleCenterLayout read tablayout, title, type and fragmentList, all of
        // which are set here.
        initData();
        // After a recreation the pager shows the service page the fragment manager restored, not
        // the new one: it takes the new tab strip.
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof ServiceFragment) {
                ((ServiceFragment) page).tabLayout = tablayout;
            }
        }
    }

    @Override
    public String initTitle(TextView titleText) {
        // No text title; the centre of the title bar holds the tab strip added in
        // initTitleCenterLayout.
        return null;
    }

    @Override
    public String initRightView(TextView rightText) {
        return null;
    }

    // Bounces the red packet icon every 2 seconds while the activity is resumed
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Each message starts one up-down bounce and schedules the next one 2000 ms later,
                // so the loop keeps itself going until onPause removes the pending message.
                case 1000:
                    AnimUtils.getInstance().animUpDown(serinfo_redbag,1.0f).start();
                    handler.sendEmptyMessageDelayed(1000,2000);
                    break;
            }
        }
    };
    @Override
    public void initView() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter reads fragmentList and title, so both must already be set by initData.
        viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),title));
        tablayout.setTabMode(tablayout.MODE_FIXED);
        // setupWithViewPager builds one tab per page from the adapter's getPageTitle, which is why
        // it comes after setAdapter.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        tablayout.setTabTextColors(getResources().getColor(R.color.white_80),getResources().getColor(R.color.white));
        employer_bottom_ll = (LinearLayout) view.findViewById(R.id.employer_bottom_ll);
        employer_bottom_left_ll = (LinearLayout) view.findViewById(R.id.employer_bottom_left_ll);
        employer_consult = (Button) view.findViewById(R.id.employer_consult);
        employer_shop = (Button) view.findViewById(R.id.employer_shop);
        employer_collect = (Button) view.findViewById(R.id.employer_collect);
        service_submit_bt = (Button) view.findViewById(R.id.service_submit_bt);
        serinfo_redbag = (ImageView) view.findViewById(R.id.serinfo_redbag);

        // Each size below is a design value that phoneScreenUtils.get1080ScaleWidth converts
        // before it is applied.
        employer_bottom_ll.getLayoutParams().height=phoneScreenUtils.get1080ScaleWidth(155);
        employer_bottom_left_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(0),phoneScreenUtils.get1080ScaleWidth(25),phoneScreenUtils.get1080ScaleWidth(0),phoneScreenUtils.get1080ScaleWidth(25));
        service_submit_bt.getLayoutParams().width=phoneScreenUtils.get1080ScaleWidth(390);

        Drawable consult = getResources().getDrawable(R.drawable.employer_consult);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set first; without
        // them the icon would not get the chosen 53 by 48 design size.
        consult.setBounds(0,0,phoneScreenUtils.get1080ScaleWidth(53),phoneScreenUtils.get1080ScaleWidth(48));
        employer_consult.setCompoundDrawables(null,consult,null,null);
        employer_consult.setCompoundDrawablePadding(phoneScreenUtils.get1080ScaleWidth(0));
        employer_consult.setTextSize(phoneScreenUtils.getSmallTextSize());


        Drawable shop = getResources().getDrawable(R.drawable.employer_shop);
        shop.setBounds(0,0,phoneScreenUtils.get1080ScaleWidth(53),phoneScreenUtils.get1080ScaleWidth(48));
        employer_shop.setCompoundDrawables(null,shop,null,null);
        employer_shop.setCompoundDrawablePadding(phoneScreenUtils.get1080ScaleWidth(0));
        employer_shop.setTextSize(phoneScreenUtils.getSmallTextSize());


        Drawable collect = getResources().getDrawable(R.drawable.employer_collect);
        collect.setBounds(0,0,phoneScreenUtils.get1080ScaleWidth(53),phoneScreenUtils.get1080ScaleWidth(48));
        employer_collect.setCompoundDrawables(null,collect,null,null);
        employer_collect.setCompoundDrawablePadding(phoneScreenUtils.get1080ScaleWidth(0));
        employer_collect.setTextSize(phoneScreenUtils.getSmallTextSize());

        service_submit_bt.setTextSize(phoneScreenUtils.getSmallTextSize());

        // The icon's params are changed in place, and the cast holds only while the icon's parent
        // is a RelativeLayout.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) serinfo_redbag.getLayoutParams();
        param.width=phoneScreenUtils.get1080ScaleWidth(159);
        param.height=phoneScreenUtils.get1080ScaleWidth(156);
        param.bottomMargin=phoneScreenUtils.get1080ScaleWidth(300);
        param.rightMargin=phoneScreenUtils.get1080ScaleWidth(75);

        // A talent sees neither the bottom action bar nor the red packet, while an employer sees
        // both; any other type leaves their layout visibility as it is.
        if(type.equals("talent")){
            employer_bottom_ll.setVisibility(View.GONE);
            serinfo_redbag.setVisibility(View.GONE);
        }else  if(type.equals("employer")){
            employer_bottom_ll.setVisibility(View.VISIBLE);
            serinfo_redbag.setVisibility(View.VISIBLE);
        }

        initClickListener();
    }

    @Override
    public void initTitleCenterLayout(RelativeLayout layout) {
        super.initTitleCenterLayout(layout);
        // The tab strip created in initData becomes the title bar's centre view, so tablayout must
        // already exist when this runs.
        layout.addView(tablayout);
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Serves pages straight from the outer fragmentList and labels from the outer title array.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<String> titles;
        public List<Fragment> list;

        public ViewPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentStatePagerAdapter calls this only for positions without a restored page,
            // which is why SuperCreate re-links the restored ServiceFragment.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes title by page position; with the two labels set in initData, positions 0 and
            // 1 are valid.
            return title[position];
        }
    }

    private void initClickListener(){

        // The submit button gets a listener only for the talent type; for the other types a tap
        // does nothing here.
        if(type.equals("talent")){
            service_submit_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtils.startActivity(ServiceInfoActivity.this, OrderConfirmActivity.class);
                }
            });
        }

        // Shop and consult taps are handed to the subclass through openShop and contactConsult.
        employer_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openShop();
            }
        });

        employer_consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                contactConsult();
            }
        });
    }


    private void initData(){
        tablayout = new TabLayout(this);
        if (getIntent()!=null){
            // type must come from the intent, because the equals calls below need a non-null
            // value.
            type = getIntent().getStringExtra("type");
        }

        if(getIntent() != null && getIntent().hasExtra("talentServer")){
            talentServer = (TalentServer) getIntent().getSerializableExtra("talentServer");
            talentId = talentServer.getTalentId();
        }

        // Both types get the same two tabs, 服务 and 评价; the overload is chosen by whether a
        // TalentServer was passed, so a subclass can build pages without one.
        if(type.equals("talent")){
            title = new String[]{"服务","评价"};
            if(talentServer != null){
                fragmentList = setListFragment(type,tablayout,talentServer);
            }else {
                fragmentList = setListFragment(type,tablayout);
            }
        }else if(type.equals("employer")){
             title = new String[]{"服务","评价"};
            if(talentServer != null){
                fragmentList = setListFragment(type,tablayout,talentServer);
            }else {
                fragmentList = setListFragment(type,tablayout);
            }
        }
    }

    /**
     * Returns the pages in tab order; getPageTitle indexes the two titles by position, so the list
     * may hold at most two pages.
     */
    public abstract List<Fragment> setListFragment(String type, TabLayout tablayout, TalentServer talentServer);

    public abstract List<Fragment> setListFragment(String type, TabLayout tablayout);

    public abstract void openShop();

    public abstract void contactConsult();

    /**
     * Give subclasses the collect and submit buttons found in initView; both are null before it
     * runs.
     */
    public Button getEmployer_collect() {
        return employer_collect;
    }

    public Button getService_submit_bt() {
        return service_submit_bt;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the bounce loop 2 seconds after each resume.
        handler.sendEmptyMessageDelayed(1000,2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the pending bounce so the loop stops while paused, and a later onResume does not
        // start a second loop beside it.
        handler.removeMessages(1000);
    }

    /**
     * o must be a concrete subclass of this activity, and context must be an Activity or the cast
     * throws ClassCastException; the two extras are what initData reads back.
     */
    public static void startSerInfoActivity(Context context, TalentServer talentServer, Class<?> o, String type){
        Intent intent = new Intent(context, o);
        intent.putExtra("type",type);
        intent.putExtra("talentServer",talentServer);
        ActivityUtils.startActivity((Activity) context, intent);
    }

    public ImageView getSerinfo_redbag() {
        return serinfo_redbag;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reruns initData, which reads type, talentServer and the pages from getIntent() and
        // creates a new TabLayout.
        initData();
    }
}
