/*
 * Shows each EmployerDemand as a bill row: its title, its confirmed amount with a ¥ prefix, and
 * whether an invoice has been applied for. getView builds a row once per new view, sets its sizes
 * and fixed text, and stores a ViewHolder in the view's tag. Every call, including calls with a
 * recycled view, then only rebinds the text from the item at that position.
 */
package com.mobile.colorful.woke.employer.ui.fragment.bill;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerDemand;
import com.mobile.colorful.woke.employer.R;

/**
 * The rows come from ArrayAdapter's own list, filled by whoever adds EmployerDemand items; the
 * layout id given to super is not used for inflation, since getView inflates the row itself.
 */
public class BIllListAdapetr extends ArrayAdapter<EmployerDemand> {

    private Context context;

    public BIllListAdapetr(Context context) {
        super(context, R.layout.layout_bill_item);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            // Only views that are not recycled reach this branch, so the lookups and sizing below
            // run once per row view rather than once per bind.
            convertView = View.inflate(context, R.layout.layout_bill_item, null);

            LinearLayout lay = ((LinearLayout) convertView.findViewById(R.id.lay));
            LinearLayout lay1 = ((LinearLayout) convertView.findViewById(R.id.lay1));
            LinearLayout lay2 = ((LinearLayout) convertView.findViewById(R.id.lay2));
            LinearLayout lay3 = ((LinearLayout) convertView.findViewById(R.id.lay3));
            TextView txt1_lay1 = ((TextView) convertView.findViewById(R.id.txt1_lay1));
            TextView txt2_lay1 = ((TextView) convertView.findViewById(R.id.txt2_lay1));
            TextView txt1_lay2 = ((TextView) convertView.findViewById(R.id.txt1_lay2));
            TextView txt2_lay2 = ((TextView) convertView.findViewById(R.id.txt2_lay2));
            TextView txt1_lay3 = ((TextView) convertView.findViewById(R.id.txt1_lay3));
            TextView txt2_lay3 = ((TextView) convertView.findViewById(R.id.txt2_lay3));
            // 大小设配
            lay.setPadding(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(55), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0),
                    PhoneScreenUtils.getInstance(context).get1080ScaleWidth(55), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0));
            // The margin and heights are written into the existing LayoutParams objects of lay1,
            // lay2 and lay3, so no setLayoutParams call follows.
            LinearLayout.LayoutParams layoutlay1 = ((LinearLayout.LayoutParams) lay1.getLayoutParams());
            layoutlay1.topMargin = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(38);
            txt1_lay1.setTextSize(PhoneScreenUtils.getInstance(context).getNormalTextSize());
            txt2_lay1.setTextSize(PhoneScreenUtils.getInstance(context).getTipsTextSize());
            txt2_lay1.setPadding(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(25), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(10),
                    PhoneScreenUtils.getInstance(context).get1080ScaleWidth(25), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(10));
            LinearLayout.LayoutParams layoutlay2 = ((LinearLayout.LayoutParams) lay2.getLayoutParams());
            layoutlay2.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(90);
            txt1_lay2.setTextSize(PhoneScreenUtils.getInstance(context).getNormalTextSize());
            txt2_lay2.setTextSize(PhoneScreenUtils.getInstance(context).getTipsTextSize());
            LinearLayout.LayoutParams layoutlay3 = ((LinearLayout.LayoutParams) lay3.getLayoutParams());
            layoutlay3.height = PhoneScreenUtils.getInstance(context).get1080ScaleWidth(100);
            txt1_lay3.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());
            txt2_lay3.setTextSize(PhoneScreenUtils.getInstance(context).getSmallTextSize());

            holder.txt1 = txt1_lay1;
            holder.txt2 = txt2_lay1;
            holder.txt3 = txt1_lay2;

            holder.txt4 = txt2_lay2;
            holder.txt5 = txt1_lay3;
            holder.txt6 = txt2_lay3;
            holder.lay3 = lay3;

            // txt4 holds the same text for every row, so it is set here once and never rebound.
            holder.txt4.setText("（开具发票金额以交易结束后为准）");
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder and its sizing, so only the data binding
            // below runs for it.
            holder = (ViewHolder) convertView.getTag();
        }

        EmployerDemand item = getItem(position);

        // An empty or null title falls back to a fixed placeholder text.
        holder.txt1.setText(TextUtils.isEmpty(item.getDemandTitle()) ? "暂无标题" : item.getDemandTitle());
        holder.txt3.setText("¥" + StringUtils.formatPrice(item.getDemandConfirmMoney().longValue()));

        // A non-null DemandEmployerInvoiceId marks the demand as already applied; lay3 stays
        // hidden in both cases.
        if (item.getDemandEmployerInvoiceId() != null) {
            holder.txt2.setText("已申请");
            holder.lay3.setVisibility(View.GONE);
        } else {
            holder.txt2.setText("未申请");
            holder.lay3.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Caches the views found at inflation; txt1 is the title, txt2 the apply state, txt3 the
     * amount, txt4 the fixed note.
     */
    class ViewHolder {
        public TextView txt1;
        public TextView txt2;
        public TextView txt3;
        public TextView txt4;
        public TextView txt5;
        public TextView txt6;
        public LinearLayout lay3;
    }
}
