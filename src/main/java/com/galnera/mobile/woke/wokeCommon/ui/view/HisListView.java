/*
 * Builds a fixed-size history row from item_hislistview. Each constructor puts the
 * PhoneScreenUtils instance in pu and calls initView, which adds the inflated row and places six
 * text views and im by explicit margins scaled through pu. It then sets their text sizes and
 * colours. Positions are absolute rather than chained, so moving one view means checking the
 * others' margins by hand.
 */
package com.galnera.mobile.woke.wokeCommon.ui.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.view.FilletImageView;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.R;

public class HisListView extends RelativeLayout {
    private Context context;                    //Activity环境
    private View view;                          //用于加载布局
    private PhoneScreenUtils pu;                // 屏幕适配工具类

    /* 控件对象 */
    private RelativeLayout lay;
    private TextView txt1;
    private TextView txt2;
    private TextView txt3;
    private TextView txt4;
    private TextView txt5;
    private TextView txt6;
    private FilletImageView im;

    public HisListView(Context context) {
        super(context);
        this.context = context;
        pu = PhoneScreenUtils.getInstance(context);
        initView();
    }

    public HisListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        pu = PhoneScreenUtils.getInstance(context);
        initView();
    }

    /**
     * Usable only from API 21, where RelativeLayout gained the four-argument constructor.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HisListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        pu = PhoneScreenUtils.getInstance(context);
        initView();
    }

    public HisListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        pu = PhoneScreenUtils.getInstance(context);
        initView();
    }

    private void initView() {
        view= View.inflate(context,R.layout.item_hislistview,null);
        // The row is added before any params are read; a view inflated with a null root gets
        // layout params only when it is added, so the inflated root already has them below.
        addView(view);
        lay=(RelativeLayout) view.findViewById(R.id.lay);
        // Read as plain ViewGroup.LayoutParams, so no parent type is assumed. The row is 1080 wide
        // and 318 tall in get1080ScaleWidth units.
        ViewGroup.LayoutParams laylp = lay.getLayoutParams();
        laylp.width = pu.get1080ScaleWidth(1080);
        laylp.height = pu.get1080ScaleWidth(318);

        txt1=(TextView) view.findViewById(R.id.txt1);
        // LayoutParams here means RelativeLayout.LayoutParams, so each text must sit directly in a
        // RelativeLayout. txt1 spans 35 to 100 (35 plus its 65 height), which leaves a 6 unit gap
        // before txt2 at 106.
        LayoutParams pm1 = (LayoutParams) txt1.getLayoutParams();
        pm1.width = pu.get1080ScaleWidth(902);
        pm1.height = pu.get1080ScaleWidth(65);
        pm1.topMargin = pu.get1080ScaleWidth(35);
        pm1.leftMargin = pu.get1080ScaleWidth(55);

        txt2=(TextView) view.findViewById(R.id.txt2);
        LayoutParams pm2 = (LayoutParams) txt2.getLayoutParams();
        // txt2 ends at 228 (106 plus 122), exactly where txt3 and txt4 begin.
        pm2.width = pu.get1080ScaleWidth(971);
        pm2.height = pu.get1080ScaleWidth(122);
        pm2.topMargin = pu.get1080ScaleWidth(106);
        pm2.leftMargin = pu.get1080ScaleWidth(55);

        txt3=(TextView) view.findViewById(R.id.txt3);
        LayoutParams pm3 = (LayoutParams) txt3.getLayoutParams();
        pm3.topMargin = pu.get1080ScaleWidth(228);
        pm3.leftMargin = pu.get1080ScaleWidth(55);

        txt4=(TextView) view.findViewById(R.id.txt4);
        LayoutParams pm4 = (LayoutParams) txt4.getLayoutParams();
        pm4.topMargin = pu.get1080ScaleWidth(228);
        pm4.leftMargin = pu.get1080ScaleWidth(147);

        txt5=(TextView) view.findViewById(R.id.txt5);
        // Turning off font padding drops the extra space the font adds above and below, so txt5's
        // 230 top margin places the glyphs themselves.
        txt5.setIncludeFontPadding(false);
        LayoutParams pm5 = (LayoutParams) txt5.getLayoutParams();
        pm5.topMargin = pu.get1080ScaleWidth(230);
        pm5.leftMargin = pu.get1080ScaleWidth(384);

        txt6=(TextView) view.findViewById(R.id.txt6);
        LayoutParams pm6 = (LayoutParams) txt6.getLayoutParams();
        pm6.topMargin = pu.get1080ScaleWidth(223);
        pm6.rightMargin = pu.get1080ScaleWidth(54);

        im=(FilletImageView) view.findViewById(R.id.im);
        LayoutParams pim = (LayoutParams) im.getLayoutParams();
        pim.width = pu.get1080ScaleWidth(49);
        pim.height = pu.get1080ScaleWidth(41);
        pim.topMargin = pu.get1080ScaleWidth(50);
        pim.rightMargin = pu.get1080ScaleWidth(54);

        // txt5 alone uses a raw scaled size of 33 instead of one of pu's named sizes, and txt6 is
        // white while the rest are gray, red or homeTitleBg.
        txt1.setTextSize(pu.getBigTextSize());
        txt1.setTextColor(getResources().getColor(R.color.gray_text));
        txt2.setTextSize(pu.getSmallTextSize());
        txt2.setTextColor(getResources().getColor(R.color.gray_text));
        txt3.setTextSize(pu.getTipsTextSize());
        txt3.setTextColor(getResources().getColor(R.color.gray_text));
        txt4.setTextSize(pu.getTipsTextSize());
        txt4.setTextColor(getResources().getColor(R.color.red_text));
        txt5.setTextSize(pu.get1080ScaleTextSize(33));
        txt5.setTextColor(getResources().getColor(R.color.homeTitleBg));
        txt6.setTextSize(pu.getTipsTextSize());
        txt6.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Getters return the views found in initView so callers can fill the row.
     */
    public FilletImageView getIm() {
        return im;
    }

    public RelativeLayout getLay() {
        return lay;
    }

    public TextView getTxt1() {
        return txt1;
    }

    public TextView getTxt2() {
        return txt2;
    }

    public TextView getTxt3() {
        return txt3;
    }

    public TextView getTxt4() {
        return txt4;
    }

    public TextView getTxt5() {
        return txt5;
    }

    public TextView getTxt6() {
        return txt6;
    }
}
