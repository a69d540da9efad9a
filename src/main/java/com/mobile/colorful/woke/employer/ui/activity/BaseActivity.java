/*
 * An activity base whose back press runs the normal back handling and then passes itself to
 * ActivityUtils.finishActivity; onCreate only calls the superclass.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galnera.mobile.common.ui.utils.ActivityUtils;

public class BaseActivity extends AppCompatActivity {

    //返回键监听
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
