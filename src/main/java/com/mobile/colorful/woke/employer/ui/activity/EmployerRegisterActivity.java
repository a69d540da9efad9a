/*
 * Registers a new employer account. doRegister packs the phone number, password and verification
 * code into a RegisterInfo with fixed app and identity fields, shows a loading dialog, and
 * subscribes to the remote register call. The outcome is handled by onRegisterResult or
 * onRegisterError. onCreate only restyles the inherited check box.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.entity.RegisterInfo;
import com.galnera.mobile.woke.wokeCommon.ui.activity.RegisterActivity;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

public class EmployerRegisterActivity extends RegisterActivity {
    private final static String TAG = EmployerRegisterActivity.class.getSimpleName();


    /**
     * Only starts the request. The loading dialog shown here is closed by whichever of
     * onRegisterResult or onRegisterError runs. The completion callback only writes a log entry.
     */
    @Override
    public void doRegister(String phone, String password, String verifyCode) {
        RegisterInfo registerInfo = new RegisterInfo();
        registerInfo.setIdentifier(phone);
        registerInfo.setCredential(password);
        registerInfo.setCode(verifyCode);
        registerInfo.setAppKey("YOUR_APP_KEY");
        registerInfo.setIdentityType("mobile");
        registerInfo.setAppName("employer");

        AnyscHttpLoading.showLoadingDialog(this, "加载中...");
        RemoteDataSourceManager.getUserApiRemoteDataSource().register(registerInfo)
                .subscribe((apiResult) -> onRegisterResult(apiResult), (throwable) -> onRegisterError(throwable), () -> onRegisterCompleted());
    }

    /**
     * A result code of 0 counts as success: the dialog closes, the response is logged as JSON, a
     * toast asks the user to log in again, and the activity finishes. Any other code keeps the
     * screen open and shows the server's message.
     */
    void onRegisterResult(ApiResult apiResult) {
        if (apiResult.getResult() == 0) {
            AnyscHttpLoading.dismissLoadingDialog();
            Log.e(TAG, "注册数据获取成功: " + GsonUtils.toJson(apiResult));
            EmployerApplication.showToast("注册成功,请重新登录");
            ActivityUtils.finishActivity(this);
        } else {
            AnyscHttpLoading.dismissLoadingDialog();
            EmployerApplication.showToast(apiResult.getMessage());
        }
    }

    /**
     * Any failure of the register stream ends up here. The user sees only a generic "try again
     * later" toast, and the throwable's message is kept in the log.
     */
    static void onRegisterError(Throwable throwable) {
        Log.e(TAG, "error: " + throwable.getMessage());
        AnyscHttpLoading.dismissLoadingDialog();
        EmployerApplication.showToast("注册失败,请稍后重试");
    }

    static void onRegisterCompleted() {
        Log.e(TAG, "onCompleted");
    }

    /**
     * Replaces the check box's button with a left compound drawable whose width and height both
     * come from get1080ScaleWidth(45). setBounds is required because setCompoundDrawables draws
     * with the drawable's own bounds. setButtonDrawable(null) stops the default box from also
     * being drawn.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Drawable drawableN = getResources().getDrawable(R.drawable.check_checked_e);
        drawableN.setBounds(0, 0, PhoneScreenUtils.getInstance(this).get1080ScaleWidth(45.0F), PhoneScreenUtils.getInstance(this).get1080ScaleWidth(45.0F));
        getCheckBox().setCompoundDrawables(drawableN, null, null, null);
        getCheckBox().setButtonDrawable(null);
    }
}
