/*
 * Builds a two-row invoice chooser: row one is the personal invoice and row two the company
 * invoice. A row whose invoice exists shows a radio button and an edit button. A missing row shows
 * a disabled label and an add button. Radio and label clicks keep the two radios exclusive by hand
 * and record the choice in selectIndex (0 personal, 1 company), which callers read through
 * getSelectIndex. The edit and add buttons dismiss the optional dialog, then open BillInfoActivity
 * with "openStyle0" or "openStyle1" and the stored openType.
 */
package com.mobile.colorful.woke.employer.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.ui.activity.BillInfoActivity;

public class PrivateBillItem extends RelativeLayout {

    private Context context;
    /**
     * Set only by the constructors that take them; the AttributeSet constructors leave both false,
     * so both rows show the not-added state.
     */
    private boolean hasPrivate,hasCompany;
    private View view;
    /**
     * Stays null when neither invoice exists, because both radios are then hidden and both labels
     * disabled.
     */
    private Integer selectIndex;
    private PhoneScreenUtils phoneScreenUtils;
    /**
     * Null for the constructors without a dialog argument; each button click checks for null
     * before dismissing.
     */
    private Dialog dialog;
    /**
     * Null unless the five-argument constructor is used; it is passed through unchanged to
     * BillInfoActivity.
     */
    private String openType;

    /**
     * The Boolean arguments are unboxed on assignment, so passing null throws
     * NullPointerException.
     */
    public PrivateBillItem(Context context, Boolean hasPrivate, Boolean hasCompany) {
        super(context);
        this.context = context;
        this.hasPrivate = hasPrivate;
        this.hasCompany = hasCompany;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initView();
    }
    /**
     * The edit and add buttons call dialog.dismiss() when a dialog has been given.
     */
    public PrivateBillItem(Context context,boolean hasPrivate,boolean hasCompany,Dialog dialog) {
        super(context);
        this.context = context;
        this.hasPrivate = hasPrivate;
        this.hasCompany = hasCompany;
        this.dialog = dialog;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initView();
    }
    public PrivateBillItem(Context context,boolean hasPrivate,boolean hasCompany,Dialog dialog,String openType) {
        super(context);
        this.context = context;
        this.hasPrivate = hasPrivate;
        this.hasCompany = hasCompany;
        this.dialog = dialog;
        this.openType = openType;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initView();
    }
    public PrivateBillItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initView();
    }

    public PrivateBillItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initView();
    }
    private void initView() {
        view = View.inflate(context, R.layout.private_bill_item, null);
        LinearLayout lay1 = (LinearLayout) view.findViewById(R.id.lay1);
        LinearLayout lay2 = (LinearLayout) view.findViewById(R.id.lay2);
        LinearLayout.LayoutParams  layoutpar = (LinearLayout.LayoutParams) lay1.getLayoutParams();
        // The bottom margin on the first row spaces the two rows apart.
        layoutpar.bottomMargin = phoneScreenUtils.get1080ScaleWidth(25);

        LinearLayout.LayoutParams  layoutpar1 = (LinearLayout.LayoutParams) lay2.getLayoutParams();

        RadioButton radio1 = (RadioButton) view.findViewById(R.id.radio1);
        radio1.setPadding(0,0,phoneScreenUtils.get1080ScaleWidth(15),0);
        TextView txt1 = (TextView) view.findViewById(R.id.txt1);
        Button check1 = (Button) view.findViewById(R.id.check1);
        check1.setPadding(phoneScreenUtils.get1080ScaleWidth(35),phoneScreenUtils.get1080ScaleWidth(10),phoneScreenUtils.get1080ScaleWidth(35),phoneScreenUtils.get1080ScaleWidth(10));
        check1.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(150);
        check1.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(75);
        Button add1 = (Button) view.findViewById(R.id.add1);
        add1.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(150);
        add1.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(75);

        RadioButton radio2 = (RadioButton) view.findViewById(R.id.radio2);
        radio2.setPadding(0,0,phoneScreenUtils.get1080ScaleWidth(15),0);
        TextView txt2 = (TextView) view.findViewById(R.id.txt2);
        Button check2 = (Button) view.findViewById(R.id.check2);
        check2.setPadding(phoneScreenUtils.get1080ScaleWidth(35),phoneScreenUtils.get1080ScaleWidth(10),phoneScreenUtils.get1080ScaleWidth(35),phoneScreenUtils.get1080ScaleWidth(10));
        check2.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(150);
        check2.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(75);
        Button add2 = (Button) view.findViewById(R.id.add2);
        add2.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(150);
        add2.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(75);

        txt1.setTextSize(phoneScreenUtils.getSmallTextSize());
        check1.setTextSize(phoneScreenUtils.getSmallTextSize());
        add1.setTextSize(phoneScreenUtils.getSmallTextSize());
        txt2.setTextSize(phoneScreenUtils.getSmallTextSize());
        check2.setTextSize(phoneScreenUtils.getSmallTextSize());
        add2.setTextSize(phoneScreenUtils.getSmallTextSize());

        // Initial state for each case: both invoices or only personal gives radio1 checked and
        // index 0; only company switches to radio2 and index 1 below; neither leaves radio1
        // checked but hidden and the index null.
        radio1.setChecked(true);

        if(hasPrivate){
            txt1.setText("个人发票");
            check1.setVisibility(VISIBLE);
            add1.setVisibility(GONE);
            radio1.setChecked(true);//默认选中radio1
            radio2.setChecked(false);
            //个人发票文字内容
            txt1.setOnClickListener(v -> {
                if(!radio1.isChecked()){
                    radio1.setChecked(true);
                    radio2.setChecked(false);
                }
                selectIndex = 0;
            });
            selectIndex = 0;
        }
        if(!hasPrivate){
            txt1.setText("个人发票（未添加）");
            txt1.setEnabled(false);
            radio1.setVisibility(GONE);
            check1.setVisibility(GONE);
            add1.setVisibility(VISIBLE);
        }
        // This must run after the default check of radio1 above, since it overrides that default
        // when only the company invoice exists.
        if(!hasPrivate && hasCompany){
            radio1.setChecked(false);
            radio2.setChecked(true);
            selectIndex = 1;
        }
        if(hasCompany){
            txt2.setText("单位发票");
            check2.setVisibility(VISIBLE);
            add2.setVisibility(GONE);
            //单位发票文字内容
            txt2.setOnClickListener(v -> {
                if(!radio2.isChecked()){
                    radio2.setChecked(true);
                    radio1.setChecked(false);
                }
                selectIndex = 1;
            });
        }
        // Attached in every case, but a radio whose row is missing is hidden and so cannot be
        // clicked. Clicking an already-checked radio leaves it checked and simply rewrites the
        // same index.
        radio1.setOnClickListener(v -> {
            radio2.setChecked(false);
            selectIndex = 0;
        });
        radio2.setOnClickListener(v -> {
            radio1.setChecked(false);
            selectIndex = 1;
        });

        if(!hasCompany){
            txt2.setText("单位发票（未添加）");
            txt2.setEnabled(false);
            radio2.setVisibility(GONE);
            check2.setVisibility(GONE);
            add2.setVisibility(VISIBLE);
        }
        //个人发票编辑
        check1.setOnClickListener(v -> {
            // The dialog is dismissed before the activity is started.
            if (dialog != null) dialog.dismiss();
            BillInfoActivity.openBillInfoActivity(context,"openStyle0", openType);
        });
        //个人发票添加
        add1.setOnClickListener(v -> {
            if (dialog != null) dialog.dismiss();
            BillInfoActivity.openBillInfoActivity(context,"openStyle0", openType);
        });
        //企业发票编辑
        check2.setOnClickListener(v -> {
            if (dialog != null) dialog.dismiss();
            BillInfoActivity.openBillInfoActivity(context,"openStyle1", openType);
        });
        //企业发票添加
        add2.setOnClickListener(v -> {
            if (dialog != null) dialog.dismiss();
            BillInfoActivity.openBillInfoActivity(context,"openStyle1", openType);
        });
        addView(view);
    }

    /**
     * Can return null, as noted on the field, so callers must check before unboxing.
     */
    public Integer getSelectIndex() {
        return selectIndex;
    }
}
