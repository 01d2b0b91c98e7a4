// Stand-in for the mdx UI/request framework's MActivity (the framework is served by no registry).
package com.mdx.framework.activity;

import android.content.Context;
import android.os.Bundle;

import com.mdx.framework.Frame;

/** An activity that receives Frame.HANDLES messages; LoadingShow shows a progress dialog while its requests run. */
public class MActivity extends BaseActivity {

	public boolean LoadingShow = false;
	String handlerId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Frame.HANDLES.add(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		Frame.HANDLES.remove(this);
		super.onDestroy();
	}

	public void setId(String id) {
		handlerId = id;
	}

	public void disposeMsg(int what, Object obj) {
	}

	public Context getContext() {
		return this;
	}

	public MActivity getActivity() {
		return this;
	}
}
