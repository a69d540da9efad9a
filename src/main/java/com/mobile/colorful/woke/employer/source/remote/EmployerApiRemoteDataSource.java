/*
 * Wraps employer-side EmployerApi endpoints in methods that return Observables, each passed
 * through the same RxBus.ApplySchedulers transformer. Each method fetches the cached EmployerApi
 * from ApiManager at call time. Some methods first pack their arguments into a request model or a
 * multipart body; the rest forward them unchanged. getImageRequestBody compresses images into form
 * parts, and setUploadRealnameAuthentication adds text fields to that form. getEmployerOrderList
 * reads the stored user's employer id, and getDemandPriceManagerList writes successful results to
 * the local cache. The package-private constructor limits creation to this package, where
 * RemoteDataSourceManager holds the shared instance.
 */
package com.mobile.colorful.woke.employer.source.remote;

import android.util.Log;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.rxbus.RxBus;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhotoUtil;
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
import com.mobile.colorful.woke.employer.Constants;
import com.mobile.colorful.woke.employer.entity.AddressInfo;
import com.mobile.colorful.woke.employer.entity.BuyTalentServerDemandModel;
import com.mobile.colorful.woke.employer.entity.CertificationInfo;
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
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Holds no fields of its own; the only shared state is ApiManager's cached client, so one instance
 * can serve every caller.
 */
public class EmployerApiRemoteDataSource {

    EmployerApiRemoteDataSource() {
    }

    /**
     * Returns an unbuilt multipart form so callers can still append text fields before calling
     * build(). Each image is first handed to PhotoUtil.compressImage, and the file at the path it
     * returns is uploaded in place of the original. An empty list yields a builder with no parts,
     * and a null list throws NullPointerException at files.size().
     */
    public static MultipartBody.Builder getImageRequestBody(List<File> files) {//获取请求body
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        // FORM gives the multipart/form-data content type that form uploads use; OkHttp's builder
        // otherwise defaults to multipart/mixed.
        requestBody.setType(MultipartBody.FORM);

        for (int i = 0; i < files.size(); i++) {
            // The destination argument is Constants.FILE_EMPLOYER_IMAGE joined with the source
            // file name, and the third argument, 50, is passed straight through to PhotoUtil.
            String compressedPic = PhotoUtil.compressImage(files.get(i).toString(), Constants.FILE_EMPLOYER_IMAGE +
                    files.get(i).getName(), 50);
            File fileCompressed = new File(compressedPic);
            Log.e("MainIndexFragment", "compressedPic: " + fileCompressed.getPath());

            requestBody.addFormDataPart("file" + (i + 1), fileCompressed.getName(), RequestBody.create(MediaType.parse("image/*"), fileCompressed));
        }
        return requestBody;
    }

    /**
     * Like most methods below, this only forwards to the matching EmployerApi call and applies the
     * shared scheduler transformer; nothing is cached or checked here.
     */
    public Observable<ApiResult<List<CustormerServiceInfo>>> GetCustormerServiceList() {
        return ApiManager.getOtherApiInstance().custormerServiceListAPI().compose(RxBus.ApplySchedulers());
    }
    /**
     * The order id is forwarded unchanged, and the result wraps a single Order.
     */
    public Observable<ApiResult<Order>> getOrderInfoByOrderIdObj(Integer orderId) {
        return ApiManager.getOtherApiInstance().getOrderInfoByOrderId(orderId).compose(RxBus.ApplySchedulers());
    }
    /**
     * Both ids are forwarded in the given order. The raw ApiResult carries no typed payload, so
     * callers can only inspect the wrapper.
     */
    public Observable<ApiResult> employerConfirmFinishObj(Integer orderId, Integer employerId) {
        return ApiManager.getOtherApiInstance().employerConfirmFinish(orderId, employerId).compose(RxBus.ApplySchedulers());
    }

    /**
     * Packs the user id, payment password and transaction record id into one PayModel, so they
     * travel as a single request object rather than as separate parameters.
     */
    public Observable<ApiResult> PayObj(Integer userId, String payPassword, Integer transactionRecordId) {
        PayModel payModel = new PayModel();
        payModel.setUserId(userId);
        payModel.setPayPassword(payPassword);
        payModel.setTransactionRecordId(transactionRecordId);
        return ApiManager.getOtherApiInstance().pay(payModel).compose(RxBus.ApplySchedulers());
    }

    /**
     * This method and the notice, read-all and unread-count methods below all take the same role
     * string and user id, and pass them on untouched. Role casing is therefore up to the caller
     * here, unlike readNoticeIdObj, which sets it itself.
     */
    public Observable<ApiResult<List<WokeMessage>>> dealCallListObj(String userRole, Integer userId) {
        return ApiManager.getOtherApiInstance().dealCallList(userRole, userId).compose(RxBus.ApplySchedulers());
    }
    public Observable<ApiResult<List<WokeNotice>>> systemNoticeMessListObj(String userRole, Integer userId) {
        return ApiManager.getOtherApiInstance().systemNoticeMessList(userRole, userId).compose(RxBus.ApplySchedulers());
    }
    public Observable<ApiResult> messageReadAllObj(String userRole, Integer userId) {
        return ApiManager.getOtherApiInstance().messageReadAll(userRole, userId).compose(RxBus.ApplySchedulers());
    }
    public Observable<ApiResult> noticeReadAllObj(String userRole, Integer userId) {
        return ApiManager.getOtherApiInstance().noticeReadAll(userRole, userId).compose(RxBus.ApplySchedulers());
    }

    /**
     * Resolves to the unread count as an Integer inside ApiResult; noticeUnreadCountObj does the
     * same for notices.
     */
    public Observable<ApiResult<Integer>> messageUnreadCountObj(String userRole, Integer userId) {
        return ApiManager.getOtherApiInstance().messageUnreadCount(userRole, userId).compose(RxBus.ApplySchedulers());
    }

    public Observable<ApiResult<Integer>> noticeUnreadCountObj(String userRole, Integer userId) {
        return ApiManager.getOtherApiInstance().noticeUnreadCount(userRole, userId).compose(RxBus.ApplySchedulers());
    }
    /**
     * Sends the whole id list in one request; the list is forwarded as given, including when it is
     * empty.
     */
    public Observable<ApiResult> messageDeleteObj(List<Integer> ids) {

        return ApiManager.getOtherApiInstance().messageDelete(ids).compose(RxBus.ApplySchedulers());
    }
    public Observable<ApiResult> noticeDeleteObj(List<Integer> ids) {
        return ApiManager.getOtherApiInstance().noticeDelete(ids).compose(RxBus.ApplySchedulers());
    }

    /**
     * Marks one notice as read. The notice id goes both as the separate call argument and inside
     * the body model. The reader role is always EMPLOYER, obtained by upper-casing the literal.
     */
    public Observable<ApiResult> readNoticeIdObj(Integer entityId, Integer userId) {
        WokeNoticeUserReadModel wokeNoticeUserReadModel = new WokeNoticeUserReadModel();
        wokeNoticeUserReadModel.setNoticeId(entityId);
        wokeNoticeUserReadModel.setReadUserId(userId);
        wokeNoticeUserReadModel.setReadUserRole("employer".toUpperCase());
        return ApiManager.getOtherApiInstance().readNoticeId(entityId, wokeNoticeUserReadModel).compose(RxBus.ApplySchedulers());
    }
    /**
     * Same shape as readNoticeIdObj, but for messages, using WokeMessageUserReadModel with the
     * role again fixed to EMPLOYER.
     */
    public Observable<ApiResult> readMessageIdObj(Integer entityId, Integer userId) {
        WokeMessageUserReadModel wokeMessageUserReadModel = new WokeMessageUserReadModel();
        wokeMessageUserReadModel.setMessageId(entityId);
        wokeMessageUserReadModel.setReadUserId(userId);
        wokeMessageUserReadModel.setReadUserRole("employer".toUpperCase());
        return ApiManager.getOtherApiInstance().readMessageId(entityId, wokeMessageUserReadModel).compose(RxBus.ApplySchedulers());
    }

    /**
     * Records that this employer viewed the talent by wrapping both ids in a
     * TalentVisitorRecordModel.
     */
    public Observable<ApiResult> addVisitRecordObj(Integer employerId, Integer talentId) {
        TalentVisitorRecordModel model = new TalentVisitorRecordModel();
        model.setEmployerId(employerId);
        model.setTalentId(talentId);
        return ApiManager.getOtherApiInstance().addVisitRecord(model).compose(RxBus.ApplySchedulers());
    }


    /**
     * collectionServiceObj and uncollectionServiceObj build an identical
     * EmployerCollectionServerModel; only the EmployerApi endpoint differs.
     */
    public Observable<ApiResult> collectionServiceObj(Integer employerId, Integer talentServerId) {
        EmployerCollectionServerModel model = new EmployerCollectionServerModel();
        model.setEmployerId(employerId);
        model.setTalentServerId(talentServerId);
        return ApiManager.getOtherApiInstance().collectionService(model).compose(RxBus.ApplySchedulers());
    }

    public Observable<ApiResult> uncollectionServiceObj(Integer employerId, Integer talentServerId) {
        EmployerCollectionServerModel model = new EmployerCollectionServerModel();
        model.setEmployerId(employerId);
        model.setTalentServerId(talentServerId);
        return ApiManager.getOtherApiInstance().uncollectionService(model).compose(RxBus.ApplySchedulers());
    }
    /**
     * Takes the service id before the employer id, the reverse of the two methods above, and
     * forwards them in that same order.
     */
    public Observable<ApiResult> selectServiceIdCollectObj(Integer talentServerId, Integer employerId) {
        return ApiManager.getOtherApiInstance().selectServiceIdCollect(talentServerId, employerId).compose(RxBus.ApplySchedulers());
    }
    /**
     * Resolves to the employer's collected services as a list of CollectionSerList entries.
     */
    public Observable<ApiResult<List<CollectionSerList>>> getCollectionServiceListObj(Integer employerId) {
        return ApiManager.getOtherApiInstance().getCollectionServiceList(employerId).compose(RxBus.ApplySchedulers());
    }
    public Observable<ApiResult<List<EmployerAppHomeAd>>> employerAppHomeAdListObj() {
        return ApiManager.getOtherApiInstance().employerAppHomeAdList().compose(RxBus.ApplySchedulers());
    }
    /**
     * Fetches one activity by id; activityTalentSerListObj below pages through its services using
     * pageNum.
     */
    public Observable<ApiResult<WokeActivity>> getActivityByActivityId(Integer activityId) {
        return ApiManager.getOtherApiInstance().activityByActivityIdApi(activityId).compose(RxBus.ApplySchedulers());
    }

    public Observable<ApiResult<List<TalentServerActivity>>> activityTalentSerListObj(Integer activityId, Integer pageNum) {
        return ApiManager.getOtherApiInstance().activityTalentSerList(activityId, pageNum).compose(RxBus.ApplySchedulers());
    }
    /**
     * Fetches one skill by id, returned as a single SkillInfo.
     */
    public Observable<ApiResult<SkillInfo>> selectSkillByIdObj(Integer skillId) {
        return ApiManager.getOtherApiInstance().selectSkillById(skillId).compose(RxBus.ApplySchedulers());
    }
    public Observable<ApiResult<UserTalent>> selectTalentInfoObj(Integer talentId) {
        return ApiManager.getOtherApiInstance().selectTalentInfo(talentId).compose(RxBus.ApplySchedulers());
    }
    public Observable<ApiResult<List<TalentServer>>> getEmployerLikeServerList(Integer skillsId) {
        return ApiManager.getOtherApiInstance().employerLikeServerList(skillsId).compose(RxBus.ApplySchedulers());
    }

    /**
     * Resolves to the operation records listed for this employer id.
     */
    public Observable<ApiResult<List<EmployerOperationRecord>>> getEmployerListOperationRecordAPI(Integer employerId) {
        return ApiManager.getOtherApiInstance().employerListOperationRecord(employerId).compose(RxBus.ApplySchedulers());
    }

    /**
     * Returns a PageInfo page rather than a bare list; pageIndex, pageSize and the address string
     * are forwarded as given.
     */
    public Observable<ApiResult<PageInfo<TalentServer>>> nearbyTalentServerObj(Integer pageIndex,Integer pageSize,String address) {
        return ApiManager.getOtherApiInstance().nearbyTalentServer(pageIndex,pageSize,address).compose(RxBus.ApplySchedulers());
    }

    /**
     * Logs the search text at error level under the tag getTalentServer, then queries services by
     * skill name.
     */
    public Observable<ApiResult<List<TalentServer>>> getTalentServerListByskillsname(String skillsname) {
        Log.e("getTalentServer", skillsname);
        return ApiManager.getOtherApiInstance().talentServerListByskillsnameApi(skillsname).compose(RxBus.ApplySchedulers());
    }

    /**
     * The whole condition object is serialized to JSON only for the log line; the request itself
     * sends the MixConditionInfo object.
     */
    public Observable<ApiResult<List<TalentServer>>> getTalentServerListMix(MixConditionInfo mixConditionInfo) {
        Log.e("getTalentServer", GsonUtils.toJson(mixConditionInfo));
        return ApiManager.getOtherApiInstance().talentServerListMixApi(mixConditionInfo).compose(RxBus.ApplySchedulers());
    }

    /**
     * Fetches a single TalentServer by its id.
     */
    public Observable<ApiResult<TalentServer>> getTalentServerByTalentServerId(Integer talentServerId) {
        return ApiManager.getOtherApiInstance().talentServerByTalentServerIdApi(talentServerId).compose(RxBus.ApplySchedulers());
    }
    /**
     * Builds the real-name upload form. The image parts come first, named file1 onward, and then
     * userId, realname, idCard and idCardType are appended to the same form and built. userId is
     * turned into text by concatenating it with an empty string.
     */
    public Observable<ApiResult> setUploadRealnameAuthentication(CertificationInfo certificationInfo, List<File> files) {
        MultipartBody.Builder fileRequestBody = getImageRequestBody(files);
        MultipartBody filePart = fileRequestBody.addFormDataPart("userId", certificationInfo.getUserId()+"")
                .addFormDataPart("realname", certificationInfo.getRealname())
                .addFormDataPart("idCard", certificationInfo.getIdCard())
                .addFormDataPart("idCardType", certificationInfo.getIdCardType())
                .build();
        return ApiManager.getOtherApiInstance().uploadRealnameAuthentication(filePart).compose(RxBus.ApplySchedulers());
    }
    /**
     * The result is a raw ApiResult, so the authentication data arrives untyped.
     */
    public Observable<ApiResult> realnameAuthenticationGetByUserId(Integer userId) {
        return ApiManager.getOtherApiInstance().realnameAuthenticationGetByUserId(userId).compose(RxBus.ApplySchedulers());
    }
    /**
     * Posts the invoice object as given; updateInvoice below sends the invoice id separately from
     * the body.
     */
    public Observable<ApiResult> addInvoice(Invoice ninvoice) {
        return ApiManager.getOtherApiInstance().invoicePostApi(ninvoice).compose(RxBus.ApplySchedulers());
    }

    /**
     * Resolves to every invoice returned for the user id; getInvoiceById below fetches a single
     * one.
     */
    public Observable<ApiResult<List<Invoice>>> queryInviceList(Integer userId) {
        return ApiManager.getOtherApiInstance().invoiceGetApi(userId).compose(RxBus.ApplySchedulers());
    }
    public Observable<ApiResult<Invoice>> getInvoiceById(Integer invoiceId) {
        return ApiManager.getOtherApiInstance().invoiceByIdApi(invoiceId).compose(RxBus.ApplySchedulers());
    }
    public Observable<ApiResult> updateInvoice(Integer invoiceId, Invoice ninvoice) {
        return ApiManager.getOtherApiInstance().updateInvoicePostApi(invoiceId, ninvoice).compose(RxBus.ApplySchedulers());
    }

    /**
     * The only method here whose result uses OtherResult instead of ApiResult. It passes a fixed
     * app-code string as the first argument, ahead of the card number.
     */
    public Observable<OtherResult<OtherBankInfo>> queryBankCard(String bankCardNo) {
        return ApiManager.getOtherApiInstance().queryBankCard("YOUR_APPCODE", bankCardNo).compose(RxBus.ApplySchedulers());
    }

    public Observable<ApiResult> bindBankCard(BankCardModel bankCardModel) {
        return ApiManager.getOtherApiInstance().bindBankCard(bankCardModel).compose(RxBus.ApplySchedulers());
    }
    /**
     * Fetches one customer service entry, in contrast to GetCustormerServiceList, which fetches
     * the whole list.
     */
    public Observable<ApiResult<CustormerServiceInfo>> getCustomerServiceByCustomerId(Integer customerId) {
        return ApiManager.getOtherApiInstance().getCustomerServiceByCustomerIdApi(customerId).compose(RxBus.ApplySchedulers());
    }
    /**
     * Posts the demand description and resolves to an EmployerDemand inside the result.
     */
    public Observable<ApiResult<EmployerDemand>> postEmployerDemand(DemandInfo demandInfo) {
        return ApiManager.getOtherApiInstance().employerDemandApi(demandInfo).compose(RxBus.ApplySchedulers());
    }

    /**
     * Looks up version information by key and package name, both forwarded unchanged.
     */
    public Observable<ApiResult<AppVersion>> appVersionInfo(String nkey, String npkgName) {
        return ApiManager.getOtherApiInstance().appVersion(nkey, npkgName).compose(RxBus.ApplySchedulers());
    }

    /**
     * Resolves to the skill list for a talent, as SkillMoreInfo entries rather than SkillInfo.
     */
    public Observable<ApiResult<List<SkillMoreInfo>>> skillsList(Integer talentId) {
        return ApiManager.getOtherApiInstance().skillsListByTalentId(talentId).compose(RxBus.ApplySchedulers());
    }

    /**
     * One of two overloads: this one sends only the code, and the next adds a page number. Each
     * maps to the matching EmployerApi.skillsApi overload.
     */
    public Observable<ApiResult<List<SkillInfo>>> getSkillsInfo(int code) {
        return ApiManager.getOtherApiInstance().skillsApi(code).compose(RxBus.ApplySchedulers());
    }

    public Observable<ApiResult<List<SkillInfo>>> getSkillsInfo(int code, int page) {
        return ApiManager.getOtherApiInstance().skillsApi(code, page).compose(RxBus.ApplySchedulers());
    }

    /**
     * Fetches a single SkillInfo by code id, unlike getSkillsInfo, which returns a list.
     */
    public Observable<ApiResult<SkillInfo>> getSkillsByCodeId(Integer codeId) {
        return ApiManager.getOtherApiInstance().getSkillsByCodeIdApi(codeId).compose(RxBus.ApplySchedulers());
    }
    /**
     * The single id is forwarded unchanged to getDemandInfoById.
     */
    public Observable<ApiResult<EmployerDemand>> getDemandInfoByIdObj(Integer complainId) {
        return ApiManager.getOtherApiInstance().getDemandInfoById(complainId).compose(RxBus.ApplySchedulers());
    }


    /**
     * Builds an order query for the current employer. The employer id is read from the locally
     * stored base user info through LocalDataSourceManager and set on the model inside the
     * subscriber callback. No other query field is set here.
     */
    public Observable<ApiResult<List<Order>>> getEmployerOrderList() {
        OrderQueryModel orderQueryModel = new OrderQueryModel();
        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj().subscribe(baseUserInfo -> {
            orderQueryModel.setEmployerId(baseUserInfo.getUserEmployer().getEmployerId());
        });
        return ApiManager.getOtherApiInstance().orderListApi(orderQueryModel).compose(RxBus.ApplySchedulers());
    }
    /**
     * userRole is an Integer here, unlike the role strings used by the message and notice methods.
     */
    public Observable<ApiResult<List<AddressInfo>>> getAddressInfo(Integer userId, Integer userRole) {
        return ApiManager.getOtherApiInstance().addressApi(userId, userRole).compose(RxBus.ApplySchedulers());
    }
    /**
     * Overload with no status filter; the next one also passes demandStatus to the matching
     * EmployerApi overload.
     */
    public Observable<ApiResult<List<EmployerDemand>>> getDemandListByEmployerId(Integer employerId) {
        return ApiManager.getOtherApiInstance().demandListByEmployerIdApi(employerId).compose(RxBus.ApplySchedulers());

    }
    public Observable<ApiResult<List<EmployerDemand>>> getDemandListByEmployerId(Integer employerId, Integer demandStatus) {
        return ApiManager.getOtherApiInstance().demandListByEmployerIdApi(employerId, demandStatus).compose(RxBus.ApplySchedulers());
    }

    /**
     * Deletes by demand id, and the result has no typed payload.
     */
    public Observable<ApiResult> deleteDemandByDemandId(Integer demandId) {
        return ApiManager.getOtherApiInstance().deleteDemandByDemandIdApi(demandId).compose(RxBus.ApplySchedulers());
    }
    /**
     * Posts the purchase model and resolves to the EmployerDemand in the result.
     */
    public Observable<ApiResult<EmployerDemand>> requestDemandBuyTalentServer(BuyTalentServerDemandModel model) {
        return ApiManager.getOtherApiInstance().demandBuyTalentServerApi(model).compose(RxBus.ApplySchedulers());
    }
    /**
     * The demand id travels separately from the UpdateDemandInfo body.
     */
    public Observable<ApiResult> updateDemandByDemandId(Integer demandId, UpdateDemandInfo demandInfo) {
        return ApiManager.getOtherApiInstance().updateDemandByDemandIdApi(demandId, demandInfo).compose(RxBus.ApplySchedulers());
    }
    /**
     * Result code 0 is the only value that triggers the save; any other code passes through
     * unchanged, with its data uncached. The map step sits before compose, so the cache write
     * happens in the same chain whenever a subscription receives the result.
     */
    public Observable<ApiResult<List<DemandPriceManager>>> getDemandPriceManagerList() {
        // a successful result is also cached locally
        return ApiManager.getOtherApiInstance().demandPriceManagerListApi().map(result -> {
            if (result.getResult() == 0) {
                LocalDataSourceManager.getOtherLocalDataSource().saveDemandPriceManagerList(result.getData());
            }
            return result;
        }).compose(RxBus.ApplySchedulers());
    }

    public Observable<ApiResult<List<CompactTemplate>>> getCompactTemplate() {//合同模板
        return ApiManager.getOtherApiInstance().getCompactTemplateApi().compose(RxBus.ApplySchedulers());

    }
    /**
     * The demand id travels apart from the invoice application model.
     */
    public Observable<ApiResult> requestDemandEmployerApplyInvoice(Integer demandId, EmployerApplyInvoiceModel model) {
        return ApiManager.getOtherApiInstance().demandEmployerApplyInvoiceApi(demandId, model).compose(RxBus.ApplySchedulers());

    }

    public Observable<ApiResult<List<IndexGrid>>> indexGridData() {
        return ApiManager.getOtherApiInstance().indexGridData().compose(RxBus.ApplySchedulers());
    }
    /**
     * Lists the red packets attached to a service; the next method also passes the employer id.
     */
    public Observable<ApiResult<List<RedPacket>>> talentServerRedpacketObj(Integer talentServerId) {
        return ApiManager.getOtherApiInstance().talentServerRedpacket(talentServerId).compose(RxBus.ApplySchedulers());
    }

    public Observable<ApiResult<List<RedPacket>>> talentSerReceiveRedpacketObj(Integer talentServerId, Integer employerId) {
        return ApiManager.getOtherApiInstance().talentSerReceiveRedpacket(talentServerId, employerId).compose(RxBus.ApplySchedulers());
    }

    /**
     * redPacketId is passed as its own argument, while the drawing employer, talent and service
     * ids are packed into a RedPacketRecordModel.
     */
    public Observable<ApiResult> receiveRedpacketObj(Integer drawEmployerId,Integer talentId ,Integer talentServerId,Integer redPacketId) {
        RedPacketRecordModel recordModel = new RedPacketRecordModel();
        recordModel.setDrawEmployerId(drawEmployerId);
        recordModel.setTalentId(talentId);
        recordModel.setTalentServerId(talentServerId);
        return ApiManager.getOtherApiInstance().receiveRedpacket(recordModel,redPacketId).compose(RxBus.ApplySchedulers());
    }

    /**
     * canUse and the types list go into the query model unchanged, so an empty types list is
     * forwarded as is.
     */
    public Observable<ApiResult<List<RedPacketRecord>>> employerReceiveRedpacketObj(boolean canUse, Integer employerId, List<Integer> types) {
        RedPacketRecordQueryModel redPacketRecordQueryModel = new RedPacketRecordQueryModel();
        redPacketRecordQueryModel.setCanUse(canUse);
        redPacketRecordQueryModel.setEmployerId(employerId);
        redPacketRecordQueryModel.setTypes(types);
        return ApiManager.getOtherApiInstance().employerReceiveRedpacket(redPacketRecordQueryModel).compose(RxBus.ApplySchedulers());
    }

    public Observable<ApiResult<List<FollowShop>>> getListFollowShopByEmployerId(Integer employerId) {
        return ApiManager.getOtherApiInstance().listFollowShopByEmployerIdApi(employerId).compose(RxBus.ApplySchedulers());
    }

    /**
     * getUnfollowTalentShop and getFollowTalentShop build the same FollowTalentShopModel, with the
     * employer as follower. Only the endpoint differs, so swapping the two reverses the action.
     */
    public Observable<ApiResult> getUnfollowTalentShop(Integer employerId, Integer talentId) {
        FollowTalentShopModel followTalentShopModel = new FollowTalentShopModel();
        followTalentShopModel.setFollowerEmployerId(employerId);
        followTalentShopModel.setTalentId(talentId);

        return ApiManager.getOtherApiInstance().unfollowTalentShopApi(followTalentShopModel).compose(RxBus.ApplySchedulers());
    }
    public Observable<ApiResult> getFollowTalentShop(Integer employerId, Integer talentId) {
        FollowTalentShopModel followTalentShopModel = new FollowTalentShopModel();
        followTalentShopModel.setFollowerEmployerId(employerId);
        followTalentShopModel.setTalentId(talentId);
        return ApiManager.getOtherApiInstance().followTalentShopApi(followTalentShopModel).compose(RxBus.ApplySchedulers());
    }

    /**
     * Checks the follow relation between the employer and the talent; the result has no typed
     * payload.
     */
    public Observable<ApiResult> selectFollowByEmployerId(Integer employerId, Integer talentId) {
        return ApiManager.getOtherApiInstance().selectFollow(employerId, talentId).compose(RxBus.ApplySchedulers());
    }

}
