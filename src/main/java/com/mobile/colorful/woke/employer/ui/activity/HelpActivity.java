/*
 * Shows the help centre page with a tappable line that opens the phone dialer. initContentView
 * inflates the layout and keeps it in view. initView then searches that view for its two text
 * views, so it depends on initContentView having run first. Tapping the second text view passes
 * its current text to dialNumber as the number to dial.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.R;

public class HelpActivity extends BaseBackActivity {

    private View view;

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public View initContentView() {
        // Kept in a field because initView looks up its child views from this root.
        view = View.inflate(this, R.layout.activity_help_centre, null);


        return view;
    }

    @Override
    public String initTitle(TextView title) {
        return "帮助中心";
    }

    @Override
    public String initRightView(TextView right_txt) {
        return null;
    }

    @Override
    protected void initView() {

        TextView textView1 = view.findViewById(R.id.txt1);
        textView1.setTextSize(PhoneScreenUtils.getInstance(HelpActivity.this).getSmallTextSize());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView1.getLayoutParams();
        // Adds 100 scaled units above and below the first text.
        params.topMargin= PhoneScreenUtils.getInstance(HelpActivity.this).get1080ScaleWidth(100);
        params.bottomMargin= PhoneScreenUtils.getInstance(HelpActivity.this).get1080ScaleWidth(100);


        TextView textView2 = view.findViewById(R.id.txt2);
        // Makes the dialable text much larger than the first line, at 80 scaled units.
        textView2.setTextSize(PhoneScreenUtils.getInstance(HelpActivity.this).get1080ScaleTextSize(80));
        textView2.setOnClickListener(v -> dialNumber(textView2, v));

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. It places no call itself. The
     * view's text is used unchanged after the tel: scheme.
     */
    void dialNumber(TextView textView2, View v) {

        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + textView2.getText().toString());
        intent.setData(data);
        startActivity(intent);

    }
}
