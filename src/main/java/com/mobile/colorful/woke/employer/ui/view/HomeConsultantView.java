/*
 * Inflates a consultant card layout into this RelativeLayout and sizes it for the screen: the card
 * width, padding, title margins and icon size all pass through PhoneScreenUtils.get1080ScaleWidth,
 * and text sizes come from the helper's preset sizes. Every constructor stores the context and the
 * helper before calling initView, because initView reads both. Callers then fill in the icon, name
 * and title through the getters.
 */
package com.mobile.colorful.woke.employer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.view.FilletImageView;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.R;

/**
 * 首页顾问自定义视图
 */
public class HomeConsultantView extends RelativeLayout {

    /**
     * Kept only so initView can inflate the layout with it.
     */
    private Context context;
    private TextView home_consultant_tab1, home_consultant_tab2, home_consultant_name, home_consultant_title;
    private LinearLayout home_consultant_tab_ll,home_consultant_view_ll;
    /**
     * Must be assigned before initView runs, since every size in initView is computed through it.
     */
    private PhoneScreenUtils phoneScreenUtils;
    private FilletImageView home_consultant_icon;
    private View view;
    public HomeConsultantView(Context context) {
        super(context);
        this.context = context;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initView();
    }

    public HomeConsultantView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initView();
    }

    public HomeConsultantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initView();
    }
    private void initView() {

        // The layout is inflated without a parent and only attached by addView at the end of
        // initView, so all size changes below are made before the card is attached.
        view = View.inflate(context, R.layout.home_consultant_view, null);
        home_consultant_view_ll = (LinearLayout) view.findViewById(R.id.home_consultant_view_ll);
        home_consultant_name = (TextView) view.findViewById(R.id.home_consultant_name);
        home_consultant_title = (TextView) view.findViewById(R.id.home_consultant_title);
        home_consultant_tab_ll = (LinearLayout) view.findViewById(R.id.home_consultant_tab_ll);
        home_consultant_tab1 = (TextView) view.findViewById(R.id.home_consultant_tab1);
        home_consultant_tab2 = (TextView) view.findViewById(R.id.home_consultant_tab2);
        home_consultant_icon = (FilletImageView) view.findViewById(R.id.home_consultant_icon);

        // Sizes are given as numbers for get1080ScaleWidth rather than raw pixels: 800 sets the
        // card width and 23 is used for all four paddings.
        home_consultant_view_ll.getLayoutParams().width=phoneScreenUtils.get1080ScaleWidth(800);
        home_consultant_view_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(23),phoneScreenUtils.get1080ScaleWidth(23),phoneScreenUtils.get1080ScaleWidth(23),phoneScreenUtils.get1080ScaleWidth(23));
        home_consultant_name.setTextSize(phoneScreenUtils.getNormalTextSize());
        home_consultant_title.setTextSize(phoneScreenUtils.getSmallTextSize());
        home_consultant_tab1.setTextSize(phoneScreenUtils.getTipsTextSize());
        home_consultant_tab2.setTextSize(phoneScreenUtils.getTipsTextSize());
        // The cast requires the title's parent in the layout to be a LinearLayout; any other
        // parent throws ClassCastException. The margins are changed in place on the existing
        // params object.
        LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) home_consultant_title.getLayoutParams();
        layoutparams.topMargin = phoneScreenUtils.get1080ScaleWidth(20);
        layoutparams.bottomMargin = phoneScreenUtils.get1080ScaleWidth(50);

        // The icon gets the same value (220) for width and height, so it stays square on every
        // screen.
        LinearLayout.LayoutParams layoutparams1 = (LinearLayout.LayoutParams) home_consultant_icon.getLayoutParams();
        layoutparams1.width = phoneScreenUtils.get1080ScaleWidth(220);
        layoutparams1.height = phoneScreenUtils.get1080ScaleWidth(220);
        // The first radius value, 110, is half of the 220 icon side.
        home_consultant_icon.setRectAdius(phoneScreenUtils.get1080ScaleWidth(110),phoneScreenUtils.get1080ScaleWidth(2));
        addView(view);
    }

    /**
     * Only these four views are exposed; the two tab TextViews are reached only as children of the
     * tab container.
     */
    public FilletImageView getHome_consultant_icon() {
        return home_consultant_icon;
    }

    public TextView getHome_consultant_name() {
        return home_consultant_name;
    }

    public LinearLayout getHome_consultant_tab_ll() {
        return home_consultant_tab_ll;
    }

    public TextView getHome_consultant_title() {
        return home_consultant_title;
    }

}
