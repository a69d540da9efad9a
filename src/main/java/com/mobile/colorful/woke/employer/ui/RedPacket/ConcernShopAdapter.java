/*
 * Fills a list of followed shops, one row per FollowShop, using the view-holder pattern. When no
 * row is passed in for reuse, getView inflates layout_concern_shop_item, scales its paddings,
 * margins, sizes and text sizes through PhoneScreenUtils, and stores the found views in a
 * ViewHolder set as the row's tag. A recycled row takes its holder back from that tag and skips
 * the setup. Each call then binds the shop name, level, follower count, follow date and picture,
 * and writes every field on both branches so nothing from an earlier item survives reuse.
 */
package com.mobile.colorful.woke.employer.ui.RedPacket;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.ui.view.FilletImageView;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.FollowShop;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class ConcernShopAdapter extends ArrayAdapter<FollowShop> {

	/**
	 * Used to inflate rows, read colors and reach the PhoneScreenUtils and ImageLoaderUtil
	 * instances.
	 */
	private Context context;
	
	/**
	 * No list is passed to the superclass, so items reach this adapter through the inherited add
	 * or addAll methods.
	 */
	public ConcernShopAdapter(Context context) {
		super(context, R.layout.layout_concern_shop_item);
		this.context = context;
	}

	@NonNull
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// All sizing happens only here, once per inflated row; a recycled row already carries the
		// scaled values.
		if (convertView==null) {
			holder = new ViewHolder();
			convertView  = View.inflate(context, R.layout.layout_concern_shop_item, null);
			holder.lay=(LinearLayout)convertView.findViewById(R.id.lay);
			holder.lay.setPadding(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(50), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(50), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0));
			// Each layout-params cast here and below must match the view's parent type in
			// layout_concern_shop_item, or a ClassCastException is thrown; the params are edited
			// in place before the row is first laid out.
			RelativeLayout.LayoutParams rl=(RelativeLayout.LayoutParams)holder.lay.getLayoutParams();
			rl.height=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(305);
			holder.im=(FilletImageView)convertView.findViewById(R.id.image);
			// The corner radius scales with screen width like the 211 by 211 image, so it keeps
			// the same proportion on every screen.
			holder.im.setAdius(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(10));
			LinearLayout.LayoutParams ll=(LinearLayout.LayoutParams)holder.im.getLayoutParams();
			ll.width=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(211);
			ll.height=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(211);
			ll.leftMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(12);
			ll.rightMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(40);

			holder.lay1=(LinearLayout)convertView.findViewById(R.id.lay1);
			holder.lay1.setPadding(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(50), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0), PhoneScreenUtils.getInstance(context).get1080ScaleWidth(0));
			holder.txt1=(TextView)convertView.findViewById(R.id.title);
			holder.txt1.setTextSize(PhoneScreenUtils.getInstance(context).getNormalTextSize());
			holder.txt1.setTextColor(context.getResources().getColor(R.color.black_text));
			LinearLayout.LayoutParams ll1=(LinearLayout.LayoutParams)holder.txt1.getLayoutParams();
			ll1.rightMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20);
			ll1.topMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(30);
			ll1.bottomMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(30);
			holder.txt2=(TextView)convertView.findViewById(R.id.type);
			holder.txt2.setPadding(PhoneScreenUtils.getInstance(context).get1080ScaleTextSize(35), PhoneScreenUtils.getInstance(context).get1080ScaleTextSize(20), PhoneScreenUtils.getInstance(context).get1080ScaleTextSize(35), PhoneScreenUtils.getInstance(context).get1080ScaleTextSize(20));
			holder.txt2.setTextSize(PhoneScreenUtils.getInstance(context).getTipsTextSize());
			holder.txt3=(TextView)convertView.findViewById(R.id.count);
			holder.txt3.setTextSize(PhoneScreenUtils.getInstance(context).getTipsTextSize());
			LinearLayout.LayoutParams ll2=(LinearLayout.LayoutParams)holder.txt3.getLayoutParams();
			ll2.rightMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20);
			holder.txt4=(TextView)convertView.findViewById(R.id.recent);
			holder.txt4.setTextSize(PhoneScreenUtils.getInstance(context).getTipsTextSize());
			LinearLayout.LayoutParams ll3=(LinearLayout.LayoutParams)holder.txt4.getLayoutParams();
			ll3.leftMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(20);
			ll3.topMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(5);
			ll3.bottomMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(5);
		
			holder.view=convertView.findViewById(R.id.view);
			RelativeLayout.LayoutParams rl1=(RelativeLayout.LayoutParams)holder.view.getLayoutParams();
			rl1.leftMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(45);
			rl1.rightMargin=PhoneScreenUtils.getInstance(context).get1080ScaleWidth(45);
			
			// Stored on the row so the else branch can recover the holder when the list hands this
			// row back as convertView.
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag(); 
		}
		
		// Binding assumes getUserTalent() is non-null for every item; a null there throws a
		// NullPointerException.
		FollowShop useclient=getItem(position);
		// A null or empty shop name falls back to the placeholder label.
		holder.txt1.setText(TextUtils.isEmpty(useclient.getUserTalent().getTalentShopName())?"店铺名称":useclient.getUserTalent().getTalentShopName());
		holder.txt2.setText("等级"+useclient.getUserTalent().getTalentVipRank());
		// Both branches give the same text, the count followed by the follow label: 12 gives
		// "12关注" and 0 gives "0关注".
		holder.txt3.setText(useclient.getUserTalent().getFollowerCount()==0?"0关注":useclient.getUserTalent().getFollowerCount()+"关注");
		// The follow time is read as epoch milliseconds and formatted as year/month/day in the
		// default time zone; zero means no time, and the empty text clears a date left on a
		// recycled row.
		if(useclient.getFollowTime()!=0){
			SimpleDateFormat sim = new SimpleDateFormat("yyyy/MM/dd");
			String date =sim.format(new Timestamp(useclient.getFollowTime())) ;
			holder.txt4.setText("关注于"+date);
		}else{
			holder.txt4.setText("");
		}
		
		// Without a picture the default icon is set directly, so a recycled row does not keep the
		// previous shop's image; with one, the same icon is the loader's placeholder.
		if(!TextUtils.isEmpty(useclient.getTalentShopPic())){
			
			ImageLoaderUtil.getInstance(context).displayImage(CompanyNetworkManager.getImageUrl(useclient.getTalentShopPic()), holder.im, R.drawable.home_icon);
		}else{
			
			holder.im.setImageResource(R.drawable.home_icon);
		}
		return convertView;
	}
	
	/**
	 * Keeps the row's child views found once at inflation, so binding a recycled row needs no
	 * findViewById lookups.
	 */
	class ViewHolder
	{
		public LinearLayout lay,lay1,lay2,lay3;
		public TextView txt1,txt2,txt3,txt4;
		public View view;
		public FilletImageView im;
	}
}
