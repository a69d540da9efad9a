/*
 * Lists the current employer's red packet records through the list base class's loadData callback.
 * loadData turns the type string into numeric record types. It then reads the locally stored user,
 * and once that arrives it requests the records from the remote API with the canUse flag, the
 * employer id and those types. Result code 0 passes the data to the callback. Any other code, or
 * an error at either step, calls onError instead. canUse and type are kept in the arguments
 * Bundle, so they are restored when the fragment is recreated.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.view.CallBack;
import com.galnera.mobile.common.ui.widget.fragment.BaseListFragment;
import com.galnera.mobile.woke.wokeCommon.entity.redPacket.RedPacketRecord;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.RedPacket.RedPacketAdapter;
import com.mobile.colorful.woke.employer.ui.activity.DiscountActivity;
import com.mobile.colorful.woke.employer.ui.activity.RedPacketActivity;

import java.util.ArrayList;
import java.util.List;

public class RedPacketFragment extends BaseListFragment<RedPacketRecord>
{
    private final static String TAG = RedPacketFragment.class.getSimpleName();
    /**
     * Set in loadData and read later by onUserInfoLoaded; if type matches neither activity name,
     * the field keeps its previous value, which is null on the first load.
     */
    private List<Integer> types;
    private User user;
    /**
     * canUse goes straight into the remote request; type is compared against simple class names in
     * loadData.
     */
    private boolean canUse;
    private String type;

    /**
     * The system recreates the fragment through this constructor; canUse and type then come back
     * from the arguments in onCreate.
     */
    public RedPacketFragment()
    {
        super();
    }

    /**
     * Writing the values into the arguments Bundle as well as the fields is what lets onCreate
     * restore them after the system rebuilds the fragment with the empty constructor.
     */
    public RedPacketFragment(boolean canUse, String type)
    {
        super();
        this.canUse = canUse;
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putBoolean("canUse", canUse);
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            canUse = getArguments().getBoolean("canUse");
            type = getArguments().getString("type");
        }
    }

    @Override
    protected void initView(View view)
    {
        super.initView(view);
        // Grey list background, no row dividers, and the base list's own title and top text
        // hidden.
        getBase_list_rl().setBackgroundResource(R.color.bg_grey);
        getBase_listview().setDividerHeight(0);
        getBase_top_text().setVisibility(View.GONE);
        getTitleView().setVisibility(View.GONE);
    }

    @Override
    public void loadData(final CallBack<RedPacketRecord> callBack)
    {
        // type must be non-null here because equals is called on it; for example
        // "RedPacketActivity" gives types [0] and "DiscountActivity" gives [1, 2].
        if (type.equals(RedPacketActivity.class.getSimpleName()))
        {
            types = new ArrayList<>();
            types.add(0);
        }
        else if (type.equals(DiscountActivity.class.getSimpleName()))
        {
            types = new ArrayList<>();
            types.add(1);
            types.add(2);
        }

        // The user lookup must finish first because the remote request needs the employer id; both
        // steps report failure through the same callback.
        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj()
                .subscribe(
                        src -> onUserInfoLoaded(callBack, src),
                        e -> onUserInfoError(callBack, e)
                );
    }

    @Override
    public AdapterView.OnItemClickListener setOnItemClickListener()
    {
        return null;
    }

    @Override
    public ArrayAdapter<RedPacketRecord> setAdapter()
    {
        return new RedPacketAdapter(getContext());
    }

    @Override
    public String initTitle(TextView view)
    {
        return null;
    }

    @Override
    public String initRightView(TextView view)
    {
        return null;
    }

    /**
     * Caches the user in the field, then relies on getUserEmployer() being non-null to get the
     * employer id for the request.
     */
    void onUserInfoLoaded(final CallBack<RedPacketRecord> callBack, User src)
    {
        this.user = src;
        RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                .employerReceiveRedpacketObj(canUse, user.getUserEmployer().getEmployerId(), types)
                .subscribe(result -> onReceiveRedpacketResult(callBack, result),
                        e -> onReceiveRedpacketError(callBack, e));
    }

    /**
     * The static handlers take a raw CallBack and use no instance state, only the shared TAG.
     */
    static void onUserInfoError(CallBack callBack, Throwable throwable)
    {
        callBack.onError();
        Log.e(TAG, "getBaseUserInfoObj: ", throwable);
    }

    static void onReceiveRedpacketResult(CallBack callBack, ApiResult<List<RedPacketRecord>> result)
    {
        // Code 0 is the only success case; for example a result of 1 calls onError and shows the
        // server's message as a toast.
        if (result.getResult() == 0)
        {
            callBack.onSuccess(result.getData());
        }
        else
        {
            callBack.onError();
            EmployerApplication.showToast(result.getMessage());
        }
    }

    static void onReceiveRedpacketError(CallBack callBack, Throwable e)
    {
        callBack.onError();
        Log.e(TAG, "employerReceiveRedpacketObj: ", e);
    }
}
