/*
 * Shows the details of one order to an employer and lets them act on it. The order arrives as an
 * intent extra. The current user is loaded from local storage. initView sizes every view for the
 * screen and wires the action button. onResume, the retry views and refresh all call initData,
 * which fetches the order again by id, replaces the order field and fills the views through
 * initDataView. The button's action depends on the order status read at click time: status 5 opens
 * a confirm dialog leading to confirmComplete, and status 8 opens the appraisal screen. A separate
 * chain fetches the account and then its invoices, keeps the first personal and the first company
 * invoice, and opens an invoice dialog.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.view.BaseNetView;
import com.galnera.mobile.common.ui.view.BaseNetViewUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.woke.wokeCommon.entity.Order;
import com.galnera.mobile.woke.wokeCommon.ui.activity.AppraiseActivity;
import com.galnera.mobile.woke.wokeCommon.ui.view.BaseListItem;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.AccountUser;
import com.mobile.colorful.woke.employer.entity.Invoice;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.dialog.DialogModel;
import com.mobile.colorful.woke.employer.ui.dialog.SystemMatchDemandDialog;
import com.mobile.colorful.woke.employer.ui.view.PrivateBillItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderDefultActivity extends BaseBackActivity {
    private View childView;
    private RelativeLayout lay1;
    private TextView txt1;
    private TextView txt2;
    private TextView txt3;
    private TextView txt4;
    private TextView txt6;
    private LinearLayout lay_lable;
    private TextView lab1;
    private TextView lab2;
    private TextView lab3;
    private TextView lab4;
    private TextView name;
    private RelativeLayout lay2;
    private TextView t1;
    private BaseListItem order_buy_serinfo;
    private Button btn;
    private TextView hint;
    /**
     * Starts as the copy passed in the intent and is replaced by the server copy after each
     * successful initData, so the button handler and confirmComplete always read the latest
     * fetched status and id.
     */
    private Order order;
    private int status[] = {0, 0};
    private boolean tga = true;
    /**
     * First invoice in the last fetched list whose type string equals the personal type; it stays
     * at its earlier value, or null, when no such entry exists.
     */
    private Invoice invoice1;
    /**
     * Same as invoice1 but for the company invoice type; showDialog only passes on whether each
     * one is non-null.
     */
    private Invoice invoice2;
    /**
     * Filled asynchronously by the local user lookup in SuperCreate; confirmComplete reads its
     * employer id, so the lookup must have delivered before the user confirms.
     */
    private User user;
    private BaseNetView baseNetView;
    /**
     * Set from the account lookup in getBillList; its account id keys the invoice list query.
     */
    private AccountUser accountUser;

    /**
     * The local user subscription only logs errors, so a failed lookup leaves user null without
     * telling the user.
     */
    @Override public void SuperCreate(@Nullable Bundle savedInstanceState) {

        LocalDataSourceManager.getBasicsUserLocalDataSource()
            .getBaseUserInfoObj()
            .subscribe(user -> {
                    this.user = user;
                },
                OrderDefultActivity::printError);

        // Without this extra, order stays null, and initData and the button handler both read it,
        // so the screen must be opened with an order, as openOrderDefultActivity does.
        if (getIntent() != null && getIntent().hasExtra("order")) {
            order = (Order) getIntent().getSerializableExtra("order");
        }
    }

    /**
     * The inflated view is kept in childView because initView looks up every child through it, so
     * this must run before initView.
     */
    @Override public View initContentView() {
        childView = View.inflate(this, R.layout.activity_order_defult, null);
        return childView;
    }

    @Override public String initTitle(TextView rightView) {
        return "订单详情";
    }

    @Override public String initRightView(TextView rightView) {
        return null;
    }

    /**
     * Every size here goes through get1080ScaleWidth, so the numbers are measured against a
     * 1080-wide design. Each LayoutParams cast depends on the parent type in the layout file: a
     * view moved to a different parent would fail its cast.
     */
    @Override protected void initView() {
         /*外边布局*/
        lay1 = (RelativeLayout) childView.findViewById(R.id.lay1);
        ViewGroup.LayoutParams olp = lay1.getLayoutParams();
        // The params object is edited in place and is never set back with setLayoutParams, so
        // these margins only apply because the view has not been laid out with them yet.
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) olp;
        // Horizontal padding is 55 and vertical padding is 45 in 1080-based units; the other
        // blocks reuse 55 as the side inset.
        lay1.setPadding(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55), PhoneScreenUtils.getInstance(this)
                .get1080ScaleWidth(45), PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55),
            PhoneScreenUtils.getInstance(this).get1080ScaleWidth(45));

        llp.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(24);
        llp.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(24);
         /*文字1*/
        txt1 = (TextView) childView.findViewById(R.id.txt1);
        txt1.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) txt1.getLayoutParams();
        rlp.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20);
        /*文字2*/
        txt2 = (TextView) childView.findViewById(R.id.txt2);
        txt2.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        rlp = (RelativeLayout.LayoutParams) txt2.getLayoutParams();
        rlp.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(15);
        /*文字3*/
        txt3 = (TextView) childView.findViewById(R.id.txt3);
        txt3.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        rlp = (RelativeLayout.LayoutParams) txt3.getLayoutParams();
         /*文字4*/
        txt4 = (TextView) childView.findViewById(R.id.txt4);
        txt4.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        rlp = (RelativeLayout.LayoutParams) txt4.getLayoutParams();
        rlp.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(15);
        /*标签布局*/
        lay_lable = (LinearLayout) childView.findViewById(R.id.lay_lable);
        olp = lay_lable.getLayoutParams();
        rlp = (RelativeLayout.LayoutParams) olp;
        // 970 wide fills the 1080 design width minus 55 on each side (1080 - 110 = 970), lining up
        // with lay1's padding.
        rlp.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        rlp.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(54);
        rlp.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(15);
        rlp.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(15);
        /*标签1*/
        lab1 = (TextView) childView.findViewById(R.id.lab1);
        lab1.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        // Each label chip gets 25 units of horizontal padding and none vertically, and a right
        // margin of 18 that spaces the chips in the row.
        lab1.setPadding(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(25), PhoneScreenUtils.getInstance(this)
                .get1080ScaleWidth(0), PhoneScreenUtils.getInstance(this).get1080ScaleWidth(25),
            PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0));

        llp = (LinearLayout.LayoutParams) lab1.getLayoutParams();
        llp.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(18);
        /*标签2*/
        lab2 = (TextView) childView.findViewById(R.id.lab2);
        lab2.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        lab2.setPadding(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(25), PhoneScreenUtils.getInstance(this)
                .get1080ScaleWidth(0), PhoneScreenUtils.getInstance(this).get1080ScaleWidth(25),
            PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0));

        llp = (LinearLayout.LayoutParams) lab2.getLayoutParams();
        llp.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(18);
        /*标签3*/
        lab3 = (TextView) childView.findViewById(R.id.lab3);
        lab3.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        lab3.setPadding(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(25), PhoneScreenUtils.getInstance(this)
                .get1080ScaleWidth(0), PhoneScreenUtils.getInstance(this).get1080ScaleWidth(25),
            PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0));

        llp = (LinearLayout.LayoutParams) lab3.getLayoutParams();
        llp.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(18);
        /*标签4*/
        lab4 = (TextView) childView.findViewById(R.id.lab4);
        lab4.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        lab4.setPadding(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(25), PhoneScreenUtils.getInstance(this)
                .get1080ScaleWidth(0), PhoneScreenUtils.getInstance(this).get1080ScaleWidth(25),
            PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0));

        llp = (LinearLayout.LayoutParams) lab4.getLayoutParams();
        llp.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(18);
        /*昵称*/
        name = (TextView) childView.findViewById(R.id.name);
        name.setTextSize(PhoneScreenUtils.getInstance(this).getBigTextSize());
        rlp = (RelativeLayout.LayoutParams) name.getLayoutParams();
        rlp.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(15);
         /*横线*/
        olp = childView.findViewById(R.id.view1).getLayoutParams();
        rlp = (RelativeLayout.LayoutParams) olp;
        // The divider uses the same 970 width as the label row, so both span the padded content
        // area.
        rlp.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        rlp.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(35);
        rlp.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(35);
         /*内边布局*/
        lay2 = (RelativeLayout) childView.findViewById(R.id.lay2);
        olp = lay2.getLayoutParams();
        llp = (LinearLayout.LayoutParams) olp;
        /*服务购买*/
        t1 = (TextView) childView.findViewById(R.id.t1);
        t1.setTextSize(PhoneScreenUtils.getInstance(this).getBigTextSize());
        rlp = (RelativeLayout.LayoutParams) t1.getLayoutParams();
        rlp.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        rlp.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(40);
         /*服务*/
        order_buy_serinfo = (BaseListItem) childView.findViewById(R.id.order_buy_serinfo);
        rlp = (RelativeLayout.LayoutParams) order_buy_serinfo.getLayoutParams();
        rlp.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        rlp.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        rlp.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(40);
         /*按钮*/
        btn = (Button) childView.findViewById(R.id.btn);
        olp = btn.getLayoutParams();
        llp = (LinearLayout.LayoutParams) olp;
        // A width of 970 plus margins of 55 on the left and 55 on the right adds up to the 1080
        // design width.
        llp.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        llp.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        llp.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        llp.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        llp.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(90);
         /*文字*/
        hint = (TextView) childView.findViewById(R.id.hint);
        hint.setTextSize(PhoneScreenUtils.getInstance(this).getTipsTextSize());
        llp = (LinearLayout.LayoutParams) hint.getLayoutParams();
        llp.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        llp.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        llp.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(12);

        /*按钮点击*/
        btn.setOnClickListener(v -> {
            // The status is read when the button is clicked, not when the button was set up, so it
            // reflects the last order returned by initData. Statuses other than 5 and 8 do nothing
            // here.
            if (order.getOrderStatus() == 5) {

                 /*确认完成*/
                SystemMatchDemandDialog dialog = new SystemMatchDemandDialog(OrderDefultActivity.this);
                // The dialog is shown first and its views are changed afterwards; lay3 and txt3
                // are hidden, so only the title, the note and the two buttons remain.
                dialog.show();
                dialog.getLay3().setVisibility(View.GONE);
                dialog.getTxt1().setText("确认订单");
                dialog.getTxt2().setText("*请认真查看订单服务，是否已经完成再进行确认完成。");
                dialog.getTxt3().setVisibility(View.GONE);
                dialog.getTxt7().setText("再考虑下");
                dialog.getTxt8().setText("确认完成");

                dialog.getTxt7().setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                dialog.getTxt8().setOnClickListener(v1 -> {

                    // The request is started before the dialog closes; it keeps running after
                    // dismiss, and its results are handled in confirmComplete.
                    confirmComplete();
                    dialog.dismiss();
                });
            } else if (order.getOrderStatus() == 8) {

                 /*提示评价*/
                AnyscHttpLoading.dismissLoadingDialog();
                AppraiseActivity.startAppraiseActivity(OrderDefultActivity.this, order.getTalentServer()
                        .getTalentServerId(), "employer", order.getOrderId());
            }
        });
        // Both the no-data and the no-network views retry with the same initData call.
        baseNetView =
            BaseNetViewUtils.InitNetView(OrderDefultActivity.this, findViewById(R.id.base_net_view),

                BaseNetViewUtils.getDefaultNoData(() -> {
                    initData();
                }),

                BaseNetViewUtils.getDefaultNoNet(() -> {
                    initData();
                }));
    }

    /**
     * Result code 0 means success: the returned order replaces the field and is drawn. Any other
     * code shows the no-data view and the server message. A thrown error shows the no-data view
     * only.
     */
    private void initData() {

        // initData uses baseNetView, so initView must have run before any caller reaches this.
        baseNetView.showProgress();

        /*获取订单详情*/
        RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                .getOrderInfoByOrderIdObj(order.getOrderId()).subscribe(apiResult -> {
                    if (apiResult.getResult() == 0) {
                        Order objectT = apiResult.getData();
                        baseNetView.loadComplete();
                        // Replacing the field makes the click handler and the next refresh work
                        // from the server state instead of the intent copy.
                        order = objectT;
                        initDataView(objectT);
                    } else {
                        baseNetView.showNoDataView();
                        EmployerApplication.showToast(apiResult.getMessage());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    baseNetView.showNoDataView();
                });
    }

    /*订单信息显示*/
    private void initDataView(Order orderInfo) {
        Log.e("OrderDefultActivity", "Order>>>" + GsonUtils.toJson(orderInfo));
        // The button is hidden before the switch, and only status 5, or status 8 without an
        // employer comment, shows it again. When the status is null the whole block is skipped,
        // and the button keeps whatever visibility it had before.
        if (orderInfo.getOrderStatus() != null) {
            btn.setVisibility(View.GONE);
            switch (orderInfo.getOrderStatus()) {
                case -3:
                    txt1.setText("状态：服务商违约-已作废");
                    lab2.setText("已作废");
                    break;
                case -2:
                    txt1.setText("状态：服务商放弃订单");
                    lab2.setText("已被放弃");
                    break;
                case -1:
                    txt1.setText("状态：订单已作废");
                    lab2.setText("已作废");
                    break;
                case 0:
                    txt1.setText("状态：服务商待确认合同");
                    lab2.setText("待确认");
                    break;
                case 1:
                    txt1.setText("状态：服务商已确认合同");
                    lab2.setText("已确认");
                    break;
                case 2:
                    txt1.setText("状态：客服已确认,服务商待支付");
                    lab2.setText("进行中");
                    break;
                case 3:
                    txt1.setText("状态：服务商已支付,客服待确认");
                    lab2.setText("进行中");
                    break;
                case 4:
                    txt1.setText("状态：订单已生效");
                    lab2.setText("进行中");
                    break;
                // Statuses 5 and 8 are the only ones that set the button's text and can show it,
                // matching the two actions in the click handler.
                case 5:
                    txt1.setText("状态：服务商确认完成");
                    lab2.setText("进行中");
                    btn.setText("确认完成");
                    btn.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    txt1.setText("状态：确认完成");
                    lab2.setText("确认完成");
                    break;
                case 7:
                    txt1.setText("状态：客服确认完成,等待结算");
                    lab2.setText("待结算");
                    break;
                case 8:
                    // The employer comment flag has three states: false means the order still
                    // waits for the employer's appraisal, and both true and null mean the order is
                    // done.
                    if (orderInfo.getEmployerComment() != null) {
                        if (!orderInfo.getEmployerComment()) {
                            txt1.setText("状态：订单完成,待评价");
                            lab2.setText("待评价");
                            btn.setText("去评价");
                            btn.setVisibility(View.VISIBLE);
                        } else {
                            txt1.setText("状态：结算完成");
                            lab2.setText("订单完成");
                            btn.setVisibility(View.GONE);
                        }
                    } else {

                        txt1.setText("状态：结算完成");
                        lab2.setText("订单完成");
                        btn.setVisibility(View.GONE);
                    }

                    break;
                // Any status outside -3 to 8 gets dash placeholders and leaves the button hidden.
                default:
                    txt1.setText("状态：----");
                    lab2.setText("----");

                    break;
            }
        }
        // Each text field below falls back to a dashed placeholder when its source value is
        // missing or empty.
        if (!TextUtils.isEmpty(orderInfo.getDemandNo())) {
            txt3.setText("订单号：" + orderInfo.getDemandNo() + "");
        } else {
            txt3.setText("订单号：--------");
        }
        if (orderInfo.getOrderPrice() != null) {
            // longValue() drops any fraction before formatting, so a price of 12.9 is passed to
            // formatPrice as 12.
            txt2.setText("金额：¥" + StringUtils.formatPrice(orderInfo.getOrderPrice().longValue()) + "");
        } else {
            txt2.setText("金额：¥--");
        }

        // The pattern gives year/month/day in the device's default time zone; the publish time is
        // read as epoch milliseconds through new Date(long).
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy/MM/dd");
        if (orderInfo.getOrderPublishTime() != null) {
            txt4.setText("发布于：" + simpleDateFormat1.format(new Date(orderInfo.getOrderPublishTime())) + "");
        } else {
            txt4.setText("发布于：----/--/--");
        }
        /**
         * 0需求单 1买服务
         */
        String orderState;
        // Order type 0 is labelled as a demand and type 1 as a service purchase; any other value
        // gets the unknown-type label.
        if (orderInfo.getOrderType() == 0) {
            orderState = "需求";
        } else if (orderInfo.getOrderType() == 1) {
            orderState = "买服务";
        } else {
            orderState = "未知类型";
        }
        lab1.setText(orderState);
        // When the talent user is missing, the name and the right-hand tip keep whatever text they
        // already had.
        if (orderInfo.getUserTalent() != null) {
            if (!TextUtils.isEmpty(orderInfo.getUserTalent().getTalentShopName())) {
                name.setText(orderInfo.getUserTalent().getTalentShopName());
            } else {
                name.setText("--------");
            }

            if (!TextUtils.isEmpty(orderInfo.getUserTalent().getCity())) {
                if (orderInfo.getTalentServer() != null) {
                    // The tip reads as the city, a separator and the service's sold count. When
                    // the city is empty, both parts are replaced by dashes, even if a sold count
                    // exists.
                    order_buy_serinfo.getItem_tips_right()
                            .setText(orderInfo.getUserTalent().getCity() + "|成交" + orderInfo.getTalentServer()
                                    .getTalentServerSoldCount() + "笔");
                } else {
                    order_buy_serinfo.getItem_tips_right()
                            .setText(orderInfo.getUserTalent().getCity() + "|成交--笔");
                }
            } else {
                order_buy_serinfo.getItem_tips_right().setText("--|成交--笔");
            }
        }

        if (orderInfo.getTalentServer() != null) {

            if (!TextUtils.isEmpty(orderInfo.getTalentServer().getTalentServerPicFirst())) {
                // The image path is relative and is joined to the network base URL; home_icon is
                // the placeholder while loading and also the fallback when the path is empty.
                ImageLoaderUtil.getInstance(this)
                        .displayImage(CompanyNetworkManager.BASE_URL + orderInfo.getTalentServer()
                                .getTalentServerPicFirst(), order_buy_serinfo.getItem_image(), R.drawable.home_icon);
            } else {
                order_buy_serinfo.getItem_image().setImageResource(R.drawable.home_icon);
            }
            if (!TextUtils.isEmpty(orderInfo.getTalentServer().getTalentServerTitle())) {
                order_buy_serinfo.getItem_title().setText(orderInfo.getTalentServer().getTalentServerTitle());
            } else {
                order_buy_serinfo.getItem_title().setText("--------");
            }
            // Reads as the price, truncated to a long, then a slash and the unit, for example
            // ¥50/unit.
            order_buy_serinfo.getItem_desc()
                    .setText("¥" + StringUtils.formatPrice(orderInfo.getTalentServer().getTalentServerPrice()
                                    .longValue()) + "/" + orderInfo.getTalentServer().getTalentServerUnit());
            // When skills is null, the left tip is not touched.
            if (orderInfo.getTalentServer().getSkills() != null) {
                if (!TextUtils.isEmpty(orderInfo.getTalentServer().getSkills().getSkillsName())) {
                    order_buy_serinfo.getItem_tips_left().setText(orderInfo.getTalentServer().getSkills().getSkillsName()
                            + "");
                } else {
                    order_buy_serinfo.getItem_tips_left().setText("--");
                }
            }
        }

        // The listener captures this call's orderInfo and is replaced on each refresh, so a tap
        // opens the service from the latest fetch.
        order_buy_serinfo.setOnClickListener(v -> {

            if (orderInfo.getTalentServer() != null) {
                EmployerServiceInfoActivity.startSerInfoActivity(OrderDefultActivity.this, orderInfo.getTalentServer(),
                    EmployerServiceInfoActivity.class, "employer");
            } else {
                EmployerApplication.showToast("订单信息异常");
            }
        });
    }

    /**
     * The order is stored under the "order" key that SuperCreate reads. The context is cast to
     * Activity, so callers must pass an Activity.
     */
    public static void openOrderDefultActivity(Context context, Order Order) {
        Intent intent = new Intent(context, OrderDefultActivity.class);
        intent.putExtra("order", Order);
        ActivityUtils.startActivity((Activity) context, intent);
    }

    /*获取账户及发票信息*/
    private void getBillList() {

        // The loading dialog stays open until accountUserT, showBillError or showErrorToast closes
        // it.
        AnyscHttpLoading.showLoadingDialog(this, "");

        // Integer.valueOf throws NumberFormatException when the stored user id is not a plain
        // integer.
        int id = Integer.valueOf(BasicsParams.getInstance(this).getUserId());
        RemoteDataSourceManager.getUserApiRemoteDataSource().getAccountByUserId(id).subscribe(apiResult -> {
            // accountUser is assigned before the result code is checked, so a failed lookup still
            // overwrites it.
            accountUser = apiResult.getData();
            if (apiResult.getResult() == 0) {

                // The invoice list request is chained inside the account callback because it needs
                // the account id. Its success, error and completion go to accountUserT,
                // showBillError and onAccountUserCompleted.
                RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                        .queryInviceList(accountUser.getAccountId())
                        .subscribe(this::accountUserT, OrderDefultActivity::showBillError, this::onAccountUserCompleted);
            } else {
                EmployerApplication.showToast(apiResult.getMessage());
                // On a failed account lookup the invoice dialog still opens, built from whatever
                // invoice1 and invoice2 already hold.
                showDialog();
            }
        }, OrderDefultActivity::showErrorToast);
    }

    /*成功*/
    private void accountUserT(ApiResult apiResult) {
        AnyscHttpLoading.dismissLoadingDialog();
        // The data is cast to a list of Invoice without a check; a null or empty list leaves both
        // invoice fields unchanged.
        List<Invoice> invoiceList = (List<Invoice>) apiResult.getData();
        Log.e("getBillList", "getBillList: " + GsonUtils.toJson(invoiceList));

        if (invoiceList == null || invoiceList.size() == 0) {

        } else {
            for (int i = 0; i < invoiceList.size(); i++) {
                // Invoice types are compared as exact strings, and each loop stops at the first
                // match, so later invoices of the same type are ignored.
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
        // The dialog opens after every successful response, even when no invoice was found, so the
        // user can be sent on to add one.
        showDialog();
        Log.e("MyBillActivity", "success: " + GsonUtils.toJson(invoiceList));
    }

    /*失败*/
    static void showBillError(Throwable throwable) {
        Log.e("MyBillActivity", "error: " + throwable.getMessage());
        AnyscHttpLoading.dismissLoadingDialog();
        EmployerApplication.showToast("网络请求失败!");
    }

    /*失败*/
    static void showErrorToast(Throwable throwable) {
        AnyscHttpLoading.dismissLoadingDialog();
        EmployerApplication.showToast(throwable.getMessage());
    }

    /*完成*/
    private void onAccountUserCompleted() {
        Log.e("MyBillActivity", "onCompleted");
        tga = true;
    }

    /*开启发票*/
    private void showDialog() {
        // Only whether each invoice exists reaches the dialog item, not the invoice itself.
        boolean hasInvoice1;
        if (invoice1 == null) {
            hasInvoice1 = false;
        } else {
            hasInvoice1 = true;
        }
        boolean hasInvoice2;
        if (invoice2 == null) {
            hasInvoice2 = false;
        } else {
            hasInvoice2 = true;
        }
        new DialogModel(OrderDefultActivity.this, "我的发票",
                "*请选择发票类型，如果没有发票请前往填写您的发票。") {
            @Override public void addDialogContentView(LinearLayout linearLayout, final Context context,
                final Dialog dialog) {
                // The dialog content is a single PrivateBillItem, given the two flags, the dialog
                // so it can close it, and this class's simple name.
                linearLayout.addView(new PrivateBillItem(context, hasInvoice1, hasInvoice2, dialog,
                    OrderDefultActivity.class.getSimpleName()));
            }
        }.show();
    }

    private void confirmComplete() {
        AnyscHttpLoading.showLoadingDialog(OrderDefultActivity.this, "");
        // Needs both the current order id and the employer id from user. The loading dialog is
        // closed in the completion callback on success, and by showBillError on failure.
        RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                .employerConfirmFinishObj(order.getOrderId(), user.getUserEmployer().getEmployerId())
                .subscribe(apiResult -> {
                    if (apiResult.getResult() == 0) {

                             /*刷新界面*/
                        initData();
                        EmployerApplication.showToast("确认完成");
                        com.mobile.colorful.woke.employer.util.ActivityUtils.finishActivity(OrderDefultActivity.this);
                    } else {
                        EmployerApplication.showToast(apiResult.getMessage());
                    }
                }, OrderDefultActivity::showBillError, () -> {

                    AnyscHttpLoading.dismissLoadingDialog();
                });
    }

    /**
     * Only logs; used for the local user lookup, where a failure leaves user null.
     */
    static void printError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * Runs on first display and on every return to this screen, for example after the appraisal
     * screen closes, so the shown status is fetched again each time.
     */
    @Override protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Public and taking a View, the form Android needs for a click handler named in a layout's
     * onClick attribute; it reloads the order the same way onResume does.
     */
    public void refresh(View view) {
        initData();
    }
}
