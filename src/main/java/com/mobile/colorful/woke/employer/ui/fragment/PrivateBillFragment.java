/*
 * Shows one invoice record of a single invoice type for the signed-in account and lets the user
 * create or edit it. onCreateView finds and sizes every view, then updateView loads the account by
 * user id and getBillList loads its invoices; the first one whose type equals invoiceType fills
 * the inputs and locks them. The button flips the shared state flag: when locked, a press unlocks
 * the inputs; when unlocked, it sends them through addBill or, once a record is loaded,
 * updateBill. tga blocks a second send while one is pending, and a successful send locks the form
 * again through submit().
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.view.BaseNetView;
import com.galnera.mobile.common.ui.view.BaseNetViewUtils;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.AccountUser;
import com.mobile.colorful.woke.employer.entity.Invoice;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

import java.util.List;

public class PrivateBillFragment extends Fragment {
    /**
     * The type keys are built from the class's simple name, so TYPE1 is
     * "PrivateBillFragmenttype1". The constructor and onCreateView compare type against them with
     * equals, so a null type throws there.
     */
    public static String TYPE1 = PrivateBillFragment.class.getSimpleName() + "type1";
    public static String TYPE2 = PrivateBillFragment.class.getSimpleName() + "type2";

    private User user;
    private Button btn;
    /**
     * All nine inputs are enabled or disabled together. On every send, eight of them are read into
     * the Invoice whether or not their section is visible; edit_moble is read only for TYPE2.
     */
    private EditText edit2_lay1, edit1_lay2, edit2_lay2, edit1_lay1, edit_lay3, edit_openingBank, edit_moble, edit_bankNum, edit_address;
    private BaseNetView baseNetView;
    /**
     * Set by onAccountLoaded. Its account id selects the invoice list and is written into every
     * Invoice that is sent, so a press can only send after the account has loaded.
     */
    private AccountUser accountUser;
    /**
     * The record loaded for this invoiceType, or null until one is found. Null makes the next send
     * an add; non-null makes it an update of this same object.
     */
    private Invoice myinvoice;
    /**
     * Parsed from BasicsParams in onCreateView before updateView runs, then passed to
     * getAccountByUserId.
     */
    private int uid;
    /**
     * Stays empty if no arguments were ever set. Then neither TYPE check in onCreateView matches
     * and no section is hidden.
     */
    private String type = "";
    /**
     * True while the form shows a saved record with the inputs disabled, so a press only unlocks
     * them. False while the inputs are editable, so a press sends them.
     */
    private boolean state = false;
    /**
     * Starts true, so the first press is allowed to send.
     */
    private boolean tga = true;
    /**
     * The label written into every Invoice that is sent, and matched against each loaded record's
     * getInvoiceType. It is derived from type in the constructor and restored in onCreate.
     */
    private String invoiceType;

    /**
     * The system recreates the fragment through this constructor; type and invoiceType then come
     * back from the arguments in onCreate.
     */
    public PrivateBillFragment() {
    }

    public PrivateBillFragment(String type) {
        this.type = type;
        // Any type other than TYPE1, TYPE2 included, maps to the second label.
        if (type.equals(TYPE1)) {
            invoiceType = "个人";
        } else {
            invoiceType = "单位";
        }
        // The keys "type" and "invoiceType" must match the ones read back in onCreate.
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        arguments.putString("invoiceType", invoiceType);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments exist, they overwrite the fields. With none, type keeps its empty default
        // and invoiceType stays null.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            invoiceType = getArguments().getString("invoiceType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's own layout params from the XML are not applied.
        // The children's params, edited below, are created by their parents.
        View view = inflater.inflate(R.layout.fragment_bill_info, null);
        // Both empty-state views retry through updateView, which reruns the whole
        // account-then-list load.
        baseNetView = BaseNetViewUtils.InitNetView(getActivity(), view.findViewById(R.id.base_net_view), BaseNetViewUtils.getDefaultNoData(this::onNoDataRetry), BaseNetViewUtils.getDefaultNoNet(this::onNoNetRetry));
        // The progress view stays until onBillListLoaded calls loadComplete, or until a failure
        // shows the no-data view.
        baseNetView.showProgress();
        // The emitted user is only handed to setUser, which stores it in user.
        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj().subscribe(this::setUser);
        // uid must be set here, before updateView at the end of this method sends it.
        uid = Integer.valueOf(BasicsParams.getInstance(getContext()).getUserId());
        Log.e("MyBillActivity", "uid: " + uid);
        // Each cast to LinearLayout.LayoutParams needs the view's parent in fragment_bill_info to
        // be a LinearLayout, or a ClassCastException is thrown. The sizes are changed in place on
        // the params object, before the view is returned and laid out.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.findViewById(R.id.view1).getLayoutParams();
        // Every size below goes through get1080ScaleWidth. 970 is the shared width of the blocks,
        // most inputs and the button, and 120 is the shared height of most inputs and the button.
        params.height = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(24);
        LinearLayout lay1 = (LinearLayout) view.findViewById(R.id.lay1);
        LinearLayout.LayoutParams params0 = (LinearLayout.LayoutParams) lay1.getLayoutParams();
        params0.width = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(970);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.lay2)).getLayoutParams();
        params1.width = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(970);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.lay3)).getLayoutParams();
        params2.width = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(970);
        LinearLayout lay4 = (LinearLayout) view.findViewById(R.id.lay4);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) lay4.getLayoutParams();
        params3.width = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(970);
        TextView txtlay1 = (TextView) view.findViewById(R.id.txt_lay1);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) txtlay1.getLayoutParams();
        // Each section label gets 60 above and 20 below.
        params4.topMargin = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(60);
        params4.bottomMargin = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(20);
        edit1_lay1 = (EditText) view.findViewById(R.id.edit1_lay1);
        // Every input gets padding of 10 on the left and right and 0 on the top and bottom.
        edit1_lay1.setPadding(PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0));
        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) edit1_lay1.getLayoutParams();
        params5.width = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(970);
        params5.height = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(120);
        // 45 is the gap below an input that has another input or block after it.
        params5.bottomMargin = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(45);
        edit2_lay1 = (EditText) view.findViewById(R.id.edit2_lay1);
        edit2_lay1.setPadding(PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0));
        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) edit2_lay1.getLayoutParams();
        params6.width = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(970);
        params6.height = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(120);
        TextView txtlay2 = (TextView) view.findViewById(R.id.txt_lay2);
        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) txtlay2.getLayoutParams();
        params7.topMargin = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(60);
        params7.bottomMargin = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(20);
        edit1_lay2 = (EditText) view.findViewById(R.id.edit1_lay2);
        edit1_lay2.setPadding(PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0));
        LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) edit1_lay2.getLayoutParams();
        params8.width = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(970);
        params8.height = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(120);
        params8.bottomMargin = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(45);
        edit2_lay2 = (EditText) view.findViewById(R.id.edit2_lay2);
        edit2_lay2.setPadding(PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0));
        LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams) edit2_lay2.getLayoutParams();
        params9.width = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(970);
        params9.height = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(120);
        params9.bottomMargin = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(45);
        TextView txtlay3 = (TextView) view.findViewById(R.id.txt_lay3);
        LinearLayout.LayoutParams params10 = (LinearLayout.LayoutParams) txtlay3.getLayoutParams();
        // txtlay3 alone gets its own scaled size of 680 by 75.
        params10.width = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(680);
        params10.height = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(75);
        params10.topMargin = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(60);
        // Unlike the other inputs, edit_lay3 gets no scaled height, so its height comes from the
        // layout XML.
        edit_lay3 = (EditText) view.findViewById(R.id.edit_lay3);
        edit_lay3.setPadding(PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0));
        LinearLayout.LayoutParams params11 = (LinearLayout.LayoutParams) edit_lay3.getLayoutParams();
        params11.width = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(970);
        params11.bottomMargin = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(45);
        // The three labels, all nine inputs and the button share the same normal text size.
        txtlay1.setTextSize(PhoneScreenUtils.getInstance(getContext()).getNormalTextSize());
        txtlay2.setTextSize(PhoneScreenUtils.getInstance(getContext()).getNormalTextSize());
        txtlay3.setTextSize(PhoneScreenUtils.getInstance(getContext()).getNormalTextSize());
        edit_openingBank = (EditText) view.findViewById(R.id.edit_openingBank);
        edit_openingBank.setPadding(PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0));
        LinearLayout.LayoutParams params16 = (LinearLayout.LayoutParams) edit_openingBank.getLayoutParams();
        params16.width = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(970);
        params16.height = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(120);
        params16.bottomMargin = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(45);
        edit_moble = (EditText) view.findViewById(R.id.edit_moble);
        edit_moble.setPadding(PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0));
        LinearLayout.LayoutParams params18 = (LinearLayout.LayoutParams) edit_moble.getLayoutParams();
        params18.width = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(970);
        params18.height = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(120);
        params18.bottomMargin = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(45);
        edit_bankNum = (EditText) view.findViewById(R.id.edit_bankNum);
        edit_bankNum.setPadding(PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0));
        LinearLayout.LayoutParams params20 = (LinearLayout.LayoutParams) edit_bankNum.getLayoutParams();
        params20.width = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(970);
        params20.height = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(120);
        params20.bottomMargin = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(45);
        edit_address = (EditText) view.findViewById(R.id.edit_address);
        edit_address.setPadding(PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(10), PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(0));
        LinearLayout.LayoutParams params22 = (LinearLayout.LayoutParams) edit_address.getLayoutParams();
        params22.width = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(970);
        params22.height = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(120);
        edit1_lay1.setTextSize(PhoneScreenUtils.getInstance(getContext()).getNormalTextSize());
        edit2_lay1.setTextSize(PhoneScreenUtils.getInstance(getContext()).getNormalTextSize());
        edit1_lay2.setTextSize(PhoneScreenUtils.getInstance(getContext()).getNormalTextSize());
        edit2_lay2.setTextSize(PhoneScreenUtils.getInstance(getContext()).getNormalTextSize());
        edit_lay3.setTextSize(PhoneScreenUtils.getInstance(getContext()).getNormalTextSize());
        edit_openingBank.setTextSize(PhoneScreenUtils.getInstance(getContext()).getNormalTextSize());
        edit_moble.setTextSize(PhoneScreenUtils.getInstance(getContext()).getNormalTextSize());
        edit_bankNum.setTextSize(PhoneScreenUtils.getInstance(getContext()).getNormalTextSize());
        edit_address.setTextSize(PhoneScreenUtils.getInstance(getContext()).getNormalTextSize());
        btn = (Button) view.findViewById(R.id.btn);
        LinearLayout.LayoutParams params12 = (LinearLayout.LayoutParams) btn.getLayoutParams();
        params12.height = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(120);
        params12.width = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(970);
        // The button gets a slightly larger bottom gap, 55 instead of 45.
        params12.bottomMargin = PhoneScreenUtils.getInstance(getContext()).get1080ScaleWidth(55);
        btn.setTextSize(PhoneScreenUtils.getInstance(getContext()).getNormalTextSize());
        // For TYPE1, the lay1 and lay4 blocks are hidden and txtlay2 shows the same text as the
        // TYPE1 invoiceType.
        if (type.equals(TYPE1)) {
            lay1.setVisibility(View.GONE);
            lay4.setVisibility(View.GONE);
            txtlay2.setText("个人");
        }
        // For TYPE2, edit1_lay2 and edit2_lay2 are hidden, so the mobile number that is sent comes
        // from edit_moble instead.
        if (type.equals(TYPE2)) {
            edit1_lay2.setVisibility(View.GONE);
            edit2_lay2.setVisibility(View.GONE);
            txtlay2.setText("其他信息");
        }
        // Called only after every view field is assigned. Its callbacks write to btn and the
        // inputs, and they may run before this method returns if the source emits synchronously.
        updateView();


        // One button serves both modes and is switched on state. Its text is changed here, in
        // onBillListLoaded and in submit.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locked mode: this press unlocks the inputs and sets the text back. Nothing is
                // sent until the next press.
                if (state) {
                    state = false;
                    btn.setText("确定");
                    edit1_lay1.setEnabled(true);
                    edit2_lay1.setEnabled(true);
                    edit1_lay2.setEnabled(true);
                    edit2_lay2.setEnabled(true);
                    edit_lay3.setEnabled(true);
                    edit_openingBank.setEnabled(true);
                    edit_moble.setEnabled(true);
                    edit_bankNum.setEnabled(true);
                    edit_address.setEnabled(true);
                } else {
                    // tga guards against a second request while one is in flight. It is set back
                    // to true in onAddCompleted and onUpdateCompleted, and in the error callbacks.
                    if (!tga) {
                        EmployerApplication.showToast("正在提交数据，请稍后");
                        return;
                    }
                    // Cleared before the Invoice is built, so any press during the request is
                    // refused with a toast.
                    tga = false;
                    // No record is loaded, so a new Invoice is built from the inputs and sent as
                    // an add.
                    if (myinvoice == null) {
                        Invoice invoice = new Invoice();
                        invoice.setRealname(edit1_lay2.getText().toString());
                        // accountUser must already be loaded, or this call throws.
                        invoice.setAccountId(accountUser.getAccountId());
                        invoice.setContent(edit_lay3.getText().toString());
                        invoice.setIndentifyNumber(edit2_lay1.getText().toString());
                        // The mobile is first taken from edit2_lay2. For TYPE2, where that input
                        // is hidden, the branch below replaces it with the text of edit_moble.
                        invoice.setMobile(edit2_lay2.getText().toString());
                        invoice.setInvoiceType(invoiceType);
                        invoice.setUnitName(edit1_lay1.getText().toString());
                        invoice.setOpeningBank(edit_openingBank.getText().toString());
                        invoice.setAddress(edit_address.getText().toString());
                        invoice.setBankNum(edit_bankNum.getText().toString());
                        if (type.equals(TYPE2)) {
                            invoice.setMobile(edit_moble.getText().toString());
                        }
                        // The dialog is dismissed in onAddSuccess or onAddError.
                        AnyscHttpLoading.showLoadingDialog(getContext(), "添加数据中");
                        addBill(invoice);
                    } else {
                        // The loaded record object is edited in place and keeps its invoiceId,
                        // which updateBill sends alongside it.
                        Invoice invoice = myinvoice;
                        invoice.setRealname(edit1_lay2.getText().toString());
                        invoice.setAccountId(accountUser.getAccountId());
                        invoice.setContent(edit_lay3.getText().toString());
                        invoice.setIndentifyNumber(edit2_lay1.getText().toString());
                        invoice.setMobile(edit2_lay2.getText().toString());
                        invoice.setInvoiceType(invoiceType);
                        invoice.setAddress(edit_address.getText().toString());
                        invoice.setBankNum(edit_bankNum.getText().toString());
                        invoice.setOpeningBank(edit_openingBank.getText().toString());
                        invoice.setUnitName(edit1_lay1.getText().toString());
                        if (type.equals(TYPE2)) {
                            invoice.setMobile(edit_moble.getText().toString());
                        }
                        // The dialog is dismissed in onUpdateSuccess or onUpdateError.
                        AnyscHttpLoading.showLoadingDialog(getContext(), "更新数据中");
                        updateBill(invoice.getInvoiceId(), invoice);
                    }
                }
            }
        });
        return view;
    }

    private void updateView() {
        // Starts the load chain: the account comes first, then onAccountLoaded requests the
        // invoice list with the account's id.
        RemoteDataSourceManager.getUserApiRemoteDataSource().getAccountByUserId(uid)
                .subscribe(this::onAccountLoaded, this::onAccountError);
    }

    void onAccountLoaded(ApiResult result) {
        accountUser = (AccountUser) result.getData();
        // Result code 0 counts as success, as in onAddSuccess and onUpdateSuccess. Any other code
        // shows the no-data view, whose retry calls updateView again.
        if (result.getResult() == 0)
            getBillList(accountUser.getAccountId());
        else
            baseNetView.showNoDataView();
    }

    void onAccountError(Throwable e) {
        // A failed account request ends in the same no-data view and retry as a non-zero result.
        baseNetView.showNoDataView();
    }


    void onNoNetRetry() {
        updateView();
    }

    void onNoDataRetry() {
        updateView();
    }

    void setUser(User user) {
        this.user = user;
    }

    private void getBillList(Integer accountId) {
        // The completion callback only logs. The success and error callbacks decide what the view
        // shows.
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().queryInviceList(accountId)
                .subscribe(this::onBillListLoaded, this::onBillListError, this::onBillListCompleted);
    }

    void onBillListLoaded(ApiResult result) {
        // The cast is unchecked, so data of another element type fails only when an element is
        // used as an Invoice.
        List<Invoice> invoiceList = (List<Invoice>) result.getData();
        // The progress is cleared for an empty list too. The form then stays editable, with no
        // record loaded.
        baseNetView.loadComplete();
        if (invoiceList != null && invoiceList.size() != 0) {
            for (int i = 0; i < invoiceList.size(); i++) {
                // Only the first record whose type equals invoiceType is taken, and then the loop
                // breaks. For example, with two records typed with the TYPE2 label and then the
                // TYPE1 label, a TYPE1 form takes index 1.
                if (invoiceList.get(i).getInvoiceType().equals(invoiceType)) {
                    myinvoice = invoiceList.get(i);
                    state = true;
                    btn.setText("修改");
                    edit1_lay1.setText(myinvoice.getUnitName());
                    edit2_lay1.setText(myinvoice.getIndentifyNumber());
                    edit1_lay2.setText(myinvoice.getRealname());
                    // The same stored mobile fills both edit2_lay2 and edit_moble. A send then
                    // reads one of them, depending on type.
                    edit2_lay2.setText(myinvoice.getMobile());
                    edit_lay3.setText(myinvoice.getContent());
                    edit_openingBank.setText(myinvoice.getOpeningBank());
                    edit_moble.setText(myinvoice.getMobile());
                    edit_bankNum.setText(myinvoice.getBankNum());
                    edit_address.setText(myinvoice.getAddress());
                    // The inputs are locked and state is true, so the next press unlocks them
                    // instead of sending.
                    edit1_lay1.setEnabled(false);
                    edit2_lay1.setEnabled(false);
                    edit1_lay2.setEnabled(false);
                    edit2_lay2.setEnabled(false);
                    edit_lay3.setEnabled(false);
                    edit_openingBank.setEnabled(false);
                    edit_moble.setEnabled(false);
                    edit_bankNum.setEnabled(false);
                    edit_address.setEnabled(false);
                    break;
                }
            }
            // When no record matches, myinvoice and state keep their earlier values, so a first
            // load leaves the form in add mode.
            Log.e("MyBillActivity", "success: " + GsonUtils.toJson(result));
        } else {
            // An empty or null list sets add mode through state. myinvoice keeps whatever it held.
            state = false;
        }
    }

    //添加发票状态
    void onAddCompleted() {
        Log.e("MyBillActivity", "onCompleted");
        // After a successful add, tga is reset here, because onAddSuccess never touches it.
        tga = true;
    }

    /**
     * Leaves state false and the fields editable, so the user can correct the input and press
     * again. tga is set back here, since no completion callback follows an error.
     */
    void onAddError(Throwable e) {
        Log.e("MyBillActivity", "添加error: " + e.getMessage());
        tga = true;
        AnyscHttpLoading.dismissLoadingDialog();
        // The form stays in editable mode, so the same inputs can be sent again.
        EmployerApplication.showToast("添加发票失败!");
    }

    /**
     * A non-zero result is a failure and leaves the form editable. On success the form locks
     * through submit(), and the list is reloaded so that onBillListLoaded sets myinvoice to the
     * record just added and the next submit updates it.
     */
    void onAddSuccess(ApiResult result) {
        Log.e("添加发票", "success: ");
        Log.e("MyBillActivity", "添加success: " + GsonUtils.toJson(result));
        AnyscHttpLoading.dismissLoadingDialog();
        // A non-zero code also skips the list reload.
        if (result.getResult() != 0) {
            EmployerApplication.showToast("添加发票失败!");
            return;
        }
        EmployerApplication.showToast("添加发票成功!");
        // submit runs before the reload is requested, so the form is locked before the list
        // answers.
        submit();
        // The reload uses the same account id that was written into the new Invoice.
        getBillList(accountUser.getAccountId());
    }

    private void submit() {
        // This applies the same lock that onBillListLoaded applies to a loaded record, without
        // refilling the inputs, so the values just sent stay shown.
        state = true;
        btn.setText("修改");
        edit1_lay1.setEnabled(false);
        edit2_lay1.setEnabled(false);
        edit1_lay2.setEnabled(false);
        edit2_lay2.setEnabled(false);
        edit_lay3.setEnabled(false);
        edit_openingBank.setEnabled(false);
        edit_moble.setEnabled(false);
        edit_bankNum.setEnabled(false);
        edit_address.setEnabled(false);
    }

    //更新发票状态
    void onUpdateCompleted() {
        Log.e("MyBillActivity", "onCompleted");
        // As with adds, tga is reset here after a successful update, because onUpdateSuccess
        // leaves it alone.
        tga = true;
    }

    void onBillListCompleted() {
        // Only logs. The list's outcome is handled in onBillListLoaded or onBillListError.
        Log.e("MyBillActivity", "onCompleted");
    }

    void onBillListError(Throwable e) {
        Log.e("MyBillActivity", "error: " + e.getMessage());
        EmployerApplication.showToast("网络请求失败!");
        // A failed list request and a failed account request both end in the no-data view, whose
        // retry restarts from updateView.
        baseNetView.showNoDataView();

    }

    /**
     * The loading dialog is dismissed and tga is set back, but state is left as it is. The edited
     * values remain in myinvoice.
     */
    void onUpdateError(Throwable e) {
        Log.e("MyBillActivity", "更新error: " + e.getMessage());
        tga = true;
        AnyscHttpLoading.dismissLoadingDialog();
        // The form stays editable, so the user can press again to retry the update with the same
        // record.
        EmployerApplication.showToast("更新发票失败!");
    }

    /**
     * A non-zero result is a failure and leaves the form editable. Otherwise this locks the form
     * through submit(), the same as a successful add.
     */
    void onUpdateSuccess(ApiResult result) {
        Log.e("MyBillActivity", "更新success: " + GsonUtils.toJson(result));
        AnyscHttpLoading.dismissLoadingDialog();
        if (result.getResult() != 0) {
            EmployerApplication.showToast("更新发票失败!");
            return;
        }
        EmployerApplication.showToast("更新发票成功!");
        // myinvoice already holds the values that were sent, and no list reload follows, unlike
        // after an add.
        submit();
    }

    private void updateBill(int invoiceId, Invoice invoice) {
        // The id is sent separately from the body, and the log shows both as JSON.
        Log.e("MyBillActivity", "更新参数 " + GsonUtils.toJson(invoiceId) + "|" + GsonUtils.toJson(invoice));
        // Success, error and completion go to onUpdateSuccess, onUpdateError and
        // onUpdateCompleted. The caller has already shown the loading dialog.
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().updateInvoice(invoiceId, invoice)
                .subscribe(this::onUpdateSuccess, this::onUpdateError, this::onUpdateCompleted);
    }

    private void addBill(Invoice invoice) {
        Log.e("MyBillActivity", "添加参数 " + GsonUtils.toJson(invoice));
        // Success, error and completion go to onAddSuccess, onAddError and onAddCompleted. The
        // caller has already shown the loading dialog and cleared tga.
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().addInvoice(invoice)
                .subscribe(this::onAddSuccess, this::onAddError, this::onAddCompleted);
    }
}
