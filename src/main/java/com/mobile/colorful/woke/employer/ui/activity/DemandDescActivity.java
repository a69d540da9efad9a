/*
 * Shows and edits a service demand: a form with a title, description, budget and contact fields,
 * all sized through PhoneScreenUtils. Intent extras drive the screen. SuperCreate, initTitle
 * (through initData) and onResume copy the skills, the demand, the mode and the label texts into
 * fields, and initView then sizes the views, fills them and wires the buttons. In mode 0 the form
 * is editable. Its submit button either opens an EmployerDialog with a new DemandInfo or, once a
 * demand id has been set, sends an update to the remote source. In mode 1 the form is read-only
 * and the button reopens the same demand in mode 0; a successful update starts a new instance in
 * mode 1, and the canSubmit flag blocks a second update while one is running.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.StringUtils;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.DemandInfo;
import com.mobile.colorful.woke.employer.entity.SkillInfo;
import com.mobile.colorful.woke.employer.entity.UpdateDemandInfo;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.dialog.EmployerDialog;

/**
 * Reached through the startDemandDesc overloads. Each overload puts a different set of extras on
 * the intent, and the fields below hold what was read from them until initView and the click
 * handlers use it.
 */
public class DemandDescActivity extends BaseBackActivity {

    private TextView demand_desc_your_desc_tv;
    private TextView demand_desc_do_what_tv;
    private EditText demand_desc_do_what_et;
    private TextView demand_desc_do_what_desc_tv;
    private EditText demand_desc_do_what_desc_et;
    private TextView demand_desc_do_what_desc_et_tip;
    private TextView demand_desc_money_tv;
    private EditText demand_desc_money_et;
    private TextView demand_desc_money_yuan;
    private TextView demand_desc_contact_tv;
    private LinearLayout demand_desc_contact_name_ll;
    private LinearLayout demand_desc_contact_ll, demand_desc_contact_phone_ll, demand_desc_contact_telphone_ll;
    private TextView demand_desc_contact_name_tv;
    private EditText demand_desc_contact_name_et;
    private TextView demand_desc_contact_phone_tv;
    private EditText demand_desc_contact_phone_et;
    private Button demand_desc_submit_bt, demand_desc_submit_bt_back;

    private LinearLayout demand_desc_desc_ll;
    private LinearLayout demand_desc_money_ll;
    private TextView demand_desc_top_tv;
    private EditText demand_desc_contact_telphone_et;

    private LinearLayout weixin_ll;
    private TextView zuoji_tv;
    private EditText qq_et;
    private TextView qq_tv;
    private TextView weixin_tv;
    private EditText weixin_et;
    /**
     * Created in initContentView. Every scaled size and text size in initView and its helpers goes
     * through it.
     */
    private PhoneScreenUtils phoneScreenUtils;


    /**
     * item1 and item2 come from the SkillInfo1 and SkillInfo2 extras. When both are set, setETText
     * shows their names as "first|second" in the top label. A submit in mode 0 takes the demand's
     * skill id from item2, so that path reads item2.
     */
    private SkillInfo item1;
    private SkillInfo item2;

    /**
     * The demand on screen. It is read from the demandInfo extra and replaced by a fresh
     * DemandInfo built from the inputs on each mode 0 submit. It is handed on to the next screen
     * by the startDemandDesc overload that carries a demand.
     */
    private DemandInfo info;

    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private String text5;

    /**
     * Within this class, demandId is assigned only here. While it stays null or 0, submit opens
     * the EmployerDialog instead of sending an update, and updateDemand closes the screen.
     */
    public void setDemandId(Integer demandId) {
        this.demandId = demandId;
    }

    private Integer demandId;

    /**
     * Text for the top label, read from the cla extra by initData. It may be null when no such
     * extra was given. setETText writes the skill names over it when both skills are present.
     */
    private String cla;
    /**
     * Screen mode. 0 edits and submits; 1 shows the demand read-only, with a re-edit button. For
     * any other value, no mode branch in initView or in the submit handler runs.
     */
    private int type = 0;
    /**
     * Preset text for the title input. setETText uses it only until a demand is present, because
     * it then writes the demand's title over it.
     */
    private String content;
    /**
     * Cleared just before updateDemand is called, and set back by onUpdateFinished when the
     * request errors or completes. While it is false, submit only shows a wait toast.
     */
    private boolean canSubmit = true;

    /**
     * Copies the type, text1 to text5, cla and content extras into fields, and leaves a field
     * unchanged when its extra is absent. It runs from initTitle. initView later reads cla and
     * type, and setETText reads content. Unlike SuperCreate and onResume, this path also accepts a
     * type of -1.
     */
    private void initData() {
        if (this.getIntent() != null) {

            if (this.getIntent().hasExtra("type")) {
                this.type = this.getIntent().getIntExtra("type", 0);
            }
            if (this.getIntent().hasExtra("text1")) {
                this.text1 = this.getIntent().getStringExtra("text1");
            }

            if (this.getIntent().hasExtra("text2")) {
                this.text2 = this.getIntent().getStringExtra("text2");
            }

            if (this.getIntent().hasExtra("text3")) {
                this.text3 = this.getIntent().getStringExtra("text3");
            }

            if (this.getIntent().hasExtra("text4")) {
                this.text4 = this.getIntent().getStringExtra("text4");
            }

            if (this.getIntent().hasExtra("text5")) {
                this.text5 = this.getIntent().getStringExtra("text5");
            }

            if (this.getIntent().hasExtra("cla")) {
                this.cla = this.getIntent().getStringExtra("cla");
            }

            if (this.getIntent().hasExtra("content")) {
                this.content = this.getIntent().getStringExtra("content");
            }
        }
    }

    /**
     * Depends on phoneScreenUtils from initContentView and on the type, item1, item2, info and cla
     * fields already read from the intent. It looks up every view and converts fixed sizes through
     * get1080ScaleWidth. It then branches on type to set the enabled state, the button label and
     * the two-button layout, and finally attaches the click and text listeners. onResume calls it
     * again whenever a demandInfo extra arrives, which refills the inputs from the new demand.
     */
    @Override
    protected void initView() {

        demand_desc_top_tv = (TextView) findViewById(R.id.demand_desc_top_tv);
        // The top label's parent is a RelativeLayout, hence this cast. If the layout file gave it
        // another parent type, this line would throw ClassCastException.
        RelativeLayout.LayoutParams top_tv_ll = (RelativeLayout.LayoutParams) demand_desc_top_tv.getLayoutParams();
        demand_desc_top_tv.setTextSize(phoneScreenUtils.getSmallTextSize());
        top_tv_ll.height = phoneScreenUtils.get1080ScaleWidth(90.0f);
        top_tv_ll.bottomMargin = phoneScreenUtils.get1080ScaleTextSize(30);
        demand_desc_top_tv.setPadding(phoneScreenUtils.get1080ScaleWidth(50.0f), 0, 0, 0);
        demand_desc_top_tv.setText(cla);

        // The two outer blocks, description and contact, only get padding below. All sizes in this
        // method are passed through the scaling helpers rather than applied as raw pixels.
        demand_desc_desc_ll = (LinearLayout) findViewById(R.id.demand_desc_desc_ll);
        demand_desc_money_ll = (LinearLayout) findViewById(R.id.demand_desc_money_ll);

        demand_desc_your_desc_tv = (TextView) this.findViewById(R.id.demand_desc_your_desc_tv);

        demand_desc_do_what_tv = (TextView) this.findViewById(R.id.demand_desc_do_what_tv);
        demand_desc_do_what_desc_tv = (TextView) this.findViewById(R.id.demand_desc_do_what_desc_tv);
        demand_desc_money_tv = (TextView) this.findViewById(R.id.demand_desc_money_tv);
        demand_desc_do_what_desc_et_tip = (TextView) findViewById(R.id.demand_desc_do_what_desc_et_tip);
        demand_desc_money_yuan = (TextView) findViewById(R.id.demand_desc_money_yuan);

        demand_desc_do_what_et = (EditText) this.findViewById(R.id.demand_desc_do_what_et);
        demand_desc_do_what_desc_et = (EditText) this.findViewById(R.id.demand_desc_do_what_desc_et);
        demand_desc_money_et = (EditText) this.findViewById(R.id.demand_desc_money_et);

        demand_desc_contact_ll = (LinearLayout) findViewById(R.id.demand_desc_contact_ll);
        demand_desc_contact_name_ll = (LinearLayout) findViewById(R.id.demand_desc_contact_name_ll);
        demand_desc_contact_phone_ll = (LinearLayout) findViewById(R.id.demand_desc_contact_phone_ll);
        demand_desc_contact_telphone_ll = (LinearLayout) findViewById(R.id.demand_desc_contact_telphone_ll);
        weixin_ll = (LinearLayout) findViewById(R.id.weixin_ll);

        demand_desc_contact_tv = (TextView) this.findViewById(R.id.demand_desc_contact_tv);
        demand_desc_contact_name_tv = (TextView) this.findViewById(R.id.demand_desc_contact_name_tv);
        demand_desc_contact_phone_tv = (TextView) this.findViewById(R.id.demand_desc_contact_phone_tv);
        zuoji_tv = (TextView) findViewById(R.id.zuoji_tv);
        weixin_tv = (TextView) findViewById(R.id.weixin_tv);
        qq_tv = (TextView) findViewById(R.id.qq_tv);

        demand_desc_contact_name_et = (EditText) this.findViewById(R.id.demand_desc_contact_name_et);
        demand_desc_contact_phone_et = (EditText) this.findViewById(R.id.demand_desc_contact_phone_et);
        demand_desc_contact_telphone_et = (EditText) findViewById(R.id.demand_desc_contact_telphone_et);
        weixin_et = (EditText) findViewById(R.id.weixin_et);
        qq_et = (EditText) findViewById(R.id.qq_et);

        demand_desc_submit_bt = (Button) this.findViewById(R.id.demand_desc_submit_bt);
        demand_desc_submit_bt_back = (Button) findViewById(R.id.demand_desc_submit_bt_back);

        // Padding order is left, top, right, bottom. Before scaling, the description block gets
        // 55, 35, 55 and 70.
        demand_desc_desc_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(55.0f), phoneScreenUtils.get1080ScaleWidth(35.0f),
                phoneScreenUtils.get1080ScaleWidth(55.0f), phoneScreenUtils.get1080ScaleWidth(70.0f));

        LinearLayout.LayoutParams demand_desc_your_desc_tv_ll = (LinearLayout.LayoutParams) demand_desc_your_desc_tv.getLayoutParams();
        demand_desc_your_desc_tv_ll.bottomMargin = phoneScreenUtils.get1080ScaleWidth(30.0f);
        demand_desc_your_desc_tv.setTextSize(phoneScreenUtils.getNormalTextSize());

        LinearLayout.LayoutParams demand_desc_do_what_tv_ll = (LinearLayout.LayoutParams) demand_desc_do_what_tv.getLayoutParams();
        demand_desc_do_what_tv_ll.topMargin = phoneScreenUtils.get1080ScaleWidth(30.0f);
        demand_desc_do_what_tv_ll.bottomMargin = phoneScreenUtils.get1080ScaleWidth(15.0f);
        demand_desc_do_what_tv.setTextSize(phoneScreenUtils.getSmallTextSize());

        LinearLayout.LayoutParams demand_desc_do_what_et_ll = (LinearLayout.LayoutParams) demand_desc_do_what_et.getLayoutParams();
        demand_desc_do_what_et_ll.height = phoneScreenUtils.get1080ScaleWidth(120.0f);
        demand_desc_do_what_et_ll.bottomMargin = phoneScreenUtils.get1080ScaleWidth(50.0f);
        demand_desc_do_what_et.setTextSize(phoneScreenUtils.getSmallTextSize());

        LinearLayout.LayoutParams demand_desc_do_what_desc_tv_ll = (LinearLayout.LayoutParams) demand_desc_do_what_desc_tv.getLayoutParams();
        demand_desc_do_what_desc_tv_ll.bottomMargin = phoneScreenUtils.get1080ScaleWidth(15.0f);
        demand_desc_do_what_desc_tv.setTextSize(phoneScreenUtils.getSmallTextSize());

        // The description input and its character counter share a RelativeLayout parent, unlike
        // the other inputs, which sit in LinearLayouts. That is why these two use
        // RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams demand_desc_do_what_desc_et_ll = (RelativeLayout.LayoutParams) demand_desc_do_what_desc_et.getLayoutParams();
        demand_desc_do_what_desc_et_ll.height = phoneScreenUtils.get1080ScaleWidth(305.0f);
        demand_desc_do_what_desc_et_ll.bottomMargin = phoneScreenUtils.get1080ScaleWidth(50.0f);
        demand_desc_do_what_desc_et.setTextSize(phoneScreenUtils.getSmallTextSize());

        RelativeLayout.LayoutParams demand_desc_do_what_desc_et_tip_ll = (RelativeLayout.LayoutParams) demand_desc_do_what_desc_et_tip.getLayoutParams();
        demand_desc_do_what_desc_et_tip.setTextSize(phoneScreenUtils.getTipsTextSize());

        LinearLayout.LayoutParams demand_desc_money_tv_ll = (LinearLayout.LayoutParams) demand_desc_money_tv.getLayoutParams();
        demand_desc_money_tv_ll.bottomMargin = phoneScreenUtils.get1080ScaleWidth(15.0f);
        demand_desc_money_tv.setTextSize(phoneScreenUtils.getSmallTextSize());

        LinearLayout.LayoutParams demand_desc_money_et_ll = (LinearLayout.LayoutParams) demand_desc_money_et.getLayoutParams();
        demand_desc_money_et_ll.height = phoneScreenUtils.get1080ScaleWidth(80.0f);
        demand_desc_money_et_ll.rightMargin = phoneScreenUtils.get1080ScaleWidth(15.0f);
        demand_desc_money_et.setTextSize(phoneScreenUtils.getSmallTextSize());

        demand_desc_do_what_desc_tv.setTextSize(phoneScreenUtils.getSmallTextSize());

        // Before scaling, the contact block gets 55, 35, 55 and 180, the same sides as the
        // description block but with a larger bottom value.
        demand_desc_contact_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(55.0f), phoneScreenUtils.get1080ScaleWidth(35.0f),
                phoneScreenUtils.get1080ScaleWidth(55.0f), phoneScreenUtils.get1080ScaleWidth(180.0f));

        LinearLayout.LayoutParams demand_desc_contact_tv_ll = (LinearLayout.LayoutParams) demand_desc_contact_tv.getLayoutParams();
        demand_desc_contact_tv_ll.bottomMargin = phoneScreenUtils.get1080ScaleWidth(35.0f);
        demand_desc_contact_tv.setTextSize(phoneScreenUtils.getSmallTextSize());

        LinearLayout.LayoutParams demand_desc_contact_name_ll_ll = (LinearLayout.LayoutParams) demand_desc_contact_name_ll.getLayoutParams();
        demand_desc_contact_name_ll_ll.topMargin = phoneScreenUtils.get1080ScaleWidth(35.0f);
        demand_desc_contact_name_ll_ll.bottomMargin = phoneScreenUtils.get1080ScaleWidth(35.0f);

        LinearLayout.LayoutParams demand_desc_contact_phone_ll_ll = (LinearLayout.LayoutParams) demand_desc_contact_phone_ll.getLayoutParams();
        demand_desc_contact_phone_ll_ll.bottomMargin = phoneScreenUtils.get1080ScaleWidth(35.0f);

        LinearLayout.LayoutParams demand_desc_contact_telephone_ll_ll = (LinearLayout.LayoutParams) demand_desc_contact_telphone_ll.getLayoutParams();
        demand_desc_contact_telephone_ll_ll.bottomMargin = phoneScreenUtils.get1080ScaleWidth(35.0f);

        LinearLayout.LayoutParams weixin_ll_ll = (LinearLayout.LayoutParams) weixin_ll.getLayoutParams();
        weixin_ll_ll.bottomMargin = phoneScreenUtils.get1080ScaleWidth(35.0f);

        LinearLayout.LayoutParams demand_desc_contact_name_et_ll = (LinearLayout.LayoutParams) demand_desc_contact_name_et.getLayoutParams();
        demand_desc_contact_name_et_ll.height = phoneScreenUtils.get1080ScaleWidth(80.0f);
        demand_desc_contact_name_et.setTextSize(phoneScreenUtils.getSmallTextSize());

        demand_desc_contact_name_tv.setTextSize(phoneScreenUtils.getSmallTextSize());
        zuoji_tv.setTextSize(phoneScreenUtils.getSmallTextSize());
        weixin_tv.setTextSize(phoneScreenUtils.getSmallTextSize());
        qq_tv.setTextSize(phoneScreenUtils.getSmallTextSize());

        LinearLayout.LayoutParams demand_desc_contact_phone_lp = (LinearLayout.LayoutParams) demand_desc_contact_phone_et.getLayoutParams();
        demand_desc_contact_phone_lp.height = phoneScreenUtils.get1080ScaleWidth(80.0f);
        demand_desc_contact_phone_et.setTextSize(phoneScreenUtils.getSmallTextSize());

        demand_desc_contact_phone_tv.setTextSize(phoneScreenUtils.getSmallTextSize());

        // Each of the five contact labels (name, phone, landline, WeChat, QQ) gets the same width,
        // 100 before scaling.
        LinearLayout.LayoutParams demand_desc_contact_name_tv_w = (LinearLayout.LayoutParams) demand_desc_contact_name_tv.getLayoutParams();
        demand_desc_contact_name_tv_w.width = phoneScreenUtils.get1080ScaleWidth(100.0f);
        LinearLayout.LayoutParams demand_desc_contact_phone_tv_w = (LinearLayout.LayoutParams) demand_desc_contact_phone_tv.getLayoutParams();
        demand_desc_contact_phone_tv_w.width = phoneScreenUtils.get1080ScaleWidth(100.0f);

        ((LinearLayout.LayoutParams)zuoji_tv.getLayoutParams()).width = phoneScreenUtils.get1080ScaleWidth(100.0f);
        ((LinearLayout.LayoutParams)weixin_tv.getLayoutParams()).width = phoneScreenUtils.get1080ScaleWidth(100.0f);
        ((LinearLayout.LayoutParams)qq_tv.getLayoutParams()).width = phoneScreenUtils.get1080ScaleWidth(100.0f);

        LinearLayout.LayoutParams demand_desc_submit_bt_ll =
                (LinearLayout.LayoutParams) demand_desc_submit_bt.getLayoutParams();
        // Single-button layout: side margins of 60 and a bottom margin of 40. The mode branches
        // below overwrite the width and margins when the back button is also shown.
        demand_desc_submit_bt_ll.setMargins(phoneScreenUtils.get1080ScaleWidth(60.0f), 0,  phoneScreenUtils.get1080ScaleWidth(60.0f), phoneScreenUtils.get1080ScaleWidth(40.0f));
        demand_desc_submit_bt_ll.height = phoneScreenUtils.get1080ScaleWidth(120.0f);
        demand_desc_submit_bt.setTextSize(phoneScreenUtils.getNormalTextSize());


        demand_desc_submit_bt_back.setTextSize(phoneScreenUtils.getNormalTextSize());

        // Numeric keyboard with a decimal point. The budget text can therefore hold a value such
        // as "12.5", which goes through pricex1000 on submit.
        demand_desc_money_et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        LinearLayout.LayoutParams demand_desc_contact_telephone_et_ll = (LinearLayout.LayoutParams) demand_desc_contact_telphone_et.getLayoutParams();
        demand_desc_contact_telephone_et_ll.height = phoneScreenUtils.get1080ScaleWidth(80.0f);
        demand_desc_contact_telphone_et.setTextSize(phoneScreenUtils.getSmallTextSize());

        LinearLayout.LayoutParams weixin_et_ll = (LinearLayout.LayoutParams) weixin_et.getLayoutParams();
        weixin_et_ll.height = phoneScreenUtils.get1080ScaleWidth(80.0f);
        weixin_et.setTextSize(phoneScreenUtils.getSmallTextSize());

        LinearLayout.LayoutParams qq_et_ll = (LinearLayout.LayoutParams) qq_et.getLayoutParams();
        qq_et_ll.height = phoneScreenUtils.get1080ScaleWidth(80.0f);
        qq_et.setTextSize(phoneScreenUtils.getSmallTextSize());


        // Mode 0 is the editable form. The back button is shown and given a click listener only
        // when both skills and a demand are present, as in the re-edit start from mode 1.
        // Otherwise it keeps the visibility from the layout and gets no listener.
        if (type == 0) {
            setETText(true);
            demand_desc_submit_bt.setText("提交");
            if (item1 != null && item2 != null && info != null) {
                demand_desc_submit_bt_back.setVisibility(View.VISIBLE);
                // Two buttons, each 400 wide and 120 tall before scaling. The submit button has 60
                // on its left and 160 on its right. The back button has 60 on its right, and both
                // have 40 below.
                LinearLayout.LayoutParams demand_desc_submit_bt_lpp =
                        (LinearLayout.LayoutParams) demand_desc_submit_bt.getLayoutParams();
                demand_desc_submit_bt_lpp.width = phoneScreenUtils.get1080ScaleWidth(400.0f);
                demand_desc_submit_bt_lpp.height = phoneScreenUtils.get1080ScaleWidth(120.0f);
                demand_desc_submit_bt_lpp.leftMargin = phoneScreenUtils.get1080ScaleWidth(60.0f);
                demand_desc_submit_bt_lpp.rightMargin = phoneScreenUtils.get1080ScaleWidth(160.0f);
                demand_desc_submit_bt_lpp.bottomMargin = phoneScreenUtils.get1080ScaleWidth(40.0f);

                LinearLayout.LayoutParams demand_desc_submit_bt_back_lpp =
                        (LinearLayout.LayoutParams) demand_desc_submit_bt_back.getLayoutParams();
                demand_desc_submit_bt_back_lpp.width = phoneScreenUtils.get1080ScaleWidth(400.0f);
                demand_desc_submit_bt_back_lpp.height = phoneScreenUtils.get1080ScaleWidth(120.0f);
                demand_desc_submit_bt_back_lpp.rightMargin = phoneScreenUtils.get1080ScaleWidth(60.0f);
                demand_desc_submit_bt_back_lpp.bottomMargin = phoneScreenUtils.get1080ScaleWidth(40.0f);

                demand_desc_submit_bt_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PostDemandActivity.closePostDemandActivity(DemandDescActivity.this, PostDemandActivity.TYPE_ClOSE);
                        ActivityUtils.finishActivity(DemandDescActivity.this);
                    }
                });
            }
        } else if (type == 1) {
            // Mode 1 is the read-only view. setETText(false) disables every input, the submit
            // button becomes the re-edit button, and the back button is always shown, with the
            // same sizes and listener as in mode 0.
            setETText(false);
            demand_desc_submit_bt.setText("再次编辑");
            demand_desc_submit_bt_back.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams demand_desc_submit_bt_lpp =
                    (LinearLayout.LayoutParams) demand_desc_submit_bt.getLayoutParams();
            demand_desc_submit_bt_lpp.width = phoneScreenUtils.get1080ScaleWidth(400.0f);
            demand_desc_submit_bt_lpp.height = phoneScreenUtils.get1080ScaleWidth(120.0f);
            demand_desc_submit_bt_lpp.leftMargin = phoneScreenUtils.get1080ScaleWidth(60.0f);
            demand_desc_submit_bt_lpp.rightMargin = phoneScreenUtils.get1080ScaleWidth(160.0f);
            demand_desc_submit_bt_lpp.bottomMargin = phoneScreenUtils.get1080ScaleWidth(40.0f);

            LinearLayout.LayoutParams demand_desc_submit_bt_back_lpp =
                    (LinearLayout.LayoutParams) demand_desc_submit_bt_back.getLayoutParams();
            demand_desc_submit_bt_back_lpp.width = phoneScreenUtils.get1080ScaleWidth(400.0f);
            demand_desc_submit_bt_back_lpp.height = phoneScreenUtils.get1080ScaleWidth(120.0f);
            demand_desc_submit_bt_back_lpp.rightMargin = phoneScreenUtils.get1080ScaleWidth(60.0f);
            demand_desc_submit_bt_back_lpp.bottomMargin = phoneScreenUtils.get1080ScaleWidth(40.0f);

            demand_desc_submit_bt_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PostDemandActivity.closePostDemandActivity(DemandDescActivity.this, PostDemandActivity.TYPE_ClOSE);
                    ActivityUtils.finishActivity(DemandDescActivity.this);
                }
            });
        }
        // Listeners are attached after the mode branches. This way initListener's counter starts
        // from the text that setETText has just put in the description input.
        initClick();
        initListener();
    }

    /**
     * 设置ET是否可点
     */
    private void setETText(boolean b) {
        // b only switches the eight inputs on or off. The text filling below runs the same way in
        // both modes.
        demand_desc_do_what_et.setEnabled(b);
        demand_desc_do_what_desc_et.setEnabled(b);
        demand_desc_money_et.setEnabled(b);
        demand_desc_contact_name_et.setEnabled(b);
        demand_desc_contact_phone_et.setEnabled(b);
        demand_desc_contact_telphone_et.setEnabled(b);
        weixin_et.setEnabled(b);
        qq_et.setEnabled(b);

        // Writes both skill names over the cla text set in initView; for example, skills named
        // "Design" and "Logo" give "Design|Logo". If either skill is missing, the cla text stays.
        if (item1 != null && item2 != null) {
            demand_desc_top_tv.setText(item1.getSkillsName() + "|" + item2.getSkillsName());
        }
        // The title input gets the content preset, or is cleared when content is null or empty.
        // The block below writes the demand's title over it when a demand is present.
        if (TextUtils.isEmpty(content)) {
            demand_desc_do_what_et.setText("");
        } else {
            demand_desc_do_what_et.setText(content);
        }

        // Title, description, name and mobile are always written from the demand. Landline, QQ and
        // WeChat are written only when non-empty, so an empty value leaves what the input already
        // holds.
        if (info != null) {
            demand_desc_do_what_et.setText(info.getDemandTitle());
            demand_desc_do_what_desc_et.setText(info.getDemandDesc());
            // A missing budget shows "0"; otherwise the stored value is formatted by
            // StringUtils.formatPrice. On submit, any text other than empty or "0" goes back
            // through StringUtils.pricex1000.
            if (info.getDemandBudget() == null) {
                demand_desc_money_et.setText("0");
            } else {
                demand_desc_money_et.setText(StringUtils.formatPrice(info.getDemandBudget().longValue()) + "");
            }

            demand_desc_contact_name_et.setText(info.getDemandUsername());
            demand_desc_contact_phone_et.setText(info.getDemandMobile());
            if (!TextUtils.isEmpty(info.getDemandTelephone())) {
                demand_desc_contact_telphone_et.setText(info.getDemandTelephone());
            }
            if (!TextUtils.isEmpty(info.getDemandQq())) {
                qq_et.setText(info.getDemandQq());
            }
            if (!TextUtils.isEmpty(info.getDemandWechat())) {
                weixin_et.setText(info.getDemandWechat());
            }
        }
    }

    private void initListener() {
        // The counter starts from the text already in the box. For example, a loaded description
        // of 42 characters shows "42/300" before any typing.
        demand_desc_do_what_desc_et_tip.setText(demand_desc_do_what_desc_et.getText().length() + "/" + 300);
        demand_desc_do_what_desc_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters typed, like the starting label. For example, 120 typed gives
                // "120/300"; the layout's maxLength keeps it at 300 or below.
                demand_desc_do_what_desc_et_tip.setText(s.length() + "/" + 300);
            }
        });

        // Lets the multi-line description scroll inside a page that can itself take the same drag.
        // The parent's interception is switched off only while the box reports it can scroll.
        demand_desc_do_what_desc_et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.demand_desc_do_what_desc_et) {
                    if (canVerticalScroll(demand_desc_do_what_desc_et)) {
                        //滚动时禁止父控件拦截触摸事件
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            //手指抬起后恢复父控件拦截
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false leaves the event to the EditText's own handling, so it still
                // places the cursor and scrolls its text.
                return false;
            }
        });
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动  false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // When the content exactly fills the visible height, there is nothing to scroll. Example:
        // a text layout 600 high, in a view 305 high with 20 of padding above and 20 below, gives
        // an extent of 265 and a difference of 335.
        if(scrollDifference == 0) {
            return false;
        }

        // Any offset above 0 counts as scrollable. At offset 0, only a difference above 1 counts.
        // With a difference of 335 and scrollY 0, 0 < 334 is true. With text shorter than the box,
        // such as a difference of -165, 0 < -166 is false, and the parent keeps its touches.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }


    /**
     * Replaces the stored intent, so that the next onResume reads the extras of the newest start,
     * for example a new demandInfo, instead of those from the first start.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A type extra of -1 is ignored, and the current mode stays. Any other value, including 0,
        // replaces it.
        if (this.getIntent().hasExtra("type") && this.getIntent().getIntExtra("type", 0) != -1) {
            this.type = this.getIntent().getIntExtra("type", 0);
        }

        // Each skill is taken only when its extra is present and non-null, so a start without
        // skills keeps the skills already held.
        if (this.getIntent().hasExtra("SkillInfo1") && this.getIntent().getSerializableExtra("SkillInfo1") != null) {
            this.item1 = (SkillInfo) this.getIntent().getSerializableExtra("SkillInfo1");
        }

        if (this.getIntent().hasExtra("SkillInfo2") && this.getIntent().getSerializableExtra("SkillInfo2") != null) {
            this.item2 = (SkillInfo) this.getIntent().getSerializableExtra("SkillInfo2");
        }

        // A demand extra triggers a full initView to refill the form. The extra is then removed,
        // so a later resume with the same intent does not refill the inputs and replace what the
        // user has typed since.
        if (this.getIntent().hasExtra("demandInfo") && this.getIntent().getSerializableExtra("demandInfo") != null) {
            this.info = (DemandInfo) this.getIntent().getSerializableExtra("demandInfo");
            Log.e("updateDemandByDemandId", "setDemandBudget:4" + info.getDemandBudget());
            initView();
            this.getIntent().removeExtra("demandInfo");
        }
    }

    /**
     * Reads the skill, demand and type extras into fields with the same rules as onResume,
     * including the skip on a type of -1. It touches no views. Only onResume rebuilds the form
     * from a demandInfo extra.
     */
    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

        if (this.getIntent().hasExtra("SkillInfo1") && this.getIntent().getSerializableExtra("SkillInfo1") != null) {
            this.item1 = (SkillInfo) this.getIntent().getSerializableExtra("SkillInfo1");
        }

        if (this.getIntent().hasExtra("SkillInfo2") && this.getIntent().getSerializableExtra("SkillInfo2") != null) {
            this.item2 = (SkillInfo) this.getIntent().getSerializableExtra("SkillInfo2");
        }

        if (this.getIntent().hasExtra("demandInfo") && this.getIntent().getSerializableExtra("demandInfo") != null) {
            this.info = (DemandInfo) this.getIntent().getSerializableExtra("demandInfo");
            Log.e("updateDemandByDemandId", "setDemandBudget:4" + info.getDemandBudget());
        }

        if (this.getIntent().hasExtra("type") && this.getIntent().getIntExtra("type", 0) != -1) {
            this.type = this.getIntent().getIntExtra("type", 0);
        }
    }

    @Override
    public View initContentView() {
        // Creates phoneScreenUtils before the layout is inflated. initView and every scaled size
        // rely on it, so this must run before initView, or the first size call throws
        // NullPointerException.
        this.phoneScreenUtils = PhoneScreenUtils.getInstance(this);
        View view = View.inflate(this, R.layout.activity_demand_desc, null);
        return view;
    }

    @Override
    public String initTitle(TextView title) {
        // Besides returning the title, this reads the type, label and preset extras through
        // initData. cla and content are therefore set only after this method has run.
        initData();
        return "需求描述";
    }

    @Override
    public String initRightView(TextView edit) {
        return null;
    }

    private void initClick() {
        demand_desc_submit_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 0 submit: check the inputs, build a DemandInfo, then either hand it to the
                // dialog or send an update.
                if (type == 0) {
                    // Title, description, contact name and mobile are required; if any is empty, a
                    // toast asks for them and nothing is built. Budget, landline, QQ and WeChat
                    // may be empty.
                    if (TextUtils.isEmpty(demand_desc_do_what_et.getText()) ||
                            TextUtils.isEmpty(demand_desc_do_what_desc_et.getText()) ||
                            TextUtils.isEmpty(demand_desc_contact_name_et.getText()) ||
                            TextUtils.isEmpty(demand_desc_contact_phone_et.getText())) {
                        EmployerApplication.showToast("请完善需求内容，以方便客服与您联系");
                        return;
                    }
                    // A new DemandInfo is built on each submit. It carries only the input values,
                    // the skill id and the employer id, and the demand previously held in info,
                    // such as one from the demandInfo extra, is replaced.
                    info = new DemandInfo();
                    // The skill id comes from the second skill, item2, only.
                    info.setDemandSkillsId(item2.getSkillsId());
                    info.setDemandTitle(demand_desc_do_what_et.getText().toString());
                    info.setDemandDesc(demand_desc_do_what_desc_et.getText().toString());
                    // Empty text or exactly "0" stores a budget of 0. Anything else, including
                    // "0.0" or "12.5", is converted by pricex1000.
                    if (TextUtils.isEmpty(demand_desc_money_et.getText()) || demand_desc_money_et.getText().toString().equals("0")) {
                        info.setDemandBudget(0L);
                    } else {
                        info.setDemandBudget(StringUtils.pricex1000(demand_desc_money_et.getText().toString()));
                    }
                    info.setDemandUsername(demand_desc_contact_name_et.getText().toString());
                    info.setDemandMobile(demand_desc_contact_phone_et.getText().toString());
                    // Landline, QQ and WeChat are set only when typed, so on the new DemandInfo
                    // they otherwise keep their default values.
                    if (!TextUtils.isEmpty(demand_desc_contact_telphone_et.getText().toString())) {
                        info.setDemandTelephone(demand_desc_contact_telphone_et.getText().toString());
                    }
                    if (!TextUtils.isEmpty(qq_et.getText().toString())) {
                        info.setDemandQq(qq_et.getText().toString());
                    }
                    if (!TextUtils.isEmpty(weixin_et.getText().toString())) {
                        info.setDemandWechat(weixin_et.getText().toString());
                    }
                    // Sets the employer id of the stored local user on the info just built.
                    // Whether the id is already set when the dialog or the update reads info
                    // depends on when this observable emits.
                    LocalDataSourceManager.getBasicsUserLocalDataSource()
                            .getBaseUserInfoObj()
                            .subscribe(user -> {
                                setEmployerIdFromUser(user);
                            });

                    Log.e("updateDemandByDemandId", "demangId: " + demandId);
                    // With no demand id, the EmployerDialog receives this class's simple name, the
                    // new info and both skills.
                    if (demandId == null || demandId == 0) {
                        new EmployerDialog(DemandDescActivity.this, DemandDescActivity.class.getSimpleName(), info, item1, item2).show();
                    } else {
                        // A second tap while an update is still running only shows a wait toast.
                        // canSubmit is cleared before the request starts, so quick repeated taps
                        // cannot send it twice.
                        if (!canSubmit) {
                            EmployerApplication.showToast("正在提交数据，请稍后");
                            return;
                        }
                        canSubmit = false;
                        // 更新需求
                        updateDemand(info);
                    }
                } else if (type == 1) {
                    // Mode 1 submit: starts a new instance in mode 0 with the same skills and
                    // demand, so the inputs open editable and filled. This screen is not finished.
                    startDemandDesc(DemandDescActivity.this, 0, item1, item2, info);
                }
            }
        });
    }

    //更新需求信息
    private void updateDemand(DemandInfo info) {

        // The loading dialog goes up first, and onUpdateFinished takes it down. The update request
        // carries only the title, description, budget, contact name, mobile and skill id;
        // landline, QQ, WeChat and employer id are not copied into it.
        AnyscHttpLoading.showLoadingDialog(this, "");
        UpdateDemandInfo updateDemandInfo = new UpdateDemandInfo();
        updateDemandInfo.setDemandUsername(info.getDemandUsername());
        updateDemandInfo.setDemandBudget(info.getDemandBudget());
        Log.e("updateDemandByDemandId", "setDemandBudget:2 " + info.getDemandBudget());
        updateDemandInfo.setDemandDesc(info.getDemandDesc());
        updateDemandInfo.setDemandMobile(info.getDemandMobile());
        updateDemandInfo.setDemandSkillsId(info.getDemandSkillsId());
        updateDemandInfo.setDemandTitle(info.getDemandTitle());

        // The demand id is checked again here. With none, a toast is shown and the screen finishes
        // without calling the remote source.
        if (demandId == null || demandId == 0) {
            EmployerApplication.showToast("需求异常请重新提交");
            finish();
        } else {
            // Each emitted result goes to onDemandUpdated. An error is logged and toasted, then
            // passed to onUpdateFinished; completion also calls onUpdateFinished, which dismisses
            // the dialog and re-enables submit.
            RemoteDataSourceManager.getEmployerApiRemoteDataSource().updateDemandByDemandId
                    (demandId, updateDemandInfo)
                    .subscribe(data -> {
                        onDemandUpdated(info, data);
                    }, throwable -> {
                        logUpdateError(throwable);
                        onUpdateFinished();
                    }, () -> {
                        onUpdateFinished();
                    });
        }
    }

    /**
     * Logs the error message under the update tag and shows a failure toast. It is static because
     * it reads no instance state.
     */
    private static void logUpdateError(Throwable throwable) {
        Log.e("updateDemandByDemandId", "throwable: " + throwable.getMessage());
        EmployerApplication.showToast("更新失败");
    }

    /**
     * Shared by the error and completion paths of the update, so both paths restore the same
     * state: no loading dialog, and submit allowed again.
     */
    private void onUpdateFinished() {
        AnyscHttpLoading.dismissLoadingDialog();
        canSubmit = true;
    }

    /**
     * A null result shows nothing and leaves the screen as it is. A result of 0 opens the saved
     * demand read-only (type 1); another result shows the server message.
     */
    private void onDemandUpdated(DemandInfo info, ApiResult data) {
        if (data != null && data.getResult() != 0) {
            EmployerApplication.showToast(data.getMessage());
        } else if (data != null) {
            Log.e("updateDemandByDemandId", "data: " + GsonUtils.toJson(data));
            EmployerApplication.showToast("更新成功");
            Log.e("updateDemandByDemandId", "setDemandBudget:3" + info.getDemandBudget());
            startDemandDesc(DemandDescActivity.this, 1, item1, item2, info);
        }
    }

    /**
     * Reads the employer id through user.getUserEmployer() and writes it to whatever info holds
     * when the callback runs.
     */
    private void setEmployerIdFromUser(User user) {
        info.setEmployerId(user.getUserEmployer().getEmployerId());
    }

    private void getData(ApiResult data) {
    }

    private void getThrowable(Throwable throwable) {

    }

    private void postDemand(DemandInfo info) {
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().postEmployerDemand(info)
                .subscribe(data -> {
                    onDataLoaded(data);
                }, throwable -> {
                    logGetError(throwable);
                });
    }

    private void logGetError(Throwable throwable) {
        Log.e("getEmployerApiRemoteDataSource", "throwable: " + throwable.getMessage());
        getThrowable(throwable);
    }

    private void onDataLoaded(ApiResult data) {
        Log.e("getEmployerApiRemoteDataSource", "data: " + GsonUtils.toJson(data));
        getData(data);
    }

    /**
     * Opens the screen with only the two skills. No type extra is set, so the mode stays 0, the
     * form is editable and no demand fills it. Like every overload here, it casts context to
     * Activity, so callers must pass an Activity.
     */
    public static void startDemandDesc(Context context, SkillInfo skillInfo1, SkillInfo skillInfo2) {
        Intent intent = new Intent(context, DemandDescActivity.class);
        intent.putExtra("SkillInfo1", skillInfo1);
        intent.putExtra("SkillInfo2", skillInfo2);
        ActivityUtils.startActivity((Activity) context, intent);
    }

    /**
     * Passes a mode and five texts, then finishes the calling activity, so the caller closes as
     * this screen opens.
     */
    public static void startDemandDesc(Context context, int type, String text1, String text2,
                                       String text3, String text4, String text5) {
        Intent intent = new Intent(context, DemandDescActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("text1", text1);
        intent.putExtra("text2", text2);
        intent.putExtra("text3", text3);
        intent.putExtra("text4", text4);
        intent.putExtra("text5", text5);
        ActivityUtils.startActivity((Activity) context, intent);
        ActivityUtils.finishActivity((Activity) context);
    }

    /**
     * Passes only the top label text, with no skills, mode or demand, so the screen opens in mode
     * 0 with that label.
     */
    public static void startDemandDesc(Context context, String cla) {
        Intent intent = new Intent(context, DemandDescActivity.class);
        intent.putExtra("cla", cla);
        ActivityUtils.startActivity((Activity) context, intent);
    }

    /**
     * Same as the mode-and-texts start, with the top label added. It also finishes the calling
     * activity.
     */
    public static void startDemandDesc(Context context, String cla, int type, String text1,
                                       String text2, String text3, String text4, String text5) {
        Intent intent = new Intent(context, DemandDescActivity.class);
        intent.putExtra("cla", cla);
        intent.putExtra("type", type);
        intent.putExtra("text1", text1);
        intent.putExtra("text2", text2);
        intent.putExtra("text3", text3);
        intent.putExtra("text4", text4);
        intent.putExtra("text5", text5);
        ActivityUtils.startActivity((Activity) context, intent);
        ActivityUtils.finishActivity((Activity) context);
    }

    /**
     * Passes the label and a title preset. setETText puts content in the title input unless a
     * demand is also present.
     */
    public static void startDemandDesc(Context context, String cla, String content) {
        Intent intent = new Intent(context, DemandDescActivity.class);
        intent.putExtra("cla", cla);
        intent.putExtra("content", content);
        ActivityUtils.startActivity((Activity) context, intent);
    }

    /**
     * The full start this class uses for itself: mode 1 after a successful update, and mode 0 from
     * the re-edit button. The demandInfo extra makes onResume rebuild the form, and the caller is
     * not finished.
     */
    public static void startDemandDesc(Context context, int type, SkillInfo item1,
                                       SkillInfo item2, DemandInfo info) {
        Intent intent = new Intent(context, DemandDescActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("SkillInfo1", item1);
        intent.putExtra("SkillInfo2", item2);
        intent.putExtra("demandInfo", info);
        ActivityUtils.startActivity((Activity) context, intent);
    }

}
