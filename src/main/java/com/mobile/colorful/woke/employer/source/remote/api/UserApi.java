/*
 * Declares the account endpoints as a Retrofit interface, each returning an RxJava Observable of
 * ApiResult. UserApiRemoteDataSource has one wrapper per method here, obtaining the API from
 * ApiManager.getUserApiInstance() and applying RxBus.ApplySchedulers to the result.
 */
package com.mobile.colorful.woke.employer.source.remote.api;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.woke.wokeCommon.entity.BindMobileInfo;
import com.galnera.mobile.woke.wokeCommon.entity.ModifyPassWordInfo;
import com.galnera.mobile.woke.wokeCommon.entity.RegisterInfo;
import com.galnera.mobile.woke.wokeCommon.entity.SetAccountPassword;
import com.mobile.colorful.woke.employer.entity.AccountUser;
import com.mobile.colorful.woke.employer.entity.ForgotPasswordInfo;
import com.mobile.colorful.woke.employer.entity.GetUserInfo;
import com.mobile.colorful.woke.employer.entity.LoginInfo;
import com.mobile.colorful.woke.employer.entity.User;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Header values split the other way from EmployerApi: login, register and forgotPasswordApi send
 * needToken:true, all the rest false. modifyAvatarApi takes any RequestBody and its caller passes
 * a built MultipartBody, so the multipart content type comes from that body; modifyNicknameApi
 * sends the bare String as the body, encoded by the Retrofit converter. userId fills the {ID} path
 * segment, so userId 12 gives api/user/12/modify/avatar, and a null there makes Retrofit throw.
 */
public interface UserApi {

	/**
	 * 登录
	 */
	@Headers("needToken:true")
	@POST("api/user/login")
	Observable<ApiResult<User>> login(@Body LoginInfo loginInfo);

	/**
	 * 注册
	 */
	@Headers("needToken:true")
	@POST("api/user/register")
	Observable<ApiResult> register(@Body RegisterInfo registerInfo);

	/**
	 * 忘记密码
	 */
	@Headers("needToken:true")
	@POST("api/user/forgotPassword")
	Observable<ApiResult> forgotPasswordApi(@Body ForgotPasswordInfo registerInfo);

	/**
	 * 获取 当前用户信息
	 */
	@Headers("needToken:false")
	@POST("api/user/info")
	Observable<ApiResult<User>> userInfoApi(@Body GetUserInfo getUserInfo);

	/**
	 * 根据userId查询账户信息
	 */
	@Headers("needToken:false")
	@GET("api/account/getByUserId")
	Observable<ApiResult<AccountUser>> getAccountByUserIdApi(@Query("userId") Integer userId);

	/**
	 * 修改 头像
	 */
	@Headers("needToken:false")
	@POST("api/user/{ID}/modify/avatar")
	Observable<ApiResult<User>> modifyAvatarApi(@Path("ID") Integer userId, @Body RequestBody body);

	/**
	 * 修改 昵称
	 */
	@Headers("needToken:false")
	@POST("api/user/{ID}/modify/nickname")
	Observable<ApiResult> modifyNicknameApi(@Path("ID") Integer userId, @Body String nickname);

	/**
	 * 修改用户密码方法
	 */
	@Headers("needToken:false")
	@POST("api/user/modifyPassword")
	Observable<ApiResult> modifyPasswordApi(@Body ModifyPassWordInfo modifyPassWordInfo);


	/**
	 * 支付时，设置，修改 支付密码
	 */
	@Headers("needToken:false")
	@POST("api/account/updatePaymentPassword")
	Observable<ApiResult> updatePaymentPasswordApi(@Body SetAccountPassword information);

	/**
	 * 修改用户绑定的手机号
	 */
	@Headers("needToken:false")
	@POST("api/user/updateBindMobile")
	Observable<ApiResult> updateBindMobileApi(@Body BindMobileInfo information);

	/**
	 * 用户绑定手机号
	 */
	@Headers("needToken:false")
	@POST("api/user/bindMobile")
	Observable<ApiResult> userBindMobileApi(@Body BindMobileInfo information);
}
