/*
 * Binds each EmployerDemand into a HisListView row and turns the row's icon into a contact button.
 * The row shows title, description, budget, deposit state and a status label. getView styles the
 * icon once per inflated row, but it rebinds text and the click listener on every call. On an
 * active demand, a click goes to onDemandClick, which uses the shared tag flag to allow one
 * customer-service lookup at a time. Its result goes to handleCustomerServiceResult, and
 * resetRequestAndDismiss clears the dialog and the flag once the stream ends. Inactive demands
 * open a QQ chat through joinQq.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.common.util.Utils;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerDemand;
import com.galnera.mobile.woke.wokeCommon.ui.view.HisListView;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.CustormerServiceInfo;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.dialog.CustormerServiceDialog;

public class MyDemandListAdapter extends ArrayAdapter<EmployerDemand> {

    /**
     * Kept for inflating rows and for the screen, image, loading-dialog and service-dialog
     * helpers.
     */
    private Context context;
    /**
     * Guard shared by every row: true means no lookup is pending. onDemandClick sets it to false
     * and resetRequestAndDismiss sets it back.
     */
    private boolean tag = true;

    public MyDemandListAdapter(Context context) {
        super(context, R.layout.my_demand_item);
        this.context = context;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ListViewHolder holder;

        // Icon padding and size are applied only when a row is first inflated. Recycled rows keep
        // them and only fetch the holder from the tag.
        if (convertView == null) {
            holder = new ListViewHolder();
            convertView = View.inflate(context, R.layout.my_demand_item, null);
            holder.item = (HisListView) convertView.findViewById(R.id.item);

            // Icon padding uses 50 on top and 54 on the right, both passed through
            // get1080ScaleWidth; left and bottom are zero. The box that follows is 103 by 91 with
            // zero top and right margins.
            holder.item.getIm().setPadding(0, PhoneScreenUtils.getInstance(context).get1080ScaleWidth(50), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(54), 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.item.getIm().getLayoutParams();
            layoutParams.width = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(103);
            layoutParams.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(91);
            layoutParams.topMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0);
            layoutParams.rightMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0);

            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }
        EmployerDemand item = getItem(position);
        holder.item.getTxt1().setText(item.getDemandTitle());
        holder.item.getTxt2().setText(item.getDemandDesc());
        holder.item.getTxt3().setText("预算:");
        // A null budget or deposit clears the view's text, so a recycled row shows nothing from the
        // previous item.
        if (item.getDemandBudget() != null) {
            // longValue() drops any fraction before formatting, so a budget of 1999.9 is formatted
            // from 1999.
            holder.item.getTxt4().setText("¥" + StringUtils.formatPrice(item.getDemandBudget().longValue()));
        } else {
            holder.item.getTxt4().setText("");
        }
        if (item.getDemandDepositMoney() != null) {
            // Any positive deposit shows "已托管"; zero or a negative value shows "未托管".
            if (item.getDemandDepositMoney() > 0) {
                holder.item.getTxt5().setText("已托管");
            } else {
                holder.item.getTxt5().setText("未托管");
            }
        } else {
            holder.item.getTxt5().setText("");
        }

        // Default label, kept for a null status and for any code the switch does not list, since
        // the default branch leaves it unchanged.
        String tx = "未匹配";
        Log.e("DemandMatchingBidStatus" , ">>>>>>>>" + position + "|EmployerDemand: " + GsonUtils.toJson(item));
        if (item.getDemandStatus() != null) {
            Log.e("DemandMatchingBidStatus" , ">>>>>>>>" + position + "|DemandMatchingBidStatus: " + item.getDemandStatus());
            switch (item.getDemandStatus()) {
                case -1:
                    tx = "已取消";
                    break;
                case 0:
                    tx = "未匹配";
                    break;
                case 1:
                    tx = "匹配中";
                    break;
                case -2:
                    // Status -2 has two labels chosen by demand type: type 2 gets the service-fee
                    // text and every other type the customer-service-fee text.
                    if (item.getDemandType() == 2) {
                        tx = "待支付服务费用";
                    } else {
                        tx = "待支付客服费用";
                    }
                    break;
                case 2:
                    tx = "待支付";
                    break;
                case 3:
                    tx = "已支付";
                    break;
                case 4:
                    tx = "已匹配";
                    break;
                default:
            }
        }
        holder.item.getTxt6().setText(tx);
        // Status 1 and above gets the active icon and looks up this demand's customer service.
        // Status 0 and below gets the gray icon and opens a QQ chat. A null status leaves the icon
        // from the recycled row and removes its listener.
        if (item.getDemandStatus() != null) {
            if (item.getDemandStatus() >= 1) {
                ImageLoaderUtil.getInstance(context).displayImage(null, holder.item.getIm(), R.mipmap.explain);
                // The lambda captures this call's item, and the listener is replaced on every
                // bind. A recycled row therefore acts on the demand it now shows.
                holder.item.getIm().setOnClickListener(v -> onDemandClick(item, v));
            } else {
                ImageLoaderUtil.getInstance(context).displayImage(null, holder.item.getIm(), R.drawable.explain_gray);
                holder.item.getIm().setOnClickListener(this::joinQq);
            }
        } else {
            holder.item.getIm().setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * Starts a lookup unless one is already pending, in which case it only shows a wait toast. The
     * flag is cleared only by the error or completion callback, so further clicks are refused
     * until the stream ends.
     */
    void onDemandClick(EmployerDemand demand, View v) {
        if (tag) {
            tag = false;
            AnyscHttpLoading.showLoadingDialog(context, "寻找客服...");
            Log.e("getCustomerServiceByCustomerId" , "demand: " + GsonUtils.toJson(demand));
            // The lookup key is the demand's customerServiceUserId. Each result goes to
            // handleCustomerServiceResult, errors go to a toast plus the reset, and completion
            // goes to the reset alone.
            RemoteDataSourceManager.getEmployerApiRemoteDataSource().getCustomerServiceByCustomerId(demand.getCustomerServiceUserId())
                    .subscribe(this::handleCustomerServiceResult, throwable -> {
                        showErrorToast(throwable);
                        resetRequestAndDismiss();
                    }, this::resetRequestAndDismiss);
        } else {
            EmployerApplication.showToast("正在寻找客服，请稍后");
        }
    }

    static void showErrorToast(Throwable throwableItem) {
        EmployerApplication.showToast(throwableItem.getMessage());
    }

    /**
     * A result code of 0 is success: the data is cast to CustormerServiceInfo and shown in a
     * dialog. Any other code shows the result's message as a toast.
     */
    void handleCustomerServiceResult(ApiResult result) {
        if (result.getResult() == 0) {
            CustormerServiceInfo data = (CustormerServiceInfo) result.getData();
            Log.e("getCustomerServiceByCustomerId" , "data: " + GsonUtils.toJson(data));
            CustormerServiceDialog dialog = new CustormerServiceDialog(context, R.style.SystemMatchDialog, data);
            dialog.show();
        } else {
            EmployerApplication.showToast(result.getMessage());
        }
    }

    /**
     * Runs after an error and after completion. It hides the loading dialog and re-arms the flag
     * so the next click starts a new lookup.
     */
    void resetRequestAndDismiss() {
        AnyscHttpLoading.dismissLoadingDialog();
        tag = true;
    }

    /**
     * Click target for demands with status 0 or below. The clicked view is ignored and the chat is
     * opened through Utils.
     */
    void joinQq(View v) {
        //联系客服
        Utils.getInstance(context).joinQQTalk("123456789");
    }

    class ListViewHolder {
        HisListView item;
    }
}
