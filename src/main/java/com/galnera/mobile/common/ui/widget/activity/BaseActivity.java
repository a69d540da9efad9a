/*
 * Builds a shared screen frame for activities from one layout, with a title bar, a content area
 * and a bottom area, each filled through abstract hooks that subclasses implement. onCreate keeps
 * a fixed order: status bar color, then SuperCreate, then setContentView, then the title and
 * content hooks, and initView last. Because initView runs last, subclass code there can look up
 * views inside the content it supplied.
 */
package com.galnera.mobile.common.ui.widget.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.ui.widget.baseitem.TitleView;
import com.galnera.mobile.common.util.Utils;

public abstract class BaseActivity extends FragmentActivity {
    public TitleView titleView;

    public RelativeLayout getBottomView() {
        return bottomView;
    }

    private RelativeLayout contentView, bottomView;

    public TitleView getTitleView() {
        return titleView;
    }

    /**
     * Runs before setContentView, so no layout views exist yet here; only the saved state is
     * available.
     */
    public abstract void SuperCreate(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏背景颜色
        Utils.setWindowStatusBarColor(this, R.color.top_bar_bg);
        SuperCreate(savedInstanceState);
        setContentView(R.layout.layout_basefragment);
        //初始化顶部View
        titleView = (TitleView) findViewById(R.id.topView);
        // Needs the inflated layout, so it must come after setContentView; the title bar's own
        // layout params are handed to initViewHeight.
        titleView.initViewHeight(titleView.getLayoutParams());
        //初始化内容View
        contentView = (RelativeLayout) findViewById(R.id.contentView);

        bottomView = (RelativeLayout) findViewById(R.id.bottomView);
        //封装Title使用，所有Title标题将统一一个位置
        String title = initTitle(titleView.getCenterTextView());
        //添加内容页
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        // The subclass content is stretched to fill the content area and attached before initView
        // runs, so findViewById in initView can reach its children.
        contentView.addView(initContentView(), rp);
        //如果有效，则通过父类设置Title文字信息
        if (!TextUtils.isEmpty(title)) {
            // A null or empty return leaves whatever initTitle set on the TextView itself; a
            // non-empty one overwrites it.
            titleView.getCenterTextView().setText(title);
        }
        //初始化左右角内容
        initLeftView(titleView.getLeftTextView());
        initRightView(titleView.getRightTextView());

        initTitleCenterLayout(titleView.getTitleCenterRelativeLayout());
        //初始化View后执行逻辑
        initView();
    }

    /**
     * 描述：初始化后期执行逻辑
     *
     * 返回：   void
     */
    protected abstract void initView();

    /**
     * 描述：提供内容页View
     *
     * 返回： View
     */

    public abstract View initContentView();

    /**
     * 初始化标题
     * 参数为标题的TextView
     * 返回值不为空时，将其设置为标题文字
     */
    public abstract String initTitle(TextView centerTextView);

    /**
     * 初始化左角
     */
    public abstract void initLeftView(TextView leftView);

    /**
     * 初始化右角
     */
    public abstract String initRightView(TextView rightView);

    /**
     * 初始化Title中间布局
     *
     */
    public abstract void initTitleCenterLayout(RelativeLayout rl);
}
