/*
 * Shows a fixed list of BillInfo rows handed in at construction, with the base title bars hidden.
 * Data and type are also stored in the arguments Bundle and read back in onCreate, so a recreated
 * fragment gets them again. Tapping a row when type equals TYPE1 fetches the account for the
 * logged-in user, then that account's invoices. It keeps the first personal and the first company
 * invoice and opens a dialog whose item is told which of the two exist. For any other type a tap
 * only shows a toast. The loading dialog shown by getBillList is closed on each failure path and
 * in showDialog.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.view.CallBack;
import com.galnera.mobile.common.ui.widget.fragment.BaseListFragment;
import com.galnera.mobile.common.util.GsonUtils;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.entity.AccountUser;
import com.mobile.colorful.woke.employer.entity.Invoice;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.RedPacket.BillInfo;
import com.mobile.colorful.woke.employer.ui.RedPacket.MyBillAdapter;
import com.mobile.colorful.woke.employer.ui.dialog.DialogModel;
import com.mobile.colorful.woke.employer.ui.view.PrivateBillItem;

import java.util.ArrayList;
import java.util.List;

public class MyBillFragment extends BaseListFragment<BillInfo> {

    public static String TYPE1 = "type1";
    public static String TYPE2 = "type2";

    private AccountUser accountUser;
    private int[] status = new int[]{0, 0};

    private String type;
    /**
     * Rows given to loadData. With the no-arg constructor it stays an empty list unless onCreate
     * finds arguments.
     */
    List<BillInfo> data = new ArrayList<>();


    private Invoice invoice1;//个人发票信息
    private Invoice invoice2;//单位发票信息

    /**
     * The system recreates the fragment through this constructor; data and type then come back
     * from the arguments in onCreate.
     */
    public MyBillFragment() {
    }

    public MyBillFragment(List<BillInfo> data, String type) {
        this.data = data;
        this.type = type;
        Bundle arguments = new Bundle();
        // The list is wrapped in an ArrayList because the Bundle stores a Serializable and
        // ArrayList is one. onCreate reassigns the field from this entry.
        arguments.putSerializable("data", new ArrayList<>(data));
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the two-argument constructor sets arguments. Without them, data stays empty and
        // type stays null.
        if (getArguments() != null) {
            data = (List<BillInfo>) getArguments().getSerializable("data");
            type = getArguments().getString("type");
        }
    }

    @Override
    public String initRightView(TextView right) {
        return null;
    }

    @Override
    public String initTitle(TextView title) {
        return null;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        getBase_top_text().setVisibility(View.GONE);
        getTitleView().setVisibility(View.GONE);
    }

    @Override
    public void loadData(CallBack<BillInfo> callBack) {
        // Delivers the whole list in one call, with no paging and no network request.
        callBack.onSuccess(data);
    }

    @Override
    public ArrayAdapter<BillInfo> setAdapter() {
        return new MyBillAdapter(getContext());
    }

    @Override
    public AdapterView.OnItemClickListener setOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any type other than TYPE1, TYPE2 included, only shows the 已申请发票 toast.
                if (type.equals(TYPE1)) {
                    getBillList();
                } else {
                    EmployerApplication.showToast("已申请发票");
                }
            }
        };
    }

    /**
     * 获取发票列表
     */
    private void getBillList() {
        // The loading dialog opened here is closed by showDialog on success or by an error
        // handler.
        AnyscHttpLoading.showLoadingDialog(getActivity(), "获取发票列表...");
        // The stored user id is a string parsed with Integer.valueOf; a non-numeric id throws
        // before any request is made.
        int uid = Integer.valueOf(BasicsParams.getInstance(getContext()).getUserId());
        RemoteDataSourceManager.getUserApiRemoteDataSource().getAccountByUserId(uid)
                .subscribe(result -> {
                    this.accountUser = result.getData();
                    // The account is stored before this check. A result code of 0 goes on to the
                    // invoice query; any other code toasts and closes the loading dialog.
                    if (result.getResult() == 0)
                        RemoteDataSourceManager.getEmployerApiRemoteDataSource().queryInviceList(accountUser.getAccountId())
                                .subscribe(result1 -> {
                                    List<Invoice> data = result1.getData();
                                    Log.e("getBillList", "getBillList: " + GsonUtils.toJson(data));
                                    List<Invoice> list = data;
                                    invoice1 = null;
                                    invoice2 = null;
                                    if (list != null && list.size() != 0) {
                                        // Keeps the first "个人" and the first "单位" invoice and
                                        // ignores later ones of the same type. invoice1 and
                                        // invoice2 are cleared first, so a type missing from this
                                        // list stays null.
                                        for (int i = 0; i < list.size(); i++) {
                                            if (list.get(i).getInvoiceType().equals("个人")) {
                                                invoice1 = list.get(i);
                                                break;
                                            }
                                        }
                                        for (int i = 0; i < list.size(); i++) {
                                            if (list.get(i).getInvoiceType().equals("单位")) {
                                                invoice2 = list.get(i);
                                                break;
                                            }
                                        }
                                    }
                                    // The dialog opens even for an empty or null list. In that
                                    // case both flags are false.
                                    showDialog();
                                    Log.e("MyBillActivity", "success: " + GsonUtils.toJson(list));
                                }, error -> {
                                    // A failed invoice query toasts and closes the loading dialog;
                                    // no invoice dialog opens.
                                    Log.e("MyBillActivity", "error: " + error.getMessage());
                                    EmployerApplication.showToast("网络请求失败!");
                                    AnyscHttpLoading.dismissLoadingDialog();
                                }, () -> Log.e("MyBillActivity", "onCompleted"));
                    else {
                        EmployerApplication.showToast("网络请求失败!");
                        AnyscHttpLoading.dismissLoadingDialog();
                    }
                }, error -> {
                    EmployerApplication.showToast("网络请求失败!");
                    AnyscHttpLoading.dismissLoadingDialog();
                });
    }

    private void showDialog() {
        // Each flag is true only when the matching invoice was found. The final copies exist
        // because the anonymous dialog class can capture only final or effectively final locals.
        boolean flag1 = false;
        boolean flag2 = false;
        if (invoice1 != null) {
            flag1 = true;
        }
        if (invoice2 != null) {
            flag2 = true;
        }
        final boolean finalFlag1 = flag1;
        final boolean finalFlag2 = flag2;
        new DialogModel(getContext(), "我的发票", "*请选择发票类型，如果没有发票请前往填写您的发票。") {
            @Override
            public void addDialogContentView(LinearLayout dialog_content_ll, Context context, Dialog dialog) {
                // The dialog body is a single PrivateBillItem that receives both flags and the
                // dialog itself.
                dialog_content_ll.addView(new PrivateBillItem(context, finalFlag1, finalFlag2, dialog));
            }
        }.show();
        // The loading dialog is closed only after the invoice dialog has been shown.
        AnyscHttpLoading.dismissLoadingDialog();
    }
}
