/*
 * Shows a shop profile page with a rounded avatar, five labelled rows and two text blocks, all
 * found, sized and styled in initView. The title bar reads 店铺资料 with 关注 on the right. Only the row
 * labels and a few default values are fixed here; the getters give subclasses the views so they
 * can fill in the rest.
 */
package com.galnera.mobile.woke.wokeCommon.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.view.FilletImageView;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.ui.widget.baseitem.BaseItemLayout;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ShopActivity extends BaseBackActivity implements View.OnClickListener {


    /**
     * Inflated root kept for the findViewById calls in initView.
     */
    private View view;
    private FilletImageView mine_icon;
    private BaseItemLayout item1, item2, item3, item4, item5;
    /**
     * Collects the five rows so that one loop can style them all alike.
     */
    private List<BaseItemLayout> items = new ArrayList<>();
    private TextView txt1,txt2;

    @Override
    public View initContentView() {
        view = View.inflate(this, R.layout.activity_my_shop, null);
        return view;
    }

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public String initTitle(TextView titleText) {
        return "店铺资料";
    }

    @Override
    public String initRightView(TextView rightText) {
        return "关注";
    }

    @Override
    protected void initView() {
        mine_icon = (FilletImageView) view.findViewById(R.id.mine_icon);
        // The avatar's corner radius is the design value 200 converted by get1080ScaleWidth.
        mine_icon.setRectAdius(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(200),2);

        item1 = (BaseItemLayout) view.findViewById(R.id.item1);
        item2 = (BaseItemLayout) view.findViewById(R.id.item2);
        item3 = (BaseItemLayout) view.findViewById(R.id.item3);
        item4 = (BaseItemLayout) view.findViewById(R.id.item4);
        item5 = (BaseItemLayout) view.findViewById(R.id.item5);

        // Only the labels are fixed here: item1 starts with empty right text, item2 with 暂无 and
        // item3 with 已实名认证, while item4 and item5 get no right text at all.
        item1.setLeftText("店铺名称",null);
        item1.setRightText("",null);

        item2.setLeftText("地址",null);
        item2.setRightText("暂无",null);

        item3.setLeftText("实名认证",null);
        item3.setRightText("已实名认证",null);

        item5.setLeftText("店铺介绍",null);
        item4.setLeftText("技能管理",null);

        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);
        items.add(item5);


        // Applies one style to each row: no icon or arrow, black_text for the label, gray_text for
        // the value, and the normal text size for both.
        for (int i = 0;i<items.size();i++){

            BaseItemLayout baseItemLayout = items.get(i);
            baseItemLayout.showIcon(false);
            baseItemLayout.showArrow(false);
            baseItemLayout.getLeftTitleTextView().setTextColor(getResources().getColor(R.color.black_text));
            baseItemLayout.getLeftTitleTextView().setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());

            baseItemLayout.getRightTitleTextView().setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
            baseItemLayout.getRightTitleTextView().setTextColor(getResources().getColor(R.color.gray_text));

        }

        txt1 = (TextView) view.findViewById(R.id.txt1_shop);
        txt2 = (TextView) view.findViewById(R.id.txt2_shop);

        // Both text blocks get the same width of 960 and bottom margin of 30 design units; the
        // casts hold only while their parent is a LinearLayout.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) txt1.getLayoutParams();
        param.width= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(960);
        param.bottomMargin=PhoneScreenUtils.getInstance(this).get1080ScaleWidth(30);


        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) txt2.getLayoutParams();
        param2.width= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(960);
        param2.bottomMargin=PhoneScreenUtils.getInstance(this).get1080ScaleWidth(30);

        txt1.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        txt2.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.item1 && id != R.id.item2 && id != R.id.item3 && id != R.id.item4) {
            int fifthItemId = R.id.item5;
        }
    }

    /**
     * Getters return the views found in initView and are null before it runs; setters only replace
     * the field and leave the laid-out view unchanged.
     */
    public BaseItemLayout getItem1() {
        return item1;
    }

    public void setItem1(BaseItemLayout item1) {
        this.item1 = item1;
    }

    public BaseItemLayout getItem2() {
        return item2;
    }

    public void setItem2(BaseItemLayout item2) {
        this.item2 = item2;
    }

    public BaseItemLayout getItem3() {
        return item3;
    }

    public void setItem3(BaseItemLayout item3) {
        this.item3 = item3;
    }

    public BaseItemLayout getItem4() {
        return item4;
    }

    public void setItem4(BaseItemLayout item4) {
        this.item4 = item4;
    }

    public BaseItemLayout getItem5() {
        return item5;
    }

    public void setItem5(BaseItemLayout item5) {
        this.item5 = item5;
    }

    public FilletImageView getMine_icon() {
        return mine_icon;
    }

    public void setMine_icon(FilletImageView mine_icon) {
        this.mine_icon = mine_icon;
    }

    public TextView getTxt1() {
        return txt1;
    }

    public void setTxt1(TextView txt1) {
        this.txt1 = txt1;
    }

    public TextView getTxt2() {
        return txt2;
    }

    public void setTxt2(TextView txt2) {
        this.txt2 = txt2;
    }
}
