/*
 * Pages WokeMessage entries into a list through a PagingLoadPresenter backed by DealCallModel and
 * shown with DealCallAdapter. showOperationView switches edit mode: it toggles the adapter's check
 * boxes, refills it from the presenter's data list, and builds or hides a bottom bar with read-all
 * and delete buttons. Both buttons call the employer API and, on a zero result, report through
 * callback.onSuccess and reload the list through the presenter.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.widget.fragment.BasePagingLoadFragment;
import com.galnera.mobile.common.ui.widget.pagingload.BasePagingLoadView;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadPresenter;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.entity.WokeMessage;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.model.DealCallModel;
import com.mobile.colorful.woke.employer.model.main.MessageSuccessCallback;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.adapter.DealCallAdapter;

import java.util.ArrayList;
import java.util.List;

public class DealCallFragment extends BasePagingLoadFragment<WokeMessage> {

	/**
	 * Stays null unless the one-argument constructor ran; it is given to the adapter and called
	 * after a successful read-all or delete.
	 */
	MessageSuccessCallback callback;
	private PagingLoadPresenter<WokeMessage> pagingLoadPresenter;
	private PhoneScreenUtils phoneScreenUtils;
	private DealCallModel model;
	private DealCallAdapter adapter;

	/**
	 * The system recreates the fragment through this constructor; MessageFragment then hands the
	 * restored fragment its callback.
	 */
	public DealCallFragment() {
		super();
	}

	public DealCallFragment(MessageSuccessCallback callback) {
		super();
		this.callback = callback;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// pagingLoadPresenter is assigned only in setPagingLoadPresenter, so that method must have
		// run before the initial load here.
		pagingLoadPresenter.load();
	}

	@Override
	public PagingLoadPresenter setPagingLoadPresenter() {
		// Each call builds a new model, adapter and presenter and replaces the fields. The
		// presenter receives the model, and the model is then given the presenter, so each can
		// reach the other.
		model = new DealCallModel(getActivity());
		adapter = new DealCallAdapter(getActivity(),callback);
		pagingLoadPresenter = new PagingLoadPresenter<WokeMessage>(getActivity(), new BasePagingLoadView<WokeMessage>(getActivity()) {

			@Override
			public BaseAdapter setArrayAdapter() {
				// Returning the field rather than a new adapter lets showOperationView's changes
				// to it reach the list.
				return DealCallFragment.this.adapter;
			}

			@Override
			public AdapterView.OnItemClickListener setOnItemClickListener() {
				return null;
			}
		},model);
		model.setPagingLoadPresenter(pagingLoadPresenter);
		return pagingLoadPresenter;
	}

	public void loadDealCallFragment(){
		pagingLoadPresenter.load();
	}

	/**
	 * 初始化下方布局
	 */
	private RelativeLayout initBottomView() {
		// Each call inflates a fresh bar and replaces everything in the presenter's bottom
		// container, so toggling edit mode repeatedly never stacks bars. Padding and text sizes
		// read phoneScreenUtils, which only showOperationView assigns, so this runs through that
		// method.
		View view = View.inflate(getActivity(), R.layout.layout_bottom_view, null);
		RelativeLayout layout_bottom_rl = (RelativeLayout) view.findViewById(R.id.layout_bottom_rl);
		TextView layout_bottom_left_tv = (TextView) view.findViewById(R.id.layout_bottom_left_tv);
		TextView layout_bottom_right_tv = (TextView) view.findViewById(R.id.layout_bottom_right_tv);
		layout_bottom_left_tv.setPadding(phoneScreenUtils.get1080ScaleWidth(45), phoneScreenUtils.get1080ScaleWidth(20),
				phoneScreenUtils.get1080ScaleWidth(45), phoneScreenUtils.get1080ScaleWidth(20));
		layout_bottom_right_tv.setPadding(phoneScreenUtils.get1080ScaleWidth(45), phoneScreenUtils.get1080ScaleWidth(20),
				phoneScreenUtils.get1080ScaleWidth(45), phoneScreenUtils.get1080ScaleWidth(20));

		layout_bottom_left_tv.setTextSize(phoneScreenUtils.getSmallTextSize());
		layout_bottom_right_tv.setTextSize(phoneScreenUtils.getSmallTextSize());
		pagingLoadPresenter.getBaseBottomView().removeAllViews();
		pagingLoadPresenter.getBaseBottomView().addView(view);
		// The user id is read once when the bar is built and captured by the read-all listener.
		int userId = Integer.valueOf(BasicsParams.getInstance(getActivity()).getUserId());
		layout_bottom_left_tv.setOnClickListener(view1 -> onReadAllClick(userId, view1));
		layout_bottom_right_tv.setOnClickListener(this::onDeleteClick);
		return pagingLoadPresenter.getBaseBottomView();
	}

	void onReadAllClick(int userId, View view1) {
		//全部已读
		AnyscHttpLoading.showLoadingDialog(getActivity(),"");
		RemoteDataSourceManager.getEmployerApiRemoteDataSource().messageReadAllObj("employer", userId)
				.subscribe( apiResult -> {
					if (apiResult.getResult() == 0) {
						EmployerApplication.showToast("成功");
						callback.onSuccess();
						// A zero result counts as success; after the reload starts, the stored
						// unread count is set to 0.
						pagingLoadPresenter.load();

						//更新未读消息数量
						LocalDataSourceManager.getOtherLocalDataSource().saveMessageUnreadCountObj(0);
					} else {
						EmployerApplication.showToast("失败");
					}
				} ,throwable -> {
					EmployerApplication.showToast("失败");
					AnyscHttpLoading.dismissLoadingDialog();
				}, () -> {
					AnyscHttpLoading.dismissLoadingDialog();
				});
	}

	void onDeleteClick(View view1) {
		//删除
		AnyscHttpLoading.showLoadingDialog(getActivity(),"");
		// Ids come from checked entries in the presenter's data list, not from the adapter: with
		// three messages of which two are checked, two ids are sent.
		List<Integer> messageIdList = new ArrayList<>();
		for (WokeMessage wokeMessage : pagingLoadPresenter.getDataList()) {
			if (wokeMessage.isChecked()) {
				messageIdList.add(wokeMessage.getMessageId());
			}
		}
		// With nothing checked no request is made, so the dialog opened above is closed here.
		if (messageIdList.isEmpty()) {
			EmployerApplication.showToast("没有要删除的消息");
			AnyscHttpLoading.dismissLoadingDialog();
			return;
		}
		RemoteDataSourceManager.getEmployerApiRemoteDataSource().messageDeleteObj(messageIdList)
				.subscribe(apiResult -> {
					if (apiResult.getResult() == 0) {
						EmployerApplication.showToast("成功");
						callback.onSuccess();
						pagingLoadPresenter.load();
					} else {
						EmployerApplication.showToast("失败");
					}
				},throwable -> {
					EmployerApplication.showToast("失败");
					AnyscHttpLoading.dismissLoadingDialog();
				}, () -> {
					AnyscHttpLoading.dismissLoadingDialog();
				});
	}

	public void showOperationView(boolean isEdit) {
		// Assigned before initBottomView runs, which needs it for padding and text sizes.
		phoneScreenUtils = PhoneScreenUtils.getInstance(getActivity());
		if (isEdit) {//进入编辑状态
			adapter.setShowCheckd(true);
			// Both branches refill the adapter from the presenter's current data so the check-box
			// change applies to every shown row.
			adapter.clear();
			adapter.addAll(pagingLoadPresenter.getDataList());
			adapter.notifyDataSetChanged();
			// The bar is built and shown only when there is at least one message.
			if (!pagingLoadPresenter.getDataList().isEmpty()) {
				initBottomView().setVisibility(View.VISIBLE);
			}
		} else {//未进入编辑状态
			adapter.setShowCheckd(false);
			adapter.clear();
			adapter.addAll(pagingLoadPresenter.getDataList());
			adapter.notifyDataSetChanged();
			// Leaving edit mode still rebuilds the bar before hiding it.
			initBottomView().setVisibility(View.GONE);
		}
	}
}
