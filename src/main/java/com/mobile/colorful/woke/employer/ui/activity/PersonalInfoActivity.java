/*
 * Shows and edits the signed-in employer's profile: avatar, nickname, password, phone, real-name
 * verification status and a renew-member notice switch, plus a sign-out button. initContentView
 * inflates the layout and subscribes to RxBus so any posted User redraws the screen through
 * updataView. initView loads the stored user, wires every row, then calls initDataView, so user,
 * preferences and switchCompat must already be set by then. Tapping the verification row fetches
 * the server status, updates the row and the cached user, and opens a dialog or screen by status.
 * onDestroy cancels both held subscriptions.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.rxbus.RxBus;
import com.galnera.mobile.common.rxbus.RxBusEvent;
import com.galnera.mobile.common.storage.sp.SharedPreferences;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.view.FilletImageView;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.ui.widget.baseitem.BaseItemLayout;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.RealNameInfo;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.dialog.SystemMatchDemandDialog;
import com.mobile.colorful.woke.employer.util.GetApiDataToClass;

import rx.Subscription;

/**
 * Description : 个人资料界面
 */
public class PersonalInfoActivity extends BaseBackActivity {
    private final static String TAG = PersonalInfoActivity.class.getSimpleName();
    /**
     * Root of the inflated layout; initView looks up the rows through it, so initContentView must
     * run first.
     */
    private View childView;
    /**
     * Rows in display order: item1 avatar, item2 nickname, item3 change password, item4 phone,
     * item5 real-name status.
     */
    private BaseItemLayout item1;
    private BaseItemLayout item2;
    private BaseItemLayout item3;
    private BaseItemLayout item4;
    private BaseItemLayout item5;

    private Button real_name_shop;

    private FilletImageView filletImageView;
    /**
     * Kept so onDestroy can stop listening for RxBus user updates.
     */
    private Subscription rxSubscription;
    /**
     * Latest verification request; only the most recent one is kept for onDestroy to cancel.
     */
    private Subscription realNameSubscription;

    /**
     * Current profile; filled from local storage in initView and replaced by any User arriving on
     * RxBus.
     */
    private User user;
    private SwitchCompat switchCompat;
    private SharedPreferences preferences;
    /**
     * Gate for item5: cleared when a check starts and set again only by the request's error or
     * completion callbacks, so taps in between just show a wait toast.
     */
    private boolean compareIdle = true;//实名认证按钮点击时防止重复请求

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View initContentView() {
        childView = View.inflate(this, R.layout.activity_personal_info,null);
        // Events whose payload is not a User are ignored; only User payloads replace the field and
        // redraw the rows.
        rxSubscription = RxBus.getDefault().toObservable(RxBusEvent.class)
                .compose(RxBus.<RxBusEvent>ApplySchedulers())
                .subscribe(data -> {
                    if( data.getData() instanceof User) {
                        user = (User) data.getData();
                        updataView(user);
                    }
                },e ->{
                    Log.e(TAG,"error: " + e);
                },() ->{
                    Log.e(TAG,"completed!!");
                });
        return childView;
    }

    @Override
    public String initTitle(TextView title_view) {
        return "个人资料";
    }

    @Override
    public String initRightView(TextView right_view) {
        return null;
    }

    @Override
    protected void initView() {
        // Reads the locally stored user into the field; initDataView at the end of this method
        // draws from that value.
        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj().subscribe(userk ->{
            user = userk;
        });
        this.item1 =  (BaseItemLayout)childView.findViewById(R.id.item1);
        this.item2 =  (BaseItemLayout)childView.findViewById(R.id.item2);
        this.item3 =  (BaseItemLayout)childView.findViewById(R.id.item3);
        this.item4 =  (BaseItemLayout)childView.findViewById(R.id.item4);
        this.item5 =  (BaseItemLayout)childView.findViewById(R.id.item5);
        // No leading icons on any row, and no arrow on item5 since its right side shows the status
        // text.
        item1.showIcon(false);
        item2.showIcon(false);
        item3.showIcon(false);
        item4.showIcon(false);
        item5.showIcon(false);
        item5.showArrow(false);

        item2.getRightTitleTextView().setTextSize(PhoneScreenUtils.getInstance(this).getTipsTextSize());
        item2.getRightTitleTextView().setTextColor(getResources().getColor(R.color.gray_text));

        item4.getRightTitleTextView().setTextSize(PhoneScreenUtils.getInstance(this).getTipsTextSize());
        item4.getRightTitleTextView().setTextColor(getResources().getColor(R.color.gray_text));

        item5.getRightTitleTextView().setTextSize(PhoneScreenUtils.getInstance(this).getTipsTextSize());
        item5.getRightTitleTextView().setTextColor(getResources().getColor(R.color.gray_text));

        filletImageView = (FilletImageView)item1.findViewById(R.id.item_right_image1);
        filletImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        filletImageView.setVisibility(View.VISIBLE);
        // Corner radius, like the other sizes here, goes through get1080ScaleWidth so it scales
        // with the screen width.
        filletImageView.setAdius(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(50));
        // Placeholder until updataView loads the avatar; rows with no avatar keep it.
        filletImageView.setImageResource(R.mipmap.ic_launcher1);


        real_name_shop = (Button)childView.findViewById(R.id.real_name_shop);
        // The cast assumes the button sits directly in a LinearLayout in the layout file.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)real_name_shop.getLayoutParams();
        layoutParams.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        layoutParams.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        layoutParams.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        layoutParams.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(100);
        real_name_shop.setText("退出当前账号");
        real_name_shop.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        real_name_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the renew-member switch to on for the next account before signing out.
                preferences.putBoolean( "renew_member",true);

                // Opens the login screen, drops the stored uid and token, then closes this screen.
                ActivityUtils.startActivity(PersonalInfoActivity.this,EmployerLoginActivity.class);
                BasicsParams.getInstance(PersonalInfoActivity.this).cleanUidAndToken();
                ActivityUtils.finishActivity(PersonalInfoActivity.this);
            }
        });

        item1.setOnClickListener(v ->{
            ActivityUtils.startActivity(this,PhotoActivity.class);
        });

        item2.setOnClickListener(v ->{
            ActivityUtils.startActivity(this,EditNickNameActivity.class);
        });

        item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty mobile shows the bind-phone toast, matching item4's isEmpty check.
                if(!TextUtils.isEmpty(user.getMobile())){
                    EmployerChangePasswordActivity.openShopEditActivity(PersonalInfoActivity.this,
                            EmployerChangePasswordActivity.class,"type2_ChangePasswordActivity");
                }else {
                    EmployerApplication.showToast("暂无绑定手机，请绑定手机");
                }
            }
        });

        item4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No phone bound opens the password screen with the type5 key, otherwise with
                // type4.
                if(TextUtils.isEmpty(user.getMobile())){
                    EmployerChangePasswordActivity.openShopEditActivity(PersonalInfoActivity.this,
                            EmployerChangePasswordActivity.class,"type5_ChangePasswordActivity");
                }else {
                    EmployerChangePasswordActivity.openShopEditActivity(PersonalInfoActivity.this,
                            EmployerChangePasswordActivity.class,"type4_ChangePasswordActivity");
                }
            }
        });

        item5.setOnClickListener(v->{
            if(compareIdle){
                compareIdle = false;
                // Reads the stored user again to get the id for the request, showing the loading
                // dialog before the call.
                LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj().subscribe(user ->{
                    AnyscHttpLoading.showLoadingDialog(this,"");
                    realNameSubscription = RemoteDataSourceManager.getEmployerApiRemoteDataSource().realnameAuthenticationGetByUserId(user.getUserId())
                            .subscribe(result ->{
                                Log.e("realnameAuthenticationGetByUserId", "realnameAuthenticationGetByUserId >>> " + GsonUtils.toJson(result));
                                AnyscHttpLoading.dismissLoadingDialog();
                                // The raw result goes through JSON so the helper can build a
                                // RealNameInfo; a null result is handled like unverified.
                                RealNameInfo mRealNameInfo = GetApiDataToClass.getRealNameInfoFromNetBack(GsonUtils.toJson(result));
                                if(mRealNameInfo != null){
                                    // Same status codes as updataView, but this path also acts:
                                    // 5004 opens the in-review dialog, 5006 opens the retry dialog
                                    // with the user, and any other code opens RealNameActivity.
                                    switch (mRealNameInfo.getRealnameAuthenticationVerified()){
                                        case 5004://审核中
                                            item5.showArrow(false);
                                            item5.setRightText("审核中","");
                                            SystemMatchDemandDialog systemMatchDemandDialog2 = new SystemMatchDemandDialog(this,R.style.SystemMatchDialog, SystemMatchDemandDialog.TYPE2);
                                            systemMatchDemandDialog2.show();
                                            break;
                                        case 5005://已审核
                                            item5.showArrow(false);
                                            item5.setRightText("已审核","");
                                            break;
                                        case 5006://审核失败
                                            item5.showArrow(false);
                                            item5.setRightText("审核失败，请重新审核","");
                                            SystemMatchDemandDialog systemMatchDemandDialog3 = new SystemMatchDemandDialog(this,R.style.SystemMatchDialog, SystemMatchDemandDialog.TYPE3,user);
                                            systemMatchDemandDialog3.show();
                                            break;
                                        default://未审核
                                            item5.showArrow(false);
                                            item5.setRightText("未审核","");
                                            RealNameActivity.openShopEditActivity(this,"type1_RealNameActivity");
                                            break;
                                    }

                                    // Writes the server status back to the stored user only when
                                    // it differs; for example a stored 5004 and a server 5005
                                    // saves 5005, while equal values skip the write.
                                    LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj().subscribe(user1 ->{
                                        if(mRealNameInfo.getRealnameAuthenticationVerified() != user1.getRealnameAuthenticationVerified()){
                                            user1.setRealnameAuthenticationVerified(mRealNameInfo.getRealnameAuthenticationVerified());
                                            LocalDataSourceManager.getBasicsUserLocalDataSource().saveBaseUserInfoObj(user1);
                                        }
                                    });
                                }else {
                                    item5.showArrow(false);
                                    item5.setRightText("未审核","");
                                    RealNameActivity.openShopEditActivity(this,"type1_RealNameActivity");
                                }
                            },e -> {
                                // Errors re-enable the row; the no-network message is shown as
                                // received, any other failure gets a generic toast.
                                Log.e("MainIndexFragment","error: " + GsonUtils.toJson(e));
                                AnyscHttpLoading.dismissLoadingDialog();
                                compareIdle = true;
                                if("无网络,请检查网络".equals(e.getMessage())){
                                    EmployerApplication.showToast(e.getMessage());
                                }else {
                                    EmployerApplication.showToast("请求异常");
                                }
                            },() ->{
                                Log.e("MainIndexFragment","normal>>>> ");
                                // Normal completion is the only other place the gate reopens, so
                                // the next tap can query again.
                                compareIdle = true;
                            });

                });
             }else {
                EmployerApplication.showToast("正在比对数据，请稍后");
            }
        });


        // Sizes the renew-member row with screen-scaled padding and height.
        LinearLayout lay_renew_member = (LinearLayout)findViewById(R.id.lay_renew_member);
        lay_renew_member.setPadding(PhoneScreenUtils.getInstance(PersonalInfoActivity.this).get1080ScaleWidth(40),0,
                PhoneScreenUtils.getInstance(PersonalInfoActivity.this).get1080ScaleWidth(40),0);
        LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) lay_renew_member.getLayoutParams();
        linearLayout.height = PhoneScreenUtils.getInstance(PersonalInfoActivity.this).get1080ScaleWidth(150);

        TextView txt_renew_member = (TextView)findViewById(R.id.txt_renew_member);
        txt_renew_member.setText("续费会员通知开关");
        txt_renew_member.setTextSize(PhoneScreenUtils.getInstance(PersonalInfoActivity.this).getNormalTextSize());

        switchCompat = (SwitchCompat) findViewById(R.id.switch_renew_member);
        // Created here, before initDataView, because updataView reads the renew_member key from
        // it.
        preferences = new SharedPreferences(getApplicationContext());
        // Stores the switch state under renew_member each time it changes, whichever way it moves.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//开关按钮监听
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    preferences.putBoolean( "renew_member",isChecked);
                }else {
                    preferences.putBoolean( "renew_member",isChecked);
                }
            }
        });
        initDataView();
    }

    private void initDataView(){
        updataView(user);
    }

    /**
     * Redraws every row from the given user; called on first load and on every RxBus User event.
     */
    private void updataView(User user){
        // Missing key defaults to true, so on a fresh install the switch shows on.
        boolean renew_member = preferences.getBoolean("renew_member", true);
        Log.e("renew_member","renew_member: " +renew_member);

        switchCompat.setChecked(renew_member);

        item2.setRightText(user.getNickname(),"");
        // Phone row shows the placeholder text for a null or empty number.
        String mobile = "未绑定";
        if(!TextUtils.isEmpty(user.getMobile())){
            mobile = user.getMobile();
        }
        item4.setRightText(mobile,"");
        if(!TextUtils.isEmpty(user.getAvatar())) {
            // Clears the cached copy before loading so a changed avatar at the same URL is fetched
            // again.
            ImageLoaderUtil.getInstance(this).clearCache(CompanyNetworkManager.getImageUrl(user.getAvatar()));
            ImageLoaderUtil.getInstance(this).displayImage(CompanyNetworkManager.getImageUrl(user.getAvatar()), filletImageView, R.mipmap.ic_launcher1);
        }
        // 5004 in review, 5005 approved, 5006 failed, any other value unverified; only the row
        // text changes here, no dialog.
        switch (user.getRealnameAuthenticationVerified()){
            case 5004://审核中
                item5.showArrow(false);
                item5.setRightText("审核中","");
                break;
            case 5005://已审核
                item5.showArrow(false);
                item5.setRightText("已审核","");
                break;
            case 5006://审核失败
                item5.showArrow(false);
                item5.setRightText("审核失败，请重新审核","");
                break;
            default://未审核
                item5.showArrow(false);
                item5.setRightText("未审核","");
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if( rxSubscription != null && !rxSubscription.isUnsubscribed()){
            rxSubscription.unsubscribe();;
        }
        if( realNameSubscription != null && !realNameSubscription.isUnsubscribed()){
            realNameSubscription.unsubscribe();
        }
    }

}
