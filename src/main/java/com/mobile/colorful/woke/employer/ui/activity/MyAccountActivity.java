/*
 * Employer-side account screen built on the shared wokeCommon MyAccountActivity: it fills the
 * balance view and wires the bank card, recharge, withdraw and password actions to employer
 * screens. Each onResume calls updata, which fetches the account for the logged-in user id.
 * handleAccountResult stores the AccountUser that the click handlers check before doing anything.
 * Those handlers then read the locally cached User and open the next screen only if a mobile
 * number is bound. A BaseNetView shows progress, no-data and no-network states, and both of its
 * retry actions reload through updata.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.view.BaseNetView;
import com.galnera.mobile.common.ui.view.BaseNetViewUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.woke.wokeCommon.ui.activity.WithDrawActivity;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.AccountUser;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.dialog.SystemMatchDemandDialog;

import rx.Subscription;
import rx.functions.Action1;

public class MyAccountActivity extends com.galnera.mobile.woke.wokeCommon.ui.activity.MyAccountActivity implements View.OnClickListener {

    /**
     * Set only by a successful response and null until then. The click handlers report a null
     * value as a user-info error.
     */
    private AccountUser accountUser;
    private BaseNetView baseNetView;
    /**
     * Latest account request, kept so a reload or onDestroy can cancel it.
     */
    private Subscription accountSubscription;

    /**
     * Reloads the account. The stored user id string must be numeric, or Integer.valueOf throws
     * NumberFormatException. Any request still pending is unsubscribed first, so only the newest
     * response updates the screen.
     */
    private void updata() {
        baseNetView.showProgress();
        int userId = Integer.valueOf(BasicsParams.getInstance(this).getUserId());
        if (accountSubscription != null) {
            accountSubscription.unsubscribe();
        }
        accountSubscription = RemoteDataSourceManager.getUserApiRemoteDataSource().getAccountByUserId(userId)
                .subscribe(new Action1<ApiResult<AccountUser>>() {
                    @Override
                    public void call(ApiResult<AccountUser> accountUserApiResult) {
                        handleAccountResult(accountUserApiResult);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleAccountError(throwable);
                    }
                });
        // The balance detail listener is registered again on every reload; each tap opens
        // showBalanceDetail.
        getTxt4_detail().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBalanceDetail(v);
            }
        });
    }

    /**
     * Reuses the generic dialog with its third row, txt3 and txt7 hidden, leaving a heading, the
     * available balance and a dismiss button. It dereferences accountUser, so it needs a loaded
     * account.
     */
    void showBalanceDetail(View view) {
        final SystemMatchDemandDialog systemMatchDemandDialog = new SystemMatchDemandDialog(this);
        systemMatchDemandDialog.show();
        systemMatchDemandDialog.getLay3().setVisibility(View.GONE);
        systemMatchDemandDialog.getTxt1().setText("我的余额");
        systemMatchDemandDialog.getTxt2().setText("可用余额：¥" + StringUtils.formatPrice(accountUser.getAccountBalance()));
        systemMatchDemandDialog.getTxt3().setVisibility(View.GONE);
        systemMatchDemandDialog.getTxt7().setVisibility(View.GONE);
        systemMatchDemandDialog.getTxt8().setText("我知道了");
        systemMatchDemandDialog.getTxt8().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                systemMatchDemandDialog.dismiss();
            }
        });
    }

    /**
     * Bank card needs a loaded account but, unlike recharge and withdraw, no payment password.
     */
    @Override
    public void clickBankCard() {
        if (accountUser == null) {
            EmployerApplication.showToast("用户信息异常");
        } else {
            LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj()
                    .subscribe(new Action1<User>() {
                        @Override
                        public void call(User employer) {
                            handleBankCardUser(employer);
                        }
                    });
        }
    }

    @Override
    public void clickRecharge() {
        if (accountUser == null) {
            EmployerApplication.showToast("用户信息异常");
        } else {
            // Recharge requires a payment password on the account before the local user is even
            // read; withdraw below follows the same rule.
            if (accountUser.isExistPayPassword()) {
                LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj()
                        .subscribe(new Action1<User>() {
                            @Override
                            public void call(User employer) {
                                handleRechargeUser(employer);
                            }
                        });
            } else {
                EmployerApplication.showToast("请先设置支付密码");
            }
        }
    }

    @Override
    public void clickWithdraw() {
        if (accountUser == null) {
            EmployerApplication.showToast("用户信息异常");
        } else {
            if (accountUser.isExistPayPassword()) {
                LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj()
                        .subscribe(new Action1<User>() {
                            @Override
                            public void call(User employer) {
                                handleWithdrawUser(employer);
                            }
                        });
            } else {
                EmployerApplication.showToast("请先设置支付密码");
            }
        }
    }

    @Override
    public void clickDealInfo() {

    }

    @Override
    public void clickSetPassword() {
        // Setting the password has no account check; it only requires a bound mobile.
        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj()
                .subscribe(new Action1<User>() {
                    @Override
                    public void call(User employer) {
                        handleSetPasswordUser(employer);
                    }
                });
    }

    /**
     * Hides btn2 and resizes btn1 to 970 by 130 with a 40 left margin on the 1080-based scale.
     * Both state views' retry actions reload through updata.
     */
    @Override
    protected void initView() {
        super.initView();
        getBtn2().setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getBtn1().getLayoutParams();
        params.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(130f);
        params.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970f);
        params.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(40f);
        baseNetView = BaseNetViewUtils.InitNetView(this, findViewById(R.id.base_net_view),
                BaseNetViewUtils.getDefaultNoData(() -> retryOnNoData()),
                BaseNetViewUtils.getDefaultNoNet(() -> retryOnNoNet()));
    }

    void retryOnNoData() {
        updata();
    }

    /**
     * Opens the shared withdraw screen with the "employer" role string.
     */
    void handleWithdrawUser(User employer) {
        // A null or empty mobile counts as unbound.
        if (!TextUtils.isEmpty(employer.getMobile()))
            WithDrawActivity.startWithDrawActivity(this,
                    "employer");
        else
            EmployerApplication.showToast("暂无绑定手机，请绑定手机");
    }

    void retryOnNoNet() {
        updata();
    }

    /**
     * Result code 0 is success. A zero balance prints "0.0" directly; any other balance is printed
     * via changeMoney. The detail link is shown only when formatPrice of the balance parses to
     * 10000 or more, so the threshold applies to the formatted value, not the raw long. Any other
     * code shows "--" and the no-data view and leaves accountUser as it was.
     */
    void handleAccountResult(ApiResult<AccountUser> result) {
        if (result.getResult() == 0) {
            baseNetView.loadComplete();
            if (result.getData().getAccountBalance() == 0L) {
                getTxt4().setText(0.0 + "");
                accountUser = result.getData();
            } else {
                getTxt4().setText(com.galnera.mobile.common.util.StringUtils.changeMoney(result.getData().getAccountBalance()));
                accountUser = result.getData();
                if (Double.valueOf(com.galnera.mobile.common.util.StringUtils.formatPrice(result.getData().getAccountBalance())) >= 10000) {
                    getTxt4_detail().setVisibility(View.VISIBLE);
                }
            }
        } else {
            getTxt4().setText("--");
            baseNetView.showNoDataView();
            EmployerApplication.showToast(result.getMessage());
        }
    }

    /**
     * Only the exact no-network message from the throwable is shown as is; any other error shows a
     * generic toast. The balance shows "--" either way.
     */
    void handleAccountError(Throwable throwable) {
        getTxt4().setText("--");
        baseNetView.showNoDataView();
        Log.e("MyAccountActivity", "throwable: " + throwable);
        if ("无网络,请检查网络".equals(throwable.getMessage())) {
            EmployerApplication.showToast(throwable.getMessage());

        } else {
            EmployerApplication.showToast("请求异常");
        }

    }

    /**
     * Opens the password change screen only when the cached user has a non-empty mobile.
     */
    void handleSetPasswordUser(User employer) {
        if (!TextUtils.isEmpty(employer.getMobile()))
            EmployerChangePasswordActivity.openShopEditActivity(this,
                    EmployerChangePasswordActivity.class, "type3_ChangePasswordActivity");
        else EmployerApplication.showToast("暂无绑定手机，请绑定手机");
    }

    /**
     * Passes the account id so the bank card screen works on this account; accountUser was checked
     * non-null in clickBankCard.
     */
    void handleBankCardUser(User employer) {
        if (!TextUtils.isEmpty(employer.getMobile())) {
            EmployerBankCardActivity.startBankCardActivity(this, EmployerBankCardActivity.class,
                    accountUser.getAccountId(), "employer");
        } else EmployerApplication.showToast("暂无绑定手机，请绑定手机");
    }

    /**
     * Opens the recharge screen with the "employer" role string when a mobile is bound.
     */
    void handleRechargeUser(User employer) {
        if (!TextUtils.isEmpty(employer.getMobile()))
            EmployerRechargeActivity.startRechargeActivity(this, EmployerRechargeActivity.class, "employer");
        else EmployerApplication.showToast("暂无绑定手机，请绑定手机");
    }

    /**
     * Hides the third item of the inherited layout after the base class has created it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getItem3().setVisibility(View.GONE);
    }

    /**
     * Reloads on every resume, so coming back from the recharge, withdraw or bank card screens
     * shows a freshly fetched balance.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updata();
    }

    /**
     * Cancels the pending request before the base teardown, so its callbacks no longer run for
     * this screen.
     */
    @Override
    protected void onDestroy() {
        if (accountSubscription != null) {
            accountSubscription.unsubscribe();
        }
        super.onDestroy();
    }

}
