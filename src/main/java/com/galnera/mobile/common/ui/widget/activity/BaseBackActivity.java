/*
 * Makes the title bar's left corner and the back key close the activity through ActivityUtils, and
 * leaves the title center layout hook empty.
 */
package com.galnera.mobile.common.ui.widget.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.utils.ActivityUtils;

public abstract class BaseBackActivity extends BaseActivity {
    @Override
    public void initLeftView(TextView leftView) {
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(BaseBackActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, ActivityUtils.finishActivity is also called with this
        // activity.
        ActivityUtils.finishActivity(BaseBackActivity.this);
    }

    @Override
    public void initTitleCenterLayout(RelativeLayout vi) {

    }
}
