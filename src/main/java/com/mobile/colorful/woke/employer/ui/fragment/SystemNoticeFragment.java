/*
 * Shows a paged list of system notices with an edit mode that adds per-row checkboxes and a bottom
 * bar whose left button marks all notices as read. setPagingLoadPresenter builds the model, the
 * adapter that receives the callback, and the presenter, then links the model back to the
 * presenter. onViewCreated runs the first load. showOperationView switches edit mode by refilling
 * the adapter from the presenter's data and showing or hiding the bottom bar. The read-all request
 * shows a loading dialog, and on success notifies the callback, reloads the list and stores an
 * unread count of 0 locally.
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
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.widget.fragment.BasePagingLoadFragment;
import com.galnera.mobile.common.ui.widget.pagingload.BasePagingLoadView;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadPresenter;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.entity.WokeNotice;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.model.SystemMessageModel;
import com.mobile.colorful.woke.employer.model.main.MessageSuccessCallback;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.adapter.SystemMessageAdapter;

public class SystemNoticeFragment extends BasePagingLoadFragment<WokeNotice> {

    private SystemMessageModel model;
    private PagingLoadPresenter<WokeNotice> pagingLoadPresenter;
    private SystemMessageAdapter adapter;
    /**
     * The adapter gets the value this field holds when setPagingLoadPresenter runs, while
     * onReadAllResult reads the field at the moment it is called.
     */
    MessageSuccessCallback callback;
    /**
     * Set only in showOperationView; initBottomView reads it for scaling, so the bar is built only
     * after that assignment.
     */
    private PhoneScreenUtils phoneScreenUtils;
    /**
     * The most recently added bar; it is removed before a new one is added so the bottom container
     * holds a single bar.
     */
    private View bottomRoot;

    /**
     * The system recreates the fragment through this constructor; MessageFragment then hands the
     * restored fragment its callback.
     */
    public SystemNoticeFragment() {
    }

    public SystemNoticeFragment(MessageSuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagingLoadPresenter.load();
    }

    @Override
    public PagingLoadPresenter setPagingLoadPresenter() {
        model = new SystemMessageModel(getActivity());
        adapter = new SystemMessageAdapter(getActivity(), callback);
        pagingLoadPresenter = new PagingLoadPresenter<>(getActivity(), new BasePagingLoadView<WokeNotice>(getActivity()) {
            @Override
            public AdapterView.OnItemClickListener setOnItemClickListener() {
                return null;
            }

            @Override
            public BaseAdapter setArrayAdapter() {
                return SystemNoticeFragment.this.adapter;
            }
        }, model);

        // The model receives the presenter after the presenter is built around it, so the two hold
        // references to each other.
        model.setPagingLoadPresenter(pagingLoadPresenter);

        return pagingLoadPresenter;
    }

    public void loadSystemNoticeFragment() {
        pagingLoadPresenter.load();
    }

    public void showOperationView(boolean isVisibility) {
        phoneScreenUtils = PhoneScreenUtils.getInstance(getActivity());
        // Both branches refill the adapter from the presenter's current data so the checkbox
        // change redraws the same rows; in edit mode an empty list gets no bar.
        if(isVisibility) {
            adapter.setShowCheckd(true);
            adapter.clear();
            adapter.addAll(pagingLoadPresenter.getDataList());
            adapter.notifyDataSetChanged();
            if (pagingLoadPresenter.getDataList().isEmpty()) {
            } else {
                initBottomView().setVisibility(View.VISIBLE);
            }
        }else {
            adapter.setShowCheckd(false);
            adapter.clear();
            adapter.addAll(pagingLoadPresenter.getDataList());
            adapter.notifyDataSetChanged();
            initBottomView().setVisibility(View.GONE);
        }
    }

    /**
     * Inflates a new bar on each call, with padding of 45 horizontally and 20 vertically scaled
     * from a 1080-wide reference and small text. It swaps the bar into the presenter's bottom
     * container, hides the right button and wires the left one to readAllNotices. It returns the
     * container, so callers show or hide the whole container.
     */
    private RelativeLayout initBottomView() {

        View root = View.inflate(getActivity(), R.layout.layout_bottom_view, null);
        RelativeLayout layout_bottom_rl = (RelativeLayout) root.findViewById(R.id.layout_bottom_rl);
        TextView layout_bottom_left_tv = (TextView) root.findViewById(R.id.layout_bottom_left_tv);
        TextView layout_bottom_right_tv = (TextView) root.findViewById(R.id.layout_bottom_right_tv);

        layout_bottom_left_tv.setPadding(phoneScreenUtils.get1080ScaleWidth(45f),
                phoneScreenUtils.get1080ScaleWidth(20f),
                phoneScreenUtils.get1080ScaleWidth(45f),
                phoneScreenUtils.get1080ScaleWidth(20f));
        layout_bottom_right_tv.setPadding(phoneScreenUtils.get1080ScaleWidth(45f),
                phoneScreenUtils.get1080ScaleWidth(20f),
                phoneScreenUtils.get1080ScaleWidth(45f),
                phoneScreenUtils.get1080ScaleWidth(20f));
        layout_bottom_left_tv.setTextSize((phoneScreenUtils.getSmallTextSize()));
        layout_bottom_right_tv.setTextSize((phoneScreenUtils.getSmallTextSize()));

        if (bottomRoot != null) {
            pagingLoadPresenter.getBaseBottomView().removeView(bottomRoot);
        }
        bottomRoot = root;
        pagingLoadPresenter.getBaseBottomView().addView(root);

        layout_bottom_right_tv.setVisibility(View.GONE);
        // Integer.valueOf throws NumberFormatException if the stored user id string is not
        // numeric, so the bar cannot be built in that case.
        int userId = Integer.valueOf(BasicsParams.getInstance(getActivity()).getUserId());
        layout_bottom_left_tv.setOnClickListener((v)-> readAllNotices(userId, v));

        return pagingLoadPresenter.getBaseBottomView();
    }

    void readAllNotices(int userId, View view) {
        // dismissLoading runs on completion and on error, so the dialog closes when the
        // request ends.
        AnyscHttpLoading.showLoadingDialog(getActivity(), "");
        // The subscribe uses three handlers: the result, an error that closes the dialog and shows
        // a toast, and completion, which also closes the dialog.
        RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                .noticeReadAllObj("employer", userId)
                .subscribe(this::onReadAllResult,
                        e -> {
                            dismissLoading();
                            showRequestError(e);
                        },
                        SystemNoticeFragment::dismissLoading);
    }

    void onReadAllResult(ApiResult result) {
        // Code 0 means success: the callback fires first, then the list reloads and the locally
        // saved unread count is reset to 0.
        if (result.getResult() == 0) {
            EmployerApplication.showToast("成功");
            callback.onSuccess();
            pagingLoadPresenter.load();
            LocalDataSourceManager.getOtherLocalDataSource().saveNoticeUnreadCountObj(0);
        } else {
            EmployerApplication.showToast("失败");
        }
    }

    static void showRequestError(Throwable e) {
        // Only this exact no-network message is shown as it is; any other error, including one
        // with a null message, gets the generic toast.
        if ("无网络,请检查网络".equals(e.getMessage()))
            EmployerApplication.showToast(e.getMessage());
        else
            EmployerApplication.showToast("请求异常");
    }

    /**
     * Static, with no parameters, so it fits as the completion action passed by method reference.
     */
    static void dismissLoading() {
        AnyscHttpLoading.dismissLoadingDialog();
    }
}
