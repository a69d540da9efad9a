/*
 * Shows a skill category browser: a search bar in the title, a list of top-level categories, and a
 * fragment with the selected category's sub-skills. Loading is a chain of remote calls. The
 * top-level list fills the list view. Then the first category's id is requested with second
 * argument 1 and then 0, and both results build an AllClassFragment that is put into the
 * add_class_fl container. After that first fragment is in place, row clicks run the same two-step
 * chain for the clicked row. Every request is held in one CompositeSubscription, which onDestroy
 * releases.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.view.BaseNetView;
import com.galnera.mobile.common.ui.view.BaseNetViewUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.SkillInfo;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.adapter.AllClassLVAdapter;
import com.mobile.colorful.woke.employer.ui.fragment.AllClassFragment;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class AllClassActivity extends BaseBackActivity {
    private ListView all_class_list;
    private List<String> datas;
    private AllClassLVAdapter adapter;
    private TextView all_class_hot_tv;
    private BaseNetView baseNetView;
    private PhoneScreenUtils phoneScreenUtils;
    private EditText search;
    private ImageView search_img;
    /**
     * Each completed chain builds a new instance that replaces the one in add_class_fl.
     */
    private AllClassFragment fragment;
    /**
     * The row whose sub-skills are loading; onItemClick writes it and onSkillDetailsLoaded reads
     * its id.
     */
    private SkillInfo skillInfo;
    // The category requests; released at destroy, so no late answer reaches a closed screen.
    private final CompositeSubscription subscriptions = new CompositeSubscription();


    @Override
    public String initTitle(TextView titleCenterTv) {
        return null;
    }

    @Override
    public View initContentView() {
        // initView reads this helper, so it relies on initContentView having run first.
        phoneScreenUtils=PhoneScreenUtils.getInstance(this);
        return View.inflate(this,R.layout.activity_all_class,null);
    }

    @Override
    public String initRightView(TextView titleRightTv) {
        return null;

    }



    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        all_class_list = (ListView) findViewById(R.id.all_class_list);
        all_class_hot_tv = (TextView) findViewById(R.id.all_class_hot_tv);
        LinearLayout.LayoutParams hotParame= (LinearLayout.LayoutParams) all_class_hot_tv.getLayoutParams();
        all_class_hot_tv.setTextSize(phoneScreenUtils.getNormalTextSize());
        // Design values (height 120, bottom margin 30) are converted by PhoneScreenUtils for the
        // current screen.
        hotParame.height=phoneScreenUtils.get1080ScaleWidth(120);
        hotParame.bottomMargin=phoneScreenUtils.get1080ScaleTextSize(30);
        all_class_hot_tv.setPadding(phoneScreenUtils.get1080ScaleWidth(50),0,0,0);
        // The net view covers the content until loadComplete, and shows its no-data or no-network
        // view on failure.
        baseNetView = BaseNetViewUtils.InitNetView(this, findViewById(R.id.base_net_view), BaseNetViewUtils.getDefaultNoData(AllClassActivity::onNoDataRetry), BaseNetViewUtils.getDefaultNoNet(AllClassActivity::onNoNetRetry));
        // Loading starts only after baseNetView exists, because every failure path of the first
        // load calls it.
        initMyData();
    }

    /**
     * A throwable whose message equals the fixed no-network text is shown as it is. Any other
     * failure, including a null message, shows the generic request-error toast. handleSkillError
     * and handleError behave the same way.
     */
    static void handleLoadError(Throwable throwable){
        if("无网络,请检查网络".equals(throwable.getMessage())){
            EmployerApplication.showToast(throwable.getMessage());
        }else {
            EmployerApplication.showToast("请求异常");
        }
    }
    private void initMyData() {
        // The progress view stays up until onFragmentWithListLoaded calls loadComplete or a
        // failure in the chain switches to the no-data view.
        baseNetView.showProgress();
        //首次加载所有的技能
        subscriptions.add(RemoteDataSourceManager.getEmployerApiRemoteDataSource().getSkillsInfo(0)
                .subscribe(
                        this::onSkillsLoaded,
                        throwable -> {
                            // A failure here ends the chain: the no-data view replaces the
                            // progress view, and a toast names the cause.
                            Log.e("SkillDisplayActivity", "throwable  > "+throwable.getMessage());
                            baseNetView.showNoDataView();
                            handleLoadError(throwable);
                        },
                        AllClassActivity::onSubscribeComplete
                ));
    }

    /**
     * Passed as the completion callback and does nothing, because onSkillsLoaded handles the data.
     */
    static void onSubscribeComplete() {

    }

    /**
     * The adapter keeps this list, so later clicks read rows through getItem. lists1.get(0)
     * expects a non-empty top-level list and throws IndexOutOfBoundsException on an empty one.
     */
    void onSkillsLoaded(ApiResult result) {
        List<SkillInfo> lists1 = (List<SkillInfo>) result.getData();
        adapter = new AllClassLVAdapter(this, lists1);
        all_class_list.setAdapter(adapter);
        //请求第一个子类的数据
        subscriptions.add(RemoteDataSourceManager.getEmployerApiRemoteDataSource().getSkillsInfo(lists1.get(0).getSkillsCodeId(), 1).subscribe(
                lists -> onFirstSkillDetailsLoaded(lists1, lists),
                throwable -> {
                    baseNetView.showNoDataView();
                    handleSkillError(throwable);
                }
        ));
        Log.e("SkillDisplayActivity", "loadData  > " + GsonUtils.toJson(result));
    }

    /**
     * lists1 is passed in only for the first row's id. lists2, the answer to the request with
     * argument 1, is carried forward to become the fragment's first list.
     */
    void onFirstSkillDetailsLoaded(List<SkillInfo> lists1, ApiResult lists) {
        List<SkillInfo> lists2 = (List<SkillInfo>) lists.getData();
        Log.e("getSkillsInfo", "lists1: " + GsonUtils.toJson(lists2));
        //请求第一个子类的所有子类
        subscriptions.add(RemoteDataSourceManager.getEmployerApiRemoteDataSource().getSkillsInfo(lists1.get(0).getSkillsCodeId(), 0).subscribe(
                lists21 -> onFragmentWithListLoaded(lists2, lists21),
                throwable -> {
                    baseNetView.showNoDataView();
                    handleSkillError(throwable);

                }
        ));
    }

    static void handleSkillError(Throwable throwable) {
        if("无网络,请检查网络".equals(throwable.getMessage())){
            EmployerApplication.showToast(throwable.getMessage());
        }else {
            EmployerApplication.showToast("请求异常");
        }
    }

    /**
     * Both halves for the first category are ready here: lists2 (argument 1) and lists3 (argument
     * 0) go to the fragment, and the progress view is dismissed.
     */
    void onFragmentWithListLoaded(List<SkillInfo> lists2, ApiResult lists) {
        List<SkillInfo> lists3 = (List<SkillInfo>) lists.getData();
        Log.e("getSkillsInfo", "lists: " + GsonUtils.toJson(lists3));
        fragment = new AllClassFragment(lists2,lists3);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.add_class_fl, fragment).commit();
            baseNetView.loadComplete();
        } else {
            baseNetView.showNoDataView();
        }
        // The listener must be set before performItemClick, or the simulated click on row 0
        // reaches no handler. That click makes onItemClick fetch row 0's two lists again and
        // replace the fragment just committed.
        initClick();
        all_class_list.performItemClick(all_class_list.getChildAt(0), 0, all_class_list.getItemIdAtPosition(0));
    }

    private void initData() {
        datas = new ArrayList();
        datas.add("服务收藏");
        datas.add("店铺关注");
        datas.add("我的足迹");
        datas.add("我的发票");
        datas.add("接单赚钱");
        datas.add("意见反馈");
        datas.add("评价我们");
        datas.add("帮助中心");

    }

    /**
     * Puts a search field and a button into the title layout, with design sizes converted by
     * PhoneScreenUtils.
     */
    @Override
    public void initTitleCenterLayout(RelativeLayout titleLayout) {
        super.initTitleCenterLayout(titleLayout);
        View vs = View.inflate(this, R.layout.view_nearysearch_layout, null);
        search = (EditText) vs.findViewById(R.id.search);
        search_img = (ImageView) vs.findViewById(R.id.search_img);
        search_img.setPadding(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(30),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(28),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(30),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(30));
        search.setTextSize(PhoneScreenUtils.getInstance(this).getTipsTextSize());
        RelativeLayout.LayoutParams searchET= (RelativeLayout.LayoutParams) search.getLayoutParams();
        searchET.width=PhoneScreenUtils.getInstance(this).get1080ScaleWidth(820);
        searchET.height=PhoneScreenUtils.getInstance(this).get1080ScaleWidth(95);
        RelativeLayout.LayoutParams searchIv= (RelativeLayout.LayoutParams) search_img.getLayoutParams();
        searchIv.width=PhoneScreenUtils.getInstance(this).get1080ScaleWidth(93);
        searchIv.height=PhoneScreenUtils.getInstance(this).get1080ScaleWidth(95);
        searchIv.rightMargin= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(130);
        titleLayout.addView(vs);
        titleLayout.setVisibility(View.VISIBLE);
        search_img.setOnClickListener(this::onSearchClick);
        // Search fires only on Enter's ACTION_UP, so one key press opens ServiceListActivity once
        // rather than on both down and up. Returning false leaves the event unconsumed.
        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //判断是否是“GO”键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    Log.e("HomeFragment", "+++++++++++++++++++++++++++++++++++++++++++++++: " + search.getText().toString());
                    // Empty text only shows a hint toast, which matches the empty check in
                    // onSearchClick.
                    if(TextUtils.isEmpty(search.getText().toString())){
                        EmployerApplication.showToast("请输入需要搜索的关键字");
                    }else {
                        String searchText=search.getText().toString();
                        ServiceListActivity.openServiceListActivity(AllClassActivity.this,searchText);
                    }
                }
                return false;
            }
        });
    }

    void onSearchClick(View v) {
        if(TextUtils.isEmpty(search.getText().toString())){
            EmployerApplication.showToast("请输入需要搜索的关键字");
        }else {
            ServiceListActivity.openServiceListActivity(this, search.getText().toString());
        }
    }

    private void initClick() {
        all_class_list.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Runs for real taps and for the simulated row-0 click, repeating the two-request chain for
     * the tapped row. A failure only shows a toast and keeps the current fragment. The first load
     * instead switches to the no-data view.
     */
    void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // skillInfo is a field that onSkillDetailsLoaded reads again, so it is set back to this
        // row just before that runs.
        final SkillInfo clicked = (SkillInfo) all_class_list.getAdapter().getItem(position);
        skillInfo = clicked;
        subscriptions.add(RemoteDataSourceManager.getEmployerApiRemoteDataSource().getSkillsInfo(skillInfo.getSkillsCodeId(),1).subscribe(
                lists -> {
                    skillInfo = clicked;
                    onSkillDetailsLoaded(lists);
                },
                AllClassActivity::handleError));
    }

    /**
     * Reads the skillInfo field instead of taking the row as a parameter, which is why the caller
     * restores it first. If rows are tapped quickly, each chain still finishes, and the last one
     * to finish decides which fragment is shown.
     */
    void onSkillDetailsLoaded(ApiResult lists) {
        List<SkillInfo> lists2 = (List<SkillInfo>) lists.getData();
        Log.e("getSkillsInfo", "lists1: "+ GsonUtils.toJson(lists2));
        subscriptions.add(RemoteDataSourceManager.getEmployerApiRemoteDataSource().getSkillsInfo(skillInfo.getSkillsCodeId(),0).subscribe(
                lists21 -> onDetailFragmentLoaded(lists2, lists21),
                AllClassActivity::handleError));
    }

    /**
     * baseNetView is not touched, because clicks only start after the first load has called
     * loadComplete.
     */
    void onDetailFragmentLoaded(List<SkillInfo> lists2, ApiResult lists) {
        List<SkillInfo> lists3 = (List<SkillInfo>) lists.getData();
        Log.e("getSkillsInfo", "lists: "+GsonUtils.toJson(lists3));
        fragment= new AllClassFragment(lists2,lists3);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.add_class_fl, fragment).commit();
        }
    }

    static void handleError(Throwable throwable) {
        if("无网络,请检查网络".equals(throwable.getMessage())){
            EmployerApplication.showToast(throwable.getMessage());
        }else {
            EmployerApplication.showToast("请求异常");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A CompositeSubscription that has been unsubscribed also unsubscribes anything added
        // later right away, so a late callback cannot start a request that outlives the screen.
        subscriptions.unsubscribe();
    }

    static void onNoNetRetry() {
    }

    static void onNoDataRetry() {
    }


}
