/*
 * Full-screen, frameless dialog that lists PhoneMarket entries, with a close image in the
 * top-right corner. onCreateView adjusts the dialog window and inflates the layout. onViewCreated
 * sizes the views with PhoneScreenUtils.get1080ScaleWidth, attaches a MarketAdapter over the same
 * list and wires up the clicks. Tapping a row asks Utils.OpenMarket to open that entry's market
 * package and then dismisses the dialog; tapping the image only dismisses it.
 */
package com.galnera.mobile.woke.wokeCommon.ui.fragment;

import android.app.FragmentManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.Utils;
import com.galnera.mobile.woke.wokeCommon.R;
import com.galnera.mobile.woke.wokeCommon.entity.PhoneMarket;

import java.util.List;

/**
 * 商店选择框
 */
public class MarketDialogFragment extends DialogFragment {
    private Window window;
    /**
     * Held by reference and shared with the adapter and the item click listener, so a row position
     * indexes this same list.
     */
    private List<PhoneMarket> phoneMarkets;
    private ListView marketdialog_listview;
    private RelativeLayout marketdialog_layout;
    private ImageView marketdialog_image;

    /**
     * The list is kept only in this field and is not put into the arguments bundle.
     */
    public MarketDialogFragment(List<PhoneMarket> phoneMarkets) {
        this.phoneMarkets = phoneMarkets;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme);
        // The dialog already exists when onCreateView runs, and requestFeature has to come before
        // the dialog's content is set, which happens after this method returns.
        window = getDialog().getWindow();
        //隐藏标题
        window.requestFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //背景透明
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Match-parent on both axes lets the transparent window cover the whole screen, so the
        // panel can be centred inside it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated against the window's content view to get layout parameters but not attached,
        // because the DialogFragment attaches the returned view itself.
        return inflater.inflate(R.layout.marketdialog_layout, (ViewGroup) window.findViewById(android.R.id.content), false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        marketdialog_listview = view.findViewById(R.id.marketdialog_listview);
        marketdialog_layout = view.findViewById(R.id.marketdialog_layout);
        marketdialog_image = view.findViewById(R.id.marketdialog_image);
        // The close image is a 51 by 51 square in scaled units, pinned to the parent's top-right
        // corner with 30 scaled units of top and right margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(51)
                , PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(51));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.setMargins(0, PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(30), PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(30), 0);
        marketdialog_image.setLayoutParams(params);

        marketdialog_listview.setAdapter(new MarketAdapter(getActivity(), phoneMarkets));
        // Dividers are 1-pixel lines in the gray_text colour.
        marketdialog_listview.setDivider(new ColorDrawable(getActivity().getResources().getColor(R.color.gray_text)));
        marketdialog_listview.setDividerHeight(1);


        // The panel is 681 scaled units wide with wrap-content height and 50 units of margin on
        // each side, centred both horizontally and vertically.
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(681)
                , RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.setMargins(PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(50), 0, PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(50), 0);
        layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addRule(RelativeLayout.CENTER_VERTICAL);
        marketdialog_layout.setLayoutParams(layout);
        marketdialog_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        marketdialog_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the market for the tapped entry's package before the dialog closes; the
                // position indexes phoneMarkets directly because the adapter shows that list
                // unchanged.
                Utils.getInstance(getActivity()).OpenMarket(phoneMarkets.get(position).getMarketPackage());
                dismiss();
            }
        });
    }

    // Platform FragmentManager overload; does nothing
    public void show(FragmentManager manager, String tag) {
    }
}
