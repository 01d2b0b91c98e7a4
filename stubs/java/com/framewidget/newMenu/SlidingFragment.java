// Stand-in for the framewidget SlidingFragment of the mdx framework (the framework is served by no registry).
package com.framewidget.newMenu;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages with a tab bar under them (one tab per addContentView, in call order). Every page stays alive once made.
 * A tapped tab is reported to the host's OnCheckChange, a page reached by goWhere to its OnPageSelset;
 * the host may call goBack() from either to return to the tab before. The page shown gets dataLoad_ICallback().
 */
public class SlidingFragment extends Fragment {

	private static final int[][] STATES = { { android.R.attr.state_checked }, {} };
	private final Object host;
	private final List<Fragment> pages = new ArrayList<Fragment>();
	private final List<String> titles = new ArrayList<String>();
	private final List<Integer> icons = new ArrayList<Integer>();
	private final List<RadioButton> tabs = new ArrayList<RadioButton>();
	private FrameLayout box;
	private LinearLayout bar;
	private int current;
	private int last;

	public SlidingFragment(Object host) {
		this.host = host;
	}

	public void addContentView(Fragment page, String title, int icon) {
		pages.add(page);
		titles.add(title);
		icons.add(icon);
		if (box != null) {
			addTab(pages.size() - 1);
			move(current);
		}
	}

	/** The stand-in has one mode: tabs at the bottom. */
	public void setMode(int mode) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		box = new FrameLayout(getActivity());
		box.setId(View.generateViewId());
		root.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		bar = new LinearLayout(getActivity());
		bar.setBackgroundColor(0xfff8f8f8);
		root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		tabs.clear();
		for (int i = 0; i < pages.size(); i++) {
			addTab(i);
		}
		move(current);
		check();
		return root;
	}

	private void addTab(final int index) {
		RadioButton tab = new RadioButton(getActivity());
		tab.setId(View.generateViewId());
		tab.setButtonDrawable(null);
		tab.setGravity(Gravity.CENTER);
		tab.setText(titles.get(index));
		tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		tab.setTextColor(new ColorStateList(STATES, new int[] { 0xffe8453c, 0xff666666 }));
		tab.setCompoundDrawablesWithIntrinsicBounds(0, icons.get(index), 0, 0);
		int pad = (int) (4 * getResources().getDisplayMetrics().density);
		tab.setPadding(0, pad, 0, pad);
		tab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tapped(index, v.getId());
			}
		});
		bar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		tabs.add(tab);
	}

	private void tapped(int index, int id) {
		if (index != current) {
			last = current;
			current = index;
		}
		check();
		if (host instanceof OnCheckChange) {
			((OnCheckChange) host).onCheckedChanged(id, index);
		}
		if (current == index) {
			move(index);
			shown(index);
		}
	}

	/** Shows page index as if it had been swiped to. */
	public void goWhere(int index) {
		if (box == null || index == current) {
			current = index;
			return;
		}
		last = current;
		current = index;
		check();
		move(index);
		if (host instanceof OnPageSelset) {
			((OnPageSelset) host).OnPageSelseTed(index);
		}
		if (current == index) {
			shown(index);
		}
	}

	/** Returns to the tab shown before the last change, without callbacks. */
	public void goBack() {
		current = last;
		check();
		move(current);
	}

	/** Shows page index in the box and hides the others; every page is added once and kept. */
	private void move(int index) {
		if (box == null) {
			return;
		}
		FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < pages.size(); i++) {
			Fragment page = pages.get(i);
			if (!page.isAdded()) {
				t.add(box.getId(), page);
			}
			if (i == index) {
				t.show(page);
			} else {
				t.hide(page);
			}
		}
		t.commit();
	}

	private void check() {
		for (int i = 0; i < tabs.size(); i++) {
			tabs.get(i).setChecked(i == current);
		}
	}

	private void shown(int index) {
		if (index < pages.size() && pages.get(index) instanceof ICallback) {
			((ICallback) pages.get(index)).dataLoad_ICallback();
		}
	}
}
