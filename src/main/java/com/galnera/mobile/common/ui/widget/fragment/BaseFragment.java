/*
 * Template fragment that inflates a frame holding a TitleView, a strip below it and a content
 * container, and lets subclasses fill each part. onCreateView sets the title height and adds the
 * subclass content view at full size. onViewCreated, which runs after it, calls the hooks in a
 * fixed order: title, left view, right view, centre layout, then initView with the container.
 */
package com.galnera.mobile.common.ui.widget.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.ui.widget.baseitem.TitleView;

public abstract class BaseFragment extends Fragment {

    private TitleView titleView;
    private View childView;
    private RelativeLayout below_topview;

    private RelativeLayout contentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means layout attributes on the XML root are not applied.
        // The fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.layout_basefragment, null);

        titleView = (TitleView) view.findViewById(R.id.topView);

        //设置titleView统一高度
        titleView.initViewHeight(titleView.getLayoutParams());
        below_topview = (RelativeLayout) view.findViewById(R.id.below_topview);

        contentView = (RelativeLayout) view.findViewById(R.id.contentView);

        // initContentView is called here, before any hook in onViewCreated, so a subclass may
        // create objects in it that initView uses later. initView receives the container, not this
        // child, and findViewById on the container still reaches the child's views.
        contentView.addView(initContentView(),new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title text is applied only when the returned string is non-empty; null or "" keeps
        // the layout's own text. The string returned by initRightView is not used.
        String title = initTitle(titleView.getCenterTextView());
        if(!TextUtils.isEmpty(title)){
            titleView.getCenterTextView().setText(title);
        }
        initLeftView(titleView.getLeftTextView());
        initRightView(titleView.getRightTextView());

        initTitleCenterLayout(titleView.getTitleCenterRelativeLayout());

        initView(contentView);
    }


    public abstract String initTitle(TextView textView);

    public abstract String initRightView(TextView textView);
    public abstract void initLeftView(TextView textView);

    protected  abstract void initTitleCenterLayout(RelativeLayout rlCenter);

    public abstract View initContentView();

    protected abstract void initView(View contentView);

    public TitleView getTitleView() {
        return titleView;
    }

    public RelativeLayout getBelow_topview() {
        return below_topview;
    }
}
