/*
 * A deprecated paged list of system messages with an edit mode. setPagingLoadPresenter builds the
 * model, adapter and presenter and starts the first load. From then on the presenter's data list
 * is the source for refilling the adapter and for finding checked messages. The right title button
 * toggles edit mode, which shows checkboxes and the bottom bar. In that bar, the left button marks
 * all messages read and the right one deletes the checked ones, and each success reloads the
 * presenter. initView and the handlers use phoneScreenUtils, adapter and pagingLoadPresenter, so
 * SuperCreate and setPagingLoadPresenter must have assigned them first.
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
import com.galnera.mobile.woke.wokeCommon.entity.WokeMessage;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.model.DealCallModel;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.adapter.DealCallAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DealCallActivity extends BasePagingLoadActivity<WokeMessage> {
    private DealCallAdapter adapter;
    private PhoneScreenUtils phoneScreenUtils;
    private DealCallModel model = null;
    private PagingLoadPresenter<WokeMessage> pagingLoadPresenter = null;
    /**
     * True while edit mode, with its checkboxes, is active.
     */
    private boolean state = false;

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        this.phoneScreenUtils = PhoneScreenUtils.getInstance(this);
    }

    @Override
    public String initRightView(final TextView rightTextView) {
        rightTextView.setText("编辑");
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DealCallActivity.this.toggleEditMode(rightTextView, view);
            }
        });
        return null;
    }

    /**
     * Both branches refill the adapter from the presenter's list so the checkbox flag takes effect
     * on every row. Leaving edit mode always hides the bottom bar. Entering it shows the bar only
     * when there are messages, so an empty list never shows a delete or read-all bar.
     */
    void toggleEditMode(TextView rightTextView, View rightTextView1) {
        if (this.state) {
            this.state = false;
            rightTextView.setText("编辑");
            this.adapter.setShowCheckd(false);
            this.adapter.clear();
            this.adapter.addAll(this.pagingLoadPresenter.getDataList());
            this.adapter.notifyDataSetChanged();
            getBottomView().setVisibility(View.GONE);
            return;
        }
        this.state = true;
        rightTextView.setText("取消");
        this.adapter.setShowCheckd(true);
        this.adapter.clear();
        this.adapter.addAll(this.pagingLoadPresenter.getDataList());
        this.adapter.notifyDataSetChanged();
        if (!this.pagingLoadPresenter.getDataList().isEmpty()) {
            getBottomView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String initTitle(TextView titleTextView) {
        return "系统消息";
    }

    @Override
    protected void initView() {
        View root = View.inflate(this, R.layout.layout_bottom_view, null);
        RelativeLayout bottomRl = (RelativeLayout) root.findViewById(R.id.layout_bottom_rl);
        TextView leftTv = (TextView) root.findViewById(R.id.layout_bottom_left_tv);
        TextView rightTv = (TextView) root.findViewById(R.id.layout_bottom_right_tv);
        // Horizontal padding is 45 and vertical padding is 20, in the units get1080ScaleWidth
        // scales, so both buttons keep the same proportions on any width.
        leftTv.setPadding(this.phoneScreenUtils.get1080ScaleWidth(45.0f), this.phoneScreenUtils.get1080ScaleWidth(20.0f), this.phoneScreenUtils.get1080ScaleWidth(45.0f), this.phoneScreenUtils.get1080ScaleWidth(20.0f));
        rightTv.setPadding(this.phoneScreenUtils.get1080ScaleWidth(45.0f), this.phoneScreenUtils.get1080ScaleWidth(20.0f), this.phoneScreenUtils.get1080ScaleWidth(45.0f), this.phoneScreenUtils.get1080ScaleWidth(20.0f));
        leftTv.setTextSize(this.phoneScreenUtils.getSmallTextSize());
        rightTv.setTextSize(this.phoneScreenUtils.getSmallTextSize());
        getBottomView().addView(root);
        // The user id string is parsed once, here, and captured for the read-all button. A
        // non-numeric id throws NumberFormatException during initView.
        int id = Integer.valueOf(BasicsParams.getInstance(this).getUserId());
        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DealCallActivity.this.markAllRead(id, view);
            }
        });
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DealCallActivity.this.deleteCheckedMessages(view);
            }
        });
    }

    void markAllRead(int userId, View view) {
        // Sends the "employer" role string with the user id. Only the result handler reloads the
        // list.
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().messageReadAllObj("employer", userId).subscribe(
                apiResult -> handleReadAllResult(apiResult),
                throwable -> onReadAllError(throwable));
    }

    /**
     * Code 0 reloads the list so the read state is refreshed. Any other code only shows a failure
     * toast.
     */
    void handleReadAllResult(ApiResult apiResult) {
        if (apiResult.getResult() == 0) {
            EmployerApplication.showToast("成功");
            this.pagingLoadPresenter.load();
            return;
        }
        EmployerApplication.showToast("失败");
    }

    /**
     * Every error gives the same failure toast and nothing is logged.
     */
    static void onReadAllError(Throwable throwable) {
        EmployerApplication.showToast("失败");
    }

    /**
     * Checked ids are collected from the presenter's list, not the adapter, so the check state
     * must live on the WokeMessage objects. Example: three messages with the 2nd and 3rd checked
     * give [id2, id3]. No checked messages means a toast and no request.
     */
    void deleteCheckedMessages(View v) {
        List<Integer> list = new ArrayList<>();
        for (WokeMessage message : this.pagingLoadPresenter.getDataList()) {
            if (message.isChecked()) {
                list.add(message.getMessageId());
            }
        }
        if (list.isEmpty()) {
            EmployerApplication.showToast("没有要删除的公告");
        } else {
            RemoteDataSourceManager.getEmployerApiRemoteDataSource().messageDeleteObj(list).subscribe(
                    apiResult -> handleDeleteResult(apiResult),
                    throwable -> onDeleteError(throwable));
        }
    }

    /**
     * A successful delete reloads the list but leaves state unchanged, so edit mode stays on.
     */
    void handleDeleteResult(ApiResult apiResult) {
        if (apiResult.getResult() == 0) {
            EmployerApplication.showToast("成功");
            this.pagingLoadPresenter.load();
            return;
        }
        EmployerApplication.showToast("失败");
    }

    static void onDeleteError(Throwable throwable) {
        EmployerApplication.showToast("失败");
    }

    @Override
    public PagingLoadPresenter setPagingLoadPresenter() {
        this.model = new DealCallModel(this);
        this.adapter = new DealCallAdapter(this, null);
        this.pagingLoadPresenter = new PagingLoadPresenter<>(this, new BasePagingLoadView<WokeMessage>(this) {
            @Override
            public BaseAdapter setArrayAdapter() {
                return DealCallActivity.this.adapter;
            }

            @Override
            public AdapterView.OnItemClickListener setOnItemClickListener() {
                return null;
            }
        }, this.model);
        // The first page is requested here, before the presenter is returned to the base class.
        this.pagingLoadPresenter.load();
        return this.pagingLoadPresenter;
    }
}
