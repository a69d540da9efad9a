/*
 * Shows the third-party accounts screen. initContentView inflates activity_bind_three and keeps
 * its root, then initView finds the three item rows in it and hides each row's icon. No click
 * handling or data loading is set up.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.ui.widget.baseitem.BaseItemLayout;
import com.mobile.colorful.woke.employer.R;

public class BindThreeActivity extends BaseBackActivity {

	private View childView;

	private BaseItemLayout item1;

	private BaseItemLayout item2;

	private BaseItemLayout item3;

	@Override
	public void SuperCreate(@Nullable Bundle savedInstanceState) {

	}

	@Override
	public View initContentView() {
		childView = View.inflate(this, R.layout.activity_bind_three, null);
		return childView;
	}

	@Override
	public String initTitle(TextView title) {
		return "第三方账号";
	}

	@Override
	public String initRightView(TextView right) {
		return null;
	}

	@Override
	protected void initView() {
		// childView must already be set by initContentView, because all three lookups go through
		// it.
		item1 = (BaseItemLayout) childView.findViewById(R.id.item1);
		item2 = (BaseItemLayout) childView.findViewById(R.id.item2);
		item3 = (BaseItemLayout) childView.findViewById(R.id.item3);

		item1.showIcon(false);
		item2.showIcon(false);
		item3.showIcon(false);
	}
}
