/*
 * Shows a confirmation page for ordering one TalentServer taken from the launching intent, and
 * leaves pricing, customer details, red-packet choice and order submission to subclasses through
 * abstract hooks. initView binds and scales the views, lets the subclass fill the customer row,
 * fills the service summary, wires the listeners and then computes the first total. The quantity
 * field is the shared state: the plus and minus buttons rewrite it, its TextWatcher recomputes the
 * total and the submit label, and setCountPrice then reports the same total through a second hook.
 * On submit, the quantity and contact fields are read once and handed to doclick.
 */
package com.galnera.mobile.woke.wokeCommon.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.woke.wokeCommon.R;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.galnera.mobile.woke.wokeCommon.entity.redPacket.RedPacket;
import com.galnera.mobile.woke.wokeCommon.ui.view.BaseListItem;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses implement five hooks: doCustomer fills the customer row, countMoney and countMoney1
 * receive each recomputed total, redPackgeClick handles the red-packet link and doclick receives
 * the finished order data.
 */
public abstract class OrderConfirmActivity extends BaseBackActivity{
    /**
     * Scratch value that addEtNum and subtractEtNum parse from the quantity field; each call reads
     * it only within that same call.
     */
    private int etNum;
    private PhoneScreenUtils phoneScreenUtils;
    private LinearLayout order_confirm_ll;
    private LinearLayout order_confirm_info_ll;
    private LinearLayout order_confirm_money_ll;
    private LinearLayout customer_lay;
    private LinearLayout order_confirm_numchange_ll;
    private BaseListItem order_confirm_info;
    private TextView order_confirm_price;
    private TextView order_confirm_num;
    private TextView order_confirm_money1;
    private TextView order_confirm_money2;
    private TextView customer_type;
    private TextView customer_price;
    private TextView num_subtract;
    private TextView num_add;
    private TextView order_confirm_redbag_tv1;
    private TextView order_confirm_redbag_tv2;
    private EditText num_edittext;
    private ImageView order_confirm_redbag_img;
    private RelativeLayout order_confirm_redbag_rl;
    private RelativeLayout order_confirm_num_rl;
    private LinearLayout order_info_demand_ll;
    private TextView order_info_demand_tv;
    private EditText order_info_demand_et;
    private Button order_info_submit;
    /**
     * Service being ordered, read once in SuperCreate; it stays null when the intent lacks the
     * extra or holds null under that key, and initServiceInfo then leaves the summary views as the
     * layout defines them.
     */
    private TalentServer talentServer;
    private LinearLayout demand_desc_contact_ll;//联系人LinearLayout
    private LinearLayout demand_desc_contact_name_ll;//联系人姓名LinearLayout
    private TextView demand_desc_contact_tv;//联系方式
    private TextView demand_desc_contact_name_tv;//联系人姓名
    private EditText demand_desc_contact_name_et;//联系人姓名
    private LinearLayout demand_desc_contact_phone_ll;//联系电话LinearLayout
    private LinearLayout demand_desc_contact_telphone_ll;//座机LinearLayout
    private LinearLayout weixin_ll;//weixin LinearLayout
    private TextView demand_desc_contact_phone_tv;//联系电话
    private EditText demand_desc_contact_phone_et;//联系电话
    private TextView zuoji_tv;//座机
    private TextView weixin_tv;//weixin
    private TextView qq_tv;//qq
    private EditText demand_desc_contact_telphone_et;//座机
    private EditText weixin_et;//weixin
    private EditText qq_et;//qq
    /**
     * Red packet held for subclasses and callers through getRedPacket and setRedPacket.
     */
    private RedPacket redPacket;
    /**
     * Starts at zero and changes only through setCustomer_money.
     */
    private  long customer_money = 0;
    /**
     * Executor that updateAddOrSubtract creates and stopAddOrSubtract releases; stopAddOrSubtract
     * also resets it to null, so a second stop call does nothing.
     */
    private ScheduledExecutorService scheduledExecutor;
    /**
     * Overrides SuperCreate of BaseBackActivity; initView relies on phoneScreenUtils being set
     * here first, and the service is copied out of the intent once.
     */
    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        phoneScreenUtils = PhoneScreenUtils.getInstance(this);
        // Both checks are needed: hasExtra alone allows a null value under the key, and the cast
        // runs only when a non-null object is present.
        if (getIntent().hasExtra("talentServer")){
            if (getIntent().getSerializableExtra("talentServer") !=null)
                talentServer = (TalentServer) getIntent().getSerializableExtra("talentServer");
        }

    }

    /**
     * Inflated without a parent; every id looked up in initView must exist in this layout.
     */
    @Override
    public View initContentView() {
        return View.inflate(this, R.layout.activity_order_confirm,null);
    }

    @Override
    public String initTitle(TextView tvTitle) {
        return "订单确认页";
    }

    @Override
    public String initRightView(TextView tvRight) {
        return null;
    }
    /**
     * Binds every view, applies screen-scaled paddings, margins, sizes and text sizes, then runs
     * four setup steps at the end in an order that matters.
     */
    @Override
    protected void initView() {
        order_confirm_ll = (LinearLayout) findViewById(R.id.order_confirm_ll);
        order_confirm_info_ll = (LinearLayout)findViewById(R.id.order_confirm_info_ll);
        order_confirm_money_ll = (LinearLayout)findViewById(R.id.order_confirm_money_ll);
        customer_lay = (LinearLayout)findViewById(R.id.customer_lay);
        order_confirm_numchange_ll = (LinearLayout) findViewById(R.id.order_confirm_numchange_ll);
        order_confirm_info = (BaseListItem)findViewById(R.id.order_confirm_info);
        order_confirm_price = (TextView)findViewById(R.id.order_confirm_price);
        order_confirm_num = (TextView)findViewById(R.id.order_confirm_num);
        order_confirm_money1 = (TextView)findViewById(R.id.order_confirm_money1);
        order_confirm_money2 = (TextView)findViewById(R.id.order_confirm_money2);
        customer_type = (TextView)findViewById(R.id.customer_type);
        customer_price = (TextView)findViewById(R.id.customer_price);
        num_subtract = (TextView)findViewById(R.id.num_subtract);
        num_add = (TextView)findViewById(R.id.num_add);
        order_confirm_redbag_tv1 = (TextView)findViewById(R.id.order_confirm_redbag_tv1);
        order_confirm_redbag_tv2 = (TextView)findViewById(R.id.order_confirm_redbag_tv2);
        num_edittext = (EditText)findViewById(R.id.num_edittext);
        order_confirm_redbag_img = (ImageView)findViewById(R.id.order_confirm_redbag_img);
        order_confirm_redbag_rl = (RelativeLayout)findViewById(R.id.order_confirm_redbag_rl);
        order_confirm_num_rl =(RelativeLayout)findViewById(R.id.order_confirm_num_rl);
        order_info_demand_ll =(LinearLayout)findViewById(R.id.order_info_demand_ll);
        order_info_demand_tv = (TextView)findViewById(R.id.order_info_demand_tv);
        order_info_demand_et= (EditText)findViewById(R.id.order_info_demand_et);
        order_info_submit = (Button)findViewById(R.id.order_info_submit);

        // Every dimension passes through get1080ScaleWidth, so the spacing of these rows comes
        // from one scale, e.g. 50 on the left and right of the info row.
        order_confirm_info_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(50),phoneScreenUtils.get1080ScaleWidth(15),phoneScreenUtils.get1080ScaleWidth(50),phoneScreenUtils.get1080ScaleWidth(35));
        order_info_demand_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(50),phoneScreenUtils.get1080ScaleWidth(35),phoneScreenUtils.get1080ScaleWidth(50),phoneScreenUtils.get1080ScaleWidth(35));
        ((LinearLayout.LayoutParams)order_confirm_info.getLayoutParams()).bottomMargin = phoneScreenUtils.get1080ScaleWidth(0);
        ((LinearLayout.LayoutParams)order_confirm_price.getLayoutParams()).topMargin = phoneScreenUtils.get1080ScaleWidth(35);
        ((LinearLayout.LayoutParams)order_confirm_price.getLayoutParams()).bottomMargin = phoneScreenUtils.get1080ScaleWidth(35);
        order_confirm_num_rl.setPadding(0,phoneScreenUtils.get1080ScaleWidth(15),0,phoneScreenUtils.get1080ScaleWidth(15));

        // Width and height are both scaled by width, so the plus-minus box keeps its 280 to 88
        // ratio on any screen.
        order_confirm_numchange_ll.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(280);
        order_confirm_numchange_ll.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(88);

        ((LinearLayout.LayoutParams)order_confirm_redbag_rl.getLayoutParams()).topMargin = phoneScreenUtils.get1080ScaleWidth(35);
        ((LinearLayout.LayoutParams)order_confirm_redbag_rl.getLayoutParams()).bottomMargin = phoneScreenUtils.get1080ScaleWidth(35);
        ((RelativeLayout.LayoutParams)order_confirm_redbag_img.getLayoutParams()).width = phoneScreenUtils.get1080ScaleWidth(24);
        ((RelativeLayout.LayoutParams)order_confirm_redbag_img.getLayoutParams()).height = phoneScreenUtils.get1080ScaleWidth(33);

        ((LinearLayout.LayoutParams)customer_lay.getLayoutParams()).topMargin = phoneScreenUtils.get1080ScaleWidth(35);
        ((LinearLayout.LayoutParams)order_confirm_money_ll.getLayoutParams()).topMargin = phoneScreenUtils.get1080ScaleWidth(35);
        ((LinearLayout.LayoutParams)order_info_demand_et.getLayoutParams()).topMargin = phoneScreenUtils.get1080ScaleWidth(10);
        ((LinearLayout.LayoutParams)order_info_demand_et.getLayoutParams()).height = phoneScreenUtils.get1080ScaleWidth(500);
        ((LinearLayout.LayoutParams)order_info_submit.getLayoutParams()).setMargins(phoneScreenUtils.get1080ScaleWidth(50),phoneScreenUtils.get1080ScaleWidth(0),phoneScreenUtils.get1080ScaleWidth(50),phoneScreenUtils.get1080ScaleWidth(40));
        ((LinearLayout.LayoutParams)order_info_submit.getLayoutParams()).height = phoneScreenUtils.get1080ScaleWidth(120);
        order_info_submit.setTextSize(phoneScreenUtils.getSmallTextSize());
        order_confirm_price.setTextSize(phoneScreenUtils.getSmallTextSize());
        order_confirm_num.setTextSize(phoneScreenUtils.getSmallTextSize());
        order_confirm_redbag_tv1.setTextSize(phoneScreenUtils.getSmallTextSize());
        order_confirm_redbag_tv2.setTextSize(phoneScreenUtils.getSmallTextSize());
        order_confirm_money1.setTextSize(phoneScreenUtils.getSmallTextSize());
        order_confirm_money2.setTextSize(phoneScreenUtils.getSmallTextSize());
        customer_type.setTextSize(phoneScreenUtils.getSmallTextSize());
        customer_price.setTextSize(phoneScreenUtils.getSmallTextSize());
        order_info_demand_tv.setTextSize(phoneScreenUtils.getSmallTextSize());
        order_info_demand_et.setTextSize(phoneScreenUtils.getSmallTextSize());
        // Quantity starts at 1; the TextWatcher is added later in initClick, so this setText fires
        // no watcher and the first total comes from setCountPrice at the end of this method.
        num_edittext.setText("1");
        //联系人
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

        // Contact section: the name, phone, landline, WeChat and QQ rows get the same scaled label
        // width of 100 and input height of 80, so the rows line up.
        demand_desc_contact_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(55),
                phoneScreenUtils.get1080ScaleWidth(35),
                phoneScreenUtils.get1080ScaleWidth(55),
                phoneScreenUtils.get1080ScaleWidth(35));

        ((LinearLayout.LayoutParams)demand_desc_contact_telphone_ll.getLayoutParams()).bottomMargin = phoneScreenUtils.get1080ScaleWidth(35);
        ((LinearLayout.LayoutParams)weixin_ll.getLayoutParams()).bottomMargin = phoneScreenUtils.get1080ScaleWidth(35);

        zuoji_tv.setTextSize(phoneScreenUtils.getSmallTextSize());
        weixin_tv.setTextSize(phoneScreenUtils.getSmallTextSize());
        qq_tv.setTextSize(phoneScreenUtils.getSmallTextSize());

        demand_desc_contact_phone_et.setTextSize(phoneScreenUtils.getSmallTextSize());
        demand_desc_contact_phone_tv.setTextSize(phoneScreenUtils.getSmallTextSize());

        ((LinearLayout.LayoutParams)demand_desc_contact_name_tv.getLayoutParams()).width = phoneScreenUtils.get1080ScaleWidth(100);
        ((LinearLayout.LayoutParams)demand_desc_contact_phone_tv.getLayoutParams()).width = phoneScreenUtils.get1080ScaleWidth(100);
        ((LinearLayout.LayoutParams)zuoji_tv.getLayoutParams()).width =phoneScreenUtils.get1080ScaleWidth(100) ;
        ((LinearLayout.LayoutParams)weixin_tv.getLayoutParams()).width = phoneScreenUtils.get1080ScaleWidth(100);
        ((LinearLayout.LayoutParams)qq_tv.getLayoutParams()).width = phoneScreenUtils.get1080ScaleWidth(100);

        ((LinearLayout.LayoutParams) demand_desc_contact_name_ll.getLayoutParams()).topMargin = phoneScreenUtils.get1080ScaleWidth(35);
        ((LinearLayout.LayoutParams) demand_desc_contact_name_ll.getLayoutParams()).bottomMargin = phoneScreenUtils.get1080ScaleWidth(35);

        ((LinearLayout.LayoutParams)demand_desc_contact_phone_ll.getLayoutParams()).bottomMargin = phoneScreenUtils.get1080ScaleWidth(35);
        ((LinearLayout.LayoutParams)demand_desc_contact_tv.getLayoutParams()).bottomMargin = phoneScreenUtils.get1080ScaleWidth(35);

        demand_desc_contact_tv.setTextSize(phoneScreenUtils.getSmallTextSize());
        demand_desc_contact_name_tv.setTextSize(phoneScreenUtils.getSmallTextSize());
        demand_desc_contact_phone_tv.setTextSize(phoneScreenUtils.getSmallTextSize());

        ((LinearLayout.LayoutParams)demand_desc_contact_name_et.getLayoutParams()).height = phoneScreenUtils.get1080ScaleWidth(80);
        demand_desc_contact_name_et.setTextSize(phoneScreenUtils.getSmallTextSize());

        ((LinearLayout.LayoutParams)demand_desc_contact_phone_et.getLayoutParams()).height=  phoneScreenUtils.get1080ScaleWidth(80);
        demand_desc_contact_phone_et.setTextSize(phoneScreenUtils.getSmallTextSize());
        ((LinearLayout.LayoutParams)demand_desc_contact_telphone_et.getLayoutParams()).height = phoneScreenUtils.get1080ScaleWidth(80);
        demand_desc_contact_telphone_et.setTextSize(phoneScreenUtils.getSmallTextSize());

        ((LinearLayout.LayoutParams)weixin_et.getLayoutParams()).height = phoneScreenUtils.get1080ScaleWidth(80);
        weixin_et.setTextSize(phoneScreenUtils.getSmallTextSize());

        ((LinearLayout.LayoutParams)qq_et.getLayoutParams()).height = phoneScreenUtils.get1080ScaleWidth(80);
        qq_et.setTextSize(phoneScreenUtils.getSmallTextSize());
        // The subclass fills the customer type and price views before the service summary is
        // drawn.
        doCustomer(customer_type,customer_price);
        // Must follow the view lookups above because it writes into order_confirm_info and the
        // price labels.
        initServiceInfo();
        // Listeners are attached only after the initial quantity and summary are set, so those
        // setup writes trigger no callbacks.
        initClick();
        // Computes the total for the initial quantity of 1 and reports it through countMoney1;
        // countMoney is not called for this first value, because no text change happens after the
        // watcher is attached.
        setCountPrice();
    }



    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * activity, normally the main thread; messages from the scheduled executor are therefore
     * handled there and not on the executor thread, where touching views would throw.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The view id doubles as the message code: num_subtract steps down, num_add steps up,
            // and any other what is ignored.
            switch (msg.what){
                case R.id.num_subtract:
                    subtractEtNum();
                    break;
                case R.id.num_add:
                    addEtNum();
                    break;
            }
        }
    };

    /**
     * Wires the quantity buttons, the quantity watcher, the submit button and the red-packet link;
     * it must run after initView has bound these views.
     */
    private void initClick(){
        // A single tap changes the quantity by one.
        num_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subtractEtNum();

            }
        });

        num_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addEtNum();
            }
        });

        num_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("TextChanged", "beforeTextChanged: " );
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("TextChanged", "onTextChanged: " );

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows a zero total but leaves the submit label and countMoney
                // untouched, so both keep the last non-empty value.
                if (TextUtils.isEmpty(num_edittext.getText().toString())){
                    order_confirm_money2.setText("¥"+ 0);
                }else {
                    // The total is quantity times unit price as a Long, e.g. quantity 3 at unit
                    // price 2500 gives 7500, which is formatted for both the total label and the
                    // submit button.
                    Long price = Long.valueOf(num_edittext.getText().toString()) * talentServer.getTalentServerPrice();
                    order_confirm_money2.setText("¥"+ StringUtils.formatPrice(price));
                    order_info_submit.setText("提交订单（合计：¥"+StringUtils.formatPrice(price)+")");
                    // countMoney gets the raw total; when the change comes from addEtNum or
                    // subtractEtNum, this runs inside their setText call, before their
                    // setCountPrice call reaches countMoney1 with the same total.
                    countMoney(price);

                }
                Log.e("TextChanged", "afterTextChanged: " );
            }
        });
        // Reads every field at tap time, so edits made just before submitting are included.
        order_info_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty quantity field is submitted as 0.
                Integer etNum1 = 0;
                if (!TextUtils.isEmpty(num_edittext.getText().toString())){
                    etNum1 = Integer.parseInt(num_edittext.getText().toString());
                }

                String   contactName = demand_desc_contact_name_et.getText().toString();
                String   contactPhone =  demand_desc_contact_phone_et.getText().toString();
                String   order_info_demand = order_info_demand_et.getText().toString();
                String contactTelphone = demand_desc_contact_telphone_et.getText().toString();
                String contactqq = qq_et.getText().toString();
                String contactWeixin = weixin_et.getText().toString();


                // The parsed quantity is passed as the second argument; the contact strings may be
                // empty and are passed exactly as read.
                doclick(talentServer,etNum1,contactName,contactPhone,order_info_demand,contactTelphone,contactWeixin,contactqq);

            }
        });

        // Only the second red-packet label is clickable; the subclass decides what choosing a red
        // packet does.
        order_confirm_redbag_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redPackgeClick(talentServer);
            }
        });
    }

    /**
     * Receives the order on submit; the second argument carries the quantity from num_edittext.
     */
    public abstract void doclick(TalentServer talentServer ,Integer imgID,String contactName, String contactPhone,String order_info_demand,String contactTelphone,String contactWeixin,String contactqq);
    /**
     * Sends a message with the given view id to the handler at once, then again 100 ms after each
     * send finishes, until stopAddOrSubtract shuts the executor down; with num_add, one second
     * raises the quantity by about ten. stopAddOrSubtract must run before another start, because
     * each start overwrites the reference and only the referenced executor can be stopped.
     */
    private void updateAddOrSubtract(final int id) {
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutor.scheduleWithFixedDelay(new Runnable() {

            @Override
            public void run() {
                // A new Message is built on each tick, because a message handed to sendMessage
                // belongs to the queue until it is handled.
                Message message = new Message();
                message.what = id;
                handler.sendMessage(message);

            }
        }, 0, 100, TimeUnit.MILLISECONDS);
    }
    private void stopAddOrSubtract() {
        if (scheduledExecutor != null) {
            // shutdownNow interrupts the repeating task; messages already queued on the handler
            // are still delivered.
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }

    /**
     * Recomputes the total from the current quantity and reports it through countMoney1; unlike
     * the watcher, it does not update the submit label. It expects digits in the quantity field,
     * which addEtNum and subtractEtNum always write before calling it.
     */
    protected void setCountPrice(){
        Long price = Long.valueOf(num_edittext.getText().toString()) * talentServer.getTalentServerPrice();
        order_confirm_money2.setText("¥"+ StringUtils.formatPrice(price));
        countMoney1(price);


    }

    /**
     * An empty field counts as 0, so the first tap on it gives 1; values of 999 and above become
     * 999, e.g. 998 becomes 999 and 1200 becomes 999.
     */
    private void addEtNum(){
        if (TextUtils.isEmpty(num_edittext.getText().toString())){
            etNum = 0;
        }else{
            etNum = Integer.valueOf(num_edittext.getText().toString());
        }
        if (etNum<999){
            num_edittext.setText(""+(etNum+1));
        }else {
            num_edittext.setText(""+999);
        }

        // The setText above has already run the watcher, so both countMoney and countMoney1 see
        // the new total.
        setCountPrice();
        Log.e("TextChanged", "addEtNum: " );
    }

    /**
     * An empty field counts as 0, and the result never drops below 0: 5 becomes 4, while 0 and
     * empty both become 0.
     */
    private void subtractEtNum() {
        if (TextUtils.isEmpty(num_edittext.getText().toString())){
            etNum = 0;
        }else{
            etNum = Integer.valueOf(num_edittext.getText().toString());
        }
        if (etNum>0){
            num_edittext.setText(""+(etNum-1));
        }else {
            num_edittext.setText(""+0);
        }

        setCountPrice();
        Log.e("TextChanged", "subtractEtNum: " );

    }

    /**
     * Receives the total each time setCountPrice runs, including the first one at the end of
     * initView.
     */
    protected abstract void countMoney1(Long price);

    /**
     * Does nothing without a service; otherwise it fills the summary row, the unit price, the
     * stock count and an initial total equal to one unit.
     */
    private void initServiceInfo(){
        if (talentServer !=  null){
            order_confirm_info.setGravity(Gravity.CENTER);
            // The image address is BASE_URL joined to the service's first picture path, with
            // home_icon as the fallback drawable.
            ImageLoaderUtil.getInstance(this).displayImage(CompanyNetworkManager.BASE_URL + talentServer.getTalentServerPicFirst(),order_confirm_info.getItem_image(),R.drawable.home_icon);
            // A null flag leaves the discount badge as the layout sets it; only an explicit true
            // or false changes it.
            if (null != talentServer.getHasRedPack()){
                if (!talentServer.getHasRedPack()){
                    order_confirm_info.getItem_discounts().setVisibility(View.GONE);
                }else{
                    order_confirm_info.getItem_discounts().setVisibility(View.VISIBLE);
                }

            }
            order_confirm_info.getItem_title().setText(""+ talentServer.getTalentServerTitle());
            order_confirm_info.getItem_desc().setText("¥"+ StringUtils.formatPrice(talentServer.getTalentServerPrice())+"/"+ talentServer.getTalentServerUnit());
            // Placeholder shown unless the service has skills with a non-empty name.
            order_confirm_info.getItem_tips_left().setText("暂无");
            if (talentServer.getSkills() != null ){
                if (! TextUtils.isEmpty(talentServer.getSkills().getSkillsName()))
                    order_confirm_info.getItem_tips_left().setText(""+talentServer.getSkills().getSkillsName());
            }


            // Set first with the city, then overwritten with the placeholder when the city is null
            // or empty; e.g. an empty city and 12 sold shows the placeholder followed by | 成交12
            // and the unit.
            order_confirm_info.getItem_tips_right().setText(talentServer.getCityname()+" | 成交"+talentServer.getTalentServerSoldCount()+talentServer.getTalentServerUnit());
            if (TextUtils.isEmpty(talentServer.getCityname())){
                order_confirm_info.getItem_tips_right().setText("暂无"+" | 成交"+talentServer.getTalentServerSoldCount()+talentServer.getTalentServerUnit());
            }
            order_confirm_price.setText("服务价格： ¥"+ StringUtils.formatPrice(talentServer.getTalentServerPrice()));
            order_confirm_num.setText("购买数量(可选购"+talentServer.getTalentServerInventory()+"件)");
            // One-unit total, which setCountPrice replaces once initView finishes.
            order_confirm_money2.setText("¥"+ StringUtils.formatPrice(talentServer.getTalentServerPrice()));
        }
    }

    /**
     * Fills the customer type and price views; initView calls it before the service info is drawn.
     */
    protected abstract void doCustomer(TextView customerType,TextView customerPrice);

    /**
     * Exposes the total label so subclasses can rewrite it after their own calculations.
     */
    public TextView getOrder_confirm_money2() {
        return order_confirm_money2;
    }

    public TextView getOrder_confirm_redbag_tv2() {
        return order_confirm_redbag_tv2;
    }

    public Button getOrder_info_submit(){
        return order_info_submit;
    }

    /**
     * Receives the total from the quantity watcher whenever the field holds a non-empty value.
     */
    protected abstract void countMoney(Long price);

    public  void setCustomer_money(long customer_money) {
        this.customer_money = customer_money;
    }
    /**
     * Called with the current service, which may be null, when the red-packet label is tapped.
     */
    protected abstract void redPackgeClick(TalentServer talentServer);

    public RedPacket getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(RedPacket redPacket) {
        this.redPacket = redPacket;
    }
}
