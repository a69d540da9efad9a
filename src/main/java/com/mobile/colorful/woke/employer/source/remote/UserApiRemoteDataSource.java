/*
 * Wraps the UserApi endpoints for login, registration, passwords, profile fields, payment password
 * and mobile binding, with one public method per endpoint. Each method gets the API from
 * ApiManager.getUserApiInstance(), calls the matching endpoint and passes the Observable through
 * compose(RxBus.ApplySchedulers()) before returning it. modifyAvatar is the only one that prepares
 * data first, building a multipart body from the files. The class has no fields, so its methods
 * can be called in any order.
 */
package com.mobile.colorful.woke.employer.source.remote;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.rxbus.RxBus;
import com.galnera.mobile.woke.wokeCommon.entity.BindMobileInfo;
import com.galnera.mobile.woke.wokeCommon.entity.ModifyPassWordInfo;
import com.galnera.mobile.woke.wokeCommon.entity.RegisterInfo;
import com.galnera.mobile.woke.wokeCommon.entity.SetAccountPassword;
import com.mobile.colorful.woke.employer.entity.AccountUser;
import com.mobile.colorful.woke.employer.entity.ForgotPasswordInfo;
import com.mobile.colorful.woke.employer.entity.GetUserInfo;
import com.mobile.colorful.woke.employer.entity.LoginInfo;
import com.mobile.colorful.woke.employer.entity.User;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

public class UserApiRemoteDataSource {

    /**
     * Package-private: only code in this package can create instances.
     */
    UserApiRemoteDataSource(){}

    /**
     * 登录
     */
    public Observable<ApiResult<User>> login(LoginInfo loginInfo) {
        // Every method applies the same RxBus.ApplySchedulers transformer, so a change there
        // affects all user calls at once.
        return ApiManager.getUserApiInstance()
                .login(loginInfo)
                .compose(RxBus.ApplySchedulers());
    }

    /**
     * 注册
     */
    public Observable<ApiResult> register(RegisterInfo registerInfo) {
        return ApiManager.getUserApiInstance()
                .register(registerInfo)
                .compose(RxBus.ApplySchedulers());
    }

    /**
     * 忘记密码
     */
    public Observable<ApiResult> getForgotPassword(ForgotPasswordInfo info) {
        return ApiManager.getUserApiInstance()
                .forgotPasswordApi(info)
                .compose(RxBus.ApplySchedulers());
    }

    /**
     * 获取用户信息
     */
    public Observable<ApiResult<User>> getuserInfo(GetUserInfo getUserInfo) {
        return ApiManager.getUserApiInstance()
                .userInfoApi(getUserInfo)
                .compose(RxBus.ApplySchedulers());
    }

    /**
     * 根据userId获取账户信息
     */
    public Observable<ApiResult<AccountUser>> getAccountByUserId(Integer userId) {
        // A null userId is left out of the query string, since Retrofit drops null @Query values.
        return ApiManager.getUserApiInstance().getAccountByUserIdApi(userId).compose(RxBus.ApplySchedulers());
    }

    /**
     * 修改用户头像
     */
    public Observable<ApiResult<User>> modifyAvatar(Integer userId, List<File> files) {
        // getImageRequestBody turns the file list into a MultipartBody.Builder, and part names and
        // media types are set there. It is built here because modifyAvatarApi takes a RequestBody,
        // which MultipartBody extends; if the builder holds no parts, OkHttp's build() throws
        // IllegalStateException.
        MultipartBody.Builder builder = EmployerApiRemoteDataSource.getImageRequestBody(files);
        MultipartBody multipartBody = builder.build();
        return ApiManager.getUserApiInstance()
                .modifyAvatarApi(userId, multipartBody)
                .compose(RxBus.ApplySchedulers());
    }

    /**
     * 修改用户昵称
     */
    public Observable<ApiResult> modifyNickname(Integer userId, String nickname) {
        // The nickname is the whole request body, not a form field, so its wire format depends on
        // the converter configured for Retrofit.
        return ApiManager.getUserApiInstance()
                .modifyNicknameApi(userId, nickname)
                .compose(RxBus.ApplySchedulers());
    }

    /**
     * 修改密码
     */
    public Observable<ApiResult> modifyPassword(ModifyPassWordInfo info) {
        return ApiManager.getUserApiInstance()
                .modifyPasswordApi(info)
                .compose(RxBus.ApplySchedulers());
    }

    /**********支付******************/
    /**
     * 支付时设置密码
     */
    public Observable<ApiResult> updatePaymentPassword(SetAccountPassword information) {
        return ApiManager.getUserApiInstance().updatePaymentPasswordApi(information).compose(RxBus.ApplySchedulers());
    }

    /**********支付 end******************/
    /**
     * 修改用户绑定的手机号
     */
    public Observable<ApiResult> getUpdateBindMobile(BindMobileInfo bindMobileInfo) {
        return ApiManager.getUserApiInstance().updateBindMobileApi(bindMobileInfo).compose(RxBus.ApplySchedulers());
    }

    /**
     * 用户绑定手机号
     */
    public Observable<ApiResult> getUserBindMobile(BindMobileInfo bindMobileInfo) {
        return ApiManager.getUserApiInstance().userBindMobileApi(bindMobileInfo)
                .compose(RxBus.ApplySchedulers());
    }

}
