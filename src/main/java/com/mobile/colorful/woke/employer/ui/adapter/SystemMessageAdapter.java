/*
 * ArrayAdapter of WokeNotice rows that binds each notice's time, title, content, unread dot and
 * checkbox, and wires its taps by mode. In check mode a tap on the row body flips the notice's
 * checked flag; otherwise a tap opens NoticeDetailsActivity and, for an unread notice, calls
 * readNoticeIdObj. A success result then runs the callback, marks the notice read, redraws the
 * list and lowers the stored unread notice count through OtherLocalDataSource. The checked flag
 * lives on the WokeNotice itself, so it survives row recycling and mode switches.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.widget.baseitem.BaseItemLayout;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.entity.WokeNotice;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.model.main.MessageSuccessCallback;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.activity.NoticeDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * System notice list, the notice counterpart of DealCallAdapter. When showCheckd is true, taps
 * toggle each notice's checked flag. When it is false, taps open the notice details and mark the
 * notice read.
 */
public class SystemMessageAdapter extends ArrayAdapter<WokeNotice> {

    /**
     * Read during every getView; false by default, so a new adapter starts in open-details mode.
     */
    private boolean showCheckd = false;
    /**
     * May be null; onNoticeRead then skips the notification and still updates the notice and the
     * count.
     */
    private MessageSuccessCallback callback;
    private Context context;

    /**
     * Affects rows bound after the change; call notifyDataSetChanged so the visible rows switch.
     */
    public void setShowCheckd(boolean show) {
        showCheckd = show;
    }

    public SystemMessageAdapter(Context context, MessageSuccessCallback callback) {
        super(context, R.layout.layout_system_message_item);
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Views are found and sized once per inflated row and kept in the ViewHolder tag, so a
        // recycled convertView only rebinds data.
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the root layout parameters from the XML are not
            // applied to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_system_message_item, null);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.check = (CheckBox) convertView.findViewById(R.id.check);
            viewHolder.unread = (RelativeLayout) convertView.findViewById(R.id.unread);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.txt = (TextView) convertView.findViewById(R.id.txt);
            viewHolder.item = (BaseItemLayout) convertView.findViewById(R.id.item);
            viewHolder.lay2 = (LinearLayout) convertView.findViewById(R.id.lay2);

            // Sizes come from PhoneScreenUtils and are set only on new rows, since recycled rows
            // keep them.
            PhoneScreenUtils screen = PhoneScreenUtils.getInstance(context);
            viewHolder.time.setTextSize(screen.getTipsTextSize());
            viewHolder.title.setTextSize(screen.getNormalTextSize());
            viewHolder.txt.setTextSize(screen.getSmallTextSize());
            viewHolder.lay2.setPadding(screen.get1080ScaleWidth(55), screen.get1080ScaleWidth(30),
                    screen.get1080ScaleWidth(55), screen.get1080ScaleWidth(30));
            viewHolder.item.showIcon(false);
            viewHolder.item.setLeftText("查看详情", "");
            viewHolder.item.getLeftTitleTextView().setTextSize(screen.getTipsTextSize());
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WokeNotice notice = getItem(position);
        if (notice.getPublishTime() != null) {
            // getPublishTime is epoch milliseconds, formatted in the device's default time zone,
            // e.g. 0 shows as 1970-01-01 08:00:00 at UTC+8.
            viewHolder.time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(notice.getPublishTime())));
        }
        viewHolder.title.setText(notice.getTitle());
        viewHolder.txt.setText(notice.getContent());
        // Only an explicit TRUE hides the unread dot; a null readable flag counts as unread, the
        // same test click uses.
        viewHolder.unread.setVisibility(Boolean.TRUE.equals(notice.getReadable()) ? View.GONE : View.VISIBLE);
        viewHolder.check.setVisibility(showCheckd ? View.VISIBLE : View.GONE);
        viewHolder.check.setChecked(notice.isChecked());

        // Listeners are set again on every bind because convertView may have shown another notice;
        // each lambda captures this position's notice.
        viewHolder.check.setOnClickListener(v -> notice.setChecked(viewHolder.check.isChecked()));
        // In check mode the details item loses its listener so it does nothing; in the other mode
        // the row body and the item both open the notice.
        if (showCheckd) {
            viewHolder.lay2.setOnClickListener(v -> {
                // Flips from the checkbox's current state, then pushes the new flag back to the
                // box so both agree.
                notice.setChecked(!viewHolder.check.isChecked());
                viewHolder.check.setChecked(notice.isChecked());
            });
            viewHolder.item.setOnClickListener(null);
        } else {
            viewHolder.lay2.setOnClickListener(v -> click(notice));
            viewHolder.item.setOnClickListener(v -> click(notice));
        }
        return convertView;
    }

    /**
     * Opens the notice details; an unread notice is then reported as read.
     */
    private void click(WokeNotice notice) {
        // Details open before the read request, so the screen shows even when the request fails.
        NoticeDetailsActivity.openNoticeDetailsActivity(context, notice);
        if (!Boolean.TRUE.equals(notice.getReadable())) {
            // Needs a signed-in user whose stored id parses as an int; otherwise Integer.valueOf
            // throws NumberFormatException.
            int id = Integer.valueOf(BasicsParams.getInstance(context).getUserId());
            // Both outcomes come back to this class: the result goes to onNoticeRead and any error
            // becomes a toast through showRequestError.
            RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                    .readNoticeIdObj(notice.getNoticeId(), id)
                    .subscribe(result -> onNoticeRead(notice, result), SystemMessageAdapter::showRequestError);
        }
    }

    /**
     * Result 0 means success: the host is notified, the notice shown as read and the stored
     * unread notice count lowered by one.
     */
    void onNoticeRead(WokeNotice notice, ApiResult result) {
        // Any other result code leaves the notice unread and the stored count unchanged.
        if (result.getResult() == 0) {
            if (callback != null) {
                callback.onSuccess();
            }
            notice.setReadable(true);
            notifyDataSetChanged();
            // The stored count is read and rewritten at once, e.g. 3 becomes 2; with no stored
            // count the get completes empty and nothing is saved.
            LocalDataSourceManager.getOtherLocalDataSource()
                    .getNoticeUnreadCountObj()
                    .subscribe(count -> LocalDataSourceManager.getOtherLocalDataSource().saveNoticeUnreadCountObj(count - 1));
        }
    }

    static void showRequestError(Throwable throwable) {
        // Only the no-network message is shown as it is; every other error shows the generic
        // request-failed toast.
        if ("无网络,请检查网络".equals(throwable.getMessage())) {
            EmployerApplication.showToast(throwable.getMessage());
        } else {
            EmployerApplication.showToast("请求异常");
        }
    }

    /**
     * Caches one row's views; the fields are only touched inside getView.
     */
    class ViewHolder {
        public TextView title;
        public TextView txt;
        public BaseItemLayout item;
        private LinearLayout lay2;
        private RelativeLayout unread;
        private CheckBox check;
        private TextView time;
    }
}
