/*
 * Lets the user replace their avatar with a camera shot or a gallery picture and upload it.
 * initView sizes the views, shows the avatar of the locally stored user, and sets up an IconUtil
 * whose getUri override records the picked path in imgPath; onActivityResult then sets hasImage
 * from what photoUtil reports. Picking starts from the bottom dialog that im_txt opens. Submit
 * requires hasImage and canSubmit, rereads the stored user, and then avatarChange uploads the
 * file; on result 0 the new avatar is saved to the local user and the screen closes. canSubmit
 * blocks repeat submits until the upload errors or completes.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.view.FilletImageView;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.utils.IconUtil;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class PhotoActivity extends BaseBackActivity {

    private Button im_txt;//弹出选择头像的对话框
    private Button take_photo;//拍照
    private Button select_photo;//从相册选择
    /**
     * Avatar preview, handed to photoUtil in its constructor and again through setImageview before
     * each pick.
     */
    private FilletImageView imageview;
    private Button submit;
    /**
     * Handles camera and gallery picking; its getUri override is the only place imgPath is
     * assigned.
     */
    private IconUtil photoUtil;
    private static final String TAG = PhotoActivity.class.getSimpleName();
    private View view;

    private boolean hasImage = false;//判断是否选择了头像
    private String imgPath;//用于存储选择的头像的路径
    private boolean canSubmit = true;//判断是否可以进行上传头像操作
    /**
     * Reloaded from the local store in initView and again on each submit, so avatarChange uses the
     * latest stored userId; after a successful upload it is written back with the new avatar.
     */
    private User user;//存储用户信息

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View initContentView() {
        view = View.inflate(this, R.layout.activity_photo, null);
        return view;
    }

    @Override
    public String initTitle(TextView txtCenter) {
        return "修改头像";
    }

    @Override
    public String initRightView(TextView txtRight) {
        return null;
    }

    @Override
    protected void initView() {
        take_photo = (Button) findViewById(R.id.take_photo);
        select_photo = (Button) findViewById(R.id.select_photo);
        imageview = (FilletImageView) findViewById(R.id.imageview);
        im_txt = (Button) findViewById(R.id.im_txt);
        submit = (Button) findViewById(R.id.submit);
        LinearLayout.LayoutParams llImage = (LinearLayout.LayoutParams) take_photo.getLayoutParams();
        // Sizes are given as design values and converted by PhoneScreenUtils.get1080ScaleWidth.
        // The layout params are edited in place rather than reassigned through setLayoutParams.
        llImage.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970.0F);
        llImage.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120.0F);
        llImage.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(24.0F);
        llImage.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(24.0F);

        LinearLayout.LayoutParams llImage2 = (LinearLayout.LayoutParams) select_photo.getLayoutParams();
        llImage2.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970.0F);
        llImage2.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120.0F);
        llImage.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(24.0F);

        // The radius arguments are scaled too; 350 is half of the 700-wide square the view is
        // sized to just below.
        imageview.setRectAdius(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(350.0F), PhoneScreenUtils.getInstance(this).get1080ScaleWidth(5.0F));
        FrameLayout.LayoutParams imageviewLayoutParams = (FrameLayout.LayoutParams) imageview.getLayoutParams();
        imageviewLayoutParams.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(700.0F);
        imageviewLayoutParams.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(700.0F);
        imageviewLayoutParams.topMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20.0F);
        imageviewLayoutParams.bottomMargin = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20.0F);
        LinearLayout.LayoutParams llSubmitParams = (LinearLayout.LayoutParams) submit.getLayoutParams();
        llSubmitParams.width = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(970.0F);
        llSubmitParams.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120.0F);

        submit.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());


        // Shows the stored avatar. When the avatar string is empty nothing is loaded, and the view
        // keeps the image from its layout.
        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj().subscribe(new Action1<User>() {
            @Override
            public void call(User user) {
                PhotoActivity.this.user = user;

                if (!TextUtils.isEmpty(user.getAvatar())) {
                    // The cache entry for the URL is cleared first so a copy cached earlier under
                    // the same URL is not reused.
                    ImageLoaderUtil.getInstance(PhotoActivity.this).clearCache(CompanyNetworkManager.getImageUrl(user.getAvatar()));
                    ImageLoaderUtil.getInstance(PhotoActivity.this).displayImage(CompanyNetworkManager.getImageUrl(user.getAvatar()), imageview, R.mipmap.ic_launcher1);
                }
            }
        });

        // The anonymous subclass only overrides getUri, which reports the path of the picked image
        // that submit later uploads.
        photoUtil = new IconUtil(this, imageview, "com.mobile.colorful.woke.employer.util.PhotoUtil") {
            @Override
            public void getUri(String uri1) {
                imgPath = uri1;
            }
        };
        initClick();
    }

    private void initClick() {
        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoUtil.take_photo();
            }
        });
        select_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoUtil.select_photo();
            }
        });
        // The inline camera and gallery buttons are hidden, so picking goes through im_txt and the
        // bottom dialog; their listeners stay attached.
        take_photo.setVisibility(View.GONE);
        select_photo.setVisibility(View.GONE);
        im_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                avatarDialog();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must hold: hasImage comes from the last activity result, and
                // canSubmit is false while an upload is pending.
                if (hasImage) {
                    if (canSubmit) {
                        // Cleared before the asynchronous user lookup, so a second tap during the
                        // lookup or the upload only shows the wait toast. avatarChange's error or
                        // completion callback sets it back.
                        canSubmit = false;
                        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj().subscribe(new Action1<User>() {
                            @Override
                            public void call(User user) {
                                PhotoActivity.this.user = user;
                                avatarChange(imgPath);
                            }
                        });

                    }else {
                        EmployerApplication.showToast("正在提交数据，请稍后");
                    }

                } else {
                    EmployerApplication.showToast("请选择图片");
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Overwritten on every result, so it reflects what photoUtil reports for the latest pick
        // and not for any earlier one.
        hasImage = photoUtil.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so photoUtil receives the permission results.
        photoUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Builds a new bottom-sheet dialog each time im_txt is tapped; tapping outside it cancels it.
     */
    private void avatarDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View dialogView = View.inflate(this, R.layout.layout_add_image_dialog, null);
        bottomDialog.setContentView(dialogView);
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        // Width is set to the screen width in pixels so the sheet spans the whole bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();

        TextView add_img_camera = (TextView) dialogView.findViewById(R.id.add_img_camera);
        TextView add_img_photo = (TextView) dialogView.findViewById(R.id.add_img_photo);
        TextView add_img_cancel = (TextView) dialogView.findViewById(R.id.add_img_cancel);
        add_img_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // The target view is rebound before each pick so photoUtil works against the
                // avatar preview.
                photoUtil.setImageview(imageview);
                photoUtil.take_photo();
            }
        });
        add_img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                photoUtil.setImageview(imageview);
                photoUtil.select_photo();
            }
        });
        add_img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Uploads the picked file as a one-element list under the user's id. The loading dialog is
     * shown before the null check, and with a null path no request is made.
     */
    private void avatarChange(String path) {

        List<File> file = new ArrayList<>();
        AnyscHttpLoading.showLoadingDialog(this, "上传中");
        if (path != null) {

            file.add(new File(path));
            RemoteDataSourceManager.getUserApiRemoteDataSource()
                    .modifyAvatar(user.getUserId(), file)
                    .subscribe(
                        new Action1<ApiResult<User>>() {
                            @Override
                            public void call(final ApiResult<User> userApiResult) {
                                // Result code 0 means success. The returned avatar is copied into
                                // the local user record and saved, so the next read of the local
                                // user returns it, and then the screen closes.
                                if (userApiResult.getResult() == 0 ) {
                                    user.setAvatar(userApiResult.getData().getAvatar());
                                    LocalDataSourceManager.getBasicsUserLocalDataSource().saveBaseUserInfoObj(user);
                                    AnyscHttpLoading.dismissLoadingDialog();
                                    ActivityUtils.finishActivity(PhotoActivity.this);
                                }else {
                                    Log.e("123456","提交结果不为0");
                                    AnyscHttpLoading.dismissLoadingDialog();
                                    EmployerApplication.showToast("头像上传失败");
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Log.e("123456","throwable: "+throwable);
                                EmployerApplication.showToast("头像上传异常");
                                AnyscHttpLoading.dismissLoadingDialog();
                                // onCompleted is not called after an error, so allow a new attempt here
                                canSubmit = true;
                            }

                        },
                        new Action0() {
                            @Override
                            public void call() {
                                // Runs when the upload stream completes after its result, which
                                // re-enables submit after a non-zero result; on success the
                                // activity is already finishing.
                                canSubmit = true;
                            }
                        }

                                );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
