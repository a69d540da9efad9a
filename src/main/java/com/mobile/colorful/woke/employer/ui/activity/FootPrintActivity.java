/*
 * Shows a paged list of the employer's past operation records and opens a matching detail screen
 * when a row is tapped. setPagingLoadPresenter builds a BasePagingLoadView that uses MyAdapter to
 * render each Info, plus a PagingLoadPresenter backed by FootPrintModel. initView then styles the
 * list and starts the first load. Because initView reads both fields that setPagingLoadPresenter
 * assigns, it has to run after it. A tap branches on the record's operation type. Shop records
 * open the shop screen at once. Service and demand records first fetch the entity remotely behind
 * a loading dialog, and the shared tag flag blocks further taps until that request's result or
 * error handler clears it.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.view.FilletImageView;
import com.galnera.mobile.common.ui.widget.activity.BasePagingLoadActivity;
import com.galnera.mobile.common.ui.widget.pagingload.BasePagingLoadView;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadPresenter;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerDemand;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerOperationRecord;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.model.FootPrintModel;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class FootPrintActivity extends BasePagingLoadActivity<FootPrintActivity.Info> {

    /**
     * Assigned inside setPagingLoadPresenter and only read afterwards in initView.
     */
    private BasePagingLoadView basePagingLoadView;
    private PagingLoadPresenter pagingLoadPresenter;
    // false while a click-triggered request is still pending
    boolean tag=true;


    @Override
    public String initTitle(TextView title) {
        return "我的足迹";
    }

    @Override
    protected void initView() {

        // Removes row dividers. Every side of the padding gets the scaled value of 0 except the
        // bottom, which gets 24 scaled units so the last row does not sit flush against the edge.
        basePagingLoadView.getListView().setDividerHeight(0);
        basePagingLoadView.getListView().setPadding(
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(0),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(24));

        // Requests the first page. Rows appear once the presenter hands the data to the view built
        // in setPagingLoadPresenter.
        pagingLoadPresenter.load();
    }

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public PagingLoadPresenter<Info> setPagingLoadPresenter() {

        // The anonymous view's click handler and callbacks read and write the activity's tag
        // field, so the pending-request guard is shared by every row.
        basePagingLoadView = new BasePagingLoadView<Info>(this) {

            @Override
            public BaseAdapter setArrayAdapter() {
                return new MyAdapter(FootPrintActivity.this);
            }

            @Override
            public AdapterView.OnItemClickListener setOnItemClickListener() {
                return (adapterView, view, i, l) -> {
                    // Only the first tap goes through while tag is true. It clears the flag before
                    // any request starts, so a quick second tap hits the toast branch instead of
                    // firing a duplicate request.
                    if (tag) {
                        tag=false;

                        // The list position is reduced by one before indexing the adapter, so a
                        // tap at position 3 reads adapter item 2.
                        Info info = (Info) getAdapter().getItem(i - 1);
                        EmployerOperationRecord employerOperationRecord = info.employerOperationRecord;
                        Log.e("FootPrintActivity", "info: " + GsonUtils.toJson(info));
                        // Records for collecting or uncollecting a service are looked up by
                        // operationDataId and open the service detail screen.
                        if (employerOperationRecord.getOperationType().equals("COLLECTION_TALENT_SERVER") ||
                                employerOperationRecord.getOperationType().equals("CANCEL_COLLECTION_TALENT_SERVER")) {
                            AnyscHttpLoading.showLoadingDialog(FootPrintActivity.this, "");

                            // The dialog and tag are cleared in onTalentServerResult or
                            // onTalentServerError. The completion handler does nothing.
                            RemoteDataSourceManager
                                    .getEmployerApiRemoteDataSource()
                                    .getTalentServerByTalentServerId(info.employerOperationRecord.getOperationDataId())
                                    .subscribe(r -> {
                                        onTalentServerResult(r);
                                    }, t -> {
                                        onTalentServerError(t);
                                    }, () -> {
                                        onTalentServerComplete();
                                    });
                        } else if (employerOperationRecord.getOperationType().equals("COLLECTION_TALENT") ||
                                employerOperationRecord.getOperationType().equals("CANCEL_COLLECTION_TALENT")) {
                            // No request is made for shop records, so clicks are re-enabled before
                            // navigating.
                            tag=true;

                            EmployerShopInfoActivity.startShopInfo(FootPrintActivity.this, info.employerOperationRecord.getOperationDataId());
                        } else if (employerOperationRecord.getOperationType().equals("BUY_TALENT_SERVER")) {


                            // Purchase records look up the demand by operationDataDemandId, not by
                            // operationDataId.
                            AnyscHttpLoading.showLoadingDialog(FootPrintActivity.this, "");

                            RemoteDataSourceManager
                                    .getEmployerApiRemoteDataSource()
                                    .getDemandInfoByIdObj(employerOperationRecord.getOperationDataDemandId())
                                    .subscribe(r -> {
                                        onDemandResult(r);
                                    }, t -> {
                                        onDemandError(t);
                                    }, () -> {
                                        onDemandComplete();
                                    });
                        } else if (employerOperationRecord.getOperationType().equals("PUBLISH_DEMAND")) {

                            // Publish records make the same demand request as purchases, but route
                            // it through their own handlers, which behave the same way.
                            AnyscHttpLoading.showLoadingDialog(FootPrintActivity.this, "");

                            RemoteDataSourceManager
                                    .getEmployerApiRemoteDataSource()
                                    .getDemandInfoByIdObj(employerOperationRecord.getOperationDataDemandId())
                                    .subscribe(r -> {
                                        onPublishResult(r);
                                    }, t -> {
                                        onPublishError(t);
                                    }, () -> {
                                        onPublishComplete();
                                    });
                        } else {
                            // No request was started for any other type, so clicks are re-enabled.
                            tag=true;
                        }


                    } else {
                        // Shown when a tap arrives while tag is still false from an earlier
                        // request.
                        EmployerApplication.showToast("数据请求中，请稍后");
                    }
                };
            }

            // Runs on a successful service lookup. It closes the dialog and re-enables taps before
            // checking r, so both happen even when r is null. A non-null r has its payload passed
            // on as returned, with no further null check.
            void onTalentServerResult(ApiResult<TalentServer> r) {
                AnyscHttpLoading.dismissLoadingDialog();
                tag=true;

                if (r != null) {
                    Log.e("getTalentServerByTalentServerId", "data: " + GsonUtils.toJson(r));
                    TalentServer data = r.getData();
                    EmployerServiceInfoActivity.startSerInfoActivity(FootPrintActivity.this, data, EmployerServiceInfoActivity.class, "employer");

                } else {
                    EmployerApplication.showToast("请求异常");
                }

            }

            // Only an exception whose message equals the no-network text is shown verbatim. Every
            // other failure, including one with a null message, gets the generic error toast.
            void onTalentServerError(Throwable t) {
                AnyscHttpLoading.dismissLoadingDialog();
                tag=true;

                if ("无网络,请检查网络".equals(t.getMessage())) {
                    EmployerApplication.showToast(t.getMessage());
                } else {
                    EmployerApplication.showToast("请求异常");
                }

            }


            // Intentionally empty. The cleanup has already happened in the result or error
            // handler.
            void onTalentServerComplete() {

            }


            // Unlike onTalentServerResult, this checks the payload rather than r itself. A
            // response without data shows the no-demand toast instead of opening the details
            // screen.
            void onDemandResult(ApiResult<EmployerDemand> r) {
                AnyscHttpLoading.dismissLoadingDialog();
                tag=true;
                if (r.getData() != null) {
                    Log.e("DemandDetailsActivity", GsonUtils.toJson(r.getData()));
                    EmployerDemand data = r.getData();

                    if(data!=null){

                        DemandDetailsActivity.openDemandDetailsActivity(FootPrintActivity.this, data);

                    }else{
                        EmployerApplication.showToast("暂无需求信息");

                    }
                } else {
                    EmployerApplication.showToast("暂无需求信息");
                }

            }

            // Logs the failure message, then applies the same toast rule as onTalentServerError.
            void onDemandError(Throwable t) {
                AnyscHttpLoading.dismissLoadingDialog();
                tag=true;
                Log.e("DemandDetailsActivity", "throwable: " + t.getMessage());
                if ("无网络,请检查网络".equals(t.getMessage())) {
                    EmployerApplication.showToast(t.getMessage());
                } else {
                    EmployerApplication.showToast("请求异常");
                }

            }

            // Empty. The dialog and tag are reset only in onDemandResult and onDemandError.
            void onDemandComplete() {

            }


            // Handles the publish-record lookup. It behaves exactly like onDemandResult: it closes
            // the dialog, re-enables taps, and opens the demand details when a payload exists.
            void onPublishResult(ApiResult<EmployerDemand> r) {
                AnyscHttpLoading.dismissLoadingDialog();
                tag=true;

                if (r.getData() != null) {
                    Log.e("DemandDetailsActivity", GsonUtils.toJson(r.getData()));
                    EmployerDemand data = r.getData();

                    if(data!=null){

                        DemandDetailsActivity.openDemandDetailsActivity(FootPrintActivity.this, data);

                    }else{
                        EmployerApplication.showToast("暂无需求信息");

                    }
                } else {
                    EmployerApplication.showToast("暂无需求信息");
                }

            }

            // Error path for the publish lookup. It has the same reset and toast rule as
            // onDemandError.
            void onPublishError(Throwable t) {
                AnyscHttpLoading.dismissLoadingDialog();
                tag=true;

                Log.e("DemandDetailsActivity", "throwable: " + t.getMessage());
                if ("无网络,请检查网络".equals(t.getMessage())) {
                    EmployerApplication.showToast(t.getMessage());
                } else {
                    EmployerApplication.showToast("请求异常");
                }
            }

            // Empty, as with the other completion handlers.
            void onPublishComplete() {

            }
        };
        // The presenter ties the view built above to FootPrintModel. It is kept in a field so
        // initView can call load on it.
        pagingLoadPresenter = new PagingLoadPresenter<Info>(this, basePagingLoadView, new FootPrintModel(this));

        return pagingLoadPresenter;
    }

    @Nullable
    @Override
    public String initRightView(TextView right_txt) {
        // A null return means no text is shown on the right side of the title bar.
        return null;
    }

    /**
     * One list row: an operation record paired with a type string. getView hides the row's marker
     * view only when type is exactly "0".
     */
    public static class Info {

        EmployerOperationRecord employerOperationRecord;
        String type;
        public Info(EmployerOperationRecord employerOperationRecord, String type) {
            this.employerOperationRecord = employerOperationRecord;
            this.type = type;
        }

    }

    /**
     * Inflates and sizes every row in code on its first creation. Recycled rows reuse that sizing
     * through the ViewHolder kept in the view's tag.
     */
    public class MyAdapter extends ArrayAdapter<Info> {
        private Context context;

        public MyAdapter(Context context) {
            super(context, R.layout.layout_footprint_item);
            this.context = context;
        }

        /**
         * Caches the child views a row needs on each bind, so recycled rows skip findViewById.
         */
        class ViewHolder {
            public FilletImageView im;
            public TextView txt1;
            public TextView txt2;
            public TextView txt3;
            public TextView txt4;
            public View view;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v;
            ViewHolder holder;
            // The layout parameters are edited only when a row is first inflated. A recycled
            // convertView keeps the sizes it already has.
            if (convertView == null) {
                holder = new ViewHolder();
                // Each layout-params cast below must match the type of that child's parent in
                // layout_footprint_item. Changing a container type in the XML would make the cast
                // throw ClassCastException.
                v = View.inflate(context, R.layout.layout_footprint_item, null);

                LinearLayout lay1 = v.findViewById(R.id.lay1);
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) lay1.getLayoutParams();
                // The params are edited in place without calling setLayoutParams. This works
                // because the freshly inflated row has not been laid out yet.
                params1.width = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(110);
                params1.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(326);

                RelativeLayout lay2 = v.findViewById(R.id.lay2);
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) lay2.getLayoutParams();
                params2.width = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(915);
                params2.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(266);
                // This replaces the previous assignment, so lay2's final height is 276 + 30 = 306
                // scaled units.
                params2.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(276+30);
                lay2.setPadding(
                        PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0),
                        PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20),
                        PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0),
                        PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20));


                View view = v.findViewById(R.id.view);
                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) view.getLayoutParams();
                params3.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(65);

                View view1 = v.findViewById(R.id.view1);
                LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) view1.getLayoutParams();
                params4.width = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(25);
                params4.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(25);

                View view2 = v.findViewById(R.id.view2);
                LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) view2.getLayoutParams();
                params5.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(270);

                View view3 = v.findViewById(R.id.view3);
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) view3.getLayoutParams();
                params6.width = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(15);
                params6.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(18);
                // The bottom margin is 180 + 30 = 210 scaled units.
                params6.bottomMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(180+30);


                holder.im = v.findViewById(R.id.im);
                holder.im.setAdius(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(10));
                RelativeLayout.LayoutParams params3_1 = (RelativeLayout.LayoutParams) holder.im.getLayoutParams();
                params3_1.width = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(130);
                params3_1.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(130);
                params3_1.leftMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(35);
                // The image is 130 by 130 scaled units, offset 35 from the left and 94 from the
                // top of its relative parent.
                params3_1.topMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(94);


                holder.txt1 = v.findViewById(R.id.txt1);
                holder.txt1.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.txt1.getLayoutParams();
                params.leftMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(35);
                params.topMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(15);

                holder.txt2 = v.findViewById(R.id.txt2);
                holder.txt2.setPadding(
                        PhoneScreenUtils.getInstance(context).get1080ScaleWidth(35),
                        PhoneScreenUtils.getInstance(context).get1080ScaleWidth(15),
                        PhoneScreenUtils.getInstance(context).get1080ScaleWidth(35),
                        PhoneScreenUtils.getInstance(context).get1080ScaleWidth(15)
                );
                holder.txt2.setTextSize(PhoneScreenUtils.getInstance(context).getTipsTextSize());
                RelativeLayout.LayoutParams params_1 = (RelativeLayout.LayoutParams) holder.txt2.getLayoutParams();
                params_1.leftMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(646);
                params_1.topMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(15);


                holder.txt3 = v.findViewById(R.id.txt3);
                holder.txt3.setTextSize(PhoneScreenUtils.getInstance(context).getNormalTextSize());
                RelativeLayout.LayoutParams params2_1 = (RelativeLayout.LayoutParams) holder.txt3.getLayoutParams();
                // txt3 and txt4 share a width of 680 and a left margin of 203. txt4's top margin
                // of 95 + 70 = 165 places it 70 units below txt3's 95, stacking the content under
                // the title.
                params2_1.width = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(680);
                params2_1.leftMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(203);
                params2_1.topMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(95);


                holder.txt4 = v.findViewById(R.id.txt4);
                holder.txt4.setTextSize(PhoneScreenUtils.getInstance(context).getTipsTextSize());
                RelativeLayout.LayoutParams params4_1 = (RelativeLayout.LayoutParams) holder.txt4.getLayoutParams();
                params4_1.width = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(680);
                params4_1.leftMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(203);
                params4_1.topMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(95+70);


                holder.view = v.findViewById(R.id.view);


                // Storing the holder in the row's tag is what lets the else branch recover it from
                // a recycled view.
                v.setTag(holder);


            } else {

                v = convertView;

                holder = (ViewHolder) v.getTag();
            }

            Info item = getItem(position);

            EmployerOperationRecord employerOperationRecord = item.employerOperationRecord;
            // INVISIBLE keeps the marker's space in the layout, so rows line up whether or not it
            // shows.
            if (item.type.equals("0")) {
                holder.view.setVisibility(View.INVISIBLE);
            } else {
                holder.view.setVisibility(View.VISIBLE);
            }
            // The record's pic value is appended to CompanyNetworkManager.BASE_URL to form the
            // image address.
            ImageLoaderUtil.getInstance(context).displayImage(CompanyNetworkManager.BASE_URL + employerOperationRecord.getPic(), holder.im, R.drawable.home_icon);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            // The Timestamp is built from operationTime as milliseconds since the epoch, then
            // formatted as year.month.day.
            String dateString = sdf.format(new Timestamp(employerOperationRecord.getOperationTime()));
            // setText resets both labels on every bind, so the appends below never stack up across
            // recycled rows.
            holder.txt1.setText(dateString);
            holder.txt2.setText("查看");
            // Each type is tested on its own. A type that matches none leaves txt1 as just the
            // date and txt2 as the bare view text. The label is appended right after the date with
            // no separator.
            if(employerOperationRecord.getOperationType().equals("COLLECTION_TALENT_SERVER")){

                holder.txt1.append("收藏服务");
                holder.txt2.append("服务");

            }
            if(employerOperationRecord.getOperationType().equals("CANCEL_COLLECTION_TALENT_SERVER")){

                holder.txt1.append("取消收藏服务");
                holder.txt2.append("服务");

            }
            if(employerOperationRecord.getOperationType().equals("COLLECTION_TALENT")){

                holder.txt1.append("关注店铺");
                holder.txt2.append("店铺");

            }  if(employerOperationRecord.getOperationType().equals("CANCEL_COLLECTION_TALENT")){

                holder.txt1.append("取消关注店铺");
                holder.txt2.append("店铺");

            }
            if(employerOperationRecord.getOperationType().equals("BUY_TALENT_SERVER")){

                holder.txt1.append("购买服务");
                holder.txt2.append("需求");

            }
            if(employerOperationRecord.getOperationType().equals("PUBLISH_DEMAND")){

                holder.txt1.append("发布需求");
                holder.txt2.append("需求");

            }
            // Title and content come straight from the record.
            holder.txt3.setText(employerOperationRecord.getTitle());
            holder.txt4.setText(employerOperationRecord.getContent());

            return v;
        }



    }
}
