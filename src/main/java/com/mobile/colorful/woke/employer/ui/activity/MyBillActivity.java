/*
 * Shows the invoice screen: two tabs of BillDemandFragment lists, an edit icon that opens
 * BillInfoActivity, and an invoice-selection dialog. Another screen calls updateBillDialog to
 * start this activity with a marker extra. onNewIntent stores the new intent, and onResume, on
 * seeing the marker, runs getBillList and then blanks the marker. getBillList fetches the account
 * for the stored user id, then that account's invoices. It keeps the first personal and the first
 * organization invoice in invoice1 and invoice2, and showDialog passes whether each exists to a
 * PrivateBillItem inside a DialogModel. A loading dialog covers the chain and is dismissed after
 * the dialog shows, or when a request fails or returns a non-zero result.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.view.SlidingTab;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.AccountUser;
import com.mobile.colorful.woke.employer.entity.Invoice;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.RedPacket.BillInfo;
import com.mobile.colorful.woke.employer.ui.dialog.DialogModel;
import com.mobile.colorful.woke.employer.ui.fragment.bill.BillDemandFragment;
import com.mobile.colorful.woke.employer.ui.view.PrivateBillItem;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class MyBillActivity extends SlidingTabActivity {



    private TextView rightView;
    /**
     * Serves as both the extra key and the value that triggers a reload: onResume reloads only
     * when the extra holds this same string.
     */
    public static final String UPDATEBILLDIALOG = "updateBillDialog";
    /**
     * Type tags handed to the two BillDemandFragment tabs, one per tab.
     */
    public static String TYPE1 = "type1";
    public static String TYPE2 = "type2";
    /**
     * Set from the account response in getBillList; its account id keys the invoice query.
     */
    private AccountUser accountUser;
    /**
     * First personal-type invoice from the latest fetch, or null; showDialog only checks whether
     * it is null.
     */
    private Invoice invoice1;
    /**
     * First organization-type invoice from the latest fetch, or null; read only as a presence
     * flag.
     */
    private Invoice invoice2;

    @Override
    public String initTitle(TextView titleView) {
        return "发票";
    }

    @Override
    public String initRightView(TextView rightView) {
        // Turns the title-bar view into an icon button: a background image instead of text, with
        // right padding and right margin scaled from 30 on a 1080-wide layout. The layout-params
        // cast requires the view's parent to be a RelativeLayout.
        this.rightView = rightView;
        this.rightView.setPadding(0, 0, PhoneScreenUtils.getInstance(this).get1080ScaleWidth(30), 0);
        ((RelativeLayout.LayoutParams) rightView.getLayoutParams()).rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(30);
        rightView.setBackgroundResource(R.mipmap.edit_bill);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ActivityUtils.startActivity(MyBillActivity.this, BillInfoActivity.class);
            }
        });
        return null;
    }

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the onResume that follows reads the new marker extra;
        // without it, getIntent would still return the intent the activity was first started with.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload the invoice list once when started via updateBillDialog(), then clear the marker
        if (getIntent().hasExtra(UPDATEBILLDIALOG) && getIntent().getStringExtra(UPDATEBILLDIALOG).equals(UPDATEBILLDIALOG)) {
            getBillList();
            // An empty string still fails the equals check, so returning to this screen from
            // BillInfoActivity or any other screen does not reload again.
            setIntent(getIntent().putExtra(UPDATEBILLDIALOG, ""));
        }

    }

    /**
     * Runs two chained requests: the account for the user id, then, only when that result code is
     * 0, the invoice list for the account id. Success ends in showDialog, which hides the loading
     * dialog. A non-zero account result, or an error from either request, hides it directly, and
     * errors also show a toast. The stored user id must parse as an integer.
     */
    private void getBillList() {

        AnyscHttpLoading.showLoadingDialog(MyBillActivity.this, "刷新发票列表...");

        int userId = Integer.valueOf(BasicsParams.getInstance(this).getUserId());
        RemoteDataSourceManager.getUserApiRemoteDataSource().getAccountByUserId(userId).subscribe(new Action1<ApiResult<AccountUser>>() {
            @Override
            public void call(ApiResult<AccountUser> userApiResult) {
                accountUser = userApiResult.getData();
                if (userApiResult.getResult() == 0) {
                    RemoteDataSourceManager.getEmployerApiRemoteDataSource().queryInviceList(accountUser.getAccountId()).subscribe(new Action1<ApiResult<List<Invoice>>>() {
                        @Override
                        public void call(ApiResult<List<Invoice>> listApiResult) {
                            List<Invoice> invoiceList = listApiResult.getData();
                            Log.e("getBillList", "getBillList: " + GsonUtils.toJson(invoiceList));
                            // Only the first invoice of each type is kept. invoice1 and invoice2
                            // are cleared first, so a type missing from the new list reads as
                            // absent.
                            invoice1 = null;
                            invoice2 = null;
                            if (invoiceList != null && invoiceList.size() != 0) {
                                // Example: for types [单位, 个人, 个人], invoice2 is the first entry and
                                // invoice1 the second, and the third entry is ignored.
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

                            // The dialog is shown even when the list is null or empty, in which
                            // case invoice1 and invoice2 are both null.
                            showDialog();

                            Log.e("MyBillActivity", "success: " + GsonUtils.toJson(invoiceList));
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Log.e("MyBillActivity", "error: " + throwable.getMessage());
                            // Passes the no-network message through to the user unchanged; any
                            // other failure shows a generic request-error toast.
                            if ("无网络,请检查网络".equals(throwable.getMessage())) {
                                EmployerApplication.showToast(throwable.getMessage());
                            } else {
                                EmployerApplication.showToast("请求异常");
                            }
                            AnyscHttpLoading.dismissLoadingDialog();
                        }
                    }, new Action0() {
                        @Override
                        public void call() {
                            Log.e("MyBillActivity", "onCompleted");
                        }
                    });
                } else {
                    AnyscHttpLoading.dismissLoadingDialog();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                EmployerApplication.showToast("网络请求失败!");
                AnyscHttpLoading.dismissLoadingDialog();
            }
        });


    }

    /**
     * The flags are copied into final locals so the anonymous DialogModel can read them.
     * PrivateBillItem receives them along with the dialog and the selectBill tag. The loading
     * dialog from getBillList is dismissed only after the new dialog is shown.
     */
    private void showDialog() {

        final boolean hasInvoice1 = invoice1 != null;

        final boolean hasInvoice2 = invoice2 != null;


        DialogModel dialogModel = new DialogModel(this, "我的发票", "*请选择发票类型，如果没有发票请前往填写您的发票。") {
            @Override
            public void addDialogContentView(LinearLayout view, Context context, Dialog dialog) {
                view.addView(new PrivateBillItem(context, hasInvoice1, hasInvoice2, dialog, "selectBill"));
            }
        };
        dialogModel.show();
        AnyscHttpLoading.dismissLoadingDialog();
    }


    /**
     * Starts this activity, or re-delivers the intent to it, with the marker extra. Only the value
     * UPDATEBILLDIALOG triggers the reload in onResume; any other value opens the screen without
     * one. context must be an Activity, because it is cast for the launch.
     */
    public static void updateBillDialog(Context context, String updateBillDialog) {

        Intent intent = new Intent(context, MyBillActivity.class);
        intent.putExtra(UPDATEBILLDIALOG, updateBillDialog);
        ActivityUtils.startActivity((Activity) context, intent);
    }


    @Override
    public List<Fragment> setFragments() {
        // Order matters: index 0 pairs with the first title in setTabsTitle, so the TYPE1 fragment
        // sits under the first title and the TYPE2 fragment under the second.
        List<Fragment> fragments = new ArrayList<>();
        BillDemandFragment applyFragment = new BillDemandFragment(TYPE1);
        BillDemandFragment notApplyFragment = new BillDemandFragment(TYPE2);

        fragments.add(applyFragment);
        fragments.add(notApplyFragment);

        return fragments;
    }

    @Override
    public List<String> setTabsTitle() {
        List<String> titles = new ArrayList<>();
        titles.add("未申请");
        titles.add("已申请");

        return titles;
    }

    @Override
    public void CustomTab(SlidingTab tab) {
        super.CustomTab(tab);
    }


    public List<BillInfo> data3() {
        // Builds ten identical sample entries with the applied status and a taxpayer-id line,
        // without any network call.
        List<BillInfo> data = new ArrayList<BillInfo>();
        for (int i = 0; i < 10; i++) {
            BillInfo viewData = new BillInfo("【高端画册设计】宣传册，企业","已申请", "¥2000.00", "（开具发票金额以交易结束后为准）", "个人发票","纳税人识别号展示在这里");
            data.add(viewData);
        }
        return data;
    }

    /**
     * 获取数据
     */
    public List<BillInfo> data4() {
        // Same as data3, but with the not-applied status and an empty last field.
        List<BillInfo> data = new ArrayList<BillInfo>();

        for (int i = 0; i < 10; i++) {
            BillInfo viewData = new BillInfo("【高端画册设计】宣传册，企业", "未申请","¥2000.00", "（开具发票金额以交易结束后为准）", "个人发票","");
            data.add(viewData);
        }
        return data;
    }

}
