/*
 * Shows a paged list of notices for the logged-in user, with an edit mode for marking all notices
 * read or deleting the checked ones. setPagingLoadPresenter builds the model, the
 * SystemMessageAdapter and the PagingLoadPresenter, then starts the first load. The right title
 * button toggles edit mode: it refills the adapter from the presenter's data list with checkboxes
 * shown or hidden, and shows or hides the bottom bar. initView adds that bottom bar, and both of
 * its buttons call the remote source and reload through the presenter on success. The click
 * handlers use adapter and pagingLoadPresenter, so they depend on setPagingLoadPresenter having
 * run first.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.widget.activity.BasePagingLoadActivity;
import com.galnera.mobile.common.ui.widget.pagingload.BasePagingLoadView;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadPresenter;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.entity.WokeNotice;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.model.SystemMessageModel;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.adapter.SystemMessageAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SystemMessageActivity extends BasePagingLoadActivity<WokeNotice> {
    private SystemMessageModel model;
    private SystemMessageAdapter adapter;
    private PagingLoadPresenter<WokeNotice> pagingLoadPresenter;
    private PhoneScreenUtils phoneScreenUtils;
    /**
     * Judged by the click handler, true means edit mode is on with checkboxes shown. It starts
     * false, and each click on the right button flips it.
     */
    private boolean state=false;//false时为编辑
    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        // initView sizes the bottom buttons with this helper, so it must be set before initView
        // runs.
        phoneScreenUtils = PhoneScreenUtils.getInstance(this);
    }

    @Override
    public String initTitle(TextView titleText) {
        return "系统消息";
    }

    @Override
    public String initRightView(final TextView rightView) {
        rightView.setText("编辑");
        rightView.setOnClickListener(view -> {
            // Leaving edit mode hides the checkboxes and the bottom bar. It refills the adapter
            // from the presenter's list so the rows redraw without checkboxes.
            if (state){
                state=false;
                rightView.setText("编辑");
                adapter.setShowCheckd(false);
                adapter.clear();
                adapter.addAll(pagingLoadPresenter.getDataList());
                adapter.notifyDataSetChanged();
                getBottomView().setVisibility(View.GONE);
            }else {
                state=true;
                rightView.setText("取消");
                adapter.setShowCheckd(true);
                adapter.clear();
                adapter.addAll(pagingLoadPresenter.getDataList());
                adapter.notifyDataSetChanged();
                // The bottom bar appears only when there is at least one notice to act on.
                if (!pagingLoadPresenter.getDataList().isEmpty()) {
                    getBottomView().setVisibility(View.VISIBLE);
                }
            }
        });
        return null;
    }

    @Override
    protected void initView() {
        View bottomView = View.inflate(this, R.layout.layout_bottom_view, null);
        RelativeLayout relativeLayout = (RelativeLayout) bottomView.findViewById(R.id.layout_bottom_rl);
        TextView left = (TextView) bottomView.findViewById(R.id.layout_bottom_left_tv);
        TextView right = (TextView) bottomView.findViewById(R.id.layout_bottom_right_tv);
        left.setPadding(phoneScreenUtils.get1080ScaleWidth(45f),phoneScreenUtils.get1080ScaleWidth(20f),
                phoneScreenUtils.get1080ScaleWidth(45f),phoneScreenUtils.get1080ScaleWidth(20f));
        right.setPadding(phoneScreenUtils.get1080ScaleWidth(45f),phoneScreenUtils.get1080ScaleWidth(20f),
                phoneScreenUtils.get1080ScaleWidth(45f),phoneScreenUtils.get1080ScaleWidth(20f));
        left.setTextSize(phoneScreenUtils.getSmallTextSize());
        right.setTextSize(phoneScreenUtils.getSmallTextSize());
        getBottomView().addView(bottomView);
        // The user id is read once, when the view is built, and reused by every mark-all-read
        // click.
        final int loginId = Integer.valueOf(BasicsParams.getInstance(this).getUserId());
        //一键已读
        left.setOnClickListener(view -> {
            // Marks every notice read for this user. On result 0 the presenter reloads so the list
            // shows the change. Any other result or an error shows a failure toast and leaves the
            // list as is.
            RemoteDataSourceManager.getEmployerApiRemoteDataSource().noticeReadAllObj("employer",loginId)
                    .subscribe(apiResult -> {
                        if (apiResult.getResult() == 0) {
                            EmployerApplication.showToast("成功");
                            pagingLoadPresenter.load();
                        } else {
                            EmployerApplication.showToast("失败");
                        }
                    }, throwable -> EmployerApplication.showToast("失败"));

        });
        //删除
        right.setOnClickListener(view -> {
            // Collects the ids of notices whose checked flag is set, scanning the presenter's data
            // list rather than the adapter.
            List<Integer> ids=new ArrayList<>();
            for (WokeNotice wokeNotice:pagingLoadPresenter.getDataList()){
                if (wokeNotice.isChecked()){
                    ids.add(wokeNotice.getNoticeId());
                }
            }
            // An empty selection returns here, before any request is sent.
            if (ids.isEmpty()){
                EmployerApplication.showToast("没有要删除的公告");
                return;
            }
            RemoteDataSourceManager.getEmployerApiRemoteDataSource().noticeDeleteObj(ids)
                    .subscribe(apiResult -> {
                        if (apiResult.getResult() == 0) {
                            EmployerApplication.showToast("成功");
                            // After a successful delete, the presenter reloads so the removed
                            // notices leave the list.
                            pagingLoadPresenter.load();
                        } else {
                            EmployerApplication.showToast("失败");
                        }
                    }, throwable -> EmployerApplication.showToast("失败"));
        });
    }

    @Override
    public PagingLoadPresenter setPagingLoadPresenter() {
        model=new SystemMessageModel(this);
        // This same instance is returned by setArrayAdapter below and refilled by the edit toggle.
        adapter = new SystemMessageAdapter(this, null);
        pagingLoadPresenter = new PagingLoadPresenter<WokeNotice>(this,
                new BasePagingLoadView<WokeNotice>(this) {
                    @Override
                    public BaseAdapter setArrayAdapter() {
                        return SystemMessageActivity.this.adapter;
                    }

                    @Override
                    public AdapterView.OnItemClickListener setOnItemClickListener() {
                        return null;
                    }
                },model);
        // The first page is requested here, as soon as the presenter exists.
        pagingLoadPresenter.load();
        return pagingLoadPresenter;
    }
}
