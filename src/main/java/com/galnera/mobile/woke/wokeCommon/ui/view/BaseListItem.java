/*
 * Builds one list row from item_list. The constructors fetch the shared PhoneScreenUtils instance
 * before initView, which inflates the row, sizes its padding, image, discount badge and texts
 * through that helper, and adds the row as this view's single child. Getters hand the inner views
 * to the code that binds data. setPadding is redirected to the inner item_rl with the same
 * scaling.
 */
package com.galnera.mobile.woke.wokeCommon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.view.FilletImageView;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.R;

/**
 * Function : 列表基本项
 */
public class BaseListItem extends RelativeLayout{

    //上下文
    private Context context;
    //用于加载布局
    private View view;
    /* 公共对象 */
    private PhoneScreenUtils phoneScreenUtils;  // 屏幕适配工具类

    /* 控件对象 */
    private RelativeLayout item_rl;                 //背景主布局
    private LinearLayout item_tips_ll;              //广告标签布局
    private FilletImageView item_image;             //列表图片
    private ImageView item_discounts;               //优惠标签
    private TextView item_title;                    //列表标题
    private TextView item_desc;                     //列表描述
    private TextView item_tips_left;                //标签左段（本地标签）
    private TextView item_tips_right;               //标签右段(推广标签)

    public BaseListItem(Context context) {
        super(context);
        this.context = context;

        // Must be set before initView, because every size there goes through this helper; swapping
        // the two lines fails on a null field.
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initView();
    }

    public BaseListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initView();
    }

    public BaseListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initView();
    }

    private void initView(){
        //加载布局
        view = View.inflate(context, R.layout.item_list, null);
        //初始化控件对象
        item_rl = (RelativeLayout) view.findViewById(R.id.item_rl);
        // The row was inflated with a null root, so nothing is attached until addView at the end
        // of initView, and every lookup goes through the inflated view rather than this.
        item_tips_ll = (LinearLayout) view.findViewById(R.id.item_tips_ll);
        item_image = (FilletImageView) view.findViewById(R.id.item_image);
        item_discounts = (ImageView) view.findViewById(R.id.item_discounts);
        item_title = (TextView) view.findViewById(R.id.item_title);
        item_desc = (TextView) view.findViewById(R.id.item_desc);
        item_tips_left = (TextView) view.findViewById(R.id.item_tips_left);
        item_tips_right = (TextView) view.findViewById(R.id.item_tips_right);

        /* 布局适配 */
        item_rl.setPadding(phoneScreenUtils.get1080ScaleWidth(12), phoneScreenUtils.get1080ScaleWidth(40), phoneScreenUtils.get1080ScaleWidth(12),
                phoneScreenUtils.get1080ScaleWidth(40));
        //列表图片
        RelativeLayout.LayoutParams image_params = (LayoutParams) item_image.getLayoutParams();
        // The cast means item_image must sit directly in a RelativeLayout in item_list. Editing
        // the params in place works without setLayoutParams because nothing has been measured yet.
        // The result is a 230 by 230 square with a 34 right margin, in get1080ScaleWidth units.
        image_params.width = phoneScreenUtils.get1080ScaleWidth(230);
        image_params.height = phoneScreenUtils.get1080ScaleWidth(230);
        image_params.rightMargin = phoneScreenUtils.get1080ScaleWidth(34);
        //列表优惠
        RelativeLayout.LayoutParams discounts_params = (LayoutParams) item_discounts.getLayoutParams();
        // The discount badge repeats the image's 230 square and 34 right margin, so change both
        // sets together to keep them the same size.
        discounts_params.width = phoneScreenUtils.get1080ScaleWidth(230);
        discounts_params.height = phoneScreenUtils.get1080ScaleWidth(230);
        discounts_params.rightMargin = phoneScreenUtils.get1080ScaleWidth(34);
        item_title.setTextSize(phoneScreenUtils.getSmallTextSize());
        item_desc.setTextSize(phoneScreenUtils.getNormalTextSize());
        // The two tag halves use different scaled sizes, 20 on the left and 25 on the right. Only
        // the left half gets a fixed height of get1080ScaleWidth(55).
        item_tips_left.setTextSize(phoneScreenUtils.getScaleTextSize(20));
        item_tips_right.setTextSize(phoneScreenUtils.getScaleTextSize(25));
        item_tips_left.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(55);

        //添加视图
        this.addView(view);
    }

    /**
     * These getters return the inner views found in initView, so binding code writes text and
     * images into them directly.
     */
    public TextView getItem_desc() {
        return item_desc;
    }

    public ImageView getItem_discounts() {
        return item_discounts;
    }

    public FilletImageView getItem_image() {
        return item_image;
    }

    public RelativeLayout getItem_rl() {
        return item_rl;
    }

    public TextView getItem_tips_left() {
        return item_tips_left;
    }

    public LinearLayout getItem_tips_ll() {
        return item_tips_ll;
    }

    public TextView getItem_tips_right() {
        return item_tips_right;
    }

    public TextView getItem_title() {
        return item_title;
    }

    public void setItem_desc(TextView item_desc) {
        this.item_desc = item_desc;
    }

    public void setItem_discounts(ImageView item_discounts) {
        this.item_discounts = item_discounts;
    }

    public void setItem_image(FilletImageView item_image) {
        this.item_image = item_image;
    }

    public void setItem_tips_left(TextView item_tips_left) {
        this.item_tips_left = item_tips_left;
    }

    public void setItem_tips_right(TextView item_tips_right) {
        this.item_tips_right = item_tips_right;
    }

    public void setItem_title(TextView item_title) {
        this.item_title = item_title;
    }

    /**
     * Padding lands on item_rl after passing through get1080ScaleWidth, and this outer layout
     * keeps its own padding. Callers pass design units: setPadding(12, 40, 12, 40) restores the
     * padding that initView sets.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        item_rl.setPadding(phoneScreenUtils.get1080ScaleWidth(left), phoneScreenUtils.get1080ScaleWidth(top), phoneScreenUtils.get1080ScaleWidth(right),
                phoneScreenUtils.get1080ScaleWidth(bottom));
    }
}
