/*
 * Lists a page-loaded set of EmployerDemand bills filtered by type, and lets the user apply for an
 * invoice on one of them. setPagingLoadPresenter links a BillDemandModel and a PagingLoadPresenter
 * whose view uses BIllListAdapetr. A tap on an unapplied TYPE1 row fetches the user's account,
 * then its invoices, keeps the first personal and first company invoice, and opens a chooser
 * dialog. Confirming sends the apply request and reloads the list on success. A tap on an applied
 * TYPE2 row opens the bill details screen. The invoice fields, dialog and chooser are shared
 * between the async callbacks and the dialog's click handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment.bill;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.widget.fragment.BasePagingLoadFragment;
import com.galnera.mobile.common.ui.widget.pagingload.BasePagingLoadView;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadPresenter;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerApplyInvoiceModel;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerDemand;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.entity.AccountUser;
import com.mobile.colorful.woke.employer.entity.Invoice;
import com.mobile.colorful.woke.employer.model.BillDemandModel;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.activity.BillDetailsActivity;
import com.mobile.colorful.woke.employer.ui.activity.MyBillActivity;
import com.mobile.colorful.woke.employer.ui.dialog.DialogModel;
import com.mobile.colorful.woke.employer.ui.view.PrivateBillItem;

import java.util.List;

public class BillDemandFragment extends BasePagingLoadFragment<EmployerDemand> {

    /**
     * Compared with MyBillActivity.TYPE1 and TYPE2 to choose the tap action, and passed to
     * BillDemandModel to choose what is loaded; it stays "" when the fragment has no arguments.
     */
    private String type = "";

    /**
     * invoice1 is the first invoice of type "个人" (chooser index 0) and invoice2 the first of type
     * "单位" (index 1); each is null when none exists.
     */
    private Invoice invoice1, invoice2;
    private AccountUser accountUser;
    /**
     * Kept as a field so requestInvoice can dismiss it after a successful apply.
     */
    private DialogModel dialog;
    /**
     * Assigned only in setPagingLoadPresenter; the load() calls in onViewCreated, onResume and
     * requestInvoice need it to be assigned by then.
     */
    private PagingLoadPresenter<EmployerDemand> pagingLoadPresenter;
    /**
     * Created inside the dialog's content callback and read by the confirm button to learn which
     * invoice type is selected.
     */
    private PrivateBillItem privateBillItem;

    /**
     * The system recreates the fragment through this constructor; type then comes back from the
     * arguments in onCreate.
     */
    public BillDemandFragment() {
    }

    /**
     * type goes into the arguments as well as the field, so onCreate can restore it after the
     * no-argument constructor is used.
     */
    public BillDemandFragment(String type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    /**
     * Chain of calls: account by user id, then that account's invoices, then the invoice dialog.
     * The loading dialog shown here is closed in showDialog or in an error handler.
     */
    private void getBillList(EmployerDemand item) {
        AnyscHttpLoading.showLoadingDialog(getActivity(), "获取发票列表...");

        int userId = Integer.valueOf(BasicsParams.getInstance(getContext()).getUserId());
        RemoteDataSourceManager.getUserApiRemoteDataSource().getAccountByUserId(userId)
                .subscribe((it) -> {
                    accountUser = it.getData();
                    // accountUser is assigned before the result check; only result 0 goes on to
                    // the invoice query, and any other result closes the loading dialog with a
                    // toast.
                    if (it.getResult() == 0) {
                        RemoteDataSourceManager.getEmployerApiRemoteDataSource().queryInviceList(accountUser.getAccountId())
                                .subscribe((it1) -> {
                                    List<Invoice> invoiceList = it1.getData();
                                    Log.e("getBillList", "getBillList: " + GsonUtils.toJson(invoiceList));
                                    // invoice1 and invoice2 are cleared first, so a type missing
                                    // from this list stays null. A null or empty list still opens
                                    // the dialog.
                                    invoice1 = null;
                                    invoice2 = null;
                                    if (invoiceList != null && invoiceList.size() != 0) {
                                        // The first match wins; for a list [单位 A, 个人 B, 个人 C] this
                                        // loop picks B as invoice1 and the next loop picks A as
                                        // invoice2.
                                        for (int i = 0; i < invoiceList.size(); i++) {
                                            if (invoiceList.get(i).getInvoiceType().equals("个人")) {
                                                invoice1 = invoiceList.get(i);
                                                break;
                                            }
                                        }
                                        for (int i = 0; i < invoiceList.size(); i++) {
                                            if (invoiceList.get(i).getInvoiceType().equals("单位")) {
                                                invoice2 = invoiceList.get(i);
                                                break;
                                            }
                                        }
                                    }
                                    // The loading dialog is closed at the end of showDialog, so
                                    // this success path does not close it here.
                                    showDialog(item);
                                    Log.e("MyBillActivity", "success: " + GsonUtils.toJson(invoiceList));
                                }, (e) -> {
                                    Log.e("MyBillActivity", "error: " + e.getMessage());
                                    EmployerApplication.showToast("网络请求失败!");
                                    AnyscHttpLoading.dismissLoadingDialog();
                                }, () -> {
                                    Log.e("MyBillActivity", "onCompleted");
                                });
                    } else {
                        EmployerApplication.showToast("网络请求失败!");
                        AnyscHttpLoading.dismissLoadingDialog();
                    }
                }, (throwable -> {
                    EmployerApplication.showToast("网络请求失败!");
                    AnyscHttpLoading.dismissLoadingDialog();
                }));
    }

    /**
     * Success counts only when the response has data: the chooser is dismissed and the list
     * reloads so the row shows as applied. With null data nothing happens and the dialog stays
     * open; an error shows its message.
     */
    private void requestInvoice(EmployerApplyInvoiceModel model) {
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().requestDemandEmployerApplyInvoice(model.getDemandId(), model).subscribe((it) -> {
            if (it.getData() != null) {
                dialog.dismiss();
                EmployerApplication.showToast("申请成功");
                pagingLoadPresenter.load();
            }
        }, (throwable -> {
            EmployerApplication.showToast(throwable.getMessage());
        }));
    }

    private void showDialog(EmployerDemand demand) {
        // These flags are fixed when the dialog is built and are captured by the chooser and the
        // confirm handler.
        boolean hasInvoice1 = invoice1 != null ? true : false;
        boolean hasInvoice2 = invoice2 != null ? true : false;
        dialog = new DialogModel(getContext(), "我的发票", "*请选择发票类型，如果没有发票请前往填写您的发票。") {
            @Override
            public void addDialogContentView(LinearLayout view, Context context, Dialog dialog) {
                privateBillItem = new PrivateBillItem(context, hasInvoice1, hasInvoice2, dialog);
                view.addView(privateBillItem);
            }
        };
        dialog.show();
        dialog.getDialog_employer_button_confirm().setText("申请发票");
        dialog.getDialog_employer_button_confirm().setOnClickListener((it) -> {
            // Checks run in order: no invoice at all, then no selection, then a selection whose
            // type has no invoice. For example, with only invoice2 set and index 0 chosen, invoice
            // stays null and "发票选择错误" is shown.
            if (hasInvoice1 || hasInvoice2) {
                Integer index = privateBillItem.getSelectIndex();
                if (index != null) {
                    Invoice invoice = null;
                    if (index == 0 && invoice1 != null) {
                        invoice = invoice1;
                    }
                    if (index == 1 && invoice2 != null) {
                        invoice = invoice2;
                    }
                    if (invoice != null) {
                        // The model carries the demand id, the employer id and the chosen invoice
                        // id; requestInvoice also passes the demand id separately.
                        EmployerApplyInvoiceModel model = new EmployerApplyInvoiceModel(demand.getEmployerDemandId(), demand.getEmployerId(), invoice.getInvoiceId());
                        requestInvoice(model);
                    } else {
                        EmployerApplication.showToast("发票选择错误");
                    }
                } else {
                    EmployerApplication.showToast("请选择发票类型");
                }
            } else {
                EmployerApplication.showToast("暂无发票，请添加发票");
            }
        });
        // This closes the loading dialog opened in getBillList, after the chooser is on screen.
        AnyscHttpLoading.dismissLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment resumes, for example after returning from the
        // bill details screen.
        pagingLoadPresenter.load();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagingLoadPresenter.load();
    }

    @Override
    public PagingLoadPresenter<EmployerDemand> setPagingLoadPresenter() {
        // The model is built first because the presenter's constructor needs it; the presenter is
        // then handed back to the model after construction.
        BillDemandModel pagingModel = new BillDemandModel(getContext(), type);
        pagingLoadPresenter = new PagingLoadPresenter<>(getContext(), new BasePagingLoadView<EmployerDemand>(getContext()) {
            @Override
            public BaseAdapter setArrayAdapter() {
                return new BIllListAdapetr(BillDemandFragment.this.getContext());
            }

            @Override
            public AdapterView.OnItemClickListener setOnItemClickListener() {
                return (parent, view, position, id) -> {
                    // The demand is read from the adapter the list is bound to, at the tapped
                    // position.
                    EmployerDemand demand = (EmployerDemand) parent.getAdapter().getItem(position);
                    // Only an unapplied row in TYPE1 starts the apply flow, and only an applied
                    // row in TYPE2 opens details; every other pairing shows the "未知状态" toast.
                    if (type.equals(MyBillActivity.TYPE1) && demand.getDemandEmployerInvoiceId() == null) {
                        getBillList(demand);
                    } else if (type.equals(MyBillActivity.TYPE2) && demand.getDemandEmployerInvoiceId() != null) {
                        Log.e("getInvoiceById", "getDemandEmployerInvoiceId(): " + demand.getDemandEmployerInvoiceId());
                        BillDetailsActivity.openBillDetailsActivity(BillDemandFragment.this.getContext(), demand.getDemandEmployerInvoiceId());
                    } else {
                        EmployerApplication.showToast("未知状态");
                    }
                };
            }
        }, pagingModel);
        pagingModel.setPagingLoadPresenter(pagingLoadPresenter);
        return pagingLoadPresenter;
    }
}
