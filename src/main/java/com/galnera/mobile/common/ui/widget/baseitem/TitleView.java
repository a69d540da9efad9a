/*
 * Inflates a shared title bar layout into itself and exposes its left, centre and right text views
 * and two inner RelativeLayouts to callers. Every constructor caches the screen-scaling helper
 * before initView runs, because initView needs it for text sizes and paddings. A caller sets the
 * bar height by passing the bar's own layout params to initViewHeight. That method scales the
 * fixed height field.
 */
package com.galnera.mobile.common.ui.widget.baseitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.util.PhoneScreenUtils;

/**
 *
 * 统一界面title
 */

public class TitleView extends RelativeLayout {

    private Context context;

    private TextView centerTextView;

    private TextView leftTextView;

    private TextView rightTextView;

    private RelativeLayout titleCenterRelativeLayout;

    private RelativeLayout title_bg;

    private PhoneScreenUtils phoneScreenUtils;

    /**
     * Design height of the bar. It is scaled with getScaleWidth, so the bar height follows the
     * screen width rather than the screen height.
     */
    private int height = 90;

    public TitleView(Context context) {
        super(context);
        this.context = context;
        // The helper is looked up with the application context, while inflation in initView uses
        // the context passed to the view.
        phoneScreenUtils = PhoneScreenUtils.getInstance(context.getApplicationContext());
        initView();

    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context.getApplicationContext());
        initView();
    }


    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context.getApplicationContext());
        initView();

    }

    private void initView() {
        // With this view as the root, the layout's children are attached under it, which is why
        // the findViewById calls below can find them. The casts must match the view types declared
        // in the layout.
        View.inflate(context, R.layout.titleview_layout, this);
        leftTextView = (TextView) this.findViewById(R.id.title_leftView);
        centerTextView = (TextView) this.findViewById(R.id.title_centerView);
        rightTextView = (TextView) this.findViewById(R.id.title_rightView);
        titleCenterRelativeLayout = (RelativeLayout) this.findViewById(R.id.title_relative);
        title_bg = (RelativeLayout) this.findViewById(R.id.title_bg);

        centerTextView.setTextSize(phoneScreenUtils.getTitleTextSize());

        rightTextView.setTextSize(phoneScreenUtils.getSmallTextSize());
        leftTextView.setTextSize(phoneScreenUtils.getSmallTextSize());

        // The left view gets only start padding. The right view gets the same scaled 30 on every
        // side, which also enlarges its tap area.
        leftTextView.setPadding(phoneScreenUtils.getScaleWidth(30.0F), 0, 0, 0);

        rightTextView.setPadding(phoneScreenUtils.getScaleWidth(30.0F), phoneScreenUtils.getScaleWidth(30.0F), phoneScreenUtils.getScaleWidth(30.0F), phoneScreenUtils.getScaleWidth(30.0F));

    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public RelativeLayout getTitleCenterRelativeLayout() {
        return titleCenterRelativeLayout;
    }

    public RelativeLayout getTitle_bg() {
        return title_bg;
    }



    /**
     * This only changes the height field of the given params and does not call setLayoutParams.
     * The params must already belong to this view, before layout, for the change to show;
     * BaseFragment does this in onCreateView.
     */
    public void initViewHeight(ViewGroup.LayoutParams layoutParams) {
        layoutParams.height = phoneScreenUtils.getScaleWidth(height);
    }



}
