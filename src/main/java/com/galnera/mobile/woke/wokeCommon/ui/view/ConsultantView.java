/*
 * Builds a followed-person card from consultant_view. The constructors fetch the PhoneScreenUtils
 * instance, then initView inflates the card, looks up its name, title, question, avatar and two
 * tag views, and scales their margins, padding and text sizes through that helper. It then adds
 * the card as this view's only child, and callers fill it through the getters.
 */
package com.galnera.mobile.woke.wokeCommon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.view.FilletImageView;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.R;

/**
 * Function : 关注的人布局
 */
public class ConsultantView extends RelativeLayout{

    //上下文
    private Context context;
    //用于加载布局
    private View view;
    /* 公共对象 */
    private PhoneScreenUtils phoneScreenUtils;  // 屏幕适配工具类

    /* 控件对象 */
    private LinearLayout home_consultant_view_ll;   // 详情
    private LinearLayout lay_lab;    //标签布局
    private TextView home_consultant_name;          // 关注的人姓名
    private TextView question;                      //问题
    private TextView home_consultant_title;         // 关注的人身份
    private TextView lab1;                      //标签
    private TextView lab2;                      //标签
    private FilletImageView home_consultant_icon;   // 头像


    public ConsultantView(Context context) {
        super(context);
        this.context = context;

        // Assigned before initView, because every size there is computed by this helper.
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initView();
    }

    public ConsultantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initView();
    }

    public ConsultantView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initView();
    }

    private void initView(){
        //加载布局
        view = View.inflate(context, R.layout.consultant_view, null);
        //初始化控件对象
        home_consultant_view_ll = (LinearLayout) view.findViewById(R.id.home_consultant_view_ll);
        lay_lab= (LinearLayout) view.findViewById(R.id.lay_lab);
        home_consultant_name = (TextView) view.findViewById(R.id.home_consultant_name);
        question = (TextView) view.findViewById(R.id.question);
        home_consultant_title = (TextView) view.findViewById(R.id.home_consultant_title);
        lab1= (TextView) view.findViewById(R.id.lab1);
        lab2= (TextView) view.findViewById(R.id.lab2);
        home_consultant_icon = (FilletImageView) view.findViewById(R.id.home_consultant_icon);

        /* 布局适配 */
        //详情布局
        LinearLayout.LayoutParams view_ll_params = (LinearLayout.LayoutParams) home_consultant_view_ll.getLayoutParams();
        // The cast requires home_consultant_view_ll's parent in consultant_view to be a
        // LinearLayout. Width 970 plus the 55 left and 55 right margins adds up to 1080, so
        // widening the card means shrinking the margins by the same amount.
        view_ll_params.width = phoneScreenUtils.get1080ScaleWidth(970);
        view_ll_params.leftMargin = phoneScreenUtils.get1080ScaleWidth(55);
        view_ll_params.topMargin = phoneScreenUtils.get1080ScaleWidth(23);
        view_ll_params.rightMargin = phoneScreenUtils.get1080ScaleWidth(55);
        view_ll_params.bottomMargin = phoneScreenUtils.get1080ScaleWidth(23);
        home_consultant_view_ll.setPadding(phoneScreenUtils.get1080ScaleWidth(10),phoneScreenUtils.get1080ScaleWidth(30),
                phoneScreenUtils.get1080ScaleWidth(50),phoneScreenUtils.get1080ScaleWidth(30));

        //标签布局
        LinearLayout.LayoutParams lab_params = (LinearLayout.LayoutParams) lay_lab.getLayoutParams();
        // lay_lab also needs a LinearLayout parent for this cast. Its 20 top margin matches the
        // title's top margin set below.
        lab_params.topMargin = phoneScreenUtils.get1080ScaleWidth(20);

        //关注的人名
        home_consultant_name.setTextSize(phoneScreenUtils.getBigTextSize());
        //关注的人身份
        home_consultant_title.setTextSize(phoneScreenUtils.getSmallTextSize());
        //问题
        question.setTextSize(phoneScreenUtils.getSmallTextSize());
        // The question text is the only text here with its own padding: 40 on each side and 10
        // above and below.
        question.setPadding(phoneScreenUtils.get1080ScaleWidth(40),phoneScreenUtils.get1080ScaleWidth(10),
                phoneScreenUtils.get1080ScaleWidth(40),phoneScreenUtils.get1080ScaleWidth(10));
        //关注的人身份上边距
        LinearLayout.LayoutParams title_params = (LinearLayout.LayoutParams) home_consultant_title.getLayoutParams();
        title_params.topMargin = phoneScreenUtils.get1080ScaleWidth(20);

        //头像
        LinearLayout.LayoutParams icon_params = (LinearLayout.LayoutParams) home_consultant_icon.getLayoutParams();
        // The avatar needs a LinearLayout parent for this cast and becomes a 250 by 250 square.
        icon_params.width = phoneScreenUtils.get1080ScaleWidth(250);
        icon_params.height = phoneScreenUtils.get1080ScaleWidth(250);
        // The first value, 125, is half of the 250 side set above, so keep it at half the side if
        // the avatar is resized.
        home_consultant_icon.setRectAdius(phoneScreenUtils.get1080ScaleWidth(125), phoneScreenUtils.get1080ScaleWidth(2));

        //标签
        lab1.setTextSize(phoneScreenUtils.getTipsTextSize());
        // Both tags share the tips text size and the 30 by 10 padding; lab2 repeats lab1's values
        // so the pair stays uniform.
        lab1.setPadding(phoneScreenUtils.get1080ScaleWidth(30),phoneScreenUtils.get1080ScaleWidth(10),
                phoneScreenUtils.get1080ScaleWidth(30),phoneScreenUtils.get1080ScaleWidth(10));

       //标签
        lab2.setTextSize(phoneScreenUtils.getTipsTextSize());
        lab2.setPadding(phoneScreenUtils.get1080ScaleWidth(30),phoneScreenUtils.get1080ScaleWidth(10),
                phoneScreenUtils.get1080ScaleWidth(30),phoneScreenUtils.get1080ScaleWidth(10));

        //添加视图
        this.addView(view);
    }

    /**
     * These getters expose the inner views for binding. There are no setters, so the references
     * stay as initView found them.
     */
    public FilletImageView getHome_consultant_icon() {
        return home_consultant_icon;
    }

    public TextView getHome_consultant_name() {
        return home_consultant_name;
    }

    public TextView getHome_consultant_title() {
        return home_consultant_title;
    }

    public LinearLayout getHome_consultant_view_ll() {
        return home_consultant_view_ll;
    }

    public TextView getLab1() {
        return lab1;
    }

    public TextView getLab2() {
        return lab2;
    }

    public TextView getQuestion() {
        return question;
    }
}
