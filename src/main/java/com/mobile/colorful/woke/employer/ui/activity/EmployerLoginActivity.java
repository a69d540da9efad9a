/*
 * Handles employer login by turning the shared UserAuthModel into a LoginInfo tagged with app name
 * "employer" and sending it through the user remote data source. On result code 0 it stores the
 * user id, token, login name and user object locally, posts a "Login" RxBus event and closes.
 * Leaving through the left view or the back key sends an "exit_login" broadcast. Register and
 * forgot-password open the employer screens, with forgot-password opened in the state that picks
 * its forgot-password flow.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.rxbus.RxBus;
import com.galnera.mobile.common.rxbus.RxBusEvent;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.woke.wokeCommon.entity.UserAuthModel;
import com.galnera.mobile.woke.wokeCommon.ui.activity.LoginActivity;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.entity.LoginInfo;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

/**
 * 登录界面
 */
public class EmployerLoginActivity extends LoginActivity{
    private static final String TAG=EmployerLoginActivity.class.getSimpleName();

    /**
     * Copies the five identity fields one by one; the app name is left for the caller to set.
     */
    private LoginInfo userAuthModelToLoginInfo(UserAuthModel userAuthModel){
        LoginInfo mlogin=new LoginInfo();
        mlogin.setIdentityType(userAuthModel.getIdentityType());
        mlogin.setIdentifier(userAuthModel.getIdentifier());
        mlogin.setCredential(userAuthModel.getCredential());
        mlogin.setUserName(userAuthModel.getUserName());
        mlogin.setUserIcon(userAuthModel.getUserIcon());
        return mlogin;
    }

    @Override
    public void doLogin(UserAuthModel userAuthModel) {
        LoginInfo mlogin=userAuthModelToLoginInfo(userAuthModel);
        mlogin.setAppName("employer");
        // The dialog is dismissed in onLoginResult or onLoginError; the completion callback only
        // logs.
        AnyscHttpLoading.showLoadingDialog(this,"加载中...");
        RemoteDataSourceManager.getUserApiRemoteDataSource().login(mlogin)
                .subscribe(result -> EmployerLoginActivity.this.onLoginResult(mlogin,result),
                        EmployerLoginActivity::onLoginError,
                        EmployerLoginActivity::onLoginCompleted);
    }

    /**
     * For code 0, getData() is cast to User and its id becomes a string by concatenation (id 42 is
     * stored as "42"). The login name saved is the identifier that was sent. Any other code shows
     * the same wrong-credentials toast whatever the server said.
     */
    void onLoginResult(LoginInfo loginInfo, ApiResult result){
        Log.e(TAG,"doLogin_data: "+result.getResult());
        if (result.getResult()==0) {
            AnyscHttpLoading.dismissLoadingDialog();
            Log.e(TAG, "登录数据获取成功");
            LocalDataSourceManager.getBasicsUserLocalDataSource().saveUserIdAndToken("" + ((User) result.getData()).getUserId(), ((User) result.getData()).getToken());
            LocalDataSourceManager.getBasicsUserLocalDataSource().saveLoginName(loginInfo.getIdentifier());
            LocalDataSourceManager.getBasicsUserLocalDataSource().saveBaseUserInfoObj((User) result.getData());

            // Posted only after the id, token and user have been handed to local storage.
            RxBus.getDefault().post(RxBusEvent.newInstance("Login", null));
            ActivityUtils.finishActivity(this);
            EmployerApplication.showToast("登录成功");
        }else{
            AnyscHttpLoading.dismissLoadingDialog();
            EmployerApplication.showToast("请输入正确的用户名以及密码");
        }
    }
    static void onLoginError(Throwable error){
        // Only an exact match with the no-network message chooses the no-network toast. A null or
        // any other message falls to the generic failure toast, because equals is called on the
        // constant.
        if ("无网络,请检查网络".equals(error.getMessage())){
            EmployerApplication.showToast("无网络,请检查网络后再试");
        }else{
            EmployerApplication.showToast("登录失败");
        }
        AnyscHttpLoading.dismissLoadingDialog();
        Log.e(TAG,"doLoginerror: "+error.getMessage());
    }
    static void onLoginCompleted(){
        Log.e(TAG,"doLoginonCompleted");
    }

    @Override
    public void initLeftView(TextView left_view) {
        super.initLeftView(left_view);
        left_view.setOnClickListener(this::onLeftViewClick);
    }
    /**
     * Finishes and broadcasts "exit_login" so that leaving through the left view is announced like
     * a back press.
     */
    void onLeftViewClick(View view){
        finish();
        sendBroadcast(new Intent("exit_login"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sends the same "exit_login" broadcast as the left view, so both ways out look alike to
        // any receiver.
        finish();
        sendBroadcast(new Intent("exit_login"));
    }

    @Override
    public void openRegister() {
        ActivityUtils.startActivity(this,EmployerRegisterActivity.class);
    }

    @Override
    public void openForgetPassword(String phoneStr) {
        // With a phone, opens the change-password screen in the "type1_ChangePasswordActivity"
        // state, which doClick treats as forgot password, and passes the phone. With null, it
        // starts the screen plainly with no state given.
        if (phoneStr!=null){
            EmployerChangePasswordActivity.openShopEditActivity(this,EmployerChangePasswordActivity.class,"type1_ChangePasswordActivity",phoneStr);
        }else {
            ActivityUtils.startActivity(this,EmployerChangePasswordActivity.class);
        }
    }

}
