/*
 * Declares the employer-side HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, turning each annotated method into a request whose relative path is resolved
 * against the Retrofit instance's base URL and whose reply arrives through an RxJava Observable.
 * Arguments reach the request through @Path placeholders, @Query parameters or one @Body object
 * serialized by the Retrofit converter. All methods but queryBankCard wrap the reply in ApiResult,
 * typed where a payload type is declared. Every method sends a needToken header, false on all but
 * queryBankCard. Being an interface, it holds no state and needs no call order.
 */
package com.mobile.colorful.woke.employer.source.remote.api;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.woke.wokeCommon.entity.AppVersion;
import com.galnera.mobile.woke.wokeCommon.entity.BankCardModel;
import com.galnera.mobile.woke.wokeCommon.entity.CompactTemplate;
import com.galnera.mobile.woke.wokeCommon.entity.DemandPriceManager;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerAppHomeAd;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerApplyInvoiceModel;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerDemand;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerOperationRecord;
import com.galnera.mobile.woke.wokeCommon.entity.Order;
import com.galnera.mobile.woke.wokeCommon.entity.PageInfo;
import com.galnera.mobile.woke.wokeCommon.entity.PayModel;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServerActivity;
import com.galnera.mobile.woke.wokeCommon.entity.WokeActivity;
import com.galnera.mobile.woke.wokeCommon.entity.WokeMessage;
import com.galnera.mobile.woke.wokeCommon.entity.WokeMessageUserReadModel;
import com.galnera.mobile.woke.wokeCommon.entity.WokeNotice;
import com.galnera.mobile.woke.wokeCommon.entity.WokeNoticeUserReadModel;
import com.galnera.mobile.woke.wokeCommon.entity.order.OrderQueryModel;
import com.galnera.mobile.woke.wokeCommon.entity.redPacket.RedPacket;
import com.galnera.mobile.woke.wokeCommon.entity.redPacket.RedPacketRecord;
import com.mobile.colorful.woke.employer.entity.AddressInfo;
import com.mobile.colorful.woke.employer.entity.BuyTalentServerDemandModel;
import com.mobile.colorful.woke.employer.entity.CollectionSerList;
import com.mobile.colorful.woke.employer.entity.CustormerServiceInfo;
import com.mobile.colorful.woke.employer.entity.DemandInfo;
import com.mobile.colorful.woke.employer.entity.EmployerCollectionServerModel;
import com.mobile.colorful.woke.employer.entity.FollowShop;
import com.mobile.colorful.woke.employer.entity.FollowTalentShopModel;
import com.mobile.colorful.woke.employer.entity.IndexGrid;
import com.mobile.colorful.woke.employer.entity.Invoice;
import com.mobile.colorful.woke.employer.entity.MixConditionInfo;
import com.mobile.colorful.woke.employer.entity.OtherBankInfo;
import com.mobile.colorful.woke.employer.entity.OtherResult;
import com.mobile.colorful.woke.employer.entity.RedPacketRecordModel;
import com.mobile.colorful.woke.employer.entity.RedPacketRecordQueryModel;
import com.mobile.colorful.woke.employer.entity.SkillInfo;
import com.mobile.colorful.woke.employer.entity.SkillMoreInfo;
import com.mobile.colorful.woke.employer.entity.TalentVisitorRecordModel;
import com.mobile.colorful.woke.employer.entity.UpdateDemandInfo;
import com.mobile.colorful.woke.employer.entity.UserTalent;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface EmployerApi {

	/**
	 * 获取城市列表
	 */
	@Headers("needToken:false")
	@GET("api/address")
	Observable<ApiResult<List<AddressInfo>>> addressApi(@Query("parentId") Integer parentId, @Query("hot") Integer hot);

	/*************自动升级***********************/
	/**
	 * 获取apk 版本
	 */
	@Headers("needToken:false")
	@GET("api/app/version")
	Observable<ApiResult<AppVersion>> appVersion(@Query("appName") String appName, @Query("phoneSystem") String phoneSystem);

	/************获取需求大厅相关信息*********************/

	/**
	 * 雇主 首页  雇主需求 列表
	 */
	@Headers("needToken:false")
	@GET("api/demand/employer")
	Observable<ApiResult<List<EmployerDemand>>> demandListByEmployerIdApi(@Query("employerId") Integer employerId
		, @Query("demandStatus") Integer demandStatus);

	@Headers("needToken:false")
	@GET("api/demand/employer")
	Observable<ApiResult<List<EmployerDemand>>> demandListByEmployerIdApi(@Query("employerId") Integer employerId
	);


	/**
	 * 雇主发布需求
	 */
	@Headers("needToken:false")
	@POST("api/demand/simple")
	Observable<ApiResult<EmployerDemand>> employerDemandApi(@Body DemandInfo demand);

	/**
	 * 雇主 删除 需求
	 */
	@Headers("needToken:false")
	@DELETE("api/demand/{demandId}")
	Observable<ApiResult> deleteDemandByDemandIdApi(@Path("demandId") Integer demandId);

	/**
	 * 获取需求
	 */
	@Headers("needToken:false")
	@GET("api/demand/{demandId}/detail")
	Observable<ApiResult<EmployerDemand>> getDemandInfoById(@Path("demandId") Integer demandId);

	/**
	 * 更新 雇主 需求
	 */
	@Headers("needToken:false")
	@PUT("api/demand/{demandId}/simple")
	Observable<ApiResult> updateDemandByDemandIdApi(@Path("demandId") Integer demandId,
	                                                @Body UpdateDemandInfo demandInfo);




	/**
	 * 雇主已经选择的人才服务
	 */
	@Headers("needToken:false")
	@POST("api/demand/buyTalentServer")
	Observable<ApiResult<EmployerDemand>> demandBuyTalentServerApi(@Body BuyTalentServerDemandModel buyTalentServerDemandModel);

	/**
	 * 获取发布需求的价格管理
	 */
	@Headers("needToken:false")
	@GET("api/demand/price/manager")
	Observable<ApiResult<List<DemandPriceManager>>> demandPriceManagerListApi();



	/**
	 * 获取雇主端首页信
	 */
	@GET("api/employer/home/skills")
	@Headers("needToken:false")
	Observable<ApiResult<List<IndexGrid>>> indexGridData();

	/************获取雇主信息*********************/

	/**
	 * 获取实名认证信息
	 */
	@Headers("needToken:false")
	@GET("api/realnameAuthentication/getByUserId")
	Observable<ApiResult> realnameAuthenticationGetByUserId(@Query("userId") Integer userId);


	/************** 广告信息接口*******************/

	/**
	 * 获取广告的接口
	 */
	@Headers("needToken:false")
	@GET("api/employer/app/home/ad")
	Observable<ApiResult<List<EmployerAppHomeAd>>> employerAppHomeAdList();

	/**
	 * Bulk delete for notices: the whole List<Integer> of ids becomes the POST body, serialized by
	 * the Retrofit converter, so one call covers several ids. For ids [3, 8] there is a single
	 * POST to api/notice/delete carrying both values. An empty list still sends a request with an
	 * empty collection as body, while a null list makes Retrofit throw IllegalArgumentException
	 * before anything is sent. The reply is an untyped ApiResult. messageDelete further down has
	 * the same shape for api/message/delete, so a change to how ids are sent here likely belongs
	 * there too.
	 */
	@Headers("needToken:false")
	@POST("api/notice/delete")
	Observable<ApiResult> noticeDelete(@Body List<Integer> ids);


	/*******************************************/
	/****************首页 人才服务列表******************/

	/**
	 * 获取 人才 的信息根据technicienId
	 */
	@Headers("needToken:false")
	@GET("api/talent/{talentId}")
	Observable<ApiResult<UserTalent>> selectTalentInfo(@Path("talentId") Integer userId);

	//获取用户技能用于具体显示需要主要的是 返回值的集合key 是一个不固定的值
	@Headers("needToken:false")
	@GET("api/user/skills/listByUserId")
	Observable<ApiResult<List<SkillMoreInfo>>> skillsListByTalentId(@Query("userId") Integer userId);

	/***********************************/
	/****************技能 地址 选择不做权限验证******************/
	/**
	 * 获取技能列表接口
	 */
	@Headers("needToken:false")
	@GET("api/skills")
	Observable<ApiResult<List<SkillInfo>>> skillsApi(@Query("parentId") int parentId);

	/**
	 * 获取技能列表接口
	 */
	@Headers("needToken:false")
	@GET("api/skills")
	Observable<ApiResult<List<SkillInfo>>> skillsApi(@Query("parentId") int parentId, @Query("hot") int hot);

	//根据ID获取技能
	@Headers("needToken:false")
	@GET("api/skills/{ID}")
	Observable<ApiResult<SkillInfo>> selectSkillById(@Path("ID") Integer skillsId);

	//根据codeId获取技能
	@Headers("needToken:false")
	@GET("api/skills/getByCodeId")
	Observable<ApiResult<SkillInfo>> getSkillsByCodeIdApi(@Query("codeId") Integer codeId);



	/***********************************/

	/**
	 * 雇主获取人才服务详细信息
	 */
	@Headers("needToken:false")
	@GET("api/talent/server/{talentServerId}")
	Observable<ApiResult<TalentServer>> talentServerByTalentServerIdApi(@Path("talentServerId") Integer talentServerId);

	/**组合条件 筛选*/
	@Headers("needToken:false")
	@POST("api/talent/server/list")
	Observable<ApiResult<List<TalentServer>>> talentServerListMixApi(@Body MixConditionInfo info);

	/**
	 * 雇主找人才服务相关 通过技能
	 */
	@Headers("needToken:false")
	@GET("api/talent/server/query/skills")
	Observable<ApiResult<List<TalentServer>>> talentServerListByskillsIdApi(@Query("skillsId") Integer skillsId);

	/**
	 * 雇主找人才服务相关 通过技能名字
	 */
	@Headers("needToken:false")
	@GET("api/talent/server/query/skillsname")
	Observable<ApiResult<List<TalentServer>>> talentServerListByskillsnameApi(@Query("skillsName") String key);

	/*************** 活动接口*******************/

	/**
	 * 根据ID 查询活动是否存在
	 */
	@Headers("needToken:false")
	@GET("api/activity/{activityId}")
	Observable<ApiResult<WokeActivity>> activityByActivityIdApi(@Path("activityId") Integer activityId);

	/**
	 * 活动查询人才服务 活动列表
	 */
	@Headers("needToken:false")
	@GET("api/activity/{activityId}/join/list")
	Observable<ApiResult<List<TalentServerActivity>>> activityTalentSerList(
			@Path("activityId") Integer activityId, @Query("status") Integer status);

	/**
	 * 根据雇主和人才id 查询返回人才和雇主的关系
	 */
	@Headers("needToken:false")
	@GET("api/employer/checkFollowShop")
	Observable<ApiResult> selectFollow(@Query("employerId")Integer employerId, @Query("talentId")Integer talentId);

	/**
	 * 雇主关注站点
	 */
	@Headers("needToken:false")
	@POST("api/employer/followTalentShop")
	Observable<ApiResult> followTalentShopApi(@Body FollowTalentShopModel followTalentShopModel);

	/**
	 * 雇主取消关注
	 */
	@Headers("needToken:false")
	@POST("api/employer/unfollowTalentShop")
	Observable<ApiResult> unfollowTalentShopApi(@Body FollowTalentShopModel followTalentShopModel);


	/*****************人才铺子*********************/
	@Headers("needToken:false")
	@GET("api/employer/listFollowShopByEmployerId")
	Observable<ApiResult<List<FollowShop>>> listFollowShopByEmployerIdApi(@Query("employerId") Integer employerId);

	/******************订单*********************/

	/**雇主生成订单的方法*/
	@Headers("needToken:false")
	@POST("api/demand/{demandId}/employer/apply/invoice")
	Observable<ApiResult> demandEmployerApplyInvoiceApi(@Path("demandId") Integer demandId,
	                                                    @Body EmployerApplyInvoiceModel model);

	/**
	 * 查询订单的状态
	 */
	@Headers("needToken:false")
	@POST("api/order/list")
	Observable<ApiResult<List<Order>>> orderListApi(@Body OrderQueryModel orderQueryModel);

	/**
	 * Posts to the order's employer/done endpoint: orderId fills the path and the employerId
	 * Integer is the entire request body rather than a query or form field, so how it looks on the
	 * wire depends on the converter registered with Retrofit. For orderId 42 and employerId 7 the
	 * request is POST api/order/42/employer/done with 7 serialized as the body. A null orderId or
	 * a null employerId makes Retrofit throw when the call is built. The reply is an untyped
	 * ApiResult. pay, right after it, likewise sends its PayModel as the body of a POST to
	 * api/account/pay.
	 */
	@Headers("needToken:false")
	@POST("api/order/{orderId}/employer/done")
	Observable<ApiResult> employerConfirmFinish(@Path("orderId") Integer orderId, @Body Integer employerId);


	/**支付*/
	@Headers("needToken:false")
	@POST("api/account/pay")
	Observable<ApiResult> pay(@Body PayModel payModel);

	/*****************发票*********************/

	/***
	 * 获取发票详情
	 */
	@Headers("needToken:false")
	@GET("api/account/invoice/{ID}")
	Observable<ApiResult<Invoice>> invoiceByIdApi(@Path("ID") Integer invoiceId);

	/***
	 * 获取发票列表
	 */
	@Headers("needToken:false")
	@GET("api/account/invoice")
	Observable<ApiResult<List<Invoice>>> invoiceGetApi(@Query("accountId") Integer accountId);

	/***
	 * 发票创建
	 */
	@Headers("needToken:false")
	@POST("api/account/invoice")
	Observable<ApiResult> invoicePostApi(@Body Invoice invoice);

	/***
	 * 修改发票
	 */
	@Headers("needToken:false")
	@PUT("api/account/invoice/{ID}")
	Observable<ApiResult> updateInvoicePostApi(@Path("ID") Integer invoiceId, @Body Invoice invoice);


	/*********************雇主端显示消息********************************/

	/**
	 * 查询系统消息通知列表
	 */
	@Headers("needToken:false")
	@GET("api/notice")
	Observable<ApiResult<List<WokeNotice>>> systemNoticeMessList(
			@Query("group") String groupName, @Query("userId") Integer userId);

	/**
	 * 未读 消息 数量
	 */
	@Headers("needToken:false")
	@GET("api/notice/count/unread")
	Observable<ApiResult<Integer>> noticeUnreadCount(@Query("readUserRole") String readUserRole,
	                                                 @Query("userId") Integer userId);

	/**
	 * 阅读一条消息
	 */
	@Headers("needToken:false")
	@POST("api/notice/{noticeId}/read")
	Observable<ApiResult> readNoticeId(@Path("noticeId") Integer noticeId, @Body WokeNoticeUserReadModel wokeNoticeUserReadModel);

	/**
	 * 标记全部通知为已读
	 */
	@Headers("needToken:false")
	@POST("api/notice/read/all")
	Observable<ApiResult> noticeReadAll(@Query("readUserRole") String readUserRole,
	                                    @Query("readUserId") Integer readUserId);

	/**
	 * 消息列表
	 */
	@Headers("needToken:false")
	@GET("api/message")
	Observable<ApiResult<List<WokeMessage>>> dealCallList(@Query("toRole") String toRole,
	                                                      @Query("userId") Integer userId);

	/**
	 * 未读消息计数
	 */
	@Headers("needToken:false")
	@GET("api/message/count/unread")
	Observable<ApiResult<Integer>> messageUnreadCount(@Query("toRole") String toRole,
	                                                  @Query("userId") Integer userId);


	/**
	 * 阅读一条消息
	 */
	@Headers("needToken:false")
	@POST("api/message/{messageId}/read")
	Observable<ApiResult> readMessageId(@Path("messageId") Integer messageId, @Body WokeMessageUserReadModel wokeMessageUserReadModel);


	@Headers("needToken:false")
	@POST("api/message/delete")
	Observable<ApiResult> messageDelete(@Body List<Integer> ids);


	/**
	 * 标记全部消息为已读
	 */
	@Headers("needToken:false")
	@POST("api/message/read/all")
	Observable<ApiResult> messageReadAll(@Query("readUserRole") String readUserRole,
	                                     @Query("readUserId") Integer readUserId);

	//************************上传图片*****************
	@Headers("needToken:false")
	@POST("api/realnameAuthentication/upload")
	Observable<ApiResult> uploadRealnameAuthentication(@Body RequestBody requestBody);

	/*******************用户绑定银行卡********************************/

	//用户绑定修改身份验证
	@Headers("needToken:false")
	@POST("api/account/bankcard")
	Observable<ApiResult> bindBankCard(@Body BankCardModel bankCardModel);

	/************community 人才时空*********/
	@Headers("needToken:false")
	@POST("api/talent/visitor/record")
	Observable<ApiResult> addVisitRecord(@Body TalentVisitorRecordModel talentVisitorRecordMode);

	/****************签约 合同********************/
	/**
	 * 获取合同模板
	 */
	@Headers("needToken:false")
	@GET("api/compact/template")
	Observable<ApiResult<List<CompactTemplate>>> getCompactTemplateApi();


	/*******************账户操作记录*****************/
	@Headers("needToken:false")
	@GET("api/employer/list/operationRecord")
	Observable<ApiResult<List<EmployerOperationRecord>>> employerListOperationRecord(@Query("employerId") Integer employerId);

	/**
	 * 雇主可能喜欢的服务列表(首页"猜你喜欢")
	 */
	@Headers("needToken:false")
	@GET("api/employer/like/server/list")
	Observable<ApiResult<List<TalentServer>>> employerLikeServerList(@Query("employerId") Integer employerId);



	/*******************雇主用户收藏的服务列表********************************************/
	/**
	 * 收藏服务
	 */
	@Headers("needToken:false")
	@POST("api/talent/server/collection")
	Observable<ApiResult> collectionService(@Body EmployerCollectionServerModel employerCollectionServerModel);
	/**
	 * 获取收藏的服务列表
	 */
	@Headers("needToken:false")
	@GET("api/talent/server/collection/list")
	Observable<ApiResult<List<CollectionSerList>>> getCollectionServiceList(@Query("employerId") Integer employerId);

	/**
	 * 取消收藏服务
	 */
	@Headers("needToken:false")
	@POST("api/talent/server/uncollection")
	Observable<ApiResult> uncollectionService(@Body EmployerCollectionServerModel employerCollectionServerModel);

	/**
	 * 查询该服务该雇主是否收藏
	 */
	@Headers("needToken:false")
	@GET("api/talent/server/{talentServerId}/check")
	Observable<ApiResult> selectServiceIdCollect(@Path("talentServerId") Integer talentServerId,
	                                             @Query("employerId") Integer employerId);

	/**
	 * 获取附近的服务列表
	 */
	@Headers("needToken:false")
	@GET("api/talent/server/nearby/{page}/{pageSize}")
	Observable<ApiResult<PageInfo<TalentServer>>> nearbyTalentServer(@Path("page") Integer page,
	                                                                  @Path("pageSize") Integer pageSize,
	                                                                  @Query("city") String city);

	/**
	 * 雇主已领取的红包列表
	 */
	@Headers("needToken:false")
	@POST("api/redpacket/employer/drawlist")
	Observable<ApiResult<List<RedPacketRecord>>> employerReceiveRedpacket(@Body RedPacketRecordQueryModel redPacketRecordQueryModel);

	/**
	 * 雇主领取红包
	 */
	@Headers("needToken:false")
	@POST("api/redpacket/{redPacketId}/draw")
	Observable<ApiResult> receiveRedpacket(@Body RedPacketRecordModel redPacketRecordModel, @Path("redPacketId") Integer redPacketId);

	/**
	 * 根据雇主id与rid查看红包是否已领取
	 */
	@Headers("needToken:false")
	@GET("api/redpacket/employer/drawlist/query/talentServerId")
	Observable<ApiResult<List<RedPacket>>> talentSerReceiveRedpacket(@Query("talentServerId") Integer talentServerId,
	                                                                  @Query("employerId") Integer employerId);

	/**
	 * 根据人才rid 查询该人才是否有红包
	 */
	@Headers("needToken:false")
	@GET("api/redpacket/listByTalentServerId")
	Observable<ApiResult<List<RedPacket>>> talentServerRedpacket(@Query("talentServerId") Integer talentServerId);

	/**
	 * 获取客户服务列表
	 */
	@Headers("needToken:false")
	@GET("api/user/customerService/list")
	Observable<ApiResult<List<CustormerServiceInfo>>> custormerServiceListAPI();


	@Headers("needToken:false")
	@GET("api/user/customerService/{customerServiceUserId}")
	Observable<ApiResult<CustormerServiceInfo>> getCustomerServiceByCustomerIdApi(@Path("customerServiceUserId") Integer customerServiceUserId);

	/**
	 * 查询银行卡信息
	 */
	@Headers("needToken:true")
	@GET("https://apicloud.mob.com/appstore/bank/card/query")
	Observable<OtherResult<OtherBankInfo>> queryBankCard(@Query("key") String key,
	                                                     @Query("card") String card);

	/**
	 * 获取订单详情
	 */
	@Headers("needToken:false")
	@GET("api/order/{orderId}/detail")
	Observable<ApiResult<Order>> getOrderInfoByOrderId(
			@Path("orderId") Integer orderId);
}
