/*
 * Serves as the base for simple confirm-style dialogs: a scaled card with an optional title, an
 * optional message, a content area that subclasses fill, and cancel and confirm buttons. The
 * constructor keeps the context, title and message. onCreate inflates dialog_model, and initView
 * then scales the views, hides the title or message when it is empty, and calls
 * addDialogContentView. Only after that call does initClick wire both buttons, and each of them
 * just dismisses.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.R;

public abstract class DialogModel extends Dialog {
    private RelativeLayout dialog_employer_title_bg;
    private PhoneScreenUtils phoneScreenUtils;
    private LinearLayout dialog_employer;
    private TextView dialog_employer_title;
    private LinearLayout dialog_employer_content;
    private TextView dialog_employer_content_text;
    private LinearLayout dialog_employer_button;
    private Button dialog_employer_button_confirm;
    private Button dialog_employer_button_cancel;
    private Context context;
    private String title;
    private String message;
    private RelativeLayout dialog_employer_bottom_bg;

    /**
     * 描述: 获得取消按钮
     */
    public Button getDialog_employer_button_cancel() {
        return dialog_employer_button_cancel;
    }

    /**
     * 描述: 获得确定按钮
     */
    public Button getDialog_employer_button_confirm() {
        return dialog_employer_button_confirm;
    }

    /**
     * The theme is fixed to R.style.dialog; title and message are read only in initView, so
     * changing them after the dialog is created has no effect.
     */
    public DialogModel(@NonNull Context context,String title, String message) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.message = message;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_model);
        // Touches outside the card don't dismiss; the buttons do.
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * Called once per onCreate with the content container, the context and this dialog, after the
     * title and message are applied and before the button listeners are set.
     */
    public abstract void addDialogContentView(LinearLayout dialogEmployerContent, Context context, Dialog dialogEmployerNewPhone);

    private void initView() {
        dialog_employer = (LinearLayout) findViewById(R.id.dialog_employer);
        dialog_employer_title_bg = (RelativeLayout)findViewById(R.id.dialog_employer_title_bg);
        dialog_employer_title = (TextView) findViewById(R.id.dialog_employer_title);
        dialog_employer_content = (LinearLayout) findViewById(R.id.dialog_employer_content);
        dialog_employer_content_text = (TextView) findViewById(R.id.dialog_employer_content_text);
        dialog_employer_button = (LinearLayout) findViewById(R.id.dialog_employer_button);
        dialog_employer_button_cancel = (Button) findViewById(R.id.dialog_employer_button_cancel);
        dialog_employer_button_confirm = (Button) findViewById(R.id.dialog_employer_button_confirm);
        dialog_employer_bottom_bg = (RelativeLayout)findViewById(R.id.dialog_employer_bottom_bg);


        // Width, heights, margins and padding are given in design units and passed through
        // get1080ScaleWidth.
        dialog_employer.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(930);
        ((LinearLayout.LayoutParams) dialog_employer_title_bg.getLayoutParams()).height = phoneScreenUtils.get1080ScaleWidth(178);
        dialog_employer_title.setTextSize(phoneScreenUtils.getNormalTextSize());
        ((RelativeLayout.LayoutParams) dialog_employer_title.getLayoutParams()).bottomMargin = phoneScreenUtils.get1080ScaleWidth(30);
        dialog_employer_content.setPadding(phoneScreenUtils.get1080ScaleWidth(110), phoneScreenUtils.get1080ScaleWidth(0), phoneScreenUtils.get1080ScaleWidth(110), phoneScreenUtils.get1080ScaleWidth(40));
        ((LinearLayout.LayoutParams) dialog_employer_content_text.getLayoutParams()).bottomMargin = phoneScreenUtils.get1080ScaleWidth(40);
        dialog_employer_content_text.setTextSize(phoneScreenUtils.getSmallTextSize());
        dialog_employer_button_cancel.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(350);
        dialog_employer_button_cancel.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(95);
        dialog_employer_button_confirm.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(350);
        dialog_employer_button_confirm.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(95);

        ((LinearLayout.LayoutParams)dialog_employer_bottom_bg.getLayoutParams()).height = phoneScreenUtils.get1080ScaleWidth(85);

        // TextUtils.isEmpty treats null as empty, so a null or "" title removes the title view
        // from the layout altogether.
        if(TextUtils.isEmpty(title)){
            dialog_employer_title.setVisibility(View.GONE);
        }else{
            dialog_employer_title.setText(title);
        }

        // The message follows the same rule: an empty or null message hides the text view, so only
        // the subclass content shows.
        if(TextUtils.isEmpty(message)){
            dialog_employer_content_text.setVisibility(View.GONE);
        }else{
            dialog_employer_content_text.setText(message);
        }

        addDialogContentView(dialog_employer_content,context,this);
        //添加按钮监听
        initClick();
    }

    /**
     * 描述: 初始话基本点击事件
     */
    private void initClick() {
        //取消按钮
        dialog_employer_button_cancel.setOnClickListener(v -> cancelOnClick(v));
        //确定按钮
        dialog_employer_button_confirm.setOnClickListener(v -> confirmOnClick(v));
    }

    /**
     * 描述: 取消按钮的监听事件
     */
    void cancelOnClick(View v){
        // This method is package-private, so only subclasses in this package can override it to
        // change what cancel does.
        dismiss();
    }

    /**
     * 描述: 确定按钮的监听事件
     */
    void confirmOnClick(View v){
        // The default confirm action only dismisses; any real action has to come from an override
        // in this package or from a listener set after onCreate.
        dismiss();
    }

}
