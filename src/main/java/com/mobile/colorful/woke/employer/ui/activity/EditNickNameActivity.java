/*
 * Lets the user change their nickname. SuperCreate loads the stored user into the user field, and
 * initView pre-fills the field with that nickname, or with the login name when the nickname is
 * empty. Submitting checks for empty input, then uses the tga flag so that only one request runs
 * at a time, and sends the user id and the encoded name to the user API. A result of 0 updates and
 * saves the local user and closes the screen. Other codes, and errors, show a toast, and the flag
 * is reset on completion or error so the user can retry.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

public class EditNickNameActivity extends BaseBackActivity {
    /**
     * Static so that the static error handler can log with it.
     */
    private static final String TAG = EditNickNameActivity.class.getSimpleName();
    private EditText edit_nickname_et;
    private Button edit_submit_bt;
    private PhoneScreenUtils phoneScreenUtils;
    /**
     * Set asynchronously from the local data source. initView and submitNickname read it directly,
     * so it must have been delivered before they run.
     */
    private User user;
    // true while no nickname request is in flight
    private boolean tga = true;

    @Override
    public String initRightView(TextView rightTextView) {
        return null;
    }

    @Override
    public String initTitle(TextView titleTextView) {
        return "修改昵称";
    }

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        this.phoneScreenUtils = PhoneScreenUtils.getInstance(this);
        // Load errors are swallowed, which leaves user as it was.
        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj().subscribe(
                user -> onUserLoaded(user),
                throwable -> ignoreError(throwable));
    }

    void onUserLoaded(User user) {
        this.user = user;
    }

    static void ignoreError(Throwable throwable) {
    }

    @Override
    public View initContentView() {
        return View.inflate(this, R.layout.activity_edit_nick_name, null);
    }

    @Override
    protected void initView() {
        this.edit_nickname_et = (EditText) findViewById(R.id.edit_nickname_et);
        this.edit_submit_bt = (Button) findViewById(R.id.edit_submit_bt);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.edit_nickname_et.getLayoutParams();
        // Field height is 120 and the vertical margins are 30, scaled by get1080ScaleWidth. The
        // button gets the same 120 height.
        lp.height = this.phoneScreenUtils.get1080ScaleWidth(120.0f);
        lp.topMargin = this.phoneScreenUtils.get1080ScaleWidth(30.0f);
        lp.bottomMargin = this.phoneScreenUtils.get1080ScaleWidth(30.0f);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) this.edit_submit_bt.getLayoutParams();
        lp2.height = this.phoneScreenUtils.get1080ScaleWidth(120.0f);
        this.edit_submit_bt.setTextSize(this.phoneScreenUtils.getNormalTextSize());
        // TextUtils.isEmpty is true for both null and "", so a missing nickname also falls back to
        // the login name.
        if (!TextUtils.isEmpty(this.user.getNickname())) {
            this.edit_nickname_et.setText(this.user.getNickname());
        } else {
            this.edit_nickname_et.setText(BasicsParams.getInstance(this).getLoginName());
        }
        initClick();
    }

    private void initClick() {
        this.edit_submit_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditNickNameActivity.this.submitNickname(view);
            }
        });
    }

    void submitNickname(final View v) {
        // Only empty text is rejected. Whitespace-only input passes and is sent.
        if (TextUtils.isEmpty(this.edit_nickname_et.getText())) {
            EmployerApplication.showToast("输入的内容不能为空");
        } else if (this.tga) {
            // The flag is cleared before the request, so a second tap while it runs gets the
            // please-wait toast instead of a duplicate request.
            this.tga = false;
            AnyscHttpLoading.showLoadingDialog(this, "");
            final String name = this.edit_nickname_et.getText().toString();
            // The name is passed through GsonUtils.toJson rather than sent raw. The captured name
            // is reused on success to update the local user.
            RemoteDataSourceManager.getUserApiRemoteDataSource().modifyNickname(this.user.getUserId(), GsonUtils.toJson(name)).subscribe(
                    apiResult -> handleModifyResult(name, apiResult),
                    throwable -> {
                        // onCompleted is not called after an error, so allow a retry here
                        this.tga = true;
                        handleModifyError(throwable);
                    },
                    () -> onModifyFinished());
        } else {
            EmployerApplication.showToast("正在提交数据，请稍后");
        }
    }

    /**
     * On success the local copy is updated and saved before the screen finishes, so the saved user
     * already holds the new name. A non-zero code keeps the screen open and shows the server
     * message.
     */
    void handleModifyResult(String name, ApiResult apiResult) {
        AnyscHttpLoading.dismissLoadingDialog();
        if (apiResult.getResult() == 0) {
            this.user.setNickname(name);
            LocalDataSourceManager.getBasicsUserLocalDataSource().saveBaseUserInfoObj(this.user);
            EmployerApplication.showToast("修改昵称成功");
            ActivityUtils.finishActivity(this);
            return;
        }
        EmployerApplication.showToast(apiResult.getMessage());
    }

    static void handleModifyError(Throwable throwable) {
        Log.e(TAG, "throwable: " + throwable);
        AnyscHttpLoading.dismissLoadingDialog();
        // Only an exact match of this no-network message is shown as is. Every other error shows a
        // generic toast.
        if ("无网络,请检查网络".equals(throwable.getMessage())) {
            EmployerApplication.showToast(throwable.getMessage());
        } else {
            EmployerApplication.showToast("请求异常");
        }
    }

    /**
     * Runs after a result has been handled, which re-enables submitting after a non-zero code. The
     * error path resets the flag itself.
     */
    void onModifyFinished() {
        this.tga = true;
    }
}
