/*
 * Shows a paged list of talent services whose query is held in a ServiceListModel and run by a
 * PagingLoadPresenter. Each loadData overload maps the clicked view's id to a query type string
 * and any extra parameters on the model: sort direction, search text or filter conditions. It then
 * shows the progress bar and reloads. setPagingLoadPresenter builds the presenter around the
 * shared model with an adapter and a row click that opens the service detail, and onViewCreated
 * runs the first load. setSkills may run before the presenter exists; it still fills the model and
 * reloads only once a presenter is there.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.galnera.mobile.common.ui.widget.fragment.BasePagingLoadFragment;
import com.galnera.mobile.common.ui.widget.pagingload.BasePagingLoadView;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadPresenter;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.MixConditionInfo;
import com.mobile.colorful.woke.employer.model.ServiceListModel;
import com.mobile.colorful.woke.employer.ui.activity.EmployerServiceInfoActivity;
import com.mobile.colorful.woke.employer.ui.adapter.ServiceListAdapter;

public class ServiceListFragment extends BasePagingLoadFragment<TalentServer> {

    /**
     * Created lazily by whichever of setSkills or setPagingLoadPresenter runs first, so skill
     * settings made before the presenter is built are kept.
     */
    private ServiceListModel model;
    private PagingLoadPresenter pagingLoadPresenter;
    /**
     * Stays -1 until setSkills is called; this field, type and skillsName are only stored here,
     * while the model carries the values that affect the query.
     */
    private int skillsId = -1;

    private String type;
    private String skillsName;

    public void loadData(View v) {
        // In every overload, an id not matched by the switch leaves the model's query unchanged,
        // but the list still reloads.
        switch (v.getId()) {
            case R.id.service_list_tab1:
                model.setType("综合");
                break;
            case R.id.service_list_tab4:
                model.setType("收藏");
                break;
        }
        pagingLoadPresenter.getBasePagingLoadViewProgressBar(null);
        pagingLoadPresenter.loadData();
    }

    public void loadData(View v, Boolean isOrderByDesc) {
        switch (v.getId()) {
            case R.id.service_list_tab2:
                model.setType("销量");
                // Only the sales and price tabs carry a sort direction; the other overloads leave
                // whatever direction the model already holds.
                model.setOrderByDesc(isOrderByDesc);
                break;
            case R.id.service_list_tab3:
                model.setType("价格");
                model.setOrderByDesc(isOrderByDesc);
                break;
        }
        pagingLoadPresenter.getBasePagingLoadViewProgressBar(null);
        pagingLoadPresenter.loadData();
    }

    public void loadData(View v, String search) {
        switch (v.getId()) {
            case R.id.search_img:
                model.setType("搜索");
                // The search text is only stored when the clicked view is the search icon.
                model.setSearch(search);
        }
        pagingLoadPresenter.getBasePagingLoadViewProgressBar(null);
        pagingLoadPresenter.loadData();
    }

    public void loadData(View v, MixConditionInfo conditionInfo) {
        switch (v.getId()) {
            case R.id.service_list_tab5:
                model.setType("筛选");
                model.setTalentServerQueryRecommendModel(conditionInfo);

        }
        pagingLoadPresenter.getBasePagingLoadViewProgressBar(null);
        pagingLoadPresenter.loadData();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagingLoadPresenter.loadData();
    }

    @Override
    public PagingLoadPresenter<TalentServer> setPagingLoadPresenter() {
        // Reuses a model that setSkills may already have filled, instead of discarding its type
        // and skills.
        if (model == null) {
            model = new ServiceListModel(getActivity());
        }
        pagingLoadPresenter = new PagingLoadPresenter<>(getActivity(), new BasePagingLoadView<TalentServer>(getActivity()) {
            @Override
            public BaseAdapter setArrayAdapter() {
                return new ServiceListAdapter(ServiceListFragment.this.getActivity());
            }

            @Override
            public AdapterView.OnItemClickListener setOnItemClickListener() {
                return (parent, view, position, id) -> {
                    // The click position is offset by one, so position 0 never maps to a data row;
                    // for example position 1 reads adapter item 0.
                    TalentServer listBean = (TalentServer) getAdapter().getItem(position - 1);
                    EmployerServiceInfoActivity.startSerInfoActivity(ServiceListFragment.this.getActivity(), listBean, EmployerServiceInfoActivity.class, "employer");
                };
            }
        }, model);
        return pagingLoadPresenter;
    }

    public void setSkills(String type, int skillId, String skillName) {
        this.type = type;
        this.skillsId = skillId;
        this.skillsName = skillName;

        if (model == null)
            model = new ServiceListModel(getActivity());
        model.setType(type);
        model.setSkills(skillId, skillName);

        // Null before setPagingLoadPresenter; in that case the settings just stored are used by
        // the first load in onViewCreated.
        if (pagingLoadPresenter != null)
            pagingLoadPresenter.load();
    }
}
