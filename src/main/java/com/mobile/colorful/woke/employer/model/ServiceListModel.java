/*
 * Loads a list of TalentServer items for a paged list screen and reports it through a
 * PagingLoadGenericCallBack. The setters store the query state, and loadData reads it at call
 * time, so they must run before each load. The type string picks one of three request paths: a
 * lookup by keyword or skills name, the stored user's collected services, or a mixed-condition
 * query with a skill filter and sort order. The empty-state beans retry through the presenter, so
 * setPagingLoadPresenter must have been called before a retry action fires.
 */
package com.mobile.colorful.woke.employer.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.view.BaseNetViewUtils;
import com.galnera.mobile.common.ui.widget.pagingload.BaseLoadModel;
import com.galnera.mobile.common.ui.widget.pagingload.BaseLoadPresenter;
import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.entity.CollectionSerList;
import com.mobile.colorful.woke.employer.entity.MixConditionInfo;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.annotations.NonNull;
import rx.functions.Action1;

public class ServiceListModel extends BaseLoadModel<TalentServer> {

    private static final String TAG = ServiceListModel.class.getSimpleName();

    private Context context;
    private int currPage;
    /**
     * -1 means no skill filter; the mixed-condition path adds a skill id only when this differs
     * from -1.
     */
    private int skillsId = -1;
    private BaseLoadPresenter pagingLoadPresenter;
    private String search;
    private String skillsName;
    private String type;
    /**
     * Boxed so it can stay null; it is copied into whichever sort field the type selects, so null
     * leaves that field unset.
     */
    private Boolean orderByDesc;
    /**
     * Created on the first mixed-condition load if no caller has set one, then kept and changed in
     * place on every later load.
     */
    private MixConditionInfo talentServerQueryRecommendModel; // 接口参数

    public ServiceListModel(Context mContext) {
        this.context = mContext;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrderByDesc(Boolean orderByDesc) {
        this.orderByDesc = orderByDesc;
    }

    public void setSkills(int skillsId, String skillsName) {
        this.skillsId = skillsId;
        this.skillsName = skillsName;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    @Override
    public void setPagingLoadPresenter(BaseLoadPresenter mPagingLoadPresenter) {
        this.pagingLoadPresenter = mPagingLoadPresenter;
    }

    /**
     * Always returns false.
     */
    @Override
    public boolean isHaveMoveData() {
        return false;
    }

    @Override
    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setTalentServerQueryRecommendModel(MixConditionInfo talentServerQueryRecommendModel) {
        this.talentServerQueryRecommendModel = talentServerQueryRecommendModel;
    }

    @Override
    public void loadData(final PagingLoadGenericCallBack<TalentServer> callBack) {
        // A null or empty type is written back into the field as "默认", so later loads take the
        // mixed-condition path unless setType changes it.
        if (TextUtils.isEmpty(type)) {
            type = "默认";
        }

        // A keyword typed into the list's search box wins over the skillsName the screen was
        // opened with. If both are empty, the request is sent with an empty string.
        if (type.equals("搜索") || type.equals("skillsName")) {
            String param = "";
            if (!TextUtils.isEmpty(search)) {
                param = search;
            } else if (!TextUtils.isEmpty(skillsName)) {
                param = skillsName;
            }
            RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                    .getTalentServerListByskillsname(param)
                    .subscribe(new Action1<ApiResult<List<TalentServer>>>() {
                        @Override
                        public void call(@NonNull ApiResult<List<TalentServer>> result) {
                            // A result code of 0 means success; any other code only calls
                            // onFailed, with no toast on this path.
                            if (result.getResult() == 0) {
                                callBack.onSuccess(result.getData());
                            } else {
                                callBack.onFailed();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(@NonNull Throwable throwable) {
                            callBack.onFailed();
	                        // onFailed runs first, and the toast appears only when the message
	                        // exactly equals this text; all other errors just print their stack
	                        // trace.
	                        if ("无网络,请检查网络".equals(throwable.getMessage())) {
                                EmployerApplication.showToast(throwable.getMessage());
	                        }
                            throwable.printStackTrace();
                        }
                    });
        } else if (type.equals("收藏")) {
            // Two steps in order: the stored user is read locally, and the remote request for that
            // employer's collections starts only inside its callback, because it needs the
            // employer id.
            LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj()
                    .subscribe(new Action1<User>() {
                        @Override
                        public void call(@NonNull User user) {
                            RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                                    .getCollectionServiceListObj(user.getUserEmployer().getEmployerId())
	                                .subscribe(new Action1<ApiResult<List<CollectionSerList>>>() {
			                                @Override
			                                public void call(@NonNull ApiResult<List<CollectionSerList>> result) {
				                                if (result.getResult() == 0) {
					                                List<CollectionSerList> data = result.getData();
					                                List<TalentServer> serverList = new ArrayList<TalentServer>();
					                                // Each collection entry is unwrapped to its
					                                // TalentServer in the same order, so three
					                                // collection entries yield a three-item list.
					                                for (CollectionSerList collectionSerList : data) {
						                                serverList.add(collectionSerList.getTalentServer());
					                                }
					                                callBack.onSuccess(serverList);
				                                } else {
					                                // Unlike the other paths, a non-zero result here
					                                // also shows the server's message as a toast.
					                                callBack.onFailed();
					                                EmployerApplication.showToast(result.getMessage());
				                                }
			                                }
		                                },
				                                new Action1<Throwable>() {
                                            @Override
                                            public void call(@NonNull Throwable throwable) {
                                                // A network failure on the inner request is logged
                                                // and fails the callback, with no toast.
                                                Log.e(TAG, "loadData: ", throwable);
                                                callBack.onFailed();
                                            }
                                        });
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(@NonNull Throwable throwable) {
                            // A failure to read the stored user is logged and fails the callback.
                            Log.e(TAG, "loadData: ", throwable);
                            callBack.onFailed();
                        }
                    });
        } else { // 默认 价格正序 倒序 销量正序 倒序 五个类型
            // A MixConditionInfo supplied through the setter is not copied, so its status list and
            // sort fields are overwritten by the lines below.
            if (talentServerQueryRecommendModel == null) {
                talentServerQueryRecommendModel = new MixConditionInfo();
            }

	        // The status filter is replaced on every load with a one-element list holding 5005.
	        List<Integer> list = new ArrayList<>();
	        list.add(5005);
            talentServerQueryRecommendModel.setStatusList(list);

            // When skillsId is -1, skill ids set by an earlier load or by the caller stay on the
            // reused model, because nothing clears them.
            if (skillsId != -1) {
	            List<Integer> skillsList = new ArrayList<>();
	            skillsList.add(skillsId);
                talentServerQueryRecommendModel.setSkillsIds(skillsList);
            }

            // Only the field named by the type gets orderByDesc, and the other is set to null, so
            // changing between the two sorts does not leave the old one behind. Example: type "价格"
            // with orderByDesc true sets the price sort to true and the sold-count sort to null;
            // "默认" leaves both null.
            if (type.equals("销量")) {
                talentServerQueryRecommendModel.setOrderBySoldCount(orderByDesc);
            } else {
                talentServerQueryRecommendModel.setOrderBySoldCount(null);
            }
            if (type.equals("价格")) {
                talentServerQueryRecommendModel.setOrderByPriceDesc(orderByDesc);
            } else {
                talentServerQueryRecommendModel.setOrderByPriceDesc(null);
            }

            RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                    .getTalentServerListMix(talentServerQueryRecommendModel)
	                .subscribe(new Action1<ApiResult<List<TalentServer>>>() {
			                @Override
			                public void call(@NonNull ApiResult<List<TalentServer>> result) {
				                // Same rule as the keyword path: code 0 hands the data on,
				                // anything else only fails the callback.
				                if (result.getResult() == 0) {
					                callBack.onSuccess(result.getData());
				                } else {
					                callBack.onFailed();
				                }
			                }
		                },
				                new Action1<Throwable>() {
                                    @Override
                                    public void call(@NonNull Throwable throwable) {
                                        callBack.onFailed();
	                                    // onFailed runs first, and only this exact message is
	                                    // shown as a toast.
	                                    if ("无网络,请检查网络".equals(throwable.getMessage())) {
                                            EmployerApplication.showToast(throwable.getMessage());
	                                    }
                                        throwable.printStackTrace();
                                    }
                                });
        }
    }

    @Override
    public EmptyDataBean setNoDataBean() {
        // The retry action calls the presenter's loadData, so pagingLoadPresenter must not be null
        // when it runs.
        return BaseNetViewUtils.getDefaultNoData(() -> pagingLoadPresenter.loadData());
    }

    @Override
    public EmptyDataBean setNoNetBean() {
        return BaseNetViewUtils.getDefaultNoNet(() -> pagingLoadPresenter.loadData());
    }
}
