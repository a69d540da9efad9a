/*
 * A dialog that sizes its views for the current screen, wires their click handlers, and then shows
 * one of two states chosen by the type passed to its constructor. For TYPE2 it swaps the default
 * content for an under-review notice with a confirm button. For TYPE3 it shows a review-failed
 * state and asks the remote data source for the user's real-name record. When that record parses,
 * it writes the rejection remarks and lets the re-authenticate button open RealNameActivity. The
 * views are looked up in init, which onCreate calls, so the getters return null until the dialog
 * has been shown.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.RealNameInfo;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.activity.RealNameActivity;
import com.mobile.colorful.woke.employer.util.GetApiDataToClass;

public class SystemMatchDemandDialog extends Dialog {

    private Context context;
    private LinearLayout lay1;
    private LinearLayout lay2;
    private LinearLayout lay3;
    private LinearLayout lay4;
    private LinearLayout lay5;
    private ImageView antenna;

    private TextView txt1;
    private TextView txt2;
    private TextView txt3;
    private TextView txt4;
    private TextView txt5;
    private TextView txt6;
    private TextView txt7;
    private TextView txt8;

    /**
     * Selects the state applied at the end of init. The default 0, which the one-argument
     * constructor leaves in place, matches neither TYPE2 nor TYPE3, so lay2 and the base texts
     * stay as they are.
     */
    private int type=0;
    /**
     * Read only in the TYPE3 branch, which calls getUserId on it without a null check, so TYPE3
     * needs the four-argument constructor with a non-null user.
     */
    private User user;
    /**
     * These two values are compared against type in init; any other type value leaves the dialog
     * in its base state.
     */
    public static int TYPE2=2;
    public static int TYPE3=3;



    public SystemMatchDemandDialog(@NonNull Context context) {
        super(context, R.style.SystemMatchDialog);
        this.context=context;
    }

    /**
     * Every constructor passes R.style.SystemMatchDialog to Dialog. The stored context is used for
     * PhoneScreenUtils and is cast to Activity in the TYPE3 branch.
     */
    public SystemMatchDemandDialog(@NonNull Context context, @StyleRes int themeResId, int type) {
        super(context, R.style.SystemMatchDialog);
        this.context=context;
        this.type=type;
    }

    public SystemMatchDemandDialog(@NonNull Context context, @StyleRes int themeResId, int type, User user) {
        super(context, R.style.SystemMatchDialog);
        this.context=context;
        this.type=type;
        this.user=user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run after setContentView, because before that findViewById finds nothing and
        // every cast below would fail on null.
        setContentView(R.layout.layout_match_dialog);

        setCanceledOnTouchOutside(true);

        init();
    }


    /**
     * The layout params are changed in place without calling setLayoutParams. This takes effect
     * because init runs from onCreate, before the first layout pass.
     */
    private void init() {
        lay1=(LinearLayout)findViewById(R.id.lay1);
        // The cast requires lay1's parent in layout_match_dialog to be a LinearLayout; a different
        // parent type throws ClassCastException here.
        LinearLayout.LayoutParams lp_lay1=(LinearLayout.LayoutParams) lay1.getLayoutParams();
        lp_lay1.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(929);
        // Heights also go through get1080ScaleWidth, the width-based helper, so each size below is
        // derived from screen width and not from screen height.
        lp_lay1.height=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(206);
        lp_lay1.topMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(75);

        lay2=(LinearLayout)findViewById(R.id.lay2);
        LinearLayout.LayoutParams lp_lay2=(LinearLayout.LayoutParams) lay2.getLayoutParams();
        lp_lay2.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(929);

        lay3=(LinearLayout)findViewById(R.id.lay3);
        LinearLayout.LayoutParams lp_lay3=(LinearLayout.LayoutParams) lay3.getLayoutParams();
        lp_lay3.height=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(150);
        lp_lay3.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(700);

        lay4=(LinearLayout)findViewById(R.id.lay4);
        LinearLayout.LayoutParams lp_lay4=(LinearLayout.LayoutParams) lay4.getLayoutParams();
        lp_lay4.height=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(150);
        lp_lay4.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(700);

        lay5=(LinearLayout)findViewById(R.id.lay5);
        LinearLayout.LayoutParams lp_lay5=(LinearLayout.LayoutParams) lay5.getLayoutParams();
        lp_lay5.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(930);
        lp_lay5.height=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(48);


        antenna=(ImageView)findViewById(R.id.antenna);
        // The antenna's parent must be a RelativeLayout, unlike the other views; its leftMargin of
        // 870 places it near the right edge of lay-sized content. Tapping it closes the dialog.
        RelativeLayout.LayoutParams lp_antenna=(RelativeLayout.LayoutParams) antenna.getLayoutParams();
        lp_antenna.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(49);
        lp_antenna.height=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(127);
        lp_antenna.leftMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(870);
        antenna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemMatchDemandDialog.this.dismiss();
            }
        });


        txt1=(TextView)findViewById(R.id.txt1);
        // This is the default heading; the TYPE2 and TYPE3 branches overwrite it.
        txt1.setText("岁月是把猪饲料");
        txt1.setTextSize(PhoneScreenUtils.getInstance(context).getTitleTextSize());
        LinearLayout.LayoutParams lp_txt_1=(LinearLayout.LayoutParams) txt1.getLayoutParams();
        lp_txt_1.topMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(25);

        txt2=(TextView)findViewById(R.id.txt2);
        txt2.setTextSize(PhoneScreenUtils.getInstance(context).getBigTextSize());
        LinearLayout.LayoutParams lp_txt=(LinearLayout.LayoutParams) txt2.getLayoutParams();
        lp_txt.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(700);
        lp_txt.topMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20);

        txt3=(TextView)findViewById(R.id.txt3);
        txt3.setTextSize(PhoneScreenUtils.getInstance(context).getBigTextSize());
        LinearLayout.LayoutParams lp_txt3=(LinearLayout.LayoutParams) txt3.getLayoutParams();
        lp_txt3.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(700);
        lp_txt3.topMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20);

        txt4=(TextView)findViewById(R.id.txt4);
        txt4.setTextSize(PhoneScreenUtils.getInstance(context).getBigTextSize());

        txt5=(TextView)findViewById(R.id.txt5);
        txt5.setTextSize(PhoneScreenUtils.getInstance(context).getTitleTextSize());
        LinearLayout.LayoutParams lp_txt5=(LinearLayout.LayoutParams) txt5.getLayoutParams();
        lp_txt5.rightMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(50);

        txt6=(TextView)findViewById(R.id.txt6);
        txt6.setTextSize(PhoneScreenUtils.getInstance(context).getNormalTextSize());

        // The container for the type-specific texts and buttons; only the two type branches make
        // it visible, in place of lay2.
        LinearLayout linearLayout=(LinearLayout)findViewById(R.id.type2);

        TextView txt1_type2=(TextView)findViewById(R.id.txt1_type2);
        txt1_type2.setTextSize(PhoneScreenUtils.getInstance(context).getNormalTextSize());
        LinearLayout.LayoutParams lp_txt1_type2=(LinearLayout.LayoutParams) txt1_type2.getLayoutParams();
        lp_txt1_type2.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(700);
        lp_txt1_type2.topMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20);

        TextView txt2_type2=(TextView)findViewById(R.id.txt2_type2);
        txt2_type2.setTextSize(PhoneScreenUtils.getInstance(context).getNormalTextSize());
        LinearLayout.LayoutParams lp_txt2_type2=(LinearLayout.LayoutParams) txt2_type2.getLayoutParams();
        lp_txt2_type2.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(700);
        lp_txt2_type2.topMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20);
        lp_txt2_type2.bottomMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20);



        // These two texts are set for every type; TYPE3 replaces the first and, once its request
        // succeeds, the second.
        txt1_type2.setText("实名认证资料提交成功，示例平台会在1-2个工作日内审核您的资料。");

        txt2_type2.setText("审核结果将通过站内短信、邮件、手机短信的方式通知您，请注意查收。");




        // Both buttons get their sizes here, but they are made visible and given click listeners
        // only inside the matching type branch.
        Button btn_comfirm=(Button)findViewById(R.id.btn_comfirm);
        btn_comfirm.setText("确 定");
        LinearLayout.LayoutParams lp_btn_comfirm=(LinearLayout.LayoutParams) btn_comfirm.getLayoutParams();
        lp_btn_comfirm.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(400);
        lp_btn_comfirm.height=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(120);
        lp_btn_comfirm.topMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20);
        lp_btn_comfirm.bottomMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20);

        Button btn_again=(Button)findViewById(R.id.btn_again);
        btn_again.setText("重新认证");
        LinearLayout.LayoutParams lp_btn_again=(LinearLayout.LayoutParams) btn_again.getLayoutParams();
        lp_btn_again.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(400);
        lp_btn_again.height=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(120);
        lp_btn_again.topMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20);
        lp_btn_again.bottomMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20);

        txt7=(TextView)findViewById(R.id.txt7);
        txt7.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
        LinearLayout.LayoutParams lp_txt7=(LinearLayout.LayoutParams) txt7.getLayoutParams();
        lp_txt7.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(300);
        lp_txt7.height=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(120);
        lp_txt7.rightMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(100);
        // Both txt7 and txt8 close the dialog; txt8 also shows a short toast through the stored
        // context.
        txt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemMatchDemandDialog.this.dismiss();
            }
        });


        txt8=(TextView)findViewById(R.id.txt8);
        txt8.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
        LinearLayout.LayoutParams lp_txt8=(LinearLayout.LayoutParams) txt8.getLayoutParams();
        lp_txt8.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(300);
        lp_txt8.height=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(120);
        txt8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemMatchDemandDialog.this.dismiss();
                Toast.makeText(context,"贡献猪蹄一只",Toast.LENGTH_SHORT).show();
            }
        });


        // Under review: show the submission notice with a confirm button
        if (type==TYPE2){
            // Hiding lay2 and showing the type2 container swaps the default content for the
            // under-review notice.
            lay2.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);

            btn_comfirm.setVisibility(View.VISIBLE);
            txt1.setText("审核资料中");

            btn_comfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemMatchDemandDialog.this.dismiss();
                }
            });

        }
        // Review failed: load the rejection remarks and offer re-authentication
        if (type==TYPE3){
            lay2.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);

            btn_again.setVisibility(View.VISIBLE);
            txt1.setText("审核失败");
            // This reuses txt1_type2's params: the width is the same 700 as before, but topMargin
            // goes from 20 to 50 in this state.
            LinearLayout.LayoutParams lp_txt1_type2_1=(LinearLayout.LayoutParams) txt1_type2.getLayoutParams();
            lp_txt1_type2_1.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(700);
            lp_txt1_type2_1.topMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(50);
            txt1_type2.setText("审核失败原因：");

            // The request completes asynchronously, so the dialog first appears with only the
            // reason heading. btn_again has no click listener until a record is parsed, so tapping
            // it before then does nothing.
            RemoteDataSourceManager.getEmployerApiRemoteDataSource().realnameAuthenticationGetByUserId(user.getUserId())
                    .subscribe(realNameInfoApiResult -> {
                        Log.e("realnameAuthenticationGetByUserId","realnameAuthenticationGetByUserId >>> "+ GsonUtils.toJson(realNameInfoApiResult));
                        // The API result is serialized to JSON and parsed again by
                        // GetApiDataToClass; a null return means no usable record, and nothing on
                        // screen changes.
                        RealNameInfo realNameInfo = GetApiDataToClass.getRealNameInfoFromNetBack(GsonUtils.toJson(realNameInfoApiResult));
                        if (realNameInfo != null) {
                            txt2_type2.setText("审核结果未通过。");

                            // This overwrites the generic not-passed message set just above, so
                            // the server's verification remarks are what stays shown.
                            txt2_type2.setText(realNameInfo.getRealnameAuthenticationVerifiedRemarks());

                            btn_again.setOnClickListener(view->{
                                // The cast requires the dialog to have been built with an Activity
                                // context; any other Context throws ClassCastException on tap.
                                RealNameActivity.openShopEditActivity((Activity) context,"type1_RealNameActivity");
                                dismiss();
                            });
                        }
                    },throwable -> {

                    });


        }
    }

    /**
     * Each getter returns null until onCreate has run init, which happens when the dialog is first
     * shown.
     */
    public LinearLayout getLay3() {
        return lay3;
    }

    public TextView getTxt1() {
        return txt1;
    }

    public TextView getTxt2() {
        return txt2;
    }

    public TextView getTxt3() {
        return txt3;
    }


    public TextView getTxt7() {
        return txt7;
    }

    public TextView getTxt8() {
        return txt8;
    }
}
