/*
 * A list fragment that fills in nothing: adapter, click listener, title and right-view text are
 * all null, and loadData reports success at once with null data.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galnera.mobile.common.ui.view.CallBack;
import com.galnera.mobile.common.ui.widget.fragment.BaseListFragment;

public class DiscountFragment extends BaseListFragment<String> {

	@Override
	public ArrayAdapter<String> setAdapter() {
		return null;
	}

	@Override
	public void loadData(CallBack<String> callBack) {
		callBack.onSuccess(null);
	}

	@Override
	public AdapterView.OnItemClickListener setOnItemClickListener() {
		return null;
	}

	@Override
	public String initTitle(TextView pageChangeTv) {
		return null;
	}

	@Override
	public String initRightView(TextView sendTv) {
		return null;
	}
}
