/*
 * Dialog subclass built on one fixed layout. Its constructor picks the button set from buttonCount
 * and sends every tap to a single setOnButtonClick callback. The setters return this so text and
 * backgrounds can be chained before showDialog, and nothing here dismisses the dialog.
 */
package com.galnera.mobile.common.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnera.mobile.common.ui.R;

/**
 * 通用提示框：标题、内容，以及一个(居中)或两个(左右)按钮。
 * getInstance(context, 1 or 2, listener) builds a new dialog with that many buttons; the setters
 * chain and showDialog shows it. Button taps go to the listener, which dismisses it when it wants.
 */
public class DialogManager extends Dialog implements View.OnClickListener {

    /**
     * Receives every tap; it must not be null, since onClick calls it without a check.
     */
    private final setOnButtonClick onButtonClick;
    private final TextView titleView;
    private final TextView contentView;
    private final ImageView imageView;
    private final Button leftButton;
    private final Button centerButton;
    private final Button rightButton;

    private DialogManager(Context context, int buttonCount, setOnButtonClick onButtonClick) {
        super(context, R.style.CustomDialog);
        this.onButtonClick = onButtonClick;
        setContentView(R.layout.dialog_manager_base_layout);
        titleView = (TextView) findViewById(R.id.dialog_title);
        contentView = (TextView) findViewById(R.id.dialog_center_textview);
        imageView = (ImageView) findViewById(R.id.dialog_center_imageview);
        leftButton = (Button) findViewById(R.id.dialog_button_left);
        centerButton = (Button) findViewById(R.id.dialog_button_center);
        rightButton = (Button) findViewById(R.id.dialog_button_right);
        // One button shows only the center one; two show left and right.
        centerButton.setVisibility(buttonCount == 1 ? View.VISIBLE : View.GONE);
        // Any count other than 1, including 0 or 3, gives the two-button layout.
        leftButton.setVisibility(buttonCount == 1 ? View.GONE : View.VISIBLE);
        rightButton.setVisibility(buttonCount == 1 ? View.GONE : View.VISIBLE);
        leftButton.setOnClickListener(this);
        centerButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // The image uses the same listener, so a tap on it reaches onImageViewClick.
        imageView.setOnClickListener(this);
    }

    public static DialogManager getInstance(Context context, int buttonCount, setOnButtonClick onButtonClick) {
        return new DialogManager(context, buttonCount, onButtonClick);
    }

    /**
     * 设置标题和内容；标题为空时隐藏
     */
    public DialogManager setToastRes(String title, String content) {
        // TextUtils.isEmpty treats both null and an empty title as absent and hides the title
        // view.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        contentView.setText(content);
        return this;
    }

    /**
     * Styles the center button, which stays hidden in a two-button dialog.
     */
    public DialogManager setOneButtonRes(int backgroundRes, String text) {
        centerButton.setBackgroundResource(backgroundRes);
        centerButton.setText(text);
        return this;
    }

    /**
     * Styles the left and right buttons, which stay hidden in a one-button dialog.
     */
    public DialogManager setTwoButtonRes(int leftBackgroundRes, String leftText, int rightBackgroundRes, String rightText) {
        leftButton.setBackgroundResource(leftBackgroundRes);
        leftButton.setText(leftText);
        rightButton.setBackgroundResource(rightBackgroundRes);
        rightButton.setText(rightText);
        return this;
    }

    /**
     * Whether back and a touch outside close the dialog.
     */
    public DialogManager setCanCancel(boolean canCancel) {
        // The back key and an outside touch follow one flag, so they always agree.
        setCancelable(canCancel);
        setCanceledOnTouchOutside(canCancel);
        return this;
    }

    public void showDialog() {
        show();
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so anything else that reaches this listener is treated
        // as the image.
        if (v == leftButton) {
            onButtonClick.onLeftButtonClick(this);
        } else if (v == rightButton) {
            onButtonClick.onRightButtonClick(this);
        } else if (v == centerButton) {
            onButtonClick.onCenterButtonClick(this);
        } else {
            onButtonClick.onImageViewClick(this);
        }
    }

    /**
     * 按钮点击回调
     */
    public interface setOnButtonClick {
        void onLeftButtonClick(DialogManager dialog);

        void onRightButtonClick(DialogManager dialog);

        void onCenterButtonClick(DialogManager dialog);

        void onImageViewClick(DialogManager dialog);
    }
}
