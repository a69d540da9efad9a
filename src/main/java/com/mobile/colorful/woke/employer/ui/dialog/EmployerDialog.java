/*
 * Shows a scaled confirmation dialog for the employer app and, in one mode, submits or updates a
 * demand from it. A constructor stores the context, a type string and optional demand data. When
 * the dialog is created, onCreate inflates dialog_employer and initView sizes the widgets and
 * fills in the title and content. addDialogContentView then reveals a three-option radio group for
 * two type values, and initClick wires the buttons. On confirm in "DemandDescActivity" mode, the
 * chosen service type is written into info and sent through RemoteDataSourceManager. The callbacks
 * close the loading indicator, open the demand details and, when the server returns a first
 * transaction record, check the user's pay password before opening payment.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerDemand;
import com.galnera.mobile.woke.wokeCommon.entity.TransactionRecord;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.AccountUser;
import com.mobile.colorful.woke.employer.entity.DemandInfo;
import com.mobile.colorful.woke.employer.entity.SkillInfo;
import com.mobile.colorful.woke.employer.entity.UpdateDemandInfo;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.activity.DemandDescActivity;
import com.mobile.colorful.woke.employer.ui.activity.DemandDetailsActivity;
import com.mobile.colorful.woke.employer.ui.activity.EmployerChangePasswordActivity;
import com.mobile.colorful.woke.employer.ui.activity.EmployerPayActivity;

/**
 * View references and request state are all instance fields. The view fields are assigned only in
 * onCreate, so the public getters return null until the dialog has been created.
 */
public class EmployerDialog extends Dialog {

    /**
     * The confirm handler compares the update field with this value. Passing it through the
     * seven-argument constructor sends confirm to updateDemand instead of postDemand.
     */
    public static String UPDATE = "update";

    private DemandInfo info;
    private SkillInfo item1;
    private SkillInfo item2;
    /**
     * Chooses which radio behaviour addDialogContentView installs and whether confirm does
     * anything. equals is called on it, so a null type throws when the dialog is created.
     */
    private String type;
    private String cla;
    private Context context;
    private String title;
    private String content;
    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private String text5;
    /**
     * Defaults to "no", so only the seven-argument constructor can switch confirm to the update
     * path.
     */
    private String update = "no";
    /**
     * Read only by updateDemand. There, null or 0 aborts the request and finishes the host
     * activity.
     */
    private Integer demandId;

    private PhoneScreenUtils phoneScreenUtils;

    /**
     * Starts at 0 and changes only through the radio clicks in "EmployerServiceInfoActivity" mode.
     * It is read back through getCustomerType.
     */
    private Integer customerType = 0;

    private LinearLayout dialog_employer;
    private RelativeLayout dialog_employer_title_bg;
    private TextView dialog_employer_title;//标题
    private LinearLayout dialog_employer_content;
    private TextView dialog_employer_content_text;//内容
    private RadioGroup dialog_radio_group;
    private RadioButton dialog_radio_button1;
    private RadioButton dialog_radio_button2;
    private RadioButton dialog_radio_button3;
    private LinearLayout dialog_employer_button;
    private Button dialog_employer_button_cancel;
    private Button dialog_employer_button_confirm;
    private RelativeLayout dialog_employer_bottom_bg;

    /**
     * Leaves title and content null, so initView keeps the layout's own texts.
     */
    public EmployerDialog(@NonNull Context context, String type) {
        super(context, R.style.dialog);
        this.context = context;
        this.type = type;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);

    }

    /**
     * update stays "no", so confirming with a non-null info posts a new demand.
     */
    public EmployerDialog(Context context, String type, DemandInfo info, SkillInfo item1, SkillInfo item2) {
        super(context, R.style.dialog);
        this.context = context;
        this.type = type;
        this.info = info;
        this.item1 = item1;
        this.item2 = item2;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);

    }

    /**
     * With update equal to UPDATE and a non-zero demandId, confirm updates that existing demand.
     */
    public EmployerDialog(Context context, String type, DemandInfo info, SkillInfo item1, SkillInfo item2, String update, Integer demandId) {
        super(context, R.style.dialog);
        this.context = context;
        this.type = type;
        this.info = info;
        this.item1 = item1;
        this.item2 = item2;
        this.update = update;
        this.demandId = demandId;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
    }

    /**
     * title and content are displayed. text1 through text5 receive title, content, text1, text2
     * and text3, in that order.
     */
    public EmployerDialog(@NonNull Context context, String type, String title, String content, String text1, String text2, String text3) {
        super(context, R.style.dialog);
        this.context = context;
        this.type = type;
        this.title = title;
        this.content = content;
        this.text1 = title;
        this.text2 = content;
        this.text3 = text1;
        this.text4 = text2;
        this.text5 = text3;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
    }

    /**
     * Same assignments as the seven-string constructor, with cla stored as well.
     */
    public EmployerDialog(@NonNull Context context, String cla, String type, String title, String content, String text1, String text2, String text3) {
        super(context, R.style.dialog);
        this.context = context;
        this.cla = cla;
        this.type = type;
        this.title = title;
        this.content = content;
        this.text1 = title;
        this.text2 = content;
        this.text3 = text1;
        this.text4 = text2;
        this.text5 = text3;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there searches this
        // layout.
        setContentView(R.layout.dialog_employer);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Each design size, such as 930 for the dialog width, is passed through
        // phoneScreenUtils.get1080ScaleWidth before being applied to a widget.
        dialog_employer = (LinearLayout) findViewById(R.id.dialog_employer);

        dialog_employer_title_bg = (RelativeLayout) findViewById(R.id.dialog_employer_title_bg);

        dialog_employer_title = (TextView) findViewById(R.id.dialog_employer_title);

        dialog_employer_content = (LinearLayout) findViewById(R.id.dialog_employer_content);

        dialog_employer_content_text = (TextView) findViewById(R.id.dialog_employer_content_text);

        dialog_employer_button = (LinearLayout) findViewById(R.id.dialog_employer_button);

        dialog_employer_button_cancel = (Button) findViewById(R.id.dialog_employer_button_cancel);

        dialog_employer_button_confirm = (Button) findViewById(R.id.dialog_employer_button_confirm);

        dialog_employer_bottom_bg = (RelativeLayout) findViewById(R.id.dialog_employer_bottom_bg);

        /**初始化控件尺寸**/
        dialog_employer.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(930);

        // These casts require the title background, content text and bottom background to sit in
        // LinearLayout parents. Otherwise getLayoutParams returns a different type and the cast
        // throws.
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) dialog_employer_title_bg.getLayoutParams();
        params2.height = phoneScreenUtils.get1080ScaleWidth(178);

        // Only the bottom padding is non-zero (40 design units), which pushes the title text up
        // inside its background.
        dialog_employer_title.setPadding(0, phoneScreenUtils.get1080ScaleWidth(0), 0, phoneScreenUtils.get1080ScaleWidth(40));
        dialog_employer_title.setTextSize(phoneScreenUtils.getNormalTextSize());

        dialog_employer_content.setPadding(phoneScreenUtils.get1080ScaleWidth(110), phoneScreenUtils.get1080ScaleWidth(20), phoneScreenUtils.get1080ScaleWidth(110), phoneScreenUtils.get1080ScaleWidth(60));

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) dialog_employer_content_text.getLayoutParams();
        params6.bottomMargin = phoneScreenUtils.get1080ScaleWidth(40);
        dialog_employer_content_text.setTextSize(phoneScreenUtils.getSmallTextSize());

        dialog_employer_button_cancel.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(265);
        dialog_employer_button_cancel.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(95);
        dialog_employer_button_confirm.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(265);
        dialog_employer_button_confirm.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(95);

        LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) dialog_employer_bottom_bg.getLayoutParams();
        params8.height = phoneScreenUtils.get1080ScaleWidth(85);

        // A null or empty title or content leaves the text from the layout in place rather than
        // blanking it.
        if (!TextUtils.isEmpty(title)) {
            dialog_employer_title.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            dialog_employer_content_text.setText(content);
        }

        // Radio fields are assigned only inside addDialogContentView, and only for two type
        // values. The confirm listener reads them only for "DemandDescActivity", which is one of
        // those two.
        addDialogContentView();//添加弹窗内容布局
        initClick();
    }

    /**
     * 添加对话框内容布局
     */
    private void addDialogContentView() {
        // Both branches build the same three radios. The second also records 0, 1 or 2 in
        // customerType on each click. Any other type leaves the radio fields null and the group at
        // its layout visibility.
        if (type.equals("DemandDescActivity")) {
            dialog_radio_group = (RadioGroup) findViewById(R.id.dialog_radio_group);

            dialog_radio_button1 = (RadioButton) findViewById(R.id.dialog_radio_button1);

            dialog_radio_button2 = (RadioButton) findViewById(R.id.dialog_radio_button2);

            dialog_radio_button3 = (RadioButton) findViewById(R.id.dialog_radio_button3);

            dialog_radio_group.setVisibility(View.VISIBLE);
            // Each radio gets its own Drawable instance so that each can carry its own bounds.
            Drawable button1 = context.getResources().getDrawable(
                    R.drawable.radio_button);
            Drawable button2 = context.getResources().getDrawable(
                    R.drawable.radio_button);
            Drawable button3 = context.getResources().getDrawable(
                    R.drawable.radio_button);
            // setCompoundDrawables draws with a drawable's current bounds, unlike the
            // WithIntrinsicBounds variant. Without these 36-unit squares, the radio icons would
            // not show at the intended size.
            button1.setBounds(0, 0, phoneScreenUtils.get1080ScaleWidth(36),
                    phoneScreenUtils.get1080ScaleWidth(36));
            button2.setBounds(0, 0, phoneScreenUtils.get1080ScaleWidth(36),
                    phoneScreenUtils.get1080ScaleWidth(36));
            button3.setBounds(0, 0, phoneScreenUtils.get1080ScaleWidth(36),
                    phoneScreenUtils.get1080ScaleWidth(36));
            dialog_radio_button1.setCompoundDrawables(button1, null, null,
                    null);
            dialog_radio_button1.setTextSize(phoneScreenUtils
                    .getSmallTextSize());
            dialog_radio_button1
                    .setCompoundDrawablePadding(phoneScreenUtils
                            .get1080ScaleWidth(15));
            dialog_radio_button2.setCompoundDrawables(button2, null, null,
                    null);
            dialog_radio_button2.setTextSize(phoneScreenUtils
                    .getSmallTextSize());
            dialog_radio_button2
                    .setCompoundDrawablePadding(phoneScreenUtils
                            .get1080ScaleWidth(15));
            dialog_radio_button3.setCompoundDrawables(button3, null, null,
                    null);
            dialog_radio_button3.setTextSize(phoneScreenUtils
                    .getSmallTextSize());
            dialog_radio_button3
                    .setCompoundDrawablePadding(phoneScreenUtils
                            .get1080ScaleWidth(15));
            // The first radio starts marked, matching the default customer service type of 0.
            dialog_radio_button1.setSelected(true);

            // A RadioButton toggles its checked state before calling its click listener. By the
            // time selectTextRadio runs, isChecked already reflects this click, so exactly the
            // clicked button is recoloured as active.
            dialog_radio_button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectNull();
                    dialog_radio_button1.setSelected(true);
                    selectTextRadio(dialog_radio_button1);
                    selectTextRadio(dialog_radio_button2);
                    selectTextRadio(dialog_radio_button3);

                }
            });
            dialog_radio_button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectNull();
                    dialog_radio_button2.setSelected(true);
                    selectTextRadio(dialog_radio_button1);
                    selectTextRadio(dialog_radio_button2);
                    selectTextRadio(dialog_radio_button3);
                }
            });
            dialog_radio_button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectNull();
                    dialog_radio_button3.setSelected(true);
                    selectTextRadio(dialog_radio_button1);
                    selectTextRadio(dialog_radio_button2);
                    selectTextRadio(dialog_radio_button3);
                }
            });
        } else if (type.equals("EmployerServiceInfoActivity")) {
            dialog_radio_group = (RadioGroup) findViewById(R.id.dialog_radio_group);

            dialog_radio_button1 = (RadioButton) findViewById(R.id.dialog_radio_button1);

            dialog_radio_button2 = (RadioButton) findViewById(R.id.dialog_radio_button2);

            dialog_radio_button3 = (RadioButton) findViewById(R.id.dialog_radio_button3);

            dialog_radio_group.setVisibility(View.VISIBLE);
            Drawable button1 = context.getResources().getDrawable(
                    R.drawable.radio_button);
            Drawable button2 = context.getResources().getDrawable(
                    R.drawable.radio_button);
            Drawable button3 = context.getResources().getDrawable(
                    R.drawable.radio_button);
            button1.setBounds(0, 0, phoneScreenUtils.get1080ScaleWidth(36),
                    phoneScreenUtils.get1080ScaleWidth(36));
            button2.setBounds(0, 0, phoneScreenUtils.get1080ScaleWidth(36),
                    phoneScreenUtils.get1080ScaleWidth(36));
            button3.setBounds(0, 0, phoneScreenUtils.get1080ScaleWidth(36),
                    phoneScreenUtils.get1080ScaleWidth(36));
            dialog_radio_button1.setCompoundDrawables(button1, null, null,
                    null);
            dialog_radio_button1.setTextSize(phoneScreenUtils
                    .getSmallTextSize());
            dialog_radio_button1
                    .setCompoundDrawablePadding(phoneScreenUtils
                            .get1080ScaleWidth(15));
            dialog_radio_button2.setCompoundDrawables(button2, null, null,
                    null);
            dialog_radio_button2.setTextSize(phoneScreenUtils
                    .getSmallTextSize());
            dialog_radio_button2
                    .setCompoundDrawablePadding(phoneScreenUtils
                            .get1080ScaleWidth(15));
            dialog_radio_button3.setCompoundDrawables(button3, null, null,
                    null);
            dialog_radio_button3.setTextSize(phoneScreenUtils
                    .getSmallTextSize());
            dialog_radio_button3
                    .setCompoundDrawablePadding(phoneScreenUtils
                            .get1080ScaleWidth(15));
            dialog_radio_button1.setSelected(true);
            // Resetting here keeps customerType in step with the first radio being marked whenever
            // the view is created.
            customerType = 0;
            dialog_radio_button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectNull();
                    dialog_radio_button1.setSelected(true);
                    // Buttons 1, 2 and 3 map to 0, 1 and 2. This is the same mapping the confirm
                    // handler writes into info.setCustomerServiceType.
                    customerType = 0;
                    selectTextRadio(dialog_radio_button1);
                    selectTextRadio(dialog_radio_button2);
                    selectTextRadio(dialog_radio_button3);

                }
            });
            dialog_radio_button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectNull();
                    dialog_radio_button2.setSelected(true);
                    customerType = 1;
                    selectTextRadio(dialog_radio_button1);
                    selectTextRadio(dialog_radio_button2);
                    selectTextRadio(dialog_radio_button3);
                }
            });
            dialog_radio_button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectNull();
                    dialog_radio_button3.setSelected(true);
                    customerType = 2;
                    selectTextRadio(dialog_radio_button1);
                    selectTextRadio(dialog_radio_button2);
                    selectTextRadio(dialog_radio_button3);
                }
            });
        }

    }

    /**
     * Reports the last radio clicked in "EmployerServiceInfoActivity" mode. In every other mode it
     * stays 0.
     */
    public Integer getCustomerType() {
        return customerType;
    }

    /**
     * The built-in confirm listener acts only in "DemandDescActivity" mode. In other modes,
     * confirm does something only if a listener is attached through this getter after the dialog
     * is shown.
     */
    public Button getDialog_employer_button_confirm() {
        return dialog_employer_button_confirm;
    }

    public TextView getDialog_employer_content_text() {
        return dialog_employer_content_text;
    }

    public TextView getDialog_employer_title() {
        return dialog_employer_title;
    }

    /**
     * 点击事件
     */
    private void initClick() {
        /**退出弹窗**/
        dialog_employer_button_cancel.setOnClickListener(view -> {
            // Cancel only closes the dialog. Nothing has been sent yet at this point.
            dismiss();
        });
        /**提交订单或更新订单**/
        dialog_employer_button_confirm.setOnClickListener(view -> {
            // Clicks are ignored, and the dialog stays open, unless type is "DemandDescActivity"
            // and info is non-null.
            if (type.equals("DemandDescActivity")) {
                if (info != null) {
                    // Within the RadioGroup at most one button is checked, so at most one of these
                    // three writes happens. If none is checked, info keeps its previous service
                    // type.
                    if (dialog_radio_button1.isChecked()) {
                        info.setCustomerServiceType(0);
                    }
                    if (dialog_radio_button2.isChecked()) {
                        info.setCustomerServiceType(1);
                    }
                    if (dialog_radio_button3.isChecked()) {
                        info.setCustomerServiceType(2);
                    }
                    // For example, update "update" routes to updateDemand using demandId, while
                    // the default "no" routes to postDemand.
                    if (update.equals(UPDATE)) {
                        updateDemand(info);
                    } else {
                        postDemand(info);
                    }
                }
            }
        });
    }


    /**
     * 设置单选按钮文字颜色
     *
     * @param button 按钮
     */
    private void selectTextRadio(RadioButton button) {
        // Colours a checked button buttonClickBg and an unchecked one gray_text. Callers pass all
        // three radios so the previous choice is greyed out again.
        if (button.isChecked()) {
            button.setTextColor(ContextCompat.getColor(context, R.color.buttonClickBg));
        } else {
            button.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
        }
    }

    /**
     * Clears only the selected flag, not the checked flag. It dereferences the radio fields, so it
     * may only be called after the dialog was created with one of the two radio-bearing types.
     */
    public void selectNull() {
        dialog_radio_button1.setSelected(false);
        dialog_radio_button2.setSelected(false);
        dialog_radio_button3.setSelected(false);
    }

    /**
     * 更新需求
     *
     * @param info 需求信息
     */
    private void updateDemand(DemandInfo info) {

        // The loading indicator shown here is closed by dismissLoadingAndClose, either from the
        // completion callback or from onUpdateError.
        AnyscHttpLoading.showLoadingDialog(context, "");
        // Only username, budget, description, mobile, skill ids and title are copied into the
        // update payload.
        UpdateDemandInfo info1 = new UpdateDemandInfo();
        info1.setDemandUsername(info.getDemandUsername());
        info1.setDemandBudget(info.getDemandBudget());
        info1.setDemandDesc(info.getDemandDesc());
        info1.setDemandMobile(info.getDemandMobile());
        info1.setDemandSkillsId(info.getDemandSkillsId());
        info1.setDemandTitle(info.getDemandTitle());
        // A null or zero id means there is no demand to update. A toast is shown and the host is
        // finished, which requires context to be an Activity.
        if (demandId != null && demandId != 0) {
            // The loading and this dialog are closed on completion, or by onUpdateError when the
            // request fails.
            RemoteDataSourceManager.getEmployerApiRemoteDataSource().updateDemandByDemandId(demandId,
                    info1).subscribe(this::onUpdateSuccess,
                    this::onUpdateError, this::dismissLoadingAndClose);
        } else {
            EmployerApplication.showToast("需求异常请重新提交");
            ((Activity) context).finish();
        }
    }

    /**
     * 订单更新回调处理
     *
     * @param data 返回信息
     */
    private void onUpdateSuccess(ApiResult data) {
        // Only logs and shows a toast. Closing the loading indicator and the dialog is left to the
        // completion callback, and a null result is skipped silently.
        if (data != null) {
            Log.e("updateDemandByDemandId", "data: " + GsonUtils.toJson(data));
            EmployerApplication.showToast("更新成功");
        }
    }

    /**
     * 订单更新错误处理
     *
     * @param throwable 返回信息
     */
    private void onUpdateError(Throwable throwable) {
        // Closing here as well as on completion means a failed request does not leave the loading
        // indicator up.
        Log.e("updateDemandByDemandId", "throwable: " + throwable.getMessage());
        EmployerApplication.showToast("更新失败");
        dismissLoadingAndClose();
    }

    /**
     * 订单更新完成后关闭加载框和弹窗
     */
    private void dismissLoadingAndClose() {
        // Shared by the completion and error paths of updateDemand. Closes the loading indicator
        // first, then this dialog.
        AnyscHttpLoading.dismissLoadingDialog();
        dismiss();
    }

    /**
     * 提交需求
     *
     * @param info 需求信息
     */
    private void postDemand(DemandInfo info) {
        // No completion callback is registered. The loading indicator is closed inside
        // onPostDemandSuccess (directly or through getData) or by getThrowable on error.
        AnyscHttpLoading.showLoadingDialog(context, "");
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().postEmployerDemand(info).subscribe(data -> onPostDemandSuccess(info, data), this::onPostDemandError);

    }

    /**
     * 订单提交回调处理
     *
     * @param data 返回信息
     */
    private void onPostDemandSuccess(DemandInfo info, ApiResult<EmployerDemand> data) {
        // Logs the submitted demand and the full response as JSON at error level.
        Log.e("postEmployerDemand", "info: " + GsonUtils.toJson(info));
        Log.e("postEmployerDemand", "data: " + GsonUtils.toJson(data));
        // Branches on the response. Null data hides the loading indicator, shows a failure toast
        // and keeps the dialog open. An empty transaction list does the same with a different
        // toast. A non-null first record opens the details screen and then payment. A null first
        // record opens the details screen only. The transaction list is assumed non-null.
        if (data.getData() != null) {
            if (!data.getData().getTransactionRecordList().isEmpty()) {
                if (data.getData().getTransactionRecordList().get(0) != null) {
                    EmployerApplication.showToast("请支付中高级服务费用");
                    // getData hides the loading indicator, opens the details screen and finishes
                    // the host. doPay runs after dismiss and still uses context, which keeps
                    // referring to that activity.
                    getData(data.getData().getEmployerDemandId(), data.getData());
                    dismiss();
                    doPay(data.getData());
                } else {
                    getData(data.getData().getEmployerDemandId(), data.getData());
                    EmployerApplication.showToast("提交成功");
                    dismiss();
                }
            } else {
                AnyscHttpLoading.dismissLoadingDialog();
                EmployerApplication.showToast("提交请求失败");
            }
        } else {
            AnyscHttpLoading.dismissLoadingDialog();
            EmployerApplication.showToast("提交失败");
        }
    }

    /**
     * 订单提交错误处理
     *
     * @param throwable 返回信息
     */
    private void onPostDemandError(Throwable throwable) {
        // Unlike the data-failure branches of onPostDemandSuccess, an error also dismisses the
        // dialog.
        Log.e("postEmployerDemand", "throwable: " + throwable.getMessage());
        getThrowable(throwable);
        EmployerApplication.showToast("提交失败");
        dismiss();
    }

    /**
     * Context must be a DemandDescActivity or the casts throw. setDemandId is called after finish,
     * which only schedules the activity's end, so the object can still take the server-assigned
     * id.
     */
    private void getData(Integer demandId, EmployerDemand demand) {
        AnyscHttpLoading.dismissLoadingDialog();
        DemandDetailsActivity.openDemandDetailsActivity(context, demand);
        ((DemandDescActivity) context).finish();
        ((DemandDescActivity) context).setDemandId(demandId);
    }

    /**
     * Only hides the loading indicator; the throwable itself is not inspected.
     */
    private void getThrowable(Throwable throwable) {
        AnyscHttpLoading.dismissLoadingDialog();
    }

    private void doPay(EmployerDemand demand) {
        TransactionRecord transactionRecord = demand.getTransactionRecordList().get(0);
        // The stored user id is turned into an int for the account lookup.
        int userId = Integer.valueOf(BasicsParams.getInstance(context).getUserId());
        // Completion of the account lookup is ignored; a failed lookup shows a network error.
        RemoteDataSourceManager.getUserApiRemoteDataSource().getAccountByUserId(userId)
                .subscribe(data -> onAccountLoaded(demand, data), err -> {
                    EmployerApplication.showToast("网络异常，请稍后重试");
                }, () -> {
                });

    }

    /**
     * Only a result of 0 is handled. An existing pay password opens the pay screen with the demand
     * id and the "demand" and "employer" tags. Otherwise, a prompt offers to set a password. Any
     * other result shows nothing.
     */
    private void onAccountLoaded(EmployerDemand demand, ApiResult<AccountUser> account) {
        if (account.getResult() == 0) {
            if (account.getData().isExistPayPassword()) {
                EmployerPayActivity.startPayActivity(context, EmployerPayActivity.class, demand.getEmployerDemandId(), "demand", "employer");
            } else {
                // The empty addDialogContentView override adds no extra views, so the prompt shows
                // only its title and message.
                DialogModel pay = new DialogModel(context, "提示", "您还没有设置支付密码,请先设置支付密码后再支付") {
                    @Override
                    public void addDialogContentView(LinearLayout dialog_employer, Context context, Dialog dialog) {
                    }
                };
                pay.show();
                pay.getDialog_employer_button_cancel().setText("知道了");
                pay.getDialog_employer_button_confirm().setText("立即设置");
                pay.getDialog_employer_button_cancel().setOnClickListener(v -> {
                    pay.dismiss();
                });
                // Closes the prompt before opening the password-setting screen in the
                // "type3_ChangePasswordActivity" mode. This requires context to be an Activity.
                pay.getDialog_employer_button_confirm().setOnClickListener(v -> {
                    pay.dismiss();
                    EmployerChangePasswordActivity.openShopEditActivity((Activity) context, EmployerChangePasswordActivity.class, "type3_ChangePasswordActivity");
                });
            }
        }
    }
}
