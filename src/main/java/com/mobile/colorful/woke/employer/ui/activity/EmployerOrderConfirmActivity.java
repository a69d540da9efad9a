/*
 * Confirms an employer's purchase of a talent service, prices the order and hands it off to
 * payment. The screen reads the talent service and a customer-service tier from its launch intent,
 * shows the tier label and fee, and recomputes the displayed total from the base amount, any
 * chosen red packet and the tier fee from a locally stored price list. On submit, doclick
 * validates the form, builds a purchase model and posts it. A response carrying a transaction
 * record closes this screen and runs doPay, which checks for a pay password and either opens the
 * pay screen or offers to set one. A picked red packet comes back through onActivityResult, which
 * stores it and asks for a recount.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerDemand;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.galnera.mobile.woke.wokeCommon.entity.TransactionRecord;
import com.galnera.mobile.woke.wokeCommon.entity.redPacket.RedPacket;
import com.galnera.mobile.woke.wokeCommon.ui.activity.OrderConfirmActivity;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.BuyTalentServerDemandModel;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.dialog.DialogModel;

/**
 * Employer-side order confirmation built on the shared OrderConfirmActivity, which supplies the
 * views, the current red packet and the hooks overridden here.
 */
public class EmployerOrderConfirmActivity extends OrderConfirmActivity {
    /**
     * Log tag used by showBuyError.
     */
    private static final String TAG = EmployerOrderConfirmActivity.class.getSimpleName();

    /**
     * 客服类型：0 免费客服，1 中级客服，2 高级客服
     */
    private Integer customerType = 0;

    /**
     * Label view handed in by doCustomer; countMoney and countMoney1 write to it when customerType
     * is 2, so they rely on doCustomer having run first.
     */
    private TextView customer_type;
    /**
     * Fee view handed in by doCustomer and kept alongside the label.
     */
    private TextView customer_price;

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        super.SuperCreate(savedInstanceState);

        // -1 serves as the "absent" marker, so a missing extra leaves customerType at its default
        // of 0, the free tier.
        if (getIntent().hasExtra("customerType") && getIntent().getIntExtra("customerType", -1) != -1) {
            customerType = getIntent().getIntExtra("customerType", -1);
        }
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException; the extras use the same keys that SuperCreate and the base class read
     * back.
     */
    public static void openOrderConfirmActivity(Context context, TalentServer talentServer, Integer customerType) {
        Intent intent = new Intent(context, EmployerOrderConfirmActivity.class);

        intent.putExtra("talentServer", talentServer);
        intent.putExtra("customerType", customerType);

        ActivityUtils.startActivity((Activity) context, intent);
    }


    /**
     * Computes the payable total: it starts from money, applies the red packet by type, adds the
     * tier fee, and writes the result to the amount view and the submit button.
     */
    @Override
    protected void countMoney(Long money) {
        long mNewMoney = money;

        /* 当前金额控件 */
        TextView orderConfirmMoney = getOrder_confirm_money2();
        RedPacket mRedPacket = getRedPacket();

        /* 判断是否存在红包 */
        if (getRedPacket() != null) {
            // Type 0 is a threshold reduction: with satisfy 10000 and reduce 1000, money 12000
            // gives 11000, while money 9000 stays 9000.
            if (mRedPacket.getRedPacketType() == 0) {
                orderConfirmMoney.setText("满减红包:满" + StringUtils.formatPrice(mRedPacket.getRedPacketSatisfyMoney()) + "元减" + StringUtils.formatPrice(mRedPacket.getRedPacketReduceMoney()) + "元");

                if (money >= mRedPacket.getRedPacketSatisfyMoney()) {
                    mNewMoney -= mRedPacket.getRedPacketReduceMoney();
                }
            } else if (mRedPacket.getRedPacketType() == 1) {
                // Type 1 is a percentage discount taken from the original money, replacing any
                // earlier change: money 10000 with discount 85 gives 10000 * 0.85 = 8500, and the
                // cast to long drops any fraction.
                mNewMoney = (long) (money * (mRedPacket.getRedPacketDiscount() / 100.0));
            } else if (mRedPacket.getRedPacketType() == 2) {
                orderConfirmMoney.setText("定额红包:" + StringUtils.formatPrice(mRedPacket.getRedPacketMoney()) + "元");
                // Type 2 takes a fixed amount off with no threshold.
                mNewMoney -= mRedPacket.getRedPacketMoney();
            } else {
                orderConfirmMoney.setText("红包错误:" + mRedPacket.getRedPacketType());
            }
        }


        // A one-element array lets the subscriber lambda store a fee that this method reads after
        // the subscription; it stays 0 for the free tier or if nothing has been delivered by then.
        final long[] customerMoney = {0};

        /* 获取所有客服 */
        if (customerType == 1) {
            LocalDataSourceManager
                    .getOtherLocalDataSource()
                    .getDemandPriceManagerList()
                    .subscribe(demandPriceManagers -> {
                        // The mid tier reads its fee from the first entry of the price list, so
                        // the list needs at least one entry here.
                        customerMoney[0] = demandPriceManagers.get(0).getDemandPrice();
                    });
        } else if (customerType == 2) {
            customer_type.setText("高级客服：");
            LocalDataSourceManager
                    .getOtherLocalDataSource()
                    .getDemandPriceManagerList()
                    .subscribe(demandPriceManagers -> {
                        // The senior tier reads the second entry, so the list needs at least two
                        // entries.
                        customerMoney[0] = demandPriceManagers.get(1).getDemandPrice();
                    });
        }

        // The tier fee is added after the red packet, so discounts never reduce it: base 10000,
        // discount 85, fee 2000 gives 8500 + 2000 = 10500.
        mNewMoney += customerMoney[0];
        // This overwrites any red-packet description written to the same view above, leaving only
        // the formatted total.
        orderConfirmMoney.setText("¥" + StringUtils.formatPrice(mNewMoney));
        getOrder_info_submit().setText("提交订单（合计：¥" + StringUtils.formatPrice(mNewMoney) + ")");
    }

    /**
     * Repeats the steps of countMoney: red packet by type, then tier fee, then both displays
     * updated with the new total.
     */
    @Override
    protected void countMoney1(Long money) {
        long mNewMoney = money;

        /* 当前金额控件 */
        TextView orderConfirmMoney = getOrder_confirm_money2();
        RedPacket mRedPacket = getRedPacket();

        /* 判断是否存在红包 */
        if (getRedPacket() != null) {
            if (mRedPacket.getRedPacketType() == 0) {
                orderConfirmMoney.setText("满减红包:满" + StringUtils.formatPrice(mRedPacket.getRedPacketSatisfyMoney()) + "元减" + StringUtils.formatPrice(mRedPacket.getRedPacketReduceMoney()) + "元");

                if (money >= mRedPacket.getRedPacketSatisfyMoney()) {
                    mNewMoney -= mRedPacket.getRedPacketReduceMoney();
                }
            } else if (mRedPacket.getRedPacketType() == 1) {
                // Same percentage rule as countMoney: discount 90 on 5000 gives 4500.
                mNewMoney = (long) (money * (mRedPacket.getRedPacketDiscount() / 100.0));
            } else if (mRedPacket.getRedPacketType() == 2) {
                orderConfirmMoney.setText("定额红包:" + StringUtils.formatPrice(mRedPacket.getRedPacketMoney()) + "元");
                mNewMoney -= mRedPacket.getRedPacketMoney();
            } else {
                orderConfirmMoney.setText("红包错误:" + mRedPacket.getRedPacketType());
            }
        }


        // Holds the fee written by the subscriber so the code after the subscription can add it.
        final long[] customerMoney = {0};

        /* 获取所有客服 */
        if (customerType == 1) {
            LocalDataSourceManager
                    .getOtherLocalDataSource()
                    .getDemandPriceManagerList()
                    .subscribe(demandPriceManagers -> {
                        customerMoney[0] = demandPriceManagers.get(0).getDemandPrice();
                    });
        } else if (customerType == 2) {
            customer_type.setText("高级客服：");

            LocalDataSourceManager
                    .getOtherLocalDataSource()
                    .getDemandPriceManagerList()
                    .subscribe(demandPriceManagers -> {
                        customerMoney[0] = demandPriceManagers.get(1).getDemandPrice();
                    });
        }

        // Fee added after the red packet, as in countMoney.
        mNewMoney += customerMoney[0];
        orderConfirmMoney.setText("¥" + StringUtils.formatPrice(mNewMoney));
        getOrder_info_submit().setText("提交订单（合计：¥" + StringUtils.formatPrice(mNewMoney) + ")");
    }

    /**
     * Keeps references to the tier label and fee views for the recount methods, then fills them
     * according to customerType, with any value outside 0 to 2 shown as no service.
     */
    @Override
    protected void doCustomer(TextView mCustomer, TextView mCustomerPrice) {
        this.customer_type = mCustomer;
        this.customer_price = mCustomerPrice;


        if (customerType == 0) {
            mCustomer.setText("免费客服：");
            mCustomerPrice.setText("¥0");
        } else if (customerType == 1) {
            mCustomer.setText("中级客服：");
            LocalDataSourceManager
                    .getOtherLocalDataSource()
                    .getDemandPriceManagerList()
                    .subscribe(demandPriceManagers -> {
                        /* 获取相对应的价格 */
                        mCustomerPrice.setText("¥" + StringUtils.formatPrice(demandPriceManagers.get(0).getDemandPrice()));
                        // Passes the mid-tier fee from list entry 0 to the base class along with
                        // showing it.
                        setCustomer_money(demandPriceManagers.get(0).getDemandPrice());
                    });
        } else if (customerType == 2) {
            mCustomer.setText("高级客服：");
            LocalDataSourceManager
                    .getOtherLocalDataSource()
                    .getDemandPriceManagerList()
                    .subscribe(demandPriceManagers -> {
                        /* 获取相对应的价格 */
                        mCustomerPrice.setText("¥" + StringUtils.formatPrice(demandPriceManagers.get(1).getDemandPrice()));
                        // Passes the senior-tier fee from list entry 1 to the base class; it must
                        // match the index used in countMoney.
                        setCustomer_money(demandPriceManagers.get(1).getDemandPrice());
                    });
        } else {
            mCustomer.setText("暂无客服");
            mCustomerPrice.setText("");
        }

    }

    /**
     * Validates the form in a fixed order, showing one message and returning at the first failure,
     * then builds the purchase model from the service and the form and sends it.
     */
    @Override
    public void doclick(TalentServer talentServer, Integer buyTalentServerCount, String DemandUsername, String mobile,
                        String DemandDesc, String phone, String wechat, String QQ) {

        BuyTalentServerDemandModel buyTalentServerDemandModel = new BuyTalentServerDemandModel();
        // The employer id is set from the subscriber, before any check runs, so the model gets it
        // whenever the user lookup delivers.
        LocalDataSourceManager
                .getBasicsUserLocalDataSource()
                .getBaseUserInfoObj()
                .subscribe(user -> {
                    buyTalentServerDemandModel.setEmployerId(user.getUserEmployer().getEmployerId());
                });

        // Only the three known tiers are accepted; this also rejects a value written to the intent
        // other than 0, 1 or 2.
        if (customerType != 0 && customerType != 1 && customerType != 2) {
            EmployerApplication.showToast("客服类型异常");
            return;
        }

        // A count of exactly 0 is rejected; negative counts are not checked here.
        if (buyTalentServerCount == 0) {
            EmployerApplication.showToast("购买数量至少为1");
            return;
        }
        if (TextUtils.isEmpty(DemandUsername)) {
            EmployerApplication.showToast("请输入联系人姓名");
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            EmployerApplication.showToast("请输入联系人号码");
            return;
        }

        if (TextUtils.isEmpty(DemandDesc)) {
            EmployerApplication.showToast("请描述您的需求");
            return;
        }

        if (talentServer != null) {

            buyTalentServerDemandModel.setCustomerServiceType(customerType);

            // The deposit is unit price times count: price 5000 and count 3 give 15000, with no
            // red packet or tier fee applied.
            buyTalentServerDemandModel.setDemandDepositMoney(talentServer.getTalentServerPrice() * buyTalentServerCount);

            buyTalentServerDemandModel.setDemandDesc(DemandDesc);
            buyTalentServerDemandModel.setDemandMobile(mobile);
            buyTalentServerDemandModel.setDemandTelephone(phone);
            buyTalentServerDemandModel.setDemandQq(QQ);
            buyTalentServerDemandModel.setDemandWechat(wechat);
            // The skill id is optional and left unset when the service carries no skills.
            if (talentServer.getSkills() != null) {
                buyTalentServerDemandModel.setDemandSkillsId(talentServer.getSkills().getSkillsId());
            }
            buyTalentServerDemandModel.setDemandTalentId(talentServer.getTalentId());
            buyTalentServerDemandModel.setDemandTalentServerCount(buyTalentServerCount);
            buyTalentServerDemandModel.setDemandTalentServerId(talentServer.getTalentServerId());
            buyTalentServerDemandModel.setDemandTitle(talentServer.getTalentServerTitle());
            buyTalentServerDemandModel.setDemandUsername(DemandUsername);

            // A red packet is attached only when one was chosen and it has a record id.
            if (getRedPacket() != null && getRedPacket().getRedPacketRecordId() != null) {
                buyTalentServerDemandModel.setRedPacketRecordId(getRedPacket().getRedPacketRecordId());
            }

            Log.e(EmployerOrderConfirmActivity.class.getSimpleName(), "buyInfo: " + GsonUtils.toJson(buyTalentServerDemandModel));
            buyTalentServer(buyTalentServerDemandModel);
        } else {
            EmployerApplication.showToast("暂无服务信息，无法购买");
        }
    }


    /**
     * Posts the purchase and sorts the response: no data, an empty transaction list, or a null
     * first record each show their own message and keep this screen open; a non-null first record
     * closes it and starts payment.
     */
    public void buyTalentServer(final BuyTalentServerDemandModel buyTalentServerDemandModel) {
        RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                .requestDemandBuyTalentServer(buyTalentServerDemandModel)
                .subscribe(data -> {
                            Log.e("postEmployerDemand", "buyTalentServerDemandModel: " + GsonUtils.toJson(buyTalentServerDemandModel));
                            Log.e("postEmployerDemand", "data: " + GsonUtils.toJson(data));
                            // Checks run in this order so each later call only runs on a value the
                            // earlier checks have let through.
                            if (data.getData() == null) {
                                EmployerApplication.showToast("提交失败");
                            } else if (data.getData().getTransactionRecordList().isEmpty()) {
                                EmployerApplication.showToast("提交请求失败");
                            } else if (data.getData().getTransactionRecordList().get(0) == null) {
                                EmployerApplication.showToast("暂无交易单");
                            } else {

                                // The screen is finished before doPay runs, and doPay still uses
                                // this activity as the context for the next screen or dialog.
                                EmployerApplication.showToast("交易进行中...");

                                /* 关闭当前activity */
                                ActivityUtils.finishActivity(this);

                                /* 初始化支付 */
                                doPay(data.getData());
                            }
                        },
                        throwable -> showBuyError(throwable),
                        () -> doNothing());
    }


    /**
     * Looks up the current user's account to decide between paying now and asking for a pay
     * password first.
     */
    private void doPay(EmployerDemand employerDemand) {
        TransactionRecord transactionRecord = employerDemand.getTransactionRecordList().get(0);

        /* 获取当前用户的id */
        int userId = Integer.valueOf(BasicsParams.getInstance(this).getUserId());

        /* 判断是否设置支付密码 */
        RemoteDataSourceManager
                .getUserApiRemoteDataSource()
                .getAccountByUserId(userId)
                .subscribe(data -> {
                            // Only a result code of 0 is acted on; any other result ends silently.
                            if (data.getResult() == 0) {
                                if (data.getData().isExistPayPassword()) {
                                    // Opens the pay screen for this demand id, with "demand" and
                                    // "employer" passed through as further arguments.
                                    EmployerPayActivity.startPayActivity(
                                            this,

                                            EmployerPayActivity.class,

                                            employerDemand.getEmployerDemandId(),

                                            "demand",

                                            "employer"
                                    );
                                } else {
                                    // The dialog adds no extra content view, so it shows only its
                                    // title, message and two buttons.
                                    DialogModel dialogModel = new DialogModel(EmployerOrderConfirmActivity.this, "提示", "您还没有设置支付密码,请先设置支付密码后再支付") {
                                        @Override
                                        public void addDialogContentView(LinearLayout dialog_employer_content_layout, Context context, Dialog dialog) {

                                        }
                                    };
                                    // The dialog is shown before its buttons are relabelled and
                                    // wired.
                                    dialogModel.show();

                                    dialogModel.getDialog_employer_button_cancel()
                                            .setText("知道了");
                                    dialogModel.getDialog_employer_button_confirm()
                                            .setText("立即设置");

                                    dialogModel.getDialog_employer_button_cancel()
                                            .setOnClickListener(view -> dialogModel.dismiss());

                                    // Confirming closes the dialog and opens the password screen
                                    // with the type3_ChangePasswordActivity argument.
                                    dialogModel.getDialog_employer_button_confirm()
                                            .setOnClickListener(view -> {
                                                dialogModel.dismiss();

                                                EmployerChangePasswordActivity.openShopEditActivity(this,
                                                        EmployerChangePasswordActivity.class,
                                                        "type3_ChangePasswordActivity");
                                            });
                                }
                            }
                        },
                        throwable -> {
                            // On failure the loading dialog is dismissed and a network message
                            // shown; the completion path dismisses it too.
                            throwable.printStackTrace();
                            AnyscHttpLoading.dismissLoadingDialog();
                            EmployerApplication.showToast("网络异常，请稍后重试");
                        },
                        () -> AnyscHttpLoading.dismissLoadingDialog());
    }

    /**
     * Error handler for the purchase request: logs the message under TAG and shows a generic
     * purchase failure.
     */
    private static void showBuyError(Throwable throwable) {
        Log.e(TAG, "throwable: " + throwable.getMessage());
        EmployerApplication.showToast("购买异常");
    }

    /**
     * Completion handler for the purchase request, which needs no action.
     */
    private static void doNothing() {
        /* Nothing */
    }

    /**
     * Opens the red-packet picker for this service once the current user, and so the employer id,
     * is read.
     */
    @Override
    protected void redPackgeClick(TalentServer talentServer) {
        LocalDataSourceManager
                .getBasicsUserLocalDataSource()
                .getBaseUserInfoObj()
                .subscribe((User user) -> {
                    ServiceInfoRedPacketActivity
                            .startSerInfoRedBagForResult(
                                    this,
                                    talentServer,
                                    user.getUserEmployer().getEmployerId());
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK is handled here; other results just go to the base
        // class.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The chosen packet is stored first, so the recount at the end sees it.
            RedPacket redPacket = (RedPacket) data.getSerializableExtra("redPacket");

            setRedPacket(redPacket);

            TextView orderConfirmRedbagTv2 = getOrder_confirm_redbag_tv2();

            orderConfirmRedbagTv2.setTextColor(getResources().getColor(R.color.homeTitleBg));

            // Each packet type gets its own label; the amounts themselves are applied by the
            // recount methods.
            if (redPacket.getRedPacketType() == 0) {
                orderConfirmRedbagTv2.setText("满减红包:满" + StringUtils.formatPrice(redPacket.getRedPacketSatisfyMoney()) + "元减" + StringUtils.formatPrice(redPacket.getRedPacketReduceMoney()) + "元");
            } else if (redPacket.getRedPacketType() == 1) {
                // The discount is shown in tenths: 85 becomes 8.5 here.
                orderConfirmRedbagTv2.setText("折扣红包:" + redPacket.getRedPacketDiscount() / 10.0 + "折");

                Integer discountValue = 0;
                // Whole tenths use integer division so 80 shows as 8 rather than 8.0, replacing
                // the label above.
                if (redPacket.getRedPacketDiscount() % 10 == 0) {
                    orderConfirmRedbagTv2.setText("折扣红包:" + redPacket.getRedPacketDiscount() / 10 + "折");
                }

            } else if (redPacket.getRedPacketType() == 2) {
                orderConfirmRedbagTv2.setText("定额红包:" + StringUtils.formatPrice(redPacket.getRedPacketMoney()) + "元");
            } else {
                orderConfirmRedbagTv2.setText("红包错误:" + redPacket.getRedPacketType());
            }

            // Called after the packet is stored and labelled, so the totals are worked out with
            // the new packet.
            setCountPrice();
        }
    }

}
