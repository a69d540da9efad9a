/*
 * Binds a bank card for the employer account from the entered card number, bank, card mobile and
 * verification code, plus the inherited accountId. commitBankCard shows a loading dialog, builds a
 * BankCardModel and sends it through the employer remote data source. The result or error handler
 * closes that dialog again.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.text.TextUtils;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.woke.wokeCommon.entity.BankCardModel;
import com.galnera.mobile.woke.wokeCommon.ui.activity.BankCardActivity;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

public class EmployerBankCardActivity extends BankCardActivity{
    private static final String TAG=EmployerBankCardActivity.class.getSimpleName();
    @Override
    public void commitBankCard(String cardNum, int bankId, String cardMobile,String code) {
        AnyscHttpLoading.showLoadingDialog(this,"");
        BankCardModel bankCardModel=new BankCardModel();
        bankCardModel.setAccountId(accountId);
        bankCardModel.setBankId(bankId);
        bankCardModel.setCardNum(cardNum);
        bankCardModel.setCardMobile(cardMobile);
        bankCardModel.setCode(code);
        bankCardModel.setAppKey("YOUR_APP_KEY");
        // Falls back to a fixed debit-card type label when getCardType() returns null or an empty
        // string.
        bankCardModel.setCardType(TextUtils.isEmpty(getCardType())?"储蓄卡":getCardType());
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().bindBankCard(bankCardModel)
                .subscribe(EmployerBankCardActivity.this::onBindBankCardResult,
                        EmployerBankCardActivity::onBindBankCardError);

    }

    /**
     * Result code 0 counts as success: a toast is shown and the screen finishes. Any other code
     * shows the server's message and leaves the screen open so the user can correct the input and
     * retry. The dialog is dismissed in both cases.
     */
    void onBindBankCardResult(ApiResult apiResult){
        if (apiResult.getResult()==0){
            EmployerApplication.showToast("添加银行卡成功");
            ActivityUtils.finishActivity(this);
        }else{
            EmployerApplication.showToast(apiResult.getMessage());
        }
        AnyscHttpLoading.dismissLoadingDialog();
    }

    /**
     * Static so it can be passed as a method reference. It only dismisses the dialog and prints
     * the trace, so a failed request shows no toast.
     */
    static void onBindBankCardError(Throwable throwable){
        AnyscHttpLoading.dismissLoadingDialog();
        throwable.printStackTrace();
    }
}
