/*
 * Builds the employer's account screen. It inflates the layout, sizes the header, shortcut and
 * grid views through PhoneScreenUtils, wires clicks that open the related activities, and fills
 * the header from the locally stored user. Local user data arrives through getBaseUserInfoObj
 * subscriptions and reaches onUserLoaded, which stores it in the user field and passes it to
 * updataView. Tapping the verification label runs setAuthentication, which blocks repeat taps with
 * canAuthenticate and fetches the remote real-name record. handleRealNameResult then picks a
 * dialog or screen and copies the status into local storage. The grid menu is backed by
 * InfoAdapter over data1's list, and its click handler depends on positions matching that list's
 * order.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.view.FilletImageView;
import com.galnera.mobile.common.ui.view.NoSlideGridView;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneModelUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.Utils;
import com.galnera.mobile.woke.wokeCommon.entity.PhoneMarket;
import com.galnera.mobile.woke.wokeCommon.ui.activity.AboutActivity;
import com.galnera.mobile.woke.wokeCommon.utils.WokeFeedbackUtils;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.RealNameInfo;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.activity.ConcernShopActivity;
import com.mobile.colorful.woke.employer.ui.activity.DiscountActivity;
import com.mobile.colorful.woke.employer.ui.activity.EmployerChangePasswordActivity;
import com.mobile.colorful.woke.employer.ui.activity.FootPrintActivity;
import com.mobile.colorful.woke.employer.ui.activity.HelpActivity;
import com.mobile.colorful.woke.employer.ui.activity.MyAccountActivity;
import com.mobile.colorful.woke.employer.ui.activity.MyBillActivity;
import com.mobile.colorful.woke.employer.ui.activity.MyDemandActivity;
import com.mobile.colorful.woke.employer.ui.activity.MyOrderActivity;
import com.mobile.colorful.woke.employer.ui.activity.PersonalInfoActivity;
import com.mobile.colorful.woke.employer.ui.activity.PhotoActivity;
import com.mobile.colorful.woke.employer.ui.activity.RealNameActivity;
import com.mobile.colorful.woke.employer.ui.activity.RedPacketActivity;
import com.mobile.colorful.woke.employer.ui.activity.ServiceCollectionActivity;
import com.mobile.colorful.woke.employer.ui.activity.VipActivity;
import com.mobile.colorful.woke.employer.ui.dialog.SystemMatchDemandDialog;
import com.mobile.colorful.woke.employer.util.GetApiDataToClass;
import com.mobile.colorful.woke.employer.util.PhoneMarketUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the header and shortcut views itself; the grid uses its own item
 * listener, and the avatar uses a lambda.
 */
public class MineFragment extends Fragment implements View.OnClickListener {
    private View view;
    /**
     * Guards the verification request: setAuthentication sets it false before the lookup starts,
     * and only the remote call's error or completion callbacks set it true again. While it is
     * false, further taps only show a toast.
     */
    private boolean canAuthenticate = true;
    private Button set_mine;
    private FilletImageView icon_mine;
    private TextView name_mine;
    private TextView num_mine;
    /**
     * Kept as a field, but it is only used to back the grid created in initview.
     */
    private InfoAdapter adapter;
    private TextView textView3;
    /**
     * Last user delivered to onUserLoaded; the num_mine click and the TYPE3 dialog read it, so it
     * must be loaded before either runs.
     */
    private User user;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The root view is kept in a field because initview looks up every child through it.
        view = inflater.inflate(R.layout.fragment_mine, container, false);
        initview();

        return view;
    }

    /**
     * Resizes views by changing their existing LayoutParams objects in place. This works without a
     * relayout request because onCreateView runs before the hierarchy is measured. Each size is a
     * number passed through PhoneScreenUtils.get1080ScaleWidth, so on-screen sizes depend on that
     * helper's scaling. The method ends by loading the user data that fills these views.
     */
    private void initview() {

        RelativeLayout rel = (RelativeLayout) view.findViewById(R.id.rel);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rel.getLayoutParams();
        // The same LayoutParams variable is reused for each view below. Each cast must match the
        // parent layout type of that view, or a ClassCastException is thrown.
        linearParams.height = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(480);
        // 顶部区域
        LinearLayout lay1 = (LinearLayout) view.findViewById(R.id.lay1);
        linearParams = (LinearLayout.LayoutParams) lay1.getLayoutParams();
        linearParams.height = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(270);

        LinearLayout lay2 = (LinearLayout) view.findViewById(R.id.lay2);
        linearParams = (LinearLayout.LayoutParams) lay2.getLayoutParams();
        linearParams.height = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(120);
        // Taps on this row go to onClick, but no case there matches its id, so they currently do
        // nothing.
        lay2.setOnClickListener(this);

        set_mine = (Button) view.findViewById(R.id.set_mine);
        set_mine.setOnClickListener(this);
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) set_mine.getLayoutParams();
        relativeParams.width = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(53);
        relativeParams.height = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(51);
        relativeParams.rightMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(50);
        relativeParams.topMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(50);

        // mine icon
        icon_mine = (FilletImageView) view.findViewById(R.id.icon_mine);
        icon_mine.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Gives the avatar rounded corners, with both radius arguments scaled like the other
        // sizes.
        icon_mine.setRectAdius(PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(200), PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(2));
        relativeParams = (RelativeLayout.LayoutParams) icon_mine.getLayoutParams();
        relativeParams.leftMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(60);
        relativeParams.bottomMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(110);
        //头像
        icon_mine.setOnClickListener(view1 -> openPhoto(view1));
        name_mine = (TextView) view.findViewById(R.id.name_mine);
        name_mine.setTextSize(PhoneScreenUtils.getInstance(getActivity()).getTitleTextSize());
        relativeParams = (RelativeLayout.LayoutParams) name_mine.getLayoutParams();
        relativeParams.leftMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(400);
        relativeParams.bottomMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(245);
        // The nickname and the settings button both open PersonalInfoActivity through onClick.
        name_mine.setOnClickListener(this);
        num_mine = (TextView) view.findViewById(R.id.num_mine);
        num_mine.setTextSize(PhoneScreenUtils.getInstance(getActivity()).getSmallTextSize());
        relativeParams = (RelativeLayout.LayoutParams) num_mine.getLayoutParams();
        relativeParams.leftMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(400);
        relativeParams.bottomMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(170);
        // The phone-number line opens the password screen. The mode chosen in onClick depends on
        // whether the stored user has a mobile number.
        num_mine.setOnClickListener(this);
        textView3 = (TextView) view.findViewById(R.id.textView3);
        // This label shows the verification state set by updataView, and tapping it starts the
        // real-name check.
        textView3.setOnClickListener(this);
        textView3.setPadding(PhoneScreenUtils.getInstance(getActivity()).get1080ScaleTextSize(30), PhoneScreenUtils.getInstance(getActivity()).get1080ScaleTextSize(10), PhoneScreenUtils.getInstance(getActivity()).get1080ScaleTextSize(30), PhoneScreenUtils.getInstance(getActivity()).get1080ScaleTextSize(10));
        textView3.setTextSize(PhoneScreenUtils.getInstance(getActivity()).getTipsTextSize());
        relativeParams = (RelativeLayout.LayoutParams) textView3.getLayoutParams();
        relativeParams.leftMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(665);
        relativeParams.bottomMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(165);
        ImageView im_head = (ImageView) view.findViewById(R.id.im_head);
        relativeParams = (RelativeLayout.LayoutParams) im_head.getLayoutParams();
        relativeParams.width = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(31);
        relativeParams.height = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(21);

        // 订单、账户
        LinearLayout item1 = (LinearLayout) view.findViewById(R.id.item1);
        LinearLayout item2 = (LinearLayout) view.findViewById(R.id.item2);
        LinearLayout item3 = (LinearLayout) view.findViewById(R.id.item3);
        LinearLayout item4 = (LinearLayout) view.findViewById(R.id.item4);
        // All four shortcuts are dispatched by view id in onClick.
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);
        ImageView im1 = (ImageView) view.findViewById(R.id.im1);
        linearParams = (LinearLayout.LayoutParams) im1.getLayoutParams();
        linearParams.width = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(103);
        linearParams.height = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(103);
        linearParams.bottomMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(20);
        TextView im1_txt = (TextView) view.findViewById(R.id.im1_txt);
        im1_txt.setTextSize(PhoneScreenUtils.getInstance(getActivity()).getSmallTextSize());
        ImageView im2 = (ImageView) view.findViewById(R.id.im2);
        linearParams = (LinearLayout.LayoutParams) im2.getLayoutParams();
        linearParams.width = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(103);
        linearParams.height = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(103);
        linearParams.bottomMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(20);
        TextView im2_txt = (TextView) view.findViewById(R.id.im2_txt);
        im2_txt.setTextSize(PhoneScreenUtils.getInstance(getActivity()).getSmallTextSize());
        ImageView im3 = (ImageView) view.findViewById(R.id.im3);
        linearParams = (LinearLayout.LayoutParams) im3.getLayoutParams();
        linearParams.width = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(103);
        linearParams.height = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(103);
        linearParams.bottomMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(20);
        TextView im3_txt = (TextView) view.findViewById(R.id.im3_txt);
        im3_txt.setTextSize(PhoneScreenUtils.getInstance(getActivity()).getSmallTextSize());
        ImageView im4 = (ImageView) view.findViewById(R.id.im4);
        linearParams = (LinearLayout.LayoutParams) im4.getLayoutParams();
        linearParams.width = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(103);
        linearParams.height = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(103);
        linearParams.bottomMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(20);
        TextView im4_txt = (TextView) view.findViewById(R.id.im4_txt);
        im4_txt.setTextSize(PhoneScreenUtils.getInstance(getActivity()).getSmallTextSize());
        TextView account_mine = (TextView) view.findViewById(R.id.account_mine);
        account_mine.setText("雇主中心");
        account_mine.setTextSize(PhoneScreenUtils.getInstance(getActivity()).getTitleTextSize());

        // 功能区
        NoSlideGridView gridView = (NoSlideGridView) view.findViewById(R.id.gridView);
        // The grid's contents and order come only from data1. Reordering that list without
        // updating the switch below sends taps to the wrong screens.
        List<Info> data = data1();
        adapter = new InfoAdapter(getContext(), data);
        gridView.setAdapter(adapter);
        // The grid is given a fixed scaled height; a NoSlideGridView is used so the grid itself
        // does not scroll.
        gridView.getLayoutParams().height = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(840);
        gridView.setVerticalSpacing(PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(35));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each case number is the index of the matching entry in data1. For example,
                // position 5 is the sixth item added there, so it must stay the feedback entry.
                switch (position) {
                    case 0://服务收藏
                        ActivityUtils.startActivity(MineFragment.this.getActivity(), ServiceCollectionActivity.class);
                        break;
                    case 1://店铺关注
                        ActivityUtils.startActivity(MineFragment.this.getActivity(), ConcernShopActivity.class);
                        break;
                    case 2://我的足迹
                        ActivityUtils.startActivity(MineFragment.this.getActivity(), FootPrintActivity.class);
                        break;
                    case 3://我的发票
                        ActivityUtils.startActivity(MineFragment.this.getActivity(), MyBillActivity.class);
                        break;
                    case 4://我的需求
                        ActivityUtils.startActivity(MineFragment.this.getActivity(), MyDemandActivity.class);
                        break;
                    case 5://意见反馈
                        // Feedback opens only when a network is reported; otherwise a toast asks
                        // the user to check the connection.
                        if (hasNetWork()) {
                            WokeFeedbackUtils.getInstance().startFeedbackActivity();
                        } else {
                            EmployerApplication.showToast("网络异常，请检查网络");
                        }
                        break;
                    case 6://评价我们
                        // Routes the "rate us" entry through getMarket, which picks between one
                        // store, a chooser, or a toast.
                        getMarket();
                        break;
                    case 7://帮助中心
                        ActivityUtils.startActivity(MineFragment.this.getActivity(), HelpActivity.class);
                        break;
                    case 8://关于我们
                        AboutActivity.openAboutActivity(MineFragment.this.getActivity(), "employer");
                        break;
                    case 9://我的会员
                        ActivityUtils.startActivity(MineFragment.this.getActivity(), VipActivity.class);
                        break;
                }
            }
        });
        //底部
        LinearLayout bottom = (LinearLayout) view.findViewById(R.id.bottom);
        linearParams = (LinearLayout.LayoutParams) bottom.getLayoutParams();
        linearParams.width = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(375);
        linearParams.height = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(130);
        linearParams.rightMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(40);
        ImageView bottom_im = (ImageView) view.findViewById(R.id.bottom_im);
        linearParams = (LinearLayout.LayoutParams) bottom_im.getLayoutParams();
        linearParams.width = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(36);
        linearParams.height = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(33);
        TextView bottom_txt = (TextView) view.findViewById(R.id.bottom_txt);
        bottom_txt.setTextSize(PhoneScreenUtils.getInstance(getActivity()).getSmallTextSize());

        // Must run after the views above are bound. Otherwise updataView's null check on name_mine
        // would skip the header update.
        initDataView();
    }


    /**
     * Delegates the connectivity check to PhoneModelUtils, passing the same context twice as that
     * helper's API requires.
     */
    private boolean hasNetWork() {
        return PhoneModelUtils.getInstance(getContext()).hasNetWork(getContext());
    }

    /**
     * Decides by how many app stores PhoneMarketUtil returns. With exactly one, that store's
     * package opens directly. With none, a toast says no store is installed. With two or more,
     * Utils shows the full list so the user can choose.
     */
    private void getMarket() {
        List<PhoneMarket> list = PhoneMarketUtil.getInstance().getmarket(getActivity());
        if (list.size() == 1) {
            Utils.getInstance(getActivity()).OpenMarket(list.get(0).getMarketPackage());
        } else if (list.size() == 0 || list == null) {
            EmployerApplication.showToast("您还没有安装类似于应用宝的市场呢");
        } else {
            Utils.getInstance(getActivity()).openAllMarketList();
        }
    }

    /**
     * Reads the stored user and routes it through onUserLoaded. As a result, the header shows
     * local data, not a network fetch.
     */
    private void initDataView() {
        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj()
                .subscribe(basicsUserEntity -> onUserLoaded(basicsUserEntity));
    }

    /**
     * The view argument is not used; it only makes the method fit the click-listener lambda.
     */
    void openPhoto(View view) {
        ActivityUtils.startActivity(getActivity(), PhotoActivity.class);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id, so every view registered with this listener needs a case here or
        // its taps are ignored.
        switch (view.getId()) {
            case R.id.item1://全部订单
                ActivityUtils.startActivity(MineFragment.this.getActivity(), MyOrderActivity.class);
                break;
            case R.id.item2://账户管理
                ActivityUtils.startActivity(MineFragment.this.getActivity(), MyAccountActivity.class);
                break;
            case R.id.item3://我的红包
                ActivityUtils.startActivity(MineFragment.this.getActivity(), RedPacketActivity.class);
                break;
            case R.id.item4://我的优惠券
                ActivityUtils.startActivity(MineFragment.this.getActivity(), DiscountActivity.class);
                break;
            case R.id.set_mine://个人信息
                ActivityUtils.startActivity(MineFragment.this.getActivity(), PersonalInfoActivity.class);
                break;
            case R.id.name_mine://姓名
                ActivityUtils.startActivity(MineFragment.this.getActivity(), PersonalInfoActivity.class);
                break;
            case R.id.num_mine://密码
                // Reads the user field filled by onUserLoaded. An empty or absent mobile number
                // opens the password screen with the type5 tag, and a stored number selects type4.
                if (TextUtils.isEmpty(user.getMobile())) {
                    EmployerChangePasswordActivity.openShopEditActivity(getActivity(), EmployerChangePasswordActivity.class, "type5_ChangePasswordActivity");
                } else {
                    EmployerChangePasswordActivity.openShopEditActivity(getActivity(), EmployerChangePasswordActivity.class, "type4_ChangePasswordActivity");
                }
                break;
            case R.id.textView3://认证
                setAuthentication();
                break;
        }
    }

    /**
     * Only one real-name lookup can be in flight at a time. The flag is cleared before the user is
     * read, so a second tap during the local read or the network call only gets the "comparing
     * data" toast.
     */
    private void setAuthentication() {
        if (canAuthenticate) {
            canAuthenticate = false;
            LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj()
                    .subscribe(user -> requestRealName(user));
        } else {
            EmployerApplication.showToast("正在比对数据，请稍后");
        }
    }

    /**
     * Called from both the error and completion callbacks in requestRealName, so either way the
     * request ends, the label becomes tappable again.
     */
    void resetCanAuthenticate() {
        canAuthenticate = true;
    }

    /**
     * The single place the user field is assigned. Every local read that refreshes the header
     * should go through here so the field and the views stay in step.
     */
    void onUserLoaded(User user) {
        this.user = user;
        updataView(user);
    }

    /**
     * Shows a loading dialog, then asks the employer API for the record by user id. The success
     * value goes to handleRealNameResult, which dismisses the dialog. On error, the flag is reset
     * and showLoadError dismisses the dialog and toasts the message. On completion, the flag is
     * reset only.
     */
    void requestRealName(User user) {
        AnyscHttpLoading.showLoadingDialog(getActivity(), "");
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().realnameAuthenticationGetByUserId(user.getUserId())
                .subscribe(apiResult -> handleRealNameResult(apiResult),
                        throwable -> {
                            resetCanAuthenticate();
                            showLoadError(throwable);
                        }, () -> resetCanAuthenticate());
    }

    void handleRealNameResult(ApiResult apiResult) {
        Log.e("realnameAuthenticationGetByUserId", "realnameAuthenticationGetByUserId >>> " + GsonUtils.toJson(apiResult));
        AnyscHttpLoading.dismissLoadingDialog();
        // The ApiResult is turned back into JSON so GetApiDataToClass can parse it into a
        // RealNameInfo. A null result means no record could be read from the reply.
        RealNameInfo realNameInfo = GetApiDataToClass.getRealNameInfoFromNetBack(GsonUtils.toJson(apiResult));
        if (realNameInfo != null) {
            // The status code picks the follow-up. 5005 needs no action, and it is also the value
            // for which updataView shows the verified label. 5004 shows the TYPE2 dialog. 5006
            // shows the TYPE3 dialog built with the current user. Any other code opens the
            // real-name form.
            switch (realNameInfo.getRealnameAuthenticationVerified()) {
                case 5005:
                    break;
                case 5004:
                    SystemMatchDemandDialog mDialog2 = new SystemMatchDemandDialog(getContext(), R.style.SystemMatchDialog, SystemMatchDemandDialog.TYPE2);
                    mDialog2.show();
                    break;
                case 5006:
                    // Passes the user field, not a fresh read, so it carries whatever onUserLoaded
                    // last stored.
                    SystemMatchDemandDialog mDialog3 = new SystemMatchDemandDialog(getContext(), R.style.SystemMatchDialog, SystemMatchDemandDialog.TYPE3, user);
                    mDialog3.show();
                    break;
                default://无记录
                    RealNameActivity.openShopEditActivity(getActivity(), "type1_RealNameActivity");
                    break;
            }
            // Runs after any branch of the switch. This way the locally stored user picks up the
            // server's status even when a dialog or form was shown.
            LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj()
                    .subscribe(user -> syncRealNameVerified(realNameInfo, user));
        } else {
            //无认证信息
            RealNameActivity.openShopEditActivity(getActivity(), "type1_RealNameActivity");
        }
    }

    /**
     * Writes to local storage only when the server's status differs from the stored one. For
     * example, stored 5004 and server 5005 triggers a save, while 5005 against 5005 leaves storage
     * untouched. The header text is not refreshed here.
     */
    static void syncRealNameVerified(RealNameInfo realNameInfo, User user) {
        if (realNameInfo.getRealnameAuthenticationVerified() != user.getRealnameAuthenticationVerified()) {
            user.setRealnameAuthenticationVerified(realNameInfo.getRealnameAuthenticationVerified());
            LocalDataSourceManager.getBasicsUserLocalDataSource().saveBaseUserInfoObj(user);
        }
    }

    /**
     * Also closes the loading dialog opened by requestRealName, since the success path that would
     * otherwise dismiss it never runs on error. Both branches show the throwable's message as a
     * toast.
     */
    static void showLoadError(Throwable throwable) {
        AnyscHttpLoading.dismissLoadingDialog();
        if ("无网络,请检查网络".equals(throwable.getMessage())) {
            EmployerApplication.showToast(throwable.getMessage());
        } else {
            EmployerApplication.showToast(throwable.getMessage());
        }
    }


    /**
     * Grid adapter over a fixed list of Info items. Item ids are simply positions, matching how
     * the fragment's item listener switches on position.
     */
    class InfoAdapter extends BaseAdapter {

        private Context context;
        private List<Info> datas;

        public InfoAdapter(Context context, List<Info> datas) {
            this.context = context;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @NonNull
        @Override

        public View getView(int position, View convertView, ViewGroup parent) {
            // Standard holder pattern: a new row is inflated, sized and tagged with its holder
            // once, and recycled rows reuse the tagged holder. This keeps findViewById and the
            // sizing work off the scroll path.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();

                convertView = View.inflate(context, R.layout.layout_mine_item, null);
                viewHolder.txt = (TextView) convertView.findViewById(R.id.txt);
                viewHolder.im = (ImageView) convertView.findViewById(R.id.im);

                // Sizing is done only for freshly inflated rows, because a recycled row already
                // carries these params.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewHolder.im.getLayoutParams();
                linearParams.width = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(71);
                linearParams.height = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(71);
                linearParams.bottomMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(10);
                linearParams.topMargin = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(46);

                viewHolder.txt.setTextSize(PhoneScreenUtils.getInstance(getActivity()).getTipsTextSize());
                // Text color is also set once per inflated row; only the image and label change on
                // reuse.
                viewHolder.txt.setTextColor(getResources().getColor(R.color.gray_text));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Image and text are reassigned on every call, so a recycled row never shows the
            // previous position's content.
            Info info = datas.get(position);
            viewHolder.im.setImageBitmap(info.bitmap);
            viewHolder.txt.setText(info.name);


            return convertView;
        }

        /**
         * Holds the row's two child views so getView can fill a recycled row without searching it
         * again.
         */
        class ViewHolder {
            public ImageView im;
            public TextView txt;
        }
    }

    /**
     * One grid entry: a label and its already decoded icon bitmap.
     */
    class Info {
        public Info(String name, Bitmap bitmap) {
            this.name = name;
            this.bitmap = bitmap;
        }

        Bitmap bitmap;
        String name;
    }

    /**
     * Decodes all ten icons from resources each time it is called; initview calls it once per view
     * creation. The list order defines the grid positions that the item click switch relies on.
     */
    public List<Info> data1() {
        List<Info> list = new ArrayList<>();
        Info info1 = new Info("服务收藏", BitmapFactory.decodeResource(this.getResources(), R.drawable.mine5));
        Info info2 = new Info("店铺关注", BitmapFactory.decodeResource(this.getResources(), R.drawable.mine6));
        Info info3 = new Info("我的足迹", BitmapFactory.decodeResource(this.getResources(), R.drawable.mine7));
        Info info4 = new Info("我的发票", BitmapFactory.decodeResource(this.getResources(), R.drawable.mine8));
        Info info5 = new Info("我的需求", BitmapFactory.decodeResource(this.getResources(), R.drawable.mine9));
        Info info6 = new Info("意见反馈", BitmapFactory.decodeResource(this.getResources(), R.drawable.mine10));
        Info info7 = new Info("评价我们", BitmapFactory.decodeResource(this.getResources(), R.drawable.mine11));
        Info info8 = new Info("帮助中心", BitmapFactory.decodeResource(this.getResources(), R.drawable.mine12));
        Info info9 = new Info("关于我们", BitmapFactory.decodeResource(this.getResources(), R.drawable.mine13));
        Info info10 = new Info("我的会员", BitmapFactory.decodeResource(this.getResources(), R.drawable.mine14));
        list.add(info1);
        list.add(info2);
        list.add(info3);
        list.add(info4);
        list.add(info5);
        list.add(info6);
        list.add(info7);
        list.add(info8);
        list.add(info9);
        list.add(info10);
        return list;
    }

    /**
     * Fills the header from a user. It is public and may be called when no view exists yet, hence
     * the null guard.
     */
    public void updataView(User user) {

        // name_mine is null until initview runs, so an early call does nothing rather than
        // throwing.
        if (name_mine == null) {
            return;
        }

        // Empty or absent values fall back to placeholder text: no nickname shows "暂无", and no
        // mobile number shows "未绑定".
        if (!TextUtils.isEmpty(user.getNickname())) {
            name_mine.setText(user.getNickname());
        } else {
            name_mine.setText("暂无");
        }
        if (!TextUtils.isEmpty(user.getMobile())) {
            num_mine.setText(user.getMobile());
        } else {
            num_mine.setText("未绑定");
        }
        if (!TextUtils.isEmpty(user.getAvatar())) {
            // The cache entry for this URL is cleared before display, so the avatar is loaded anew
            // on each update. If the avatar is empty, or while loading, the launcher icon is
            // shown.
            ImageLoaderUtil.getInstance(getContext()).clearCache(CompanyNetworkManager.getImageUrl(user.getAvatar()));
            ImageLoaderUtil.getInstance(getContext()).displayImage(CompanyNetworkManager.getImageUrl(user.getAvatar()), icon_mine, R.mipmap.ic_launcher1);
        } else {
            icon_mine.setImageResource(R.mipmap.ic_launcher1);
        }
        // Only status 5005 shows "已认证"; every other value, including 5004 and 5006, shows "未认证".
        if (user.getRealnameAuthenticationVerified() == 5005) {
            textView3.setText("已认证");
        } else {
            textView3.setText("未认证");
        }
    }
}
