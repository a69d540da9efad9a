/*
 * Shows one talent service to an employer and lets them contact customer service over QQ, open the
 * shop, favourite the service, open its red packets, and pick a service type before ordering.
 * onCreate loads the local User, then onUserLoaded queries the favourite status and records a
 * visit. onPostCreate fetches the full TalentServer and UserTalent, which contactConsult reads.
 * The isCollect flag is set by the status query and flipped by the collect and uncollect
 * responses. It decides which remote call a tap on the collect button makes, and each successful
 * response also redraws that button's icon and label.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.util.Utils;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.galnera.mobile.woke.wokeCommon.ui.activity.ServiceInfoActivity;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.entity.UserTalent;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.dialog.EmployerDialog;
import com.mobile.colorful.woke.employer.ui.fragment.EmployerAppraiseFragment;
import com.mobile.colorful.woke.employer.ui.fragment.EmployerServiceFragment;

import java.util.ArrayList;
import java.util.List;

public class EmployerServiceInfoActivity extends ServiceInfoActivity {

    /**
     * Set when the local user load emits. The collect and red-packet handlers read its employer
     * id.
     */
    private User user;
    private UserTalent userTalent;
    /**
     * The full service record returned by the server, separate from talentServer, which supplies
     * the ids. It stays null until onTalentServerResult receives code 0.
     */
    private TalentServer talentServerObj;
    //是否已收藏该服务
    private boolean isCollect;


    // 连接在线客服
    @Override
    public void contactConsult() {
        // Uses the fixed fallback number whenever the service record, its customer-service user or
        // userTalent has not loaded, or the customer-service QQ is empty. userTalent is only
        // checked here, never read.
        if (talentServerObj != null && talentServerObj.getCustomerServiceUser() != null && userTalent != null) {
            String qq = talentServerObj.getCustomerServiceUser().getQq();
            if (!TextUtils.isEmpty(qq)) {
                Utils.getInstance(this).joinQQTalk(qq);
            } else {
                //若该商户无客服，则请求Woke在线客服
                String wokeOnLineQQ = "100000001";
                Utils.getInstance(this).joinQQTalk(wokeOnLineQQ);
            }
        } else {
            String wokeOnLineQQ = "100000001";
            Utils.getInstance(this).joinQQTalk(wokeOnLineQQ);
        }
    }

    @Override
    public void openShop() {
        EmployerShopInfoActivity.startShopInfo(this, talentId);
    }

    @Override
    public List<Fragment> setListFragment(String tag, TabLayout tabLayout) {
        // Tab order follows list order: service details first, appraisals second.
        List<Fragment> fragments = new ArrayList<>();
        EmployerServiceFragment employerServiceFragment = new EmployerServiceFragment(tag, tabLayout);
        EmployerAppraiseFragment employerAppraiseFragment = new EmployerAppraiseFragment();
        fragments.add(employerServiceFragment);
        fragments.add(employerAppraiseFragment);
        return fragments;
    }

    @Override
    public List<Fragment> setListFragment(String tag, TabLayout tabLayout, TalentServer talentServer) {
        List<Fragment> fragments = new ArrayList<>();
        EmployerServiceFragment employerServiceFragment = new EmployerServiceFragment(tag, tabLayout,talentServer);
        // Unlike the two-argument overload, the service fragment receives the service itself. The
        // appraisal fragment is scoped to this service id and the "employer" side.
        EmployerAppraiseFragment employerAppraiseFragment = new EmployerAppraiseFragment(Integer.valueOf(talentServer.getTalentServerId()),"employer");
        fragments.add(employerServiceFragment);
        fragments.add(employerAppraiseFragment);
        return fragments;
    }

    /**
     * Each listener calls a handler that reads fields filled in asynchronously, so the result
     * depends on which loads have finished when the tap arrives.
     */
    private void initClick() {
        //点击收藏
        getEmployer_collect().setOnClickListener((v) -> onCollectClick(v));
        //点击红包
        getSerinfo_redbag().setOnClickListener((v) -> onRedBagClick(v));
        //点击服务类型：选择中级或高级客服
        getService_submit_bt().setOnClickListener((v) -> onServiceTypeClick(v));
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user arrives asynchronously. Everything that needs the employer id waits in
        // onUserLoaded.
        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj()
                .subscribe((object) -> onUserLoaded(object), (e) -> onBaseUserInfoError(e));
        initClick();
    }

    /**
     * Starts two independent requests keyed by the employer id. The favourite-status query sets
     * isCollect and the button, while the visit-record response is discarded.
     */
    void onUserLoaded(User user) {
        this.user = user;
        // Without a service there is nothing to look up, so neither the favourite status nor the
        // visit is requested.
        if (null == talentServer) {
            return;
        }
        //是否是收藏状态
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().selectServiceIdCollectObj(talentServer.getTalentServerId(),user.getUserEmployer().getEmployerId())
                .subscribe((result) -> onCollectStatusResult(result), (e) -> onSelectCollectError(e));
        //添加用户商户的访问记录
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().addVisitRecordObj(user.getUserEmployer().getEmployerId(), talentId)
                .subscribe((result) -> onResultIgnored(result), (e) -> onAddVisitRecordError(e));
    }

    static void onBaseUserInfoError(Throwable e) {
        Log.e(TAG, "getBaseUserInfoObj: ", e);
    }

    /**
     * Runs after onCreate has read talentServer from the intent: loads the service and its talent,
     * whose customer-service QQ contactConsult uses once they are here.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Both requests run independently and can finish in either order. A failure only prints
        // its stack trace, leaving talentServerObj or userTalent null, so contactConsult falls
        // back to the fixed number.
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().getTalentServerByTalentServerId(talentServer.getTalentServerId())
                .subscribe((apiResult) -> onTalentServerResult(apiResult), (e) -> onErrorPrintStack(e));
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().selectTalentInfoObj(talentServer.getTalentId())
                .subscribe((apiResult) -> onUserTalentResult(apiResult), (e) -> onErrorPrintStack(e));
    }



    /**
     * A non-zero code leaves any earlier talentServerObj in place and shows the server's message.
     * Otherwise the data is cast directly to TalentServer.
     */
    void onTalentServerResult(ApiResult apiResult) {
        if (apiResult.getResult() == 0) {
            talentServerObj = ((TalentServer) apiResult.getData());
        } else {
            EmployerApplication.showToast(apiResult.getMessage());
        }
    }

    /**
     * A non-zero code is ignored without a message, and userTalent stays as it was.
     */
    void onUserTalentResult(ApiResult apiResult) {
        if (apiResult.getResult() == 0) {
            userTalent = ((UserTalent) apiResult.getData());
        }
    }

    //获取服务收藏状态
    void onCollectStatusResult(ApiResult apiResult) {
        // Code 0 is read as already favourited. Any other code, including a server error, shows
        // the not-favourited state. The icon is sized 53 by 48 through get1080ScaleWidth, and
        // bounds must be set before setCompoundDrawables.
        if (apiResult.getResult() == 0) {
            isCollect = true;
            Drawable drawableN = getResources().getDrawable(R.drawable.employer_collect_ok);
            drawableN.setBounds(0, 0, phoneScreenUtils.get1080ScaleWidth(53.0F), phoneScreenUtils.get1080ScaleWidth(48.0F));
            getEmployer_collect().setCompoundDrawables(null, drawableN,null,null);
            getEmployer_collect().setText("已收藏");
        } else {
            isCollect = false;
            Drawable drawableN = getResources().getDrawable(R.drawable.employer_collect);
            drawableN.setBounds(0, 0, phoneScreenUtils.get1080ScaleWidth(53.0F), phoneScreenUtils.get1080ScaleWidth(48.0F));
            getEmployer_collect().setCompoundDrawables(null, drawableN,null,null);
            getEmployer_collect().setText("收藏");
        }
    }


    // 收藏 对服务项进行收藏
    void onCollectClick(View view) {
        // The current isCollect picks the call, so the button toggles. Until the status query
        // answers, isCollect is false, and a tap sends a collect request.
        if (talentServer == null) {
            EmployerApplication.showToast("用户服务商信息不存在");
            return;
        }
        // 是否收藏该服务（收藏：true，未收藏：false）
        if (isCollect) {
            RemoteDataSourceManager.getEmployerApiRemoteDataSource().uncollectionServiceObj(user.getUserEmployer().getEmployerId(), talentServer.getTalentServerId())
                    .subscribe((apiResult) -> onUncollectResult(apiResult), (e) -> onUncollectError(e));
        } else {
            RemoteDataSourceManager.getEmployerApiRemoteDataSource().collectionServiceObj(user.getUserEmployer().getEmployerId(), talentServer.getTalentServerId())
                    .subscribe((apiResult) -> onCollectSuccess(apiResult), (e) -> onCollectError(e));
        }
    }

    static void onSelectCollectError(Throwable e) {
        Log.e(TAG, "selectServiceIdCollectObj: ", e);
        // Only the no-network message is shown as is. Every other failure shows a generic
        // request-error toast.
        if ("无网络,请检查网络".equals(e.getMessage())){
            EmployerApplication.showToast(e.getMessage());
        }else {
            EmployerApplication.showToast("请求异常");
        }
    }

    void onUncollectResult(ApiResult apiResult) {
        // Dismissed before the code is checked, so the dialog closes on success and on a server
        // rejection alike.
        AnyscHttpLoading.dismissLoadingDialog();
        // On success the flag, icon and label return to the not-favourited state, matching the
        // else branch of onCollectStatusResult.
        if (apiResult.getResult() == 0) {
            isCollect = false;
            EmployerApplication.showToast("取消收藏成功");
            Drawable drawableN = getResources().getDrawable(R.drawable.employer_collect);
            drawableN.setBounds(0, 0, phoneScreenUtils.get1080ScaleWidth(53.0F), phoneScreenUtils.get1080ScaleWidth(48.0F));
            getEmployer_collect().setCompoundDrawables(null, drawableN,null,null);
            getEmployer_collect().setText("收藏");
        } else {
            EmployerApplication.showToast(apiResult.getMessage());
        }
    }

    /**
     * Only logs. isCollect and the button stay unchanged, so the next tap tries to uncollect
     * again.
     */
    static void onUncollectError(Throwable e) {
        AnyscHttpLoading.dismissLoadingDialog();
        Log.e(TAG, "uncollectionServiceObj: ", e);
    }

    /**
     * Receives every response, not only successes. Only code 0 sets isCollect to true and shows
     * the favourited icon and label.
     */
    void onCollectSuccess(ApiResult apiResult) {
        AnyscHttpLoading.dismissLoadingDialog();
        if (apiResult.getResult() == 0) {
            isCollect = true;
            EmployerApplication.showToast("收藏服务成功");
            Drawable drawableN = getResources().getDrawable(R.drawable.employer_collect_ok);
            drawableN.setBounds(0, 0, phoneScreenUtils.get1080ScaleWidth(53.0F), phoneScreenUtils.get1080ScaleWidth(48.0F));
            getEmployer_collect().setCompoundDrawables(null, drawableN,null,null);
            getEmployer_collect().setText("已收藏");
        } else {
            EmployerApplication.showToast(apiResult.getMessage());
        }
    }

    static void onCollectError(Throwable e) {
        AnyscHttpLoading.dismissLoadingDialog();
        Log.e(TAG, "collectionServiceObj: ", e);
    }

    // 商家端点击红包功能：去服务商红包界面
    void onRedBagClick(View view) {
        // Same guard as onCollectClick. The red-packet screen receives the service and the
        // employer id taken from user.
        if (talentServer == null) {
            EmployerApplication.showToast("用户服务商信息不存在");
            return;
        }
        ServiceInfoRedPacketActivity.startSerInfoRedBag(this,talentServer, user.getUserEmployer().getEmployerId());
    }

    //商家端点击服务类型：展示弹窗
    void onServiceTypeClick(View view) {
        // The dialog is shown first, then filled in: the title, the hint and the confirm handler
        // are set on the live dialog.
        EmployerDialog employerDialog = new EmployerDialog(this, EmployerServiceInfoActivity.class.getSimpleName());
        employerDialog.show();

        employerDialog.getDialog_employer_title().setText("您好!请选择您购买服务的类型");
        employerDialog.getDialog_employer_content_text().setText("*请选择中级或高级客服，提供更专业的服务!");
        employerDialog.getDialog_employer_button_confirm().setOnClickListener((v) -> onConfirmServiceType(employerDialog,v));
    }

    void onConfirmServiceType(EmployerDialog dialog, View view) {
        // The customer type chosen in the dialog is passed with talentServer to the order
        // confirmation screen. The dialog is dismissed only after that screen is launched.
        Integer customerType = dialog.getCustomerType();
        EmployerOrderConfirmActivity.openOrderConfirmActivity(this, talentServer, customerType);
        dialog.dismiss();
    }

    /**
     * Empty: nothing from the visit-record response is used.
     */
    static void onResultIgnored(ApiResult apiResult) {

    }

    static void onAddVisitRecordError(Throwable e) {
        Log.e(TAG, "addVisitRecordObj: ", e);
    }

    /**
     * Shared by both onPostCreate loads. It prints the stack trace instead of logging under TAG,
     * so no toast appears.
     */
    static void onErrorPrintStack(Throwable e) {
        e.printStackTrace();
    }
}
