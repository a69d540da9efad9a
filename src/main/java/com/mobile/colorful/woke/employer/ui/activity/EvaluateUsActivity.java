/*
 * Shows a static "evaluate us" screen. Its title comes from initTitle and its body from the
 * activity_evaluate_us layout, inflated without a parent, while initView, initRightView and
 * SuperCreate add nothing further.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.mobile.colorful.woke.employer.R;

public class EvaluateUsActivity extends BaseBackActivity{
    private View view;

    @Override
    public String initTitle(TextView tv) {
        return "评价我们";
    }

    @Override
    protected void initView() {

    }

    @Override
    public View initContentView() {
        view= View.inflate(this, R.layout.activity_evaluate_us,null);
        return view;
    }

    @Override
    public String initRightView(TextView tvRight) {
        return null;
    }

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

    }
}
