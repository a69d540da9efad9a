/*
 * Shows one employer demand as a read-only form, lets the user edit and resubmit it, delete it,
 * pay for it, or contact customer service. The demand passed in the launch intent supplies the id
 * and the starting status. initView sizes every view, locks the inputs, then asks the server for
 * the latest copy, which onDemandLoaded stores in employerDemand and writes into the form through
 * initViewData. Edit mode is simply the inputs being enabled: onEditClick turns it on, and
 * onResume refetches only while it is off. The requestReady flag is shared by the customer-service
 * and update requests, so a second tap on either is refused until the running one finishes.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.view.BaseNetView;
import com.galnera.mobile.common.ui.view.BaseNetViewUtils;
import com.galnera.mobile.common.ui.view.FilletImageView;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.common.util.Utils;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerDemand;
import com.galnera.mobile.woke.wokeCommon.entity.TransactionRecord;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.AccountUser;
import com.mobile.colorful.woke.employer.entity.CustormerServiceInfo;
import com.mobile.colorful.woke.employer.entity.SkillInfo;
import com.mobile.colorful.woke.employer.entity.UpdateDemandInfo;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.dialog.CustormerServiceDialog;
import com.mobile.colorful.woke.employer.ui.dialog.DialogModel;

import java.util.List;

/**
 * Each of SuperCreate, initContentView and initView overrides a BaseBackActivity hook. demand must
 * be set before initView runs, because initdata and initClick read it there. phoneScreenUtils must
 * be set in initContentView before initView uses it.
 */
public class DemandDetailsActivity extends BaseBackActivity {

    /**
     * Header strip holding the deposit label, the status label and the help image.
     */
    private LinearLayout lay_lab;

    /**
     * lab1 shows whether money is deposited. lab2 shows the demand status text chosen in
     * initViewData.
     */
    private TextView lab1, lab2;
    /**
     * Help image. initClick picks both its picture and its click action from the demand status.
     */
    private FilletImageView im;
    private TextView demand_desc_top_tv, demand_desc_your_desc_tv, demand_desc_do_what_tv, demand_desc_do_what_desc_tv, demand_desc_money_tv, demand_desc_contact_tv, demand_desc_contact_name_tv,
            demand_desc_contact_phone_tv, weixin_tv, qq_tv, zuoji_tv, demand_desc_money_yuan;
    /**
     * One button serves two purposes: it submits edits, or it goes to payment for status 2 or -2.
     * onSubmitClick decides which at click time.
     */
    private Button demand_desc_submit_bt;
    private Button update;
    private Button delete;
    private EditText demand_desc_do_what_et, demand_desc_do_what_desc_et, demand_desc_money_et, demand_desc_contact_name_et, demand_desc_contact_phone_et,
            weixin_et, qq_et, demand_desc_contact_telphone_et;
    private LinearLayout demand_desc_desc_ll, demand_desc_money_ll, demand_desc_contact_ll, demand_desc_contact_name_ll, demand_desc_contact_phone_ll,
            weixin_ll, demand_desc_contact_telphone_ll;

    /**
     * Row holding the update and delete buttons. It is hidden in edit mode and for any status of 1
     * or more.
     */
    private LinearLayout lay;
    /**
     * Created in initContentView and used only by initView to scale margins, heights and text
     * sizes.
     */
    private PhoneScreenUtils phoneScreenUtils;
    /**
     * Demand from the launch intent. It supplies the id for every request, the customer-service
     * user id and the skills id sent on update. updateSkills overwrites that skills id when a new
     * category pair arrives.
     */
    private EmployerDemand demand;

    private BaseNetView baseNetView;
    private int demandStatus = -1;
    /**
     * Latest server copy, set only by a successful onDemandLoaded. Until then it is null, so
     * onSubmitClick always takes the update path.
     */
    private EmployerDemand employerDemand;
    /**
     * Category pair taken from the SkillInfo1 and SkillInfo2 intent extras in onResume.
     */
    private SkillInfo item1, item2;
    /**
     * True while no customer-service or update request is in flight. Each request clears it, and
     * its done-callback sets it back.
     */
    private boolean requestReady = true;

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        // Both checks are needed. If the extra is absent or null, demand stays null.
        if (getIntent().hasExtra("EmployerDemand") && getIntent().getSerializableExtra("EmployerDemand") != null) {
            demand = (EmployerDemand) getIntent().getSerializableExtra("EmployerDemand");
        }

    }

    @Override
    public View initContentView() {
        // Set here because initView, which runs later, reads it for every size.
        phoneScreenUtils = PhoneScreenUtils.getInstance(this);
        return View.inflate(this, R.layout.activity_demand_details, null);
    }

    @Override
    public String initRightView(TextView tv) {
        return null;
    }

    @Override
    public String initTitle(TextView tv) {
        return "需求详情";
    }

    @Override
    protected void initView() {
        lay_lab = (LinearLayout) findViewById(R.id.lay_lab);
        lab1 = (TextView) findViewById(R.id.lab1);
        lab2 = (TextView) findViewById(R.id.lab2);
        im = (FilletImageView) findViewById(R.id.im);

        // Vertical padding goes through the text-size scaler while horizontal sizes go through the
        // width scaler. Every number here is a value from a 1080-based design, passed through
        // phoneScreenUtils.
        lay_lab.setPadding(0, phoneScreenUtils.get1080ScaleTextSize(30), 0, phoneScreenUtils.get1080ScaleTextSize(30));
        LinearLayout.LayoutParams lpLab1 = (LinearLayout.LayoutParams) lab1.getLayoutParams();
        lpLab1.leftMargin = phoneScreenUtils.get1080ScaleWidth(55);
        LinearLayout.LayoutParams lpLab2 = (LinearLayout.LayoutParams) lab2.getLayoutParams();
        lpLab2.leftMargin = phoneScreenUtils.get1080ScaleWidth(30);
        lpLab2.rightMargin = phoneScreenUtils.get1080ScaleWidth(30);
        im.setPadding(phoneScreenUtils.get1080ScaleWidth(50), 0, phoneScreenUtils.get1080ScaleWidth(50), 0);

        LinearLayout.LayoutParams lpIm = (LinearLayout.LayoutParams) im.getLayoutParams();
        lpIm.width = phoneScreenUtils.get1080ScaleWidth(149);
        lpIm.height = phoneScreenUtils.get1080ScaleWidth(41);
        // Starts with the grey help image. initClick swaps it once the status is known.
        ImageLoaderUtil.getInstance(this).displayImage(null, im, R.drawable.explain_gray);

        lab1.setTextSize(phoneScreenUtils.get1080ScaleTextSize(33));
        lab1.setTextColor(getResources().getColor(R.color.homeTitleBg));
        lab2.setTextSize(phoneScreenUtils.getTipsTextSize());
        lab2.setTextColor(getResources().getColor(R.color.white));


        demand_desc_top_tv = (TextView) findViewById(R.id.demand_desc_top_tv);

        RelativeLayout.LayoutParams lpDemand_desc_top_tv = (RelativeLayout.LayoutParams) demand_desc_top_tv.getLayoutParams();
        demand_desc_top_tv.setTextSize(phoneScreenUtils.getSmallTextSize());
        lpDemand_desc_top_tv.height = phoneScreenUtils.get1080ScaleWidth(90);
        lpDemand_desc_top_tv.bottomMargin = phoneScreenUtils.get1080ScaleTextSize(30);
        demand_desc_top_tv.setPadding(phoneScreenUtils.get1080ScaleWidth(50), 0, 0, 0);
        // Placeholder label until initViewData or a skill lookup writes the real category pair.
        demand_desc_top_tv.setText("类目");


        demand_desc_desc_ll = (LinearLayout) findViewById(R.id.demand_desc_desc_ll);
        demand_desc_money_ll = (LinearLayout) findViewById(R.id.demand_desc_money_ll);
        demand_desc_your_desc_tv = (TextView) findViewById(R.id.demand_desc_your_desc_tv);
        demand_desc_do_what_tv = (TextView) findViewById(R.id.demand_desc_do_what_tv);
        demand_desc_do_what_desc_tv = (TextView) findViewById(R.id.demand_desc_do_what_desc_tv);
        demand_desc_money_tv = (TextView) findViewById(R.id.demand_desc_money_tv);
        demand_desc_money_yuan = (TextView) findViewById(R.id.demand_desc_money_yuan);
        demand_desc_do_what_et = (EditText) findViewById(R.id.demand_desc_do_what_et);
        demand_desc_do_what_desc_et = (EditText) findViewById(R.id.demand_desc_do_what_desc_et);
        demand_desc_money_et = (EditText) findViewById(R.id.demand_desc_money_et);

        demand_desc_contact_ll = (LinearLayout) findViewById(R.id.demand_desc_contact_ll);
        demand_desc_contact_name_ll = (LinearLayout) findViewById(R.id.demand_desc_contact_name_ll);
        demand_desc_contact_phone_ll = (LinearLayout) findViewById(R.id.demand_desc_contact_phone_ll);
        demand_desc_contact_telphone_ll = (LinearLayout) findViewById(R.id.demand_desc_contact_telphone_ll);
        weixin_ll = (LinearLayout) findViewById(R.id.weixin_ll);
        demand_desc_contact_tv = (TextView) findViewById(R.id.demand_desc_contact_tv);
        demand_desc_contact_name_tv = (TextView) findViewById(R.id.demand_desc_contact_name_tv);
        demand_desc_contact_phone_tv = (TextView) findViewById(R.id.demand_desc_contact_phone_tv);
        zuoji_tv = (TextView) findViewById(R.id.zuoji_tv);

        weixin_tv = (TextView) findViewById(R.id.weixin_tv);
        qq_tv = (TextView) findViewById(R.id.qq_tv);

        demand_desc_contact_name_et = (EditText) findViewById(R.id.demand_desc_contact_name_et);
        demand_desc_contact_phone_et = (EditText) findViewById(R.id.demand_desc_contact_phone_et);
        demand_desc_contact_telphone_et = (EditText) findViewById(R.id.demand_desc_contact_telphone_et);
        weixin_et = (EditText) findViewById(R.id.weixin_et);
        qq_et = (EditText) findViewById(R.id.qq_et);
        lay = (LinearLayout) findViewById(R.id.lay);
        update = (Button) findViewById(R.id.update);
        // Spacer between the update and delete buttons; its width is set further down.
        View v = findViewById(R.id.btn_mid);
        delete = (Button) findViewById(R.id.delete);
        demand_desc_submit_bt = (Button) findViewById(R.id.demand_desc_submit_bt);

        demand_desc_desc_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(55), phoneScreenUtils.get1080ScaleWidth(35), phoneScreenUtils.get1080ScaleWidth(55), phoneScreenUtils.get1080ScaleWidth(70));

        LinearLayout.LayoutParams lpDemand_desc_your_desc_tv = (LinearLayout.LayoutParams) demand_desc_your_desc_tv.getLayoutParams();
        lpDemand_desc_your_desc_tv.bottomMargin = phoneScreenUtils.get1080ScaleWidth(30);
        demand_desc_your_desc_tv.setTextSize(phoneScreenUtils.getNormalTextSize());


        LinearLayout.LayoutParams lpDo_what_tv = (LinearLayout.LayoutParams) demand_desc_do_what_tv.getLayoutParams();
        lpDo_what_tv.topMargin = phoneScreenUtils.get1080ScaleWidth(30);
        lpDo_what_tv.bottomMargin = phoneScreenUtils.get1080ScaleWidth(15);
        demand_desc_do_what_tv.setTextSize(phoneScreenUtils.getSmallTextSize());

        LinearLayout.LayoutParams lpDo_what_et = (LinearLayout.LayoutParams) demand_desc_do_what_et.getLayoutParams();
        lpDo_what_et.height = phoneScreenUtils.get1080ScaleWidth(80);
        lpDo_what_et.bottomMargin = phoneScreenUtils.get1080ScaleWidth(50);
        demand_desc_do_what_et.setTextSize(phoneScreenUtils.getSmallTextSize());

        LinearLayout.LayoutParams lpDo_what_desc_tv = (LinearLayout.LayoutParams) demand_desc_do_what_desc_tv.getLayoutParams();
        lpDo_what_desc_tv.bottomMargin = phoneScreenUtils.get1080ScaleWidth(15);
        demand_desc_do_what_desc_tv.setTextSize(phoneScreenUtils.getSmallTextSize());

        LinearLayout.LayoutParams lpDo_what_desc_et = (LinearLayout.LayoutParams) demand_desc_do_what_desc_et.getLayoutParams();
        lpDo_what_desc_et.height = phoneScreenUtils.get1080ScaleWidth(305);
        lpDo_what_desc_et.bottomMargin = phoneScreenUtils.get1080ScaleWidth(50);
        demand_desc_do_what_desc_et.setTextSize(phoneScreenUtils.getSmallTextSize());

        LinearLayout.LayoutParams lpMoney_tv = (LinearLayout.LayoutParams) demand_desc_money_tv.getLayoutParams();
        lpMoney_tv.bottomMargin = phoneScreenUtils.get1080ScaleWidth(15);
        demand_desc_money_tv.setTextSize(phoneScreenUtils.getSmallTextSize());

        LinearLayout.LayoutParams lpMoney_et = (LinearLayout.LayoutParams) demand_desc_money_et.getLayoutParams();
        lpMoney_et.height = phoneScreenUtils.get1080ScaleWidth(80);
        lpMoney_et.rightMargin = phoneScreenUtils.get1080ScaleWidth(15);
        demand_desc_money_et.setTextSize(phoneScreenUtils.getSmallTextSize());

        demand_desc_do_what_desc_tv.setTextSize(phoneScreenUtils.getSmallTextSize());

        demand_desc_contact_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(55), phoneScreenUtils.get1080ScaleWidth(35), phoneScreenUtils.get1080ScaleWidth(55), phoneScreenUtils.get1080ScaleWidth(35));

        LinearLayout.LayoutParams lpContact_tv = (LinearLayout.LayoutParams) demand_desc_contact_tv.getLayoutParams();
        lpContact_tv.bottomMargin = phoneScreenUtils.get1080ScaleWidth(35);
        demand_desc_contact_tv.setTextSize(phoneScreenUtils.getSmallTextSize());

        LinearLayout.LayoutParams lpContact_name_ll = (LinearLayout.LayoutParams) demand_desc_contact_name_ll.getLayoutParams();
        lpContact_name_ll.topMargin = phoneScreenUtils.get1080ScaleWidth(35);
        lpContact_name_ll.bottomMargin = phoneScreenUtils.get1080ScaleWidth(35);

        LinearLayout.LayoutParams lpContact_phone_ll = (LinearLayout.LayoutParams) demand_desc_contact_phone_ll.getLayoutParams();
        lpContact_phone_ll.bottomMargin = phoneScreenUtils.get1080ScaleWidth(35);

        LinearLayout.LayoutParams lpContact_telphone_ll = (LinearLayout.LayoutParams) demand_desc_contact_telphone_ll.getLayoutParams();
        lpContact_telphone_ll.bottomMargin = phoneScreenUtils.get1080ScaleWidth(35);

        LinearLayout.LayoutParams lpContact_weixin_ll = (LinearLayout.LayoutParams) weixin_ll.getLayoutParams();
        lpContact_weixin_ll.bottomMargin = phoneScreenUtils.get1080ScaleWidth(35);

        LinearLayout.LayoutParams lpContact_name_et = (LinearLayout.LayoutParams) demand_desc_contact_name_et.getLayoutParams();
        lpContact_name_et.height = phoneScreenUtils.get1080ScaleWidth(80);
        demand_desc_contact_name_et.setTextSize(phoneScreenUtils.getSmallTextSize());

        demand_desc_contact_name_tv.setTextSize(phoneScreenUtils.getSmallTextSize());
        zuoji_tv.setTextSize(phoneScreenUtils.getSmallTextSize());
        weixin_tv.setTextSize(phoneScreenUtils.getSmallTextSize());
        qq_tv.setTextSize(phoneScreenUtils.getSmallTextSize());


        LinearLayout.LayoutParams lpContact_phone_et = (LinearLayout.LayoutParams) demand_desc_contact_phone_et.getLayoutParams();
        lpContact_phone_et.height = phoneScreenUtils.get1080ScaleWidth(80);
        demand_desc_contact_phone_et.setTextSize(phoneScreenUtils.getSmallTextSize());


        demand_desc_contact_phone_tv.setTextSize(phoneScreenUtils.getSmallTextSize());

        LinearLayout.LayoutParams lpContact_name_tv = (LinearLayout.LayoutParams) demand_desc_contact_name_tv.getLayoutParams();
        lpContact_name_tv.width = phoneScreenUtils.get1080ScaleWidth(100);

        LinearLayout.LayoutParams lpContact_phone = (LinearLayout.LayoutParams) demand_desc_contact_phone_tv.getLayoutParams();
        lpContact_phone.width = phoneScreenUtils.get1080ScaleWidth(100);

        LinearLayout.LayoutParams lpZuoji = (LinearLayout.LayoutParams) zuoji_tv.getLayoutParams();
        lpZuoji.width = phoneScreenUtils.get1080ScaleWidth(100);

        LinearLayout.LayoutParams lpWeixin = (LinearLayout.LayoutParams) weixin_tv.getLayoutParams();
        lpWeixin.width = phoneScreenUtils.get1080ScaleWidth(100);

        LinearLayout.LayoutParams lpQQ = (LinearLayout.LayoutParams) qq_tv.getLayoutParams();
        lpQQ.width = phoneScreenUtils.get1080ScaleWidth(100);

        // The submit button gets the same margins and height as lay, so the bottom bar keeps its
        // size when visibility switches between them.
        RelativeLayout.LayoutParams lpBt = (RelativeLayout.LayoutParams) demand_desc_submit_bt.getLayoutParams();
        lpBt.setMargins(phoneScreenUtils.get1080ScaleWidth(55), 0, phoneScreenUtils.get1080ScaleWidth(55), phoneScreenUtils.get1080ScaleWidth(40));
        lpBt.height = phoneScreenUtils.get1080ScaleWidth(120);
        demand_desc_submit_bt.setTextSize(phoneScreenUtils.getNormalTextSize());

        RelativeLayout.LayoutParams lay_lp = (RelativeLayout.LayoutParams) lay.getLayoutParams();
        lay_lp.setMargins(phoneScreenUtils.get1080ScaleWidth(55), 0, phoneScreenUtils.get1080ScaleWidth(55), phoneScreenUtils.get1080ScaleWidth(40));
        lay_lp.height = phoneScreenUtils.get1080ScaleWidth(120);
        LinearLayout.LayoutParams lpV = (LinearLayout.LayoutParams) v.getLayoutParams();
        lpV.width = phoneScreenUtils.get1080ScaleWidth(100);
        update.setTextSize(phoneScreenUtils.getNormalTextSize());
        delete.setTextSize(phoneScreenUtils.getNormalTextSize());

        LinearLayout.LayoutParams lpContact_telphone_et = (LinearLayout.LayoutParams) demand_desc_contact_telphone_et.getLayoutParams();
        lpContact_telphone_et.height = phoneScreenUtils.get1080ScaleWidth(80);
        demand_desc_contact_telphone_et.setTextSize(phoneScreenUtils.getSmallTextSize());

        LinearLayout.LayoutParams lpContact_weixin_et = (LinearLayout.LayoutParams) weixin_et.getLayoutParams();
        lpContact_weixin_et.height = phoneScreenUtils.get1080ScaleWidth(80);
        weixin_et.setTextSize(phoneScreenUtils.getSmallTextSize());

        LinearLayout.LayoutParams lpQQ_et = (LinearLayout.LayoutParams) qq_et.getLayoutParams();
        lpQQ_et.height = phoneScreenUtils.get1080ScaleWidth(80);
        qq_et.setTextSize(phoneScreenUtils.getSmallTextSize());

        // Default edit-submit text. initViewData replaces it with a payment label for status 2 or
        // -2.
        demand_desc_submit_bt.setText("提交更新");
        // The form starts read-only, including the category label. A disabled view does not fire
        // its click listener, so the category page can only be opened in edit mode.
        setETText(false);

        demand_desc_top_tv.setOnClickListener(view -> {
            openPostDemandPage(view);
        });
        update.setOnClickListener(view -> {
            onEditClick(view);
        });
        // Both the no-data retry and the no-network retry refetch the demand and rebind the click
        // listeners.
        baseNetView = BaseNetViewUtils.InitNetView(DemandDetailsActivity.this, findViewById(R.id.base_net_view),
                BaseNetViewUtils.getDefaultNoData(() -> {
                    reloadDemand();
                }),
                BaseNetViewUtils.getDefaultNoNet(() -> {
                    reloadDemandAfterError();
                }));
        // initdata only starts an asynchronous request. initClick runs straight away, using the
        // status from the intent's demand, not the server's.
        initdata();
        initClick();
    }

    /**
     * For status 1 or more, it hides the update/delete row, shows the coloured help image and
     * opens customer service on tap. For lower statuses, it shows the grey image and joins a QQ
     * group. A null status skips both branches, so the image keeps whatever listener it had. The
     * delete and submit listeners are always rebound, which reloads repeat.
     */
    private void initClick() {

        if (demand.getDemandStatus() != null) {
            if (demand.getDemandStatus() >= 1) {
                lay.setVisibility(View.GONE);
                ImageLoaderUtil.getInstance(DemandDetailsActivity.this).displayImage(null, im, R.mipmap.explain);
                im.setOnClickListener(view -> {
                    onCustomerServiceClick(view);
                });
            } else {
                ImageLoaderUtil.getInstance(DemandDetailsActivity.this).displayImage(null, im, R.drawable.explain_gray);
                im.setOnClickListener(view -> {
                    joinQqGroup(view);
                });
            }
        }
        delete.setOnClickListener(view -> {
            onDeleteClick(view);
        });
        demand_desc_submit_bt.setOnClickListener(view -> {
            onSubmitClick(view);
        });
    }

    /**
     * A null argument leaves the form untouched. The deposit label depends only on whether the
     * deposit amount is above zero. For example, an amount of 0 gives the not-deposited text.
     */
    private void initViewData(EmployerDemand data) {
        if (data != null) {
            if (data.getDemandDepositMoney() > 0) {
                lab1.setText("已托管");
            } else {
                lab1.setText("未托管");
            }


            String lab2Content = "未匹配";
            // The submit button is hidden first and made visible only in the two payment cases
            // below. This hides it again on every refresh.
            demand_desc_submit_bt.setVisibility(View.GONE);
            // Status mapping: 0 unmatched, 1 matching, 4 matched, 2 awaiting payment, 3 paid, -1
            // cancelled. Status -2 is described by the existing comment. Any other value keeps the
            // unmatched text. For example, status 2 shows the button with the go-to-pay text and
            // the awaiting-payment label.
            if (data.getDemandStatus() != null) {
                switch (data.getDemandStatus()) {
                    case 0:
                        lab2Content = "未匹配";
                        break;
                    case 1:
                        lab2Content = "匹配中";
                        break;
                    case 4:
                        lab2Content = "已匹配";
                        break;
                    case 2:
                        demand_desc_submit_bt.setVisibility(View.VISIBLE);
                        demand_desc_submit_bt.setText("去支付");
                        lab2Content = "待支付";
                        break;
                    case 3:
                        lab2Content = "已支付";

                        break;
                    case -1:
                        lab2Content = "已取消";
                        break;
                    case -2://待支付客服费用
                        demand_desc_submit_bt.setVisibility(View.VISIBLE);
                        // The demand type is read from the intent's demand, not from data. Type 2
                        // gets the service-fee wording; any other type gets the
                        // customer-service-fee wording.
                        if (demand.getDemandType() == 2) {
                            demand_desc_submit_bt.setText("去支付服务费用");
                            lab2Content = "待支付服务费用";
                        } else {
                            demand_desc_submit_bt.setText("去支付客服费用");
                            lab2Content = "待支付客服费用";
                        }

                        break;
                    default:
                        break;
                }
            }
            lab2.setText(lab2Content);

            // If the server embedded the skills, both names must be non-empty to show "second |
            // first"; otherwise the label shows "--|--". With no embedded skills, the label is
            // built by the two-step lookup that starts in onSkillLoaded.
            if(data.getDemandSkills()!=null){
                if (!TextUtils.isEmpty(data.getDemandSkills().getSecondSkillsName()) && !TextUtils.isEmpty(data.getDemandSkills().getSkillsName())) {
                    demand_desc_top_tv.setText(data.getDemandSkills().getSecondSkillsName() + " | " + data.getDemandSkills().getSkillsName());
                } else {
                    demand_desc_top_tv.setText("--|--");
                }
            }else {
                RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                        .selectSkillByIdObj(data.getDemandSkillsId())
                        .subscribe(this::onSkillLoaded,this::showSkillUnknown);
            }

            demand_desc_do_what_et.setText(data.getDemandTitle());
            demand_desc_do_what_desc_et.setText(data.getDemandDesc());
            // The budget is shown through StringUtils.formatPrice. onSubmitClick sends this field
            // back through StringUtils.pricex1000.
            demand_desc_money_et.setText("" + StringUtils.formatPrice(data.getDemandBudget()));
            demand_desc_contact_name_et.setText(data.getDemandUsername());
            demand_desc_contact_phone_et.setText(data.getDemandMobile());
            // Empty optional contacts clear both the text and the hint, so the read-only form
            // shows no placeholder. The hint stays cleared in edit mode.
            if (!TextUtils.isEmpty(data.getDemandTelephone())) {
                demand_desc_contact_telphone_et.setText(data.getDemandTelephone());
            } else {
                demand_desc_contact_telphone_et.setText("");
                demand_desc_contact_telphone_et.setHint("");
            }
            if (!TextUtils.isEmpty(data.getDemandQq())) {
                qq_et.setText(data.getDemandQq());
            } else {
                qq_et.setText("");
                qq_et.setHint("");
            }
            if (!TextUtils.isEmpty(data.getDemandWechat())) {
                weixin_et.setText(data.getDemandWechat());
            } else {
                weixin_et.setText("");
                weixin_et.setHint("");
            }
        }
    }

    /**
     * Always fetches by the intent demand's id. Success goes to onDemandLoaded. Any error is
     * logged and switches the page to the no-network view.
     */
    private void initdata() {
        //获取最新的demand
        RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                .getDemandInfoByIdObj(demand.getEmployerDemandId())
                .subscribe(this::onDemandLoaded, thr -> {
                    logError(thr);
                    baseNetView.showNoNetView();
                });
    }

    //打开PostDemandActivity更新类目
    void openPostDemandPage(View view) {
        // Opens the category picker in demand mode. A pair coming back through the SkillInfo1 and
        // SkillInfo2 extras is applied in onResume.
        PostDemandActivity.openPostDemandActivity(DemandDetailsActivity.this, PostDemandActivity.TYPE_DEMAND);
    }

    //类目加载失败
    void showSkillUnknown(Throwable throwable) {
        // Used for any failure of the skill lookup that initViewData starts.
        demand_desc_top_tv.setText("--|--");
    }

    //点击客服服务
    void onCustomerServiceClick(View view) {
        // The flag stops repeat taps from opening several lookups. Both the error path and the
        // completion path go through onCustomerServiceRequestDone, so the flag and the loading
        // dialog are always restored.
        if (requestReady) {
            requestReady = false;
            AnyscHttpLoading.showLoadingDialog(DemandDetailsActivity.this, "寻找客服...");
            // Logs the whole demand as JSON at error level before the request.
            Log.e("getCustomerServiceByCustomerId", "demand: " + GsonUtils.toJson(demand));
            RemoteDataSourceManager.getEmployerApiRemoteDataSource().getCustomerServiceByCustomerId(demand.getCustomerServiceUserId())
                    .subscribe(this::onCustomerServiceLoaded, thr -> {
                        showErrorToast(thr);
                        onCustomerServiceRequestDone();
                    }, this::onCustomerServiceRequestDone);

        } else {
            EmployerApplication.showToast("正在寻找客服，请稍后");
        }
    }

    void onCustomerServiceLoaded(ApiResult result) {
        // A result code of 0 means success, and the payload is cast to CustormerServiceInfo to
        // fill the dialog. Any other code shows the server's message.
        if (result.getResult() == 0) {
            CustormerServiceInfo data = (CustormerServiceInfo) result.getData();
            Log.e("getCustomerServiceByCustomerId", "data: " + GsonUtils.toJson(data));
            new CustormerServiceDialog(DemandDetailsActivity.this, R.style.SystemMatchDialog, data).show();
        } else {
            EmployerApplication.showToast(result.getMessage());
        }
    }

    void onCustomerServiceRequestDone() {
        // Runs once per request, from the error callback or the completion callback, never both.
        AnyscHttpLoading.dismissLoadingDialog();
        requestReady = true;
    }

    void joinQqGroup(View view) {
        // Asks Utils to open a QQ group chat using a fixed group key.
        Utils.getInstance(DemandDetailsActivity.this).joinQQTalk("123456789");
    }

    //删除需求
    void onDeleteClick(View view) {
        // The anonymous subclass adds no extra content, so the dialog holds only its title and
        // message.
        DialogModel dialogModel = new DialogModel(this, "删除需求", "是否删除该需求？") {
            @Override
            public void addDialogContentView(LinearLayout layout, Context context, Dialog dialog) {

            }
        };
        dialogModel.show();
        // The dialog is dismissed before the delete starts, so the loading dialog is not shown
        // under it.
        dialogModel.getDialog_employer_button_confirm().setOnClickListener((View view1) -> {
            dialogModel.dismiss();
            deleteDemand(view1);
        });
    }

    void deleteDemand(View view) {
        // The loading dialog is closed by the error callback or the completion callback. onDeleted
        // closes the page on success.
        AnyscHttpLoading.showLoadingDialog(this, "");
        RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                .deleteDemandByDemandId(demand.getEmployerDemandId())
                .subscribe(this::onDeleted, thr -> {
                    logDeleteError(thr);
                    AnyscHttpLoading.dismissLoadingDialog();
                }, AnyscHttpLoading::dismissLoadingDialog);
    }

    void onDeleted(ApiResult result) {
        // A result of 0 is treated as deleted and closes the page; otherwise the server message is shown.
        if (result != null && result.getResult() == 0) {
            Log.e("deleteDemandByDemandId", "data: " + GsonUtils.toJson(result));
            EmployerApplication.showToast("删除成功");
            ActivityUtils.finishActivity(DemandDetailsActivity.this);
        } else if (result != null) {
            EmployerApplication.showToast(result.getMessage());
        }
    }

    //编辑需求
    void onEditClick(View view) {
        // Edit mode enables every input and the category label, hides the update/delete row and
        // shows the submit button with whatever text initViewData last gave it. While the inputs
        // stay enabled, onResume no longer overwrites them.
        if (demand != null) {
            setETText(true);
            lay.setVisibility(View.GONE);
            demand_desc_submit_bt.setVisibility(View.VISIBLE);
        } else {
            EmployerApplication.showToast("没有数据无法删除");
        }
    }

    //提交编辑的更新或去支付
    void onSubmitClick(View view) {
        // The payment path needs the fresh server copy, status 2 or -2, and at least one
        // transaction record. Anything else falls through to the update path below, including when
        // employerDemand has not loaded yet.
        if (employerDemand != null && (employerDemand.getDemandStatus() == 2 ||
                employerDemand.getDemandStatus() == -2) &&
                !employerDemand.getTransactionRecordList().isEmpty()) {//支付
            List<TransactionRecord> transactionRecordList = employerDemand.getTransactionRecordList();
            // Only the first record with status 0 and a non-null id triggers the account check;
            // the break stops further requests. If no record matches, the tap does nothing.
            for (TransactionRecord record : transactionRecordList) {
                if (record.getTransactionRecordStatus() != null && record.getTransactionRecordStatus() == 0 && record.getTransactionRecordId() != null) {
                    AnyscHttpLoading.showLoadingDialog(DemandDetailsActivity.this, "");
                    // The stored user id must be a decimal integer string, or Integer.valueOf
                    // throws before any request is made.
                    Integer userId = Integer.valueOf(BasicsParams.getInstance(DemandDetailsActivity.this).getUserId());
                    // The account result decides, in onAccountLoaded, whether to open payment or
                    // ask for a pay password. The loading dialog is closed on error or completion.
                    RemoteDataSourceManager.getUserApiRemoteDataSource().getAccountByUserId(userId)
                            .subscribe(this::onAccountLoaded, thr -> {
                                logError(thr);
                                AnyscHttpLoading.dismissLoadingDialog();
                                EmployerApplication.showToast(thr.getMessage() + "");
                            }, AnyscHttpLoading::dismissLoadingDialog);
                    break;
                }
            }

        } else {//修改
            // Title, description, budget, contact name and mobile are required. Any one of them
            // empty stops the update with a prompt.
            if (TextUtils.isEmpty(demand_desc_do_what_et.getText()) ||
                    TextUtils.isEmpty(demand_desc_do_what_desc_et.getText()) ||
                    TextUtils.isEmpty(demand_desc_money_et.getText()) ||
                    TextUtils.isEmpty(demand_desc_contact_name_et.getText()) ||
                    TextUtils.isEmpty(demand_desc_contact_phone_et.getText())) {
                EmployerApplication.showToast("请完善需求内容，以方便客服与您联系");
            } else {
                UpdateDemandInfo info = new UpdateDemandInfo();
                info.setDemandUsername(demand_desc_contact_name_et.getText().toString());
                info.setDemandBudget(StringUtils.pricex1000(demand_desc_money_et.getText().toString()));
                info.setDemandDesc(demand_desc_do_what_desc_et.getText().toString());
                info.setDemandMobile(demand_desc_contact_phone_et.getText().toString());
                // The skills id comes from demand, which updateSkills may have changed after a
                // category was picked.
                info.setDemandSkillsId(demand.getDemandSkillsId());
                info.setDemandTitle(demand_desc_do_what_et.getText().toString());
                // Landline, WeChat and QQ are set only when non-empty. An empty field leaves that
                // property unset on UpdateDemandInfo.
                if (!TextUtils.isEmpty(demand_desc_contact_telphone_et.getText().toString())) {
                    info.setDemandTelephone(demand_desc_contact_telphone_et.getText().toString());
                }
                if (!TextUtils.isEmpty(weixin_et.getText().toString())) {
                    info.setDemandWechat(weixin_et.getText().toString());
                }
                if (!TextUtils.isEmpty(qq_et.getText().toString())) {
                    info.setDemandQq(qq_et.getText().toString());
                }

                // Shares the flag with the customer-service lookup, so an update is refused while
                // either request runs.
                if (requestReady) {
                    requestReady = false;
                    AnyscHttpLoading.showLoadingDialog(this, "");
                    RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                            .updateDemandByDemandId(demand.getEmployerDemandId(), info)
                            .subscribe(this::onUpdated, thr -> {
                                logUpdateError(thr);
                                EmployerApplication.showToast(thr.getMessage() + "");
                                onUpdateRequestDone();
                            }, this::onUpdateRequestDone);
                } else {
                    EmployerApplication.showToast("正在提交数据，请稍后");
                }

            }
        }

    }

    //检查是否设置支付密码
    void onAccountLoaded(ApiResult result) {
        // A non-zero result shows nothing here; the loading dialog is still closed by the
        // completion callback.
        if (result.getResult() == 0) {
            AccountUser data = (AccountUser) result.getData();
            if (data.isExistPayPassword()) {//已经设置过支付密码
                // Payment is opened for the server copy's demand id, with the "demand" and
                // "employer" tags that EmployerPayActivity receives.
                EmployerPayActivity.startPayActivity(DemandDetailsActivity.this, EmployerPayActivity.class, employerDemand.getEmployerDemandId(), "demand", "employer");
            } else {//没有设置支付密码
                DialogModel dialogModel = new DialogModel(this, "提示", "您还没有设置支付密码,请先设置支付密码后再支付") {
                    @Override
                    public void addDialogContentView(LinearLayout layout, Context context, Dialog dialog) {
                    }
                };
                dialogModel.show();
                // The buttons are relabelled after show(): cancel just closes the dialog, and
                // confirm leads to pay-password setup.
                dialogModel.getDialog_employer_button_cancel().setText("知道了");
                dialogModel.getDialog_employer_button_confirm().setText("立即设置");
                dialogModel.getDialog_employer_button_cancel().setOnClickListener((View view) -> {
                    dialogModel.dismiss();
                });
                dialogModel.getDialog_employer_button_confirm().setOnClickListener((View view) -> {
                    openPasswordSettings(dialogModel, view);
                });
            }
        }
    }

    void openPasswordSettings(DialogModel dialogModel, View view) {
        // The dialog is closed before leaving. On return, onResume refetches the demand because
        // the form is still read-only.
        dialogModel.dismiss();
        EmployerChangePasswordActivity.openShopEditActivity(DemandDetailsActivity.this, EmployerChangePasswordActivity.class, "type3_ChangePasswordActivity");
    }

    //提交修改
    void onUpdated(ApiResult result) {
        // A result of 0 closes the page; otherwise the server message is shown.
        if (result != null && result.getResult() == 0) {
            // Logs the server reply. The page then closes without a toast, unlike the delete path.
            Log.e("updateDemandByDemandId", "data: " + GsonUtils.toJson(result));
            ActivityUtils.finishActivity(DemandDetailsActivity.this);
        } else if (result != null) {
            EmployerApplication.showToast(result.getMessage());
        }
    }

    void onUpdateRequestDone() {
        // Pairs with the flag cleared in onSubmitClick. It is reached from the error or the
        // completion callback.
        AnyscHttpLoading.dismissLoadingDialog();
        requestReady = true;
    }

    /**
     * Retry for the no-data view. It refetches the demand and rebinds the listeners that depend on
     * status.
     */
    void reloadDemand() {
        initdata();
        initClick();
    }

    /**
     * Retry for the no-network view, doing the same refetch and rebind.
     */
    void reloadDemandAfterError() {
        initdata();
        initClick();
    }

    //加载demand详情
    void onDemandLoaded(ApiResult result) {
        // A non-zero result leaves employerDemand and the fields as they were, and shows the
        // no-data view over them on the first load.
        if (result.getResult() == 0) {
            // Logs the returned demand as JSON at error level.
            Log.e("DemandDetailsActivity", GsonUtils.toJson(result.getData()));
            // Stored before the form is filled, so a later submit tap sees the new status and
            // transaction records.
            employerDemand = (EmployerDemand) result.getData();
            initViewData((EmployerDemand) result.getData());
            // Clears the no-data or no-network overlay after a successful load.
            baseNetView.loadComplete();
        } else {
            baseNetView.showNoDataView();
        }
    }

    //加载子类目详情
    void onSkillLoaded(ApiResult result) {
        // The first step returns the child skill. Its parent id then fetches the parent, and
        // onParentSkillLoaded shows "parent | child". A null result shows "--|--" straight away.
        if (result != null) {
            SkillInfo data = (SkillInfo) result.getData();
            RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                    .getSkillsByCodeId(data.getSkillsParentId())
                    .subscribe((ApiResult result1) -> onParentSkillLoaded(data, result1), this::onSkillLoadError);
        } else {
            demand_desc_top_tv.setText("--|--");
        }
    }

    //加载母类目出错
    void onSkillLoadError(Throwable thr) {
        // Failure of the parent lookup leaves the placeholder category text.
        Log.e("HomeActivityAdapter", "selectSkillByIdObj throwable: ", thr);
        demand_desc_top_tv.setText("--|--");
    }

    //加载母类目成功
    void onParentSkillLoaded(SkillInfo sub, ApiResult result1) {
        // Shows "parent | child" with spaces around the bar, the same format as embedded skills. A
        // null result shows the placeholder.
        if (result1 != null) {
            SkillInfo data1 = (SkillInfo) result1.getData();
            demand_desc_top_tv.setText(data1.getSkillsName() + " | " + sub.getSkillsName());
        } else {
            demand_desc_top_tv.setText("--|--");
        }
    }


    /**
     * Toggles the category label and all eight inputs together. onResume treats the enabled state
     * of the title input as the edit-mode marker.
     */
    private void setETText(boolean b) {
        demand_desc_top_tv.setEnabled(b);
        demand_desc_do_what_et.setEnabled(b);
        demand_desc_do_what_desc_et.setEnabled(b);
        demand_desc_money_et.setEnabled(b);
        demand_desc_contact_name_et.setEnabled(b);
        demand_desc_contact_phone_et.setEnabled(b);
        demand_desc_contact_telphone_et.setEnabled(b);
        weixin_et.setEnabled(b);
        qq_et.setEnabled(b);
    }

    /**
     * Writes the child skill's id into demand, so the next update sends the new category. This
     * label has no spaces around the bar, unlike the server-built ones.
     */
    private void updateSkills(SkillInfo item1, SkillInfo item2) {
        demand_desc_top_tv.setText(item1.getSkillsName() + "|" + item2.getSkillsName());
        if (demand != null) {
            demand.setDemandSkillsId(item2.getSkillsId());
        }

    }

    /**
     * 跳转页面
     *
     * @param context
     * @param demand
     */
    public static void openDemandDetailsActivity(Context context, EmployerDemand demand) {
        // The "EmployerDemand" key is the one SuperCreate reads. The context must be an Activity
        // because of the cast below.
        Intent intent = new Intent(context, DemandDetailsActivity.class);
        intent.putExtra("EmployerDemand", demand);
        ActivityUtils.startActivity((Activity) context, intent);
    }

    /**
     * Starts this page with only a category pair and finishes the calling activity. onResume reads
     * the pair from these extras.
     */
    public static void openDemandDetailsActivity(Context context, SkillInfo s1, SkillInfo s2) {
        Intent intent = new Intent(context, DemandDetailsActivity.class);
        intent.putExtra("SkillInfo1", s1);
        intent.putExtra("SkillInfo2", s2);
        ActivityUtils.startActivity((Activity) context, intent);
        ((Activity) context).finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the intent lets onResume read the new category extras; without it, getIntent
        // would still return the first launch intent.
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume outside edit mode, so returning from payment or password
        // setup shows fresh server data while edits in progress are kept.
        if (!demand_desc_do_what_et.isEnabled()) {
            // Refetches only while the form is read-only, so unsubmitted edits are not overwritten
            // by server data.
            initdata();
        }
        // Both extras are reread on every resume. updateSkills runs only when SkillInfo2 is
        // present, and it is applied again on each resume while the intent still carries it.
        if (getIntent().hasExtra("SkillInfo1") && getIntent().getSerializableExtra("SkillInfo1") != null) {
            item1 = (SkillInfo) getIntent().getSerializableExtra("SkillInfo1");
        }
        if (getIntent().hasExtra("SkillInfo2") && getIntent().getSerializableExtra("SkillInfo2") != null) {
            item2 = (SkillInfo) getIntent().getSerializableExtra("SkillInfo2");
            updateSkills(item1, item2);
        }

    }

    /**
     * Shows the throwable's message as a toast for a failed customer-service lookup.
     */
    static void showErrorToast(Throwable thr) {
        EmployerApplication.showToast(thr.getMessage());
    }

    /**
     * Logs and toasts a failed delete. Appending "" turns a null message into the text "null"
     * instead of passing null.
     */
    static void logDeleteError(Throwable thr) {
        Log.e("deleteDemandByDemandId", "throwable: " + thr.getMessage());
        EmployerApplication.showToast(thr.getMessage() + "");
    }

    /**
     * Only logs. The caller in onSubmitClick shows the toast itself.
     */
    static void logUpdateError(Throwable thr) {
        Log.e("updateDemandByDemandId", "throwable: " + thr.getMessage());
    }

    /**
     * Prints the stack trace for failed demand loads and failed account lookups.
     */
    static void logError(Throwable thr) {
        thr.printStackTrace();
    }
}
