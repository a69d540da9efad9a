/*
 * Builds the four-tab main screen and keeps two listeners alive only between onSuperOnCreateDone
 * and onDestroy: a permission-guarded BroadcastReceiver and the RxBusEventModel subscription.
 * initData must run before initBottomConfig, because the tab items take the fragment fields it
 * fills. Reusing restored fragments keeps those fields pointing at what is shown. The unread badge
 * is state shared by two independent network callbacks: each stores its own count and then redraws
 * the sum on the tab at TAB_MESSAGE. A selection result from PostDemandActivity is passed to the
 * home fragment, and the renewal dialog can open the VIP screen.
 */
package com.mobile.colorful.woke.employer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.view.DialogManager;
import com.galnera.mobile.common.ui.widget.tab.MostBottomActivity;
import com.galnera.mobile.common.ui.widget.tab.MostBottomActivityConfig;
import com.galnera.mobile.common.ui.widget.tab.MostBottomActivityItemConfig;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.entity.SkillInfo;
import com.mobile.colorful.woke.employer.model.UpDate;
import com.mobile.colorful.woke.employer.model.main.RxBusEventModel;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.activity.EmployerLoginActivity;
import com.mobile.colorful.woke.employer.ui.activity.PostDemandActivity;
import com.mobile.colorful.woke.employer.ui.activity.VipActivity;
import com.mobile.colorful.woke.employer.ui.fragment.HomeFragment;
import com.mobile.colorful.woke.employer.ui.fragment.MessageFragment;
import com.mobile.colorful.woke.employer.ui.fragment.MineFragment;
import com.mobile.colorful.woke.employer.ui.fragment.NearbyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: bottom tabs home, nearby, messages and mine. RxBusEventModel feeds the tabs from
 * the RxBus while the activity lives, and the broadcasts the app sends without a receiver of their
 * own (token_failure, exit_login, renew_member, emp_app_update) are handled here. Without a token
 * the login screen opens first.
 */
public class MainActivity extends MostBottomActivity {
    /**
     * Log tag for failed unread-count requests.
     */
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Request code PostDemandActivity.openPostDemandActivity uses for TYPE_SELECT.
     */
    private static final int REQUEST_SELECT_DEMAND = 1;
    /**
     * Index of the message tab among the navigation children, matching the third item added in
     * initBottomConfig. Reordering the items means changing this value.
     */
    private static final int TAB_MESSAGE = 2;

    /**
     * Set by initData, either to restored fragments or to new ones, and passed as-is into the tab
     * items.
     */
    public HomeFragment homeFragment;
    public NearbyFragment nearbyFragment;
    public MineFragment mineFragment;
    private MessageFragment messageFragment;

    /**
     * Created and subscribed in onSuperOnCreateDone and released in onDestroy, which assumes it is
     * non-null.
     */
    private RxBusEventModel rxBusEventModel;
    /**
     * Last counts received from each request, both starting at 0. They are kept apart so either
     * answer can redraw the total without waiting for the other. Example: 3 messages and 2 notices
     * show as 消息(5).
     */
    private int messageUnreadCount;
    private int noticeUnreadCount;

    /**
     * Only the four actions added to the filter in onSuperOnCreateDone reach this receiver. With
     * no Handler given, it runs on the main thread, so it may touch views and start activities.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("token_failure".equals(action)) {
                // Login opens over this activity rather than replacing it, so this activity is
                // still there to finish when exit_login arrives.
                ActivityUtils.startActivity(MainActivity.this, EmployerLoginActivity.class);
            } else if ("exit_login".equals(action)) {
                // The user left the login screen without signing in: the app closes.
                finish();
            } else if ("renew_member".equals(action)) {
                showRenewMember();
            } else if ("emp_app_update".equals(action)) {
                // RxBusEventModel stores the server's version before sending this broadcast; the
                // prompt puts the base URL before the version's relative url, then downloads.
                LocalDataSourceManager.getOtherLocalDataSource().getAppVersionInfoObj()
                        .subscribe(appVersion -> UpDate.getInstance(MainActivity.this).upDateDialog(appVersion));
            }
        }
    };

    @Override
    public void initData() {
        homeFragment = findFragment(HomeFragment.class, new HomeFragment());
        nearbyFragment = findFragment(NearbyFragment.class, new NearbyFragment());
        messageFragment = findFragment(MessageFragment.class, new MessageFragment());
        mineFragment = findFragment(MineFragment.class, new MineFragment());
    }

    /**
     * A tab fragment restored after recreation (MostBottomActivity tags them by class name) is
     * kept, so the fields point at the fragments on screen.
     */
    private <T extends Fragment> T findFragment(Class<T> clazz, T created) {
        // isInstance is false for null, so when no fragment carries the tag, the newly created one
        // is used.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(clazz.getName());
        return clazz.isInstance(fragment) ? clazz.cast(fragment) : created;
    }

    @Override
    public MostBottomActivityConfig initBottomConfig() {
        // Tab colors come from the shared UI module's resources, not from this app's R.
        int normal = ContextCompat.getColor(this, com.galnera.mobile.common.ui.R.color.bottom_unselected);
        int select = ContextCompat.getColor(this, com.galnera.mobile.common.ui.R.color.bottom_selected);
        List<MostBottomActivityItemConfig> items = new ArrayList<>();
        // List order fixes each tab's index: 0 home, 1 nearby, 2 message, 3 mine.
        items.add(new MostBottomActivityItemConfig(R.drawable.home_icon, R.drawable.tab_selected, normal, select, "首页", homeFragment));
        items.add(new MostBottomActivityItemConfig(R.mipmap.fujin_title_search, R.drawable.tab_selected, normal, select, "附近", nearbyFragment));
        items.add(new MostBottomActivityItemConfig(R.drawable.icon_mess, R.drawable.tab_selected, normal, select, "消息", messageFragment));
        items.add(new MostBottomActivityItemConfig(R.drawable.head_icon, R.drawable.tab_selected, normal, select, "我的", mineFragment));

        PhoneScreenUtils screen = PhoneScreenUtils.getInstance(this);
        // Both sides go through the same get1080ScaleWidth call, so the icon stays square.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(screen.get1080ScaleWidth(70), screen.get1080ScaleWidth(70));
        imageParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageParams.topMargin = screen.get1080ScaleWidth(15);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return new MostBottomActivityConfig(items, null, imageParams, textParams);
    }

    @Override
    public void onSuperOnCreateDone(Bundle savedInstanceState) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("token_failure");
        filter.addAction("exit_login");
        filter.addAction("renew_member");
        filter.addAction("emp_app_update");
        // Only senders holding this app's BROADCAST permission can deliver these actions.
        registerReceiver(receiver, filter, getPackageName() + ".permission.BROADCAST", null);

        // The receiver is registered before the RxBus subscription starts, so any broadcast
        // RxBusEventModel sends from then on already has a receiver.
        rxBusEventModel = new RxBusEventModel(this);
        rxBusEventModel.subscribe();
        // Every call but login and register needs a token: a user without one is sent to log in.
        if (TextUtils.isEmpty(BasicsParams.getInstance(this).getToken())) {
            ActivityUtils.startActivity(this, EmployerLoginActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations from onSuperOnCreateDone before the framework teardown, so no
        // RxBus event or broadcast reaches a destroyed activity.
        rxBusEventModel.unSubscribe();
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * PostDemandActivity in TYPE_SELECT mode returns the two chosen skill levels for the home tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled result or missing data leave the home tab as it is. An
        // absent extra arrives in setTxt as null.
        if (requestCode == REQUEST_SELECT_DEMAND && resultCode == RESULT_OK && data != null) {
            homeFragment.setTxt((SkillInfo) data.getSerializableExtra(PostDemandActivity.SKILLINFO1),
                    (SkillInfo) data.getSerializableExtra(PostDemandActivity.SKILLINFO2));
        }
    }

    /**
     * Fetches the unread message and notice counts (signed in only), stores them and shows their
     * sum on the message tab.
     */
    public void getUnreadCount() {
        BasicsParams params = BasicsParams.getInstance(this);
        // Signed-out users send no request, and the badge keeps whatever it showed.
        if (TextUtils.isEmpty(params.getToken())) {
            return;
        }
        Integer userId = Integer.valueOf(params.getUserId());
        // Both counts are requested for the employer side. The two requests run independently and
        // may finish in either order.
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().messageUnreadCountObj("employer", userId)
                .subscribe(result -> {
                    // Only result code 0 with data updates a count. Any other answer, and any
                    // error (which is only logged), keeps the previous value.
                    if (result.getResult() == 0 && result.getData() != null) {
                        messageUnreadCount = result.getData();
                        // The count is stored locally before the badge is redrawn.
                        LocalDataSourceManager.getOtherLocalDataSource().saveMessageUnreadCountObj(messageUnreadCount);
                        showUnreadCount();
                    }
                }, throwable -> Log.e(TAG, "messageUnreadCount throwable: " + throwable));
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().noticeUnreadCountObj("employer", userId)
                .subscribe(result -> {
                    if (result.getResult() == 0 && result.getData() != null) {
                        noticeUnreadCount = result.getData();
                        LocalDataSourceManager.getOtherLocalDataSource().saveNoticeUnreadCountObj(noticeUnreadCount);
                        showUnreadCount();
                    }
                }, throwable -> Log.e(TAG, "noticeUnreadCount throwable: " + throwable));
    }

    private void showUnreadCount() {
        int count = messageUnreadCount + noticeUnreadCount;
        // The casts assume each tab is a LinearLayout whose second child is the label TextView. A
        // total of 0 shows the plain label with no number.
        LinearLayout tab = (LinearLayout) getNavigationCustomLayout().getChildAt(TAB_MESSAGE);
        ((TextView) tab.getChildAt(1)).setText(count > 0 ? "消息(" + count + ")" : "消息");
    }

    /**
     * The member renewal notice: shows the VIP expiry date and offers the VIP screen.
     */
    private void showRenewMember() {
        // No dialog appears when the stored user has no employer record or no VIP expiry date.
        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj().subscribe(user -> {
            if (user.getUserEmployer() == null || user.getUserEmployer().getEmployerVipExpirationDate() == null) {
                return;
            }
            String date = VipActivity.dateToString(user.getUserEmployer().getEmployerVipExpirationDate());
            // The left button only closes the dialog. The right one closes it and opens
            // VipActivity. The center and image callbacks do nothing.
            DialogManager.getInstance(this, 2, new DialogManager.setOnButtonClick() {
                @Override
                public void onLeftButtonClick(DialogManager dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightButtonClick(DialogManager dialog) {
                    dialog.dismiss();
                    ActivityUtils.startActivity(MainActivity.this, VipActivity.class);
                }

                @Override
                public void onCenterButtonClick(DialogManager dialog) {
                }

                @Override
                public void onImageViewClick(DialogManager dialog) {
                }
            }).setToastRes("续费会员", "您的会员将于" + date + "到期,是否续费?")
                    .setTwoButtonRes(R.drawable.button_white_selector, "取消", R.drawable.button_selector, "续费")
                    .setCanCancel(true).showDialog();
        });
    }
}
