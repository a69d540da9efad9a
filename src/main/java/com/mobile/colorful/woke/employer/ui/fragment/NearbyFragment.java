/*
 * Shows a paged list of nearby talent services, with a search box in the title and a header strip
 * above the list. Sizes are given in 1080-pixel-wide design units and scaled through
 * PhoneScreenUtils. That helper is assigned in initTitle, and initRightView, initTitleCenterLayout
 * and onViewCreated all use it, so initTitle has to run before them. setPagingLoadPresenter
 * creates the presenter, which onViewCreated uses to load and style the list. Tapping a service
 * opens its detail activity, and a keyword search opens ServiceListActivity.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.widget.fragment.BaseTitlePagingLoadFragment;
import com.galnera.mobile.common.ui.widget.pagingload.BasePagingLoadView;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadPresenter;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.model.NearbyModel;
import com.mobile.colorful.woke.employer.ui.activity.EmployerServiceInfoActivity;
import com.mobile.colorful.woke.employer.ui.activity.PostDemandActivity;
import com.mobile.colorful.woke.employer.ui.activity.ServiceListActivity;
import com.mobile.colorful.woke.employer.ui.adapter.NearbyListAdapter;
import com.mobile.colorful.woke.employer.util.ActivityUtils;

/**
 * 雇主端附近列表
 */
public class NearbyFragment extends BaseTitlePagingLoadFragment<TalentServer> {

    private static final String TAG = NearbyFragment.class.getSimpleName();

    private PagingLoadPresenter<TalentServer> pagingLoadPresenter;
    private NearbyModel model;
    private PhoneScreenUtils phoneScreenUtils;
    private LinearLayout NearbyTitleLayout;
    private TextView NearbyTitleText;
    private TextView NearbyRefresh;
    private EditText search;
    private ImageView search_img;

    @Override
    public void initLeftView(TextView left) {
        super.initLeftView(left);
        // Hides the base class's left view.
        left.setVisibility(View.GONE);
    }

    @Override
    public String initRightView(TextView right) {
        // Turns the right view into a 46 by 45 icon with a 50-unit right margin. The cast assumes
        // its parent is a RelativeLayout.
        right.setBackgroundResource(R.mipmap.fujin_title_search);
        right.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(46);
        right.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(45);
        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) right.getLayoutParams();
        leftParams.rightMargin = phoneScreenUtils.get1080ScaleWidth(50);
        // Although the icon is a search image, a tap opens PostDemandActivity.
        right.setOnClickListener(v -> {
            ActivityUtils.startActivity(getActivity(), PostDemandActivity.class);
        });
        return null;
    }

    @Override
    public String initTitle(TextView title) {
        // phoneScreenUtils is assigned only here; returning null adds no title text.
        phoneScreenUtils = PhoneScreenUtils.getInstance(getActivity());
        return null;
    }

    @Override
    protected void initTitleCenterLayout(RelativeLayout role_title_center) {
        // The layout is inflated without a parent. The RelativeLayout.LayoutParams casts below
        // rely on the search box and icon sitting inside a RelativeLayout in that layout.
        View view = View.inflate(getActivity(), R.layout.view_nearysearch_layout, null);
        search = (EditText) view.findViewById(R.id.search);
        search_img = (ImageView) view.findViewById(R.id.search_img);
        search_img.setPadding(phoneScreenUtils.get1080ScaleWidth(30), phoneScreenUtils.get1080ScaleWidth(28), phoneScreenUtils.get1080ScaleWidth(30), phoneScreenUtils.get1080ScaleWidth(30));
        search.setTextSize(phoneScreenUtils.getTipsTextSize());
        RelativeLayout.LayoutParams centerTitleLeftParams = (RelativeLayout.LayoutParams) search.getLayoutParams();
        centerTitleLeftParams.width = phoneScreenUtils.get1080ScaleWidth(820);
        centerTitleLeftParams.height = phoneScreenUtils.get1080ScaleWidth(95);
        RelativeLayout.LayoutParams searchIMGParams = (RelativeLayout.LayoutParams) search_img.getLayoutParams();
        searchIMGParams.width = phoneScreenUtils.get1080ScaleWidth(93);
        searchIMGParams.height = phoneScreenUtils.get1080ScaleWidth(95);
        searchIMGParams.rightMargin = phoneScreenUtils.get1080ScaleWidth(130);
        role_title_center.addView(view);
        role_title_center.setVisibility(View.VISIBLE);
        // An empty box only shows a toast. Any other text, spaces included, is passed as the
        // keyword to ServiceListActivity.
        search_img.setOnClickListener(v -> {
            if (TextUtils.isEmpty(search.getText().toString())) {
                EmployerApplication.showToast("请输入需要搜索的关键字");
            } else {
                String key = search.getText().toString();
                ServiceListActivity.openServiceListActivity(getActivity(), key);
            }
        });

        search.setOnKeyListener((v, keyCode, event) -> {
            // Searches only when the Enter key is released, so one key press searches once rather
            // than on both down and up.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                Log.e("HomeFragment", "+++++++++++++++++++++++++++++++++++++++++++++++: " + search.getText().toString());
                if (TextUtils.isEmpty(search.getText().toString())) {
                    EmployerApplication.showToast("请输入需要搜索的关键字");
                } else {
                    String key = search.getText().toString();
                    ServiceListActivity.openServiceListActivity(getActivity(), key);
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still gets its
            // normal Enter handling.
            return false;
        });
    }

    /**
     * Left empty without calling super, so the base class's initView does not run for this
     * fragment.
     */
    @Override
    protected void initView(View view) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the first page, then removes the dividers, scrollbar and overscroll glow and pads
        // the list by 45 units on each side.
        pagingLoadPresenter.load();
        pagingLoadPresenter.getBasePagingLoadViewListView().setDivider(null);
        pagingLoadPresenter.getBasePagingLoadViewListView().setVerticalScrollBarEnabled(false);
        pagingLoadPresenter.getBasePagingLoadViewListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams pagingLoadPresenterParams = (RelativeLayout.LayoutParams) pagingLoadPresenter.getBasePagingLoadViewListView().getLayoutParams();
        pagingLoadPresenter.getBasePagingLoadViewListView().setPadding(phoneScreenUtils.get1080ScaleWidth(45), 0, phoneScreenUtils.get1080ScaleWidth(45), 0);
        pagingLoadPresenter.getBasePagingView().setBackgroundResource(R.color.white);

        // The header strip is inflated from fragment_nearby and placed in the base class's
        // below-top container, which is made visible. The refresh label stays hidden.
        View view1 = View.inflate(getActivity(), R.layout.fragment_nearby, null);
        NearbyTitleLayout = (LinearLayout) view1.findViewById(R.id.NearbyTitleLayout);
        NearbyTitleText = (TextView) view1.findViewById(R.id.NearbyTitleText);
        NearbyRefresh = (TextView) view1.findViewById(R.id.NearbyRefresh);
        NearbyTitleLayout.setPadding(0, phoneScreenUtils.get1080ScaleWidth(30), 0, phoneScreenUtils.get1080ScaleWidth(30));
        NearbyTitleText.setTextSize(phoneScreenUtils.getNormalTextSize());
        NearbyTitleText.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(231);
        NearbyTitleText.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(56);
        LinearLayout.LayoutParams sxParams = (LinearLayout.LayoutParams) NearbyTitleText.getLayoutParams();
        sxParams.leftMargin = phoneScreenUtils.get1080ScaleWidth(50);
        NearbyRefresh.setTextSize(phoneScreenUtils.getTipsTextSize());
        LinearLayout.LayoutParams scParams = (LinearLayout.LayoutParams) NearbyRefresh.getLayoutParams();
        scParams.rightMargin = phoneScreenUtils.get1080ScaleWidth(50);
        NearbyRefresh.setVisibility(View.GONE);
        getBelow_topview().setVisibility(View.VISIBLE);
        getBelow_topview().addView(view1);
    }

    @Override
    public PagingLoadPresenter<TalentServer> setPagingLoadPresenter() {
        // NearbyModel is built with the activity and supplies the data. The anonymous view
        // provides the adapter and the click handling.
        model = new NearbyModel(getActivity());
        pagingLoadPresenter = new PagingLoadPresenter<>(getActivity(), new BasePagingLoadView<TalentServer>(getActivity()) {
            @Override
            public BaseAdapter setArrayAdapter() {
                return new NearbyListAdapter(NearbyFragment.this.getActivity());
            }

            @Override
            public AdapterView.OnItemClickListener setOnItemClickListener() {
                return (parent, view, position, id) -> {
                    TalentServer nearbyServer = (TalentServer) parent.getAdapter().getItem(position);

                    // Opens the detail screen for the tapped service and passes "employer" as the
                    // last argument.
                    EmployerServiceInfoActivity.startSerInfoActivity(NearbyFragment.this.getActivity(), nearbyServer, EmployerServiceInfoActivity.class, "employer"
                    );
                };
            }
        }, model);
        return pagingLoadPresenter;
    }
}
