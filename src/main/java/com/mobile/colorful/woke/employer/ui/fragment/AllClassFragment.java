/*
 * Shows two grids of SkillInfo entries, a hot group and a more group, each laid out three per row.
 * onCreateView inflates the layout and takes the PhoneScreenUtils instance; onViewCreated, which
 * the fragment lifecycle runs afterwards, uses it to scale margins, text sizes and grid heights,
 * binds each list to an AllClassGVAdapter and then attaches click handlers. Tapping a cell opens
 * ServiceListActivity with that cell's skills id.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.view.NoSlideGridView;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.SkillInfo;
import com.mobile.colorful.woke.employer.ui.activity.ServiceListActivity;
import com.mobile.colorful.woke.employer.ui.adapter.AllClassGVAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllClassFragment extends Fragment {

    private View view;
    private LinearLayout all_class_ll;
    private TextView all_class_hot_tv;
    private TextView all_class_more_tv;
    private NoSlideGridView all_class_hot_gv;
    private NoSlideGridView all_class_more_gv;
    /**
     * Only the two-list constructor sets skillInfoList1 and skillInfoList2; onViewCreated treats
     * a null list as empty.
     */
    private List<SkillInfo> skillInfoList1; //热门分类
    private List<SkillInfo> skillInfoList2; //更多分类
    private int type;
    private List<String> list;
    private SkillInfo skillInfo;
    private PhoneScreenUtils phoneScreenUtils;

    public AllClassFragment(List<String> list) {
        this.list = list;
    }

    public AllClassFragment(List<String> list, SkillInfo skillInfo) {
        this.list = list;
        this.skillInfo = skillInfo;
    }


    public AllClassFragment() {

    }

    public AllClassFragment(List<SkillInfo> skillInfoList1, List<SkillInfo> skillInfoList2) {
        this.skillInfoList1 = skillInfoList1;
        this.skillInfoList2 = skillInfoList2;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root gets no layout params from the
        // container that onCreateView receives.
        view = View.inflate(getActivity(), R.layout.fragment_all_class, null);
        // Taken here, not when the fragment is made: the system recreates it in a new process
        // before the screen has made PhoneScreenUtils, and getActivity() is null until attached.
        phoneScreenUtils = PhoneScreenUtils.getInstance(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        all_class_ll = (LinearLayout) view.findViewById(R.id.all_class_ll);
        all_class_hot_tv = (TextView) view.findViewById(R.id.all_class_hot_tv);
        all_class_more_tv = (TextView) view.findViewById(R.id.all_class_more_tv);
        all_class_hot_gv = (NoSlideGridView) view.findViewById(R.id.all_class_hot_gv);
        all_class_more_gv = (NoSlideGridView) view.findViewById(R.id.all_class_more_gv);

        ((LinearLayout.LayoutParams)all_class_hot_tv.getLayoutParams()).setMargins(0,phoneScreenUtils.get1080ScaleWidth(10),0,phoneScreenUtils.get1080ScaleWidth(10));
        ((LinearLayout.LayoutParams)all_class_more_tv.getLayoutParams()).setMargins(0,phoneScreenUtils.get1080ScaleWidth(30),0,phoneScreenUtils.get1080ScaleWidth(10));
        all_class_hot_tv.setTextSize(phoneScreenUtils.getTipsTextSize());
        all_class_more_tv.setTextSize(phoneScreenUtils.getTipsTextSize());

        if (skillInfoList1 == null) skillInfoList1 = new ArrayList<>();
        if (skillInfoList2 == null) skillInfoList2 = new ArrayList<>();
        // Row count is the item count divided by three, rounded up: 7 items give 7/3 = 2 with
        // remainder 1, so 3 rows; 6 items give exactly 2; an empty list gives 0.
        int height1 = skillInfoList1.size()%3==0?skillInfoList1.size()/3:skillInfoList1.size()/3+1;
        int height2 = skillInfoList2.size()%3==0?skillInfoList2.size()/3:skillInfoList2.size()/3+1;

        // Each grid's height is rows times 130 units scaled by get1080ScaleWidth, so 3 rows ask
        // for the scaled value of 390 and an empty list for the scaled value of 0. Heights are
        // computed once here and do not follow later changes to the lists.
        all_class_hot_gv.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(height1*130);
        all_class_more_gv.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(height2*130);

        all_class_hot_gv.setAdapter(new AllClassGVAdapter(getActivity(),skillInfoList1));
        all_class_more_gv.setAdapter(new AllClassGVAdapter(getActivity(),skillInfoList2));
        // Must follow setAdapter, because both listeners look up the tapped item through the
        // grid's current adapter.
        initClick();
    }

    private void initClick() {
        // The position indexes the adapter built on skillInfoList1, and the item is cast to
        // SkillInfo before its skills id is passed on with the host activity.
        all_class_hot_gv.setOnItemClickListener((parent,view,position,id) -> {
                SkillInfo item = (SkillInfo) all_class_hot_gv.getAdapter().getItem(position);
                ServiceListActivity.openServiceListActivity(getActivity(), item.getSkillsId());
        });

        // Same handling for the more grid, backed by skillInfoList2.
        all_class_more_gv.setOnItemClickListener((parent,view,position,id) -> {
                SkillInfo item = (SkillInfo) all_class_more_gv.getAdapter().getItem(position);
                ServiceListActivity.openServiceListActivity(getActivity(), item.getSkillsId());
        });
    }
}
