/*
 * Shows one talent's shop profile to an employer and lets the employer follow or unfollow that
 * shop. onCreate reads the talent id from the intent and requests the talent record.
 * onTalentLoaded fills the avatar, name, address, verification and introduction rows, then chains
 * a skills request whose result onSkillsLoaded joins into one line. Separately, initRightView
 * loads the local user and asks the server whether that employer already follows the talent. The
 * user and isFollow values set along that path are what onFollowClick later reads to choose
 * between the follow and unfollow requests.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.ui.activity.ShopActivity;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.SkillMoreInfo;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.entity.UserTalent;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

import java.util.List;

public class EmployerShopInfoActivity extends ShopActivity{
    private final static String TAG = EmployerShopInfoActivity.class.getSimpleName();

    /**
     * Talent id read from the launch intent, staying 0 when the extra is absent; it keys the
     * talent lookup and every follow, unfollow and follow-status request.
     */
    private int followTalentId;

    /**
     * Set only when the talent response has a result of 0.
     */
    private UserTalent userTalent;
    /**
     * Locally stored user, assigned in onUserLoaded; follow and unfollow requests read its
     * employer id.
     */
    private User user;
    /**
     * True when the server reports this employer follows the talent; changed only by the status
     * check and by successful follow or unfollow responses, and it decides which request a click
     * sends.
     */
    private boolean isFollow;

    /**
     * The context is cast to Activity, so callers must pass an Activity; the id travels under the
     * followTalentId key that SuperCreate reads back.
     */
    public static void startShopInfo(Context context, int talentId){
        Intent intent = new Intent(context, EmployerShopInfoActivity.class);
        intent.putExtra("followTalentId",talentId);
        ActivityUtils.startActivity((Activity)context,intent);
    }

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        super.SuperCreate(savedInstanceState);
        // The extra must be present and non-null before the int is read; otherwise followTalentId
        // keeps its default of 0.
        if (this.getIntent().hasExtra("followTalentId") && (null != getIntent().getSerializableExtra
                ("followTalentId"))) {
            followTalentId = this.getIntent().getIntExtra("followTalentId", 0);
        }
    }

    /**
     * Sizes the right-hand title icon from the design values 100, 90 and 30 via PhoneScreenUtils,
     * starts the local user load that leads to the follow-status check, and routes clicks to
     * onFollowClick.
     */
    @Override
    public String initRightView(TextView rightTv) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rightTv.getLayoutParams();
        lp.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(100);
        lp.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(90);
        lp.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(30);

        // The icon's followed state depends on two chained calls, the local user load and then the
        // server status check; a failure in either one only logs.
        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj().subscribe(user -> onUserLoaded(rightTv,
                user), throwable -> onError2(throwable));

        rightTv.setOnClickListener(v -> {
            onFollowClick(rightTv,v);
        });
        return super.initRightView(rightTv);
    }

    /**
     * Error handler shared by the talent and skills requests; it logs the full stack trace and
     * shows nothing to the user.
     */
    static void onTraceError(Throwable throwable) {
        Log.e(TAG, "throwable: ", throwable);
    }

    /**
     * A result of 0 is taken as success and fills every row; any other result shows the server
     * message and leaves the rows as they were. Avatar paths are prefixed with
     * CompanyNetworkManager.BASE_URL, with the launcher icon as fallback.
     */
    void onTalentLoaded(ApiResult<UserTalent> data){
        if (data.getResult() == 0){
            userTalent = data.getData();
            if (!TextUtils.isEmpty(userTalent.getUser().getAvatar())){
                ImageLoaderUtil.getInstance(EmployerShopInfoActivity.this).displayImage
                        (CompanyNetworkManager.BASE_URL +userTalent.getUser().getAvatar(),getMine_icon(), R.mipmap
                                .ic_launcher1);
            } else {
                getMine_icon().setImageResource(R.mipmap.ic_launcher1);
            }
            if (!TextUtils.isEmpty(userTalent.getTalentShopName())){
                getItem1().setRightText(userTalent.getTalentShopName(),"");
            }else {
                getItem1().setRightText("店家未填写","");
            }if (!TextUtils.isEmpty(userTalent.getProvince()) && !TextUtils.isEmpty(userTalent
                    .getCity()) && !TextUtils.isEmpty(userTalent.getCounty()) && !TextUtils
                    .isEmpty(userTalent.getTalentShopDetailedAddress())){
                getItem2().setRightText(userTalent.getProvince()+" "+userTalent.getCity()+" "+
                        userTalent.getCounty()+" "+userTalent.getTalentShopDetailedAddress(),"");
            }else {
                getItem2().setRightText("店家未填写","");
            }if (userTalent.getUser().getRealnameAuthenticationVerified() == 5005){
                getItem3().setRightText("已实名认证","");

            }else {
                getItem3().setRightText("未实名认证","");
            }

            // The skills request is sent only after a successful talent load, because it needs the
            // talent's user id.
            RemoteDataSourceManager.getEmployerApiRemoteDataSource().skillsList(data
                    .getData().getUser().getUserId()).subscribe(skillInfos -> onSkillsLoaded
                    (skillInfos), throwable -> onTraceError(throwable));

            if (!TextUtils.isEmpty(userTalent.getTalentShopIntroduce())){
                getTxt2().setText(userTalent.getTalentShopIntroduce());
            }else {
                getTxt2().setText("店家未填写");
            }
        }else {
            EmployerApplication.showToast(data.getMessage());
        }
    }

    /**
     * Logs a failed follow-status lookup; the icon and isFollow keep their previous values.
     */
    static void onError1(Throwable throwable) {
        Log.e(TAG, "throwable1: " + throwable);
    }

    /**
     * Joins skill names with "、", putting the separator only between items, so names A, B, C give
     * "A、B、C". An empty list leaves the builder empty, which selects the placeholder text.
     */
    void onSkillsLoaded(ApiResult<List<SkillMoreInfo>> data){
        List<SkillMoreInfo> list = data.getData();

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i<list.size(); i++){
            if (i != list.size() - 1){
                stringBuilder.append(list.get(i).getSkillInfo().getSkillsName()).append("、");
            }else {
                stringBuilder.append(list.get(i).getSkillInfo().getSkillsName());
            }
        }
        if (!TextUtils.isEmpty(stringBuilder)){
            getTxt1().setText(stringBuilder.toString());
        }else {
            getTxt1().setText("店家未填写");
        }
    }

    /**
     * Logs a failed local user load; with no user, the follow-status request is not sent.
     */
    static void onError2(Throwable throwable) {
        Log.e(TAG, "throwable2: "+throwable);
    }

    /**
     * Stores the user for later clicks, then asks the server whether this employer follows
     * followTalentId.
     */
    void onUserLoaded(TextView rightTv,User mobileUser){
        this.user = mobileUser;
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().selectFollowByEmployerId(user
                .getUserEmployer().getEmployerId(), followTalentId).subscribe(data -> onFollowStatusLoaded(rightTv,data),
                throwable -> onError1(throwable));

    }

    /**
     * Unfollow failure: closes the loading dialog that onFollowClick opened, then logs; isFollow
     * and the icon stay unchanged.
     */
    static void onError3(Throwable throwable) {
        AnyscHttpLoading.dismissLoadingDialog();
        Log.e(TAG, "throwable3: " + throwable);
    }

    /**
     * A result of 0 means the talent is already followed (filled icon, isFollow true); any other
     * result is treated as not followed.
     */
    void onFollowStatusLoaded(TextView rightTv,ApiResult data){
        if (data.getResult() == 0){
            isFollow = true;
            rightTv.setBackgroundResource(R.mipmap.icon_collect_click);
        }else {
            isFollow = false;
            rightTv.setBackgroundResource(R.mipmap.icon_collect);
        }
    }

    /**
     * Opens a loading dialog, which each of the four follow and unfollow callbacks dismisses.
     * Sends unfollow when isFollow is true and follow otherwise.
     */
    void onFollowClick(TextView rightTv,View v){
        AnyscHttpLoading.showLoadingDialog(this,"");
        if (isFollow){
            RemoteDataSourceManager.getEmployerApiRemoteDataSource().getUnfollowTalentShop(user
                    .getUserEmployer().getEmployerId(),followTalentId).subscribe(data ->
                    onUnfollowResult(rightTv, data),throwable -> onError3(throwable));
        }else {
            RemoteDataSourceManager.getEmployerApiRemoteDataSource().getFollowTalentShop(user
                    .getUserEmployer().getEmployerId(),followTalentId).subscribe(data ->
                    onFollowResult(rightTv, data),throwable -> onError4(throwable));
        }
    }

    /**
     * On result 0 switches to the followed state and confirms with a toast; otherwise shows the
     * server message and leaves the state as it was.
     */
    void onFollowResult(TextView rightTv,ApiResult data){
        AnyscHttpLoading.dismissLoadingDialog();
        if (data.getResult() == 0){
            isFollow = true;
            rightTv.setBackgroundResource(R.mipmap.icon_collect_click);
            EmployerApplication.showToast("关注成功");
        }else {
            EmployerApplication.showToast(data.getMessage());
        }
    }

    /**
     * Follow failure: dismisses the loading dialog and logs, leaving the state unchanged.
     */
    static void onError4(Throwable throwable) {
        AnyscHttpLoading.dismissLoadingDialog();
        Log.e(TAG, "throwable4: " + throwable);
    }

    /**
     * On result 0 switches to the not-followed state and confirms; otherwise shows the server
     * message.
     */
    void onUnfollowResult(TextView rightTv,ApiResult data){
        AnyscHttpLoading.dismissLoadingDialog();
        if (data.getResult() == 0){
            isFollow = false;
            rightTv.setBackgroundResource(R.mipmap.icon_collect);
            EmployerApplication.showToast("取消关注成功");
        }else {
            EmployerApplication.showToast(data.getMessage());
        }
    }

    /**
     * SuperCreate must run before the talent request so that followTalentId has already been read
     * from the intent; otherwise the request would be sent with 0.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SuperCreate(savedInstanceState);
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().selectTalentInfoObj(followTalentId)
                .subscribe(obj -> onTalentLoaded(obj), throwable -> onTraceError(throwable));
    }
}
