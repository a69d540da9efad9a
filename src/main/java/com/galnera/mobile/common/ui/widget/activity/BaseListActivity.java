/*
 * Runs a list screen that checks for a network, loads its data after a short delay, and shows
 * progress, no-network, no-data or the filled list through a BaseNetView. load posts loadRunnable,
 * which either shows the no-network view or calls the subclass's loadData with this activity as
 * the callback. onSuccess passes the result to a Handler, which fills the adapter and ends the
 * loading state. Retry clicks, and later resumes when enabled, call load again.
 */
package com.galnera.mobile.common.ui.widget.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.ui.view.BaseNetView;
import com.galnera.mobile.common.ui.view.BaseNetViewUtils;
import com.galnera.mobile.common.ui.view.CallBack;
import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;
import com.galnera.mobile.common.util.PhoneModelUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseListActivity<T> extends BaseBackActivity implements
        CallBack<T>, EmptyDataBean.RetryClickListen {
    private BaseNetView baseNetView;// 加载view
    private List<T> list;
    private ArrayAdapter<T> arrayAdapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    private Handler handler;
    private TextView base_top_text;

    private ListView base_listview;
    private RelativeLayout base_list_rl, base_top_rl;
    private RelativeLayout bottom_view;
    /**
     * Set only by ResumeLoad; once true, each onResume after the first one reloads the list.
     */
    private boolean canResumeLoad = false;
    /**
     * True until the first onResume, so the resume right after creation does not load again after
     * initView already did.
     */
    private boolean isCreate = true;

    public void ResumeLoad() {
        this.canResumeLoad = true;
    }

    public RelativeLayout getBase_list_rl() {
        return base_list_rl;
    }

    public ListView getBase_listview() {
        return base_listview;
    }

    public RelativeLayout getBase_top_rl() {
        return base_top_rl;
    }

    public TextView getBase_top_text() {
        return base_top_text;
    }

    public RelativeLayout getBottom_view() {
        return bottom_view;
    }

    public List<T> getList() {
        return list;
    }

    public abstract BaseNetView initBaseNetView(View v);

    @Override
    protected void initView() {
        // The handler is bound to the thread running initView, the main thread during onCreate, so
        // results from onSuccess are applied there; it holds the activity only weakly.
        handler = new MyHandler<>(new WeakReference<>(this));
        base_top_text = (TextView) findViewById(R.id.base_top_text);
        base_listview = (ListView) findViewById(R.id.base_listview);
        base_list_rl = (RelativeLayout) findViewById(R.id.base_list_rl);
        base_top_rl = (RelativeLayout) findViewById(R.id.base_top_rl);
        bottom_view = (RelativeLayout) findViewById(R.id.bottom_view);

        // A null from the subclass falls back to a default view built with the stock no-data and
        // no-network layouts.
        baseNetView = initBaseNetView(findViewById(R.id.base_net_view));
        if (baseNetView == null) {
            baseNetView = BaseNetViewUtils.InitNetView(this, findViewById(R.id.base_net_view), BaseNetViewUtils.getDefaultNoData(this),
                    BaseNetViewUtils.getDefaultNoNet(this));
        }

        arrayAdapter = setAdapter();
        onItemClickListener = setOnItemClickListener();
        // Adapter and item listener are optional; a null from either hook skips that setup, and
        // setData then has nothing to fill.
        if (arrayAdapter != null) {
            base_listview.setAdapter(arrayAdapter);
        }
        if (onItemClickListener != null) {
            base_listview.setOnItemClickListener(onItemClickListener);
        }
        load();
    }

    public boolean isCanResumeLoad() {
        return canResumeLoad;
    }

    @Override
    public View initContentView() {
        return View.inflate(this, R.layout.activity_base_list_layout, null);
    }

    public void load() {
        baseNetView.showProgress();
        handler.removeCallbacks(loadRunnable);
        // Removing before posting makes several calls within 500 ms collapse into one load, 500 ms
        // after the last call.
        handler.postDelayed(loadRunnable, 500);
    }

    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            if (!PhoneModelUtils.getInstance(BaseListActivity.this).hasNetWork(BaseListActivity.this)) {
                baseNetView.showNoNetView();
            } else {
                // This activity is the callback, so the subclass reports back through onSuccess or
                // onError.
                loadData(BaseListActivity.this);
            }
        }
    };

    public abstract void loadData(CallBack<T> callBackData);

    @Override
    public void onClick() {
        load();
    }

    @Override
    public void onError() {
        baseNetView.showNoDataView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: onCreate already loads through initView, and the first onResume only clears
        // isCreate; returning from another screen reloads only if ResumeLoad was called.
        if (isCanResumeLoad() && !isCreate) {
            load();
        }
        if (isCreate) {
            isCreate = false;
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Drops a pending load so it cannot run after the activity is destroyed.
            handler.removeCallbacks(loadRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(List<T> object) {
        list = object;
        // Only the list is stored here; the adapter is updated on the handler's thread when
        // message 1000 arrives.
        handler.sendEmptyMessage(1000);
    }

    public abstract ArrayAdapter<T> setAdapter();

    public void setData(List<T> object) {
        // Null input is ignored; otherwise the adapter contents are replaced, not appended to.
        if (object != null) {
            if (arrayAdapter != null) {
                Log.e("setData", "setData >>> " + object.size());
                arrayAdapter.clear();
                arrayAdapter.addAll(object);
                arrayAdapter.notifyDataSetChanged();
            }
        }
    }

    public abstract AdapterView.OnItemClickListener setOnItemClickListener();

    private class MyHandler<T> extends Handler {
        private WeakReference<BaseListActivity<T>> contextWeakReference;

        public MyHandler(WeakReference<BaseListActivity<T>> contextWeakReference) {
            this.contextWeakReference = contextWeakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the message once the activity has been collected.
            if (contextWeakReference.get() != null) {
                switch (msg.what) {
                    case 1000:
                        // A null or empty result shows the no-data view instead of an empty list.
                        if (list != null && list.size() > 0) {
                            setData(list);
                            baseNetView.loadComplete();
                        } else {
                            baseNetView.showNoDataView();
                        }
                        break;
                }
            }
        }
    }
}
