/*
 * Runs a real-name verification screen with three panels in one inflated layout, chosen by the
 * openType string from the starting intent. The panels are an entry form (TYPE_1), a submitted
 * notice (TYPE_2) and a result panel for success (TYPE_3) or failure (TYPE_4). In the form, the
 * title bar's right button first checks the name, ID number, card type and both photo paths, then
 * freezes the form into a read-only review and becomes a submit button; pressing back from review
 * reopens editing. Submitting uploads a CertificationInfo with both photo files, re-fetches the
 * verification record, copies its verified flag onto the locally stored User and closes the
 * screen. One PhotoUtil instance serves both photo slots, and activity and permission results are
 * forwarded to it.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.view.FilletImageView;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.CertificationInfo;
import com.mobile.colorful.woke.employer.entity.RealNameInfo;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.util.GetApiDataToClass;
import com.mobile.colorful.woke.employer.util.PhotoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证
 */
public class RealNameActivity extends BaseBackActivity {
    /**
     * Values accepted for the openType extra; initView compares openType with each one to pick the
     * visible panel and to decide whether the photo buttons get picker listeners.
     */
    public static final String TYPE_1 = "type1_RealNameActivity";
    public static final String TYPE_2 = "type2_RealNameActivity";
    public static final String TYPE_3 = "type3_RealNameActivity";
    public static final String TYPE_4 = "type4_RealNameActivity";

    /**
     * Panel selector read from the intent in SuperCreate; initView calls equals on it directly, so
     * it must hold a string by the time the view is built.
     */
    private String openType = null;
    /**
     * Title bar's right button, kept so back() and the validation handlers can read its label and
     * swap its click listener; its text, "下一步" or "提交", is the only record of whether the form is
     * in edit or review mode.
     */
    private TextView rightview;
    private View view;
    private LinearLayout item1, item2, item3, item4, item5, item6, item7;
    private EditText edit1, edit2;
    private RadioGroup radioGroup;
    private TextView txt1, txt2, txt3, txt4;
    private FilletImageView im1, im2;
    private Bitmap bitmap1, bitmap2;
    /**
     * Local paths of the front (1) and back (2) photos, filled in by the PhotoUtil callback; both
     * stay null until a photo is chosen, and validation refuses to continue while either is null.
     */
    private String imPath1, imPath2;
    private RadioButton radio1, radio2, radio3;
    /**
     * Selected card type: 1 second-generation card, 2 first-generation card, 3 temporary card, set
     * by the radio listeners; it starts at 1, and only type 2 accepts a 15-character number.
     */
    private int cardType = 1;
    private TextView im_hint, im2_hint;
    private Button im1_txt, im2_txt;
    /**
     * Single photo helper shared by both image slots; its target image view and index are set
     * again before every capture, so the returned path goes to the matching path field.
     */
    private PhotoUtil photoUtil1;
    private LinearLayout lay1, lay2, lay3;
    private TextView txt1_lay2, txt2_lay2, txt3_lay2;
    private TextView txt1_lay3;

    private Button btn_lay3;

    /**
     * 姓名
     */
    private String name = null;

    /**
     * 身份证号码
     */
    private String card = null;
    /**
     * Current user loaded from local storage in SuperCreate; its id goes into the upload and into
     * the follow-up fetch, so it must have arrived before submit is pressed.
     */
    private User user;

    /**
     * Starts this screen with the panel selector under the "openType" extra key, the same key
     * SuperCreate reads; pass one of TYPE_1 to TYPE_4.
     */
    public static void openShopEditActivity(Activity context, String openType) {
        Intent intent = new Intent(context, RealNameActivity.class);
        intent.putExtra("openType", openType);
        ActivityUtils.startActivity(context, intent);
    }

    @Override
    public View initContentView() {
        // The inflated root is kept because every findViewById in the init methods searches it.
        view = View.inflate(this, R.layout.activity_real_name, null);
        return view;
    }

    @Override
    public String initTitle(TextView titleView) {
        return "实名认证";
    }

    @Override
    public void initLeftView(TextView leftView) {
        // The back arrow goes through back() like the system back key, so in review mode it
        // returns to editing instead of closing.
        leftView.setOnClickListener(v -> onBackClick(v));
    }


    @Override
    public String initRightView(TextView rightView) {
        // Starts in edit mode: "下一步" is the label back() checks for, and the first press goes to
        // onRightViewClick for validation.
        rightView.setText("下一步");
        rightview = rightView;
        rightview.setOnClickListener(v -> onRightViewClick(rightView, v));
        return "下一步";
    }


    /**
     * 返回
     */
    private void back() {
        // Mode is read from the right button's label. In edit mode ("下一步") back closes the screen;
        // in review mode ("提交") it undoes what the validation step did, showing the edit fields
        // and photo buttons again and re-enabling the radios; any other label also closes.
        String str = rightview.getText().toString();
        if (str.equals("下一步")) {
            ActivityUtils.finishActivity(this);
        } else if (str.equals("提交")) {
            rightview.setText("下一步"); // 提交按钮恢复
            /**
             * 恢复编辑状态
             */
            txt1.setVisibility(View.GONE);
            txt3.setVisibility(View.GONE);
            edit1.setVisibility(View.VISIBLE);
            edit2.setVisibility(View.VISIBLE);
            im1_txt.setVisibility(View.VISIBLE);
            im2_txt.setVisibility(View.VISIBLE);
            radio1.setClickable(true);
            radio2.setClickable(true);
            radio3.setClickable(true);

            txt2.setText("请输入真实姓名");
            txt4.setText("请输入身份证号码");

            // Re-arms the right button with onSubmitClick, which repeats the validation before
            // entering review mode again; without this the button would keep the upload listener
            // and send data straight from edit mode.
            rightview.setOnClickListener(v -> onSubmitClick(v));
        } else {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so the system back key closes the screen only when back() decides
        // to.
        back();
    }

    /**
     * 返回按钮监听
     */
    private void onBackClick(View view) {
        back();
    }

    /**
     * 右侧文本监听
     */
    private void onRightViewClick(TextView rightView, View v) {
        /**
         * 获取输入框值
         */
        name = edit1.getText().toString();
        // Both values are read fresh from the edit fields on every press, so edits made after
        // returning from review are picked up.
        card = edit2.getText().toString();
        /**
         * 非空判断
         */
        boolean cardLength = card.length() == 18 || (cardType == 2 && card.length() == 15);
        // The specific checks run only when some check has failed, in a fixed order, each showing
        // one toast and returning: name, empty number, type, length, front photo, back photo. An
        // empty number also fails the length test, so the empty check has to come first to give
        // the more specific message.
        if (name == null || name.isEmpty() || card == null || cardType == 0 || imPath1 == null || imPath2 == null || !cardLength) {
            if (name == null || name.isEmpty()) {
                EmployerApplication.showToast("请填写您的姓名");
                return;
            }
            if (card.length() == 0) {
                EmployerApplication.showToast("请填写您的身份证号");
                return;
            }
            if (cardType == 0) {
                EmployerApplication.showToast("请选择您的身份证型号");
                return;
            }
            if (!cardLength) {
                EmployerApplication.showToast("请完善您的身份证号");
                return;
            }
            if (imPath1 == null) {
                EmployerApplication.showToast("请选择您的身份证正面照片");
                return;
            }
            if (imPath2 == null) {
                EmployerApplication.showToast("请选择您的身份证反面照片");
                return;
            }
            return;
        }
        // Validation passed, so the screen switches to review mode; the label "提交" is what back()
        // later uses to restore the form.
        rightView.setText("提交");
        /**
         * 提交首次点击后
         * 编辑框不可编辑
         * 文字显示
         */
        txt1.setVisibility(View.VISIBLE);
        txt3.setVisibility(View.VISIBLE);
        txt1.setText(name);
        txt3.setText(card);
        edit1.setVisibility(View.GONE);
        edit2.setVisibility(View.GONE);
        im1_txt.setVisibility(View.GONE);
        im2_txt.setVisibility(View.GONE);

        // Radios are made unclickable so cardType cannot change between review and upload.
        radio1.setClickable(false);
        radio2.setClickable(false);
        radio3.setClickable(false);

        txt2.setText("真实姓名");
        txt4.setText("身份证号码");

        // Replaces this validation listener, so the next press of the same button uploads instead
        // of validating again.
        rightView.setOnClickListener(v1 -> {
            /**
             * 提交按钮
             * 请求网络
             */

            CertificationInfo certificationInfo = new CertificationInfo();
            certificationInfo.setIdCard(txt3.getText().toString());
            // The type label defaults to second-generation and is overwritten for cardType 1, 2 or
            // 3; for example, cardType 2 sends "一代身份证".
            String idCardTypeStr = "二代身份证";
            if (cardType == 1) {
                idCardTypeStr = "二代身份证";
            }
            if (cardType == 2) {
                idCardTypeStr = "一代身份证";
            }
            if (cardType == 3) {
                idCardTypeStr = "临时身份证";
            }
            certificationInfo.setIdCardType(idCardTypeStr);
            certificationInfo.setRealname(txt1.getText().toString());
            // Depends on user having been delivered by the subscription in SuperCreate.
            certificationInfo.setUserId(user.getUserId());

            // Both paths were checked non-null by validation; the files are listed front first,
            // then back.
            File file1 = new File(imPath1);
            File file2 = new File(imPath2);
            List<File> files = new ArrayList<>();
            files.add(file1);
            files.add(file2);
            testUpload(certificationInfo, files);
        });
    }

    /**
     * 初始化第一个布局
     */
    private void lay1() {
        /**
         * 设置主布局布局
         */
        item1 = view.findViewById(R.id.item1);
        // Layout params are changed in place on the object the view already holds; every size in
        // this method is passed through PhoneScreenUtils.get1080ScaleWidth first.
        LinearLayout.LayoutParams itemParams1 = (LinearLayout.LayoutParams) item1.getLayoutParams();
        itemParams1.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(24);

        item2 = view.findViewById(R.id.item2);
        LinearLayout.LayoutParams itemParams2 = (LinearLayout.LayoutParams) item2.getLayoutParams();
        itemParams2.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        itemParams2.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        itemParams2.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20);
        itemParams2.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(30);

        item3 = view.findViewById(R.id.item3);
        LinearLayout.LayoutParams itemParams3 = (LinearLayout.LayoutParams) item3.getLayoutParams();
        itemParams3.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        itemParams3.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);

        item4 = view.findViewById(R.id.item4);
        LinearLayout.LayoutParams itemParams4 = (LinearLayout.LayoutParams) item4.getLayoutParams();
        itemParams4.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(140);
        itemParams4.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        itemParams4.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);

        item5 = view.findViewById(R.id.item5);
        LinearLayout.LayoutParams itemParams5 = (LinearLayout.LayoutParams) item5.getLayoutParams();
        itemParams5.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        itemParams5.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        itemParams5.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20);

        item6 = view.findViewById(R.id.item6);
        LinearLayout.LayoutParams itemParams6 = (LinearLayout.LayoutParams) item6.getLayoutParams();
        itemParams6.rightMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        itemParams6.leftMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        itemParams6.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(50);

        item7 = view.findViewById(R.id.item7);
        LinearLayout.LayoutParams itemParams7 = (LinearLayout.LayoutParams) item7.getLayoutParams();
        itemParams7.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(160);
        // item7 is hidden here, and no code in this class shows it again.
        item7.setVisibility(View.GONE);
        /**
         * 设置主布局中的布局
         */

        edit1 = view.findViewById(R.id.edit1);
        // Both edit fields and their read-only counterparts txt1 and txt3 get the same text size,
        // padding, width and height, so the review text sits where the input was.
        edit1.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        edit1.setPadding(
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0)
        );
        FrameLayout.LayoutParams editParams1 = (FrameLayout.LayoutParams) edit1.getLayoutParams();
        editParams1.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(100);
        editParams1.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);

        txt1 = view.findViewById(R.id.txt1);
        txt1.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        txt1.setPadding(
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0)
        );
        FrameLayout.LayoutParams txtParams1 = (FrameLayout.LayoutParams) txt1.getLayoutParams();
        txtParams1.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(100);
        txtParams1.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);


        txt2 = view.findViewById(R.id.txt2);
        txt2.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        LinearLayout.LayoutParams txtParams2 = (LinearLayout.LayoutParams) txt2.getLayoutParams();
        txtParams2.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20);
        txtParams2.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20);


        edit2 = view.findViewById(R.id.edit2);
        edit2.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        edit2.setPadding(
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0)
        );
        FrameLayout.LayoutParams editParams2 = (FrameLayout.LayoutParams) edit2.getLayoutParams();
        editParams2.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(100);
        editParams2.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);

        txt3 = view.findViewById(R.id.txt3);
        txt3.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        txt3.setPadding(
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0)
        );
        FrameLayout.LayoutParams txtParams3 = (FrameLayout.LayoutParams) txt3.getLayoutParams();
        txtParams3.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(100);
        txtParams3.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970);

        txt4 = view.findViewById(R.id.txt4);
        txt4.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        LinearLayout.LayoutParams txtParams4 = (LinearLayout.LayoutParams) txt4.getLayoutParams();
        txtParams4.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20);
        txtParams4.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20);

        radioGroup = view.findViewById(R.id.radioGroup);
        radio1 = view.findViewById(R.id.radio1);
        radio1.setTextSize(PhoneScreenUtils.getInstance(this).getTipsTextSize());
        radio2 = view.findViewById(R.id.radio2);
        radio2.setTextSize(PhoneScreenUtils.getInstance(this).getTipsTextSize());
        radio3 = view.findViewById(R.id.radio3);
        radio3.setTextSize(PhoneScreenUtils.getInstance(this).getTipsTextSize());
        // Each radio's listener recolours all three buttons, so the new choice and the ones that
        // lost the check are all updated, and then records its card type. A RadioButton toggles
        // its checked state before the click listener runs, so isChecked already reflects the new
        // choice.
        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRadio1();
                setRadio2();
                setRadio3();
                cardType = 1;
            }
        });
        radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRadio1();
                setRadio2();
                setRadio3();
                cardType = 2;
            }
        });
        radio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRadio1();
                setRadio2();
                setRadio3();
                cardType = 3;
            }
        });
        im1 = view.findViewById(R.id.im1);
        im1.setRectAdius(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(5),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0));
        FrameLayout.LayoutParams im1Params = (FrameLayout.LayoutParams) im1.getLayoutParams();
        im1Params.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(358);
        im1Params.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(560);
        im1_txt = view.findViewById(R.id.im1_txt);
        im1_txt.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        im_hint = view.findViewById(R.id.im1_hint);
        im_hint.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        LinearLayout.LayoutParams im_hintParams = (LinearLayout.LayoutParams) im_hint.getLayoutParams();
        im_hintParams.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(35);

        im2 = view.findViewById(R.id.im2);
        im2.setRectAdius(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(5),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0));
        FrameLayout.LayoutParams im2Params = (FrameLayout.LayoutParams) im2.getLayoutParams();
        im2Params.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(358);
        im2Params.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(560);
        im2Params.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(30);

        im2_txt = view.findViewById(R.id.im2_txt);
        im2_txt.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        im2_hint = view.findViewById(R.id.im2_hint);
        im2_hint.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        LinearLayout.LayoutParams im2_hintParams = (LinearLayout.LayoutParams) im2_hint.getLayoutParams();
        im2_hintParams.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(35);


    }

    /**
     * 按选中状态设置文字颜色
     */
    private void setRadio1() {
        // A checked button gets homeTitleBg and an unchecked one gets gray_text; setRadio2 and
        // setRadio3 repeat this for their own buttons.
        if (radio1.isChecked()) {
            radio1.setTextColor(getResources().getColor(R.color.homeTitleBg));
        } else {
            radio1.setTextColor(getResources().getColor(R.color.gray_text));
        }
    }

    private void setRadio2() {
        if (radio2.isChecked()) {
            radio2.setTextColor(getResources().getColor(R.color.homeTitleBg));
        } else {
            radio2.setTextColor(getResources().getColor(R.color.gray_text));
        }
    }

    private void setRadio3() {
        if (radio3.isChecked()) {
            radio3.setTextColor(getResources().getColor(R.color.homeTitleBg));
        } else {
            radio3.setTextColor(getResources().getColor(R.color.gray_text));
        }
    }

    /**
     * 初始化第二个布局
     */
    private void lay2() {
        // Sets the fixed heights and texts of the submitted-notice panel; initView sets the same
        // texts again for TYPE_2.
        txt1_lay2 = view.findViewById(R.id.txt1_lay2);
        txt1_lay2.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        LinearLayout.LayoutParams txt1_lay2_Params = (LinearLayout.LayoutParams) txt1_lay2.getLayoutParams();
        txt1_lay2_Params.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(200);
        txt2_lay2 = view.findViewById(R.id.txt2_lay2);
        txt2_lay2.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        LinearLayout.LayoutParams txt2_lay2_Params = (LinearLayout.LayoutParams) txt2_lay2.getLayoutParams();
        txt2_lay2_Params.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(130);
        txt3_lay2 = view.findViewById(R.id.txt3_lay2);
        txt3_lay2.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        LinearLayout.LayoutParams txt3_lay2_Params = (LinearLayout.LayoutParams) txt3_lay2.getLayoutParams();
        txt3_lay2_Params.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(100);
        /**
         * 设置文本
         */
        txt1_lay2.setText("实名认证资料提交成功，蜗客网会在1-2个工作日内审核您的资料。");
        txt2_lay2.setText("审核结果将通过站内短信、邮件、手机短信的方式通知您，请注意查收。");
        txt3_lay2.setText("去逛逛 >>");
    }

    /**
     * 设置第二个布局展开
     */
    private void lay2Display() {
        // Shows only the notice panel, hiding both the form and the result panel.
        lay1.setVisibility(View.GONE);
        lay2.setVisibility(View.VISIBLE);
        lay3.setVisibility(View.GONE);
    }

    /**
     * 初始化第三个布局
     */
    private void lay3() {
        txt1_lay3 = view.findViewById(R.id.txt1_lay3);
        txt1_lay3.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        LinearLayout.LayoutParams txt1_lay3Params = (LinearLayout.LayoutParams) txt1_lay3.getLayoutParams();
        txt1_lay3Params.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(400);

        btn_lay3 = view.findViewById(R.id.btn_lay3);
        btn_lay3.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());

        // The default action of the result-panel button only shows a toast; the TYPE_4 branch in
        // initView replaces this listener.
        btn_lay3.setOnClickListener(v -> onRenZhengClick());

    }

    /**
     * 重新认证
     */
    private void onRenZhengClick() {
        Toast.makeText(this, "重新认证", Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置第三个布局展开
     */
    private void lay3Display() {
        // Hides the form and shows the result panel under a generic title, which the TYPE_3 and
        // TYPE_4 branches then overwrite; lay2 is left as the layout sets it.
        lay1.setVisibility(View.GONE);
        lay3.setVisibility(View.VISIBLE);
        titleView.getCenterTextView().setText("认证结果");
    }

    @Override
    protected void initView() {

        /**
         * 实例化photoUtil
         */

        photoUtil1 = new PhotoUtil(this, im1) {
            @Override
            public void getUri(String str) {
                if (getImindex() == 1) {
                    imPath1 = str;
                }
                if (getImindex() == 2) {
                    imPath2 = str;
                }
            }
        };

        /**
         * 设置布局
         */
        lay1 = view.findViewById(R.id.lay1);
        lay2 = view.findViewById(R.id.lay2);
        lay3 = view.findViewById(R.id.lay3);
        // All three panels are prepared before the branches below, because each branch uses views
        // that these methods look up.
        lay1();
        lay2();
        lay3();

        // Entry form: the read-only text views stay hidden until review, and only in this mode do
        // the photo buttons open the picker dialog.
        if (openType.equals(TYPE_1)) {
            lay1.setVisibility(View.VISIBLE);
            lay3.setVisibility(View.GONE);
            txt1.setVisibility(View.INVISIBLE);
            txt3.setVisibility(View.INVISIBLE);
            im1_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 弹框
                     */

                    final Dialog bottomDialog = new Dialog(RealNameActivity.this, R.style.BottomDialog);

                    View contentView = View.inflate(RealNameActivity.this, R.layout.layout_add_image_dialog, null);
                    bottomDialog.setContentView(contentView);
                    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                    // The layout params are read after setContentView, which gives the inflated
                    // view its params; before that they are absent because the view was inflated
                    // without a parent.
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                    contentView.setLayoutParams(layoutParams);
                    bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
                    bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                    bottomDialog.setCanceledOnTouchOutside(true);
                    bottomDialog.show();
                    TextView camera = contentView.findViewById(R.id.add_img_camera);
                    TextView photo = contentView.findViewById(R.id.add_img_photo);
                    TextView cancel = contentView.findViewById(R.id.add_img_cancel);

                    camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes first, then the shared helper is aimed at im1 with
                            // index 1 so the result lands in imPath1.
                            bottomDialog.dismiss();
                            photoUtil1.setImageview(im1);
                            photoUtil1.setImindex(1);
                            photoUtil1.take_photo(); // 拍照
                        }
                    });
                    photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomDialog.dismiss();
                            photoUtil1.setImageview(im1);
                            photoUtil1.setImindex(1);
                            photoUtil1.select_photo(); // 相册
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomDialog.dismiss();
                        }
                    });
                }
            });

            // Same dialog for the back photo, aimed at im2 with index 2 so the result lands in
            // imPath2.
            im2_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 弹框
                     */

                    final Dialog bottomDialog = new Dialog(RealNameActivity.this, R.style.BottomDialog);

                    View contentView = View.inflate(RealNameActivity.this, R.layout.layout_add_image_dialog, null);
                    bottomDialog.setContentView(contentView);
                    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                    contentView.setLayoutParams(layoutParams);
                    bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
                    bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                    bottomDialog.setCanceledOnTouchOutside(true);
                    bottomDialog.show();
                    TextView camera = contentView.findViewById(R.id.add_img_camera);
                    TextView photo = contentView.findViewById(R.id.add_img_photo);
                    TextView cancel = contentView.findViewById(R.id.add_img_cancel);

                    camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomDialog.dismiss();
                            photoUtil1.setImageview(im2);
                            photoUtil1.setImindex(2);
                            photoUtil1.take_photo(); // 拍照
                        }
                    });
                    photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomDialog.dismiss();
                            photoUtil1.setImageview(im2);
                            photoUtil1.setImindex(2);
                            photoUtil1.select_photo(); // 相册
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomDialog.dismiss();
                        }
                    });
                }
            });
        }

        // Submitted notice: the right button is hidden because there is nothing to validate or
        // submit.
        if (openType.equals(TYPE_2)) {
            lay2Display();
            rightview.setVisibility(View.GONE);
            txt1_lay2.setText("实名认证资料提交成功，蜗客网会在1-2个工作日内审核您的资料。");
            txt2_lay2.setText("审核结果将通过站内短信、邮件、手机短信的方式通知您，请注意查收。");
            txt3_lay2.setText("去逛逛 >>");
        }

        // Success result: the retry button is made INVISIBLE.
        if (openType.equals(TYPE_3)) {
            lay3Display();
            titleView.getCenterTextView().setText("认证成功");
            txt1_lay3.setText("实名认证成功，欢迎您加入蜗客网");
            btn_lay3.setVisibility(View.INVISIBLE);
        }

        // Failure result: the button is shown, and its listener is replaced so that it closes the
        // screen instead of showing the toast set in lay3().
        if (openType.equals(TYPE_4)) {
            lay3Display();
            titleView.getCenterTextView().setText("认证失败");
            txt1_lay3.setText("实名认证失败，你的XXX资料为什么成功，请重新申请");
            btn_lay3.setVisibility(View.VISIBLE);
            btn_lay3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.finishActivity(RealNameActivity.this);
                }
            });
        }
    }

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        // Without the extra, openType stays null.
        if (getIntent() != null && getIntent().hasExtra("openType")) {
            this.openType = getIntent().getStringExtra("openType");
        }

        // The user arrives through a subscription; setUser stores it for the later upload and
        // fetch.
        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj()
                .subscribe(
                        (User user) -> setUser(user)
                );
    }

    void setUser(User user) {
        this.user = user;
    }

    /**
     * 提交按钮点击
     */
    void onSubmitClick(View v) {
        /**
         * 获取输入框值
         */
        name = edit1.getText().toString();
        // Reached after back() has left review mode. It runs the same checks as onRightViewClick
        // and, on success, re-enters review mode and re-arms the upload listener, so the two
        // methods must be changed together.
        card = edit2.getText().toString();
        /**
         * 非空判断
         */
        boolean cardLength = card.length() == 18 || (cardType == 2 && card.length() == 15);
        if (name == null || name.isEmpty() || card == null || cardType == 0 || imPath1 == null || imPath2 == null || !cardLength) {
            if (name == null || name.isEmpty()) {
                EmployerApplication.showToast("请填写您的姓名");
                return;
            }
            if (card.length() == 0) {
                EmployerApplication.showToast("请填写您的身份证号");
                return;
            }
            if (cardType == 0) {
                EmployerApplication.showToast("请选择您的身份证型号");
                return;
            }
            if (!cardLength) {
                EmployerApplication.showToast("请完善您的身份证号");
                return;
            }
            if (imPath1 == null) {
                EmployerApplication.showToast("请选择您的身份证正面照片");
                return;
            }
            if (imPath2 == null) {
                EmployerApplication.showToast("请选择您的身份证反面照片");
                return;
            }
            return;
        }
        rightview.setText("提交");
        /**
         * 提交首次点击后
         * 编辑框不可编辑
         * 文字显示
         */
        txt1.setVisibility(View.VISIBLE);
        txt3.setVisibility(View.VISIBLE);
        txt1.setText(name);
        txt3.setText(card);
        edit1.setVisibility(View.GONE);
        edit2.setVisibility(View.GONE);
        im1_txt.setVisibility(View.GONE);
        im2_txt.setVisibility(View.GONE);

        radio1.setClickable(false);
        radio2.setClickable(false);
        radio3.setClickable(false);

        txt2.setText("真实姓名");
        txt4.setText("身份证号码");

        // As in the first pass, the next press uploads the values shown in the review text views.
        rightview.setOnClickListener(v1 -> {
            /**
             * 提交按钮
             * 请求网络
             */

            CertificationInfo certificationInfo = new CertificationInfo();
            certificationInfo.setIdCard(txt3.getText().toString());
            String idCardTypeStr = "二代身份证";
            if (cardType == 1) {
                idCardTypeStr = "二代身份证";
            }
            if (cardType == 2) {
                idCardTypeStr = "一代身份证";
            }
            if (cardType == 3) {
                idCardTypeStr = "临时身份证";
            }
            certificationInfo.setIdCardType(idCardTypeStr);
            certificationInfo.setRealname(txt1.getText().toString());
            certificationInfo.setUserId(user.getUserId());

            File file1 = new File(imPath1);
            File file2 = new File(imPath2);
            List<File> files = new ArrayList<>();
            files.add(file1);
            files.add(file2);
            testUpload(certificationInfo, files);
        });
    }

    /**
     * 提交
     */
    private void testUpload(CertificationInfo certificationInfo, List<File> files) {
        // The loading dialog stays up until onSubmitSuccess or onSubmitError dismisses it; the
        // completion callback only writes a log line.
        AnyscHttpLoading.showLoadingDialog(this, "提交中...");
        RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                .setUploadRealnameAuthentication(certificationInfo, files)
                .subscribe(
                        (ApiResult result) -> onSubmitSuccess(result),
                        (Throwable e) -> onSubmitError(e),
                        () -> onSubmitComplete()
                );
    }

    /**
     * After a successful upload, replaces the loading dialog with a second one and fetches the
     * verification record for the same user id; the screen stays open until that fetch is handled.
     */
    void onSubmitSuccess(ApiResult result) {
        Log.e("MainIndexFragment", "success: " + GsonUtils.toJson(result));
        EmployerApplication.showToast("提交成功");
        AnyscHttpLoading.dismissLoadingDialog();
        AnyscHttpLoading.showLoadingDialog(this, "更新本地数据");
        RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                .realnameAuthenticationGetByUserId(this.user.getUserId())
                .subscribe(
                        (ApiResult apiResult) -> onRealNameFetched(apiResult),
                        (Throwable e) -> onUpdateError(e),
                        () -> onUpdateComplete()
                );
    }

    /**
     * Static, so it uses only the shared loading dialog and toast; the form stays in review mode,
     * ready for another try.
     */
    static void onSubmitError(Throwable e) {
        AnyscHttpLoading.dismissLoadingDialog();
        Log.e("MainIndexFragment", "error: " + GsonUtils.toJson(e));
        EmployerApplication.showToast("提交失败");
    }

    static void onSubmitComplete() {
        Log.e("MainIndexFragment", "normal>>>> ");
    }

    /**
     * Parses the fetched record; when parsing gives null, the user is told the local update failed
     * and the screen stays open. The loading dialog is dismissed on both branches.
     */
    void onRealNameFetched(ApiResult apiResult) {
        Log.e("realnameAuthenticationGetByUserId", "realnameAuthenticationGetByUserId >>> " + GsonUtils.toJson(apiResult));
        RealNameInfo realNameInfo = GetApiDataToClass.getRealNameInfoFromNetBack(GsonUtils.toJson(apiResult));
        if (realNameInfo != null) {
            // The stored user is read again here instead of using the user field, then passed on
            // together with the record.
            LocalDataSourceManager.getBasicsUserLocalDataSource()
                    .getBaseUserInfoObj()
                    .subscribe(
                            (User user) -> onLocalUserSaved(realNameInfo, user)
                    );
        } else {
            EmployerApplication.showToast("本地数据更新失败");
        }
        AnyscHttpLoading.dismissLoadingDialog();
    }

    /**
     * Copies only the verified flag from the record onto the user, saves the user locally and
     * closes the screen; this is the only path that closes the screen after submitting.
     */
    void onLocalUserSaved(RealNameInfo realNameInfo, User user) {
        user.setRealnameAuthenticationVerified(realNameInfo.getRealnameAuthenticationVerified());
        LocalDataSourceManager.getBasicsUserLocalDataSource()
                .saveBaseUserInfoObj(user);
        ActivityUtils.finishActivity(this);
    }

    /**
     * A failed fetch shows the same toast as a failed upload, even though the upload itself has
     * already succeeded by this point.
     */
    static void onUpdateError(Throwable e) {
        AnyscHttpLoading.dismissLoadingDialog();
        Log.e("MainIndexFragment", "error: " + GsonUtils.toJson(e));
        EmployerApplication.showToast("提交失败");
    }

    static void onUpdateComplete() {
        Log.e("MainIndexFragment", "normal>>>> ");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of the camera or gallery launched by the shared photo helper are passed to it
        // here.
        super.onActivityResult(requestCode, resultCode, data);
        photoUtil1.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers are likewise forwarded to the photo helper.
        photoUtil1.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
