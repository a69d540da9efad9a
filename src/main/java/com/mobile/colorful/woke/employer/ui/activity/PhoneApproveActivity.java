/*
 * Screen showing the phone approval layout; its back button, bound through ButterKnife, closes it.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.util.ActivityUtils;

public class PhoneApproveActivity extends AppCompatActivity {

    @BindView(R.id.back_approve)
    ImageView backApprove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_approve);
        // Binding must follow setContentView, since it looks up back_approve in the views just
        // set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_approve)
    public void onViewClicked() {
        ActivityUtils.finishActivity(this);
    }
}
