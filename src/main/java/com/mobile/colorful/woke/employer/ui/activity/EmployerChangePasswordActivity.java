/*
 * One screen serves five flows, picked by the state string from getState(): forgot password,
 * change login password, set payment password, change the bound mobile and bind a mobile. doClick
 * shows a loading dialog, builds the request entity for the matching state and subscribes a result
 * handler and an error handler, each of which dismisses the dialog. onCreate loads the cached User
 * from local storage into the user field through onUserLoaded. The change-password,
 * payment-password and mobile-change branches read that field, so they depend on the load having
 * delivered first. On result code 0 each flow finishes the screen, and both mobile flows also
 * rewrite the stored login name and cached user.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.woke.wokeCommon.entity.BindMobileInfo;
import com.galnera.mobile.woke.wokeCommon.entity.ModifyPassWordInfo;
import com.galnera.mobile.woke.wokeCommon.entity.SetAccountPassword;
import com.galnera.mobile.woke.wokeCommon.ui.activity.ChangePasswordActivity;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.entity.ForgotPasswordInfo;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

public class EmployerChangePasswordActivity extends ChangePasswordActivity{
    private static final String TAG=EmployerChangePasswordActivity.class.getSimpleName();

    /**
     * Cached local user; the mobile flows change its mobile and save it back to local storage.
     */
    private User user;
    private BindMobileInfo bindMobileInfo;
    /**
     * Re-read from BasicsParams in each of the payment and mobile branches rather than once at
     * creation.
     */
    private int uid;
    private String loginMobile;
    @Override
    public void doClick(String psd, String confirmPsd, String oldPsd, String verificationCode, String phoneNum) {
        // A null or empty state does nothing and shows no dialog. A non-empty but unknown state
        // shows the dialog and then dismisses it in the final else.
        if (!TextUtils.isEmpty(getState())) {
            AnyscHttpLoading.showLoadingDialog(this,"");
            if (getState().equals("type1_ChangePasswordActivity")) {
//        忘记密码
                ForgotPasswordInfo mForgotPasswordInfo=new ForgotPasswordInfo();
                // The forgot-password request identifies the account by the entered phone, zone
                // "86" and verification code; no old password is sent.
                mForgotPasswordInfo.setAppKey("YOUR_APP_KEY");
                mForgotPasswordInfo.setAppName("employer");
                mForgotPasswordInfo.setCode(verificationCode);
                mForgotPasswordInfo.setNewPassword(psd);
                mForgotPasswordInfo.setPhone(phoneNum);
                mForgotPasswordInfo.setZone("86");
                RemoteDataSourceManager.getUserApiRemoteDataSource()
                        .getForgotPassword(mForgotPasswordInfo)
                        .subscribe(EmployerChangePasswordActivity.this::onForgotPasswordResult,
                                EmployerChangePasswordActivity::onForgotPasswordError,
                                () -> {});
            }else if (getState().equals("type2_ChangePasswordActivity")) {
//        重设密码
                ModifyPassWordInfo modifyPassWordInfo=new ModifyPassWordInfo();
                // Changes the login password: the old password is the credential and the cached
                // user's mobile is the identifier.
                modifyPassWordInfo.setAppName("talent");
                modifyPassWordInfo.setCredential(oldPsd);
                modifyPassWordInfo.setIdentifier(user.getMobile());
                modifyPassWordInfo.setIdentityType("mobile");
                modifyPassWordInfo.setNewPassword(psd);
                modifyPassWordInfo.setCode(verificationCode);
                modifyPassWordInfo.setAppKey("YOUR_APP_KEY");
                RemoteDataSourceManager.getUserApiRemoteDataSource().modifyPassword(modifyPassWordInfo)
                        .subscribe(EmployerChangePasswordActivity.this::onModifyPasswordResult,
                                EmployerChangePasswordActivity::onModifyPasswordError,
                                () -> {});

            }else if (getState().equals("type3_ChangePasswordActivity")){
// 修改支付密码
                uid = Integer.valueOf(BasicsParams.getInstance(this).getUserId());
                SetAccountPassword mSetAccountPassword=new SetAccountPassword();
                mSetAccountPassword.setUserId(uid);
                mSetAccountPassword.setPassword(psd);
                mSetAccountPassword.setAppKey("YOUR_APP_KEY");
                mSetAccountPassword.setCode(verificationCode);
                mSetAccountPassword.setPhone(user.getMobile());
                RemoteDataSourceManager.getUserApiRemoteDataSource().updatePaymentPassword(mSetAccountPassword)
                .subscribe(EmployerChangePasswordActivity.this::onUpdatePaymentPasswordResult,
                        EmployerChangePasswordActivity::onUpdatePaymentPasswordError,
                        () -> {});
            }else if(getState().equals("type4_ChangePasswordActivity")){
// 更换绑定手机号码
                uid = Integer.valueOf(BasicsParams.getInstance(this).getUserId());
                // In this state the psd argument carries the new mobile number, and the old one
                // comes from the cached user. The lambda passes psd to the result handler so the
                // new number can be stored on success.
                loginMobile=user.getMobile();
                bindMobileInfo=new BindMobileInfo();
                bindMobileInfo.setUserId(uid);
                bindMobileInfo.setOldMobile(loginMobile);
                bindMobileInfo.setNewMobile(psd);
                bindMobileInfo.setAppKey("YOUR_APP_KEY");
                bindMobileInfo.setCode(verificationCode);
                RemoteDataSourceManager
                        .getUserApiRemoteDataSource()
                        .getUpdateBindMobile(bindMobileInfo)
                        .subscribe(result -> EmployerChangePasswordActivity.this.onUpdateBindMobileResult(psd,result),
                                EmployerChangePasswordActivity::onUpdateBindMobileError,
                                () -> {});
            }else if(getState().equals("type5_ChangePasswordActivity")){
//  绑定手机号码
                uid = Integer.valueOf(BasicsParams.getInstance(this).getUserId());
                // Binding a mobile takes both the phone and the password from the form; phoneNum
                // is forwarded to the result handler for the same reason as above.
                bindMobileInfo=new BindMobileInfo();
                bindMobileInfo.setUserId(uid);
                bindMobileInfo.setMobile(phoneNum);
                bindMobileInfo.setPassword(psd);
                bindMobileInfo.setAppKey("YOUR_APP_KEY");
                bindMobileInfo.setCode(verificationCode);
                RemoteDataSourceManager.getUserApiRemoteDataSource().getUserBindMobile(bindMobileInfo)
                .subscribe(result -> EmployerChangePasswordActivity.this.onBindMobileResult(phoneNum,result),
                        EmployerChangePasswordActivity::onBindMobileError,
                        () -> {});
            }else{
                // Needed because the dialog was already shown before the state was matched.
                AnyscHttpLoading.dismissLoadingDialog();
            }
        }
    }

    private void onForgotPasswordResult(ApiResult apiResult){
        AnyscHttpLoading.dismissLoadingDialog();
        // Any non-zero code shows a generic failure toast instead of the server message.
        if (apiResult.getResult()==0){
            EmployerApplication.showToast("修改成功");
            ActivityUtils.finishActivity(this);
        }else{
            EmployerApplication.showToast("修改失败");
        }
    }
    private static void onForgotPasswordError(Throwable throwable ){
        AnyscHttpLoading.dismissLoadingDialog();
        Log.e(TAG,"throwable: "+throwable.getMessage());
    }

    private void onModifyPasswordResult(ApiResult apiResult){
        AnyscHttpLoading.dismissLoadingDialog();
        Log.e(TAG,"data: "+GsonUtils.toJson(apiResult));
        // On success the login screen is opened and then the stored uid and token are cleared, so
        // the user must sign in again with the new password.
        if (apiResult.getResult()==0){
            EmployerApplication.showToast("修改密码成功,请重新登录");
            ActivityUtils.finishActivity(this);
            ActivityUtils.startActivity(this,EmployerLoginActivity.class);
            BasicsParams.getInstance(this).cleanUidAndToken();
        }else{
            EmployerApplication.showToast(apiResult.getMessage());
        }
    }
    private static void onModifyPasswordError(Throwable throwable){
        AnyscHttpLoading.dismissLoadingDialog();
        Log.e(TAG,"throwable: "+throwable.getMessage());
    }

    private void onUpdatePaymentPasswordResult(ApiResult apiResult){
        AnyscHttpLoading.dismissLoadingDialog();
        if (apiResult.getResult()==0){
            EmployerApplication.showToast("设置支付密码成功");
            ActivityUtils.finishActivity(this);
        }else{
            EmployerApplication.showToast(apiResult.getMessage());
        }
    }
    private static void onUpdatePaymentPasswordError(Throwable throwable){
        AnyscHttpLoading.dismissLoadingDialog();
        Log.e(TAG,"error: "+throwable.getMessage());
    }

    /**
     * On success the stored login name is replaced with the new mobile, and the cached user is
     * updated and persisted so later screens see the new number. On failure the server message is
     * shown.
     */
    void onUpdateBindMobileResult(String newMobile, ApiResult apiResult){
        AnyscHttpLoading.dismissLoadingDialog();
        if (apiResult.getResult()==0){
            EmployerApplication.showToast("更换手机成功");
            ActivityUtils.finishActivity(this);
            BasicsParams.getInstance(this).cleanLoginName();
            BasicsParams.getInstance(this).saveLoginName(newMobile);
            user.setMobile(newMobile);
            LocalDataSourceManager.getBasicsUserLocalDataSource().saveBaseUserInfoObj(user);
        }else{
            // Only a message exactly equal to the wrong-verification-code text gets a hint
            // appended asking for a new code; every other message is shown unchanged.
            String hint=apiResult.getMessage().equals("验证码错误")?",请重新获取获取验证码":"";
            EmployerApplication.showToast(apiResult.getMessage()+hint);
        }
    }
    private static void onUpdateBindMobileError(Throwable throwable){
        AnyscHttpLoading.dismissLoadingDialog();
        Log.e(TAG,"error: "+throwable.getMessage());
    }

    /**
     * Same success and failure handling as onUpdateBindMobileResult, here applied to a first-time
     * binding with the entered phoneNum.
     */
    void onBindMobileResult(String newMobile, ApiResult apiResult){
        AnyscHttpLoading.dismissLoadingDialog();
        Log.e(TAG,"data: "+GsonUtils.toJson(apiResult));
        if (apiResult.getResult()==0){
            EmployerApplication.showToast("绑定手机成功");
            ActivityUtils.finishActivity(this);
            BasicsParams.getInstance(this).cleanLoginName();
            BasicsParams.getInstance(this).saveLoginName(newMobile);
            user.setMobile(newMobile);
            LocalDataSourceManager.getBasicsUserLocalDataSource().saveBaseUserInfoObj(user);
        }else{
            String hint=apiResult.getMessage().equals("验证码错误")?",请重新获取获取验证码":"";
            EmployerApplication.showToast(apiResult.getMessage()+hint);
        }
    }
    private static void onBindMobileError(Throwable throwable){
        AnyscHttpLoading.dismissLoadingDialog();
        Log.e(TAG,"error: "+throwable.getMessage());
    }

    /**
     * Besides caching the user, shows the current mobile in the bound-phone field.
     */
    void onUserLoaded(User data){
        user=data;
        loginMobile=data.getMobile();
        getPhone_bind_phone().setText(loginMobile);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj().subscribe(EmployerChangePasswordActivity.this::onUserLoaded);
    }
}
