/*
 * Shows one invoice read-only. A caller starts the screen through openBillDetailsActivity with an
 * invoice id, and SuperCreate copies that id from the Intent. initView then sizes every label and
 * input, disables editing and calls updateView to request the invoice from the remote employer
 * API. When the response arrives, onInvoiceResult stores the Invoice, and initData picks the
 * visible rows and the title from its invoice type before filling the inputs. The inflated root
 * view, the saved header TextView and the field references are written during setup and read by
 * the later callbacks; the invoice subscription is released in onDestroy.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.AccountUser;
import com.mobile.colorful.woke.employer.entity.Invoice;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

import rx.Subscription;

public class BillDetailsActivity extends BaseBackActivity {

    /**
     * Root inflated in initContentView. initView finds every child through it, so it must be set
     * before initView runs or each findViewById call throws a NullPointerException.
     */
    private View view;
    /**
     * Header TextView handed in by initTitle. It is kept so initData can replace the generic title
     * with one that matches the invoice type once the data arrives.
     */
    private TextView title;
    private AccountUser accountUser;
    private int uid;
    private LinearLayout lay1;
    private LinearLayout lay4;
    private TextView txt_lay2;

    private EditText edit1_lay1;
    private EditText edit2_lay1;
    private EditText edit1_lay2;
    private EditText edit2_lay2;
    private EditText edit_lay3;
    private EditText edit_openingBank;
    private EditText edit_moble;
    private EditText edit_bankNum;
    private EditText edit_address;

    /**
     * Stays null when the starting Intent has no invoiceId extra. updateView treats both null and
     * -1 as no invoice and shows an error toast instead of querying.
     */
    private Integer invoiceId;
    /**
     * Assigned only from a non-null ApiResult payload in onInvoiceResult, so initData never runs
     * before it holds a value.
     */
    private Invoice myinvoice;
    private String invoiceType;

    private User user;

    /**
     * Kept so onDestroy can unsubscribe the invoice request; the user-info subscription made in
     * initView is not stored.
     */
    private Subscription invoiceSubscription;

    /**
     * Compares the invoice type against the same two literal strings that BillInfoActivity uses as
     * tab titles. The personal type hides lay1 and lay4, and the unit type hides the two lay2
     * inputs and relabels txt_lay2. A type matching neither leaves every row visible and keeps the
     * title set by initTitle. Every input is filled afterwards whatever the type, so hidden rows
     * still hold values.
     */
    private void initData(){
        if (myinvoice.getInvoiceType().equals("个人")){
            lay1.setVisibility(View.GONE);
            lay4.setVisibility(View.GONE);
            txt_lay2.setText("个人");
            title.setText("个人发票");
        }
        if (myinvoice.getInvoiceType().equals("单位")){
            edit1_lay2.setVisibility(View.GONE);
            edit2_lay2.setVisibility(View.GONE);
            txt_lay2.setText("其他信息");
            title.setText("单位发票");
        }

        edit1_lay1.setText(myinvoice.getUnitName());
        edit2_lay1.setText(myinvoice.getIndentifyNumber());
        edit1_lay2.setText(myinvoice.getRealname());
        // edit2_lay2 and edit_moble both receive the mobile number; which of them the user sees
        // depends on the type branch above.
        edit2_lay2.setText(myinvoice.getMobile());
        edit_lay3.setText(myinvoice.getContent());
        edit_openingBank.setText(myinvoice.getOpeningBank());
        edit_moble.setText(myinvoice.getMobile());
        edit_bankNum.setText(myinvoice.getBankNum());
        edit_address.setText(myinvoice.getAddress());
    }

    /**
     * mContext is cast to Activity before starting, so any other Context throws
     * ClassCastException. The id travels as the "invoiceId" extra that SuperCreate reads back.
     */
    public static void openBillDetailsActivity(Context mContext, Integer invoiceId) {
        Intent castIntent = new Intent(mContext, BillDetailsActivity.class);
        castIntent.putExtra("invoiceId", invoiceId);
        ActivityUtils.startActivity((Activity) mContext, castIntent);
    }

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        // getIntExtra falls back to -1 when the stored value is missing or not an int, for example
        // when null was passed to openBillDetailsActivity. updateView rejects that -1.
        if (getIntent().hasExtra("invoiceId")) {
            invoiceId = getIntent().getIntExtra("invoiceId", -1);
        }
    }

    @Override
    public View initContentView() {
        view = View.inflate(this, R.layout.activity_bill_details, null);
        return view;
    }

    @Override
    public String initTitle(TextView title) {
        // Returning the literal sets the initial header text, and the reference saved here lets
        // initData overwrite it later.
        this.title = title;
        return "发票详情";
    }

    @Override
    public String initRightView(TextView right) {
        return null;
    }

    @Override
    protected void initView() {

        // Loads the cached basic user object asynchronously and hands it to onUserLoaded, which
        // stores it in the user field.
        LocalDataSourceManager.getBasicsUserLocalDataSource()
                .getBaseUserInfoObj()
                .subscribe(this::onUserLoaded);
        uid = Integer.valueOf(BasicsParams.getInstance(this).getUserId());

        //设置宽高
        View view1 = view.findViewById(R.id.view1);//的高度
        LinearLayout.LayoutParams view1Params = (LinearLayout.LayoutParams) view1.getLayoutParams();
        view1Params.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(24);

        // lay1 and lay4 are kept as fields because initData hides them for personal invoices. lay2
        // and lay3 only need resizing here, so they stay local.
        lay1 = (LinearLayout) view.findViewById(R.id.lay1);
        LinearLayout.LayoutParams lay1Params = (LinearLayout.LayoutParams) lay1.getLayoutParams();
        lay1Params.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);

        LinearLayout lay2 = (LinearLayout) view.findViewById(R.id.lay2);
        LinearLayout.LayoutParams lay2Params = (LinearLayout.LayoutParams) lay2.getLayoutParams();
        lay2Params.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);

        LinearLayout lay3 = (LinearLayout) view.findViewById(R.id.lay3);
        LinearLayout.LayoutParams lay3Params = (LinearLayout.LayoutParams) lay3.getLayoutParams();
        lay3Params.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);

        lay4 = (LinearLayout) view.findViewById(R.id.lay4);
        LinearLayout.LayoutParams lay4Params = (LinearLayout.LayoutParams) lay4.getLayoutParams();
        lay4Params.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);

        TextView txt_lay1 = (TextView) view.findViewById(R.id.txt_lay1);
        LinearLayout.LayoutParams txt_lay1Params = (LinearLayout.LayoutParams) txt_lay1.getLayoutParams();
        txt_lay1Params.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(60);
        txt_lay1Params.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20);

        edit1_lay1 = (EditText) view.findViewById(R.id.edit1_lay1);
        // Each input in this method gets the same padding: 10 design units left and right and zero
        // top and bottom.
        edit1_lay1.setPadding(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0)
        );
        LinearLayout.LayoutParams edit1_lay1Params = (LinearLayout.LayoutParams) edit1_lay1.getLayoutParams();
        edit1_lay1Params.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        edit1_lay1Params.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        edit1_lay1Params.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(45);

        edit2_lay1 = (EditText) view.findViewById(R.id.edit2_lay1);
        edit2_lay1.setPadding(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0)
        );
        LinearLayout.LayoutParams edit2_lay1Params = (LinearLayout.LayoutParams) edit2_lay1.getLayoutParams();
        // Unlike edit1_lay1, this input gets no bottom margin; edit_address below is handled the
        // same way.
        edit2_lay1Params.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        edit2_lay1Params.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);

        txt_lay2 = (TextView) view.findViewById(R.id.txt_lay2);
        LinearLayout.LayoutParams txt_lay2Params = (LinearLayout.LayoutParams) txt_lay2.getLayoutParams();
        txt_lay2Params.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(60);
        txt_lay2Params.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20);

        edit1_lay2 = (EditText) view.findViewById(R.id.edit1_lay2);
        edit1_lay2.setPadding(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0)
        );
        LinearLayout.LayoutParams edit1_lay2Params = (LinearLayout.LayoutParams) edit1_lay2.getLayoutParams();
        edit1_lay2Params.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        edit1_lay2Params.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        edit1_lay2Params.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(45);

        edit2_lay2 = (EditText) view.findViewById(R.id.edit2_lay2);
        edit2_lay2.setPadding(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0)
        );
        LinearLayout.LayoutParams edit2_lay2Params = (LinearLayout.LayoutParams) edit2_lay2.getLayoutParams();
        edit2_lay2Params.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        edit2_lay2Params.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        edit2_lay2Params.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(45);

        TextView txt_lay3 = (TextView) view.findViewById(R.id.txt_lay3);
        LinearLayout.LayoutParams txt_lay3Params = (LinearLayout.LayoutParams) txt_lay3.getLayoutParams();
        txt_lay3Params.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(680);
        txt_lay3Params.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(75);
        txt_lay3Params.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(60);

        edit_lay3 = (EditText) view.findViewById(R.id.edit_lay3);
        edit_lay3.setPadding(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0)
        );
        LinearLayout.LayoutParams edit_lay3Params = (LinearLayout.LayoutParams) edit_lay3.getLayoutParams();
        // No height is set, so edit_lay3 keeps the height it was inflated with.
        edit_lay3Params.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        edit_lay3Params.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(45);

        // All labels and inputs share the single size from getNormalTextSize.
        txt_lay1.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        txt_lay2.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        txt_lay3.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());

        edit_openingBank = (EditText) view.findViewById(R.id.edit_openingBank);
        edit_openingBank.setPadding(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0)
        );
        LinearLayout.LayoutParams edit_openingBankParams = (LinearLayout.LayoutParams) edit_openingBank.getLayoutParams();
        edit_openingBankParams.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        edit_openingBankParams.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        edit_openingBankParams.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(45);

        edit_moble = (EditText) view.findViewById(R.id.edit_moble);
        edit_moble.setPadding(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0)
        );
        LinearLayout.LayoutParams edit_movleParams = (LinearLayout.LayoutParams) edit_moble.getLayoutParams();
        edit_movleParams.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        edit_movleParams.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        edit_movleParams.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(45);

        edit_bankNum = (EditText) view.findViewById(R.id.edit_bankNum);
        edit_bankNum.setPadding(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0)
        );
        LinearLayout.LayoutParams edit_bankNumParams = (LinearLayout.LayoutParams) edit_bankNum.getLayoutParams();
        edit_bankNumParams.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        edit_bankNumParams.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        edit_bankNumParams.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(45);

        edit_address = (EditText) view.findViewById(R.id.edit_address);
        edit_address.setPadding(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(10),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0)
        );
        LinearLayout.LayoutParams edit_addressParams = (LinearLayout.LayoutParams) edit_address.getLayoutParams();
        edit_addressParams.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);
        edit_addressParams.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);


        edit1_lay1.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        edit2_lay1.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        edit1_lay2.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        edit2_lay2.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        edit_lay3.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        edit_openingBank.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        edit_moble.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        edit_bankNum.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        edit_address.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());


        // Inputs are disabled because this screen only displays an invoice. This call must follow
        // the findViewById calls above, which assign every field it touches.
        setEditTextEnable(false);
        // The fetch starts only after all views exist, because the result callback writes straight
        // into them through initData.
        updateView();

    }

    /**
     * Enables or disables all nine inputs together; this class calls it only with false.
     */
    private void setEditTextEnable(boolean b){
        edit2_lay2.setEnabled(b);
        edit_lay3.setEnabled(b);
        edit1_lay2.setEnabled(b);
        edit1_lay1.setEnabled(b);
        edit2_lay1.setEnabled(b);
        edit_openingBank.setEnabled(b);
        edit_bankNum.setEnabled(b);
        edit_address.setEnabled(b);
        edit_moble.setEnabled(b);
    }

    /**
     * Callback for the local user lookup started in initView.
     */
    void onUserLoaded(User user){
        this.user = user;
    }

    /**
     * Catches both the null left by a missing extra and the -1 fallback, showing a toast and
     * sending no request. Otherwise it subscribes getInvoiceById with onInvoiceResult for data and
     * logInvoiceError for failures, and saves the subscription for onDestroy.
     */
    private void updateView() {
        if (invoiceId == null || invoiceId == -1) {
            EmployerApplication.showToast("发票信息错误！");
            return;
        }
        invoiceSubscription = RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                .getInvoiceById(invoiceId)
                .subscribe(this::onInvoiceResult, BillDetailsActivity::logInvoiceError);
    }

    /**
     * A null result, or a result with no data, is skipped and leaves the inputs empty. Otherwise
     * the payload is cast to Invoice, so the API must deliver an Invoice object here or a
     * ClassCastException is thrown.
     */
    void onInvoiceResult(ApiResult apiresult){
        if (apiresult != null) {
            // Logs the whole response, serialized to JSON, at error level.
            Log.e("getInvoiceById", "data: " + GsonUtils.toJson(apiresult));
            if (apiresult.getData() != null){
                myinvoice = (Invoice) apiresult.getData();
                initData();
            }
        }
    }

    /**
     * Static because it uses no instance state. Failures are only logged, so the user sees empty
     * fields and no message.
     */
    static void logInvoiceError(Throwable throwable){
        Log.e("getInvoiceById", "throwable: " + throwable.getMessage());
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before the activity is destroyed stops onInvoiceResult from writing into
        // the views of a finished screen. The null check covers the early return in updateView,
        // where no request was made.
        if (invoiceSubscription != null) {
            invoiceSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
