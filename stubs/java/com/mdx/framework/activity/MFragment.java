// Stand-in for the mdx UI/request framework's MFragment (the framework is served by no registry).
package com.mdx.framework.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;

/**
 * A page: create(Bundle) builds it with setContentView/findViewById; it receives Frame.HANDLES messages while its
 * view lives; a host activity hands it the title bar through setActionBar once create has run.
 */
public class MFragment extends Fragment {

	public boolean LoadingShow = false;
	String handlerId;
	private View root;
	private ViewGroup container;
	private boolean barSet;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.container = container;
		Frame.HANDLES.add(this);
		create(savedInstanceState);
		FragmentActivity a = getActivity();
		if (!barSet && a instanceof BaseActivity && ((BaseActivity) a).fragment == this) {
			barSet = true;
			setActionBar(((BaseActivity) a).actionbar, a);
		}
		return root;
	}

	@Override
	public void onDestroyView() {
		Frame.HANDLES.remove(this);
		super.onDestroyView();
	}

	protected void create(Bundle savedInstanceState) {
	}

	public void setContentView(int layoutResId) {
		root = LayoutInflater.from(getActivity()).inflate(layoutResId, container, false);
	}

	public View findViewById(int id) {
		return root == null ? null : root.findViewById(id);
	}

	public Context getContext() {
		return getActivity();
	}

	public Context getContent() {
		return getActivity();
	}

	/** Closes the page: finishes the host activity. */
	public void finish() {
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	public void setId(String id) {
		handlerId = id;
	}

	public void disposeMsg(int what, Object obj) {
	}

	public void setActionBar(ActionBar actionBar, Context context) {
	}
}
