/*
 * Category picker screen with a scrollable list of titles and a fragment area next to it. initView
 * sizes the two arrays from titles, and addView then inflates one row per title, giving each row
 * its index as its view id. The first row is highlighted and its fragment shown. Clicking a row
 * highlights it, scrolls it toward the middle of the list and replaces the fragment with a new one
 * built from the row's id.
 */
package com.galnera.mobile.woke.wokeCommon.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.woke.wokeCommon.R;
import com.galnera.mobile.woke.wokeCommon.ui.fragment.SelectCategotyFragment;

public class SelectCategoryActivity extends BaseBackActivity implements View.OnClickListener {

    /**
     * The length of this array sets the number of rows, the array sizes and the range of row ids
     * (0 to length-1).
     */
    private String[] titles = new String[]{
            "网站开发",
            "APP开发"};

    private LinearLayout release_service_ll;

    private ScrollView release_service_sv;

    private TextView[] textViewArray;
    private View views[];

    private SelectCategotyFragment fragment;

    /**
     * Depends on initView having allocated textViewArray and views first; storing each row at its
     * own index lets onClick use getId directly as the index.
     */
    private void addView() {
        release_service_ll = (LinearLayout) findViewById(R.id.release_service_ll);
        for (int i = 0; i < titles.length; i++) {
            View inflate = View.inflate(this, R.layout.select_scrollview_item, null);
            inflate.setId(i);
            inflate.setOnClickListener(this);
            TextView textView = (TextView) inflate.findViewById(R.id.scrollview_tv);
            textView.setText(titles[i]);
            release_service_ll.addView(inflate);
            textViewArray[i] = textView;
            views[i] = inflate;
        }
    }

    /**
     * The row at location gets a white background and blue text, and all other rows get a
     * transparent background and black text.
     */
    private void changeTextColor(int location) {
        for (int i = 0; i < textViewArray.length; i++) {
            if (i == location) {
                textViewArray[location].setBackgroundResource(R.color.white);
                textViewArray[location].setTextColor(0xFF0086ff);
            } else {
                textViewArray[i].setBackgroundResource(R.color.transparent);
                textViewArray[i].setTextColor(0xFF000000);
            }
        }
    }

    private void changeTextLocation(int location) {
        // Puts the row's top half a viewport below the scroll position; with top 300 and a scroll
        // view 400 high, the target is 100.
        int x = views[location].getTop() - release_service_sv.getHeight() / 2;
        release_service_sv.smoothScrollTo(0, x);
    }

    public static void startSelectCategoryActivity(Context context, String cate) {
        Intent intent = new Intent(context, SelectCategoryActivity.class);
        intent.putExtra("type", cate);
        // The context is cast to Activity, so callers must pass an Activity.
        ActivityUtils.startActivity((Activity) context, intent);
    }

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View initContentView() {
        return View.inflate(this, R.layout.activity_select_category, null);
    }

    @Override
    public String initTitle(TextView titleTextView) {
        return "选择类目";
    }

    @Override
    public String initRightView(TextView rightTextView) {
        return null;
    }

    @Override
    protected void initView() {
        // Allocated before addView, which fills them by index.
        textViewArray = new TextView[titles.length];
        views = new View[titles.length];

        release_service_sv = (ScrollView) findViewById(R.id.release_service_sv);

        addView();
        changeTextColor(0);
        fragment = new SelectCategotyFragment(0);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.release_service_fl, fragment).commit();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onClick(View v) {
        changeTextColor(v.getId());
        changeTextLocation(v.getId());
        // The fragment argument is the row id modulo 2; with the two titles, ids 0 and 1 map to
        // themselves, so clicking row 1 builds SelectCategotyFragment(1).
        int m = v.getId() % 2;
        switch (m) {
            case 0:
                fragment = new SelectCategotyFragment(v.getId() % 2);
                break;
            case 1:
                fragment = new SelectCategotyFragment(v.getId() % 2);
                break;
        }
        if (fragment != null) {
            // Each click commits a replacement with a freshly built fragment, even when the same
            // row is clicked again.
            getSupportFragmentManager().beginTransaction().replace(R.id.release_service_fl, fragment).commit();
        }


    }
}
