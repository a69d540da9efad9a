/*
 * Fills a service detail page from two requests started when the view is created. One returns the
 * talent service, replaces talentServer and sets title, price, sales, favourites, comment count
 * and skill; the other returns the shop owner's UserTalent, sets avatar, shop name, address and
 * introduction, then arms the share button. Sharing reads the stored app version to build the link
 * and opens a OnekeyShare panel, and can fall back to a fixed link when the stream completes
 * without a version. Placeholder texts replace several empty values.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.woke.wokeCommon.entity.AppVersion;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.galnera.mobile.woke.wokeCommon.ui.fragment.ServiceFragment;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.entity.UserTalent;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

public class EmployerServiceFragment extends ServiceFragment {
	private boolean isCollect;
	private User user;

	/**
	 * The system recreates the fragment through this constructor; ServiceFragment restores its
	 * values.
	 */
	public EmployerServiceFragment() {
	}

	public EmployerServiceFragment(String shopUUID, TabLayout service_all_tablayout) {
		super(shopUUID, service_all_tablayout);
	}

	/**
	 * The only constructor here that passes a TalentServer; onViewCreated reads its id, so
	 * talentServer must be set before the view is created.
	 */
	public EmployerServiceFragment(String shopUUID, TabLayout service_all_tablayout, TalentServer talentServer) {
		super(shopUUID, service_all_tablayout, talentServer);
	}

	void onTalentServerResult(ApiResult apiResult) {
		//为控件添加值
		if (apiResult.getResult() == 0) {
			// Replaces the field, so the later share handlers use the fetched service rather than
			// the one passed in.
			talentServer = (TalentServer) apiResult.getData();
			if(!TextUtils.isEmpty(talentServer.getTalentServerTitle())){
				service_info_title.setText(talentServer.getTalentServerTitle());
			}else{
				service_info_title.setText("标题");
			}
			if(!TextUtils.isEmpty(talentServer.getTalentServerUnit())){
				// The price line needs a non-empty unit; it reads as the yen sign, the formatted
				// long price, a slash and the unit, otherwise a placeholder is shown.
				service_info_price.setText("¥" +
						StringUtils.formatPrice(talentServer.getTalentServerPrice().longValue()) + "/" + talentServer
						.getTalentServerUnit());
			}else{
				service_info_price.setText("价格");
			}

			service_info_sales_volume.setText("销量" + talentServer
					.getTalentServerSoldCount());
			service_info_collect.setText("收藏" + talentServer
					.getTalentServerCollectionCount());
			// The score is fixed text, not read from talentServer.
			service_info_score.setText("评分0.00");
			service_info_evaluation.setRightText(talentServer.getTalentServerCommentCount() + "条评价", null);

			// With no skills object the skill field keeps whatever the layout gave it.
			if(talentServer.getSkills() != null){
				if(!TextUtils.isEmpty(talentServer.getSkills().getSkillsName())){
					service_info_skill.setText(talentServer.getSkills().getSkillsName());
				}else{
					service_info_skill.setText("技能");
				}
			}
		} else {
			EmployerApplication.showToast(apiResult.getMessage());
		}
	}

	void onTalentInfoResult(ApiResult apiResult) {
		// Closes the loading dialog opened in onViewCreated; the service-info handlers never close
		// it.
		AnyscHttpLoading.dismissLoadingDialog();
		if (apiResult.getResult() == 0) {
			//为控件添加值
			if (!TextUtils.isEmpty(((UserTalent) apiResult.getData())
					.getUser()
					.getAvatar())) {
				ImageLoaderUtil.getInstance(getActivity()).displayImage(CompanyNetworkManager.getImageUrl(((UserTalent) apiResult
						.getData())
						.getUser()
						.getAvatar()), getService_info_company_icon(), R.drawable.home_icon);
			} else {
				getService_info_company_icon().setImageResource(R.drawable.home_icon);
			}
			if (!TextUtils.isEmpty(((UserTalent) apiResult.getData())
					.getTalentShopName())) {
				getService_info_shop_name().setText(((UserTalent) apiResult.getData())
						.getTalentShopName());
			} else {
				getService_info_shop_name().setText("店铺名称");
			}
			// The address is shown only when province, city, county and detailed address are all
			// non-empty, joined by single spaces.
			if (!TextUtils.isEmpty(((UserTalent) apiResult.getData())
					.getProvince()) && !TextUtils.isEmpty(((UserTalent) apiResult.getData())
					.getCity()) && !TextUtils.isEmpty(((UserTalent) apiResult.getData())
					.getCounty()) && !TextUtils.isEmpty(((UserTalent) apiResult.getData())
					.getTalentShopDetailedAddress())) {
				getService_info_company_name().setText(((UserTalent) apiResult.getData())
						.getProvince() + " " + ((UserTalent) apiResult.getData())
						.getCity() + " " + ((UserTalent) apiResult.getData())
						.getCounty() + " " + ((UserTalent) apiResult.getData())
						.getTalentShopDetailedAddress());
			} else {
				getService_info_company_name().setText("公司地址");
			}
			if (!TextUtils.isEmpty(((UserTalent) apiResult.getData())
					.getTalentShopIntroduce())) {
				getService_info_company_info().setText(((UserTalent) apiResult.getData())
						.getTalentShopIntroduce());
			} else {
				getService_info_company_info().setText("店铺介绍");
			}

			// A one-element array gives the share lambdas a flag they can change, since lambdas
			// only capture effectively final locals. It starts true, is made once per talent-info
			// result and is shared by every later share click.
			boolean[] isVersionError = {true};
			getService_info_share().setOnClickListener(view -> onShareClick(isVersionError, view));
		} else {
			EmployerApplication.showToast(apiResult.getMessage());
		}
	}

	/**
	 * Only prints the trace; the dialog is left for the talent-info handlers to close.
	 */
	static void onTalentServerError(Throwable throwable) {
		throwable.printStackTrace();
	}

	static void onTalentInfoError(Throwable throwable) {
		Log.e(TAG, "selectTalentInfoObj: ", throwable);
		AnyscHttpLoading.dismissLoadingDialog();
		// Only the network-missing message is shown as is; any other error shows a generic text.
		if ("无网络,请检查网络".equals(throwable.getMessage())) {
			EmployerApplication.showToast(throwable.getMessage());
		} else {
			EmployerApplication.showToast("请求异常");
		}
	}

	void onShareClick(boolean[] isVersionError, View view1) {
		// The version comes from local storage, not the server; its three handlers share the flag.
		LocalDataSourceManager.getOtherLocalDataSource().getAppVersionInfoObj()
				.subscribe(appVersion -> onVersionResult(isVersionError, appVersion),
						throwable -> onVersionError(isVersionError, throwable),
						() -> onVersionComplete(isVersionError));
	}

	void onVersionResult(boolean[] isVersionError, AppVersion version) {
		isVersionError[0] = false;
		// Both links join BASE_URL with a path one level up into files, then the stored version
		// path or the service's first picture.
		String url = CompanyNetworkManager.BASE_URL + "../files/" + version.getUrl();
		String picUrl = CompanyNetworkManager.BASE_URL + "../files/" + talentServer.getTalentServerPicFirst();
		String title = talentServer.getTalentServerTitle();
		String site = (talentServer.getSkills() != null && !TextUtils.isEmpty(talentServer
				.getSkills()
				.getSkillsName())) ? talentServer.getSkills()
				.getSkillsName() : "示例网站";

		// Arguments land as showShare(context, title = skill name or a default, text = service
		// title, titleUrl, imageUrl), so the skill name also becomes the share site.
		showShare(getActivity(), site, title, url, picUrl);
	}

	static void onVersionError(boolean[] isVersionError, Throwable throwable) {
		// Sets the flag; the toast text follows the same rule as onTalentInfoError.
		isVersionError[0] = true;
		Log.e("getAppVersionInfoObj", "throwable: " + throwable.getMessage());
		if ("无网络,请检查网络".equals(throwable.getMessage())) {
			EmployerApplication.showToast(throwable.getMessage());
		} else {
			EmployerApplication.showToast("请求异常");
		}
	}

	void onVersionComplete(boolean[] isVersionError) {
		// Since onVersionResult clears the flag for every item, it is true here only if no version
		// item arrived on this subscription; the share then uses the fixed link instead of a
		// version URL.
		if (isVersionError[0]) {
			String picUrl = CompanyNetworkManager.BASE_URL + "../files/" + talentServer.getTalentServerPicFirst();
			String title = talentServer.getTalentServerTitle();
			String site = (talentServer.getSkills() != null && !TextUtils.isEmpty(talentServer
					.getSkills()
					.getSkillsName())) ? talentServer.getSkills()
					.getSkillsName() : "示例网站";
			showShare(getActivity(), site, title, "http://www.share-site.example/", picUrl);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		AnyscHttpLoading.showLoadingDialog(getActivity(), "");
		RemoteDataSourceManager.getEmployerApiRemoteDataSource()
				.getTalentServerByTalentServerId(talentServer.getTalentServerId())
				.subscribe(apiResult -> onTalentServerResult(apiResult),
						throwable -> onTalentServerError(throwable));
		RemoteDataSourceManager.getEmployerApiRemoteDataSource()
				.selectTalentInfoObj(getTalentId())
				.subscribe(apiResult -> onTalentInfoResult(apiResult),
						throwable -> onTalentInfoError(throwable));
	}

	/**
	 * 分享功能
	 *
	 * @param context
	 * @param title           标题
	 * @param text            文本
	 * @param titleUrl        标题网址
	 * @param imageUrl        网络图片地址
	 */
	public void showShare(Context context, String title, String text, String titleUrl, String imageUrl) {
		final OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTitle(title);
		oks.setTitleUrl(titleUrl);
		oks.setText(text);
		// An empty image URL is skipped; the picture URLs built by the callers always carry the
		// base and path prefix, so they are never empty there.
		if (!TextUtils.isEmpty(imageUrl)) {//网络图片地址
			oks.setImageUrl(imageUrl);
		}
		// titleUrl serves as the title link, the target page and the site link alike.
		oks.setUrl(titleUrl);   //分享跳转的页面
		oks.setSite(title);
		oks.setSiteUrl(titleUrl);

		// 启动分享GUI
		oks.show(context);
	}
}
