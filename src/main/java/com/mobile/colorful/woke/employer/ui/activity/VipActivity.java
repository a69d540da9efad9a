/*
 * Shows the employer's VIP membership screen. It sizes each view from a 1080-pixel-wide design,
 * fills in fixed benefit text and loads the current user from the remote source. A successful load
 * caches the user locally, stores it in the user field and relabels the buy button with the VIP
 * expiry date. Tapping buy needs a bound mobile number; it then fetches the account and either
 * opens payment for "vip" or shows a dialog leading to password setup. Both initView and onResume
 * start the user load, and failed loads show a no-data view whose retry hooks load again.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.view.BaseNetView;
import com.galnera.mobile.common.ui.view.BaseNetViewUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.AccountUser;
import com.mobile.colorful.woke.employer.entity.GetUserInfo;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.dialog.DialogModel;

import java.text.SimpleDateFormat;
import java.util.Date;

/*
* 我的会员Activity
* */
public class VipActivity extends BaseBackActivity {
    /**
     * Log tag used by every Log.e call in this class.
     */
    private String TAG = VipActivity.class.getSimpleName();
    /**
     * Root view inflated in initContentView; initView finds all children through it, so
     * initContentView must run first.
     */
    private View view;
    private TextView txt1;
    private Button buy;
    /**
     * Switches between progress, loaded, no-data and no-network states; it is created in initView
     * before upData first uses it.
     */
    private BaseNetView baseNetView;
    /**
     * Stays null until onUserResult gets result 0; the buy handler and onAccountResult both read
     * it.
     */
    private User user;



    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View initContentView() {
        view = View.inflate(this, R.layout.activity_vip, null);
        return view;
    }

    @Override
    public String initTitle(TextView txtTitle) {
        return "我的会员";
    }

    @Override
    public String initRightView(TextView txtRight) {
        return null;
    }

    /**
     * Applies scaled sizes to each view, sets the static text, wires the buy button and then
     * starts the first user load.
     */
    @Override
    protected void initView() {
        ((LinearLayout.LayoutParams) view.findViewById(R.id.view1).getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(24);
        // Each cast must match the parent layout type of that view in activity_vip, or
        // getLayoutParams throws ClassCastException; the card lay1 becomes 860 by 512 design units
        // scaled to the screen width.
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)view.findViewById(R.id.lay1).getLayoutParams();
        layoutParams.width=PhoneScreenUtils.getInstance(this).get1080ScaleWidth(860);
        layoutParams.height=PhoneScreenUtils.getInstance(this).get1080ScaleWidth(512);
        layoutParams.topMargin= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(65);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) view.findViewById(R.id.logo).getLayoutParams();
        layoutParams1.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20);
        layoutParams1.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20);
        txt1 = (TextView) view.findViewById(R.id.txt1);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) txt1.getLayoutParams();
        layoutParams2.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);

        TextView txt2 = (TextView) view.findViewById(R.id.txt2);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) txt2.getLayoutParams();
        layoutParams3.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(725);
        layoutParams3.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(60);
        layoutParams3.topMargin=PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        TextView txt3 = (TextView) view.findViewById(R.id.txt3);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) txt3.getLayoutParams();
        layoutParams4.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(725);
        layoutParams4.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(60);
        layoutParams4.topMargin=PhoneScreenUtils.getInstance(this).get1080ScaleWidth(240);
        txt1.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        txt2.setTextSize(PhoneScreenUtils.getInstance(this).get1080ScaleTextSize(55));
        txt3.setTextSize(PhoneScreenUtils.getInstance(this).getTipsTextSize());
        // The level line and the benefit list are constants and do not come from the loaded user.
        txt1.setText("你的会员等级—V6");
        txt2.setText("青禾VIP会员");
        String test2="1、优质需求订单优先派发。\n2、专业顾问一对一服务。\n3、可以投标平台的所有需求订单。\n";
        txt3.setText(test2);




        TextView txt4 = (TextView) view.findViewById(R.id.txt4);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) txt4.getLayoutParams();
        layoutParams5.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        layoutParams5.leftMargin= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        layoutParams5.topMargin= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);

        TextView txt5 = (TextView) view.findViewById(R.id.txt5);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) txt5.getLayoutParams();
        layoutParams6.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        layoutParams6.leftMargin= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        layoutParams6.bottomMargin= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        layoutParams6.topMargin= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(35);
        txt4.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        txt5.setTextSize(PhoneScreenUtils.getInstance(this).getTipsTextSize());
        txt4.setText("青禾VIP会员");
        // The yearly fee is written into this literal, so changing the price means editing this
        // string.
        String test="1、青禾平台只对平台的VIP认可服务费的服务商推送订单，给你派发的需求订单是经过人工客服确认，并且符合您的店铺技能设置的需求订单，\n\n2、您接单后会与平台会跟平台签订合同，更有保障\n\n3、每年的VIP会员费用为："+"6000元/年";
        txt5.setText(test);
        buy = (Button) view.findViewById(R.id.buy);
        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) buy.getLayoutParams();
        layoutParams7.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        layoutParams7.bottomMargin= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(30);
        layoutParams7.height= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);

        buy.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Reads user, which is only set after a successful load; a user without a mobile
               // number gets a toast instead of the payment flow.
               if(TextUtils.isEmpty(user.getMobile())){
                   EmployerApplication.showToast("暂未绑定手机，请先绑定手机");
               }else{
                   doPay();
               }
            }
        });
        // Both retry hooks simply call upData again, so the two failure views behave the same.
        baseNetView = BaseNetViewUtils.InitNetView(this, findViewById(R.id.base_net_view),BaseNetViewUtils.getDefaultNoData(this::onNoDataRetry), BaseNetViewUtils.getDefaultNoNet(this::onNoNetRetry));
        upData();
    }
    private void upData(){
        // Shows progress first; onUserResult or onUserError later replaces it with content or the
        // no-data view.
        baseNetView.showProgress();
        GetUserInfo getUserInfo= new GetUserInfo();
        // The request is tagged with the app name "employer".
        getUserInfo.setAppName("employer");
        RemoteDataSourceManager.getUserApiRemoteDataSource().getuserInfo(getUserInfo)
                .subscribe(this::onUserResult, this::onUserError);
    }
    void onNoDataRetry() {
        upData();
    }

    void onNoNetRetry() {
        upData();
    }
    /**
     * Handles the account lookup started by doPay; the payment branch only runs when the result
     * code is 0.
     */
    void onAccountResult(ApiResult<AccountUser> accountUserApiResult) {
        Log.e(TAG, "doPay-账户：" + GsonUtils.toJson(accountUserApiResult.getData()));
        if (accountUserApiResult.getResult() == 0) {
            // A pay password must exist before payment; without one the user is sent to set it up
            // instead.
            if (accountUserApiResult.getData().isExistPayPassword()) {
                Log.e(TAG, "doPay-去支付：" + GsonUtils.toJson(user));
                // Passes the loaded user's employer id, the order type "vip" and the app name
                // "employer" to the payment screen.
                EmployerPayActivity.startPayActivity(this, EmployerPayActivity.class, user.getUserEmployer().getEmployerId(), "vip", "employer");
            } else {
                DialogModel dialogModel = new DialogModel(this, "提示", "您还没有设置支付密码,请先设置支付密码后再支付") {
                    @Override
                    public void addDialogContentView(LinearLayout dialog_content, Context context, Dialog dialog) {
                    }
                };
                dialogModel.show();
                dialogModel.getDialog_employer_button_cancel().setText("知道了");
                dialogModel.getDialog_employer_button_confirm().setText("立即设置");
                // Cancel only closes the dialog; confirm closes it and opens password editing in
                // mode "type3_ChangePasswordActivity".
                dialogModel.getDialog_employer_button_cancel().setOnClickListener(
                        v -> dialogModel.dismiss());
                dialogModel.getDialog_employer_button_confirm().setOnClickListener(v -> {
                    dialogModel.dismiss();
                    EmployerChangePasswordActivity.openShopEditActivity(this, EmployerChangePasswordActivity.class, "type3_ChangePasswordActivity");
                });
            }

        }
    }

    private void doPay() {
        Log.e(TAG, "doPay开始");
        // The stored user id string is parsed here; a non-numeric id throws NumberFormatException
        // before any request is sent.
        int accountId = Integer.valueOf(BasicsParams.getInstance(this).getUserId());
        RemoteDataSourceManager.getUserApiRemoteDataSource().getAccountByUserId(accountId)
                .subscribe(this::onAccountResult, this::onAccountError, this::accountOnComplete);
    }

    /**
     * Closes the loading dialog and shows a generic network toast; the error is only printed.
     */
    void onAccountError(Throwable e) {
        e.printStackTrace();
        AnyscHttpLoading.dismissLoadingDialog();
        EmployerApplication.showToast("网络异常，请稍后重试");
    }

    /**
     * Also closes the loading dialog, so it ends on both the error path and the completion path.
     */
    void accountOnComplete() {
        AnyscHttpLoading.dismissLoadingDialog();
    }

    /**
     * Result 0 means success: the user is saved locally and the loading view is cleared before the
     * field is set.
     */
    void onUserResult(ApiResult<User> userApiResult) {
        if (userApiResult.getResult() == 0) {
            LocalDataSourceManager.getBasicsUserLocalDataSource().saveBaseUserInfoObj(userApiResult.getData());
            baseNetView.loadComplete();
            user=userApiResult.getData();
                // The expiry is checked for null and then unboxed into a long for dateToString;
                // when it is null the button keeps the text from the layout.
                if (user.getUserEmployer().getEmployerVipExpirationDate()!=null){
                    // The button reads "renew membership (expires on date)", with the date
                    // formatted as yyyy.MM.dd.
                    buy.setText("续费会员("+dateToString(user.getUserEmployer().getEmployerVipExpirationDate())+"到期)");
                }

                Log.e(TAG, "upUser: "+ GsonUtils.toJson(user));
        } else {
            baseNetView.showNoDataView();
        }
    }
    /**
     * Every failure, including a lost connection, shows the no-data view here rather than the
     * no-network view.
     */
    void onUserError(Throwable e) {
        baseNetView.showNoDataView();
        Log.e(TAG, "throwable: "+e);
    }
    /**
     * Treats time as epoch milliseconds and formats it in the device's default time zone; a new
     * SimpleDateFormat is built on each call.
     */
    public static String dateToString(long time) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(date);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from payment or password setup refreshes the
        // expiry shown on the button; on first open this follows the load already started in
        // initView.
        upData();
    }
}
