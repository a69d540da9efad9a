/*
 * Provides a reusable row view inflated from one layout. It holds a left icon, left title and tips
 * texts, right title and tips texts, a right arrow image and an optional right edit box. Every
 * constructor runs initBaseItem, which reads optional XML attributes, scales sizes and margins
 * with PhoneScreenUtils, looks up the child views, applies sizes and colors, and sets the first
 * texts. Callers then adjust the row through chained setters that return this, showing or hiding
 * parts and changing alignment.
 */
package com.galnera.mobile.common.ui.widget.baseitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.ui.view.FilletImageView;
import com.galnera.mobile.common.util.PhoneScreenUtils;

public class BaseItemLayout extends RelativeLayout {

    private Context context;
    private FilletImageView leftImage, rightImage;
    private PhoneScreenUtils phoneScreenUtils;
    /**
     * Defaults used when no attributes are given. The text sizes and divider are unscaled values
     * that initBaseItem converts through PhoneScreenUtils. The scaled divider is then the icon
     * margin, and the side margin when the arrow or icon is hidden.
     */
    private int titleTextSize = 30, tipsTextSize = 24, rightTitleTextSize = 30, rightTipsTextSize = 24, divider = 30;
    private TextView leftTitleTextView, leftTipsTextView, rightTitleTextView, rightTipsTextView;
    /**
     * Unscaled icon size; initView scales both values through getScaleWidth.
     */
    private int leftImageWidth = 84, leftImageHeight = 84;
    /**
     * 0 means no color was set, so the TextView keeps the color from the layout; a configured
     * color whose value is 0 is therefore never applied.
     */
    private int leftTitleTextColor = 0, rightTitleTextColor = 0, leftTipsTextColor = 0, rightTipsTextColor = 0;
    private String leftTitleText = null, leftTipsText = null, rightTitleText = null, rightTipsText = null;
    private int icon = 0;
    private EditText right_edit;
    /**
     * Time of the last setOnClickListener call that was ignored; starts at 0.
     */
    private long clickTime = 0L;
    private RelativeLayout leftLayout, rightLayout;


    public BaseItemLayout(Context context) {
        super(context);
        this.context = context;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        // With no attributes, the field defaults above are scaled and used as they are.
        initBaseItem(null);
    }

    public BaseItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initBaseItem(attrs);
    }

    public BaseItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initBaseItem(attrs);
    }

    private void findView() {
        leftImage = (FilletImageView) findViewById(R.id.item_left_image);
        rightImage = (FilletImageView) findViewById(R.id.item_right_image);
        leftTitleTextView = (TextView) findViewById(R.id.item_left_title);
        leftTipsTextView = (TextView) findViewById(R.id.item_left_tips);
        rightTitleTextView = (TextView) findViewById(R.id.item_right_title);
        rightTipsTextView = (TextView) findViewById(R.id.item_right_tips);
        leftLayout = (RelativeLayout) findViewById(R.id.item_left_layout);
        rightLayout = (RelativeLayout) findViewById(R.id.item_right_layout);
        right_edit = (EditText) findViewById(R.id.right_edit);
    }

    private void initBaseItem(AttributeSet atts) {
        // Inflates the row's children into this view; findView depends on this having run first.
        View.inflate(context, R.layout.baseitem_layout, this);
        if (atts != null) {
            TypedArray typedArray = context.obtainStyledAttributes(atts, R.styleable.BaseItemLayout);
            leftTitleTextColor = typedArray.getColor(R.styleable.BaseItemLayout_leftTitleColor, leftTitleTextColor);
            rightTitleTextColor = typedArray.getColor(R.styleable.BaseItemLayout_rightTitleColor, rightTitleTextColor);
            leftTipsTextColor = typedArray.getColor(R.styleable.BaseItemLayout_leftTipsColor, leftTipsTextColor);
            rightTipsTextColor = typedArray.getColor(R.styleable.BaseItemLayout_rightTipsColor, rightTipsTextColor);

            titleTextSize = typedArray.getInteger(R.styleable.BaseItemLayout_titleTextSize, titleTextSize);
            tipsTextSize = typedArray.getInteger(R.styleable.BaseItemLayout_tipsTextSize, tipsTextSize);
            rightTitleTextSize = typedArray.getInteger(R.styleable.BaseItemLayout_rightTitleTextSize, rightTitleTextSize);
            rightTipsTextSize = typedArray.getInteger(R.styleable.BaseItemLayout_rightTipsTextSize, rightTipsTextSize);

            // The imageMargins attribute feeds divider, the margin around the left icon.
            divider = typedArray.getInteger(R.styleable.BaseItemLayout_imageMargins, divider);

            // A missing text attribute gives null, which later hides the matching TextView.
            leftTitleText = typedArray.getString(R.styleable.BaseItemLayout_leftTitleText);
            leftTipsText = typedArray.getString(R.styleable.BaseItemLayout_leftTipsText);
            rightTitleText = typedArray.getString(R.styleable.BaseItemLayout_rightTitleText);
            rightTipsText = typedArray.getString(R.styleable.BaseItemLayout_rightTipsText);
            leftImageWidth = typedArray.getInteger(R.styleable.BaseItemLayout_imageWidth, leftImageWidth);
            leftImageHeight = typedArray.getInteger(R.styleable.BaseItemLayout_imageHeight, leftImageHeight);
            // A missing icon keeps resource id 0, which initView treats as no icon.
            icon = typedArray.getResourceId(R.styleable.BaseItemLayout_icon, icon);
            typedArray.recycle();
        }
        // Scaling happens once, after the attributes are read, so attribute values and defaults
        // are both treated as unscaled; initView then applies the scaled results.
        divider = phoneScreenUtils.getScaleWidth(divider);
        titleTextSize = phoneScreenUtils.getScaleTextSize(titleTextSize);
        tipsTextSize = phoneScreenUtils.getScaleTextSize(tipsTextSize);
        rightTitleTextSize = phoneScreenUtils.getScaleTextSize(rightTitleTextSize);
        rightTipsTextSize = phoneScreenUtils.getScaleTextSize(rightTipsTextSize);
        findView();
        initView();
        // Texts are set last, so null ones from missing attributes hide their views.
        setLeftText(leftTitleText, leftTipsText);
        setRightText(rightTitleText, rightTipsText);
    }

    private void initView() {
        LayoutParams layoutParams = (LayoutParams) leftImage.getLayoutParams();
        layoutParams.width = phoneScreenUtils.getScaleWidth(leftImageWidth);
        layoutParams.height = phoneScreenUtils.getScaleWidth(leftImageHeight);
        //设置margins
        layoutParams.setMargins(divider, divider, divider, divider);

        LayoutParams rightImageParams = (LayoutParams) rightImage.getLayoutParams();
        // The arrow image gets a fixed unscaled size of 59 by 84, scaled like the icon.
        rightImageParams.width = phoneScreenUtils.getScaleWidth(59.0F);
        rightImageParams.height = phoneScreenUtils.getScaleWidth(84.0F);

        leftImage.setAdius(0);
        rightImage.setAdius(0);

        leftTitleTextView.setTextSize(titleTextSize);
        leftTipsTextView.setTextSize(tipsTextSize);
        rightTitleTextView.setTextSize(rightTitleTextSize);
        rightTipsTextView.setTextSize(rightTipsTextSize);
        right_edit.setTextSize(rightTitleTextSize);
        // The edit box width is the scaled value of 300. It uses the right title's text size and
        // color, and the right tips color becomes its hint color.
        right_edit.getLayoutParams().width = (phoneScreenUtils.getScaleWidth(300.0F));
        if (icon > 0) {
            leftImage.setImageResource(icon);
        }
        if (leftTitleTextColor != 0) {
            leftTitleTextView.setTextColor(leftTitleTextColor);
        }
        if (leftTipsTextColor != 0) {
            leftTipsTextView.setTextColor(leftTipsTextColor);
        }
        if (rightTitleTextColor != 0) {
            rightTitleTextView.setTextColor(rightTitleTextColor);
            right_edit.setTextColor(rightTitleTextColor);
        }
        if (rightTipsTextColor != 0) {
            rightTipsTextView.setTextColor(rightTipsTextColor);
            right_edit.setHintTextColor(rightTipsTextColor);
        }
    }

    public FilletImageView getLeftImage() {
        return leftImage;
    }

    public RelativeLayout getLeftLayout() {
        return leftLayout;
    }

    /**
     * 获取左边的第二个文本对象
     *
     * @return
     */

    public TextView getLeftTipsTextView() {
        return leftTipsTextView;
    }

    /**
     * 获取左边的第一个文本对象
     *
     * @return
     */

    public TextView getLeftTitleTextView() {
        return leftTitleTextView;
    }

    public PhoneScreenUtils getPhoneScreenUtils() {
        return phoneScreenUtils;
    }

    public FilletImageView getRightImage() {
        return rightImage;
    }

    /**
     * 获取右边的第一个文本对象
     *
     * @return
     */

    public TextView getRightTitleTextView() {
        return rightTitleTextView;
    }

    public EditText getRight_edit() {
        return right_edit;
    }

    /**
     * 是否隐藏右侧的箭头
     *
     * @param display true为隐藏
     */

    public BaseItemLayout hideArrow(boolean display) {
        // false leaves the arrow as it is and does not make it visible again; showArrow does that.
        if (display) {
            rightImage.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public BaseItemLayout setIcon(int anInt, String absolutelyPath) {
        // The image is made visible and reset to the default drawable first, so an earlier image
        // is replaced before the new one is set.
        leftImage.setVisibility(VISIBLE);
        leftImage.setImageBitmap(null);
        leftImage.setImageResource(R.drawable.mrzd_icon_defult);
        // An empty path uses the resource id directly; otherwise the path and the id are both
        // handed to ImageLoaderUtil.
        if (TextUtils.isEmpty(absolutelyPath)) {
            leftImage.setImageResource(anInt);
        } else {
            ImageLoaderUtil.getInstance(context).displayImage(absolutelyPath, leftImage, anInt);
        }
        return this;
    }

    /**
     * Same rules as setLeftText but for any CharSequence, such as styled text: each null or empty
     * part hides its TextView, and a non-empty one shows it.
     */
    public BaseItemLayout setLeftCharSequence(CharSequence title, CharSequence tips) {
        if (!TextUtils.isEmpty(title)) {
            leftTitleTextView.setVisibility(VISIBLE);
            leftTitleTextView.setText(title);
        } else {
            leftTitleTextView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(tips)) {
            leftTipsTextView.setVisibility(VISIBLE);
            leftTipsTextView.setText(tips);
        } else {
            leftTipsTextView.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 设置左侧文本内容，如果不存在则隐藏对应的TextView
     *
     * @param title 一级标题栏文本内容
     * @param tips  二级标题栏文本内容
     * @return
     */

    public BaseItemLayout setLeftText(String title, String tips) {
        if (!TextUtils.isEmpty(title)) {
            leftTitleTextView.setVisibility(VISIBLE);
            leftTitleTextView.setText(title);
        } else {
            leftTitleTextView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(tips)) {
            leftTipsTextView.setVisibility(VISIBLE);
            leftTipsTextView.setText(tips);
        } else {
            leftTipsTextView.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 距上次记录的时间超过3秒才设置点击监听，否则只记录当前时间
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        long currentTimeMillis = System.currentTimeMillis();
        // Within 3000 ms of clickTime the call only moves clickTime and keeps the old listener.
        // Example: clickTime starts at 0, so the first call is far past 3000 ms and the listener
        // is set, and clickTime is not updated in that case.
        boolean pastTime = currentTimeMillis - clickTime <= 300 * 10;
        if (pastTime) {
            clickTime = currentTimeMillis;
        } else {
            super.setOnClickListener(l);
        }
    }

    /**
     * 设置右侧文本内容，如果不存在则隐藏对应的TextView
     *
     * @param title 一级标题栏文本内容
     * @param tips  二级标题栏文本内容
     * @return
     */

    public BaseItemLayout setRightText(String title, String tips) {
        if (!TextUtils.isEmpty(title)) {
            rightTitleTextView.setVisibility(VISIBLE);
            rightTitleTextView.setText(title);
        } else {
            rightTitleTextView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(tips)) {
            rightTipsTextView.setVisibility(VISIBLE);
            rightTipsTextView.setText(tips);
        } else {
            rightTipsTextView.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 是否显示右侧的箭头，不显示时右侧布局靠右对齐
     *
     * @param display true时显示
     */

    public BaseItemLayout showArrow(boolean display) {
        // Hiding the arrow also pins the right block to the parent's right edge with a divider
        // margin; that rule stays on the layout params even if the arrow is shown again later.
        if (display) {
            rightImage.setVisibility(View.VISIBLE);
        } else {
            rightImage.setVisibility(View.GONE);
            LayoutParams rightLayoutParams = (LayoutParams) rightLayout.getLayoutParams();
            rightLayoutParams.addRule(ALIGN_PARENT_RIGHT);
            rightLayoutParams.rightMargin = divider;
        }
        return this;
    }

    /**
     * 是否显示ICON
     *
     * @param display false时隐藏
     */

    public BaseItemLayout showIcon(boolean display) {
        // true changes nothing. false hides the icon and moves the left block to the parent's left
        // edge, with divider margins on the left, top and bottom.
        if (!display) {
            leftImage.setVisibility(View.GONE);
            LayoutParams layoutParams = (LayoutParams) leftLayout.getLayoutParams();
            layoutParams.addRule(ALIGN_PARENT_LEFT);
            layoutParams.leftMargin = divider;
            layoutParams.topMargin = divider;
            layoutParams.bottomMargin = divider;
        }
        return this;
    }

    /**
     * 显示右侧Edit输入框，有内容时设置内容，否则设置hint
     *
     * @param text 传入字符串
     * @param hint 传入hint字符串
     * @return
     */

    public BaseItemLayout showRightEdit(String text, String hint) {
        // Text takes precedence, and the hint is set only when the text is empty; with both empty,
        // the box is just shown with whatever it already held.
        if (!TextUtils.isEmpty(text)) {
            right_edit.setText(text);
        } else if (!TextUtils.isEmpty(hint)) {
            right_edit.setHint(hint);
        }
        right_edit.setVisibility(VISIBLE);
        return this;
    }
}
