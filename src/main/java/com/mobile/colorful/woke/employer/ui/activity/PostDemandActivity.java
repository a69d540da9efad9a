/*
 * Lets the user pick a skill demand type from two linked lists: list1 holds the first-level
 * categories, and choosing one loads its children into list2. The mode string in the launching
 * intent decides what picking a child does: publish mode opens the description screen, select mode
 * returns both SkillInfo objects as the activity result, and other modes open the details screen.
 * A BaseNetView covers loading, and its no-data and no-network views reload from the first level.
 * closePostDemandActivity sends an intent with a close extra, which onNewIntent stores and
 * onResume acts on by finishing.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.view.BaseNetView;
import com.galnera.mobile.common.ui.view.BaseNetViewUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.ui.widget.baseitem.BaseItemLayout;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.MainActivity;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.SkillInfo;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 类功能描述:选择需求类型
 */
public class PostDemandActivity extends BaseBackActivity {

    private View view;
    /**
     * Defaults to the same string as TYPE_EDIT (class simple name plus the type2 suffix), so an
     * intent without the state extra behaves as publish mode.
     */
    String type = PostDemandActivity.class.getSimpleName() + "type2";
    BaseNetView baseNetView;
    /**
     * Mode keys are the class simple name plus a suffix. They are compared with equals, so callers
     * must pass these constants' values.
     */
    public static String TYPE_SELECT = PostDemandActivity.class.getSimpleName() + "type1";//选择需求类型
    public static String TYPE_EDIT = PostDemandActivity.class.getSimpleName() + "type2";// 发布需求
    public static String TYPE_DEMAND = PostDemandActivity.class.getSimpleName() + "type3";// 查看需求
    public static String TYPE_ClOSE = PostDemandActivity.class.getSimpleName() + "type4";//关闭页面
    /**
     * Extra keys under which the chosen first-level and second-level SkillInfo are returned in
     * TYPE_SELECT mode.
     */
    public static String SKILLINFO1 = PostDemandActivity.class.getSimpleName() + "skillinfo1";
    public static String SKILLINFO2 = PostDemandActivity.class.getSimpleName() + "skillinfo2";

    /**
     * 按类型打开页面，TYPE_SELECT 时等待选择结果返回
     */
    public static void openPostDemandActivity(Context context, String type) {

        // context is cast to Activity, so it must be one. TYPE_SELECT starts with request code 1
        // so the choice comes back to the caller as a result. A type that matches none of the
        // three starts nothing.
        Intent intent = new Intent(context, PostDemandActivity.class);
        intent.putExtra("state_PostDemandActivity", type);

        if (type.equals(TYPE_EDIT)) {
            ActivityUtils.startActivity((Activity) context, intent);
        }
        if (type.equals(TYPE_SELECT)) {
            ((Activity) context)
                .startActivityForResult(intent, 1);
        }
        if (type.equals(TYPE_DEMAND)) {
            ActivityUtils.startActivity((Activity) context, intent);
        }

    }

    /**
     * Starts this activity with a close extra instead of a state extra. The instance that receives
     * it finishes in onResume when the value equals TYPE_ClOSE.
     */
    public static void closePostDemandActivity(Context context, String type) {

        Intent intent = new Intent(context, PostDemandActivity.class);
        intent.putExtra("close", type);

        ActivityUtils.startActivity((Activity) context,intent);
    }

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        // A missing extra leaves the default TYPE_EDIT value in place.
        if (getIntent() != null && getIntent().hasExtra("state_PostDemandActivity")) {
            type = getIntent().getStringExtra("state_PostDemandActivity");
            Log.e("SuperCreate", "state >>> " + type);
        }
    }

    @Override
    public View initContentView() {
        view = View.inflate(this, R.layout.activity_post_demand, null);

        return view;
    }

    @Override
    public String initTitle(TextView txtCenter) {
        return "选择需求类型";
    }

    @Override
    public String initRightView(TextView txtRight) {
        return null;
    }


    @Override
    protected void initView() {
        final ListView list1 = (ListView) view.findViewById(R.id.list1);
        final ListView list2 = (ListView) view.findViewById(R.id.list2);

        // Both the no-data view and the no-network view reload by calling loadDate with the same
        // two lists, which restarts from the first level.
        baseNetView = BaseNetViewUtils.InitNetView(this, findViewById(R.id.base_net_view),
            BaseNetViewUtils.getDefaultNoData(new BaseNetView.IReLoadDatas() {
                @Override
                public void load() {
                    loadDate(list1, list2);
                }
            }),
            BaseNetViewUtils.getDefaultNoNet(new BaseNetView.IReLoadDatas() {
                @Override
                public void load() {
                    loadDate(list1, list2);
                }
            }));
        // Progress stays up through the first-level load. It is cleared only by loadComplete after
        // a second-level load succeeds, or replaced by the no-data view on error.
        baseNetView.showProgress();

        loadDate(list1, list2);


    }

    /**
     * Fetches first-level skills with code 0 into list1; clicking a list1 row fetches that row's
     * children by its skillsCodeId into list2. Each list1 click replaces list2's adapter and click
     * listener, and the new listener captures the clicked parent as info.
     */
    public void loadDate(final ListView list1, final ListView list2) {
        RemoteDataSourceManager.getEmployerApiRemoteDataSource()
            .getSkillsInfo(0)
            .subscribe(new Action1<ApiResult<List<SkillInfo>>>() {
                           @Override
                           public void call(ApiResult<List<SkillInfo>> listApiResult) {
                               List<SkillInfo> skillInfos = listApiResult.getData();
                               list1.setAdapter(new InfoAdapter(PostDemandActivity.this, skillInfos));
                               list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                   @Override
                                   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                       baseNetView.showProgress();
                                       final SkillInfo info = (SkillInfo) parent.getAdapter().getItem(position);
                                       RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                                           .getSkillsInfo(info.getSkillsCodeId())
                                           .subscribe(new Action1<ApiResult<List<SkillInfo>>>() {
                                                       @Override
                                                       public void call(ApiResult<List<SkillInfo>> listApiResult) {

                                                           // datas replaces whatever list2 showed for the
                                                           // previous parent.
                                                           List<SkillInfo> datas = listApiResult.getData();
                                                           list2.setAdapter(new InfoAdapter1(PostDemandActivity.this, datas));
                                                           list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                                               @Override
                                                               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                                   SkillInfo item = (SkillInfo) parent.getAdapter().getItem(position);
                                                                   // Dispatches on the mode: TYPE_EDIT goes to the
                                                                   // demand description screen, TYPE_SELECT returns the
                                                                   // pair to the caller, and TYPE_DEMAND or any other
                                                                   // value opens the details screen. All three receive
                                                                   // both the parent and the child SkillInfo.
                                                                   if (type.equals(PostDemandActivity.TYPE_EDIT)) {
                                                                       DemandDescActivity.startDemandDesc(PostDemandActivity.this, info, item);
                                                                   } else if (type.equals(PostDemandActivity.TYPE_SELECT)) {
                                                                       // The intent only carries the two extras back
                                                                       // through setResult; naming MainActivity does not
                                                                       // launch it. putExtra accepts SkillInfo only because
                                                                       // it is Parcelable or Serializable.
                                                                       Intent intent = new Intent(PostDemandActivity.this, MainActivity.class);
                                                                       intent.putExtra(PostDemandActivity.SKILLINFO1, info);
                                                                       intent.putExtra(PostDemandActivity.SKILLINFO2, item);
                                                                       PostDemandActivity.this.setResult(RESULT_OK, intent);

                                                                       ActivityUtils.finishActivity(PostDemandActivity.this);
                                                                   } else {
                                                                       DemandDetailsActivity.
                                                                           openDemandDetailsActivity(PostDemandActivity.this, info, item);
                                                                   }

                                                               }
                                                           });
                                                           // This is the only place progress is cleared, so a
                                                           // first-level success alone leaves it showing until
                                                           // this child request returns.
                                                           baseNetView.loadComplete();
                                                       }
                                                   }, new Action1<Throwable>() {
                                                       @Override
                                                       public void call(Throwable throwable) {
                                                           Log.e("SkillDisplayActivity", "throwable  > " + throwable.getMessage());
                                                           // A failed child load shows the no-data view, and
                                                           // its reload restarts loadDate from the first level.
                                                           baseNetView.showNoDataView();
                                                       }
                                                   },
                                               new Action0() {
                                                   @Override
                                                   public void call() {

                                                   }
                                               }
                                           );
                                   }
                               });
                               // Selects the first category at once so list2 fills without a tap.
                               // The listener reads the item from the adapter by position, so it
                               // does not depend on the child view, which may not exist yet.
                               // Position 0 must exist in the first-level list, since getItem
                               // indexes it directly.
                               list1.performItemClick(list1.getChildAt(0), 0, list1.getItemIdAtPosition(0));


                               Log.e("SkillDisplayActivity", "loadData  > " + GsonUtils.toJson(listApiResult));
                           }
                       }, new Action1<Throwable>() {
                           @Override
                           public void call(Throwable throwable) {
                               Log.e("SkillDisplayActivity", "throwable  > " + throwable.getMessage());
                               // A first-level failure replaces the progress from initView with
                               // the no-data view.
                               baseNetView.showNoDataView();
                           }
                       },
                new Action0() {
                    @Override
                    public void call() {

                    }
                }
            );
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so onResume checks the close extra of the latest intent, not of
        // the intent that created the activity.
        setIntent(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // hasExtra is checked first so a missing extra is skipped; only the TYPE_ClOSE value
        // finishes the screen.
        if (getIntent().hasExtra("close") && getIntent().getStringExtra("close").equals(TYPE_ClOSE)) {
            this.finish();
        }
    }

    /**
     * 类功能描述:行业列表适配器
     */
    class InfoAdapter extends BaseAdapter {

        private Context context;
        private List<SkillInfo> datas;

        /**
         * Holds the list as given. Rows map one to one to its entries, and each item id is its
         * position.
         */
        public InfoAdapter(Context context, List<SkillInfo> datas) {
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
            ViewHolder holder;
            // Rows are inflated and sized once; recycled views reuse the holder from their tag and
            // only get new text.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_post_demand_item1, null);
                holder.lay = (FrameLayout) convertView.findViewById(R.id.lay);
                holder.txt = (TextView) convertView.findViewById(R.id.txt);
                FrameLayout.LayoutParams llParams = (FrameLayout.LayoutParams) holder.txt.getLayoutParams();
                // The 140 design height is applied to the text view only when the row is inflated.
                llParams.height = PhoneScreenUtils.getInstance(PostDemandActivity.this).get1080ScaleWidth(140.0F);

                holder.txt.setTextSize(PhoneScreenUtils.getInstance(PostDemandActivity.this).getNormalTextSize());
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            SkillInfo skillInfo = datas.get(position);
            holder.txt.setText(skillInfo.getSkillsName());

            return convertView;
        }

        class ViewHolder {
            public TextView txt;
            private FrameLayout lay;
        }
    }

    class InfoAdapter1 extends BaseAdapter {

        private Context context;
        private List<SkillInfo> datas;

        /**
         * Second-level adapter: it handles the list the same way as InfoAdapter but draws rows
         * with BaseItemLayout.
         */
        public InfoAdapter1(Context context, List<SkillInfo> datas) {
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
            ViewHolder holder;
            // New rows get the 150 design height once, while the text, icon visibility, size and
            // color below are set on every bind.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.layout_post_demand_item2, null);
                holder.item = (BaseItemLayout) convertView.findViewById(R.id.item);
                LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) holder.item.getLayoutParams();
                itemParams.height = PhoneScreenUtils.getInstance(PostDemandActivity.this).get1080ScaleWidth(150.0F);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            SkillInfo skillInfo = datas.get(position);
            holder.item.setLeftText(skillInfo.getSkillsName(), "");
            // The icon is hidden so each row shows only the skill name as its left text.
            holder.item.showIcon(false);
            TextView left = holder.item.getLeftTitleTextView();
            left.setTextSize(PhoneScreenUtils.getInstance(PostDemandActivity.this).getSmallTextSize());
            left.setTextColor(getResources().getColor(R.color.gray_text));
            return convertView;
        }

        class ViewHolder {
            public BaseItemLayout item;

        }
    }

    class Info {
        String name;

        public Info(String name) {
            this.name = name;
        }
    }
}
