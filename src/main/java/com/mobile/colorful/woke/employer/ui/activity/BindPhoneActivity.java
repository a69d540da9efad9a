/*
 * Shows the activity_bind_phone layout when created and adds no behaviour of its own.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mobile.colorful.woke.employer.R;

public class BindPhoneActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
    }
}
